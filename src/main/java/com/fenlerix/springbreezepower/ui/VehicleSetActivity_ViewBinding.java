/*
 * Binds the views of a vehicle settings screen onto fields of a VehicleSetActivity, and sends taps
 * on five row layouts to that activity's single onViewClicked(View) handler. The constructor finds
 * each view by resource id under a root view and writes it into the activity. For each clickable
 * row it also keeps the view in a private field and attaches a listener that captures the
 * activity. unbind undoes this only once: it nulls the activity's view fields, detaches the five
 * listeners and drops every reference, and a second call throws IllegalStateException.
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
import com.fenlerix.springbreezepower.view.ToggleButton;

public class VehicleSetActivity_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind; null marks that unbind has already run.
     */
    private VehicleSetActivity target;

    /**
     * The clickable row views are held here as well as on the activity, so unbind can still reach
     * them to remove their listeners after it has nulled the activity's fields.
     */
    private View relativeClickView;
    private View relativeSafeDistanceClickView;
    private View relativeElectricQuantityClickView;
    private View rlOverRangeClickView;
    private View rlStopTimeClickView;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set or
     * the required lookups fail.
     */
    public VehicleSetActivity_ViewBinding(VehicleSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every id looked up below must exist under source; a missing one makes the required lookup
     * throw, and the activity is then left only partly bound.
     */
    public VehicleSetActivity_ViewBinding(final VehicleSetActivity target, View source) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_deviceName, "field 'tvDeviceName'", CompoundIconTextView.class);
        // One local is reused for each clickable view, so the same View is both cast into the
        // activity field and given the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.relative, "field 'relative' and method 'onViewClicked'");
        target.relative = Utils.castView(view, R.id.relative, "field 'relative'", RelativeLayout.class);
        relativeClickView = view;
        // The debouncing listener keeps rapid repeated taps from all reaching the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five rows share this handler, so onViewClicked has to tell them apart by the
                // clicked view, for example by its id.
                target.onViewClicked(p0);
            }
        });
        target.tvSafeDistance = Utils.findRequiredViewAsType(source, R.id.tv_safe_distance, "field 'tvSafeDistance'", CompoundIconTextView.class);
        view = Utils.findRequiredView(source, R.id.relative_safe_distance, "field 'relativeSafeDistance' and method 'onViewClicked'");
        target.relativeSafeDistance = Utils.castView(view, R.id.relative_safe_distance, "field 'relativeSafeDistance'", RelativeLayout.class);
        relativeSafeDistanceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvElectricQuantity = Utils.findRequiredViewAsType(source, R.id.tv_electric_quantity, "field 'tvElectricQuantity'", CompoundIconTextView.class);
        view = Utils.findRequiredView(source, R.id.relative_electric_quantity, "field 'relativeElectricQuantity' and method 'onViewClicked'");
        target.relativeElectricQuantity = Utils.castView(view, R.id.relative_electric_quantity, "field 'relativeElectricQuantity'", RelativeLayout.class);
        relativeElectricQuantityClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The toggle is bound as a field only; no click listener is attached to it here.
        target.toggleAuto = Utils.findRequiredViewAsType(source, R.id.toggle_auto, "field 'toggleAuto'", ToggleButton.class);
        target.tvRidingTime = Utils.findRequiredViewAsType(source, R.id.tv_riding_time, "field 'tvRidingTime'", CompoundIconTextView.class);
        view = Utils.findRequiredView(source, R.id.rl_over_range, "field 'rlOverRange' and method 'onViewClicked'");
        target.rlOverRange = Utils.castView(view, R.id.rl_over_range, "field 'rlOverRange'", RelativeLayout.class);
        rlOverRangeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvStopTime = Utils.findRequiredViewAsType(source, R.id.tv_stop_time, "field 'tvStopTime'", CompoundIconTextView.class);
        view = Utils.findRequiredView(source, R.id.rl_stop_time, "field 'rlStopTime' and method 'onViewClicked'");
        target.rlStopTime = Utils.castView(view, R.id.rl_stop_time, "field 'rlStopTime'", RelativeLayout.class);
        rlStopTimeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VehicleSetActivity target = this.target;
        // A second call to unbind lands here, because target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity holds no references to these views.
        target.topbar = null;
        target.title = null;
        target.tvDeviceName = null;
        target.relative = null;
        target.tvSafeDistance = null;
        target.relativeSafeDistance = null;
        target.tvElectricQuantity = null;
        target.relativeElectricQuantity = null;
        target.toggleAuto = null;
        target.tvRidingTime = null;
        target.rlOverRange = null;
        target.tvStopTime = null;
        target.rlStopTime = null;

        // Each listener captures the activity, so removing it stops a view that is still
        // referenced from keeping the activity reachable.
        relativeClickView.setOnClickListener(null);
        relativeClickView = null;
        relativeSafeDistanceClickView.setOnClickListener(null);
        relativeSafeDistanceClickView = null;
        relativeElectricQuantityClickView.setOnClickListener(null);
        relativeElectricQuantityClickView = null;
        rlOverRangeClickView.setOnClickListener(null);
        rlOverRangeClickView = null;
        rlStopTimeClickView.setOnClickListener(null);
        rlStopTimeClickView = null;
    }
}
