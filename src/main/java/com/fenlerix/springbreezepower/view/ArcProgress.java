/*
 * Draws a ring gauge: a faint full-length track and, over it, a coloured arc whose length is
 * progress out of max, both in one square centred in the view. After the arcs, onDraw hands the
 * canvas, the arc bounds and the centre to an optional OnCenterDraw so a caller can paint inside
 * the ring. setProgress and setOnCenterDraw only store the value and invalidate, so all painting
 * happens in onDraw.
 */
package com.fenlerix.springbreezepower.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A 270 degree progress arc (max 100); the centre is handed to OnCenterDraw.
 */
public class ArcProgress extends View {

    /**
     * Angles run clockwise from the 3 o'clock position. Starting at 135 (lower left) and sweeping
     * 270 ends at lower right, which leaves the gap centred at the bottom.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private int max = 100;
    private int progress;
    private Paint paint;
    private RectF rectF = new RectF();
    private OnCenterDraw onCenterDraw;

    public ArcProgress(Context context) {
        super(context);
        init();
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ArcProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOnCenterDraw(OnCenterDraw onCenterDraw) {
        this.onCenterDraw = onCenterDraw;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 20;
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // The stroke is centred on the path, so shrinking the radius by a full stroke keeps the
        // stroke and its round caps inside the view. In a 200 px square the stroke is 10, the
        // radius 90 and the outer edge 95 from the centre.
        float radius = size / 2 - stroke;
        rectF.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.parseColor("#33FFFFFF"));
        canvas.drawArc(rectF, START_ANGLE, SWEEP_ANGLE, false, paint);
        // Negative progress draws no arc, over max a full one.
        float fraction = Math.max(0, Math.min(progress, max)) / (float) max;
        if (fraction > 0) {
            paint.setColor(Color.parseColor("#FF02E300"));
            canvas.drawArc(rectF, START_ANGLE, SWEEP_ANGLE * fraction, false, paint);
        }
        if (onCenterDraw != null) {
            // centerX is passed twice, once as centerX and once as centerXWord.
            onCenterDraw.draw(canvas, rectF, centerX, centerY, centerX, progress);
        }
    }

    public interface OnCenterDraw {
        void draw(Canvas canvas, RectF rectF, float centerX, float centerY, float centerXWord, int progress);
    }
}
