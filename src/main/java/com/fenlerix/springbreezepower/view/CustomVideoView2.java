package com.fenlerix.springbreezepower.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * VideoView that fills the space it is given instead of keeping the video's aspect ratio.
 */
public class CustomVideoView2 extends VideoView {
    public CustomVideoView2(Context context) {
        super(context);
    }

    public CustomVideoView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVideoView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
