// Stand-in for FlowingDrawer (com.mxn.soul.flowingdrawer_core): slides its FlowingMenuLayout child in
// over the content from the left and out again; a tap beside the open menu closes it. Written from the
// app's calls.
package com.mxn.soul.flowingdrawer_core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class FlowingDrawer extends FrameLayout {
    private static final int DURATION = 300;

    private FlowingMenuLayout mMenu;
    private boolean mMenuVisible;
    // The app turns swipe gestures off (mode 0), so none are implemented.
    private int mTouchMode;

    public FlowingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof FlowingMenuLayout) {
                mMenu = (FlowingMenuLayout) getChildAt(i);
            }
        }
        mMenu.bringToFront();
        mMenu.setVisibility(View.INVISIBLE);
    }

    public void setTouchMode(int mode) {
        mTouchMode = mode;
    }

    /**
     * The menu slides in straight here; the library draws it opening with a curved, flowing edge.
     */
    public void openMenu(boolean animate) {
        mMenuVisible = true;
        mMenu.animate().cancel();
        mMenu.setVisibility(View.VISIBLE);
        if (animate) {
            mMenu.setTranslationX(-mMenu.getWidth());
            mMenu.animate().translationX(0).setDuration(DURATION);
        } else {
            mMenu.setTranslationX(0);
        }
    }

    public void closeMenu(boolean animate) {
        mMenuVisible = false;
        mMenu.animate().cancel();
        if (animate) {
            mMenu.animate().translationX(-mMenu.getWidth()).setDuration(DURATION)
                    .withEndAction(() -> mMenu.setVisibility(View.INVISIBLE));
        } else {
            mMenu.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mMenuVisible && ev.getX() > mMenu.getRight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mMenuVisible && ev.getAction() == MotionEvent.ACTION_UP) {
            closeMenu(true);
        }
        return mMenuVisible || super.onTouchEvent(ev);
    }
}
