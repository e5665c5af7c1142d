/*
 * Fills FaultMessageActivity's bound view fields by looking up each id under a root view, and
 * clears them again on unbind.
 */
package com.fenlerix.springbreezepower.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenlerix.springbreezepower.R;

public class FaultMessageActivity_ViewBinding implements Unbinder {
  private FaultMessageActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set.
   */
  public FaultMessageActivity_ViewBinding(FaultMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing or has the wrong type, and names the field in
   * the message.
   */
  public FaultMessageActivity_ViewBinding(FaultMessageActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // empty is a plain View, so it needs no type check.
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
  }

  @Override
  public void unbind() {
    FaultMessageActivity target = this.target;
    // A second unbind throws instead of passing silently; target is dropped before its fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.recyclerView = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.refreshLayout = null;
    target.empty = null;
  }
}
