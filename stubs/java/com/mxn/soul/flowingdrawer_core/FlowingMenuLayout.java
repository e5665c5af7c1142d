// Stand-in for FlowingDrawer (com.mxn.soul.flowingdrawer_core): the menu panel, a plain FrameLayout,
// written from the app's calls.
package com.mxn.soul.flowingdrawer_core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FlowingMenuLayout extends FrameLayout {

    public FlowingMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
