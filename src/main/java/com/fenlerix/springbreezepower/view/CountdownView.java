/*
 * Counts down whole seconds on a main-thread Handler. timeStart styles the background, shows
 * maxTime and posts tick one second later. Each tick decrements the count, redisplays it and
 * reposts itself until the count reaches 0; at 0 it stops reposting and calls the end listener
 * instead of showing 0. The setters only store values and return this for chaining, so they take
 * effect at the next timeStart, and timeEnd removes any pending tick.
 */
package com.fenlerix.springbreezepower.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Skip button that counts down once a second from maxTime, showing e.g. "3 Skip" on a rounded
 * background, and calls the end listener on the main thread when it reaches 0.
 */
public class CountdownView extends TextView {

    private int maxTime;
    private int time;
    private String concatStr = "";
    private BgStyle bgStyle = BgStyle.FILL;
    private int bgColor;
    private int bgCorner;
    private CountdownEndListener endListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * With maxTime 3 the text shows 3, 2 and then 1, and the third tick, at time 0, ends the run.
     * The listener therefore fires maxTime seconds after timeStart. With maxTime 0 or less, the
     * first tick sees a count below 1 and ends after one second.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            time--;
            if (time > 0) {
                showTime();
                handler.postDelayed(this, 1000);
            } else if (endListener != null) {
                endListener.countdownEnd();
            }
        }
    };

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CountdownView setMaxTime(int maxTime) {
        this.maxTime = maxTime;
        return this;
    }

    public CountdownView setConcatStr(String concatStr) {
        this.concatStr = concatStr;
        return this;
    }

    public CountdownView setBgStyle(BgStyle bgStyle) {
        this.bgStyle = bgStyle;
        return this;
    }

    public CountdownView setBgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    /**
     * Corner radius in dp.
     */
    public CountdownView setBgCorner(int bgCorner) {
        this.bgCorner = bgCorner;
        return this;
    }

    public CountdownView setEndListener(CountdownEndListener endListener) {
        this.endListener = endListener;
        return this;
    }

    public void timeStart() {
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable bg = new GradientDrawable();
        // The corner radius is given in dp and scaled by density. The STROKE outline is about 1 dp
        // wide, rounded to whole pixels.
        bg.setCornerRadius(bgCorner * density);
        if (bgStyle == BgStyle.FILL) {
            bg.setColor(bgColor);
        } else {
            bg.setStroke(Math.round(density), bgColor);
        }
        setBackground(bg);
        // Dropping any pending tick first means that a second timeStart restarts from maxTime
        // instead of running two countdowns at once.
        handler.removeCallbacks(tick);
        time = maxTime;
        showTime();
        handler.postDelayed(tick, 1000);
    }

    /**
     * Stops the countdown; safe before timeStart and when called again.
     */
    public void timeEnd() {
        handler.removeCallbacks(tick);
    }

    private void showTime() {
        setText(time + " " + concatStr);
    }

    public enum BgStyle {
        FILL, STROKE
    }

    public interface CountdownEndListener {
        void countdownEnd();
    }
}
