/*
 * Binds the splash-video settings screen's top bar, title and toggle into the activity's fields,
 * and clears them on unbind. The one-argument constructor searches the window's decor view, so the
 * layout must be set first. A missing or wrongly typed view throws, naming the field. A second
 * unbind throws because target is nulled first.
 */
package com.fenlerix.springbreezepower.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.fenlerix.springbreezepower.R;
import com.fenlerix.springbreezepower.view.ToggleButton;

public class SplashVideoSetActivity_ViewBinding implements Unbinder {
  private SplashVideoSetActivity target;

  public SplashVideoSetActivity_ViewBinding(SplashVideoSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashVideoSetActivity_ViewBinding(SplashVideoSetActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toggleAuto = Utils.findRequiredViewAsType(source, R.id.toggle_auto, "field 'toggleAuto'", ToggleButton.class);
  }

  @Override
  public void unbind() {
    SplashVideoSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.title = null;
    target.toggleAuto = null;
  }
}
