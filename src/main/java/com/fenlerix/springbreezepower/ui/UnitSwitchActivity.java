/*
 * Lets the user pick between two unit options (0 for mft, 1 for kph), starting from the int stored
 * under "unitSwitch" in EasySP. When confirmed, it hands the caller result code 100 with a
 * "unitType" extra and closes. It also handles BLE notifications: each frame is unwrapped, its
 * command byte read and its payload parsed as a protobuf, and a 0x93 reply ends the screen with
 * the same result. A helper writes bytes to the SPP write characteristic, and a one-second timer
 * fallback also closes the screen. The selection in unitSwitch, the loading dialog and the timer
 * are shared by these paths.
 */
package com.fenlerix.springbreezepower.ui;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;
import android.util.Log;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.wandersnail.ble.Connection;
import cn.wandersnail.ble.Device;
import cn.wandersnail.ble.RequestBuilderFactory;
import cn.wandersnail.ble.WriteCharacteristicBuilder;
import cn.wandersnail.ble.WriteOptions;

import com.google.protobuf.InvalidProtocolBufferException;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.fenlerix.springbreezepower.MainActivity;
import com.fenlerix.springbreezepower.R;
import com.fenlerix.springbreezepower.base.BaseActivity;
import com.fenlerix.springbreezepower.bean.AddDeviceBean;
import com.fenlerix.springbreezepower.config.BleSppGattAttributes;
import com.fenlerix.springbreezepower.config.EasySP;
import com.fenlerix.springbreezepower.proto.BluetoothOuterClass;
import com.fenlerix.springbreezepower.util.MainRealmResultUtils;
import com.fenlerix.springbreezepower.view.ByteUtil;

import io.realm.Realm;

import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class UnitSwitchActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.radio_mft)
    RadioButton radioMft;
    @BindView(R.id.radio_kph)
    RadioButton radioKph;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.btn_sure)
    QMUIRoundButton btnSure;
    private Realm mRealm;
    /**
     * Holds the MAC address of the device at MainActivity.curPosition, set only when
     * MainRealmResultUtils.isUseful() is true; otherwise it stays null.
     */
    private String result;
    private AddDeviceBean deviceBean;
    /**
     * Current selection, 0 or 1; the radio listener updates it and every result-building path
     * reads it.
     */
    private int unitSwitch;
    /**
     * One-shot fallback timer, cancelled when a 0x93 reply arrives or before a new one is
     * scheduled.
     */
    private Timer sendTimer;
    private QMUITipDialog tipDialog;


    @Override
    public int getLayoutId() {
        return R.layout.activity_unit_switch;
    }

    @Override
    public void initView() {
        // The guard keeps beanRealmResults from being indexed when it is not usable.
        if (MainRealmResultUtils.isUseful()) {
            result = MainActivity.beanRealmResults.get(MainActivity.curPosition).getAddressMac();
        }


        topbar.setTitle("")
                .setTextColor(ContextCompat.getColor(this, R.color.app_color_white));
        topbar.setBackgroundColor(ContextCompat.getColor(this, R.color.app_color_transparent));
        topbar.updateBottomDivider(0, 0, 0, R.color.color_transparency);
        topbar.addLeftImageButton(R.mipmap.back, R.mipmap.back).setOnClickListener(view -> {
            finish();
        });

        // 读取本地存储的单位类型
         unitSwitch = EasySP.init(this).getInt("unitSwitch");
        // 初始化界面将获取到的单位值显示出来
        if (unitSwitch == 0) {
            // Only a stored 0 checks mft; any other stored value, such as 1, checks kph.
            radioMft.setChecked(true);
            radioKph.setChecked(false);
        } else {
            radioKph.setChecked(true);
            radioMft.setChecked(false);
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves unitSwitch unchanged.
                switch (checkedId) {
                    case R.id.radio_mft:
                        //等于0 代表mft
                        unitSwitch = 0;
                        break;
                    case R.id.radio_kph:
                        //等于1 代表kph
                        unitSwitch = 1;
                        break;
                }
            }
        });
         // Built once so that both the reply handler and the timer dismiss the same instance.
         tipDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                 .setTipWord(getString(R.string.setting))
                .create();
    }

    @OnClick(R.id.btn_sure)
    public void onViewClicked() {
        // 判断点击的类型与之前的类型对比是否一样，如果一样则不做处理，如果类型不一样，则以点击类型为标准返回结果
        int unitType = EasySP.init(this).getInt("unitSwitch");
        // The choice is compared with the stored value, not the starting UI state; if they match,
        // the screen stays open and no result is set.
        if (unitSwitch == unitType) {
            return;
        } else {
            Intent intent = new Intent();
            // Maps 0 to 1 and 1 to 2, so choosing kph (1) returns unitType 2.
            intent.putExtra("unitType", unitSwitch == 0 ? 1 : 2);
            setResult(100, intent);
            finish();
        }
    }

    @Override
    public void onCharacteristicChanged(Device device, UUID service, UUID characteristic, byte[] value) {
        // A null frame from ByteUtil.receiver is ignored.
        byte[] recData = ByteUtil.receiver(value);
        if (recData == null) {
            return;
        }
        // 取出命令字
        byte command = recData[2];
        // 取出proto数据
        int dataLength = recData.length - 7;
        // The payload starts at index 5 and the frame carries 7 non-payload bytes, so a 12-byte
        // frame gives a 5-byte payload at indices 5 to 9, leaving two trailing bytes.
        byte[] data = new byte[dataLength];
        System.arraycopy(recData, 5, data, 0, dataLength);
        BluetoothOuterClass.Bluetooth bluetooth = null;
        try {
            bluetooth = BluetoothOuterClass.Bluetooth.parseFrom(data);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        // Parse failures are printed and the frame is dropped.
        if (bluetooth == null) return;
        Log.e("TAG", "onCharacteristicChanged: >>>>>>>>>>>>>>>>>>>>>>>>>特征值变化---------"+command);

        // Only command 0x93 ends the screen; cancelling the timer here stops the fallback from
        // finishing a second time.
        if (command==(byte) 0x93){
            if (tipDialog!=null&&tipDialog.isShowing()){
                tipDialog.dismiss();
            }
            if (sendTimer!=null){
                sendTimer.cancel();
                sendTimer=null;
            }
            Intent intent = new Intent();
            intent.putExtra("unitType", unitSwitch == 0 ? 1 : 2);
            setResult(100, intent);
            finish();
        }
    }
    /**
     * synchronized keeps writes from different threads on this activity from overlapping.
     */
    private synchronized void sendData(byte[] data,Connection connection) {
        if(connection ==null) return;
        Log.e( "TAG","sendData: >>>>>>>>>>>>>>>00000"  );
        Log.d("EasyBLE", "开始写入");
        // 创建写入特征请求构建器
        WriteCharacteristicBuilder builder = new RequestBuilderFactory().getWriteCharacteristicBuilder(
                UUID.fromString(BleSppGattAttributes.BLE_SPP_Service),
                UUID.fromString(BleSppGattAttributes.BLE_SPP_Write_Characteristic),
                data
        );
        // 配置写入选项
        final int writeType;
        // Write-without-response is used when the characteristic advertises it; otherwise the
        // default acknowledged write is used.
        if ((connection.hasProperty(
                UUID.fromString(BleSppGattAttributes.BLE_SPP_Service),
                UUID.fromString(BleSppGattAttributes.BLE_SPP_Write_Characteristic),
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE))) {
            writeType = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE;
        } else {
            writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT;
        }
        // Each packet is MTU minus 3 bytes for the ATT header, e.g. MTU 23 gives 20-byte chunks,
        // with 5 ms between packets and 10 ms between requests.
        WriteOptions writeOptions = new WriteOptions.Builder()
                .setPackageSize(connection.getMtu() - 3)
                .setPackageWriteDelayMillis(5)
                .setRequestWriteDelayMillis(10)
                .setWaitWriteResult(true)
                .setWriteType(writeType)
                .build();
        builder.setWriteOptions(writeOptions);
        builder.build().execute(connection);
    }
    /**
     * Cancelling first keeps only one fallback pending.
     */
    private void timerSendData() {
        if (sendTimer != null) {
            sendTimer.cancel();
            sendTimer = null;
        }
        sendTimer = new Timer();
        // If nothing else has finished the screen within 1000 ms, it closes with the current
        // selection anyway.
        sendTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's thread, so the dialog and finish() calls are
                // posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(tipDialog!=null&&tipDialog.isShowing()){
                            tipDialog.dismiss();
                        }
                        Intent intent = new Intent();
                        intent.putExtra("unitType", unitSwitch == 0 ? 1 : 2);
                        setResult(100, intent);
                        finish();
                    }
                });
            }
        }, 1000);
    }

}
