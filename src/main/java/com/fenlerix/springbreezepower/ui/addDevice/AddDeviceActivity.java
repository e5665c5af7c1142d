/*
 * Runs the add-device screen: it takes the "result" string from the launching intent, refuses it
 * if Realm already holds a device with that address, and otherwise scans over BLE through EasyBLE,
 * connects to the matching device, enables notifications on the SPP notify characteristic and
 * waits for an AuthResultEvent to show success or failure. Outcomes come in through the scan
 * listener, the EasyBLE observer callbacks, Timer timeouts and the EventBus subscriber, all on the
 * UI thread. These paths share isResult (an outcome is already shown), timer (the pending timeout)
 * and modelCar, which picks the "9RH0N" path (110) or the other path. Several static fields on
 * MainActivity are read and written as shared state. After success the user names the device, and
 * an AddDeviceBean is saved to Realm.
 */
package com.fenlerix.springbreezepower.ui.addDevice;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.wandersnail.ble.Connection;
import cn.wandersnail.ble.ConnectionConfiguration;
import cn.wandersnail.ble.Device;
import cn.wandersnail.ble.EasyBLE;
import cn.wandersnail.ble.Request;
import cn.wandersnail.ble.RequestBuilder;
import cn.wandersnail.ble.RequestBuilderFactory;
import cn.wandersnail.ble.RequestType;
import cn.wandersnail.ble.ScanConfiguration;
import cn.wandersnail.ble.callback.ScanListener;
import cn.wandersnail.commons.observer.Observe;
import cn.wandersnail.commons.util.ToastUtils;

import com.hjq.language.MultiLanguages;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateTextListener;
import com.mylhyl.circledialog.view.listener.OnCreateTitleListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.fenlerix.springbreezepower.MainActivity;
import com.fenlerix.springbreezepower.R;
import com.fenlerix.springbreezepower.base.BaseActivity;
import com.fenlerix.springbreezepower.bean.AddDeviceBean;
import com.fenlerix.springbreezepower.bean.Item;
import com.fenlerix.springbreezepower.config.BleSppGattAttributes;
import com.fenlerix.springbreezepower.event.AuthResultEvent;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import rx.functions.Action1;

/*
 * 功    能：添加设备
 */
public class AddDeviceActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.gifImageView)
    GifImageView gifImageView;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.btn_back_home)
    QMUIRoundButton btnBackHome;
    @BindView(R.id.relative_deviceName)
    RelativeLayout relativeDeviceName;
    @BindView(R.id.tv_deviceName)
    TextView tvDeviceName;
    @BindView(R.id.relative_device_type)
    RelativeLayout relativeDeviceType;
    @BindView(R.id.tv_device_type)
    TextView tvDeviceType;

    /**
     * Animated drawable taken from gifImageView in initView, assigned only after the
     * duplicate-device check passes; stopped while a permission or location dialog is up and
     * restarted when scanning resumes.
     */
    private GifDrawable gifDrawable;
    /**
     * Intent extra "result"; compared with scanned addresses and connected-device addresses, and
     * its "9RH0N" prefix and presence of ':' select the matching rule.
     */
    private String result;
    /**
     * Becomes true once a success or failure is on screen; timeout runs, the adapter-state
     * handler, onActivityResult and onNotificationChanged check it so they don't overwrite or
     * restart after an outcome.
     */
    private boolean isResult;
    /**
     * The pending timeout, if any; every outcome branch cancels it and sets it to null so a later
     * run can't fire.
     */
    private Timer timer;
    /**
     * Set when onScanResult finds the target, so the scan stop that follows a match is not
     * reported as "not found".
     */
    private boolean isSearch;
    /**
     * Connection returned by EasyBLE.connect in onScanResult; setNotifi reads its GATT services
     * and returns early while it is null.
     */
    private Connection connect;
    /**
     * Flat list rebuilt by setNotifi: one entry per service followed by one entry per
     * characteristic of that service.
     */
    private List<Item> itemList = new ArrayList<>();
    /**
     * Blocks a second connect from later scan results once one has started; reset to false before
     * each startScan.
     */
    private boolean isConnecting;
    /**
     * Connection settings built at the end of initView and passed to EasyBLE.connect when a match
     * is found.
     */
    private ConnectionConfiguration config;
    private AddDeviceBean addDeviceBean;
    private Realm mRealm;
    private RxPermissions rxPermissions;
    /**
     * 0 by default, 110 for "9RH0N" results or device names, 1 after service discovery for other
     * devices; it decides connect-failure handling, the type label, the saved address and the safe
     * distance.
     */
    private int modelCar;

    /**
     * Registered in initView only for a non-empty result that does not start with "9RH0N"; removed
     * in onDestroy.
     */
    private ScanListener scanListener = new ScanListener() {
        @Override
        public void onScanStart() {
        }

        @Override
        public void onScanStop() {

            // The scan period is 30 s, so a stop without a prior match means the device was not
            // found; the failure text and timer cancel apply only then.
            if (!isSearch) {
                gifImageView.setImageResource(R.mipmap.fail_icon);
                btnBackHome.setVisibility(View.VISIBLE);
                isResult = true;
                tvTips.setVisibility(View.VISIBLE);
                tvTips.setText(R.string.do_not_readd_nearby);
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
            }
        }

        @Override
        public void onScanResult( Device device, boolean isConnectedBySys) {

            final String address = device.getAddress();
            // Two ways to match, both only while not connecting: the address equals result, or
            // result has no ':' and the advertised name starts with "9RH0N". Example: result
            // "AA:BB:CC:DD:EE:FF" accepts only that address; a result without a colon accepts the
            // first device whose name carries the prefix.
            if ((address.equals(result) && !isConnecting)||(!result.contains(":") && !isConnecting && !TextUtils.isEmpty(device.getName()) && device.getName().startsWith("9RH0N"))) {
                // Scanning stops before connecting, and isConnecting/isSearch are set first so
                // that duplicate scan results and the stop callback don't act again.
                EasyBLE.getInstance().stopScan();
                isConnecting = true;
                isSearch = true;
                Log.e("TAG", "onScanResult: >>>>>>>>>>>>>>>>");
                connect = EasyBLE.getInstance().connect(device, config);
                // Timeout for the connect just started, first run after 25 s and then every 30 s.
                // Only a run that finds isResult still false reports the timeout, disconnects and
                // cancels the timer. Later runs after a result do nothing.
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!isResult) {
                                    gifImageView.setImageResource(R.mipmap.fail_icon);
                                    btnBackHome.setVisibility(View.VISIBLE);
                                    isResult = true;
                                    tvTips.setVisibility(View.VISIBLE);
                                    tvTips.setText(R.string.timeout_connect);
                                    EasyBLE.getInstance().disconnectConnection(address);
                                    if (timer != null) {
                                        timer.cancel();
                                        timer = null;
                                    }
                                }
                            }
                        });
                    }

                }, 25 * 1000, 30 * 1000);
                // The shared result is cleared once the device is found; onDestroy clears it as
                // well.
                MainActivity.result = "";
            }
        }

        @Override
        public void onScanError(int errorCode, String errorMsg) {
            // Only these three codes are handled; any other scan error leaves the screen
            // unchanged.
            switch (errorCode) {
                case ERROR_LACK_LOCATION_PERMISSION:
                    // 缺少位置权限，去申请
                    gifDrawable.stop();
                    // Type 1 makes the dialog's positive button request location permissions; type
                    // 2 opens location settings.
                    showPreDialog(getString(R.string.lack_location), getString(R.string.sure), 1);
                    break;
                case ERROR_LOCATION_SERVICE_CLOSED:
                    // 位置服务未开启，去设置
                    gifDrawable.stop();
                    showPreDialog(getString(R.string.add_location), getString(R.string.go_open), 2);
                    break;
                case ERROR_SCAN_FAILED:
                    // Scan failure shows the fail icon and back button but no tip text, and leaves
                    // any timer running.
                    gifImageView.setImageResource(R.mipmap.fail_icon);
                    btnBackHome.setVisibility(View.VISIBLE);
                    isResult = true;
                    break;
            }
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_device;
    }

    @Override
    public void initView() {
        // Copied into MainActivity.result so other screens can see the pending address until it is
        // cleared.
        result = getIntent().getStringExtra("result");
        MainActivity.result = result;

        // Needed for authResult to receive AuthResultEvent; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        topbar.setTitle(getString(R.string.connect_devices)).setTextColor(ContextCompat.getColor(this, R.color.app_color_white));
        topbar.setBackgroundColor(ContextCompat.getColor(this, R.color.app_color_transparent));
        topbar.updateBottomDivider(0, 0, 0, R.color.color_transparency);
        // Held for the activity's life and closed in onDestroy; also used by the rename dialog's
        // async transaction.
        mRealm= Realm.getDefaultInstance();
        rxPermissions = new RxPermissions(this);

        // If any stored AddDeviceBean has addressMac equal to result, the animation is hidden, a
        // tip dialog is shown and setup stops here, so no scan, listener or config is set up.
        RealmResults<AddDeviceBean> results = mRealm.where(AddDeviceBean.class).findAll();
        if (results != null) {
            for (int i = 0; i < results.size(); i++) {
                if (results.get(i).getAddressMac().equals(result)) {
                    gifImageView.setVisibility(View.GONE);
                    dialogShow(getString(R.string.tips),getString(R.string.device_has_been_added));
                    return;
                }
            }
        }

        // The GIF comes from the layout's drawable; setVisible(true, true) restarts it from the
        // beginning before start.
        gifDrawable = (GifDrawable) gifImageView.getDrawable();
        gifDrawable.setVisible(true, true);
        gifDrawable.start();

        // A 30 s scan period, after which the library stops the scan and onScanStop decides
        // whether to report "not found".
        ScanConfiguration configuration = new ScanConfiguration();
        configuration.setScanPeriodMillis(30 * 1000);
        EasyBLE.getBuilder().setScanConfiguration(configuration);
        // A "9RH0N" result gets no scan listener and is marked modelCar 110 up front; its success
        // arrives only through authResult.
        if(!TextUtils.isEmpty(result)) {
            if (!result.startsWith("9RH0N")) {
                EasyBLE.getInstance().addScanListener(scanListener);
            } else {
                modelCar = 110;
            }
        }

        // Nothing starts if EasyBLE is not initialized. If Bluetooth is off, the system enable
        // dialog is shown and scanning resumes in onBluetoothAdapterStateChanged on STATE_ON.
        if (EasyBLE.getInstance().isInitialized()) {
            if (!EasyBLE.getInstance().isBluetoothOn()) {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivity(enableBtIntent);
                //去打开蓝牙
            } else {
                isConnecting = false;
                EasyBLE.getInstance().startScan();
                if(!TextUtils.isEmpty(result)) {
                    if (result.startsWith("9RH0N")) {
                        // One-shot 7 s timeout for the "9RH0N" path: if no outcome is shown by
                        // then, the connect-timeout failure appears.
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!isResult) {
                                            gifImageView.setImageResource(R.mipmap.fail_icon);
                                            btnBackHome.setVisibility(View.VISIBLE);
                                            isResult = true;
                                            tvTips.setVisibility(View.VISIBLE);
                                            tvTips.setText(R.string.timeout_connect);

                                            if (timer != null) {
                                                timer.cancel();
                                                timer = null;
                                            }
                                        }
                                    }
                                });
                            }
                        }, 7 * 1000);
                    }
                }
            }
        }
        //连接蓝牙的设置
        config = new ConnectionConfiguration();
        // 10 s connect timeout and 1 s request timeout; automatic reconnection is off.
        config.setConnectTimeoutMillis(10000);
        config.setRequestTimeoutMillis(1000);
        config.setAutoReconnect(false);
        config.setTryReconnectMaxTimes(3);
    }

    @Override
    public void onBluetoothAdapterStateChanged(int state) {
        // Bluetooth turned off mid-add is a failure, unless an outcome is already shown.
        if (BluetoothAdapter.STATE_OFF == state) {
            ToastUtils.showShort(R.string.ble_close);
            if (!isResult) {
                gifImageView.setImageResource(R.mipmap.fail_icon);
                btnBackHome.setVisibility(View.VISIBLE);
                isResult = true;
                tvTips.setVisibility(View.VISIBLE);
                tvTips.setText(R.string.add_fail_closeble);
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
            }
        } else if (BluetoothAdapter.STATE_ON == state && !isResult) {
            isConnecting = false;
            EasyBLE.getInstance().startScan();
            if (!TextUtils.isEmpty(result) && result.startsWith("9RH0N")) {
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!isResult) {
                                    gifImageView.setImageResource(R.mipmap.fail_icon);
                                    btnBackHome.setVisibility(View.VISIBLE);
                                    isResult = true;
                                    tvTips.setVisibility(View.VISIBLE);
                                    tvTips.setText(R.string.timeout_connect);
                                    if (timer != null) {
                                        timer.cancel();
                                        timer = null;
                                    }
                                }
                            }
                        });
                    }
                }, 25 * 1000, 30 * 1000);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the location-settings screen opened by showPreDialog type 2; on return
        // the animation and scan resume if no outcome is shown yet.
        if (requestCode == 0) {
            if (!isResult) {
                gifDrawable.start();
                if (EasyBLE.getInstance().isInitialized()) {
                    if (!EasyBLE.getInstance().isBluetoothOn()) {
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivity(enableBtIntent);
                        //去打开蓝牙
                    } else {
                        isConnecting = false;
                        EasyBLE.getInstance().startScan();
                        if(!TextUtils.isEmpty(result)) {
                            if (result.startsWith("9RH0N")) {
                                timer = new Timer();
                                timer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (!isResult) {
                                                    gifImageView.setImageResource(R.mipmap.fail_icon);
                                                    btnBackHome.setVisibility(View.VISIBLE);
                                                    isResult = true;
                                                    tvTips.setVisibility(View.VISIBLE);
                                                    tvTips.setText(R.string.timeout_connect);
                                                    if (timer != null) {
                                                        timer.cancel();
                                                        timer = null;
                                                    }
                                                }
                                            }
                                        });
                                    }
                                }, 25 * 1000,  30 * 1000);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    @Observe
    public void onConnectionStateChanged(Device device) {
        // Ignores state changes from other devices: a device passes when its address equals result
        // or its name starts with "9RH0N".
        if (!device.getAddress().equals(result) && (TextUtils.isEmpty(device.getName()) || !device.getName().startsWith("9RH0N"))) {
            return;
        }
        switch (device.getConnectionState()) {
            case SCANNING_FOR_RECONNECTION:
                Log.e("TAG", "onConnectionStateChanged: >>>>>>>>>>>>>>>正在搜索重连");
                break;
            case CONNECTING:
                Log.e("TAG", "onConnectionStateChanged: >>>>>>>>>>>>>>>正在连接");
                break;
            case DISCONNECTED:
                Log.e("TAG", "onConnectionStateChanged: >>>>>>>>>>>>>>>已断开连接");
                break;
            // On service discovery the model is recorded here and on MainActivity. Prefixed names
            // get 110 and no notification setup; other devices get 1 and setNotifi runs 500 ms
            // later on this thread's Handler.
            case SERVICE_DISCOVERED:
                Log.e("TAG", "onConnectionStateChanged: >>>>>>>>>>>>>>>已连接，成功发现服务");
                if(!TextUtils.isEmpty(device.getName()) && device.getName().startsWith("9RH0N")) {
                    modelCar = 110;
                    MainActivity.modelCar = 110;
                }else {
                    modelCar=1;
                    MainActivity.modelCar=1;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setNotifi();
                        }
                    }, 500);
                }
                break;
        }
    }

    /**
     * Connect failures are ignored when modelCar is 110; otherwise they show the timeout failure
     * text without checking isResult.
     */
    @Override
    public void onConnectFailed( Device device, int errorCode) {
        //先判断110的时候不走这里
        if (modelCar != 110) {
            gifImageView.setImageResource(R.mipmap.fail_icon);
            btnBackHome.setVisibility(View.VISIBLE);
            isResult = true;
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText(R.string.add_fail_timeout);
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }

    /**
     * Same handling as onConnectFailed: skipped for modelCar 110, otherwise shows the timeout
     * failure and cancels the timer.
     */
    @Override
    public void onConnectTimeout( Device device, int connectTimeoutMillis) {
        if (modelCar != 110) {
            gifImageView.setImageResource(R.mipmap.fail_icon);
            btnBackHome.setVisibility(View.VISIBLE);
            isResult = true;
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText(R.string.add_fail_timeout);
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }


    /**
     * relative_deviceName becomes visible only on a successful authResult, so the rename dialog
     * can be opened only after success.
     */
    @OnClick({R.id.relative_deviceName, R.id.btn_back_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back_home:
                finish();
                break;
            case R.id.relative_deviceName:
                // Rename dialog with a 24-character counter; the positive handler returning false
                // keeps the dialog open, and returning true lets it close.
                new CircleDialog.Builder()
                        .configTitle(params -> {
                            params.isShowBottomDivider = false;
                            //不显示顶部分割线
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
                        .configNegative(params -> {
                            params.textColor = 0xFFEE381E;
                        })
                        .setWidth(0.8f)
                        .setInputHint(getString(R.string.input_device_name))
                        .setInputShowKeyboard(true)
                        .configInput(params -> {
                            params.inputHeight = 64;// 输入框高度
                            params.padding = new int[]{10, 10, 10, 10};
                            params.showSoftKeyboard = true;
                            params.margins = new int[]{20, 10, 10, 20};
                            params.inputBackgroundResourceId = R.drawable.edit_shape;// 输入框背景
                        })
                        .setInputCounter(24)
                        .setInputShowKeyboard(true)
                        .setInputCounterColor(0xFFFF0000)
                        .setOnCreateTextListener(new OnCreateTextListener() {
                            @Override
                            public void onCreateText(TextView textView) {
                                textView.setPadding(0, 60, 0, 60);
                            }
                        })
                        .setTextColor(getResources().getColor(R.color.qmui_config_color_75_pure_black))//字体颜色
                        .setPositiveInput(getString(R.string.sure), (text, v) -> {
                            // Empty input shows a toast and keeps the dialog open, so the fallback
                            // name in the ternary below is never taken from this branch.
                            if (TextUtils.isEmpty(text)) {
                                ToastUtils.showShort(R.string.input_content);
                                return false;
                            } else {
                                tvDeviceName.setText(text);
                                final AddDeviceBean addDeviceBean = new AddDeviceBean();
                                // For modelCar 110 the address comes from MainActivity.addMac
                                // instead of result; cf110Identify is copied from MainActivity in
                                // both cases.
                                addDeviceBean.setAddressMac(modelCar == 110 ? MainActivity.addMac : result);
                                addDeviceBean.setCf110Identify(MainActivity.cff110Identify);
                                addDeviceBean.setDeviceName(TextUtils.isEmpty(text) ? getString(R.string.my_vehicle) : text);

                                // Default settings for a new device: low battery 10, fence 0, lock
                                // 0, temporary driving time 20; safe distance is 10 for modelCar
                                // 110 and 100 otherwise.
                                addDeviceBean.setLowBattery(10);
                                addDeviceBean.setElecFence(0);
                                addDeviceBean.setLock(0);
                                addDeviceBean.setTemporaryDrivingTime(20);
                                Log.e("TAG", "onCharacteristicChanged: modelCar==>>>>>>>>>>>>>>" + modelCar);
                                addDeviceBean.setModelCar(modelCar);
                                addDeviceBean.setSafeDistance(modelCar == 110 ? 10 : 100);

                                // Runs on Realm's background thread. The MainActivity flags are
                                // set there, and copyToRealmOrUpdate needs AddDeviceBean to have a
                                // primary key, replacing any stored record with the same key.
                                mRealm.executeTransactionAsync(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        MainActivity.AddUpdate=true;
                                        MainActivity.unUpdate=false;
                                        realm.copyToRealmOrUpdate(addDeviceBean);
                                    }
                                });
                                // addMac is cleared right after the transaction is scheduled; the
                                // bean already captured its value above, so the write is
                                // unaffected.
                                MainActivity.addMac="";
                                return true;
                            }
                        })
                        .configPositive(params -> {
                            params.textColor = 0xFF000000;
                        })
                        .show(getSupportFragmentManager());
                break;
        }
    }


    /**
     * Non-cancelable tip dialog, used for the already-added case; finish is tied to its cancel
     * callback, and the positive button has no listener of its own.
     */
    private void dialogShow(String tips, String str) {
        new CircleDialog.Builder()
                .setTitle(tips)
                .configTitle(params -> {
                    //不显示顶部分割线
                    params.isShowBottomDivider = false;
                })
                .setCanceledOnTouchOutside(false)
                .setWidth(0.8f)
                .setCancelable(false)
                .setText(str)
                .setOnCreateTextListener(new OnCreateTextListener() {
                    @Override
                    public void onCreateText(TextView textView) {
                        textView.setPadding(0, 60, 0, 60);
                    }
                })
                .setTextColor(getResources().getColor(R.color.qmui_config_color_75_pure_black))//字体颜色
                .setPositive(getString(R.string.sure), null)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        finish();
                    }
                })
                .show(getSupportFragmentManager());
    }

    /**
     * RxPermissions emits one Boolean for the pair, true only when both location permissions are
     * granted. On grant, the animation and scan restart, or Bluetooth enabling is requested; on
     * denial the activity finishes.
     */
    private void showPermission() {
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            gifDrawable.start();
                            if (EasyBLE.getInstance().isInitialized()) {
                                if (!EasyBLE.getInstance().isBluetoothOn()) {
                                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                    startActivity(enableBtIntent);
                                    //去打开蓝牙
                                } else {
                                    isConnecting = false;
                                    EasyBLE.getInstance().startScan();
                                }
                            }
                        } else {
                            finish();
                        }
                    }
                });
    }

    /**
     * Dialog shown for scan errors. Cancel marks the add as failed; the positive button goes to
     * the permission request (type 1) or to location settings with request code 0, handled in
     * onActivityResult.
     */
    private void showPreDialog(String tips, String sure, final int type) {
        new CircleDialog.Builder()
                .configTitle(params -> {
                    //不显示顶部分割线
                    params.isShowBottomDivider = false;
                })
                .setTitle(getString(R.string.tips))
                .setCanceledOnTouchOutside(false)
                .setNegative(getString(R.string.cancle), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        gifImageView.setImageResource(R.mipmap.fail_icon);
                        btnBackHome.setVisibility(View.VISIBLE);
                        isResult = true;
                    }
                })
                .configNegative(params -> {
                    params.textColor = 0xFFEE381E;
                    params.textSize = 20;
                    params.height = 48;
                })
                .setWidth(0.8f)
                .setText(tips)
                .setTextColor(getResources().getColor(R.color.qmui_config_color_75_pure_black))//字体颜色
                .setPositive(sure, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (type == 1) {
                            showPermission();
                        } else {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, 0); // 此为设置完成后返回到获取界面
                        }
                    }
                })
                .configPositive(params -> {
                    params.textColor = 0xFF9B9B9B;
                    params.textSize = 20;
                    params.height = 48;
                })
                .show(getSupportFragmentManager());
    }


    /**
     * Builds itemList from the connection's services, with children numbered from 1 within each
     * service. It then looks for the SPP service holding the SPP notify characteristic and enables
     * notification once, returning at the first hit. requireNonNull throws if the connection has
     * no GATT yet.
     */
    private void setNotifi() {
        if (connect == null) {
            return;
        }
        itemList.clear();
        //获取所有的服务
        List<BluetoothGattService> services = Objects.requireNonNull(connect.getGatt()).getServices();
        for (BluetoothGattService service : services) {
            Item item = new Item(0, 0, 0);
            item.isService = true;
            item.service = service;
            itemList.add(item);
            int pos = 1;
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                Item itemChild = new Item(pos++, 0, 1);
                itemChild.service = service;
                itemChild.characteristic = characteristic;
                itemList.add(itemChild);
            }
        }

        for (int i = 0; i < itemList.size(); i++) {
            Item item = itemList.get(i);
            BluetoothGattService service = item.service;
            if (service.getUuid().toString().equals(BleSppGattAttributes.BLE_SPP_Service)) {
                List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
                for (int j = 0; j < characteristics.size(); j++) {
                    BluetoothGattCharacteristic bluetoothGattCharacteristic = characteristics.get(j);
                    UUID uuid = bluetoothGattCharacteristic.getUuid();
                    // hasNotify always checks the fixed SPP service and notify UUIDs, not the
                    // characteristic of this loop pass; the UUID comparison below decides which
                    // pass uses it.
                    boolean hasNotify = connect.hasProperty(UUID.fromString(BleSppGattAttributes.BLE_SPP_Service),
                            UUID.fromString(BleSppGattAttributes.BLE_SPP_Notify_Characteristic), BluetoothGattCharacteristic.PROPERTY_NOTIFY);
                    if (uuid.toString().equals(BleSppGattAttributes.BLE_SPP_Notify_Characteristic) && hasNotify) {
                        setNotification(connect);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Sends a set-notification request only when notification or indication is not already on; the
     * outcome comes back in onNotificationChanged.
     */
    private void setNotification(Connection connection) {
        boolean enabled = connection.isNotificationOrIndicationEnabled(UUID.fromString(BleSppGattAttributes.BLE_SPP_Service),
                UUID.fromString(BleSppGattAttributes.BLE_SPP_Notify_Characteristic));
        if (!enabled) {
            Log.e("TAG", "setNotification: >>>>>>>>>>>>>>>>>>>" + enabled);
            RequestBuilderFactory factory = new RequestBuilderFactory();
            RequestBuilder builder = factory.getSetNotificationBuilder(UUID.fromString(BleSppGattAttributes.BLE_SPP_Service),
                    UUID.fromString(BleSppGattAttributes.BLE_SPP_Notify_Characteristic), true);
            Request request = builder.build();
            request.execute(connection);
        }
    }


    @Observe
    @Override
    public void onNotificationChanged( Request request, boolean success) {
        // For set-notification requests, an MTU of 500 is requested on the connection for result
        // first. On Android 12+ without BLUETOOTH_CONNECT the method returns here, skipping the
        // success and failure handling below.
        if (request.getType() == RequestType.SET_NOTIFICATION) {
            if (EasyBLE.getInstance().getConnection(result) != null) {
                if (EasyBLE.getInstance().getConnection(result).getGatt() != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    EasyBLE.getInstance().getConnection(result).getGatt().requestMtu(500);
                }
            }
            // Success only logs; the on-screen success waits for authResult. Failure shows the
            // notification error unless an outcome is already shown.
            if (success) {
                Log.e("TAG", "onNotificationChanged: >>>>>>>>>>>>>>>>开启通知了");
            } else {
                    if (!isResult) {
                        gifImageView.setImageResource(R.mipmap.fail_icon);
                        btnBackHome.setVisibility(View.VISIBLE);
                        isResult = true;
                        tvTips.setVisibility(View.VISIBLE);
                        tvTips.setText(R.string.Bluetooth_notification_failed_open);
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                    }
            }
        }
    }

    /**
     * Undoes initView's registrations: EventBus, the scan listener and the Realm instance, and
     * clears the shared result.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        EasyBLE.getInstance().removeScanListener(scanListener);
        mRealm.close();
        MainActivity.result = "";
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Consumes the back key release without calling super, so Activity's default back handling
        // from onKeyUp is not reached; leaving goes through btn_back_home or the dialogs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

    /**
     * Result code 1 is success: modelCar 110 shows "CF110-AY10", 60–99 shows "Y-6", 1–59 shows
     * "Y-10", and other values keep the current label. With modelCar 1 from service discovery, the
     * label is "Y-10". Any other code shows the connect-timeout failure.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void authResult(AuthResultEvent authResultEvent) {
        if (authResultEvent.getResultCode() == 1) {
            if (modelCar == 110) {
                tvDeviceType.setText("CF110-AY10");
                // The success image is the Chinese one only when the app language is Chinese;
                // every other language gets the English image.
                if (MultiLanguages.getAppLanguage().getLanguage().equals(Locale.CHINESE.getLanguage())) {
                    gifImageView.setImageResource(R.mipmap.success_icon);
                } else {
                    gifImageView.setImageResource(R.mipmap.success_icon_en);
                }
                tvTips.setVisibility(View.GONE);
                btnBackHome.setVisibility(View.VISIBLE);
                relativeDeviceName.setVisibility(View.VISIBLE);
                relativeDeviceType.setVisibility(View.VISIBLE);
                isResult = true;
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
            } else {
                if (modelCar >= 60 && modelCar <= 99) {
                    tvDeviceType.setText("Y-6");
                } else if (modelCar >= 1 && modelCar <= 59) {
                    tvDeviceType.setText("Y-10");
                }

                if (MultiLanguages.getAppLanguage().getLanguage().equals(Locale.CHINESE.getLanguage())) {
                    gifImageView.setImageResource(R.mipmap.success_icon);
                } else {
                    gifImageView.setImageResource(R.mipmap.success_icon_en);
                }
                tvTips.setVisibility(View.GONE);
                btnBackHome.setVisibility(View.VISIBLE);
                relativeDeviceName.setVisibility(View.VISIBLE);
                relativeDeviceType.setVisibility(View.VISIBLE);
                isResult = true;
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
            }
        } else {
            gifImageView.setImageResource(R.mipmap.fail_icon);
            btnBackHome.setVisibility(View.VISIBLE);
            isResult = true;
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText(R.string.timeout_connect);
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }
}
