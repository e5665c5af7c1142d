/*
 * Draws a pill-shaped track with a white knob placed by offset, which runs from 0 to 1. Every
 * state change goes through setToggle, which sets toggleOn at once and then either jumps offset or
 * animates it from its current value, cancelling any running animation first. performClick picks
 * the new state from toggleOn before calling the listener, so the listener already sees the
 * flipped state while the knob is still moving.
 */
package com.fenlerix.springbreezepower.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch. A tap flips it (animated) and then calls Onclick.onCheckListener();
 * toggleOn/toggleOff animate, setToggleOn/setToggleOff jump.
 */
public class ToggleButton extends View {

    private boolean toggleOn;
    // Knob position: 0 is off (left), 1 is on (right).
    private float offset;
    private ValueAnimator animator;
    private Paint paint;
    private RectF rectF = new RectF();
    private Onclick onclick;

    public ToggleButton(Context context) {
        super(context);
        init();
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        setClickable(true);
    }

    public void setOnCheckListener(Onclick onclick) {
        this.onclick = onclick;
    }

    @Override
    public boolean performClick() {
        if (toggleOn) {
            toggleOff();
        } else {
            toggleOn();
        }
        if (onclick != null) {
            onclick.onCheckListener();
        }
        // super.performClick is still called, so any OnClickListener and the accessibility click
        // event also fire.
        return super.performClick();
    }

    public void toggleOn() {
        setToggle(true, true);
    }

    public void toggleOff() {
        setToggle(false, true);
    }

    public void setToggleOn() {
        setToggle(true, false);
    }

    public void setToggleOff() {
        setToggle(false, false);
    }

    private void setToggle(boolean on, boolean animate) {
        toggleOn = on;
        // Cancelling keeps the old animation's updates from overwriting offset after the new
        // target is set.
        if (animator != null) {
            animator.cancel();
        }
        float end = on ? 1 : 0;
        if (!animate) {
            offset = end;
            invalidate();
            return;
        }
        // Starting from the current offset means a reversal mid-way continues from where the knob
        // is instead of jumping to an end. The duration is 200 ms whatever distance is left.
        animator = ValueAnimator.ofFloat(offset, end);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 50 x 28 dp, or 100 x 56 px at density 2. resolveSize keeps it unless
        // the parent's spec is exact or caps it smaller.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float r = h / 2;
        rectF.set(0, 0, w, h);
        // The track switches to the on colour once the knob passes halfway, so the colour changes
        // in the middle of the animation.
        paint.setColor(offset > 0.5f ? Color.parseColor("#FF02E300") : Color.parseColor("#FFDDDDDD"));
        canvas.drawRoundRect(rectF, r, r, paint);
        paint.setColor(Color.WHITE);
        float knob = r * 0.85f;
        // The knob centre moves from r to w - r, so it sits in one of the rounded ends at offset 0
        // and at offset 1. For a 100 x 56 view it moves from 28 to 72.
        canvas.drawCircle(r + (w - 2 * r) * offset, r, knob, paint);
    }

    public interface Onclick {
        void onCheckListener();
    }
}
