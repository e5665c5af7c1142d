/*
 * Builds a PopupWindow through PopupWindowBuilder. setView stores the content, and create passes
 * it to the private constructor, which fixes the size, background and touch handling. Showing and
 * positioning the popup is left to the caller's PopupWindow calls.
 */
package com.fenlerix.springbreezepower.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow around a content view, sized to wrap it and closed by a touch outside or back.
 */
public class CustomPopWindow extends PopupWindow {

    private CustomPopWindow(Context context, View view) {
        super(context);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background, together with focusable and outside-touchable, lets an outside
        // touch or back close the popup. The drawable is transparent so only the content's own
        // look shows.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public static class PopupWindowBuilder {
        private Context context;
        private View view;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public CustomPopWindow create() {
            return new CustomPopWindow(context, view);
        }
    }
}
