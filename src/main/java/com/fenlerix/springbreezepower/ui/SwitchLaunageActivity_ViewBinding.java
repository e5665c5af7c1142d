/*
 * Binds the language screen's views into the activity's fields and routes clicks on
 * simulation_vehicle to onViewClicked through Butterknife's debouncing click listener. The
 * one-argument constructor searches the window's decor view, so the layout must be set first. A
 * missing or wrongly typed view throws, naming the field. unbind nulls the fields, detaches the
 * click listener and throws if called twice.
 */
package com.fenlerix.springbreezepower.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.fenlerix.springbreezepower.R;

public class SwitchLaunageActivity_ViewBinding implements Unbinder {
  private SwitchLaunageActivity target;

  /**
   * Kept so unbind can remove the click listener set on it; the other views need no such handle.
   */
  private View simulationVehicleView;

  public SwitchLaunageActivity_ViewBinding(SwitchLaunageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SwitchLaunageActivity_ViewBinding(final SwitchLaunageActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.llChoose1 = Utils.findRequiredViewAsType(source, R.id.llChoose1, "field 'llChoose1'", RadioButton.class);
    target.llEnglish = Utils.findRequiredViewAsType(source, R.id.llEnglish, "field 'llEnglish'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // Fetched as a plain View first so the same reference serves both the cast into the field and
    // the listener registration.
    view = Utils.findRequiredView(source, R.id.simulation_vehicle, "field 'simulationVehicle' and method 'onViewClicked'");
    target.simulationVehicle = Utils.castView(view, R.id.simulation_vehicle, "field 'simulationVehicle'", QMUIRoundButton.class);
    simulationVehicleView = view;
    // target is declared final so this anonymous listener can call onViewClicked on that activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.qmuiRelative = Utils.findRequiredViewAsType(source, R.id.qmui_relative, "field 'qmuiRelative'", QMUIRelativeLayout.class);
    target.radioGroupLanguage = Utils.findRequiredViewAsType(source, R.id.group_language, "field 'radioGroupLanguage'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    SwitchLaunageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.title = null;
    target.llChoose1 = null;
    target.llEnglish = null;
    target.radioGroup = null;
    target.simulationVehicle = null;
    target.qmuiRelative = null;
    target.radioGroupLanguage = null;

    // Detaching the listener stops later clicks from calling onViewClicked on an activity whose
    // bindings are gone.
    simulationVehicleView.setOnClickListener(null);
    simulationVehicleView = null;
  }
}
