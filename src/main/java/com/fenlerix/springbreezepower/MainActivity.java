/*
 * Runs the home screen for a list of saved vehicles. Rows of AddDeviceBean from Realm feed a
 * horizontal snapping pager, and the selected row (curPosition) decides which Bluetooth LE device
 * to find, connect and display. Two device families are handled. For model 110, a second raw
 * BluetoothGatt runs a five-step AES challenge exchange framed by CFBleMsg, and settings and
 * location are polled after it. For other models, EasyBLE writes and receives ByteUtil frames
 * around protobuf Bluetooth messages on the SPP service. The usual path is initView → changeView →
 * showPermission → initBle → connect → scan match → onConnectionStateChanged, then either
 * cfServiceAndCharLogic with the mHandler auth steps or setNotifi with onNotificationChanged.
 * Incoming data updates speed, battery, range and the distance view, raises alarm dialogs and
 * stores receiver faults as FaultBean rows, while public static fields hold the live link,
 * settings and the add/remove flags that changeView reads and clears.
 */
package com.fenlerix.springbreezepower;

import static com.fenlerix.springbreezepower.config.BleSppGattAttributes.BLE_SPP_Notify_Characteristic;
import static com.fenlerix.springbreezepower.config.BleSppGattAttributes.BLE_SPP_Service;
import static com.fenlerix.springbreezepower.config.BleSppGattAttributes.BLE_SPP_Write_Characteristic;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanResult;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.wandersnail.ble.Connection;
import cn.wandersnail.ble.ConnectionConfiguration;
import cn.wandersnail.ble.ConnectionState;
import cn.wandersnail.ble.Device;
import cn.wandersnail.ble.EasyBLE;
import cn.wandersnail.ble.Request;
import cn.wandersnail.ble.RequestBuilderFactory;
import cn.wandersnail.ble.RequestType;
import cn.wandersnail.ble.ScanConfiguration;
import cn.wandersnail.ble.WriteCharacteristicBuilder;
import cn.wandersnail.ble.WriteOptions;
import cn.wandersnail.ble.callback.ScanListener;
import cn.wandersnail.commons.observer.Observe;
import cn.wandersnail.commons.poster.RunOn;
import cn.wandersnail.commons.poster.Tag;
import cn.wandersnail.commons.poster.ThreadMode;
import cn.wandersnail.commons.util.StringUtils;
import cn.wandersnail.commons.util.ToastUtils;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.google.gson.Gson;
import com.google.protobuf.InvalidProtocolBufferException;
import com.hjq.language.MultiLanguages;
import com.mxn.soul.flowingdrawer_core.FlowingDrawer;
import com.mxn.soul.flowingdrawer_core.FlowingMenuLayout;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateTextListener;
import com.mylhyl.circledialog.view.listener.OnCreateTitleListener;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.fenlerix.springbreezepower.adapter.QDRecyclerViewAdapter;
import com.fenlerix.springbreezepower.base.AppManager;
import com.fenlerix.springbreezepower.base.BaseActivity;
import com.fenlerix.springbreezepower.bean.AddDeviceBean;
import com.fenlerix.springbreezepower.bean.FaultBean;
import com.fenlerix.springbreezepower.bean.GsonBean;
import com.fenlerix.springbreezepower.bean.Item;
import com.fenlerix.springbreezepower.config.EasySP;
import com.fenlerix.springbreezepower.enumeration.WarningType;
import com.fenlerix.springbreezepower.event.AuthResultEvent;
import com.fenlerix.springbreezepower.event.LocationStartEvent;
import com.fenlerix.springbreezepower.jobscheduler.MyJobScheduler;
import com.fenlerix.springbreezepower.proto.BluetoothOuterClass;
import com.fenlerix.springbreezepower.ui.InfoStatisticsActivity;
import com.fenlerix.springbreezepower.ui.ManualInputActivity;
import com.fenlerix.springbreezepower.ui.ReceiverInfoActivity;
import com.fenlerix.springbreezepower.ui.SplashVideoSetActivity;
import com.fenlerix.springbreezepower.ui.SwitchLaunageActivity;
import com.fenlerix.springbreezepower.ui.UnitSwitchActivity;
import com.fenlerix.springbreezepower.ui.VehicleModelActivity;
import com.fenlerix.springbreezepower.ui.VehicleSetActivity;
import com.fenlerix.springbreezepower.ui.addDevice.Cf110Utils;
import com.fenlerix.springbreezepower.ui.addDevice.cf110.BleCmdResult;
import com.fenlerix.springbreezepower.ui.addDevice.cf110.CFBleMsg;
import com.fenlerix.springbreezepower.ui.addDevice.cf110.CarSettingInfo;
import com.fenlerix.springbreezepower.ui.addDevice.cf110.CommonTool;
import com.fenlerix.springbreezepower.ui.addDevice.cf110.DeviceInfo;
import com.fenlerix.springbreezepower.ui.message.MessageActivity;
import com.fenlerix.springbreezepower.ui.scan.ScanActivity;
import com.fenlerix.springbreezepower.ui.teachVideo.AgreementActivity;
import com.fenlerix.springbreezepower.ui.teachVideo.TeachVideoActivity;
import com.fenlerix.springbreezepower.util.GPSUtil;
import com.fenlerix.springbreezepower.util.HexUtil;
import com.fenlerix.springbreezepower.util.MainRealmResultUtils;
import com.fenlerix.springbreezepower.util.StrUtil;
import com.fenlerix.springbreezepower.util.VirateUtil;
import com.fenlerix.springbreezepower.util.gps.GPSLocationListener;
import com.fenlerix.springbreezepower.util.gps.GPSLocationManager;
import com.fenlerix.springbreezepower.view.ByteUtil;
import com.fenlerix.springbreezepower.view.CallPoliceDialog;
import com.fenlerix.springbreezepower.view.CircleView;
import com.fenlerix.springbreezepower.view.CompassView;
import com.fenlerix.springbreezepower.view.CompoundIconTextView;
import com.fenlerix.springbreezepower.view.CustomPopWindow;
import com.fenlerix.springbreezepower.view.ModeTipDialog;
import com.fenlerix.springbreezepower.view.NotificationDialog;
import com.fenlerix.springbreezepower.view.OnConfirmClickListener;
import com.fenlerix.springbreezepower.view.OnModeClickListener;
import com.fenlerix.springbreezepower.view.TextUtil;
import com.fenlerix.springbreezepower.view.ToggleButton;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.Realm;
import io.realm.RealmResults;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class MainActivity extends BaseActivity implements SensorEventListener {
    /**
     * Read by the Realm change listener in initView: when set, the next change notification leaves
     * isShowPermission true, so changeView restarts the permission and connect chain. changeView
     * resets it to false when it finishes without its early return.
     */
    public static boolean AddUpdate;
    /**
     * The SOS branch of onCharacteristicChanged schedules with this same id, and JobScheduler
     * replaces a pending job that shares an id, so an SOS job takes the place of the one queued by
     * initJobScheduler.
     */
    private static final int JOB_ID = 1;//定时服务id
    //认证密钥前缀
    private static final String AUTH_KEY_HEAD = "AUTHKEY00";
    /**
     * Set in onScanResult to the address of the device whose advertisement was matched, by MAC or
     * by name.
     */
    public static String addMac;
    /**
     * Live query over every AddDeviceBean row, built in initView on the main-thread Realm. The
     * pager adapter, curPosition and most handlers index into it, and its change listener drives
     * changeView after the async insert and delete transactions commit.
     */
    public static RealmResults<AddDeviceBean> beanRealmResults;
    /**
     * Index of the selected vehicle in beanRealmResults. It is saved under "carPosition" when the
     * pager settles on a new page, restored in initView, and clamped by changeView to the list
     * bounds.
     */
    public static int curPosition;
    /**
     * Set to true inside the delete transactions; the next changeView steps curPosition back by
     * one, refreshes the adapter and clears the flag again.
     */
    public static boolean isRemove;
    /**
     * When true at the end of a non-empty changeView, showPermission runs and starts connecting;
     * changeView sets it back to true afterwards unless it returned early.
     */
    public static boolean isShowPermission = true;
    /**
     * Model of the selected row. 110 selects the raw-GATT path with AES authentication, 0 is set
     * by changeView when no vehicle is stored, and any other value uses the EasyBLE protobuf
     * frames.
     */
    public static int modelCar;
    /**
     * Raw-GATT characteristics for model 110, exposed through the static getters below.
     * cfServiceAndCharLogic fills both, and they are reset to null together with mIsConnected when
     * a scan starts, when the raw link drops, and when initBle tears the link down.
     */
    public static BluetoothGattCharacteristic mAuthChar;
    public static BluetoothGattCharacteristic mCmdChar;
    /**
     * Second GATT client opened by connectBleGatt; every writeBleCharData call goes through it.
     */
    public static BluetoothGatt mBleGatt;
    /**
     * Guards writeBleCharData, bleAuth1 and bleAuth4. It is set true by the raw callback on
     * connect and by the EasyBLE service-discovered event for prefix-named devices.
     */
    public static boolean mIsConnected;
    @BindView(R.id.menulayout)
    FlowingMenuLayout menulayout;
    @BindView(R.id.drawerlayout)
    FlowingDrawer drawerlayout;
    @BindView(R.id.iv_drawer)
    ImageView ivDrawer;
    @BindView(R.id.tv_safe_distance)
    TextView tvSafeDistance;
    @BindView(R.id.iv_lock)
    ImageView ivLock;
    @BindView(R.id.mdelet_car)
    AppCompatTextView mdeletCar;
    @BindView(R.id.qMUIWindowInsetLayout)
    QMUIWindowInsetLayout qMUIWindowInsetLayout;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.t_update_distance)
    TextView tUpdateDistance;
    @BindView(R.id.tv_home_lock)
    TextView tvHomeLock;
    @BindView(R.id.iv_home_lock)
    ImageView ivHomeLock;
    @BindView(R.id.ibtn_delete)
    ImageButton ibtnDelete;
    @BindView(R.id.iv_vehicle_arrow_left)
    ImageView ivLeft;
    @BindView(R.id.iv_vehicle_arrow_right)
    ImageView ivRight;
    @BindView(R.id.tv_mode_speed)
    TextView tvModeSpeed;
    @BindView(R.id.pagerWrap)
    FrameLayout pagerWrap;
    @BindView(R.id.activity_material_design)
    LinearLayout activityMaterialDesign;
    @BindView(R.id.text_tip)
    CompoundIconTextView text_tip;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.circleView)
    CircleView circleView;
    @BindView(R.id.compass_pointer)
    CompassView compassPointer;
    @BindView(R.id.mTvCustomerService)
    AppCompatTextView mTvCustomerService;
    @BindView(R.id.compoundIconTextView1)
    CompoundIconTextView compoundIconTextView1;
    @BindView(R.id.text2)
    CompoundIconTextView text2;
    @BindView(R.id.toggle_auto)
    ToggleButton toggleAuto;
    @BindView(R.id.v_view)
    View vView;
    @BindView(R.id.mTvWallet)
    AppCompatTextView mTvWallet;
    @BindView(R.id.mTvOrder)
    AppCompatTextView mTvOrder;
    @BindView(R.id.mlogo_name)
    AppCompatTextView mlogoName;
    @BindView(R.id.mTvMessage)
    AppCompatTextView mTvMessage;
    @BindView(R.id.tv_call_car)
    TextView tvCallCar;
    @BindView(R.id.mTvSetting)
    AppCompatTextView mTvSetting;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.rl_refresh)
    RelativeLayout rlRefresh;
    @BindView(R.id.mTvInvite)
    AppCompatTextView mTvInvite;
    @BindView(R.id.linear_bottom)
    LinearLayout linearBottom;
    @BindView(R.id.ll_bottom_110)
    LinearLayout linearBottom110;
    @BindView(R.id.relative_eco)
    RelativeLayout relativeEco;
    @BindView(R.id.relative_no)
    RelativeLayout relativeNo;
    @BindView(R.id.relative_simulation_vehicle)
    RelativeLayout relativeSimulationVehicle;
    @BindView(R.id.relative_tip)
    RelativeLayout relativeTip;
    @BindView(R.id.rl_receiver)
    RelativeLayout rlReceiver;
    @BindView(R.id.linear_mid)
    LinearLayout tempBatteryLayout;
    @BindView(R.id.tv_electric)
    TextView tvElectric;
    @BindView(R.id.tv_endurance)
    TextView tvEndurance;
    @BindView(R.id.tv_kilo)
    TextView tvKilo;
    @BindView(R.id.tv_mileage)
    TextView tvMileage;
    @BindView(R.id.tv_speed_mode)
    TextView tvSpeedMode;
    @BindView(R.id.tv_temp)
    TextView tvTemp;
    private AddDeviceBean addDeviceBean;
    private BluetoothDevice cfDevice;
    private ConnectionConfiguration config;
    private String currentAddress;
    private String currentName;
    /**
     * Percent threshold taken from the selected row; battery readings in frames 0x03 and 0x06
     * below it raise the low-battery tip.
     */
    private int lowBattery;
    /**
     * Latest model-110 notification payload. Each new notification overwrites it, and mHandler
     * parses it 20 ms after the last one.
     */
    byte[] mBleRxDatas;
    private CallPoliceDialog mCallPoliceDialog;
    private CustomPopWindow mCustomPopWindow;
    private LinearLayoutManager mPagerLayoutManager;
    private Realm mRealm;
    private RecyclerView mRecyclerView;
    private QDRecyclerViewAdapter mRecyclerViewAdapter;
    private PagerSnapHelper mSnapHelper;
    /**
     * Top speed in km/h as last reported or chosen; updateVehicleModeAndSpeed treats 0 or anything
     * above 45 as unset.
     */
    private int maxSpeed;
    private int mileUnit;
    private ModeTipDialog modeTipDialog;
    /**
     * Fence radius from the selected row. For model 110 it is shown multiplied by 10; for other
     * models it is sent as the distance field of frame 0x08.
     */
    private int safeDistance;
    /**
     * Repeats one outgoing frame every second via timerSendData. It stops when an ack (0x87 or
     * 0x88) arrives, the link drops, Bluetooth turns off or onDestroy runs.
     */
    private Timer sendTimer;
    private Timer sendTimer8f;
    private int strokeEvents;
    /**
     * Scan timeout started by connect; onScanResult drops the reference as soon as any device is
     * seen.
     */
    private Timer timer;
    private QMUITipDialog tipDialog;
    /**
     * 0 shows km/h, metres and km; 1 shows mph and feet. Frame 0x04 and the "unitSwitch"
     * preference set it.
     */
    private int unitSwitch;
    /**
     * 1 is the low speed mode and 2 the high one; the toggle and the "vehiclePowerMode" preference
     * mirror it.
     */
    private int vehiclePowerMode;
    private int vin;
    private List<Item> itemList = new ArrayList<>();
    /**
     * Reacts to the EasyBLE scans started by connect. A matching device stops the scan and is
     * connected with config, and the two location errors open a settings dialog.
     */
    private ScanListener scanListener = new ScanListener() {
        @Override
        public void onScanStart() {
            Log.e("TAG", "onScanStart: >>>>>>>>>>>>>>>开始扫码");
            // A new scan drops the raw model-110 link and its handles, so authentication restarts
            // against whichever device is found next.
            if (mBleGatt != null) {
                mBleGatt.disconnect();
            }
            mIsConnected = false;
            mAuthChar = null;
            mCmdChar = null;
        }

        @Override
        public void onScanStop() {
            Log.e("TAG", "onScanStop: >>>>>>>>>>>>>>>停止扫描");
        }

        @Override
        public void onScanResult(Device device, boolean isConnectedBySys) {
            // Seeing any device clears the pending toast and the scan-timeout reference; the
            // timeout task itself still runs later and does its own connection check.
            if (timer != null) {
                ToastUtils.cancel();
                timer = null;
            }
            String address = device.getAddress();
            // With no pending result name, the scan looks for the saved vehicle by MAC. Otherwise
            // it looks for a device whose advertised name equals result and carries the "9RH0N"
            // prefix.
            if (TextUtils.isEmpty(result)) {
                if (address.equals(currentAddress)) {
                    addMac = device.getAddress();
                    isAuthResponse = false;
                    // The scan record is kept because onConnectionStateChanged derives mRandomPsw
                    // from it, and cfDevice is the BluetoothDevice that connectBleGatt later
                    // opens.
                    scanResult = device.getScanResult();
                    if (scanResult != null) {
                        cfDevice = device.getScanResult().getDevice();
                    }
                    EasyBLE.getInstance().stopScan();
                    // The connect is posted one second after the scan is stopped.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            connect = EasyBLE.getInstance().connect(currentAddress, config);
                        }
                    }, 1000);
                }
            } else if (result.startsWith("9RH0N") && !TextUtils.isEmpty(device.getName())
                    && device.getName().startsWith("9RH0N") && TextUtils.equals(device.getName(), result)) {
                addMac = device.getAddress();
                // The name must be the prefix, then four word characters, then a final R or T. The
                // identifier drops the prefix and then every R (or T): "9RH0NA1B2R" gives "A1B2".
                // regType keeps the matching regex text itself, which is later compared with the
                // stored row.
                if (device.getName().matches("9RH0N\\w{4}R")) {
                    cff110Identify = device.getName().replace("9RH0N", "");
                    cff110Identify = cff110Identify.replace("R", "");
                    regType = "9RH0N\\w{4}R";
                } else if (device.getName().matches("9RH0N\\w{4}T")) {
                    cff110Identify = device.getName().replace("9RH0N", "");
                    cff110Identify = cff110Identify.replace("T", "");
                    regType = "9RH0N\\w{4}T";
                }
                isAuthResponse = false;
                scanResult = device.getScanResult();
                if (scanResult != null) {
                    cfDevice = device.getScanResult().getDevice();
                }
                EasyBLE.getInstance().stopScan();
                // Here the connect happens at once, and clearing result makes later scans fall
                // back to MAC matching.
                connect = EasyBLE.getInstance().connect(device.getAddress(), config);
                result = "";
            }
        }

        @Override
        public void onScanError(int errorCode, String errorMsg) {
            // Only the two location errors are handled. Type 1 opens the app details page and type
            // 2 the system location settings.
            if (errorCode == ERROR_LACK_LOCATION_PERMISSION) {//缺少定位权限
                showPermissionDialog(getString(R.string.lack_location), getString(R.string.sure), 1);
            } else if (errorCode == ERROR_LOCATION_SERVICE_CLOSED) {//定位服务未开启
                showPermissionDialog(getString(R.string.add_location), getString(R.string.go_open), 2);
            }
        }
    };
    /**
     * Retry budget for initAuthTimer. Starting at 10 with a 2-second period, writes go out at 0, 2
     * … 16 s (nine in all). At 18 s the count reaches 0: the timer stops, showPermission restarts
     * the chain, and the budget becomes 3, which allows two writes in later rounds.
     */
    private int authResetTime = 10;
    private Connection connect;
    /**
     * Frames outgoing model-110 commands through getSendCmdDatas and parses incoming bytes,
     * reporting each decoded message to MyBleMsgCb.
     */
    public CFBleMsg mCfBleMsg = new CFBleMsg(new MyBleMsgCb());
    /**
     * Created while the activity is constructed on the main thread, so every step it runs (auth
     * steps, parsing, service discovery) executes on the main looper, one message at a time.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Posted by cfServiceAndCharLogic; bleAuth1 builds the encrypted challenge and
                // starts the resend timer.
                case Cf110Utils.What_Start_Ble_Auth://延迟1s开始认证
                    bleAuth1();
                    break;
                case Cf110Utils.What_Rx_Ble_Datas:
                    // Parses only the most recent payload. Each notification removes the pending
                    // message and reposts it 20 ms later, so notifications arriving closer
                    // together than that are handled once, as the last one.
                    mCfBleMsg.parse(mBleRxDatas);
                    break;
                case Cf110Utils.What_Start_Discover_Service://延迟发现服务
                    // Queued 300 ms after onMtuChanged, so the MTU exchange has finished before
                    // discovery starts.
                    mBleGatt.discoverServices();
                    break;
                case Cf110Utils.What_App_ble_authOK:
                    Log.e("HAHAH", "认证第三步，告诉设备校验通过");
                    // Step three is sent only when the device's reply to the challenge matched
                    // mRandomStr.
                    writeBleCharData(mAuthChar, mCfBleMsg.getSendCmdDatas(CFBleMsg.Cmd_App_AuthOK, new byte[]{0x00}));
                    break;
                case Cf110Utils.What_Dev_ble_Enc:
                    Log.e("HAHAH", "认证第五步，发送解密数据");
                    // Step five writes back what bleAuth4 decrypted; the flow continues when
                    // MyBleMsgCb receives Cmd_Dev_AuthOK.
                    writeBleCharData(mAuthChar, mCfBleMsg.getSendCmdDatas(CFBleMsg.Cmd_Dev_De, mDecryptByte));
                    break;
            }
        }
    };
    /**
     * Its true value stops the auth resend timer and makes initBle keep the current link.
     * Scrolling to another vehicle, a scan match or a raw disconnect clears it.
     */
    private boolean isAuthResponse = false;//认证成功后为true
    /**
     * Callbacks for the raw link opened by connectBleGatt. They arrive on a Binder thread, so
     * message-driven steps are handed to mHandler.
     */
    BluetoothGattCallback mBleGattCb = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            switch (newState) {
                case BluetoothProfile.STATE_DISCONNECTED://断开连接
                    // On a drop the GATT is closed and both characteristics are forgotten, so the
                    // next connection must find them again through cfServiceAndCharLogic.
                    ToastUtils.showShort(R.string.status_break_off);
                    mIsConnected = false;
                    mAuthChar = null;
                    mCmdChar = null;
                    gatt.close();
                    isAuthResponse = false;
                    break;
                case BluetoothProfile.STATE_CONNECTED://已连接
                    ToastUtils.showShort(R.string.status_connect);
                    // Service discovery is not started here. onMtuChanged queues it, so it always
                    // follows the MTU exchange.
                    gatt.requestMtu(128);//蓝牙发送缓冲区扩大到128字节
                    mIsConnected = true;
                    mHandler.removeMessages(0);
                    mHandler.sendEmptyMessage(0);
                    break;
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);

        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {//设置MTU后回调，随后延迟发现服务
            super.onMtuChanged(gatt, mtu, status);
            // Repeated MTU callbacks collapse into a single discovery request.
            mHandler.removeMessages(Cf110Utils.What_Start_Discover_Service);
            mHandler.sendEmptyMessageDelayed(Cf110Utils.What_Start_Discover_Service, 300);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
        }

        //定时上传的接收数据
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            // Notifications matter only while a model 110 is selected. Data from either the auth
            // or the command characteristic goes through the same 20 ms collapse as in the EasyBLE
            // onCharacteristicChanged below.
            if (modelCar != 110) return;
            if (Cf110Utils.Char_Auth_UUID.equalsIgnoreCase(characteristic.getUuid().toString()) || Cf110Utils.Char_Cmd_UUID.equalsIgnoreCase(characteristic.getUuid().toString())) {
                mHandler.removeMessages(Cf110Utils.What_Rx_Ble_Datas);
                mHandler.sendEmptyMessageDelayed(Cf110Utils.What_Rx_Ble_Datas, 20);
                // Storing the value after queueing the message still works, because the handler
                // reads the field only when the 20 ms delay expires.
                mBleRxDatas = characteristic.getValue();
            }
        }
    };

    /**
     * Turns the two receiver-fault bitmasks from frame 0x05 into FaultBean rows. Each '1' in the
     * string that StrUtil.haoAddOne returns for a mask selects the entry at the same index of a
     * fault list in a JSON asset: DID uses error1.json and DID1 uses errorMsg2.json.
     */
    Handler mHandler05 = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 65537) {
                Bundle bundle = msg.getData();
                int did = bundle.getInt("DID");
                int did1 = bundle.getInt("DID1");
                Log.e("TAG", "onCharacteristicChanged: >>>>>>>>>>>>>>>>>>>>>>>did==" + did);
                // Integer.toBinaryString drops leading zeros; for DID 5 it gives "101" before the
                // helper rewrites it.
                String didBinary = Integer.toBinaryString(did);
                String did1Binary = Integer.toBinaryString(did1);
                String didBits = StrUtil.haoAddOne(didBinary);
                String did1Bits = StrUtil.haoAddOne(did1Binary);

                String json = StrUtil.getJson("error1.json", getApplicationContext());
                Gson gson = new Gson();
                GsonBean gsonBean = gson.fromJson(json, GsonBean.class);
                Log.e("TAG", "onCharacteristicChanged: >>>>>>>>>>>>22222>>>>>>>>" + json + ">>>>>>>>" + StrUtil.haoAddOne(didBinary));
                List<GsonBean.HotBean> hot = gsonBean.getHot();
                // The returned string must not be longer than the asset's list, or hot.get(i)
                // throws IndexOutOfBoundsException.
                for (int i = 0; i < didBits.length(); i++) {

                    if ('1' == didBits.charAt(i)) {
                        GsonBean.HotBean hotBean = hot.get(i);
                        String display = hotBean.getDisplay();
                        String faultCauses = hotBean.getFaultCauses();
                        String correctiveAction = hotBean.getCorrectiveAction();
                        String correctiveAction_en = hotBean.getCorrectiveAction_en();
                        String correctiveAction_fr = hotBean.getCorrectiveAction_fr();
                        String correctiveAction_pt = hotBean.getCorrectiveAction_pt();
                        String correctiveAction_es = hotBean.getCorrectiveAction_es();
                        String correctiveAction_tr = hotBean.getCorrectiveAction_tr();
                        String correctiveAction_de = hotBean.getCorrectiveAction_de();
                        // Entries with no display text are skipped and produce no row.
                        if (!TextUtils.isEmpty(display)) {
                            // Saving happens in two stages. A background transaction deletes an
                            // older copy of the same fault, then the success callback builds and
                            // saves the new row. If several stored rows match, the loop keeps the
                            // last index, so only that row is deleted.
                            mRealm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    RealmResults<FaultBean> allFaultBean = realm.where(FaultBean.class).findAll();
                                    if (allFaultBean.isLoaded()) {
                                        if (allFaultBean != null && allFaultBean.size() > 0) {
                                            //查询所有条件数据
                                            int index = -1;
                                            for (FaultBean faultBean : allFaultBean) {
                                                // Example: the same title and content saved 1500 ms
                                                // ago is replaced by the new entry, while one saved
                                                // 2500 ms ago stays, leaving two rows.
                                                if (TextUtils.equals(display, faultBean.getTitle()) && TextUtils.equals(correctiveAction, faultBean.getContent()) && System.currentTimeMillis() - faultBean.getTime() < 2000) {//2秒内的相同故障，筛选老数据
                                                    index = allFaultBean.indexOf(faultBean);
                                                }
                                            }
                                            if (index >= 0) {
                                                allFaultBean.deleteFromRealm(index);//移除旧数据
                                            }
                                        }
                                    }
                                }
                            }, new Realm.Transaction.OnSuccess() {
                                @Override
                                public void onSuccess() {
                                    // Built unmanaged in the success callback, which Realm runs on
                                    // the looper of the calling Realm, here the main thread.
                                    FaultBean faultBean = new FaultBean();
                                    faultBean.setTitle(display);
                                    faultBean.setContent(correctiveAction);
                                    faultBean.setContent_en(correctiveAction_en);
                                    faultBean.setContent_fr(correctiveAction_fr);
                                    faultBean.setContent_pt(correctiveAction_pt);
                                    faultBean.setContent_es(correctiveAction_es);
                                    faultBean.setContent_tr(correctiveAction_tr);
                                    faultBean.setContent_de(correctiveAction_de);
                                    // nextFaultTime keeps the times strictly increasing, so two
                                    // faults saved in the same millisecond still get different
                                    // values.
                                    faultBean.setTime(nextFaultTime());
                                    // A separate Realm instance is opened for this write and
                                    // closed in the write's OnSuccess callback.
                                    Realm defaultInstance = Realm.getDefaultInstance();
                                    // Rows from the first table are written 500 ms after the
                                    // duplicate check; rows from errorMsg2.json below are written
                                    // without that delay.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            defaultInstance.executeTransactionAsync(new Realm.Transaction() {
                                                @Override
                                                public void execute(Realm realm) {
                                                    realm.copyToRealmOrUpdate(faultBean);//存在主键则更新，否则添加
                                                }
                                            }, new Realm.Transaction.OnSuccess() {
                                                @Override
                                                public void onSuccess() {
                                                    Log.e("TAG", "onSuccess: >>>>>>>>>>>>>>>>>>>>>>>>");
                                                    defaultInstance.close();
                                                }
                                            });
                                        }
                                    }, 500);


                                }
                            });
                        }

                    }
                }

                // DID1 goes through the same duplicate check and save, against errorMsg2.json.
                String json2 = StrUtil.getJson("errorMsg2.json", getApplicationContext());
                Gson gson2 = new Gson();
                GsonBean gsonBean2 = gson2.fromJson(json2, GsonBean.class);
                Log.e("TAG", "onCharacteristicChanged: >>>>>>>>>>>>22222>>>>>>>>" + json + ">>>>>>>>" + StrUtil.haoAddOne(didBinary));
                List<GsonBean.HotBean> hot2 = gsonBean2.getHot();
                for (int i = 0; i < did1Bits.length(); i++) {

                    if ('1' == did1Bits.charAt(i)) {
                        GsonBean.HotBean hotBean = hot2.get(i);
                        String display = hotBean.getDisplay();
                        String faultCauses = hotBean.getFaultCauses();
                        String correctiveAction = hotBean.getCorrectiveAction();
                        String correctiveAction_en = hotBean.getCorrectiveAction_en();
                        String correctiveAction_fr = hotBean.getCorrectiveAction_fr();
                        String correctiveAction_pt = hotBean.getCorrectiveAction_pt();
                        String correctiveAction_es = hotBean.getCorrectiveAction_es();
                        String correctiveAction_tr = hotBean.getCorrectiveAction_tr();
                        String correctiveAction_de = hotBean.getCorrectiveAction_de();
                        if (!TextUtils.isEmpty(display)) {
                            mRealm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    RealmResults<FaultBean> allFaultBean = realm.where(FaultBean.class).findAll();
                                    if (allFaultBean.isLoaded()) {
                                        if (allFaultBean != null && allFaultBean.size() > 0) {
                                            //查询所有条件数据
                                            int index = -1;
                                            for (FaultBean faultBean : allFaultBean) {
                                                if (TextUtils.equals(display, faultBean.getTitle()) && TextUtils.equals(correctiveAction, faultBean.getContent()) && System.currentTimeMillis() - faultBean.getTime() < 2000) {//2秒内的相同故障，筛选老数据
                                                    index = allFaultBean.indexOf(faultBean);
                                                }
                                            }
                                            if (index >= 0) {
                                                allFaultBean.deleteFromRealm(index);//移除旧数据
                                            }
                                        }
                                    }
                                }
                            }, new Realm.Transaction.OnSuccess() {
                                @Override
                                public void onSuccess() {
                                    FaultBean faultBean = new FaultBean();
                                    faultBean.setTitle(display);
                                    faultBean.setContent(correctiveAction);
                                    faultBean.setContent_en(correctiveAction_en);
                                    faultBean.setContent_fr(correctiveAction_fr);
                                    faultBean.setContent_pt(correctiveAction_pt);
                                    faultBean.setContent_es(correctiveAction_es);
                                    faultBean.setContent_tr(correctiveAction_tr);
                                    faultBean.setContent_de(correctiveAction_de);
                                    faultBean.setTime(nextFaultTime());
                                    Realm defaultInstance = Realm.getDefaultInstance();
                                    defaultInstance.executeTransactionAsync(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            realm.copyToRealmOrUpdate(faultBean);//存在主键则更新，否则添加
                                        }
                                    }, new Realm.Transaction.OnSuccess() {
                                        @Override
                                        public void onSuccess() {
                                            Log.e("TAG", "onSuccess: >>>>>>>>>>>>>>>>>>>>>>>>");
                                            defaultInstance.close();
                                        }
                                    });
                                }
                            });
                        }

                    }
                }


            }

        }

    };


    /**
     * Scan record of the matched device; Cf110Utils.getBleMacAndPsw derives mRandomPsw from it
     * when the service-discovered event arrives.
     */
    private ScanResult scanResult;

    /**
     * Wires everything in order: EventBus, JobScheduler, connection and scan settings, the Realm
     * query and pager, then the click, scroll and change listeners. curPosition is restored before
     * the first changeView, so the saved vehicle is shown and connected.
     */
    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        drawerlayout.setTouchMode(0);//禁止手势滑出菜单
        mSensorMgr = (SensorManager) getSystemService(SENSOR_SERVICE);
        rxPermissions = new RxPermissions(this);
        initJobScheduler();//定时服务
        try {
            PackageInfo packageInfo = getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(getApplicationContext().getPackageName(), 0);
            tvVersion.setText(getString(R.string.version) + (packageInfo == null ? "" : packageInfo.versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        unitSwitch = EasySP.init(this).getInt("unitSwitch", 0);//默认公里，1表示英里

        config = new ConnectionConfiguration();

        // Sets a ten-second connect timeout and a one-second request timeout, and enables
        // automatic reconnection with up to 1000 immediate retries.
        config.setConnectTimeoutMillis(10 * 1000);//连接超时
        config.setRequestTimeoutMillis(1000);//请求超时
        config.setReconnectImmediatelyMaxTimes(1000);//连接失败允许重连的最大次数
        config.setAutoReconnect(true);
        EasyBLE.getInstance().setLogEnabled(true);//允许控制台输出日志
        ScanConfiguration scanConfiguration = new ScanConfiguration();
        // connect stops the scan itself after six seconds, before this ten-second limit is
        // reached.
        scanConfiguration.setScanPeriodMillis(10 * 1000);//扫描最长持续时间
        EasyBLE.getBuilder().setScanConfiguration(scanConfiguration);
        EasyBLE.getInstance().addScanListener(scanListener);
        // Main-thread Realm that owns beanRealmResults and starts the async transactions; the live
        // results and their change listener need this instance to stay open.
        mRealm = Realm.getDefaultInstance();
        beanRealmResults = mRealm.where(AddDeviceBean.class).findAll();
        if (beanRealmResults.size() > 0) {
            ivDrawer.setVisibility(View.VISIBLE);
        } else {
            ivDrawer.setVisibility(View.GONE);
        }

        mRecyclerView = new RecyclerView(this);
        mPagerLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mPagerLayoutManager);
        mRecyclerView.setItemViewCacheSize(2);
        // The adapter is given the live results, so changes appear after notifyDataSetChanged or
        // the item notifications elsewhere.
        mRecyclerViewAdapter = new QDRecyclerViewAdapter(beanRealmResults, this);
        mRecyclerView.setAdapter(mRecyclerViewAdapter);

        pagerWrap.addView(mRecyclerView, 0);//添加到第一层，不然遮挡…

        mSnapHelper = new PagerSnapHelper();
        // The snap helper keeps one vehicle per page, and the scroll listener asks it which page
        // is being settled on.
        mSnapHelper.attachToRecyclerView(mRecyclerView);
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.setting))
                .create();
        // Tapping a card toggles the lock. Model 110 rewrites its full settings with a new
        // rOnOffState; other models send protobuf action 1 or 2 in frame 0x11 over EasyBLE. The
        // stored lock flag changes only when a write is attempted.
        mRecyclerViewAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (modelCar == 110 && !mIsConnected) {
                    ToastUtils.showShort(getString(R.string.ON_key_110));
                    return;
                }
                if (MainRealmResultUtils.isUseful()) {
                    // modelCar is refreshed from the selected row before the path is chosen.
                    modelCar = beanRealmResults.get(curPosition).getModelCar();
                }
                if (modelCar == 110) {
                    if (mSettingInfo == null) {
                        ToastUtils.showShort(getString(R.string.Configuration_information_has_not_been_obtained));
                    } else {
                        if (mCmdChar != null) {
                            // The current flag is read from the tapped row, while the update below
                            // goes to the row at curPosition.
                            boolean lock = beanRealmResults.get(position).getLock() == 1;
                            // Stored lock 1 sends rOnOffState 1 and stores 0; stored 0 sends 0 and
                            // stores 1. After each tap the stored flag is therefore the opposite
                            // of rOnOffState.
                            if (lock) {
                                mSettingInfo.rOnOffState = 1;
                            } else {
                                mSettingInfo.rOnOffState = 0;
                            }
                            writeBleCharData(mCmdChar, mCfBleMsg.getSendCmdDatas(CFBleMsg.CMD_Write_Setting, mSettingInfo.toBytes()));
                            if (MainRealmResultUtils.isUseful()) {
                                AddDeviceBean addDeviceBean = beanRealmResults.get(curPosition);
                                addDeviceBean.getRealm().beginTransaction();
                                addDeviceBean.setLock(mSettingInfo.rOnOffState == 1 ? 0 : 1);
                                addDeviceBean.getRealm().commitTransaction();
                            }
                        }
                    }
                } else {
                    curPosition = position;
                    currentAddress = Objects.requireNonNull(beanRealmResults.get(position)).getAddressMac();
                    currentName = Objects.requireNonNull(beanRealmResults.get(position)).getDeviceName();
                    boolean lock = beanRealmResults.get(position).getLock() == 1;
                    BluetoothOuterClass.Bluetooth.Builder builder = null;
                    // Stored lock 1 sends action 1 and anything else action 2; after the frame is
                    // handed to sendData, the stored flag flips between 1 and 0.
                    if (lock) {
                        builder = BluetoothOuterClass.Bluetooth.newBuilder().setAction(1);
                    } else {
                        builder = BluetoothOuterClass.Bluetooth.newBuilder().setAction(2);
                    }

                    byte[] bytes = builder.build().toByteArray();
                    Connection connection = EasyBLE.getInstance().getConnection(currentAddress);
                    if (connection != null) {
                        // The frame is sent only once EasyBLE reports SERVICE_DISCOVERED. In any
                        // other state, or with no connection, the flag is left unchanged and a
                        // toast is shown.
                        if (connection.getConnectionState() == ConnectionState.SERVICE_DISCOVERED) {
                            byte[] sendData = ByteUtil.sendData((byte) 0x11, bytes);
                            sendData(sendData);
                            AddDeviceBean addDeviceBean = beanRealmResults.get(position);
                            addDeviceBean.getRealm().beginTransaction();
                            if (lock) {
                                addDeviceBean.setLock(0);
                            } else {
                                addDeviceBean.setLock(1);
                            }
                            addDeviceBean.getRealm().commitTransaction();
                        } else {
                            ToastUtils.showShort(R.string.device_disconnected);
                        }
                    } else {
                        ToastUtils.showShort(R.string.device_disconnected);
                    }

                }

            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // While a fling settles, the loading dialog appears. If the target page differs
                // from the current one, the selection switches: the auth state and timer are
                // reset, the position is saved, and changeView redraws and reconnects.
                if (mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {//滑动到某一个状态停止的过程中
                    if (tipDialog != null && !tipDialog.isShowing()) {
                        tipDialog.show();
                    }
                    int position = mSnapHelper.findTargetSnapPosition(mPagerLayoutManager, dx, dy);
                    if (curPosition != position) {
                        // Clearing isAuthResponse and the resend timer makes initBle rebuild the
                        // link for the new vehicle instead of keeping the old one.
                        isAuthResponse = false;
                        if (authTimer != null) {
                            authTimer.cancel();
                            authTimer = null;
                        }
                        curPosition = position;
                        EasySP.init(MainActivity.this).putInt("carPosition", curPosition);
                        currentAddress = Objects.requireNonNull(beanRealmResults.get(curPosition)).getAddressMac();
                        currentName = Objects.requireNonNull(beanRealmResults.get(curPosition)).getDeviceName();
                        isShowPermission = true;
                        changeView(beanRealmResults);
                    }

                }
            }
        });
        //监听数据库变化
        beanRealmResults.addChangeListener(new OrderedRealmCollectionChangeListener<RealmResults<AddDeviceBean>>() {
            @Override
            public void onChange(@NonNull RealmResults<AddDeviceBean> addDeviceBeans, @Nullable OrderedCollectionChangeSet changeSet) {
                Log.e("TAG", "onChange: >>>>>>>>>>>>>>" + changeSet.getState().name());
                if (isRemove || AddUpdate) {
                    isShowPermission = true;
                } else {
                    isShowPermission = false;
                }
                // changeView is skipped while unUpdate is true. In this class unUpdate starts true
                // and is otherwise only assigned false, at the end of changeView and inside the
                // write transactions.
                if (!unUpdate) {
                    changeView(addDeviceBeans);
                }
            }
        });
        gpsLocationManager = GPSLocationManager.getInstances(this);
        // The saved page is restored before the first changeView, which clamps it if the list has
        // since shrunk.
        curPosition = EasySP.init(this).getInt("carPosition", 0);
        changeView(beanRealmResults);
        updateVehicleModeAndSpeed();
        modeTipDialog = new ModeTipDialog(this);
        // The speed-mode toggle acts only for a model 110 whose command characteristic and raw
        // GATT are both ready. Switching up to mode 2 (45 km/h) asks for confirmation first, while
        // switching down to mode 1 (24 km/h) applies at once. Both save the speed as
        // "customY10Pre" and send it through doChangeSpeed.
        toggleAuto.setOnCheckListener(new ToggleButton.Onclick() {
            int customY10Pre;

            @Override
            public void onCheckListener() {
                if (modelCar == 110) {
                    if (mCmdChar != null && mBleGatt != null) {
                        // Going from mode 1 to 2 needs confirmation, and refusing puts the toggle
                        // back off.
                        if (vehiclePowerMode == 1) {
                            modeTipDialog.setDialog(getString(R.string.mode_tip), getString(R.string.tip_speed_mode));
                            modeTipDialog.setOnConfirmClickListener(new OnModeClickListener() {
                                @Override
                                public void onConfirmClick() {
                                    vehiclePowerMode = 2;
                                    tvSpeedMode.setText(getString(R.string.speed_mode_transfer_high));
                                    customY10Pre = 45;
                                    maxSpeed = customY10Pre;
                                    toggleAuto.setToggleOn();
                                    modeTipDialog.dismiss();
                                    EasySP.init(MainActivity.this).putInt("vehiclePowerMode", vehiclePowerMode);
                                    EasySP.init(MainActivity.this).putInt("customY10Pre", 45);
                                    doChangeSpeed(customY10Pre);

                                }

                                @Override
                                public void onRefuseClick() {
                                    tvSpeedMode.setText(getString(R.string.speed_mode_transfer_low));
                                    modeTipDialog.dismiss();
                                    toggleAuto.setToggleOff();
                                }
                            });
                            modeTipDialog.show();
                        } else {
                            toggleAuto.setToggleOff();
                            tvSpeedMode.setText(getString(R.string.speed_mode_transfer_low));
                            vehiclePowerMode = 1;
                            customY10Pre = 24;
                            maxSpeed = customY10Pre;
                            EasySP.init(MainActivity.this).putInt("vehiclePowerMode", vehiclePowerMode);
                            EasySP.init(MainActivity.this).putInt("customY10Pre", 24);
                            doChangeSpeed(customY10Pre);
                        }
                    }
                } else {
                    ToastUtils.showShort(R.string.device_not_connected);
                }

            }

        });

    }

    /**
     * Redraws the home screen for the given rows and decides whether to reconnect. An empty list
     * shows the simulated vehicle, clears address and model, and drops every connection. Otherwise
     * curPosition is corrected and the selected row's model picks the layout. The method then
     * either reuses an existing EasyBLE connection or calls showPermission to start connecting.
     */
    private void changeView(RealmResults<AddDeviceBean> addDeviceBeans) {
        if (addDeviceBeans == null || addDeviceBeans.size() == 0) {
            activityMaterialDesign.setBackgroundResource(R.color.app_color_transparent);
            qMUIWindowInsetLayout.setBackgroundResource(R.mipmap.splash_icon);
            linearBottom.setVisibility(View.GONE);
            pagerWrap.setVisibility(View.GONE);
            relativeNo.setVisibility(View.VISIBLE);
            tvKilo.setVisibility(View.GONE);
            relativeSimulationVehicle.setVisibility(View.VISIBLE);
            currentAddress = "";
            currentName = getResources().getString(R.string.Simulation_vehicle);
            curPosition = 0;
            modelCar = 0;
            // disconnectAllConnections is called only after EasyBLE has been initialized.
            if (EasyBLE.getInstance().isInitialized()) {
                EasyBLE.getInstance().disconnectAllConnections();
                if (sendTimer != null) {
                    sendTimer.cancel();
                    sendTimer = null;
                }
            }
            ivDrawer.setVisibility(View.GONE);
        } else {
            ivDrawer.setVisibility(View.VISIBLE);
            // A position beyond size resets to 0, but a position equal to size passes and is
            // clamped below. With 3 rows, 3 becomes 2 (via the remove step or the clamp); with 2
            // rows, 5 becomes 0.
            if (beanRealmResults.size() < curPosition) {
                curPosition = 0;
            } else {
                // After a delete, the selection moves back one page: deleting at 2 leaves 1, and 0
                // stays 0.
                if (isRemove) {
                    if (curPosition > 0) {
                        curPosition--;
                    }
                } else if (isAdd) {
                    for (AddDeviceBean addDeviceBean : beanRealmResults) {
                        if (TextUtils.equals(currentAddress, addDeviceBean.getAddressMac())) {
                            curPosition = beanRealmResults.indexOf(addDeviceBean);
                        }
                    }
                }
                if (isRemove || isAdd) {
                    // The adapter refresh is posted to the next main-loop pass instead of running
                    // inside the Realm notification.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            mRecyclerViewAdapter.notifyDataSetChanged();
                        }
                    });
                }
                isRemove = false;
                isAdd = false;
            }
            if (curPosition > beanRealmResults.size() - 1) {
                curPosition = beanRealmResults.size() - 1;
            }
            AddDeviceBean addDeviceBean = beanRealmResults.get(curPosition);
            currentAddress = addDeviceBean.getAddressMac();
            currentName = addDeviceBean.getDeviceName();
            modelCar = addDeviceBean.getModelCar();
            activityMaterialDesign.setBackgroundResource(R.color.color_20232B);
            qMUIWindowInsetLayout.setBackgroundResource(R.mipmap.splash_icon);
            linearBottom.setVisibility(View.VISIBLE);
            pagerWrap.setVisibility(View.VISIBLE);
            relativeNo.setVisibility(View.GONE);
            tvKilo.setVisibility(View.VISIBLE);
            relativeSimulationVehicle.setVisibility(View.GONE);

            // The pager is scrolled half a second later, so it has laid out the new data first.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.scrollToPosition(curPosition);
                }
            }, 500);
            lowBattery = addDeviceBean.getLowBattery();
            int safeDistanceTemp = addDeviceBean.getSafeDistance();
            if (safeDistanceTemp != safeDistance) {
                safeDistance = safeDistanceTemp;
            }

            // Model 110 hides the message, receiver, call and battery/temperature views and shows
            // the refresh button and its own bottom bar. Update time and distance appear only when
            // the electronic fence is on.
            if (beanRealmResults.get(curPosition).getModelCar() == 110) {

                ivMessage.setVisibility(View.GONE);
                rlReceiver.setVisibility(View.GONE);
                tvCallCar.setVisibility(View.GONE);
                rlRefresh.setVisibility(View.VISIBLE);
                tempBatteryLayout.setVisibility(View.GONE);
                tvModeSpeed.setVisibility(View.VISIBLE);
                if (beanRealmResults.get(curPosition).getElecFence() == 1) {
                    tvUpdateTime.setVisibility(View.VISIBLE);
                    tUpdateDistance.setVisibility(View.VISIBLE);
                } else {
                    tvUpdateTime.setVisibility(View.GONE);
                    tUpdateDistance.setVisibility(View.GONE);
                }
                linearBottom.setVisibility(View.GONE);
                linearBottom110.setVisibility(View.VISIBLE);
                tvKilo.setVisibility(View.INVISIBLE);
            } else {
                linearBottom.setVisibility(View.VISIBLE);
                linearBottom110.setVisibility(View.GONE);
                tvKilo.setVisibility(View.VISIBLE);
                tvUpdateTime.setVisibility(View.VISIBLE);
                tUpdateDistance.setVisibility(View.VISIBLE);
                ivMessage.setVisibility(View.VISIBLE);
                rlReceiver.setVisibility(View.VISIBLE);
                rlRefresh.setVisibility(View.GONE);
                tvCallCar.setVisibility(View.VISIBLE);
                tempBatteryLayout.setVisibility(View.VISIBLE);
                tvModeSpeed.setVisibility(View.VISIBLE);
            }
            boolean elecFence = addDeviceBean.getElecFence() == 1;
            if (elecFence) {
                ivLock.setVisibility(View.GONE);
                // Model 110 stores the radius in tens of metres, so a stored 10 shows as "100m";
                // other models show the value unchanged.
                tvSafeDistance.setText((modelCar == 110 ? safeDistance * 10 : safeDistance) + "m");
            } else {
                ivLock.setVisibility(View.VISIBLE);
                tvSafeDistance.setText("");
            }

            vehicleArrowCtrl();
            // For non-110 models, an existing EasyBLE connection to the selected address is
            // reused. Notifications are enabled if they are off; otherwise the distance frame 0x08
            // is resent every second starting now.
            if (modelCar != 110 && !TextUtils.isEmpty(currentAddress)) {
                Collection<Connection> connections = EasyBLE.getInstance().getConnections();
                for (Connection connect : connections) {
                    Device device = connect.getDevice();
                    String address = device.getAddress();
                    if (currentAddress.equals(address)) {
                        this.connect = connect;
                        boolean notificationOrIndicationEnabled = connect.isNotificationOrIndicationEnabled(UUID.fromString(BLE_SPP_Service), UUID.fromString(BLE_SPP_Notify_Characteristic));
                        if (!notificationOrIndicationEnabled) {

                            setNotifi();
                        } else {
                            if (modelCar != 110) {
                                byte[] setDistanceByte = BluetoothOuterClass.Bluetooth.newBuilder().setDistance(safeDistance).build().toByteArray();
                                if (EasyBLE.getInstance().getConnection(currentAddress) != null) {
                                    timerSendData(ByteUtil.sendData((byte) 0x08, setDistanceByte), 0);
                                }
                            }
                        }
                        // Returning here skips the flag resets at the end, so isShowPermission,
                        // unUpdate and AddUpdate keep their values. Without a matching connection
                        // the code falls through to showPermission.
                        return;
                    }
                }
            }
            // showPermission starts the chain to initBle and connect.
            if (isShowPermission) {
                showPermission();
            }
        }
        isShowPermission = true;
        unUpdate = false;
        AddUpdate = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The orientation listener is registered only while the activity is in front, so
        // northDirectionDegree keeps its last value while paused.
        mSensorMgr.unregisterListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On return to the screen, the fence label is rebuilt from the stored row. For model 110
        // with a command characteristic, location info is also requested right away.
        if (MainRealmResultUtils.isUseful()) {
            boolean elecFence = beanRealmResults.get(curPosition).getElecFence() == 1;
            safeDistance = beanRealmResults.get(curPosition).getSafeDistance();
            if (elecFence) {
                ivLock.setVisibility(View.GONE);
                tvSafeDistance.setText((modelCar == 110 ? safeDistance * 10 : safeDistance) + "m");
            } else {
                ivLock.setVisibility(View.VISIBLE);
                tvSafeDistance.setText("");
            }
            if (modelCar == 110 && mCmdChar != null) {
                writeBleCharData(mCmdChar, mCfBleMsg.getSendCmdDatas(CFBleMsg.CMD_LBS_Info, null));
            }
        }

        //region 监听方向变化
        Sensor sensor = mSensorMgr.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        // TYPE_ORIENTATION at game rate feeds onSensorChanged, whose first value is the heading
        // used by both bearing calculations.
        mSensorMgr.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        //endregion
    }

    /**
     * Recomputes vehiclePowerMode and the speed label from maxSpeed, falling back to the saved
     * "customY10Pre" when maxSpeed is unset, then saves the mode.
     */
    private void updateVehicleModeAndSpeed() {
        unitSwitch = EasySP.init(MainActivity.this).getInt("unitSwitch", 0);//单位切换默认公里
        vehiclePowerMode = EasySP.init(MainActivity.this).getInt("vehiclePowerMode", 1);
        if (modelCar == 110) {
            compoundIconTextView1.setText(R.string.limit);
        } else {
            compoundIconTextView1.setText(R.string.custom);
        }
        int customY10Pre = EasySP.init(MainActivity.this).getInt("customY10Pre", modelCar == 110 ? 24 : 16);
        String unit = "";
        if (unitSwitch == 0) {
            unit = "km/h";
        } else {
            unit = "mph";
        }
        // Example for another model with maxSpeed 0 and no saved value: customY10Pre defaults to
        // 16, giving mode 1 and maxSpeed 16. A model 110 in the same case gets mode 1 and 24.
        if (maxSpeed > 45 || maxSpeed <= 0) {//最大时速为零或大于45则赋默认值
            if (modelCar == 110) {
                vehiclePowerMode = 1;
                maxSpeed = 24;
            } else {
                vehiclePowerMode = customY10Pre <= 23 ? 1 : 2;
                maxSpeed = customY10Pre;
            }
        } else {
            // The thresholds differ by model: 24 km/h is still mode 1 on a 110, but 24 is mode 2
            // elsewhere, where the cut is 23.
            if (modelCar == 110) {
                vehiclePowerMode = maxSpeed <= 24 ? 1 : 2;
            } else {
                vehiclePowerMode = maxSpeed <= 23 ? 1 : 2;
            }
        }
        int maxSpeedTemp = 0;
        if (unitSwitch == 0) {
            maxSpeedTemp = maxSpeed;
        } else {
            // Miles are shown as floor(km/h × 0.63): 16 gives 10 mph, 24 gives 15 and 45 gives 28.
            maxSpeedTemp = (int) Math.floor(maxSpeed * 0.63);
        }
        // A 110 label shows the fixed speed of its mode, 24 or 45, not maxSpeed. A computed 0 is
        // shown as 1.
        if (modelCar == 110) {
            int speed = (vehiclePowerMode == 1 ? 24 : 45);
            if (unitSwitch != 0) {
                speed = (int) Math.floor(speed * 0.63);
            }
            tvModeSpeed.setText((speed > 0 ? speed : 1) + unit);
        } else {
            tvModeSpeed.setText((maxSpeedTemp > 0 ? maxSpeedTemp : 1) + unit);
        }
        EasySP.init(MainActivity.this).putInt("vehiclePowerMode", vehiclePowerMode);
    }

    private RxPermissions rxPermissions;

    /**
     * Requests Bluetooth permissions on Android 12+, and storage, phone state and location on
     * 6.0+, all in one RxPermissions call that emits true only if every one is granted. It then
     * connects when an address is selected and restarts GPS. On Android 10+, background location
     * is requested afterwards whatever the first answer was.
     */
    private void showPermission() {
        List<String> list = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            list.add(Manifest.permission.BLUETOOTH_SCAN);
            list.add(Manifest.permission.BLUETOOTH_ADVERTISE);
            list.add(Manifest.permission.BLUETOOTH_CONNECT);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            list.add(Manifest.permission.READ_PHONE_STATE);
            list.add(Manifest.permission.ACCESS_FINE_LOCATION);
            list.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        String[] permissionArr = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            permissionArr[i] = list.get(i);
        }
        rxPermissions.request(permissionArr)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            if (!TextUtils.isEmpty(currentAddress)) {
                                initBle();
                            }
                            // GPS is restarted with a new MyListener, whose fixes fill dPoint1.
                            gpsLocationManager.stop();
                            gpsLocationManager.start(new MyListener());
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            rxPermissions.request(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                                    .subscribe(new Action1<Boolean>() {
                                        @Override
                                        public void call(Boolean aBoolean) {

                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Routes every bound click by view id. Actions that need the vehicle (speed mode, fence,
     * refresh, home lock) first require a live raw link when the model is 110. Screens opened for
     * a result use request codes 104, 105 and 107; onActivityResult handles 104 and 105.
     */
    @OnClick({R.id.iv_drawer, R.id.iv_message, R.id.iv_menu, R.id.mTvWallet
            , R.id.mTvOrder, R.id.mTvInvite, R.id.relative_eco, R.id.tv_endurance
            , R.id.mTvCustomerService, R.id.simulation_vehicle, R.id.mTvSetting, R.id.tv_splash_video_set
            , R.id.fl_home_speed_mode, R.id.tv_safe_distance, R.id.mTvMessage, R.id.fl_home_fence, R.id.tv_user_agreement
            , R.id.mdelet_car, R.id.add_vehicle, R.id.tv_call_car, R.id.ibtn_delete, R.id.mTvLaunage, R.id.iv_vehicle_arrow_left
            , R.id.iv_vehicle_arrow_right, R.id.rl_refresh, R.id.tv_privacy, R.id.ibtn_lock, R.id.fl_home_lock, R.id.tv_user, R.id.tv_privacy_bottom})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_drawer) {
            if (drawerlayout != null) {
                drawerlayout.openMenu(true);
            }
        } else if (view.getId() == R.id.iv_message) {
            startActivity(MessageActivity.class);
        } else if (view.getId() == R.id.iv_menu) {
            initMenuPopWindow();
        } else if (view.getId() == R.id.mTvWallet) {
            startActivity(TeachVideoActivity.class);
        } else if (view.getId() == R.id.mTvOrder) {
            rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    if (aBoolean) {
                        startActivity(ScanActivity.class);
                    } else {
                        ToastUtils.showShort(R.string.open_permission_tip);
                    }
                }
            });
        } else if (view.getId() == R.id.add_vehicle) {
            rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    if (aBoolean) {
                        startActivity(ScanActivity.class);
                    } else {
                        ToastUtils.showShort(R.string.open_permission_tip);
                    }
                }
            });
        } else if (view.getId() == R.id.mTvInvite || view.getId() == R.id.relative_eco || view.getId() == R.id.fl_home_speed_mode) {
            if (modelCar == 110 && !mIsConnected) {
                ToastUtils.showShort(getString(R.string.ON_key_110));
                return;
            }
            Bundle bundle = new Bundle();
            // The selected MAC is passed under "result", together with model, mode, name, top
            // speed and unit.
            bundle.putSerializable("result", currentAddress);
            bundle.putInt("modelCar", modelCar);
            bundle.putInt("vehiclePowerMode", vehiclePowerMode);
            bundle.putString("currentName", currentName);
            bundle.putInt("maxSpeed", maxSpeed);
            bundle.putInt("unitSwitch", unitSwitch);
            startActivityForResult(VehicleModelActivity.class, bundle, 104);
        } else if (view.getId() == R.id.tv_safe_distance || view.getId() == R.id.mTvMessage || view.getId() == R.id.fl_home_fence) {//电子围栏
            if (modelCar == 110 && !mIsConnected) {
                ToastUtils.showShort(getString(R.string.ON_key_110));
                return;
            }
            Bundle bundle1 = new Bundle();
            if (modelCar == 110) {
                // Only model 110 passes its current settings object, under "carInfo".
                bundle1.putSerializable("carInfo", mSettingInfo);
            }
            startActivityForResult(VehicleSetActivity.class, bundle1, 107);
        } else if (view.getId() == R.id.tv_user_agreement || view.getId() == R.id.tv_user) {
            Bundle bundle = new Bundle();
            bundle.putString("agreement", "agreement_user");
            startActivity(AgreementActivity.class, bundle);
        } else if (view.getId() == R.id.tv_privacy || view.getId() == R.id.tv_privacy_bottom) {
            Bundle bundle = new Bundle();
            bundle.putString("agreement", "agreement_privacy");
            startActivity(AgreementActivity.class, bundle);
        } else if (view.getId() == R.id.mTvCustomerService) {
            Bundle bundle = new Bundle();
            bundle.putInt("modelCar", modelCar);
            startActivity(InfoStatisticsActivity.class, bundle);
        } else if (view.getId() == R.id.mTvSetting) {
            Bundle bundle1 = new Bundle();
            bundle1.putString("currentMac", currentAddress);
            startActivityForResult(UnitSwitchActivity.class, bundle1, 105);
        } else if (view.getId() == R.id.tv_splash_video_set) {
            startActivity(SplashVideoSetActivity.class);
        } else if (view.getId() == R.id.mdelet_car) {
            deleteCar();
        } else if (view.getId() == R.id.simulation_vehicle) {
            // Shows the controls without the pager for the simulated vehicle; nothing is
            // connected.
            activityMaterialDesign.setBackgroundResource(R.color.color_20232B);
            qMUIWindowInsetLayout.setBackgroundResource(R.mipmap.splash_icon);
            linearBottom.setVisibility(View.VISIBLE);
            pagerWrap.setVisibility(View.GONE);
            relativeNo.setVisibility(View.GONE);
            tvKilo.setVisibility(View.VISIBLE);
            ivDrawer.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.tv_endurance) {
            Bundle bundle1 = new Bundle();
            bundle1.putString("result", currentAddress);
            startActivity(ReceiverInfoActivity.class, bundle1);
        } else if (view.getId() == R.id.tv_call_car) {
            ToastUtils.showShort(MultiLanguages.getAppLanguage().getLanguage());

        } else if (view.getId() == R.id.ibtn_delete) {
            relativeTip.setVisibility(View.INVISIBLE);
        } else if (view.getId() == R.id.mTvLaunage) {
            startActivity(SwitchLaunageActivity.class);
        } else if (view.getId() == R.id.iv_vehicle_arrow_left) {
            // Arrow taps scroll the pager one page; the scroll listener then updates curPosition
            // and reconnects. vehicleArrowCtrl hides the arrow at either end.
            mRecyclerView.smoothScrollToPosition(curPosition - 1);
        } else if (view.getId() == R.id.iv_vehicle_arrow_right) {
            mRecyclerView.smoothScrollToPosition(curPosition + 1);
        } else if (view.getId() == R.id.rl_refresh) {
            if (modelCar == 110 && !mIsConnected) {
                ToastUtils.showShort(getString(R.string.ON_key_110));
                return;
            }
            if (mCmdChar != null) {
                // Asks a 110 for fresh location info now instead of waiting for the three-second
                // poll.
                writeBleCharData(mCmdChar, mCfBleMsg.getSendCmdDatas(CFBleMsg.CMD_LBS_Info, null));
            }
        } else if (view.getId() == R.id.ibtn_lock) {
            ToastUtils.showShort(R.string.Ther_no_vehicle_present);
        } else if (view.getId() == R.id.fl_home_lock) {
            if (modelCar == 110 && !mIsConnected) {
                ToastUtils.showShort(getString(R.string.ON_key_110));
                return;
            }
            // Same lock toggle as a card tap, but both the read and the write use the row at
            // curPosition, and the icon changes at once: stored lock 1 sends rOnOffState 1 and
            // shows ic_home_lock_no.
            if (MainRealmResultUtils.isUseful()) {
                modelCar = beanRealmResults.get(curPosition).getModelCar();
            }
            if (mSettingInfo == null) {
                ToastUtils.showShort(getString(R.string.Configuration_information_has_not_been_obtained));
            } else {
                if (mCmdChar != null) {
                    boolean lock = beanRealmResults.get(curPosition).getLock() == 1;
                    if (lock) {
                        mSettingInfo.rOnOffState = 1;
                        ivHomeLock.setImageResource(R.mipmap.ic_home_lock_no);
                    } else {
                        mSettingInfo.rOnOffState = 0;
                        ivHomeLock.setImageResource(R.mipmap.ic_home_lock);
                    }
                    writeBleCharData(mCmdChar, mCfBleMsg.getSendCmdDatas(CFBleMsg.CMD_Write_Setting, mSettingInfo.toBytes()));
                    if (MainRealmResultUtils.isUseful()) {
                        AddDeviceBean addDeviceBean = beanRealmResults.get(curPosition);
                        addDeviceBean.getRealm().beginTransaction();
                        addDeviceBean.setLock(mSettingInfo.rOnOffState == 1 ? 0 : 1);
                        addDeviceBean.getRealm().commitTransaction();
                    }
                }
            }
        }
    }

    /**
     * Shows the left arrow when a page exists before curPosition, and the right one when a page
     * exists after it. With 3 vehicles, position 0 shows only the right arrow and position 2 only
     * the left; a single vehicle shows neither.
     */
    private void vehicleArrowCtrl() {
        if (beanRealmResults != null && beanRealmResults.size() > 0) {
            if (curPosition > 0) {
                ivLeft.setVisibility(View.VISIBLE);
            } else {
                ivLeft.setVisibility(View.GONE);
            }
            if (curPosition == beanRealmResults.size() - 1) {
                ivRight.setVisibility(View.GONE);
            } else {
                ivRight.setVisibility(View.VISIBLE);
            }
        } else {
            ivLeft.setVisibility(View.GONE);
            ivRight.setVisibility(View.GONE);
        }
    }

    /**
     * The popup is inflated once and reused, so its two click listeners are set only on first use.
     */
    private void initMenuPopWindow() {
        if (mCustomPopWindow == null) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.view_menu, null);
            inflate.findViewById(R.id.tv_scan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            if (aBoolean) {
                                startActivity(ScanActivity.class);
                            } else {
                                ToastUtils.showShort(R.string.open_permission_tip);
                            }
                        }
                    });
                }
            });
            inflate.findViewById(R.id.tv_input).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(ManualInputActivity.class);
                }
            });
            mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this).setView(inflate).create();
        }
        mCustomPopWindow.showAsDropDown(ivMenu);
    }

    /**
     * Confirms, then deletes the selected vehicle by index in a background transaction. isRemove
     * is set so the change listener's changeView steps the selection back and reconnects. The
     * success callback stops the 110 polling timer and notifies the adapter.
     */
    private void deleteCar() {
        new CircleDialog.Builder()
                .configTitle(params -> {
                    params.isShowBottomDivider = false;
                })
                .setOnCreateTitleListener(new OnCreateTitleListener() {
                    @Override
                    public void onCreateTitle(ImageView imageView, TextView titleView, TextView lineTextView) {
                        titleView.setVisibility(View.VISIBLE);
                        titleView.setTextSize(24);
                    }
                })
                .setTitle(getString(R.string.hint))
                .setCanceledOnTouchOutside(false)
                .setNegative(getString(R.string.cancle), null)
                .configNegative(params -> {
                    params.textColor = 0xffee381e;
                    params.textSize = 20;
                    params.height = 48;
                })
                .setWidth(0.8f)
                .setText(getString(R.string.delete_vehicle) + (MainRealmResultUtils.isUseful() ? beanRealmResults.get(curPosition).getDeviceName() : "?"))
                .setOnCreateTextListener(new OnCreateTextListener() {
                    @Override
                    public void onCreateText(TextView textView) {
                        textView.setPadding(0, 60, 0, 60);
                    }
                })
                .setTextColor(MainActivity.this.getResources().getColor(R.color.qmui_config_color_75_pure_black))
                .setPositive(getString(R.string.delete), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (drawerlayout != null) {
                            drawerlayout.closeMenu(true);
                        }
                        if (beanRealmResults != null && beanRealmResults.size() > 0) {
                            mRealm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    RealmResults<AddDeviceBean> addDeviceBeans = realm.where(AddDeviceBean.class).findAll();
                                    // curPosition is read when the transaction runs, on Realm's
                                    // background thread.
                                    addDeviceBeans.deleteFromRealm(curPosition);
                                    unUpdate = false;
                                    isRemove = true;
                                }
                            }, new Realm.Transaction.OnSuccess() {
                                @Override
                                public void onSuccess() {
                                    if (vehicleTimer != null) {
                                        vehicleTimer.cancel();
                                        vehicleTimer = null;
                                    }
                                    if (mRecyclerViewAdapter.getItemCount() == 0) {
                                        ivDrawer.setVisibility(View.GONE);
                                    }
                                    mRecyclerViewAdapter.notifyItemRemoved(curPosition);
                                    mRecyclerViewAdapter.notifyItemRangeChanged(curPosition, beanRealmResults.size());
                                }
                            });

                        } else {
                            // With no stored vehicles, the same empty-state view as in changeView
                            // is shown, but no connection is touched.
                            activityMaterialDesign.setBackgroundResource(R.color.app_color_transparent);
                            qMUIWindowInsetLayout.setBackgroundResource(R.mipmap.splash_icon);
                            linearBottom.setVisibility(View.GONE);
                            pagerWrap.setVisibility(View.GONE);
                            relativeNo.setVisibility(View.VISIBLE);
                            tvKilo.setVisibility(View.GONE);
                            relativeSimulationVehicle.setVisibility(View.VISIBLE);
                            currentAddress = "";
                            currentName = getResources().getString(R.string.Simulation_vehicle);
                            curPosition = 0;
                            modelCar = 0;
                            ivDrawer.setVisibility(View.GONE);
                        }

                    }
                })
                .configPositive(params -> {
                    params.textColor = 0xff9b9b9b;
                    params.textSize = 20;
                    params.height = 48;
                })
                .show(getSupportFragmentManager());
    }

    private NotificationDialog notificationDialog;

    /**
     * On Android 8+, a dialog offers to open the settings of the "CHANNEL_ONE_ID" channel. It
     * appears only if that channel exists with importance below HIGH and no earlier choice asked
     * not to be reminded. Both buttons save the choice as "notifyRemind" 1 or 0, and a stored 1
     * stops further prompts.
     */
    private void checkNotifyLimit() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel("CHANNEL_ONE_ID");
            // A missing channel counts as acceptable and shows nothing.
            boolean notifications = notificationChannel != null && notificationChannel.getImportance() < NotificationManager.IMPORTANCE_HIGH;
            if (notifications && EasySP.init(MainActivity.this).getInt("notifyRemind", 0) == 0) {
                if (notificationDialog == null) {
                    notificationDialog = new NotificationDialog(this);
                }
                notificationDialog.setOnConfirmClickListener(new OnModeClickListener() {
                    @Override
                    public void onConfirmClick() {
                        EasySP.init(MainActivity.this).putInt("notifyRemind", notificationDialog.getRemind() ? 1 : 0);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName()); //这里把apk包名传进去
                            intent.putExtra(Settings.EXTRA_CHANNEL_ID, notificationChannel.getId());
                            MainActivity.this.startActivity(intent);
                        }
                        notificationDialog.dismiss();
                    }

                    @Override
                    public void onRefuseClick() {
                        EasySP.init(MainActivity.this).putInt("notifyRemind", notificationDialog.getRemind() ? 1 : 0);
                        notificationDialog.dismiss();
                    }
                });
                notificationDialog.show();
            }
        }
    }

    /**
     * 初始化蓝牙相关
     */
    private void initBle() {
        // Does nothing until EasyBLE is initialized. With Bluetooth off it asks the system to turn
        // it on. An authenticated 110 keeps its link and only drops connections to other
        // addresses; every other case discards the raw link and runs connect from scratch.
        if (EasyBLE.getInstance().isInitialized()) {
            if (!EasyBLE.getInstance().isBluetoothOn()) {
                startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
            } else {//开启了蓝牙
                if (isAuthResponse && modelCar == 110) {
                    Collection<Connection> connections = EasyBLE.getInstance().getConnections();
                    for (Connection connect : connections) {
                        Device device = connect.getDevice();
                        String address = device.getAddress();
                        if (!currentAddress.equals(address)) {
                            if (sendTimer != null) {
                                sendTimer.cancel();
                                sendTimer = null;
                            }
                            EasyBLE.getInstance().disconnectConnection(device);
                            EasyBLE.getInstance().releaseConnection(device);
                        }
                    }
                } else {
                    //先释放再重新连接
                    if (mBleGatt != null) {
                        mBleGatt.disconnect();
                    }
                    mIsConnected = false;
                    mAuthChar = null;
                    mCmdChar = null;
                    connect();
                }
            }
        }
    }

    /**
     * Keeps only the connection to currentAddress: others are disconnected and released, and the
     * repeat sender stops. If the current device has no connection, a scan starts; six seconds
     * later the scan stops, and a toast reports failure unless the link reached
     * SERVICE_DISCOVERED. An empty address disconnects everything.
     */
    private void connect() {
        if (TextUtils.isEmpty(currentAddress)) {
            EasyBLE.getInstance().disconnectAllConnections();
            if (sendTimer != null) {
                sendTimer.cancel();
                sendTimer = null;
            }
            return;
        }
        Collection<Connection> connections = EasyBLE.getInstance().getConnections();
        Device currentDevice = null;
        for (Connection connect : connections) {
            Device device = connect.getDevice();
            String address = device.getAddress();
            if (!currentAddress.equals(address)) {
                if (sendTimer != null) {
                    sendTimer.cancel();
                    sendTimer = null;
                }
                EasyBLE.getInstance().disconnectConnection(device);
                EasyBLE.getInstance().releaseConnection(device);
            } else {
                currentDevice = device;
            }
        }
        if (currentDevice == null || !connections.contains(currentDevice)) {
            EasyBLE.getInstance().startScan();
            timer = new Timer();
            // The check runs on the UI thread because it touches the dialog and toasts.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (timer != null) {
                                cancel();
                                timer = null;
                            }
                            EasyBLE.getInstance().stopScan();
                            Connection connection = EasyBLE.getInstance().getConnection(currentAddress);
                            if (connection == null) {
                                if (tipDialog != null && tipDialog.isShowing()) {
                                    tipDialog.dismiss();
                                }
                                ToastUtils.showShort(getString(R.string.connect_fail));
                            } else {
                                if (connection.getConnectionState() != ConnectionState.SERVICE_DISCOVERED) {
                                    if (tipDialog != null && tipDialog.isShowing()) {
                                        tipDialog.dismiss();
                                    }
                                    ToastUtils.showShort(getString(R.string.connect_fail));
                                }
                            }
                        }
                    });
                }
            }, 6000);

        }
    }

    /**
     * Bluetooth turning off stops the repeat sender and drops all connections; turning it on runs
     * connect again for the selected vehicle.
     */
    @Override
    public void onBluetoothAdapterStateChanged(int state) {
        if (BluetoothAdapter.STATE_OFF == state) {
            ToastUtils.showShort(R.string.ble_close);
            if (sendTimer != null) {
                sendTimer.cancel();
                sendTimer = null;
            }
            EasyBLE.getInstance().disconnectAllConnections();
        } else if (BluetoothAdapter.STATE_ON == state) {
            connect();
        }
    }

    /**
     * EasyBLE state observer, run on the main thread. Only events for the selected address or a
     * prefix-named device are handled. A drop stops the repeat sender and requests a reconnect.
     * SERVICE_DISCOVERED starts the model-110 authentication for prefix-named devices, and enables
     * notifications for the rest.
     */
    @Override
    @Observe
    @RunOn(ThreadMode.MAIN)
    @Tag("onConnectionStateChanged")
    public void onConnectionStateChanged(Device device) {
        if (device.getAddress().equals(currentAddress) || device.getName().startsWith("9RH0N")) {
            switch (device.getConnectionState()) {
                case DISCONNECTED:
                    if (sendTimer != null) {
                        sendTimer.cancel();
                        sendTimer = null;
                    }
                    Log.e("TAG", "onConnectionStateChanged:22222 >>>>>>>>>>>>>>>已断开连接");
                    // Reconnection is requested explicitly here, in addition to the autoReconnect
                    // set in config.
                    EasyBLE.getInstance().reconnect(device);
                    break;
                case CONNECTING:
                    Log.e("TAG", "onConnectionStateChanged: 22222>>>>>>>>>>>>>>>正在连接");
                    break;
                case SCANNING_FOR_RECONNECTION:
                    Log.e("TAG", "onConnectionStateChanged: 22222>>>>>>>>>>>>>>>正在搜索重连");
                    break;
                case SERVICE_DISCOVERED:
                    Log.e("TAG", "onConnectionStateChanged: 22222>>>>>>>>>>>>>>>已连接，成功发现服务");
                    if (tipDialog != null && tipDialog.isShowing()) {
                        tipDialog.dismiss();
                    }

                    if (!TextUtils.isEmpty(device.getName()) && device.getName().startsWith("9RH0N")) {
                        mIsConnected = true;
                        // mRandomPsw, the second half of the AES key, comes from the scan record
                        // kept in onScanResult.
                        mRandomPsw = Cf110Utils.getBleMacAndPsw(scanResult);
                        if (connect == null) {
                            connect = EasyBLE.getInstance().connect(device.getAddress(), config);
                        }
                        // Without a BluetoothDevice from a scan there is nothing to open a raw
                        // link to, so AuthResultEvent(0) is posted and the flow stops.
                        if (cfDevice == null) {
                            EventBus.getDefault().post(new AuthResultEvent(0));
                            return;
                        }

                        //------得到钥匙识别号，增加或更新
                        cff110Identify = device.getName();
                        // Unlike onScanResult, this strips the prefix and then every R and every
                        // T, so "9RH0NA1B2T" and "9RH0NA1B2R" both give "A1B2".
                        cff110Identify = cff110Identify.replace("9RH0N", "");
                        cff110Identify = cff110Identify.replace("R", "");
                        cff110Identify = cff110Identify.replace("T", "");
                        // Neither the MAC nor the identifier is stored. The row for the new
                        // vehicle is only prepared here and is written when Cmd_Dev_AuthOK
                        // arrives.
                        if (!MainRealmResultUtils.isDataExit(device.getAddress()) && !MainRealmResultUtils.isCf110IdentifyMatch(cff110Identify)) {//新车辆
                            addDeviceBean = new AddDeviceBean();
                            addDeviceBean.setRegType(regType);
                            addDeviceBean.setCf110Identify(cff110Identify);
                            addDeviceBean.setAddressMac(device.getAddress());
                            addDeviceBean.setDeviceName(getString(R.string.my_vehicle));
                            addDeviceBean.setLowBattery(10);
                            addDeviceBean.setModelCar(110);
                            addDeviceBean.setSafeDistance(10);
                            addDeviceBean.setElecFence(0);
                            addDeviceBean.setLock(0);
                            addDeviceBean.setTemporaryDrivingTime(20);
                            regType = "";
                            // A second GATT client, opened with autoConnect true, carries every
                            // writeBleCharData call, while the characteristic objects are looked
                            // up on the EasyBLE connection's gatt.
                            mBleGatt = connectBleGatt(MainActivity.this, cfDevice, true);
                            for (BluetoothGattService cfBleGattSv : connect.getGatt().getServices()) {
                                cfServiceAndCharLogic(connect.getGatt(), cfBleGattSv);
                            }
                        } else if (MainRealmResultUtils.isCf110IdentifyMatch(cff110Identify)) {//识别号匹配
                            if (TextUtils.isEmpty(regType)) {
                                mBleGatt = connectBleGatt(MainActivity.this, cfDevice, true);
                                for (BluetoothGattService cfBleGattSv : connect.getGatt().getServices()) {
                                    cfServiceAndCharLogic(connect.getGatt(), cfBleGattSv);
                                }
                            } else {
                                int index = MainRealmResultUtils.getCf110IdentifyIndex(cff110Identify);
                                boolean equal = TextUtils.equals(beanRealmResults.get(index).getRegType(), regType);
                                if (equal) {
                                    mBleGatt = connectBleGatt(MainActivity.this, cfDevice, true);
                                    for (BluetoothGattService cfBleGattSv : connect.getGatt().getServices()) {
                                        cfServiceAndCharLogic(connect.getGatt(), cfBleGattSv);
                                    }
                                    return;
                                }
                                //用新信息替换旧信息
                                if (beanRealmResults != null && beanRealmResults.size() > 0) {
                                    // A one-element array lets the background transaction hand the
                                    // old row's regType to the insert that follows.
                                    String[] regTypeRp = new String[1];
                                    mRealm.executeTransactionAsync(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            RealmResults<AddDeviceBean> addDeviceBeans = realm.where(AddDeviceBean.class).findAll();
                                            int i = 0;
                                            // If no row matches, i stays 0 and the first row is
                                            // the one deleted.
                                            for (AddDeviceBean addDeviceBean : addDeviceBeans) {
                                                if (TextUtils.equals(cff110Identify, addDeviceBean.getCf110Identify())) {
                                                    i = addDeviceBeans.indexOf(addDeviceBean);
                                                }
                                            }
                                            regTypeRp[0] = addDeviceBeans.get(i).getRegType();
                                            addDeviceBeans.deleteFromRealm(i);
                                            unUpdate = false;
                                            isRemove = true;
                                        }
                                    }, new Realm.Transaction.OnSuccess() {
                                        @Override
                                        public void onSuccess() {
                                            mRecyclerViewAdapter.notifyItemRemoved(curPosition);
                                            mRecyclerViewAdapter.notifyItemRangeChanged(curPosition, beanRealmResults.size());
                                            // The replacement row gets the old regType, the new
                                            // MAC and default settings, with isAdd set so
                                            // changeView searches for currentAddress.
                                            // showPermission then restarts connecting.
                                            mRealm.executeTransactionAsync(new Realm.Transaction() {
                                                @Override
                                                public void execute(Realm realm) {
                                                    addDeviceBean = new AddDeviceBean();
                                                    addDeviceBean.setRegType(regTypeRp[0]);
                                                    addDeviceBean.setCf110Identify(cff110Identify);
                                                    addDeviceBean.setAddressMac(device.getAddress());
                                                    addDeviceBean.setDeviceName(getString(R.string.my_vehicle));
                                                    addDeviceBean.setLowBattery(10);
                                                    addDeviceBean.setModelCar(110);
                                                    addDeviceBean.setSafeDistance(10);
                                                    addDeviceBean.setElecFence(0);
                                                    addDeviceBean.setLock(0);
                                                    addDeviceBean.setTemporaryDrivingTime(20);
                                                    unUpdate = false;
                                                    isAdd = true;
                                                    realm.insertOrUpdate(addDeviceBean);
                                                }
                                            }, new Realm.Transaction.OnSuccess() {
                                                @Override
                                                public void onSuccess() {
                                                    showPermission();
                                                }
                                            });
                                        }
                                    });
                                    return;
                                }
                            }
                        }
                        // Reached by the paths above that did not return. A stored identifier
                        // opens the raw link and looks up the characteristics here. An identifier
                        // not stored yet, as for a new vehicle, scrolls the pager to the index
                        // getCf110IdentifyIndex returns.
                        if (MainRealmResultUtils.isCf110IdentifyMatch(cff110Identify)) {
                            mBleGatt = connectBleGatt(MainActivity.this, cfDevice, true);
                            for (BluetoothGattService cfBleGattSv : connect.getGatt().getServices()) {
                                cfServiceAndCharLogic(connect.getGatt(), cfBleGattSv);
                            }
                        } else {
                            mRecyclerView.scrollToPosition(MainRealmResultUtils.getCf110IdentifyIndex(cff110Identify));
                        }
                        return;
                    }

                    itemList.clear();
                    // Non-110 devices: rebuild the service list and enable the SPP notify
                    // characteristic.
                    setNotifi();

                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Walks the EasyBLE connection's services into itemList, each service followed by its
     * characteristics numbered from 1. It then enables notification on the SPP notify
     * characteristic once its PROPERTY_NOTIFY check passes, returning after the first request.
     */
    private void setNotifi() {
        Log.e("TAG", "onConnectionStateChanged: >>>>>>>>>>>>>6666666666666666666666");
        if (connect == null) return;
        itemList.clear();
        for (BluetoothGattService service : Objects.requireNonNull(connect.getGatt()).getServices()) {
            Item item = new Item(0, 0, 0);
            item.isService = true;
            item.service = service;
            itemList.add(item);

            int j = 1;
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                Item c = new Item(j++, 0, 1);
                c.service = service;
                c.characteristic = characteristic;
                itemList.add(c);
            }
        }
        for (int i = 0; i < itemList.size(); i++) {
            BluetoothGattService service = itemList.get(i).service;
            // Service items and characteristic items both carry their service, so the SPP service
            // is found from its first item.
            if (service.getUuid().toString().equals(BLE_SPP_Service)) {//如果存在要使能的服务
                List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
                for (int k = 0; k < characteristics.size(); k++) {
                    BluetoothGattCharacteristic bluetoothGattCharacteristic = characteristics.get(k);
                    UUID uuid = bluetoothGattCharacteristic.getUuid();
                    boolean notificationOrIndicationNeedUpdate = connect.hasProperty(UUID.fromString(BLE_SPP_Service), UUID.fromString(BLE_SPP_Notify_Characteristic), BluetoothGattCharacteristic.PROPERTY_NOTIFY);
                    Log.e("TAG", "onConnectionStateChanged: >>>>>>>>>>>>>" + uuid.toString() + notificationOrIndicationNeedUpdate);
                    if (uuid.toString().equals(BLE_SPP_Notify_Characteristic) && notificationOrIndicationNeedUpdate) {//找到要使能的特征
                        setNotification(connect);

                        return;
                    }
                }
            }
        }
    }

    //使能成功回调
    @Observe
    @Override
    public void onNotificationChanged(Request request, boolean success) {
        // Only SET_NOTIFICATION results matter. The MTU is raised to 500 first; on Android 12+
        // without BLUETOOTH_CONNECT the method returns before handling success. A success checks
        // the notification channel and starts frame 0x08, first sent after 10 s and then every
        // second.
        if (request.getType() == RequestType.SET_NOTIFICATION) {
            if (EasyBLE.getInstance().getConnection(currentAddress) != null && EasyBLE.getInstance().getConnection(currentAddress).getGatt() != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                        && ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                EasyBLE.getInstance().getConnection(currentAddress).getGatt().requestMtu(500);
            }
            if (success) {
                checkNotifyLimit();
                ToastUtils.showShort(getString(R.string.Notifications_turned_on));
                byte[] setDistanceByte = BluetoothOuterClass.Bluetooth.newBuilder().setDistance(safeDistance).build().toByteArray();
                if (EasyBLE.getInstance().getConnection(currentAddress) != null) {
                    timerSendData(ByteUtil.sendData((byte) 0x08, setDistanceByte), 10 * 1000);
                }
            } else {
                ToastUtils.showShort(R.string.notification_off);
            }
        }
    }

    @Override
    public void onCharacteristicWrite(Request request, byte[] data) {
        Log.d("EasyBLE", "主线程：" + (Looper.getMainLooper() == Looper.myLooper()) + ", 成功写入：" + StringUtils.toHex(data, " "));
    }

    /**
     * Sends the enable request only when notifications are off; the outcome arrives in
     * onNotificationChanged.
     */
    private void setNotification(Connection connection) {
        boolean notificationOrIndicationEnabled = connection.isNotificationOrIndicationEnabled(UUID.fromString(BLE_SPP_Service), UUID.fromString(BLE_SPP_Notify_Characteristic));
        Log.e("TAG", "setNotification: <><<<<<<<<<<<<<" + notificationOrIndicationEnabled);
        if (!notificationOrIndicationEnabled) {
            new RequestBuilderFactory()
                    .getSetNotificationBuilder(UUID.fromString(BLE_SPP_Service), UUID.fromString(BLE_SPP_Notify_Characteristic), true)
                    .build()
                    .execute(connection);
        }
    }

    @Override
    public void onCharacteristicChanged(Device device, UUID serviceUuid, UUID characteristicUuid, byte[] value) {
        // Model 110 notifications from the auth or command characteristic go through the same 20
        // ms collapse as the raw callback. Data from any other 110 characteristic, or for model 0,
        // is dropped.
        if (modelCar == 110 || modelCar == 0) {
            if (modelCar == 110 && (Cf110Utils.Char_Auth_UUID.equalsIgnoreCase(characteristicUuid.toString()) || Cf110Utils.Char_Cmd_UUID.equalsIgnoreCase(characteristicUuid.toString()))) {
                mHandler.removeMessages(Cf110Utils.What_Rx_Ble_Datas);
                mHandler.sendEmptyMessageDelayed(Cf110Utils.What_Rx_Ble_Datas, 20);
                mBleRxDatas = value;
            }
        } else {
            // Other models: ByteUtil.receiver returns the unwrapped frame or null. Byte 2 is the
            // command, and the protobuf payload starts at byte 5 and excludes the last 2 bytes; a
            // 12-byte frame yields bytes 5 to 9.
            byte[] data = ByteUtil.receiver(value);
            if (data != null) {
                byte cmd = data[2];
                byte[] msg = new byte[data.length - 7];
                System.arraycopy(data, 5, msg, 0, msg.length);
                BluetoothOuterClass.Bluetooth bluetooth = null;
                try {
                    bluetooth = BluetoothOuterClass.Bluetooth.parseFrom(msg);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                // Payloads that fail to parse are dropped.
                if (bluetooth == null) return;
                if (cmd == (byte) 0x01) {//车型
                    // 0x01 is handled only in MAC-matching mode. It adopts the reported model and
                    // VIN, posts AuthResultEvent(1), and saves a new row when the MAC is unknown,
                    // with a fence radius of 10 for a 110 and 100 otherwise.
                    if (TextUtils.isEmpty(result)) {
                        modelCar = bluetooth.getType();
                        vin = bluetooth.getVin();
                        EventBus.getDefault().post(new AuthResultEvent(1));
                        if (!MainRealmResultUtils.isDataExit(device.getAddress())) {
                            currentAddress = device.getAddress();
                            EasySP.init(this).putInt("modelCar", modelCar);
                            AddDeviceBean addDeviceBean = new AddDeviceBean();
                            addDeviceBean.setAddressMac(device.getAddress());
                            addDeviceBean.setDeviceName(getString(R.string.my_vehicle));
                            addDeviceBean.setLowBattery(10);
                            addDeviceBean.setElecFence(0);
                            addDeviceBean.setLock(0);
                            addDeviceBean.setTemporaryDrivingTime(20);
                            addDeviceBean.setModelCar(modelCar);
                            addDeviceBean.setSafeDistance(modelCar == 110 ? 10 : 100);
                            mRealm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    isAdd = true;
                                    unUpdate = false;
                                    realm.insertOrUpdate(addDeviceBean);
                                }
                            }, new Realm.Transaction.OnSuccess() {
                                @Override
                                public void onSuccess() {
                                }
                            });
                        }
                    }
                } else if (cmd == (byte) 0x02) {//获取r值，用于修改骑行模式
                    strokeEvents = bluetooth.getType();
                } else if (cmd == (byte) 0x03) {//获取骑行状态，电量，里程
                    int speed = bluetooth.getSpeed();
                    int batTmp = bluetooth.getBatTmp();
                    int reMileage = bluetooth.getReMileage();
                    int mileage = bluetooth.getMileage();
                    int powerPer = bluetooth.getPowerPer();
                    Calendar calendar = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH) + 1;
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    String date = EasySP.init(MainActivity.this).getString("date");
                    // Daily mileage bookkeeping: the first reading of a new day is saved as
                    // "first" together with the date, and later readings that day overwrite
                    // "second".
                    if (!TextUtils.isEmpty(date) && (year + "-" + month + "-" + day).equals(date)) {
                        EasySP.init(MainActivity.this).put("second", mileage);
                    } else {
                        EasySP.init(MainActivity.this).put("date", year + "-" + month + "-" + day);
                        EasySP.init(MainActivity.this).put("first", mileage);
                    }
                    // Each low-battery warning shows once. Its flag is cleared after showing and
                    // set again only when the percentage is back at or above lowBattery; with
                    // lowBattery 10, readings of 9 then 8 warn once, and a reading of 10 rearms
                    // it.
                    if (powerPer < lowBattery && EasySP.init(MainActivity.this).getBoolean("vehicle_power_warning", true)) {
                        relativeTip.setVisibility(View.VISIBLE);
                        // A false receiver flag means the receiver warning fired and has not been
                        // rearmed, so the combined message is shown.
                        boolean receiver_power_warning = EasySP.init(MainActivity.this).getBoolean("receiver_power_warning", true);
                        if (!receiver_power_warning) {//接收器和车辆电量都低
                            text_tip.setText(R.string.Alarm_notification_receiver_vehicle_low_battery);
                        } else {
                            text_tip.setText(R.string.Alarm_notification_low_battery);
                        }
                        EasySP.init(MainActivity.this).put("vehicle_power_warning", false);
                    } else if (powerPer >= lowBattery) {
                        EasySP.init(MainActivity.this).put("vehicle_power_warning", true);
                    }
                    tvElectric.setText(TextUtil.changTVsize(powerPer + "%"));
                    tvTemp.setText(TextUtil.changTVsize(batTmp + "℃"));

                    // Speed arrives in tenths of km/h, so 253 shows "25.3km/h". In miles it
                    // becomes floor(253 × 0.063) = 15 mph, and a remaining range of 20 becomes
                    // floor(20 × 0.63) = 12, shown as 63360ft.
                    if (unitSwitch == 0) {
                        DecimalFormat df = new DecimalFormat("#.#");
                        float value1 = (float) speed / 10;
                        String format = df.format(value1);
                        tvMileage.setText(TextUtil.changTVsize2(reMileage + "km"));
                        tvKilo.setText(format + "km/h");
                    } else {
                        int speedTemp = (int) Math.floor(speed * 0.063);
                        reMileage = (int) Math.floor(reMileage * 0.63);
                        tvMileage.setText(TextUtil.changTVsize2(reMileage * 5280 + "ft"));
                        tvKilo.setText(speedTemp + "mph");
                    }
                } else if (cmd == (byte) 0x04) {
                    // In 0x04, mileUnit 1 means kilometres. The top speed comes in tenths, so 250
                    // gives maxSpeed 25, which updateVehicleModeAndSpeed turns into mode 2 for a
                    // non-110.
                    mileUnit = bluetooth.getMileUnit();
                    vehiclePowerMode = bluetooth.getType();
                    unitSwitch = mileUnit == 1 ? 0 : 1;
                    EasySP.init(MainActivity.this).putInt("unitSwitch", unitSwitch);
                    maxSpeed = bluetooth.getValue() / 10;
                    Log.e("TAG", "onCharacteristicChanged: 最高时速==>>>>>>>>>>>>>>>>>" + maxSpeed);
                    Log.e("TAG", "onCharacteristicChanged: 单位==>>>>>>>>>>>>>>>>>" + mileUnit);
                    updateVehicleModeAndSpeed();
                } else if (cmd == (byte) 0x05) {//接收器故障
                    Bundle bundle = new Bundle();
                    bundle.putInt("DID", bluetooth.getDID());
                    bundle.putInt("DID1", bluetooth.getDID1());
                    Message msg1 = Message.obtain();
                    msg1.setData(bundle);
                    msg1.what = 65537;
                    // Fault frames arriving within 800 ms of each other collapse to the last one
                    // before mHandler05 stores them.
                    mHandler05.removeMessages(65537);
                    mHandler05.sendMessageDelayed(msg1, 800);
                } else if (cmd == (byte) 0x06) {//接收器状态
                    int state = bluetooth.getState();
                    int time = bluetooth.getTime();
                    int powerPer = bluetooth.getPowerPer();
                    Log.e("TAG", "onCharacteristicChanged: >>>>>>>>>>>" + powerPer + ">>>>>time=" + time + ">>>>state==" + state);
                    // The time arrives in minutes and is shown as hours with one decimal: 95 gives
                    // "1.6h".
                    String value2 = String.format("%.1f", (double) time / 60);
                    if (powerPer < lowBattery && EasySP.init(MainActivity.this).getBoolean("receiver_power_warning", true)) {
                        relativeTip.setVisibility(View.VISIBLE);
                        boolean receiver_power_warning = EasySP.init(MainActivity.this).getBoolean("vehicle_power_warning", true);
                        if (!receiver_power_warning) {//接收器和车辆电量都低
                            text_tip.setText(R.string.Alarm_notification_receiver_vehicle_low_battery);
                        } else {
                            text_tip.setText(R.string.Alarm_notification_receiver_low_battery);
                        }
                        EasySP.init(MainActivity.this).put("receiver_power_warning", false);
                    } else if (powerPer >= lowBattery) {
                        EasySP.init(MainActivity.this).put("receiver_power_warning", true);
                    }
                    tvEndurance.setText(value2 + "h");
                } else if (cmd == (byte) 0x87) {
                    // Acks 0x87 and 0x88 stop the repeating sender started by timerSendData.
                    if (sendTimer != null) {
                        sendTimer.cancel();
                        sendTimer = null;
                    }
                    ToastUtils.showShort(R.string.Vehicle_mode_adjustment_successful);
                } else if (cmd == (byte) 0x88) {
                    if (sendTimer != null) {
                        sendTimer.cancel();
                        sendTimer = null;
                    }
                } else if (cmd == (byte) 0x89 || cmd == (byte) 0x93) {
                    //无需处理
                } else if (cmd == (byte) 0x0A) {//距离提醒
                    bluetooth.getDistance();
                    bluetooth.getValid();
                    bluetooth.getLongitude();
                    bluetooth.getLatitude();
                    showCallPlice(getString(R.string.distance_to_remind), currentName + getString(R.string.distance_to_remind),
                            0, WarningType.DISTANCE_REPLY);

                } else if (cmd == (byte) 0x0B) {//SOS
                    // Schedules a one-shot persisted job with NoticeType "sos" that runs
                    // MyJobScheduler after at least 100 ms, replacing any pending job with JOB_ID.
                    if (mJobScheduler != null) {
                        PersistableBundle pb = new PersistableBundle();
                        pb.putString("NoticeType", "sos");
                        JobInfo.Builder builder = new JobInfo.Builder(JOB_ID,
                                new ComponentName(this, MyJobScheduler.class))
                                .setExtras(pb);
                        builder.setMinimumLatency(100);
                        builder.setPersisted(true);
                        JobInfo jobInfo = builder.build();
                        mJobScheduler.schedule(jobInfo); // 向系统进行注册，在合适的时机执行
                    }
                    int sos = bluetooth.getSos();
                    showCallPlice("SOS", currentName + getString(R.string.Initiate_emergency_call),
                            0, WarningType.SOS_REPLY);

                } else if (cmd == (byte) 0x0E) {
                    if (modelCar == 110) {
                        ToastUtils.showShort(getString(R.string.Setup_failed));
                    }

                } else if (cmd == (byte) 0x0F) {
                    int longitude = bluetooth.getLongitude();
                    int latitude = bluetooth.getLatitude();
                    Log.e("TAG", "车辆定位信息: >>>>>>>>>>>>>>>>controlType=" + longitude + ">>>>>" + latitude);
                    // No vehicle fix: the reply is 0x8F with valid 2, result 2 and distance 0.
                    if (longitude == 0 && latitude == 0) {
                        byte[] cmd0FByte = BluetoothOuterClass.Bluetooth.newBuilder().setValid(2).setResult(2).setDistance(0).build().toByteArray();
                        sendData(ByteUtil.sendData((byte) 0x8F, cmd0FByte));
                        return;
                    }
                    // Without a phone fix no reply is sent.
                    if (dPoint1 == null) return;
                    double lng = longitude;
                    double lat = latitude;
                    Log.e("TAG", "onCharacteristicChanged: >>>>>>>>>>>>" + lng / 100000 + ">>>" + (lat / 100000));
                    // GPSUtil.ddmm_To_dd converts the raw pair; below, index 0 is used as latitude
                    // and index 1 as longitude.
                    BigDecimal[] bigDecimals = GPSUtil.ddmm_To_dd(lat, lng);
                    Log.e("TAG", "onCharacteristicChanged: >>>11111>>>>>>>>>>>" + bigDecimals[1].doubleValue() + ">>>" + bigDecimals[0].doubleValue());
                    double[] dPoint2 = new double[2];
                    dPoint2[0] = Math.abs(dPoint1.latitude);
                    dPoint2[1] = Math.abs(dPoint1.longitude);
                    try {

                        Log.e("TAG", "onCharacteristicChanged: >>>>>>>>>>>66666>>>>>" + dPoint2[0] + ">>>.>" + dPoint2[1]);

                        changeDistance = (int) AMapUtils.calculateLineDistance(new LatLng(dPoint2[0],
                                dPoint2[1]), new LatLng(bigDecimals[0].doubleValue(), bigDecimals[1].doubleValue()));
                        // Distances above 10 km are dropped without updating the view or replying.
                        if (changeDistance > (10000)) {//间距过大无效
                            return;
                        }
                        CharSequence date2 = DateFormat.format("yyyy-MM-dd HH:mm:ss",
                                System.currentTimeMillis());

                        tvUpdateTime.setText(getString(R.string.update_time) + date2);
                        // Feet are floor(metres × 3.28), so 100 m shows as 328ft.
                        tUpdateDistance.setText(getString(R.string.the_vehicle_distance) + ":" +
                                (unitSwitch == 1 ? (int) Math.floor(changeDistance * 3.28) :
                                        changeDistance) + (unitSwitch == 1 ? "ft" : "m"));
                        // With northDirectionDegree equal to minus the heading, orientation is
                        // bearing − 360 − heading. A vehicle due east (90°) while the phone faces
                        // 30° gives −300, the same direction as 60° to the right.
                        float distance = -northDirectionDegree;
                        double v = gps2d(dPoint1.latitude, dPoint1.longitude, bigDecimals[0].doubleValue(), bigDecimals[1].doubleValue());
                        double orientation = v - (360 + distance);
                        // The deviation grows as the vehicle nears: 100 m gives 150, and anything
                        // beyond 250 m gives 0.
                        float v1 = changeDistance <= 250 ? (250 - changeDistance) : 0;
                        circleView.setDeviation(v1);

                        circleView.setDistance(changeDistance);
                        circleView.setDegree((int) orientation);
                        Log.e("TAG", "onCharacteristicChanged:方位== >>>>>>>>>>>>>>>>" + v + ">>>>>>" + (northDirectionDegree));

                        // valid 1 means beyond the threshold and 2 means within it. Model 110
                        // compares against safeDistance; others compare against
                        // getSafeDistanceHH40, so with safeDistance 100 the limit is 75 and 80 m
                        // reports 1.
                        int isDis = changeDistance > (modelCar == 110 ? safeDistance : (getSafeDistanceHH40(safeDistance))) ? 1 : 2;
                        byte[] cmd0FByte = BluetoothOuterClass.Bluetooth.newBuilder().setValid(isDis).setResult(1).setDistance(changeDistance).build().toByteArray();
                        sendData(ByteUtil.sendData((byte) 0x8F, cmd0FByte));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }
        }
    }

    /**
     * Shows one alarm dialog at a time; a call while it is showing does nothing. Type 0 starts
     * vibration and the ring tone. Confirming stops them and replies 0x8A result 1 for a distance
     * alarm or 0x8B result 1 for SOS, while DISTANCE_REPLY_110 gets no reply. Type 1 stops the
     * repeat sender. Each caller in this class passes type 0.
     */
    private void showCallPlice(String title, String content, int type, WarningType warningType) {
        if (mCallPoliceDialog != null && mCallPoliceDialog.isShowing()) {
            return;
        }
        mCallPoliceDialog = new CallPoliceDialog(this);

        // An array, so the confirm listener can clear the flag.
        final boolean[] isVirating = {false};
        if (type == 0) {
            isVirating[0] = true;
            VirateUtil.vibrate(this, new long[]{1 * 1000, 1 * 1000, 1 * 1000, 1 * 1000}, 0);
            VirateUtil.playRing(this);
        }

        mCallPoliceDialog.setDialog(title, content);
        mCallPoliceDialog.setOnConfirmClickListener(new OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {

                if (type == 0) {
                    if (isVirating[0]) {
                        isVirating[0] = false;
                        VirateUtil.virateCancle(MainActivity.this);
                        VirateUtil.stopRing();
                    }
                    if (warningType == WarningType.DISTANCE_REPLY) {
                        byte[] bytes = BluetoothOuterClass.Bluetooth.newBuilder().setResult(1).build().toByteArray();
                        byte[] cmd0A = ByteUtil.sendData((byte) 0x8A, bytes);
                        sendData(cmd0A);
                    } else if (warningType == WarningType.SOS_REPLY) {
                        byte[] cmd0B = BluetoothOuterClass.Bluetooth.newBuilder()
                                .setResult(1)
                                .build().toByteArray();
                        byte[] bytes = ByteUtil.sendData((byte) 0x8B, cmd0B);

                        sendData(bytes);

                    }

                } else if (type == 1) {
                    if (sendTimer != null) {
                        sendTimer.cancel();
                        sendTimer = null;
                    }
                }
                mCallPoliceDialog.dismiss();
            }
        });
        mCallPoliceDialog.setCanceledOnTouchOutside(false);
        mCallPoliceDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored, so leaving a screen with no result intent changes
        // nothing.
        if (data != null) {
            if (requestCode == 104) {//车辆模式设置返回
                // Request 104: the toggle follows the returned mode, and the top speed is re-read
                // from "customY10Pre" (default 16) and shown. In mph it is floor(× 0.63f), so 25
                // shows 15mph, while doChangeSpeed sends the km/h value.
                if (data.getIntExtra("vehiclePowerMode", 1) == 1) {
                    toggleAuto.toggleOff();
                } else {
                    toggleAuto.toggleOn();
                }
                int customY10Pre = EasySP.init(MainActivity.this).getInt("customY10Pre", 16);//取出保存的最大速度
                maxSpeed = customY10Pre;
                String unit;
                if (unitSwitch == 0) {
                    unit = "km/h";
                } else {
                    customY10Pre = (int) Math.floor(customY10Pre * 0.63f);
                    unit = "mph";
                }
                tvModeSpeed.setText(customY10Pre + unit);
                doChangeSpeed(maxSpeed);
            } else if (requestCode == 105) {//设置单位
                // Request 105: the chosen unit type (default 1) is sent in frame 0x13. With no
                // connection, a dialog offers to reconnect through showPermission.
                int unitType = data.getIntExtra("unitType", 1);
                byte[] sendBytes = BluetoothOuterClass.Bluetooth.newBuilder()
                        .setType(unitType)
                        .build().toByteArray();
                if (!TextUtils.isEmpty(currentAddress)) {
                    if (EasyBLE.getInstance().getConnection(currentAddress) == null) {
                        showPreDialog(getString(R.string.curdevice_is_not_connected), getString(R.string.go_connect), 1);
                    } else {
                        byte[] sendData = ByteUtil.sendData((byte) 0x13, sendBytes);
                        if (connect != null) {
                            sendData(sendData);
                        }
                    }
                }

            }
        }

    }

    /**
     * Applies a top speed in km/h. Model 110 stores it on the row and, with the raw link ready,
     * rewrites the settings with speed 1.0 for mode 1 and 0 otherwise. Other models send type 0x06
     * with the value in frame 0x07 once per second until ack 0x87 arrives; the same km/h number is
     * sent under both unit settings.
     */
    private void doChangeSpeed(int customY10Pre) {
        if (modelCar == 110) {
            if (MainRealmResultUtils.isUseful()) {
                AddDeviceBean addDeviceBean = beanRealmResults.get(curPosition);
                addDeviceBean.getRealm().beginTransaction();
                addDeviceBean.setMaxSpeed(customY10Pre);
                addDeviceBean.getRealm().commitTransaction();
            }
            if (mCmdChar != null && mBleGatt != null) {
                vehiclePowerMode = EasySP.init(MainActivity.this).getInt("vehiclePowerMode", 1);
                // Same encoding that CMD_Setting_Info reads back: speed 1 is the 24 km/h mode, and
                // anything else the 45 km/h mode.
                mSettingInfo.speed = vehiclePowerMode == 1 ? 1.0f : 0f;
                writeBleCharData(mCmdChar, mCfBleMsg.getSendCmdDatas(CFBleMsg.CMD_Write_Setting, mSettingInfo.toBytes()));
            }
        } else {//点击确定时速和r结合
            byte[] setValueSendBytes = null;
            Log.e("TAG", "onActivityResult: >>>>>0000>>>>>>>>>" + customY10Pre);
            unitSwitch = EasySP.init(MainActivity.this).getInt("unitSwitch", 0);//0默认公里，1表示英里
            if (unitSwitch == 0) {
                Log.e("TAG", "onActivityResult: >>>>>>>>>>1111>>>>" + customY10Pre);
                setValueSendBytes = BluetoothOuterClass.Bluetooth.newBuilder().setType(0x06)
                        .setValue(customY10Pre)
                        .build().toByteArray();
            } else {
                Log.e("TAG", "onActivityResult: >>>>>111>>>>>>>>>" + customY10Pre);
                Math.floor(customY10Pre * 0.63);
                setValueSendBytes = BluetoothOuterClass.Bluetooth.newBuilder().setType(0x06)
                        .setValue(customY10Pre)
                        .build().toByteArray();
            }
            if (!TextUtils.isEmpty(currentAddress)) {
                Connection connection = EasyBLE.getInstance().getConnection(currentAddress);
                Log.e("TAG", "onActivityResult: >>>>>>>>>>>>>" + connection);
                if (connection == null) {
                    showPreDialog(getString(R.string.curdevice_is_not_connected), getString(R.string.go_connect), 1);
                } else {
                    // This replaces whatever timerSendData was repeating, such as the distance
                    // frame 0x08.
                    timerSendData(ByteUtil.sendData((byte) 0x07, setValueSendBytes), 0);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the repeat sender, unregisters from EventBus, releases every EasyBLE connection,
        // and ends the whole process with System.exit(0).
        super.onDestroy();
        if (sendTimer != null) {
            sendTimer.cancel();
            sendTimer = null;
        }
        EventBus.getDefault().unregister(this);
        EasyBLE.getInstance().disconnectAllConnections();
        EasyBLE.getInstance().releaseAllConnections();
        EasyBLE.getInstance().release();
        System.exit(0);
    }

    /**
     * Only type 1 acts on confirm, by calling showPermission to start connecting again.
     */
    private void showPreDialog(String content, String posiStr, int type) {
        new CircleDialog.Builder()
                .configTitle(params -> {
                    params.isShowBottomDivider = false;
                })
                .setTitle(getString(R.string.tips))
                .setCanceledOnTouchOutside(false)
                .setNegative(getString(R.string.cancle), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .configNegative(params -> {
                    params.textColor = 0xffee381e;
                    params.textSize = 20;
                    params.height = 48;
                })
                .setWidth(0.8f)
                .setText(content)
                .setTextColor(getResources().getColor(R.color.qmui_config_color_75_pure_black))
                .setPositive(posiStr, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (type == 1) {
                            showPermission();
                        }
                    }
                })
                .configPositive(params -> {
                    params.textColor = 0xff9b9b9b;
                    params.textSize = 20;
                    params.height = 48;
                })
                .show(getSupportFragmentManager());
    }

    /**
     * @param corpsBytes 命令内容
     * @param delayed    首次发送延迟
     */
    private void timerSendData(byte[] corpsBytes, long delayed) {
        // A single repeating sender is shared, so starting a new frame cancels the previous one.
        // The task runs on the Timer's thread every second and skips ticks while connect is null.
        if (sendTimer != null) {
            sendTimer.cancel();
            sendTimer = null;
        }
        sendTimer = new Timer();
        sendTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (connect == null) {
                    return;
                }
                sendData(corpsBytes);
            }
        }, delayed, 1 * 1000);
    }

    /**
     * Same pattern with its own timer and a two-second period, so it can run beside sendTimer.
     */
    private void timerSendData8F(byte[] corpsBytes, long delayed) {
        if (sendTimer8f != null) {
            sendTimer8f.cancel();
            sendTimer8f = null;
        }
        sendTimer8f = new Timer();
        sendTimer8f.schedule(new TimerTask() {
            @Override
            public void run() {
                if (connect == null) {
                    return;
                }
                sendData(corpsBytes);
            }
        }, delayed, 2 * 1000);
    }

    private Timer authTimer;

    /**
     * Writes the encrypted challenge at once and then every 2 s until isAuthResponse turns true,
     * spending one unit of authResetTime per write. Ticks without an auth characteristic spend
     * nothing.
     */
    private void initAuthTimer(byte[] encryptByte) {
        if (authTimer != null) {
            authTimer.cancel();
            authTimer = null;
        }
        authTimer = new Timer();
        authTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (!isAuthResponse && modelCar == 110) {
                    Log.e("HAHAH", "认证无响应,重新发送");
                    if (mAuthChar != null) {
                        authResetTime--;
                        if (authResetTime == 0) {
                            if (authTimer != null) {
                                authTimer.cancel();
                                authTimer = null;
                            }
                            authResetTime = 3;
                            showPermission();
                        } else {
                            Log.e("HAHAH", HexUtil.formatHexString(mCfBleMsg.getSendCmdDatas(CFBleMsg.Cmd_App_En, encryptByte)));
                            writeBleCharData(mAuthChar, mCfBleMsg.getSendCmdDatas(CFBleMsg.Cmd_App_En, encryptByte));
                        }
                    }
                }
            }
        }, 0, 2000);
    }

    private Timer vehicleTimer;

    /**
     * Polls a 110 for location info every 3 s from the Timer thread, starting immediately. It is
     * restarted on each successful authentication and cancelled after a delete, or by
     * CMD_Setting_Info when the row's regType is not the R pattern.
     */
    private void initVehicleTimer() {
        if (vehicleTimer != null) {
            vehicleTimer.cancel();
            vehicleTimer = null;
        }
        vehicleTimer = new Timer();
        vehicleTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Log.e("HAHAH", "定时下发获取车辆数据");
                writeBleCharData(mCmdChar, mCfBleMsg.getSendCmdDatas(CFBleMsg.CMD_LBS_Info, null));
            }
        }, 0, 3 * 1000);
    }


    /**
     * Writes a frame to the SPP write characteristic through EasyBLE. Packets are MTU − 3 bytes
     * (the ATT header): 497 if an MTU of 500 was granted, 20 at the default 23, with 5 ms between
     * packets. No-response writes are used when the characteristic supports them. The method is
     * synchronized because the main thread and the sender timers both call it.
     */
    private synchronized void sendData(byte[] corpsBytes) {
        if (connect == null) return;
        Log.e("TAG", "sendData: >>>>>>>>>>>>>>>00000");
        Log.d("EasyBLE", "开始写入");
        WriteCharacteristicBuilder builder = new RequestBuilderFactory().getWriteCharacteristicBuilder(UUID.fromString(BLE_SPP_Service), UUID.fromString(BLE_SPP_Write_Characteristic), corpsBytes);
        boolean hasPropertyWriteNoResponse = connect.hasProperty(UUID.fromString(BLE_SPP_Service), UUID.fromString(BLE_SPP_Write_Characteristic), BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE);
        builder.setWriteOptions(new WriteOptions.Builder()
                .setPackageSize(connect.getMtu() - 3)
                .setPackageWriteDelayMillis(5)
                .setRequestWriteDelayMillis(10)
                .setWaitWriteResult(true)
                .setWriteType(hasPropertyWriteNoResponse ? BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE : BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
                .build());
        builder.build().execute(connect);
    }

    /**
     * Shows the dialog only when AppManager reports MainActivity as the current activity. Type 1
     * opens the app details page; any other type opens the location settings with request 110.
     */
    private void showPermissionDialog(String content, String posiStr, int type) {
        if (!(AppManager.getAppManager().currentActivity() instanceof MainActivity)) {
            return;
        }
        new CircleDialog.Builder()
                .configTitle(params -> {
                    params.isShowBottomDivider = false;
                })
                .setTitle(getString(R.string.tips))
                .setCanceledOnTouchOutside(false)
                .setNegative(getString(R.string.cancle), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .configNegative(params -> {
                    params.textColor = 0xffee381e;
                    params.textSize = 20;
                    params.height = 48;
                })
                .setWidth(0.8f)
                .setText(content)
                .setTextColor(getResources().getColor(R.color.qmui_config_color_75_pure_black))
                .setPositive(posiStr, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (type == 1) {
                            getAppDetailSettingIntent();
                        } else {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, 110);
                        }
                    }
                })
                .configPositive(params -> {
                    params.textColor = 0xff9b9b9b;
                    params.textSize = 20;
                    params.height = 48;
                })
                .show(getSupportFragmentManager());
    }

    /**
     * 打开app的设置界面
     */
    public void getAppDetailSettingIntent() {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (android.os.Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", this.getApplicationContext().getPackageName(), null));
        } else if (android.os.Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", this.getApplicationContext().getPackageName());
        }
        startActivity(localIntent);
    }

    /**
     * Assigned false by the write transactions and at the end of changeView; while it is true, the
     * change listener skips changeView.
     */
    public static boolean unUpdate = true;
    private JobScheduler mJobScheduler;
    /**
     * Tells changeView to select the row whose MAC matches currentAddress. The insert transactions
     * set it, and so does authentication when the MAC was not stored yet.
     */
    public static boolean isAdd;

    /***
     * 获取服务类JobScheduler 对象
     */
    private void initJobScheduler() {
        // Schedules MyJobScheduler once at startup, to run at least 1 s later and persisted across
        // reboots.
        mJobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo.Builder builder = new JobInfo.Builder(JOB_ID,
                new ComponentName(this, MyJobScheduler.class));
        builder.setMinimumLatency(1000);
        builder.setPersisted(true);
        JobInfo jobInfo = builder.build();
        mJobScheduler.schedule(jobInfo); // 向系统进行注册，在合适的时机执行
    }


    /**
     * 取消任务
     */
    private void cancelJob(int jobID) {
        // Both cancel helpers do nothing before initJobScheduler has fetched the scheduler.
        JobScheduler scheduler = mJobScheduler;
        if (scheduler != null)
            scheduler.cancel(jobID);
    }

    /**
     * 取消所有任务
     */
    private void cancelAllJob() {
        JobScheduler scheduler = mJobScheduler;
        if (scheduler != null)
            scheduler.cancelAll();
    }


    private float northDirectionDegree;
    private SensorManager mSensorMgr;

    @Override
    public void onSensorChanged(SensorEvent event) {
        // values[0] of TYPE_ORIENTATION is the heading in degrees. It is stored negated, and both
        // bearing calculations add it back to make the result relative to where the phone points.
        northDirectionDegree = -event.values[0];
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Keeps the latest phone position in dPoint1; a null location leaves the previous one in
     * place.
     */
    class MyListener implements GPSLocationListener {
        @Override
        public void UpdateLocation(Location location) {
            if (location != null) {
                dPoint1 = new LatLng(location.getLatitude(), location.getLongitude());
            }
        }

        @Override
        public void UpdateStatus(String provider, int status, Bundle extras) {

        }

        @Override
        public void UpdateGPSProviderStatus(int gpsStatus) {

        }
    }

    //计算从a点到b点的方位角，范围0-360
    public static double gps2d(double lat_a, double lng_a, double lat_b, double lng_b) {
        // Initial great-circle bearing: atan2 gives −180 to 180, and negatives are moved up by
        // 360. From (0,0) to (0,1) the result is 90; to (0,−1) it is −90 + 360 = 270.
        double radLatA = lat_a * Math.PI / 180;
        double radLatB = lat_b * Math.PI / 180;
        double dLng = lng_b * Math.PI / 180 - lng_a * Math.PI / 180;
        double d = Math.atan2(Math.sin(dLng) * Math.cos(radLatB),
                Math.cos(radLatA) * Math.sin(radLatB) - Math.sin(radLatA) * Math.cos(radLatB) * Math.cos(dLng)) * 180 / Math.PI;
        if (d >= 0) {
            return d;
        }
        return d + 360;
    }

    /**
     * Phone position from MyListener, null until the first fix; until then the 0x0F handler sends
     * no reply.
     */
    LatLng dPoint1;
    private int changeDistance;

    /**
     * Static accessors over the model-110 link and settings, so code outside this instance can
     * reach them.
     */
    public static BluetoothGattCharacteristic getAuthChar() {
        return mAuthChar;
    }

    public static BluetoothGattCharacteristic getCmdCharChar() {
        return mCmdChar;
    }

    public static BluetoothGatt getBluetoothGatt() {
        return mBleGatt;
    }

    public static boolean getIsConnected() {
        return mIsConnected;
    }

    public static CarSettingInfo getSettingInfo() {
        return mSettingInfo;
    }

    public static void setSettingInfo(CarSettingInfo info) {
        mSettingInfo = info;
    }

    public static DeviceInfo getDeviceInfo() {
        return mDeviceInfo;
    }

    public static void setDeviceInfo(DeviceInfo deviceInfo) {
        mDeviceInfo = deviceInfo;
    }

    /**
     * Settings of the selected 110. CMD_Setting_Info replaces them, the lock and speed code edits
     * them, and toBytes serializes them for each CMD_Write_Setting.
     */
    public static CarSettingInfo mSettingInfo = new CarSettingInfo();
    /**
     * Last location report; a new report is applied only when its updateId differs.
     */
    public static DeviceInfo mDeviceInfo = new DeviceInfo();

    /**
     * Called once per service of the EasyBLE gatt. Once the auth characteristic is found, bleAuth1
     * is scheduled one second later, and each further call pushes it back, so authentication
     * starts one second after the last service is examined. The command characteristic is taken
     * only once.
     */
    public void cfServiceAndCharLogic(BluetoothGatt gatt, BluetoothGattService service) {
        if (mAuthChar == null) {
            final BluetoothGattCharacteristic charAuth = Cf110Utils.getChar(gatt, service, Cf110Utils.SERVICE_Auth_UUID
                    , Cf110Utils.Char_Auth_UUID
            );
            if (charAuth != null) {
                mAuthChar = charAuth;
                mHandler.removeMessages(Cf110Utils.What_Start_Ble_Auth);//延迟1s开始认证
                mHandler.sendEmptyMessageDelayed(Cf110Utils.What_Start_Ble_Auth, 1000);
            }
        } else {
            mHandler.removeMessages(Cf110Utils.What_Start_Ble_Auth);//延迟1s开始认证
            mHandler.sendEmptyMessageDelayed(Cf110Utils.What_Start_Ble_Auth, 1000);
        }

        if (mCmdChar == null) {
            final BluetoothGattCharacteristic char110 = Cf110Utils.getChar(gatt, service, Cf110Utils.SERVICE_Cmd_UUID
                    , Cf110Utils.Char_Cmd_UUID
            );
            if (char110 != null) {
                mCmdChar = char110;
            }
        }
    }

    /**
     * Receives the messages decoded by mCfBleMsg.parse, which runs in mHandler on the main thread.
     */
    class MyBleMsgCb implements CFBleMsg.CfBleMsgCb {
        @Override
        public void onMsgCb(int msgType, Object object) {
            switch (msgType) {
                case CFBleMsg.CMD_Cmd_Result:
                    BleCmdResult result = (BleCmdResult) object;
                    onRemoterSendResult(result);
                    break;
                case CFBleMsg.Cmd_Dev_En://认证第四步，收到加密数据
                    MainActivity.this.bleAuth4((byte[]) object);
                    break;
                case CFBleMsg.Cmd_Dev_AuthOK://双向认证完成，可以进行其他操作了
                    // Authentication is done. The resend timer stops, the 3 s location poll
                    // starts, AuthResultEvent(1) is posted, the settings are requested a second
                    // later, and a vehicle prepared in onConnectionStateChanged is saved.
                    isAuthResponse = true;
                    if (authTimer != null) {
                        authTimer.cancel();
                        authTimer = null;
                    }
                    initVehicleTimer();
                    Log.e("HAHAH", "认证成功");
                    EventBus.getDefault().post(new AuthResultEvent(1));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.d("HAHAH", "run: vehicle CMD_Setting_Info");
                            writeBleCharData(mCmdChar, mCfBleMsg.getSendCmdDatas(CFBleMsg.CMD_Setting_Info, null));
                        }
                    }, 1000);
                    if (addDeviceBean != null) {
                        currentAddress = addDeviceBean.getAddressMac();
                        // isAdd is true only for a MAC not stored yet, so changeView moves the
                        // selection to the new row.
                        isAdd = !MainRealmResultUtils.isDataExit(currentAddress);
                        mRealm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                unUpdate = false;
                                realm.insertOrUpdate(addDeviceBean);
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                            }
                        });
                    }

                    break;
                case CFBleMsg.Cmd_App_De:
                    byte[] randomBytes = (byte[]) object;
                    // Step two compares the device's reply as text with mRandomStr. A mismatch
                    // only logs, and the resend timer keeps sending the challenge.
                    String srvRanNum = new String(randomBytes);
                    Log.e("HAHAH", "认证第二步" + srvRanNum);
                    if (!srvRanNum.equals(mRandomStr)) {
                        Log.e("HAHAH", "认证第二步认证失败");
                    } else {
                        mHandler.sendEmptyMessage(Cf110Utils.What_App_ble_authOK);
                        Log.e("HAHAH", "认证第二步认证成功");
                    }
                    break;
                case CFBleMsg.CMD_LBS_Info:
                    DeviceInfo newDeviceInfo = (DeviceInfo) object;
                    // Reports with an unchanged updateId are ignored.
                    if (newDeviceInfo.updateId != mDeviceInfo.updateId) {
                        mDeviceInfo = newDeviceInfo;
                        MainActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // isCross 2 raises the distance alarm, which sends no reply for
                                // this model.
                                if (newDeviceInfo.isCross == 2) {
                                    //告警
                                    showCallPlice(getString(R.string.distance_to_remind), currentName + getString(R.string.distance_to_remind),
                                            0, WarningType.DISTANCE_REPLY_110);
                                }
                                float speed = newDeviceInfo.speed;
                                // Speeds of 1 or less are shown as 0.0. In miles the value is
                                // floor(speed × 0.63), so 30.0 gives 18 mph.
                                if (speed > 1f) {
                                    if (unitSwitch == 0) {
                                        DecimalFormat df = new DecimalFormat("#.#");
                                        String format = df.format(speed);
                                        tvKilo.setText(format + "km/h");
                                    } else {
                                        int speedTemp = (int) Math.floor(speed * 0.63);
                                        tvKilo.setText(speedTemp + "mph");
                                    }
                                } else {
                                    if (unitSwitch == 0) {
                                        tvKilo.setText("0.0km/h");
                                    } else {
                                        tvKilo.setText("0.0mph");
                                    }
                                }

                                double lng1 = newDeviceInfo.lng;
                                double lat1 = newDeviceInfo.lat;
                                // A missing vehicle fix or an unset fence centre stops the update
                                // here.
                                if (lng1 == 0 && lat1 == 0) {
                                    return;
                                }
                                if (mSettingInfo.lat == 0 && mSettingInfo.lng == 0) return;
                                LatLng dPoint2 = new LatLng(lat1, lng1);
                                //车辆与围栏中心的距离及方位角
                                try {
                                    // For a 110, the distance is from the vehicle to the fence
                                    // centre, while the bearing is from the phone to the vehicle.
                                    // orientation = bearing − 360 + northDirectionDegree, the same
                                    // result as the frame 0x0F formula.
                                    changeDistance = (int) AMapUtils.calculateLineDistance(new LatLng(dPoint2.latitude,
                                            dPoint2.longitude), new LatLng(MainActivity.mSettingInfo.lat, MainActivity.mSettingInfo.lng));
                                    if (changeDistance > 10000) {
                                        return;
                                    }
                                    CharSequence date2 = DateFormat.format("yyyy-MM-dd HH:mm:ss",
                                            System.currentTimeMillis());
                                    tvUpdateTime.setText(getString(R.string.update_time) + date2);
                                    tUpdateDistance.setText(getString(R.string.the_vehicle_distance_fence_center) + (unitSwitch == 1 ? (int) Math.floor(changeDistance * 3.28) :
                                            changeDistance) + (unitSwitch == 1 ? "ft" : "m"));
                                    double v = gps2d(dPoint1.latitude, dPoint1.longitude, dPoint2.latitude, dPoint2.longitude);
                                    double orientation = v - (360 - northDirectionDegree);
                                    float v1 = changeDistance <= 250 ? (250 - changeDistance) : 0;
                                    circleView.setDeviation(v1);
                                    circleView.setDistance(changeDistance);
                                    circleView.setDegree((int) orientation);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                    break;
                case CFBleMsg.CMD_Write_Setting:
                    // A write result of 1 means success; anything else counts as a failure.
                    if ((int) object == 1) {
                        ToastUtils.showShort(getString(R.string.Setup_sucess));
                    } else {
                        ToastUtils.showShort(getString(R.string.Setup_failed));
                    }
                    break;
                case CFBleMsg.CMD_Setting_Info:
                    // Settings read back after authentication. A zero radius turns the fence off
                    // and zeroes the saved centre; otherwise the radius and centre are stored.
                    // stopT and runT are forced to 30 and alarmT to 0, and the settings are then
                    // written back to the device.
                    mSettingInfo = (CarSettingInfo) object;
                    Log.e("HAHAH", mSettingInfo.toString());
                    // The cast truncates before the comparison, so 1.0 and 1.5 both give 24 and
                    // anything else gives 45.
                    maxSpeed = (int) mSettingInfo.speed == 1 ? 24 : 45;
                    if (MainRealmResultUtils.isUseful()) {
                        AddDeviceBean addDeviceBean = beanRealmResults.get(curPosition);
                        addDeviceBean.getRealm().beginTransaction();
                        addDeviceBean.setElecFence(mSettingInfo.radius == 0 ? 0 : 1);
                        if (mSettingInfo.radius != 0) {
                            addDeviceBean.setSafeDistance(mSettingInfo.radius);
                            EasySP.init(MainActivity.this).putFloat("cf110FenceLat", (float) mSettingInfo.lat);
                            EasySP.init(MainActivity.this).putFloat("cf110FenceLon", (float) mSettingInfo.lng);
                        } else {
                            EasySP.init(MainActivity.this).putFloat("cf110FenceLat", 0.0f);
                            EasySP.init(MainActivity.this).putFloat("cf110FenceLon", 0.0f);
                        }
                        mSettingInfo.stopT = 30;
                        mSettingInfo.runT = 30;
                        mSettingInfo.alarmT = 0;
                        addDeviceBean.setStopTime(mSettingInfo.stopT);
                        // The stored lock is the opposite of rOnOffState, matching the lock
                        // toggles above.
                        addDeviceBean.setLock(mSettingInfo.rOnOffState == 1 ? 0 : 1);
                        if ((mSettingInfo.speed == 1f)) {
                            tvSpeedMode.setText(getString(R.string.speed_mode_transfer_low));
                            toggleAuto.toggleOff();
                        } else {
                            tvSpeedMode.setText(getString(R.string.speed_mode_transfer_high));
                            toggleAuto.toggleOn();
                        }
                        if (mSettingInfo.rOnOffState == 1) {//1锁车
                            ivHomeLock.setImageResource(R.mipmap.ic_home_lock_no);
                        } else {
                            ivHomeLock.setImageResource(R.mipmap.ic_home_lock);
                        }
                        addDeviceBean.getRealm().commitTransaction();
                    }
                    // The write-back runs after the row update, on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateVehicleModeAndSpeed();
                            mSettingInfo.runT = 30;
                            mSettingInfo.stopT = 30;
                            mSettingInfo.alarmT = 0;
                            writeBleCharData(mCmdChar, mCfBleMsg.getSendCmdDatas(CFBleMsg.CMD_Write_Setting, mSettingInfo.toBytes()));
                        }
                    });
                    // Polling continues only for rows whose regType is the R-suffixed pattern;
                    // T-suffixed and MAC-matched rows stop it after this first settings read.
                    if ((!TextUtils.equals((beanRealmResults.get(curPosition)).getRegType(), "9RH0N\\w{4}R"))) {
                        if (vehicleTimer != null) {
                            vehicleTimer.cancel();
                            vehicleTimer = null;
                        }
                    }
                    break;
            }
        }
    }

    private void onRemoterSendResult(BleCmdResult result) {
        if (result.cmd == CFBleMsg.CMD_Write_Setting) {
            int sendResult = result.result;
        }
    }

    byte[] mDecryptByte;

    /**
     * 认证第四步：解密设备发来的数据
     */
    void bleAuth4(byte[] encryptBytes) {
        // Decrypts with the same key as bleAuth1. AES/ECB/NoPadding needs an input length that is
        // a multiple of 16; otherwise IllegalBlockSizeException is printed and step five is never
        // queued.
        if (!mIsConnected || mAuthChar == null) return;
        try {
            String pwdKey = AUTH_KEY_HEAD + mRandomPsw;
            byte[] pwdByteArray = pwdKey.getBytes(StandardCharsets.UTF_8);
            Key skeySpec = new SecretKeySpec(pwdByteArray, "AES");
            Cipher cipher;
            cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            mDecryptByte = cipher.doFinal(encryptBytes);

            mHandler.sendEmptyMessage(Cf110Utils.What_Dev_ble_Enc);//发送解密数据
            Log.e("HAHAH", "认证第四步" + HexUtil.formatHexString(mDecryptByte));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
    }

    /**
     * 建立GATT连接
     *
     * @param context
     * @param btDev
     * @param autoConnect
     * @return
     */
    BluetoothGatt connectBleGatt(Context context, BluetoothDevice btDev, boolean autoConnect) {
        // TRANSPORT_LE requests a Bluetooth LE link, and its events go to mBleGattCb.
        return btDev.connectGatt(context, autoConnect, mBleGattCb, BluetoothDevice.TRANSPORT_LE);
    }

    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void locationStartEvent(LocationStartEvent event) {
        // A LocationStartEvent restarts GPS with a new MyListener.
        gpsLocationManager.stop();
        gpsLocationManager.start(new MyListener());
    }

    private GPSLocationManager gpsLocationManager;

    /**
     * mRandomPsw completes the AES key; mRandomStr is the plaintext challenge, kept for the
     * step-two comparison.
     */
    String mRandomPsw, mRandomStr;

    /**
     * 认证第一步：加密随机字符串并定时发送给设备
     */
    void bleAuth1() {
        // Each call makes and encrypts a fresh 16-character challenge. The write itself is done by
        // initAuthTimer, first immediately and then every 2 s until the device answers.
        if (!mIsConnected || mAuthChar == null) return;
        try {
            String pwdKey = AUTH_KEY_HEAD + mRandomPsw;
            byte[] pwdByteArray = pwdKey.getBytes(StandardCharsets.UTF_8);
            Key skeySpec = new SecretKeySpec(pwdByteArray, "AES");
            Cipher cipher;
            cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            mRandomStr = CommonTool.generateRandomString(16);
            byte[] bytes = mRandomStr.getBytes(StandardCharsets.UTF_8);
            byte[] encryptBytes = cipher.doFinal(bytes);
            Log.e("HAHAH", "认证第一步" + mRandomStr);
            Log.e("HAHAH", "认证第一步" + HexUtil.formatHexString(encryptBytes));
            Log.e("HAHAH", "认证第一步" + HexUtil.formatHexString(mCfBleMsg.getSendCmdDatas(CFBleMsg.Cmd_App_En, encryptBytes)));
            initAuthTimer(encryptBytes);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
    }

    void writeBleCharData(BluetoothGattCharacteristic charMsg, byte[] data) {
        // Data is written through mBleGatt only while mIsConnected is true and is dropped
        // otherwise. Callers include the main thread and the poll and auth timers.
        if (mIsConnected) {
            HexUtil.formatHexString(data);
            charMsg.setValue(data);
            mBleGatt.writeCharacteristic(charMsg);
        }
    }

    /**
     * Maps a non-110 radius to the alarm threshold used in frame 0x0F: 100 gives 75, 200 gives
     * 150, and anything else 215.
     */
    public int getSafeDistanceHH40(int safeDistance) {
        int safeDisT = 0;
        if (safeDistance == 100) {
            safeDisT = 75;
        } else if (safeDistance == 200) {
            safeDisT = 150;
        } else {
            safeDisT = 215;
        }
        return safeDisT;
    }

    /**
     * A non-empty result switches the scan to name matching and makes frame 0x01 be ignored; it is
     * cleared after a name match. cff110Identify and regType hold what the last prefix-named
     * device produced.
     */
    public static String cff110Identify, result, regType;

    private long lastFaultTime;

    /** The time key of a fault being saved: now, or one past the last when the clock has not moved. */
    private long nextFaultTime() {
        // Example: two calls while the clock reads 5000 return 5000 and 5001, and a later call at
        // 6000 returns 6000.
        lastFaultTime = Math.max(System.currentTimeMillis(), lastFaultTime + 1);
        return lastFaultTime;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

}
