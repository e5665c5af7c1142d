/*
 * An ImageView that, when it has a drawable, takes its width from the measure spec and sets its
 * height to keep the drawable's aspect ratio. Without a drawable it measures normally.
 */
package com.fenlerix.springbreezepower.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class ResizableImageView extends ImageView {
    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();

        if(d!=null){
            // ceil取大于或等于指定表达式的最小整数
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // For example, width 1080 and a 200x150 drawable give ceil(1080 * 150 / 200) = 810.
            // The spec's mode and height are ignored.
            int height = (int)Math.ceil((float)width*(float)d.getIntrinsicHeight()/(float)d
                    .getIntrinsicWidth());
            setMeasuredDimension(width, height);
        }else{
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
