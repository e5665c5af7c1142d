/*
 * A NumberPicker that restyles its text-entry child to black 18sp text. Each of the three addView
 * overrides passes the new child to updateView after the normal add.
 */
package com.fenlerix.springbreezepower.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

public class QNumberPicker extends NumberPicker {
    public QNumberPicker(Context context) {
        super(context);
    }

    public QNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        // Some ViewGroup.addView overloads delegate to others, so a child can pass through
        // updateView more than once. It only sets the same style again.
        updateView(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        updateView(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        updateView(child);
    }

    /**
     * 设置输入框的文字颜色和大小
     *
     * @param view 新加入的子控件
     */
    public void updateView(View view) {
        // Other child types pass through unchanged. setTextSize(float) uses scaled-pixel units.
        if(view instanceof EditText){
            ((EditText) view).setTextColor(Color.parseColor("#000000"));
            ((EditText) view).setTextSize(18);
        }
    }
}
