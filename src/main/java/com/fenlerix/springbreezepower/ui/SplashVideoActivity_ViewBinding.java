/*
 * Binds the splash-video screen's views into its activity fields and releases them again. The
 * one-argument constructor searches the activity window's decor view, so the content view must
 * already be set. Each lookup by id also checks the view's type and throws, naming the field, if
 * the view is absent. unbind clears the fields and refuses a second call.
 */
package com.fenlerix.springbreezepower.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.fenlerix.springbreezepower.R;
import com.fenlerix.springbreezepower.view.CustomVideoView2;

public class SplashVideoActivity_ViewBinding implements Unbinder {
  private SplashVideoActivity target;

  public SplashVideoActivity_ViewBinding(SplashVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashVideoActivity_ViewBinding(SplashVideoActivity target, View source) {
    this.target = target;

    target.customView = Utils.findRequiredViewAsType(source, R.id.customView, "field 'customView'", CustomVideoView2.class);
    target.styledPlayerView = Utils.findRequiredViewAsType(source, R.id.player, "field 'styledPlayerView'", StyledPlayerView.class);
    target.but_go = Utils.findRequiredViewAsType(source, R.id.but_go, "field 'but_go'", QMUIRoundButton.class);
  }

  @Override
  public void unbind() {
    SplashVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a second unbind hits the check above and throws.
    this.target = null;

    target.customView = null;
    target.styledPlayerView = null;
    target.but_go = null;
  }
}
