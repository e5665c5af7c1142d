package com.fenlerix.springbreezepower.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Radar disc: the phone in the centre, the vehicle at degree (0 = up, clockwise), nearer to the
 * centre as deviation (250 - metres, 0 beyond 250 m) grows, with the distance in metres beside it.
 */
public class CircleView extends View {

    private static final float MAX_DEVIATION = 250f;

    private float deviation;
    private int distance;
    private int degree;
    private Paint ringPaint;
    private Paint dotPaint;
    private Paint textPaint;

    public CircleView(Context context) {
        super(context);
        init();
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.parseColor("#66FFFFFF"));
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
    }

    // The setters may be called off the UI thread, so they redraw with postInvalidate.
    public void setDeviation(float deviation) {
        this.deviation = deviation;
        postInvalidate();
    }

    public void setDistance(int distance) {
        this.distance = distance;
        postInvalidate();
    }

    public void setDegree(int degree) {
        // -30 and 690 both become 330.
        this.degree = (degree % 360 + 360) % 360;
        postInvalidate();
    }

    /**
     * Distance of the vehicle marker from the centre as a fraction of the radius.
     */
    private float getRadiusFraction() {
        float d = Math.max(0, Math.min(deviation, MAX_DEVIATION));
        return 0.15f + 0.85f * (1 - d / MAX_DEVIATION);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float dot = Math.min(cx, cy) / 12;
        float radius = Math.min(cx, cy) - dot * 2;
        ringPaint.setStrokeWidth(dot / 4);
        for (int i = 1; i <= 3; i++) {
            canvas.drawCircle(cx, cy, radius * i / 3, ringPaint);
        }
        dotPaint.setColor(Color.parseColor("#FF02E300"));
        canvas.drawCircle(cx, cy, dot, dotPaint);

        double a = Math.toRadians(degree);
        float r = radius * getRadiusFraction();
        float x = cx + r * (float) Math.sin(a);
        float y = cy - r * (float) Math.cos(a);
        dotPaint.setColor(Color.parseColor("#FFFF7E00"));
        canvas.drawCircle(x, y, dot, dotPaint);
        textPaint.setTextSize(dot * 2);
        String text = distance + "m";
        canvas.drawText(text, x - textPaint.measureText(text) / 2, y + dot * 3.5f, textPaint);
    }
}
