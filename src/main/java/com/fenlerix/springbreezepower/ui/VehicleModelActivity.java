/*
 * Lets the user see a vehicle's type, switch its power mode and pick a maximum speed, then returns
 * the choice to the caller. initView gets the model code from MainActivity's shared list and from
 * a Realm lookup by the MAC passed as "result". It scales the speed limits when unitSwitch is not
 * 0, builds the two option lists and shows the starting speed. The toggle and doToggle flip
 * vehiclePowerMode between 1 and 2 and reset the speed. onViewClicked either opens the speed
 * picker or saves mode and speed to EasySP and finishes with result code 99, and onDestroy closes
 * the Realm opened in initView.
 */
package com.fenlerix.springbreezepower.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.wandersnail.commons.util.ToastUtils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.fenlerix.springbreezepower.MainActivity;
import com.fenlerix.springbreezepower.R;
import com.fenlerix.springbreezepower.base.BaseActivity;
import com.fenlerix.springbreezepower.bean.AddDeviceBean;
import com.fenlerix.springbreezepower.config.EasySP;
import com.fenlerix.springbreezepower.util.MainRealmResultUtils;
import com.fenlerix.springbreezepower.view.CompoundIconTextView;
import com.fenlerix.springbreezepower.view.ModeTipDialog;
import com.fenlerix.springbreezepower.view.NoticeModeDialog;
import com.fenlerix.springbreezepower.view.OnConfirmClickListener;
import com.fenlerix.springbreezepower.view.OnModeClickListener;
import com.fenlerix.springbreezepower.view.ToggleButton;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Objects;

public class VehicleModelActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_deviceName)
    CompoundIconTextView tvDeviceName;
    @BindView(R.id.btn_sure)
    QMUIRoundButton btnSure;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_select_max_speed)
    TextView tvSelectMaxSpeed;
    /**
     * Speed currently chosen, in the display unit; the result intent and, for non-110 models, the
     * preferences receive it.
     */
    private int maxSpeed;
    private String unit;
    /**
     * Values at or below 1 pick speeds from data1 and larger values from data2; saving accepts
     * only 1, 2 or 3.
     */
    private int vehiclePowerMode;
    /**
     * 0 means metric (km/h); any other value is treated as imperial and scales the limits by 0.63.
     */
    private int unitSwitch;
    private String currentName;
    private int modelCar;
    /**
     * MAC address passed by the caller, used to find the device's record in Realm.
     */
    private String result;
    private NoticeModeDialog dialog;

    /**
     * Speed limits before unit scaling; in imperial, initView floors each to 0.63 of its value, so
     * 23 becomes 14 and 45 becomes 28.
     */
    private int defaultY6 = 23, customY6 = 45;
    /**
     * customY10Pre holds the fallback speed; initView loads it from preferences (default 16) and
     * btn_sure writes it back.
     */
    private int defaultY10 = 23, customY10 = 45, customY10Pre = 0;
    /**
     * Speed options as text for modes at or below 1, from "1" up to the default limit.
     */
    String[] data1;
    /**
     * Speed options for other modes, from the default limit up to the custom limit inclusive, so
     * metric gives "23" to "45", 23 entries.
     */
    String[] data2;
    @BindView(R.id.toggle_auto)
    ToggleButton toggleAuto;
    private ModeTipDialog modeTipDialog;
    @BindView(R.id.rl_max_speed)
    RelativeLayout speedLayout;
    @BindView(R.id.tv_mode)
    TextView tvMode;
    private Realm mRealm;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vehicle_model;
    }

    @Override
    public void initView() {
        topbar.setTitle("").setTextColor(ContextCompat.getColor(this, R.color.app_color_white));
        topbar.setBackgroundColor(ContextCompat.getColor(this, R.color.app_color_transparent));
        topbar.updateBottomDivider(0, 0, 0, R.color.color_transparency);
        topbar.addLeftImageButton(R.mipmap.back, R.mipmap.back).setOnClickListener(v -> finish());
        modeTipDialog = new ModeTipDialog(VehicleModelActivity.this);
        customY10Pre = EasySP.init(VehicleModelActivity.this).getInt("customY10Pre", 16);
        Intent intent = getIntent();
        result = intent.getStringExtra("result");
        // Starts from the model code at MainActivity.curPosition in the shared result list when
        // the check passes, otherwise 0.
        if (MainRealmResultUtils.isUseful()) {
            modelCar = MainActivity.beanRealmResults.get(MainActivity.curPosition).getModelCar();
        } else {
            modelCar = 0;
        }
        mRealm = Realm.getDefaultInstance();
        // This check uses the model code from MainActivity, before the Realm lookup below can
        // replace it.
        if (modelCar == 110) {
            speedLayout.setVisibility(View.GONE);
            tvMode.setText(getString(R.string.enable_high_speed_mode));
        }
        RealmResults<AddDeviceBean> realmResults = mRealm.where(AddDeviceBean.class).findAllAsync();
        // load() blocks until the async query finishes, so isLoaded() is true here and the loop
        // sees the current records.
        realmResults.load();
        if (realmResults.isLoaded()) {
            for (int k = 0; k < realmResults.size(); k++) {
                AddDeviceBean realmResult = realmResults.get(k);
                // A null entry throws here; if several records share the MAC, the last one's model
                // code wins.
                if (Objects.requireNonNull(realmResult).getAddressMac().equals(result)) {
                    modelCar = realmResult.getModelCar();
                    Log.e("TAG", "initView: >>>>1111>>>>>>>>>" + modelCar + ">>>>>" + result);
                }
            }
        }
        vehiclePowerMode = EasySP.init(VehicleModelActivity.this).getInt("vehiclePowerMode");
        // A missing extra gives 0, which the branches below treat as out of range and replace with
        // customY10Pre.
        maxSpeed = intent.getIntExtra("maxSpeed", 0);

        currentName = intent.getStringExtra("currentName");
        unitSwitch = intent.getIntExtra("unitSwitch", 0);
        tvDeviceName.setText(currentName);
        Log.e("TAG", "initView: >>>>>>>>>>>>>>" + unitSwitch + ">>>maxSpeed==" + maxSpeed);
        //0是公制，1是英制
        if (unitSwitch == 0) {
            maxSpeed = (int) Math.floor(maxSpeed);
            unit = "km/h";
        } else {
            // Imperial scales and floors every limit, e.g. maxSpeed 40 becomes 25.
            maxSpeed = (int) Math.floor(maxSpeed * 0.63);
            defaultY6 = (int) Math.floor(defaultY6 * 0.63);
            customY6 = (int) Math.floor(customY6 * 0.63);
            defaultY10 = (int) Math.floor(defaultY10 * 0.63);
            customY10 = (int) Math.floor(customY10 * 0.63);
            customY10Pre = (int) Math.floor(customY10Pre * 0.63);
            unit = "mph";
        }
        Log.e("TAG", "initView: >>>>>>>>>>>>>>>>>maxSpeed==" + maxSpeed);
        // Model codes 60 to 99 are shown as Y-6; unlike the other branches this one neither clamps
        // customY10Pre nor sets the displayed speed.
        if (modelCar >= 60 && modelCar <= 99) {//y-6
            tvType.setText("Y-6");
            data1 = new String[defaultY6];
            for (int i = 0; i < defaultY6; i++) {
                data1[i] = (i + 1) + "";
            }
            data2 = new String[customY6 - defaultY6 + 1];
            for (int i = 0; i < customY6 - defaultY6 + 1; i++) {
                data2[i] = (defaultY6 + i) + "";
            }
        } else if (modelCar >= 1 && modelCar <= 59) {//y-10
            data1 = new String[defaultY10];
            for (int i = 0; i < defaultY10; i++) {
                data1[i] = (i + 1) + "";
            }
            data2 = new String[customY10 - defaultY10 + 1];
            for (int i = 0; i < customY10 - defaultY10 + 1; i++) {
                data2[i] = (defaultY10 + i) + "";
            }
            // Raises customY10Pre to at least the first option of the active list: "1" for modes
            // at or below 1, otherwise the default limit, so a stored 16 becomes 23 in metric mode
            // 2.
            if (customY10Pre < Integer.parseInt(vehiclePowerMode <= 1 ? data1[0] : data2[0])) {
                customY10Pre = Integer.parseInt(vehiclePowerMode <= 1 ? data1[0] : data2[0]);
            }
            tvType.setText("Y-10");
            if (vehiclePowerMode <= 1) {
                // A speed above the active list's top or not positive falls back to customY10Pre,
                // e.g. metric mode 1 with maxSpeed 30 shows and keeps customY10Pre.
                if (maxSpeed <= defaultY10 && maxSpeed > 0) {
                    tvSelectMaxSpeed.setText(maxSpeed + unit);
                } else {
                    tvSelectMaxSpeed.setText(customY10Pre + unit);
                    maxSpeed = customY10Pre;
                }
            } else {
                if (maxSpeed <= customY10 && maxSpeed > 0) {
                    tvSelectMaxSpeed.setText(maxSpeed + unit);
                } else {
                    tvSelectMaxSpeed.setText(customY10Pre + unit);
                    maxSpeed = customY10Pre;
                }

            }
        } else if (modelCar == 110) {
            // Model 110 builds the same lists and picks the speed the same way as the Y-10 range,
            // labelled CF110.
            data1 = new String[defaultY10];
            for (int i = 0; i < defaultY10; i++) {
                data1[i] = (i + 1) + "";
            }
            data2 = new String[customY10 - defaultY10 + 1];
            for (int i = 0; i < customY10 - defaultY10 + 1; i++) {
                data2[i] = (defaultY10 + i) + "";
            }
            if (customY10Pre < Integer.parseInt(vehiclePowerMode <= 1 ? data1[0] : data2[0])) {
                customY10Pre = Integer.parseInt(vehiclePowerMode <= 1 ? data1[0] : data2[0]);
            }
            tvType.setText("CF110");
            if (vehiclePowerMode <= 1) {
                if (maxSpeed <= defaultY10 && maxSpeed > 0) {
                    tvSelectMaxSpeed.setText(maxSpeed + unit);
                } else {
                    tvSelectMaxSpeed.setText(customY10Pre + unit);
                    maxSpeed = customY10Pre;
                }
            } else {
                if (maxSpeed <= customY10 && maxSpeed > 0) {
                    tvSelectMaxSpeed.setText(maxSpeed + unit);
                } else {
                    tvSelectMaxSpeed.setText(customY10Pre + unit);
                    maxSpeed = customY10Pre;
                }

            }
        } else {
            // Any other model code, including 0, uses the Y-10 limits with the type shown as
            // "---".
            tvType.setText("---");
            data1 = new String[defaultY10];
            for (int i = 0; i < defaultY10; i++) {
                data1[i] = (i + 1) + "";
            }
            data2 = new String[customY10 - defaultY10 + 1];
            for (int i = 0; i < customY10 - defaultY10 + 1; i++) {
                data2[i] = (defaultY10 + i) + "";
            }
            if (customY10Pre < Integer.parseInt(vehiclePowerMode <= 1 ? data1[0] : data2[0])) {
                customY10Pre = Integer.parseInt(vehiclePowerMode <= 1 ? data1[0] : data2[0]);
            }
            if (vehiclePowerMode <= 1) {
                if (maxSpeed <= defaultY10 && maxSpeed > 0) {
                    tvSelectMaxSpeed.setText(maxSpeed + unit);
                } else {
                    tvSelectMaxSpeed.setText(customY10Pre + unit);
                    maxSpeed = customY10Pre;
                }
            } else {

                if (maxSpeed <= customY10 && maxSpeed > 0) {
                    tvSelectMaxSpeed.setText(maxSpeed + unit);
                } else {
                    tvSelectMaxSpeed.setText(customY10Pre + unit);
                    maxSpeed = customY10Pre;
                }
            }
        }

        // Only mode 1 shows the toggle off; 0, 2 and 3 show it on.
        if (vehiclePowerMode == 1) {
            toggleAuto.setToggleOff();
        } else {
            toggleAuto.setToggleOn();
        }

        toggleAuto.setOnCheckListener(new ToggleButton.Onclick() {
            @Override
            public void onCheckListener() {
                // Leaving mode 1 needs confirmation in modeTipDialog; refusing puts the toggle
                // back off and keeps the mode.
                if (vehiclePowerMode == 1) {
                    modeTipDialog.setDialog(getString(R.string.mode_tip), getString(R.string.tip_speed_mode));
                    modeTipDialog.setOnConfirmClickListener(new OnModeClickListener() {
                        @Override
                        public void onConfirmClick() {
                            doToggle();
                            toggleAuto.setToggleOn();
                            modeTipDialog.dismiss();
                        }

                        @Override
                        public void onRefuseClick() {
                            modeTipDialog.dismiss();
                            toggleAuto.setToggleOff();
                        }
                    });
                    modeTipDialog.show();
                } else {
                    // From any other mode, doToggle sets mode 1 without asking and the toggle goes
                    // off.
                    doToggle();
                    modeTipDialog.dismiss();
                    toggleAuto.setToggleOff();
                }
            }
        });
    }

    private void doToggle() {
        // Any value other than 1 becomes 1, so 0, 2 or 3 all switch to mode 1.
        vehiclePowerMode = vehiclePowerMode == 1 ? 2 : 1;
        // Resets the fallback speed for the new mode: 16 metric or 10 imperial for mode 1,
        // otherwise the first data2 entry (23 metric, 14 imperial); the shown and chosen speed
        // follow it.
        customY10Pre = Integer.parseInt(vehiclePowerMode <= 1 ? unitSwitch == 0 ? "16" : ((int) Math.floor(10.08)) + "" : data2[0]);
        tvSelectMaxSpeed.setText(customY10Pre + unit);
        maxSpeed = customY10Pre;
    }


    @OnClick({R.id.tv_select_max_speed, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_max_speed:
                dialog = new NoticeModeDialog(VehicleModelActivity.this);
                String preText = tvSelectMaxSpeed.getText().toString();
                // The picker's start position defaults to customY10Pre, then becomes the index of
                // the option matching the shown text before the unit, e.g. "20km/h" with data1
                // gives 19.
                int pos = customY10Pre;
                if (!TextUtils.isEmpty(preText) && preText.contains(unit)) {
                    String sub = preText.substring(0, preText.indexOf(unit));
                    for (int i = 0; i < (vehiclePowerMode <= 1 ? data1.length : data2.length); i++) {
                        if ((vehiclePowerMode <= 1 ? data1[i] : data2[i]).equals(sub)) {
                            pos = i;
                        }
                    }
                }
                dialog.setDialog(unit, vehiclePowerMode <= 1 ? data1 : data2, pos);
                dialog.setOnConfirmClickListener(new OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {
                        int value = dialog.getValue();
                        // The picker value is read as 1-based: value 1 selects the list's first
                        // entry.
                        String info = vehiclePowerMode <= 1 ? data1[value - 1] : data2[value - 1];
                        tvSelectMaxSpeed.setText(info + unit);
                        // If parsing fails, maxSpeed keeps its old value while the label already
                        // shows the new text.
                        try {
                            maxSpeed = Integer.parseInt(info);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dialog.dismiss();
                    }
                });
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                break;
            case R.id.btn_sure:
                Log.e("TAG", "onViewClicked: >>>>>>>>>>>>>>>" + vehiclePowerMode);
                // Modes outside 1 to 3, such as 0 read from preferences before the toggle is used,
                // block saving with a toast.
                if (vehiclePowerMode != 1 && vehiclePowerMode != 2 && vehiclePowerMode != 3) {
                    ToastUtils.showShort(R.string.Please_select_vehicle_mode);
                    return;
                }
                if (modelCar == 110) {
                    EasySP.init(VehicleModelActivity.this).putInt("vehiclePowerMode", vehiclePowerMode);
                    // Model 110 stores a fixed fallback, 24 for mode 1 and 45 otherwise, instead
                    // of the chosen speed.
                    EasySP.init(VehicleModelActivity.this).putInt("customY10Pre", vehiclePowerMode == 1 ? 24 : 45);
                } else {
                    EasySP.init(VehicleModelActivity.this).putInt("vehiclePowerMode", vehiclePowerMode);
                    // Imperial speeds are converted back before storing: 14 gives floor(15) / 0.63
                    // = 23.8, stored as 23, which initView later scales back to 14.
                    EasySP.init(VehicleModelActivity.this).putInt("customY10Pre", unitSwitch == 0 ? maxSpeed : (int) (Math.floor(maxSpeed + 1) / 0.63));
                }
                Intent intent = new Intent();
                intent.putExtra("vehiclePowerMode", vehiclePowerMode);
                intent.putExtra("maxSpeed", maxSpeed);
                // Returns mode and speed to the caller under result code 99; the speed stays in
                // the display unit.
                setResult(99, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm instance opened in initView.
        mRealm.close();
    }
}
