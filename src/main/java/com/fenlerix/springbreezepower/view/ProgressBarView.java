/*
 * Draws a half-circle gauge of short tick marks, coloured up to the current value and white beyond
 * it, with the value as a whole number in the middle and a label under it. Sizes are fixed from
 * the first non-zero measure, and onDraw maps progress to a coloured sweep angle on every frame.
 * setProgress animates the progress field from a background thread, and onDraw reads that field on
 * the UI thread. Every band angle is scaled by 1/max.
 */
package com.fenlerix.springbreezepower.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.fenlerix.springbreezepower.R;

public class ProgressBarView extends View {

    //弧度范围
    private static final int ARC_FULL_DEGREE = 180;
    //百分比
    private static final int COUNT = 100;

    //圆半径
    private int circleRadius;
    //控件高度
    private int height;
    //控件宽度
    private int width;

    //划线长度
    private int ARC_LINE_LENGTH;
    //划线宽度
    private int ARC_LINE_WIDTH;
    //每个刻度对应的弧度
    private static final float ARC_EACH_PROGRESS = (float) ARC_FULL_DEGREE / (COUNT - 1);


    private float max, progress;
    private int centerX, centerY;
    private Paint progressPaint;
    private Paint textPaint;
    private Rect textBounds = new Rect();
    // Counts setProgress calls; an animation stops once a newer one has started.
    private volatile int animation;


    public ProgressBarView(Context context) {
        super(context);
        init();
    }

    public ProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgressBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);


    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Takes the size super.onMeasure set; this block runs on every measure until both are
        // non-zero, and never again after that.
        if (width == 0 || height == 0) {
            // For example, a 400x300 view gives radius 140, tick length 23, tick width 2 and
            // centre (200, 170). The centre sits 20 px low because only the upper half of the
            // circle is drawn.
            width = getMeasuredWidth();
            height = getMeasuredHeight();
            //半径，取View宽高较小值的一半,留出线条空间
            circleRadius = Math.min(width, height) / 2 - 10;
            ARC_LINE_LENGTH = circleRadius / 6;
            //划线宽度
            ARC_LINE_WIDTH = ARC_LINE_LENGTH / 8;
            //圆中心点
            centerX = width / 2;
            centerY = height / 2 + 20;
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // g is the coloured sweep in degrees. Progress falls into one of six bands, and g = 180 *
        // bandTop / max. For example, with max 999 and progress 100 the band is 75 to 115, so g =
        // 180 * 499 / 999 ≈ 89.9, about half the gauge. Progress of 0 or less, or above 999,
        // leaves g at 0 and every tick white.
        float g = 0f;
        if (progress <= 35f && progress > 0) {
            g = 166f / max;
            g = 180f * g;
        } else if (progress > 35f && progress <= 75f) {
            g = 333f / max;
            g = 180f * g;
        } else if (progress > 75f && progress <= 115f) {
            g = 499f / max;
            g = 180f * g;
        } else if (progress > 115f && progress <= 150f) {
            g = 666f / max;
            g = 180f * g;
        } else if (progress > 150f && progress <= 250f) {
            g = 832f / max;
            g = 180f * g;
        } else if (progress > 250f && progress <= 999f) {
            g = 999f / max;
            g = 180f * g;
        }


        //画弧线
        for (float i = 1.6f; i <= ARC_FULL_DEGREE; i += ARC_EACH_PROGRESS) {
            double alpha = (i + 90) / 180 * Math.PI;
            //线条开始坐标点
            float startX = centerX - circleRadius * (float) Math.sin(alpha);
            float startY = centerY + circleRadius * (float) Math.cos(alpha);
            //线条结束坐标点
            float stopX = startX + (float) ARC_LINE_LENGTH * (float) Math.sin(alpha);
            float stopY = startY - (float) ARC_LINE_LENGTH * (float) Math.cos(alpha);
            //划线,根据进度来移动线的颜色
            if (g > 0 && g <= 166f / max * 180 && i > 0 && i <= 166f / max * 180) {
                progressPaint.setColor(Color.parseColor(calColor(1 - progress / max, "#ff02e300", "#ff02e300")));
                progressPaint.setStrokeWidth(ARC_LINE_WIDTH);
            }
            if (g > 166f / max * 180 && g <= 333f / max * 180 && i > 0 && i <= 333f / max * 180) {

                progressPaint.setColor(Color.parseColor(calColor(1 - progress / max, "#FFFFFF00", "#FFFFFF00")));
                progressPaint.setStrokeWidth(ARC_LINE_WIDTH);
            }
            if (g > 333f / max * 180 && g <= 499f / max * 180 && i > 0 && i <= 499f / max * 180) {

                progressPaint.setColor(Color.parseColor(calColor(1 - progress / max, "#ffff7e00", "#ffff7e00")));
                progressPaint.setStrokeWidth(ARC_LINE_WIDTH);
            }
            if (g > 499f / max * 180 && g <= 666f / max * 180 && i > 0 && i <= 666f / max * 180) {

                progressPaint.setColor(Color.parseColor(calColor(1 - progress / max, "#fffe0000", "#fffe0000")));
                progressPaint.setStrokeWidth(ARC_LINE_WIDTH);
            }
            if (g > 666f / max * 180 && g <= 832f / max * 180 && i > 0 && i <= 832f / max * 180) {

                progressPaint.setColor(Color.parseColor(calColor(1 - progress / max, "#ff800080", "#ff800080")));
                progressPaint.setStrokeWidth(ARC_LINE_WIDTH);
            }
            if (g > 832f / max * 180 && g <= 999f / max * 180 && i > 0 && i <= 999f / max * 180) {

                progressPaint.setColor(Color.parseColor(calColor(1 - progress / max, "#ff964B00", "#ff964B00")));
                progressPaint.setStrokeWidth(ARC_LINE_WIDTH);
            }
            // Ticks past g are set to white at 80% width. Without this step they would keep the
            // paint colour left by the previous tick.
            if (i > g) {
                progressPaint.setColor(Color.parseColor("#ffffff"));
                progressPaint.setStrokeWidth((float) (ARC_LINE_WIDTH * 0.8));
            }

            canvas.drawLine(startX, startY, stopX, stopY, progressPaint);


        }


        // 计算字的宽度，使字符串居中显示
        // draw first num
        textPaint.setTextSize(circleRadius >> 1);

        // The cast truncates, so 99.9 shows as 99.
        String progressStr = (int) progress + "";

        float progressWidth = textPaint.measureText(progressStr );
        // The bounds of "8" give a digit height that does not depend on which digits are shown,
        // and that height centres the number vertically.
        textPaint.getTextBounds("8", 0, 1, textBounds);
        float progressHeight = textBounds.height();
        canvas.drawText(progressStr , (float) centerX - progressWidth/2, (float) centerY - circleRadius/10+progressHeight/2, textPaint);

        //draw named of num
        textPaint.setTextSize(circleRadius / 5);

        String pmText = pmText();
        float textWidth = textPaint.measureText(pmText);


        canvas.drawText(pmText,(float) centerX - textWidth/2, centerY + (float) circleRadius / 2.5f, textPaint);

    }

    /**
     * Label drawn under the number. A subclass can override this to show other text.
     */
    protected String pmText() {
        return getContext().getString(R.string.daily_mileage);
    }

    /**
     * Sets both values at once and redraws without animation.
     */
    public void setMax(int max, int progress) {
        this.max = max;
        this.progress = progress;
        invalidate();
    }


    /**
     * Animates from the current value in COUNT steps of 20 ms (about 2 s) on a new thread,
     * redrawing with postInvalidate. A later call takes over from the value reached.
     */
    public void setProgress(final float progress) {
        // Each call takes a new generation number, and a loop whose number is no longer current
        // stops at its next step. old is read when the thread starts, so a new animation continues
        // from wherever the previous one left progress. For example, animating from 0 to 100, step
        // 50 sets progress to 50.
        final int run = ++animation;
        new Thread(new Runnable() {
            @Override
            public void run() {

                float old = ProgressBarView.this.progress;
                for (int i = 1; i <= COUNT && run == animation; i++) {
                    ProgressBarView.this.progress = old + (progress - old) * (i * 1.0f / COUNT);
                    postInvalidate();
                    SystemClock.sleep(20);
                }
            }
        }).start();
    }

    /**
     * Sets the value with no animation. Unlike the postInvalidate used by setProgress, invalidate
     * must be called on the UI thread.
     */
    public void setProgressSync(float progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * Blends two #AARRGGBB strings channel by channel, so percentage 0 gives colorA and 1 gives
     * colorB. For example, #FF000000 and #FF0000FF at 0.5 give blue 127, so the result is
     * #ff00007f. Each channel is truncated to an int.
     */
    public String calColor(float percentage, String colorA, String colorB) {
        int al = getIntValue(colorA, 1, 3);
        int rl = getIntValue(colorA, 3, 5);
        int gl = getIntValue(colorA, 5, 7);
        int bl = getIntValue(colorA, 7, 9);

        int ah = getIntValue(colorB, 1, 3);
        int rh = getIntValue(colorB, 3, 5);
        int gh = getIntValue(colorB, 5, 7);
        int bh = getIntValue(colorB, 7, 9);

        int a = (int) (al + (ah - al) * percentage);
        int r = (int) (rl + (rh - rl) * percentage);
        int g = (int) (gl + (gh - gl) * percentage);
        int b = (int) (bl + (bh - bl) * percentage);

        return "#" + getHexString(a) + getHexString(r) + getHexString(g) + getHexString(b);
    }

    /**
     * Parses characters s through e-1 as hex, so each input needs '#' at index 0 followed by eight
     * hex digits.
     */
    private int getIntValue(String str, int s, int e) {
        return Integer.parseInt(str.substring(s, e), 16);
    }

    /**
     * 返回两位十六进制的色码
     */
    private String getHexString(int i) {
        // Pads single-digit results, so 5 becomes "05" and each channel keeps two characters.
        String result = Integer.toHexString(i);
        return result.length() == 1 ? "0" + result : result;
    }

}
