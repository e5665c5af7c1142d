/*
 * Connects MainActivity to the views of its layout and forwards their clicks to it. The
 * constructor looks up each required view by id, stores it in the matching field of the activity,
 * and gives many of them a debouncing click listener that calls target.onViewClicked with the
 * clicked view. Each clickable view is also kept in a view7f0a… field of this binder, so that
 * unbind can later remove its listener. unbind is the matching teardown: it clears the activity's
 * view fields and these listeners, and it may run only once per binder.
 */
package com.fenlerix.springbreezepower;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mxn.soul.flowingdrawer_core.FlowingDrawer;
import com.mxn.soul.flowingdrawer_core.FlowingMenuLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.fenlerix.springbreezepower.view.CircleView;
import com.fenlerix.springbreezepower.view.CompassView;
import com.fenlerix.springbreezepower.view.CompoundIconTextView;
import com.fenlerix.springbreezepower.view.ToggleButton;

/**
 * Lifecycle is construct once, after the activity's layout is in place, then unbind once when the
 * views are no longer wanted; a second unbind throws instead of clearing again.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled and whose handler receives clicks; it is set to null by
   * unbind, and that null is what marks the binder as already cleared.
   */
  private MainActivity target;

  /**
   * Each view7f0a… field holds a view that was given a click listener, including views that have
   * no field on the activity, so unbind can still reach them to detach the listener.
   */
  private View view7f0a0169;

  private View view7f0a0167;

  private View view7f0a0164;

  private View view7f0a0166;

  private View view7f0a0163;

  private View view7f0a0168;

  private View view7f0a017e;

  private View view7f0a0290;

  private View view7f0a01fa;

  private View view7f0a02af;

  private View view7f0a029c;

  private View view7f0a0125;

  private View view7f0a0142;

  private View view7f0a0143;

  private View view7f0a0144;

  private View view7f0a0145;

  private View view7f0a020b;

  private View view7f0a013f;

  private View view7f0a02b3;

  private View view7f0a004b;

  private View view7f0a022b;

  private View view7f0a0165;

  private View view7f0a02ab;

  private View view7f0a02aa;

  private View view7f0a02c2;

  private View view7f0a02c1;

  private View view7f0a0126;

  private View view7f0a0100;

  private View view7f0a0102;

  private View view7f0a0101;

  /**
   * Convenience form for binding an activity straight to its own window.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be searched from it; if the layout has not been set yet, the first required lookup
    // fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view tree that contains all the ids below can be passed as source; a single missing id or
   * a view of the wrong type makes the whole constructor throw, leaving the activity partly bound.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    // Stored before any lookup, so the field is set even if a later lookup throws; the listeners
    // use the final parameter rather than this field, so they keep working until they are removed.
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not the requested class,
    // and the quoted text names the field in that error message.
    target.activityMaterialDesign = Utils.findRequiredViewAsType(source, R.id.activity_material_design, "field 'activityMaterialDesign'", LinearLayout.class);
    // Reused for each clickable view: it holds the raw result of findRequiredView until it is cast
    // into the activity field and saved in its own view7f0a… field.
    View view;
    // The description names both the field and the handler, so an error message for a missing view
    // shows every binding that needed it.
    view = Utils.findRequiredView(source, R.id.mTvWallet, "field 'mTvWallet' and method 'onViewClicked'");
    // castView checks the found view against the declared type and throws with the field name if
    // it is not an AppCompatTextView.
    target.mTvWallet = Utils.castView(view, R.id.mTvWallet, "field 'mTvWallet'", AppCompatTextView.class);
    // Kept here as well as on the activity, because unbind nulls the activity field before it
    // detaches listeners and needs its own reference for that second step.
    view7f0a0169 = view;
    // A DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to this same handler; the view passed in is the only thing
        // that tells the sources apart, so a click on the wallet entry arrives as
        // onViewClicked(mTvWallet's view).
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvOrder, "field 'mTvOrder' and method 'onViewClicked'");
    target.mTvOrder = Utils.castView(view, R.id.mTvOrder, "field 'mTvOrder'", AppCompatTextView.class);
    view7f0a0167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvInvite, "field 'mTvInvite' and method 'onViewClicked'");
    target.mTvInvite = Utils.castView(view, R.id.mTvInvite, "field 'mTvInvite'", AppCompatTextView.class);
    view7f0a0164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvMessage, "field 'mTvMessage' and method 'onViewClicked'");
    target.mTvMessage = Utils.castView(view, R.id.mTvMessage, "field 'mTvMessage'", AppCompatTextView.class);
    view7f0a0166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvCustomerService, "field 'mTvCustomerService' and method 'onViewClicked'");
    target.mTvCustomerService = Utils.castView(view, R.id.mTvCustomerService, "field 'mTvCustomerService'", AppCompatTextView.class);
    view7f0a0163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvSetting, "field 'mTvSetting' and method 'onViewClicked'");
    target.mTvSetting = Utils.castView(view, R.id.mTvSetting, "field 'mTvSetting'", AppCompatTextView.class);
    view7f0a0168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The menu layout and the drawer are bound only as fields and get no click listener here, so
    // any interaction with them is set up elsewhere.
    target.menulayout = Utils.findRequiredViewAsType(source, R.id.menulayout, "field 'menulayout'", FlowingMenuLayout.class);
    target.drawerlayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerlayout'", FlowingDrawer.class);
    view = Utils.findRequiredView(source, R.id.mdelet_car, "field 'mdeletCar' and method 'onViewClicked'");
    target.mdeletCar = Utils.castView(view, R.id.mdelet_car, "field 'mdeletCar'", AppCompatTextView.class);
    view7f0a017e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The views from here on are display-only and get no listener, so they need no view7f0a… field
    // and unbind only nulls them on the activity.
    target.tvKilo = Utils.findRequiredViewAsType(source, R.id.tv_kilo, "field 'tvKilo'", TextView.class);
    target.mlogoName = Utils.findRequiredViewAsType(source, R.id.mlogo_name, "field 'mlogoName'", AppCompatTextView.class);
    // Bound with findRequiredView and no cast, so vView is typed as a plain View.
    target.vView = Utils.findRequiredView(source, R.id.v_view, "field 'vView'");
    target.tvElectric = Utils.findRequiredViewAsType(source, R.id.tv_electric, "field 'tvElectric'", TextView.class);
    target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'tvMileage'", TextView.class);
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tvTemp'", TextView.class);
    // The activity field's type must match the custom CompoundIconTextView class named here, or
    // the lookup throws.
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", CompoundIconTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_call_car, "field 'tvCallCar' and method 'onViewClicked'");
    target.tvCallCar = Utils.castView(view, R.id.tv_call_car, "field 'tvCallCar'", TextView.class);
    view7f0a0290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Looked up as QMUIWindowInsetLayout, so the layout must declare that exact class (or a
    // subclass) for this id.
    target.qMUIWindowInsetLayout = Utils.findRequiredViewAsType(source, R.id.qMUIWindowInsetLayout, "field 'qMUIWindowInsetLayout'", QMUIWindowInsetLayout.class);
    target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linearBottom'", LinearLayout.class);
    // The field name and the id differ here (linearBottom110 and ll_bottom_110); error messages
    // quote the field name, not the id.
    target.linearBottom110 = Utils.findRequiredViewAsType(source, R.id.ll_bottom_110, "field 'linearBottom110'", LinearLayout.class);
    target.relativeNo = Utils.findRequiredViewAsType(source, R.id.relative_no, "field 'relativeNo'", RelativeLayout.class);
    target.pagerWrap = Utils.findRequiredViewAsType(source, R.id.pagerWrap, "field 'pagerWrap'", FrameLayout.class);
    target.relativeSimulationVehicle = Utils.findRequiredViewAsType(source, R.id.relative_simulation_vehicle, "field 'relativeSimulationVehicle'", RelativeLayout.class);
    // A RelativeLayout container is made clickable here, so a tap anywhere inside it that is not
    // taken by a child reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.relative_eco, "field 'relativeEco' and method 'onViewClicked'");
    target.relativeEco = Utils.castView(view, R.id.relative_eco, "field 'relativeEco'", RelativeLayout.class);
    view7f0a01fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.compoundIconTextView1 = Utils.findRequiredViewAsType(source, R.id.compoundIconTextView1, "field 'compoundIconTextView1'", CompoundIconTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_safe_distance, "field 'tvSafeDistance' and method 'onViewClicked'");
    target.tvSafeDistance = Utils.castView(view, R.id.tv_safe_distance, "field 'tvSafeDistance'", TextView.class);
    view7f0a02af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endurance, "field 'tvEndurance' and method 'onViewClicked'");
    target.tvEndurance = Utils.castView(view, R.id.tv_endurance, "field 'tvEndurance'", TextView.class);
    view7f0a029c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // An ImageButton is bound the same way as the text views; its click also goes to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ibtn_delete, "field 'ibtnDelete' and method 'onViewClicked'");
    target.ibtnDelete = Utils.castView(view, R.id.ibtn_delete, "field 'ibtnDelete'", ImageButton.class);
    view7f0a0125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.text_tip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'text_tip'", CompoundIconTextView.class);
    target.relativeTip = Utils.findRequiredViewAsType(source, R.id.relative_tip, "field 'relativeTip'", RelativeLayout.class);
    target.ivLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'ivLock'", ImageView.class);
    target.ivHomeLock = Utils.findRequiredViewAsType(source, R.id.iv_home_lock, "field 'ivHomeLock'", ImageView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.tUpdateDistance = Utils.findRequiredViewAsType(source, R.id.t_update_distance, "field 'tUpdateDistance'", TextView.class);
    // The compass and circle use the app's own view classes, so changing those classes' package or
    // names breaks these lookups.
    target.compassPointer = Utils.findRequiredViewAsType(source, R.id.compass_pointer, "field 'compassPointer'", CompassView.class);
    target.circleView = Utils.findRequiredViewAsType(source, R.id.circleView, "field 'circleView'", CircleView.class);
    target.tvModeSpeed = Utils.findRequiredViewAsType(source, R.id.tv_mode_speed, "field 'tvModeSpeed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    view7f0a0142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    view7f0a0143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlReceiver = Utils.findRequiredViewAsType(source, R.id.rl_receiver, "field 'rlReceiver'", RelativeLayout.class);
    // The ids iv_vehicle_arrow_left and iv_vehicle_arrow_right map to the shorter field names
    // ivLeft and ivRight.
    view = Utils.findRequiredView(source, R.id.iv_vehicle_arrow_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_vehicle_arrow_left, "field 'ivLeft'", ImageView.class);
    view7f0a0144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vehicle_arrow_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_vehicle_arrow_right, "field 'ivRight'", ImageView.class);
    view7f0a0145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Id linear_mid fills the differently named field tempBatteryLayout.
    target.tempBatteryLayout = Utils.findRequiredViewAsType(source, R.id.linear_mid, "field 'tempBatteryLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh' and method 'onViewClicked'");
    target.rlRefresh = Utils.castView(view, R.id.rl_refresh, "field 'rlRefresh'", RelativeLayout.class);
    view7f0a020b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_drawer, "field 'ivDrawer' and method 'onViewClicked'");
    target.ivDrawer = Utils.castView(view, R.id.iv_drawer, "field 'ivDrawer'", ImageView.class);
    view7f0a013f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The toggle is bound only as a field; changes to its state are not routed through
    // onViewClicked by this binder.
    target.toggleAuto = Utils.findRequiredViewAsType(source, R.id.toggle_auto, "field 'toggleAuto'", ToggleButton.class);
    target.tvHomeLock = Utils.findRequiredViewAsType(source, R.id.tv_home_lock, "field 'tvHomeLock'", TextView.class);
    target.tvSpeedMode = Utils.findRequiredViewAsType(source, R.id.tv_speed_mode, "field 'tvSpeedMode'", TextView.class);
    // From here on, views are bound for their click only: the description names just the method,
    // nothing on the activity stores them, and the view7f0a… field is their only reference.
    view = Utils.findRequiredView(source, R.id.tv_splash_video_set, "method 'onViewClicked'");
    // Without this field, unbind would have no way to find this view and remove its listener.
    view7f0a02b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_vehicle, "method 'onViewClicked'");
    view7f0a004b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.simulation_vehicle, "method 'onViewClicked'");
    view7f0a022b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like the other click-only views, this one must still be in the layout, because
    // findRequiredView throws when the id is missing.
    view = Utils.findRequiredView(source, R.id.mTvLaunage, "method 'onViewClicked'");
    view7f0a0165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_bottom, "method 'onViewClicked'");
    view7f0a02ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    view7f0a02aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
    view7f0a02c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user, "method 'onViewClicked'");
    view7f0a02c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_lock, "method 'onViewClicked'");
    view7f0a0126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The fl_home_fence, fl_home_speed_mode and fl_home_lock frames are wired in the same way;
    // their clicks are told apart only by the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.fl_home_fence, "method 'onViewClicked'");
    view7f0a0100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_home_speed_mode, "method 'onViewClicked'");
    view7f0a0102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last binding step; once the constructor returns, every field named above is non-null on the
    // activity and every listed view has a listener.
    view = Utils.findRequiredView(source, R.id.fl_home_lock, "method 'onViewClicked'");
    view7f0a0101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Tears the binding down in two steps: first the activity's view fields, then the listeners,
   * each through the reference this binder stored.
   */
  @Override
  public void unbind() {
    // A local copy is needed because the field is cleared on the next lines while the activity's
    // fields are still to be nulled.
    MainActivity target = this.target;
    // A second call finds target already null and throws instead of clearing nothing; for example,
    // unbind, then unbind again on the same binder, throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a call that fails partway through cannot be retried as if the binder
    // were still bound.
    this.target = null;

    // Only fields set by the constructor are nulled; click-only views never had an activity field,
    // so there is nothing to clear for them here.
    target.activityMaterialDesign = null;
    target.mTvWallet = null;
    target.mTvOrder = null;
    target.mTvInvite = null;
    target.mTvMessage = null;
    target.mTvCustomerService = null;
    target.mTvSetting = null;
    target.menulayout = null;
    target.drawerlayout = null;
    target.mdeletCar = null;
    target.tvKilo = null;
    target.mlogoName = null;
    target.vView = null;
    target.tvElectric = null;
    target.tvMileage = null;
    target.tvTemp = null;
    target.text2 = null;
    target.tvCallCar = null;
    target.qMUIWindowInsetLayout = null;
    target.linearBottom = null;
    target.linearBottom110 = null;
    target.relativeNo = null;
    target.pagerWrap = null;
    target.relativeSimulationVehicle = null;
    target.relativeEco = null;
    target.compoundIconTextView1 = null;
    target.tvSafeDistance = null;
    target.tvEndurance = null;
    target.ibtnDelete = null;
    target.text_tip = null;
    target.relativeTip = null;
    target.ivLock = null;
    target.ivHomeLock = null;
    target.tvUpdateTime = null;
    target.tUpdateDistance = null;
    target.compassPointer = null;
    target.circleView = null;
    target.tvModeSpeed = null;
    target.ivMenu = null;
    target.ivMessage = null;
    target.rlReceiver = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.tempBatteryLayout = null;
    target.rlRefresh = null;
    target.tvVersion = null;
    target.ivDrawer = null;
    target.toggleAuto = null;
    target.tvHomeLock = null;
    target.tvSpeedMode = null;

    // Passing null removes the debouncing listener, so a late click can no longer call
    // onViewClicked on the activity after teardown.
    view7f0a0169.setOnClickListener(null);
    // Dropping the binder's own reference too means this object no longer holds the view after
    // unbind.
    view7f0a0169 = null;
    view7f0a0167.setOnClickListener(null);
    view7f0a0167 = null;
    view7f0a0164.setOnClickListener(null);
    view7f0a0164 = null;
    view7f0a0166.setOnClickListener(null);
    view7f0a0166 = null;
    view7f0a0163.setOnClickListener(null);
    view7f0a0163 = null;
    view7f0a0168.setOnClickListener(null);
    view7f0a0168 = null;
    view7f0a017e.setOnClickListener(null);
    view7f0a017e = null;
    view7f0a0290.setOnClickListener(null);
    view7f0a0290 = null;
    view7f0a01fa.setOnClickListener(null);
    view7f0a01fa = null;
    view7f0a02af.setOnClickListener(null);
    view7f0a02af = null;
    view7f0a029c.setOnClickListener(null);
    view7f0a029c = null;
    view7f0a0125.setOnClickListener(null);
    view7f0a0125 = null;
    view7f0a0142.setOnClickListener(null);
    view7f0a0142 = null;
    view7f0a0143.setOnClickListener(null);
    view7f0a0143 = null;
    view7f0a0144.setOnClickListener(null);
    view7f0a0144 = null;
    view7f0a0145.setOnClickListener(null);
    view7f0a0145 = null;
    view7f0a020b.setOnClickListener(null);
    view7f0a020b = null;
    view7f0a013f.setOnClickListener(null);
    view7f0a013f = null;
    // Views bound only for their click are released through their view7f0a… field alone, since the
    // activity has no reference to them.
    view7f0a02b3.setOnClickListener(null);
    view7f0a02b3 = null;
    view7f0a004b.setOnClickListener(null);
    view7f0a004b = null;
    view7f0a022b.setOnClickListener(null);
    view7f0a022b = null;
    view7f0a0165.setOnClickListener(null);
    view7f0a0165 = null;
    view7f0a02ab.setOnClickListener(null);
    view7f0a02ab = null;
    view7f0a02aa.setOnClickListener(null);
    view7f0a02aa = null;
    view7f0a02c2.setOnClickListener(null);
    view7f0a02c2 = null;
    view7f0a02c1.setOnClickListener(null);
    view7f0a02c1 = null;
    view7f0a0126.setOnClickListener(null);
    view7f0a0126 = null;
    view7f0a0100.setOnClickListener(null);
    view7f0a0100 = null;
    view7f0a0102.setOnClickListener(null);
    view7f0a0102 = null;
    // Last listener removed; after this, neither the binder nor any listener it installed points
    // to the activity or its views.
    view7f0a0101.setOnClickListener(null);
    view7f0a0101 = null;
  }
}
