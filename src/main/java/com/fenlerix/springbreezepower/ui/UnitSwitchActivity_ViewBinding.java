/*
 * Wires UnitSwitchActivity's bound view fields to views found under a root view and routes clicks
 * on the confirm button to onViewClicked. unbind reverses this by nulling the fields and removing
 * the listener. The binding can be cleared only once.
 */
package com.fenlerix.springbreezepower.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.fenlerix.springbreezepower.R;

public class UnitSwitchActivity_ViewBinding implements Unbinder {
  private UnitSwitchActivity target;

  private View btnSureView;

  public UnitSwitchActivity_ViewBinding(UnitSwitchActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UnitSwitchActivity_ViewBinding(final UnitSwitchActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has the wrong type, with a message naming the field.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.radioMft = Utils.findRequiredViewAsType(source, R.id.radio_mft, "field 'radioMft'", RadioButton.class);
    target.radioKph = Utils.findRequiredViewAsType(source, R.id.radio_kph, "field 'radioKph'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", QMUIRoundButton.class);
    // Kept so unbind can remove the click listener later.
    btnSureView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UnitSwitchActivity target = this.target;
    // A second unbind call throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.title = null;
    target.radioMft = null;
    target.radioKph = null;
    target.radioGroup = null;
    target.btnSure = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
