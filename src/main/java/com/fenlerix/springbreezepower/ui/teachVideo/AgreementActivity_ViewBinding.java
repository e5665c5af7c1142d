/*
 * Binds AgreementActivity's top bar and web-view container by id and clears them again. The
 * one-argument constructor searches the window's decor view, while the two-argument one searches
 * any given root and fails if either view is missing or of the wrong type.
 */
package com.fenlerix.springbreezepower.ui.teachVideo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer;
import com.fenlerix.springbreezepower.R;

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  public AgreementActivity_ViewBinding(AgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.webviewContainer = Utils.findRequiredViewAsType(source, R.id.webview_container, "field 'webviewContainer'", QMUIWebViewContainer.class);
  }

  @Override
  public void unbind() {
    AgreementActivity target = this.target;
    // unbind may run only once per binding: the first call nulls the target, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.webviewContainer = null;
  }
}
