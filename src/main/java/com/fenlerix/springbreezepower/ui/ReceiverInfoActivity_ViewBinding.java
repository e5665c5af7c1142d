/*
 * Binds ReceiverInfoActivity's annotated view fields to the views in its layout and clears them
 * again. The two-argument constructor looks up each id under the given root.
 * findRequiredViewAsType fails if a view is missing or of another type, naming the field in its
 * message. unbind nulls every bound field as well as the stored target.
 */
package com.fenlerix.springbreezepower.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.fenlerix.springbreezepower.R;
import com.fenlerix.springbreezepower.view.CompoundIconTextView;

public class ReceiverInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set while the bindings are live; unbind nulls it, so a second unbind throws
   * IllegalStateException instead of clearing the fields twice.
   */
  private ReceiverInfoActivity target;

  public ReceiverInfoActivity_ViewBinding(ReceiverInfoActivity target) {
    // Delegates with the window's decor view as the root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ReceiverInfoActivity_ViewBinding(ReceiverInfoActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvSurTime = Utils.findRequiredViewAsType(source, R.id.tv_sur_time, "field 'tvSurTime'", TextView.class);
    target.tvElectricity = Utils.findRequiredViewAsType(source, R.id.tv_electricity, "field 'tvElectricity'", TextView.class);
    target.tvBleConnect = Utils.findRequiredViewAsType(source, R.id.tv_ble_connect, "field 'tvBleConnect'", CompoundIconTextView.class);
    target.tvReceiverConnect = Utils.findRequiredViewAsType(source, R.id.tv_receiver_connect, "field 'tvReceiverConnect'", TextView.class);
    // The panel field receiverInfoLayout is bound to the view with id linear, not to an id
    // matching its own name.
    target.receiverInfoLayout = Utils.findRequiredViewAsType(source, R.id.linear, "field 'receiverInfoLayout'", LinearLayout.class);
    target.ivCharge = Utils.findRequiredViewAsType(source, R.id.iv_charge, "field 'ivCharge'", ImageView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    target.llCharge = Utils.findRequiredViewAsType(source, R.id.ll_charge, "field 'llCharge'", LinearLayout.class);
    target.llSurTime = Utils.findRequiredViewAsType(source, R.id.ll_sur_time, "field 'llSurTime'", LinearLayout.class);
    target.llElectricity = Utils.findRequiredViewAsType(source, R.id.ll_electricity, "field 'llElectricity'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReceiverInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.title = null;
    target.tvSurTime = null;
    target.tvElectricity = null;
    target.tvBleConnect = null;
    target.tvReceiverConnect = null;
    target.receiverInfoLayout = null;
    target.ivCharge = null;
    target.tvCharge = null;
    target.llCharge = null;
    target.llSurTime = null;
    target.llElectricity = null;
  }
}
