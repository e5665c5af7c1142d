/*
 * Binds VehicleModelActivity's views by id into its fields and sends clicks on btn_sure and
 * tv_select_max_speed to onViewClicked; unbind undoes both. The one-argument constructor binds
 * against the activity window's decor view. Each lookup fails with the given field description if
 * the layout has no view with that id.
 */
package com.fenlerix.springbreezepower.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.fenlerix.springbreezepower.R;
import com.fenlerix.springbreezepower.view.CompoundIconTextView;
import com.fenlerix.springbreezepower.view.ToggleButton;

public class VehicleModelActivity_ViewBinding implements Unbinder {
  private VehicleModelActivity target;

  /**
   * The two click-bound views are kept so that unbind can remove their listeners.
   */
  private View btnSureView;
  private View tvSelectMaxSpeedView;

  public VehicleModelActivity_ViewBinding(VehicleModelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VehicleModelActivity_ViewBinding(final VehicleModelActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_deviceName, "field 'tvDeviceName'", CompoundIconTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", QMUIRoundButton.class);
    btnSureView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one it has
    // handled, so quick repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_max_speed, "field 'tvSelectMaxSpeed' and method 'onViewClicked'");
    target.tvSelectMaxSpeed = Utils.castView(view, R.id.tv_select_max_speed, "field 'tvSelectMaxSpeed'", TextView.class);
    tvSelectMaxSpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toggleAuto = Utils.findRequiredViewAsType(source, R.id.toggle_auto, "field 'toggleAuto'", ToggleButton.class);
    target.speedLayout = Utils.findRequiredViewAsType(source, R.id.rl_max_speed, "field 'speedLayout'", RelativeLayout.class);
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
  }

  @Override
  public void unbind() {
    VehicleModelActivity target = this.target;
    // A second call to unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.title = null;
    target.tvDeviceName = null;
    target.btnSure = null;
    target.tvType = null;
    target.tvSelectMaxSpeed = null;
    target.toggleAuto = null;
    target.speedLayout = null;
    target.tvMode = null;

    // Removing the listeners stops late clicks from reaching the activity after its fields have
    // been set to null.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    tvSelectMaxSpeedView.setOnClickListener(null);
    tvSelectMaxSpeedView = null;
  }
}
