/*
 * Wires the views of a cycling-history screen into its activity's fields and later releases them.
 * A constructor looks up each view by id under a source view, casts it to the field's type and
 * stores it. The time label also gets a click listener that calls the activity's no-argument
 * onViewClicked. unbind clears every field, removes that listener, and may run only once per
 * binding.
 */
package com.fenlerix.springbreezepower.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.fenlerix.springbreezepower.R;
import com.fenlerix.springbreezepower.view.ArcProgress;

public class HistoricalCyclingInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private HistoricalCyclingInfoActivity target;

  /**
   * Kept separately because unbind nulls the activity's fields and still needs this view to detach
   * its click listener.
   */
  private View tvTimeView;

  public HistoricalCyclingInfoActivity_ViewBinding(HistoricalCyclingInfoActivity target) {
    // The window's decor view is the search root, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HistoricalCyclingInfoActivity_ViewBinding(final HistoricalCyclingInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is absent or
    // has the wrong type, so a layout change fails here at bind time.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvTotalMileage = Utils.findRequiredViewAsType(source, R.id.tv_total_mileage, "field 'tvTotalMileage'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    target.ibtnReduce = Utils.findRequiredViewAsType(source, R.id.ibtn_reduce, "field 'ibtnReduce'", ImageButton.class);
    target.ibtnAdd = Utils.findRequiredViewAsType(source, R.id.ibtn_add, "field 'ibtnAdd'", ImageButton.class);
    // Looked up untyped first because the same view serves both the field and the click handler;
    // the description names both in any failure message.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    // The debouncing listener drops rapid repeat taps, so one tap leads to one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.mArcProgress = Utils.findRequiredViewAsType(source, R.id.mArcProgress, "field 'mArcProgress'", ArcProgress.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.vView = Utils.findRequiredView(source, R.id.v_view, "field 'vView'");
    target.tvElectric = Utils.findRequiredViewAsType(source, R.id.tv_electric, "field 'tvElectric'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'tvMileage'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.linearMid = Utils.findRequiredViewAsType(source, R.id.linear_mid, "field 'linearMid'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HistoricalCyclingInfoActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.title = null;
    target.tvTotalMileage = null;
    target.tvTotalTime = null;
    target.ibtnReduce = null;
    target.ibtnAdd = null;
    target.tvTime = null;
    target.relative = null;
    target.mArcProgress = null;
    target.linear = null;
    target.vView = null;
    target.tvElectric = null;
    target.iv1 = null;
    target.text3 = null;
    target.tvMileage = null;
    target.iv2 = null;
    target.text4 = null;
    target.linearMid = null;

    // Removing the listener releases the anonymous class's reference to the activity.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
  }
}
