package com.fenlerix.springbreezepower.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView used for rows with compound icons; the icons come from the layout's drawable attributes.
 */
public class CompoundIconTextView extends TextView {
    public CompoundIconTextView(Context context) {
        super(context);
    }

    public CompoundIconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompoundIconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
