/*
 * Binds the info screen's views to its activity's fields. Taps on the history and fault entries go
 * to the activity's onViewClicked(View), which gets the tapped view so it can switch on its id.
 * unbind nulls each field and detaches both listeners, and it must be called at most once.
 */
package com.fenlerix.springbreezepower.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.fenlerix.springbreezepower.R;
import com.fenlerix.springbreezepower.view.CompoundIconTextView;

public class InfoStatisticsActivity_ViewBinding implements Unbinder {
  private InfoStatisticsActivity target;

  /**
   * Both clickable views are kept so unbind can still remove their listeners after the activity's
   * fields are cleared.
   */
  private View tvHistoryStatisView;

  private View tvFaultMessageView;

  public InfoStatisticsActivity_ViewBinding(InfoStatisticsActivity target) {
    // The search root is the window's decor view, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public InfoStatisticsActivity_ViewBinding(final InfoStatisticsActivity target, View source) {
    this.target = target;

    View view;
    // A missing or mistyped id throws IllegalStateException here, naming the field.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_deviceName, "field 'tvDeviceName'", CompoundIconTextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_history_statis, "field 'tvHistoryStatis' and method 'onViewClicked'");
    target.tvHistoryStatis = Utils.castView(view, R.id.tv_history_statis, "field 'tvHistoryStatis'", CompoundIconTextView.class);
    tvHistoryStatisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, whose id onViewClicked uses to pick the next screen.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fault_message, "field 'tvFaultMessage' and method 'onViewClicked'");
    target.tvFaultMessage = Utils.castView(view, R.id.tv_fault_message, "field 'tvFaultMessage'", CompoundIconTextView.class);
    tvFaultMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    InfoStatisticsActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.title = null;
    target.tvDeviceName = null;
    target.relative = null;
    target.tvInfo = null;
    target.tvHistoryStatis = null;
    target.tvFaultMessage = null;
    target.tvType = null;

    tvHistoryStatisView.setOnClickListener(null);
    tvHistoryStatisView = null;
    tvFaultMessageView.setOnClickListener(null);
    tvFaultMessageView = null;
  }
}
