/*
 * Binds the manual-entry screen's top bar, confirm button and text field to its activity. Taps on
 * the confirm button, device-code link and scan link go to onViewClicked(View). The device-code
 * and scan views get listeners but no activity fields, so they are referenced only here until
 * unbind detaches them.
 */
package com.fenlerix.springbreezepower.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.fenlerix.springbreezepower.R;

public class ManualInputActivity_ViewBinding implements Unbinder {
  private ManualInputActivity target;

  private View btnSureView;

  private View tvDeviceCodeView;

  private View tvScanView;

  public ManualInputActivity_ViewBinding(ManualInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManualInputActivity_ViewBinding(final ManualInputActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    // The confirm button is both a bound field and a click source.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", QMUIRoundButton.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etResult = Utils.findRequiredViewAsType(source, R.id.et_result, "field 'etResult'", EditText.class);
    // Only a listener is attached; the activity has no field for this view, so the description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.tv_device_code, "method 'onViewClicked'");
    tvDeviceCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan, "method 'onViewClicked'");
    tvScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManualInputActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.btnSure = null;
    target.etResult = null;

    // Each stored view drops its listener so the anonymous classes no longer hold the activity.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    tvDeviceCodeView.setOnClickListener(null);
    tvDeviceCodeView = null;
    tvScanView.setOnClickListener(null);
    tvScanView = null;
  }
}
