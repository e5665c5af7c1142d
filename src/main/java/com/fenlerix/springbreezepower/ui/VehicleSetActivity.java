/*
 * Shows and edits the settings of the vehicle selected in MainActivity: its name, low-battery
 * level, electronic fence on/off with its distance, and riding and stop times. Changes are saved
 * to the Realm AddDeviceBean at MainActivity.curPosition and sent to the device in one of two
 * ways. Model 110 (CF110) devices get framed commands written straight to MainActivity's GATT
 * characteristic, and their notifications go through mHandler into CFBleMsg and then MyBleMsgCb.
 * Other models use an EasyBLE connection and protobuf messages framed by ByteUtil, with replies
 * handled in onCharacteristicChanged and a 4-second timeout. The CF110 settings block is shared
 * state held by MainActivity, so every CF110 write first changes one field and then sends the
 * whole block.
 */
package com.fenlerix.springbreezepower.ui;

import android.bluetooth.BluetoothGattCharacteristic;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.wandersnail.ble.Connection;
import cn.wandersnail.ble.ConnectionState;
import cn.wandersnail.ble.Device;
import cn.wandersnail.ble.EasyBLE;
import cn.wandersnail.ble.RequestBuilderFactory;
import cn.wandersnail.ble.WriteCharacteristicBuilder;
import cn.wandersnail.ble.WriteOptions;
import cn.wandersnail.commons.util.ToastUtils;

import com.google.protobuf.InvalidProtocolBufferException;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigInput;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.InputParams;
import com.mylhyl.circledialog.params.TitleParams;
import com.mylhyl.circledialog.view.listener.OnCreateTextListener;
import com.mylhyl.circledialog.view.listener.OnCreateTitleListener;
import com.mylhyl.circledialog.view.listener.OnInputClickListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.fenlerix.springbreezepower.MainActivity;
import com.fenlerix.springbreezepower.R;
import com.fenlerix.springbreezepower.base.BaseActivity;
import com.fenlerix.springbreezepower.bean.AddDeviceBean;
import com.fenlerix.springbreezepower.config.BleSppGattAttributes;
import com.fenlerix.springbreezepower.config.EasySP;
import com.fenlerix.springbreezepower.proto.BluetoothOuterClass;
import com.fenlerix.springbreezepower.ui.addDevice.Cf110Utils;
import com.fenlerix.springbreezepower.ui.addDevice.cf110.BleCmdResult;
import com.fenlerix.springbreezepower.ui.addDevice.cf110.CFBleMsg;
import com.fenlerix.springbreezepower.ui.addDevice.cf110.CarSettingInfo;
import com.fenlerix.springbreezepower.ui.addDevice.cf110.DeviceInfo;
import com.fenlerix.springbreezepower.util.HexUtil;
import com.fenlerix.springbreezepower.util.MainRealmResultUtils;
import com.fenlerix.springbreezepower.view.ByteUtil;
import com.fenlerix.springbreezepower.view.CompoundIconTextView;
import com.fenlerix.springbreezepower.view.NoticeDialog;
import com.fenlerix.springbreezepower.view.OnConfirmClickListener;
import com.fenlerix.springbreezepower.view.ToggleButton;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 * Screen state is kept in the fields below, and switch_set mirrors whether the fence is on; views
 * are bound through ButterKnife before initView runs.
 */
public class VehicleSetActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.tv_deviceName)
    CompoundIconTextView tvDeviceName;
    @BindView(R.id.relative_electric_quantity)
    RelativeLayout relativeElectricQuantity;
    @BindView(R.id.tv_electric_quantity)
    CompoundIconTextView tvElectricQuantity;
    @BindView(R.id.relative_safe_distance)
    RelativeLayout relativeSafeDistance;
    @BindView(R.id.tv_safe_distance)
    CompoundIconTextView tvSafeDistance;

    @BindView(R.id.toggle_auto)
    ToggleButton toggleAuto;
    @BindView(R.id.tv_riding_time)
    CompoundIconTextView tvRidingTime;
    @BindView(R.id.rl_over_range)
    RelativeLayout rlOverRange;
    @BindView(R.id.tv_stop_time)
    CompoundIconTextView tvStopTime;
    @BindView(R.id.rl_stop_time)
    RelativeLayout rlStopTime;

    /**
     * Loading dialog shown while a fence change is pending; it is hidden by the CF110 position
     * reply, by the 0x92 reply or by the timeout.
     */
    private QMUITipDialog tipDialog;
    /**
     * Non-null only while a non-CF110 fence reply is awaited; the reply handler, timerSendData and
     * onDestroy cancel it.
     */
    private Timer sendTimer;

    /**
     * True while the fence is on: it starts from the stored elecFence, and device replies and the
     * CF110 toggle path update it.
     */
    private boolean switch_set = false;
    /**
     * MAC address of the selected vehicle; when it is empty, the CF110 startup requests are
     * skipped and the non-CF110 toggle only shows "not connected". The locals named result in
     * onCharacteristicChanged and MyBleMsgCb shadow it.
     */
    private String result;
    /**
     * Set by the lookup loop in initView; the rename dialog writes the new name into this bean.
     */
    private AddDeviceBean addDeviceBean;
    private NoticeDialog dialog;
    private Realm mRealm;
    /**
     * Model code of the selected vehicle; 110 selects the CF110 path everywhere in this class, and
     * any other value uses the EasyBLE path.
     */
    private int modelCar = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vehicle_set;
    }

    /**
     * Number of CF110 fence-enable taps still waiting for a position; a position reply turns the
     * fence on only while this is above zero.
     */
    private int fenceOpenCount = 0;
    @Override
    public void initView() {
        // Clears the title and makes the top bar transparent with no divider, so the layout's own
        // title view shows through.
        topbar.setTitle("").setTextColor(ContextCompat.getColor(this, R.color.app_color_white));
        topbar.setBackgroundColor(ContextCompat.getColor(this, R.color.app_color_transparent));
        topbar.updateBottomDivider(0, 0, 0, R.color.color_transparency);
        topbar.addLeftImageButton(R.mipmap.back, R.mipmap.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // isUseful guards the shared MainActivity.beanRealmResults list before it is indexed by
        // curPosition.
        if (MainRealmResultUtils.isUseful()) {
            result = MainActivity.beanRealmResults.get(MainActivity.curPosition).getAddressMac();
            modelCar = MainActivity.beanRealmResults.get(MainActivity.curPosition).getModelCar();
            switch_set = MainActivity.beanRealmResults.get(MainActivity.curPosition).getElecFence() == 1;
        }

        // This activity owns the Realm instance and closes it in onDestroy.
        mRealm = Realm.getDefaultInstance();

        // Both branches hide the over-range and stop-time rows; they differ only in that CF110
        // also hides the low-battery row.
        if(modelCar == 110) {
            relativeElectricQuantity.setVisibility(View.GONE);
            rlOverRange.setVisibility(View.GONE);
            rlStopTime.setVisibility(View.GONE);
        }else {
            relativeElectricQuantity.setVisibility(View.VISIBLE);
            rlOverRange.setVisibility(View.GONE);
            rlStopTime.setVisibility(View.GONE);
        }
        // CF110: request the setting info (11) first, then the device info (10)
        if(modelCar == 110 && !TextUtils.isEmpty(result)) {
            // Each delayed task reads getCmdCharChar() again when it runs, so this null check only
            // decides whether the request is scheduled. The 800 ms and 1600 ms delays keep the two
            // writes apart on the same characteristic.
            if(MainActivity.getCmdCharChar() != null) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        writeBleCharData(MainActivity.getCmdCharChar(), getSendCmdDatas(CFBleMsg.CMD_Setting_Info, null));
                    }
                }, 800);
            }
            if(MainActivity.getCmdCharChar() != null) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        writeBleCharData(MainActivity.getCmdCharChar(), getSendCmdDatas(CFBleMsg.CMD_LBS_Info, null));
                    }
                }, 1600);
            }
        }


        // Shows the stored fence state at once; the CF110 setting reply can overwrite it a moment
        // later.
        if (switch_set) {
            toggleAuto.setToggleOn();
            relativeSafeDistance.setVisibility(View.VISIBLE);
        } else {
            toggleAuto.setToggleOff();
            relativeSafeDistance.setVisibility(View.GONE);
        }
        // Built once and reused by every fence change on this screen.
        tipDialog = new QMUITipDialog.Builder(VehicleSetActivity.this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.setting))
                .create();


        // findAllAsync is followed by load() to force a synchronous load; if it is still not
        // loaded, the labels keep their layout defaults.
        final RealmResults<AddDeviceBean> addDeviceBeanRealmResults = mRealm.where(AddDeviceBean.class).findAllAsync();
        addDeviceBeanRealmResults.load();
        if (!addDeviceBeanRealmResults.isLoaded())
            return;
        for (int i = 0; i < addDeviceBeanRealmResults.size(); i++) {
            addDeviceBean = addDeviceBeanRealmResults.get(i);
            String addressMac = addDeviceBean.getAddressMac();
            int electricity = addDeviceBean.getLowBattery();
            String deviceName = addDeviceBean.getDeviceName();
            int safeDistance = addDeviceBean.getSafeDistance();
            int time = addDeviceBean.getTemporaryDrivingTime();
            int stopTime = addDeviceBean.getStopTime();
            // The first bean whose MAC matches the selected vehicle fills the labels, and the
            // method ends there.
            if (addressMac.equals(result)) {
                // CF110 beans store the radius in 10 m units, so a stored 15 shows as "150m";
                // other models store metres.
                tvSafeDistance.setText((modelCar == 110 ? safeDistance * 10 : safeDistance) + "m");
                tvElectricQuantity.setText(electricity + "%");
                tvDeviceName.setText(deviceName);
                // Values below the floors display as the floor: a stored riding time of 0 shows
                // "20s", and a stop time of 0 shows "30s".
                tvRidingTime.setText((time < 20 ? 20 : time) + "s");
                tvStopTime.setText((stopTime < 30 ? 30 : stopTime) + "s");
                return;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending timeout from posting its failure toast after the screen is
        // gone.
        if (sendTimer != null) {
            sendTimer.cancel();
        }
        mRealm.close();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is set again on every resume, which replaces the previous one.
        toggleAuto.setOnCheckListener(new ToggleButton.Onclick() {
            @Override
            public void onCheckListener() {
                if(modelCar == 110) {
                    // For CF110 the tap is ignored without feedback unless the characteristic, the
                    // GATT and a settings block from the device are all present.
                    if (MainActivity.getCmdCharChar() == null || MainActivity.getBluetoothGatt() == null || MainActivity.getSettingInfo() == null)
                        return;
                    // Resetting drops any enable request left over from an earlier tap, so a late
                    // position reply can't switch the fence on.
                    fenceOpenCount = 0;
                    if (switch_set) {
                        // turn the fence off
                        MainActivity.getSettingInfo().radius = 0;
                        // A radius of 0 is what the setting-info handler reads as "fence off", so
                        // this state survives the next read from the device.
                        MainActivity.getSettingInfo().lat = 0;
                        MainActivity.getSettingInfo().lng = 0;

                        toggleAuto.setToggleOff();
                        relativeSafeDistance.setVisibility(View.GONE);
                        switch_set = false;

                        // The whole settings block is written, so runT and stopT are sent again
                        // with their current shared values.
                        writeBleCharData(MainActivity.getCmdCharChar(), getSendCmdDatas(CFBleMsg.CMD_Write_Setting, MainActivity.getSettingInfo().toBytes()));

                        if(MainRealmResultUtils.isUseful()) {
                            final AddDeviceBean bean = MainActivity.beanRealmResults.get(MainActivity.curPosition);
                            bean.getRealm().beginTransaction();
                            bean.setSafeDistance(0);
                            bean.setElecFence(switch_set ? 1 : 0);
                            bean.getRealm().commitTransaction();
                        }

                        EasySP.init(VehicleSetActivity.this).putLong("cf110FenceLat", 0);
                        EasySP.init(VehicleSetActivity.this).putLong("cf110FenceLon", 0);
                    } else {
                        // turn the fence on: keep the stored radius, defaulting to 10, then ask for the device position
                        final int orignalSafeDistance = (MainActivity.beanRealmResults.get(MainActivity.curPosition).getSafeDistance() == 0 ? 10 : MainActivity.beanRealmResults.get(MainActivity.curPosition).getSafeDistance());
                        // A stored radius of 0 becomes 10 units, which shows as "100m"; the toggle
                        // itself is switched on only when the position reply arrives.
                        MainActivity.getSettingInfo().radius = orignalSafeDistance ;


                        final AddDeviceBean bean = MainActivity.beanRealmResults.get(MainActivity.curPosition);
                        bean.getRealm().beginTransaction();
                        bean.setSafeDistance(orignalSafeDistance);
                        bean.getRealm().commitTransaction();

                        // the radius is stored in units of 10 m
                        tvSafeDistance.setText(orignalSafeDistance * 10 + "m");

                        // Counted before the request so the CMD_LBS_Info handler knows this reply
                        // belongs to an enable tap.
                        fenceOpenCount ++;
                        // Stays visible until the position reply comes in; that handler hides it
                        // whether or not a position was found.
                        tipDialog.show();
                        if(MainActivity.getCmdCharChar() != null) {
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    writeBleCharData(MainActivity.getCmdCharChar(), getSendCmdDatas(CFBleMsg.CMD_LBS_Info, null));
                                }
                            }, 800);
                        }
                    }
                }else {
                    // The non-CF110 path needs an EasyBLE connection whose services are
                    // discovered; anything else falls through to the "not connected" toast.
                    if(!TextUtils.isEmpty(result)) {
                        Connection connection = EasyBLE.getInstance().getConnection(result);
                        if (connection != null && connection.getConnectionState() == ConnectionState.SERVICE_DISCOVERED) {
                            // Sends type 2 while the fence is on and type 1 while it is off;
                            // switch_set is flipped only when the device answers with result 0.
                            BluetoothOuterClass.Bluetooth fenceToggle = switch_set ? BluetoothOuterClass.Bluetooth.newBuilder().setType(2).build() : BluetoothOuterClass.Bluetooth.newBuilder().setType(1).build();
                            // ByteUtil wraps the protobuf bytes in a frame with command byte 0x12,
                            // and the reply is matched as 0x92 in onCharacteristicChanged.
                            byte[] bytes = ByteUtil.sendData((byte) 0x12, fenceToggle.toByteArray());
                            HexUtil.formatHexString(bytes);
                            sendData(bytes, connection);
                            // Starts the 4-second failure timeout, which a 0x92 reply cancels.
                            timerSendData();
                            if (tipDialog != null && !tipDialog.isShowing()) {
                                tipDialog.show();
                            }
                            // Returning here skips the toast below, which is reached only when the
                            // connection check fails.
                            return;
                        }
                    }
                    ToastUtils.showShort(R.string.device_not_connected);
                }
            }
        });
    }


    @OnClick({R.id.relative, R.id.relative_electric_quantity, R.id.relative_safe_distance,
            R.id.rl_over_range,R.id.rl_stop_time})
    public void onViewClicked(View view) {
        // Each case opens a dialog for one settings row and saves the value picked when it is
        // confirmed.
        switch (view.getId()) {
            case R.id.relative:
                // Rename dialog; the name is saved to Realm only and is not sent to the device.
                new CircleDialog.Builder()
                        .configTitle(new ConfigTitle() {
                            @Override
                            public void onConfig(TitleParams params) {
                                params.isShowBottomDivider = false;
                            }
                        })
                        .setTitle(getString(R.string.name_vehicle))
                        .setOnCreateTitleListener(new OnCreateTitleListener() {
                            @Override
                            public void onCreateTitle(ImageView ivIcon, TextView tvTitle, TextView tvSubTitle) {
                                tvTitle.setTextSize(22);
                            }
                        })
                        .setCanceledOnTouchOutside(false)
                        .setNegative(getString(R.string.cancle), null)
                        .configNegative(new ConfigButton() {
                            @Override
                            public void onConfig(ButtonParams params) {
                                params.textColor = 0xffee381e;
                            }
                        })
                        .setWidth(0.8f)
                        .setInputHint(getString(R.string.input_device_name))
                        .setInputShowKeyboard(true)
                        .configInput(new ConfigInput() {
                            @Override
                            public void onConfig(InputParams params) {
                                params.inputHeight = 64;
                                params.padding = new int[]{10, 10, 10, 10};
                                params.showSoftKeyboard = true;
                                params.margins = new int[]{20, 10, 10, 20};
                                params.inputBackgroundResourceId = R.drawable.edit_shape;
                            }
                        })
                        .setInputCounter(24)
                        .setOnCreateTextListener(new OnCreateTextListener() {
                            @Override
                            public void onCreateText(TextView v) {
                                v.setPadding(0, 60, 0, 60);
                            }
                        })
                        .setTextColor(getResources().getColor(R.color.qmui_config_color_75_pure_black))
                        .setPositiveInput(getString(R.string.sure), new OnInputClickListener() {
                            @Override
                            public boolean onClick(String text, View v) {
                                // Empty input shows a toast and returns false, and nothing is
                                // saved.
                                if (TextUtils.isEmpty(text)) {
                                    ToastUtils.showShort(R.string.input_content);
                                    return false;
                                }
                                // Without a matched bean, only the label changes.
                                if (addDeviceBean != null) {
                                    final Realm realm = addDeviceBean.getRealm();
                                    realm.beginTransaction();
                                    addDeviceBean.setDeviceName(TextUtils.isEmpty(text) ? getString(R.string.my_vehicle) : text);
                                    realm.commitTransaction();
                                }
                                tvDeviceName.setText(text);
                                return true;
                            }
                        })
                        .configPositive(new ConfigButton() {
                            @Override
                            public void onConfig(ButtonParams params) {
                                params.textColor = Color.BLACK;
                            }
                        })
                        .show(getSupportFragmentManager());
                break;
            case R.id.relative_electric_quantity:
                dialog = new NoticeDialog(this);
                // 41 options, "10" to "50", so index i holds the value i + 10.
                final String[] data2 = new String[41];
                for (int i = 0; i <= 40; i++) {
                    data2[i] = "" + (i + 10);
                }
                String showElectric = tvElectricQuantity.getText().toString();
                int index = 0;
                String count = "";
                // Preselects the current value: a label of "25%" gives "25", which is index 15; a
                // label that matches no option leaves index 0 ("10").
                if (!TextUtils.isEmpty(showElectric) && showElectric.contains("%")) {
                    count = showElectric.substring(0, showElectric.indexOf("%"));
                    for (int i = 0; i < data2.length; i++) {
                        if (data2[i].equals(count)) {
                            index = i;
                        }
                    }
                }
                dialog.setDialog(getString(R.string.Low_power_setting), "%", data2, index);
                dialog.setOnConfirmClickListener(new OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {
                        int currentValue = dialog.getValue();
                        // The code treats getValue() as one-based, so a value of 16 reads
                        // data2[15] = "25".
                        String c = data2[currentValue - 1];
                        tvElectricQuantity.setText(c + "%");
                        // Low battery is stored locally only; no BLE write is made for it.
                        saveLowBattery(c);
                        dialog.dismiss();
                    }
                });
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                break;
            case R.id.relative_safe_distance:
                dialog = new NoticeDialog(this);
                String str = tvSafeDistance.getText().toString();
                String[] strArr = null;
                // Options in metres: 100/200/300 for other models, and 50 to 500 in steps of 50
                // for CF110.
                if(modelCar!=110){
                    strArr = new String[]{"100","200","300"};
                }else{
                    strArr = new String[]{"50","100","150","200","250","300","350","400","450","500"};
                }
                final String[] data = strArr;
                int selectIndex = 0;
                // For CF110 a label of "150m" gives "150", which is index 2; a distance not in the
                // list preselects the first option.
                if (!TextUtils.isEmpty(str) && str.contains("m")) {
                    str = str.substring(0, str.indexOf("m"));
                    for (int i = 0; i < data.length; i++) {
                        if (data[i].equals(str)) {
                            selectIndex = i;
                        }
                    }
                }

                dialog.setDialog(getString(R.string.Safe_distance_setting), "m", data, selectIndex);
                dialog.setOnConfirmClickListener(new OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {
                        int currentValue = dialog.getValue();
                        // As above, the dialog value is one-based; save() turns the text into the
                        // stored and sent units.
                        String c = data[currentValue - 1];
                        tvSafeDistance.setText(c + "m");
                        save(c);
                        dialog.dismiss();
                    }
                });
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                break;
            case R.id.rl_over_range:
                dialog = new NoticeDialog(this);
                final String[] time = new String[4];
                for (int i = 0; i <=3; i++) {
                    // Builds "0", "10", "20", "30" (the 00 is just 0); since the label never shows
                    // below 20, "20s" preselects index 2.
                    time[i] = "" + (i*10 + 00);
                }
                String dvTime = tvRidingTime.getText().toString();
                int minutesIndex = 0;
                if (!TextUtils.isEmpty(dvTime) && dvTime.contains("s")) {
                    dvTime = dvTime.substring(0, dvTime.indexOf("s"));
                    for (int i = 0; i < time.length; i++) {
                        if (time[i].equals(dvTime)) {
                            minutesIndex = i;
                        }
                    }
                }

                dialog.setDialog(getString(R.string.riding_time_setting), "s", time, minutesIndex);
                dialog.setOnConfirmClickListener(new OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {
                        int currentValue = dialog.getValue();
                        String c = time[currentValue - 1];
                        tvRidingTime.setText(c + "s");
                        if (MainRealmResultUtils.isUseful()) {
                            final AddDeviceBean bean = MainActivity.beanRealmResults.get(MainActivity.curPosition);
                            bean.getRealm().beginTransaction();
                            // Parsing can't fail here, because every option is a numeric string
                            // built above.
                            bean.setTemporaryDrivingTime(Integer.parseInt(c));
                            bean.getRealm().commitTransaction();
                        }
                        // The device write also needs a settings block read from the device;
                        // without one, only the Realm value changes.
                        if(MainActivity.getCmdCharChar() != null && MainActivity.getBluetoothGatt() != null && MainActivity.getSettingInfo() != null ) {
                            // runT is changed in the shared block, and the whole block is resent.
                            MainActivity.getSettingInfo().runT = Integer.parseInt(c);
                            writeBleCharData(MainActivity.getCmdCharChar(), getSendCmdDatas(CFBleMsg.CMD_Write_Setting, MainActivity.getSettingInfo().toBytes()));
                        }
                        dialog.dismiss();
                    }
                });
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                break;
            case R.id.rl_stop_time:
                dialog = new NoticeDialog(this);
                // Only two options; a label of "60s" preselects index 1 and any other value index
                // 0.
                final String[] stopTime = new String[]{"30","60"};
                String dvStopTime = tvStopTime.getText().toString();
                int minutesIndex2 = 0;
                if (!TextUtils.isEmpty(dvStopTime) && dvStopTime.contains("s")) {
                    dvStopTime = dvStopTime.substring(0, dvStopTime.indexOf("s"));
                    for (int i = 0; i < stopTime.length; i++) {
                        if (stopTime[i].equals(dvStopTime)) {
                            minutesIndex2 = i;
                        }
                    }
                }

                dialog.setDialog(getString(R.string.riding_time_setting), "s", stopTime, minutesIndex2);
                dialog.setOnConfirmClickListener(new OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {
                        int currentValue = dialog.getValue();
                        String c = stopTime[currentValue - 1];
                        tvStopTime.setText(c + "s");
                        if (MainRealmResultUtils.isUseful()) {
                            final AddDeviceBean bean = MainActivity.beanRealmResults.get(MainActivity.curPosition);
                            bean.getRealm().beginTransaction();
                            bean.setStopTime(Integer.parseInt(c));
                            bean.getRealm().commitTransaction();
                        }
                        if(MainActivity.getCmdCharChar() != null && MainActivity.getBluetoothGatt() != null && MainActivity.getSettingInfo() != null ) {
                            // stopT is changed in the shared block, and the whole block is resent,
                            // as for the riding time.
                            MainActivity.getSettingInfo().stopT = Integer.parseInt(c);
                            writeBleCharData(MainActivity.getCmdCharChar(), getSendCmdDatas(CFBleMsg.CMD_Write_Setting, MainActivity.getSettingInfo().toBytes()));
                        }
                        dialog.dismiss();
                    }
                });
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                break;
        }
    }

    private void saveLowBattery(String c) {
        // A failed parse keeps 100; the success toast shows only when the bean was written.
        int a = 100;
        try {
            a = Integer.parseInt(c);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (MainRealmResultUtils.isUseful()) {
            final AddDeviceBean bean = MainActivity.beanRealmResults.get(MainActivity.curPosition);
            bean.getRealm().beginTransaction();
            bean.setLowBattery(a);
            bean.getRealm().commitTransaction();
            ToastUtils.showShort(R.string.save_success);
        }
    }

    /**
     * Saves the safe distance; CF110 devices also receive it as a radius in units of 10 m.
     * @param c
     */
    private void save(String c) {
        // A failed parse keeps 100, which for CF110 becomes a radius of 10.
        int a = 100;
        try {
            a = Integer.parseInt(c);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(modelCar==110 && MainActivity.getCmdCharChar() != null && MainActivity.getBluetoothGatt() != null && MainActivity.getSettingInfo() != null ){
            // Integer division turns metres into 10 m units: "150" gives 15 and "50" gives 5.
            MainActivity.getSettingInfo().radius = (a / 10);
            writeBleCharData(MainActivity.getCmdCharChar(), getSendCmdDatas(CFBleMsg.CMD_Write_Setting, MainActivity.getSettingInfo().toBytes()));
        }

        // Realm is updated even when the CF110 write above was skipped, so the stored and device
        // values can differ until the next setting read.
        if (MainRealmResultUtils.isUseful()) {
            final AddDeviceBean bean = MainActivity.beanRealmResults.get(MainActivity.curPosition);
            bean.getRealm().beginTransaction();
            bean.setSafeDistance(modelCar==110?(a / 10):a);
            bean.getRealm().commitTransaction();
            ToastUtils.showShort(R.string.save_success);
        }
    }
    /**
     * Writes data to the SPP write characteristic through EasyBLE.
     */
    private synchronized void sendData(byte[] data, Connection connection) {
        // A null connection is ignored; the caller has already checked the connection state.
        if (connection == null) {
            return;
        }
        Log.e("TAG", "sendData: >>>>>>>>>>>>>>>00000");
        Log.d("EasyBLE", "开始写入");
        WriteCharacteristicBuilder builder = new RequestBuilderFactory().getWriteCharacteristicBuilder(UUID.fromString(BleSppGattAttributes.BLE_SPP_Service), UUID.fromString(BleSppGattAttributes.BLE_SPP_Write_Characteristic), data);
        // Write-without-response is used when the SPP write characteristic supports it; otherwise
        // the default acknowledged write is used.
        int writeType = connection.hasProperty(UUID.fromString(BleSppGattAttributes.BLE_SPP_Service), UUID.fromString(BleSppGattAttributes.BLE_SPP_Write_Characteristic), BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) ? BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE : BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT;
        // Packets are MTU minus the 3-byte ATT header, e.g. 20 bytes at the default MTU of 23,
        // with 5 ms between packets and 10 ms between requests.
        builder.setWriteOptions(new WriteOptions.Builder()
                .setPackageSize(connection.getMtu() - 3)
                .setPackageWriteDelayMillis(5)
                .setRequestWriteDelayMillis(10)
                .setWaitWriteResult(true)
                .setWriteType(writeType)
                .build());
        builder.build().execute(connection);
    }

    /**
     * Latest CF110 notification, kept for mHandler to parse.
     */
    byte[] mBleRxDatas;
    /**
     * The no-argument Handler uses the looper of the thread that creates the activity, the main
     * thread, so parsing and the callbacks below can update views.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case Cf110Utils.What_Rx_Ble_Datas:
                    // parse the received CF110 data
                    vehicleSetCfBleMsg.parse(mBleRxDatas);
                    // Each new notification cancels the pending message and posts another 20 ms
                    // later, so parse gets whatever mBleRxDatas holds when the message finally
                    // fires.
                    break;
            }
        }
    };

    /**
     * Parser whose results arrive in MyBleMsgCb; the position handler also uses its
     * getSendCmdDatas to frame the fence write.
     */
    public CFBleMsg vehicleSetCfBleMsg = new CFBleMsg(new MyBleMsgCb());

    /**
     * Runs on the main thread through mHandler and dispatches on the command type that CFBleMsg
     * decoded.
     */
    class MyBleMsgCb implements CFBleMsg.CfBleMsgCb {
        @Override
        public void onMsgCb(int type, Object obj) {
            switch (type) {
                case CFBleMsg.CMD_Setting_Info:
                    CarSettingInfo settingInfo = (CarSettingInfo) obj;
                    // The device's settings become the shared block that every later CF110 write
                    // edits and resends.
                    MainActivity.setSettingInfo(settingInfo);
                    AddDeviceBean bean = null;
                    if (MainRealmResultUtils.isUseful()) {
                        bean = MainActivity.beanRealmResults.get(MainActivity.curPosition);
                        bean.getRealm().beginTransaction();
                        // Radius 0 is read as fence off and any other value as on; the radius is
                        // kept in 10 m units.
                        bean.setElecFence(settingInfo.radius == 0 ? 0 : 1);
                        bean.setSafeDistance(settingInfo.radius);
                        bean.setTemporaryDrivingTime(settingInfo.runT);
                        bean.setStopTime(settingInfo.stopT);
                        bean.getRealm().commitTransaction();
                        // switch_set, and the views below, change only when a bean was available
                        // to store the values.
                        switch_set = settingInfo.radius <= 0 ? false : true;
                    }

                    Log.e("vehicle","CMD_Setting_Info: "+settingInfo.toString());
                    Log.e("vehicle","CMD_Setting_Info: "+ bean);

                    if(bean != null){
                        if (switch_set) {
                            toggleAuto.setToggleOn();
                            relativeSafeDistance.setVisibility(View.VISIBLE);
                        } else {
                            toggleAuto.setToggleOff();
                            relativeSafeDistance.setVisibility(View.GONE);
                        }

                        int electricity = bean.getLowBattery();
                        String deviceName = bean.getDeviceName();
                        int safeDistance = bean.getSafeDistance();
                        int time = bean.getTemporaryDrivingTime();
                        int stopTime = bean.getStopTime();
                        // Labels come from the bean just written: radius 15 shows "150m", and a
                        // runT of 10 shows the 20 s floor.
                        tvSafeDistance.setText(safeDistance*10 + "m");
                        tvElectricQuantity.setText(electricity + "%");
                        tvDeviceName.setText(deviceName);
                        tvRidingTime.setText((time < 20 ? 20 : time) + "s");
                        tvStopTime.setText((stopTime < 30 ? 30 : stopTime) + "s");
                    }
                    break;
                case CFBleMsg.CMD_LBS_Info:
                    DeviceInfo devInfo = (DeviceInfo) obj;
                    Log.e("vehiticle", "onMsgCb: "+ devInfo.toString());
                    Log.e("vehiticle", "onMsgCb: "+ MainActivity.getSettingInfo().toString());

                    // MainActivity's device info is replaced only when updateId differs from the
                    // one it holds.
                    if (devInfo.updateId != MainActivity.getDeviceInfo().updateId) {
                        MainActivity.setDeviceInfo(devInfo);
                    }

                    // A position counts only when both lat and lng are above zero.
                    if(devInfo.lat > 0 && devInfo.lng > 0) {
                        // Above zero only after an enable tap; the startup request never enables
                        // the fence.
                        if(fenceOpenCount > 0) {
                            // a fence was requested and the device has a position: enable it around that position
                            toggleAuto.setToggleOn();
                            relativeSafeDistance.setVisibility(View.VISIBLE);
                            switch_set = true;

                            if (MainActivity.getSettingInfo() != null) {
                                // The fence is centred on the reported position, and its radius
                                // was set by the toggle handler.
                                MainActivity.getSettingInfo().lat = devInfo.lat;
                                MainActivity.getSettingInfo().lng = devInfo.lng;
                            }

                            if(MainActivity.getCmdCharChar() != null) {
                                // The delayed task reads getSettingInfo() again when it runs, so
                                // the latest block is sent.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        writeBleCharData(MainActivity.getCmdCharChar(),
                                                vehicleSetCfBleMsg.getSendCmdDatas(CFBleMsg.CMD_Write_Setting,
                                                        MainActivity.getSettingInfo().toBytes()));
                                    }
                                }, 800);
                            }

                            if (MainRealmResultUtils.isUseful()) {
                                final AddDeviceBean addbean = MainActivity.beanRealmResults.get(MainActivity.curPosition);
                                addbean.getRealm().beginTransaction();
                                addbean.setElecFence(switch_set ? 1 : 0);
                                addbean.getRealm().commitTransaction();
                            }

                            ToastUtils.showShort(getString(R.string.tip_fence));

                            // One position reply settles one pending enable tap.
                            fenceOpenCount --;
                        }
                        // The last known position is saved as floats under the fence keys, whether
                        // or not a fence was enabled.
                        EasySP.init(VehicleSetActivity.this).putFloat("cf110FenceLat", (float) devInfo.lat);
                        EasySP.init(VehicleSetActivity.this).putFloat("cf110FenceLon", (float) devInfo.lng);
                    }else {
                        // With no position and the fence still off, the radius set by the enable
                        // tap is reset, so later writes keep the fence off.
                        if(!switch_set) {
                            MainActivity.getSettingInfo().radius = 0;
                        }
                        ToastUtils.showShort(getString(R.string.getting_location_please_try_again_later));
                    }


                    // Every position reply hides the loading dialog, including the one requested
                    // at startup.
                    tipDialog.hide();
                    break;
                case CFBleMsg.CMD_Write_Setting:
                    int ack = (Integer) obj;
                    // An ack of 1 means the device accepted the settings; any other value shows
                    // the failure toast.
                    if (ack == 1) {
                        if (MainRealmResultUtils.isUseful()) {
                            MainActivity.beanRealmResults.get(MainActivity.curPosition).getRealm().beginTransaction();
                            MainActivity.beanRealmResults.get(MainActivity.curPosition).getRealm().commitTransaction();
                        }
                        ToastUtils.showShort(getString(R.string.Setup_sucess));
                    } else {
                        ToastUtils.showShort(getString(R.string.Setup_failed));
                    }
                    break;
                case CFBleMsg.CMD_Cmd_Result:
                    BleCmdResult result = (BleCmdResult) obj;
                    break;
            }
        }
    }

    /**
     * Writes data to the given characteristic over the main activity's GATT connection.
     */
    void writeBleCharData(BluetoothGattCharacteristic bleCharChar, byte[] writeData) {
        // Nothing is written unless MainActivity reports a connection; a null GATT also drops the
        // write without feedback.
        if (MainActivity.getIsConnected()) {
            HexUtil.formatHexString(writeData);
            // setValue on the shared characteristic followed by writeCharacteristic sends the
            // bytes with that characteristic's current write type.
            bleCharChar.setValue(writeData);
            if (MainActivity.getBluetoothGatt() != null) {
                MainActivity.getBluetoothGatt().writeCharacteristic(bleCharChar);
            }
        }
    }

    @Override
    public void onCharacteristicChanged(Device device, UUID service, UUID character, byte[] value) {
        // CF110 data is handed to mHandler instead of being parsed here.
        if (modelCar == 110) {
            mHandler.removeMessages(Cf110Utils.What_Rx_Ble_Datas);
            mHandler.sendEmptyMessageDelayed(Cf110Utils.What_Rx_Ble_Datas, 20);
            mBleRxDatas = value;
            return;
        }
        // ByteUtil.receiver returns null for a frame it rejects; otherwise byte 2 is the command
        // type. For example, a 10-byte frame gives a 3-byte payload copied from index 5.
        byte[] result = ByteUtil.receiver(value);
        if (result != null) {
            byte type = result[2];
            // payload sits between the 5-byte header and the 2-byte trailer
            byte[] payload = new byte[result.length - 7];
            System.arraycopy(result, 5, payload, 0, payload.length);
            BluetoothOuterClass.Bluetooth RespondData = null;
            try {
                RespondData = BluetoothOuterClass.Bluetooth.parseFrom(payload);
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
            // An unparsable payload is dropped, and the timeout still runs.
            if (RespondData == null)
                return;
            Log.e("TAG", "onCharacteristicChanged: >>>>>>>>>>>>>>>>>>>>>>>>>特征值变化---------"+type);
            if (type == (byte) 0x92) {
                Log.e("TAG", "特征值变化-----车辆超距提醒设置 答复----" + type);
                // Result 0 confirms the command sent for the old state, so the toggle and
                // switch_set flip; any other result leaves them unchanged.
                if (RespondData.getResult() == 0) {
                    if (switch_set) {
                        toggleAuto.setToggleOff();
                        relativeSafeDistance.setVisibility(View.GONE);
                        switch_set = false;
                    } else {
                        toggleAuto.setToggleOn();
                        relativeSafeDistance.setVisibility(View.VISIBLE);
                        switch_set = true;
                    }
                    if (tipDialog != null && tipDialog.isShowing()) {
                        tipDialog.dismiss();
                    }
                    if (sendTimer != null) {
                        sendTimer.cancel();
                        sendTimer = null;
                    }
                    if (MainRealmResultUtils.isUseful()) {
                        final AddDeviceBean bean = MainActivity.beanRealmResults.get(MainActivity.curPosition);
                        bean.getRealm().beginTransaction();
                        bean.setElecFence(switch_set ? 1 : 0);
                        bean.getRealm().commitTransaction();
                    }
                }
                // Any 0x92 reply ends the wait, so the dialog closes and the timeout is cancelled
                // on both outcomes.
                if (tipDialog != null && tipDialog.isShowing()) {
                    tipDialog.dismiss();
                }
                if (sendTimer != null) {
                    sendTimer.cancel();
                    sendTimer = null;
                }
            }
        }
    }

    /**
     * Reports a failed setting if no answer arrives within 4 seconds.
     */
    private void timerSendData() {
        // Cancelling the previous timer keeps at most one timeout pending when the toggle is
        // tapped again.
        if (sendTimer != null) {
            sendTimer.cancel();
            sendTimer = null;
        }
        // The task keeps its own Timer in a local, so it cancels the right one even after the
        // field has been replaced or cleared.
        final Timer timer = sendTimer = new Timer();
        sendTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The Timer runs on its own thread, so the toast and dialog work are posted to the
                // UI thread. Its one task has run, so its thread ends.
                timer.cancel();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(R.string.Setup_failed);
                        if (tipDialog != null && tipDialog.isShowing()) {
                            tipDialog.dismiss();
                        }
                    }
                });
            }
        }, 4000);
    }

    // frame: 0xAB 0xCD, command, payload length, 0x00, payload, checksum, 0xCF
    public byte[] getSendCmdDatas(int CMD_TYPE, byte[] data){
        // The payload length is stored in the single byte at output[3]. A null payload gives 7
        // bytes: AB CD, command, 00, 00, checksum, CF.
        final int data_len = (data == null)?0:data.length;
        final int total_len = 5 + data_len + 2;
        byte[] output = new byte[total_len];

        output[0] = (byte)0xAB;
        output[1] = (byte)0xCD;
        output[2] = (byte)CMD_TYPE;
        output[3] = (byte)data_len;
        output[4] = (byte)0x00;
        if(data != null)
            System.arraycopy(data,0,output,5,data_len);

        // cfCrc skips the last two bytes, so setting the trailer first does not change the sum.
        output[total_len-1] = (byte)0xCF;
        output[total_len-2] = (byte)cfCrc(output);

        return output;
    }

    // sum of the bytes from the command up to the payload end, truncated to 8 bits
    private int cfCrc(byte[] data){
        // Sums the bytes from index 2 to length-3. Example: command 0x10 with payload F5 20 gives
        // 0x10+0x02+0x00+0xF5+0x20 = 0x127, and the kept byte is 0x27.
        int crc_data = 0;
        for(int i=2; i<data.length-2; i++){
            // Masking with 0xFF counts each signed byte as 0 to 255, so 0xF5 adds 245, not -11.
            crc_data += data[i]&0xFF;
        }
        crc_data &= 0xFF;
        return crc_data;
    }
}
