/*
 * Binds TeachVideoActivity's top bar and web-view container by id and clears them again. The
 * one-argument constructor searches the window's decor view, while the two-argument one searches
 * any given root and fails if a view is missing or mistyped.
 */
package com.fenlerix.springbreezepower.ui.teachVideo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer;
import com.fenlerix.springbreezepower.R;

public class TeachVideoActivity_ViewBinding implements Unbinder {
  private TeachVideoActivity target;

  public TeachVideoActivity_ViewBinding(TeachVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeachVideoActivity_ViewBinding(TeachVideoActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.webviewContainer = Utils.findRequiredViewAsType(source, R.id.webview_container, "field 'webviewContainer'", QMUIWebViewContainer.class);
  }

  @Override
  public void unbind() {
    TeachVideoActivity target = this.target;
    // A second unbind throws, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.webviewContainer = null;
  }
}
