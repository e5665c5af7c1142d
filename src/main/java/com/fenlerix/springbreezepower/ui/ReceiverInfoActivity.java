/*
 * Shows the live status of one receiver, chosen by the Bluetooth address passed in the "result"
 * intent extra. initView sets the connection labels from the matching EasyBLE connection and hides
 * the readings panel. onConnectionStateChanged then updates the labels and the panel as that
 * device connects or drops. Each characteristic notification from the same device goes through
 * receiver, which joins framed bytes in the shared byteList across calls. A complete frame of type
 * 6 is parsed as a protobuf Bluetooth message, and its battery, time, link and charge fields fill
 * the views.
 */
package com.fenlerix.springbreezepower.ui;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.wandersnail.ble.Connection;
import cn.wandersnail.ble.ConnectionState;
import cn.wandersnail.ble.Device;
import cn.wandersnail.ble.EasyBLE;

import com.google.protobuf.InvalidProtocolBufferException;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.fenlerix.springbreezepower.R;
import com.fenlerix.springbreezepower.base.BaseActivity;
import com.fenlerix.springbreezepower.proto.BluetoothOuterClass;
import com.fenlerix.springbreezepower.view.ByteUtil;
import com.fenlerix.springbreezepower.view.CompoundIconTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class ReceiverInfoActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_sur_time)
    TextView tvSurTime;
    @BindView(R.id.tv_electricity)
    TextView tvElectricity;
    @BindView(R.id.tv_ble_connect)
    CompoundIconTextView tvBleConnect;
    @BindView(R.id.tv_receiver_connect)
    TextView tvReceiverConnect;
    @BindView(R.id.linear)
    LinearLayout receiverInfoLayout;
    @BindView(R.id.iv_charge)
    ImageView ivCharge;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.ll_charge)
    LinearLayout llCharge;
    @BindView(R.id.ll_sur_time)
    LinearLayout llSurTime;
    @BindView(R.id.ll_electricity)
    LinearLayout llElectricity;
    /**
     * Address of the receiver this screen follows; notification handling and the label updates act
     * only when the device address equals it.
     */
    private String result;
    /**
     * Bytes of the frame being assembled. It outlives each call to receiver, so a frame split over
     * several notifications is joined, and it is cleared when a frame completes or fails.
     */
    List<Byte> byteList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_receiver_info;
    }

    @Override
    public void initView() {
        topbar.setTitle("").setTextColor(ContextCompat.getColor(this,R.color.app_color_white));
        topbar.setBackgroundColor(ContextCompat.getColor(this,R.color.app_color_transparent));
        topbar.updateBottomDivider(0, 0, 0, R.color.color_transparency);
        topbar.addLeftImageButton(R.mipmap.back, R.mipmap.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        result = getIntent().getStringExtra("result");
        // Scans the library's current connections for the one whose address matches. Only a
        // connection whose services are discovered marks both labels as connected; otherwise the
        // labels are left as they are.
        for (int i = 0; i < EasyBLE.getInstance().getConnections().size(); i++) {
            Connection conn = EasyBLE.getInstance().getConnections().get(i);
            String address = conn.getDevice().getAddress();
            if (result.equals(address)) {
                if (conn != null) {
                    if (conn.getConnectionState() == ConnectionState.SERVICE_DISCOVERED) {
                        tvBleConnect.setText(R.string.Bluetooth_connected);
                        tvReceiverConnect.setText(R.string.Receiver_connected);
                    }
                }

            }
        }
        // The readings panel stays hidden until a type 6 frame arrives or the device reaches
        // SERVICE_DISCOVERED.
        receiverInfoLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onCharacteristicChanged(Device device, UUID uuid, UUID uuid1, byte[] bytes) {
        Log.e("TAG", "onCharacteristicChanged: >>>>>>>>>>>ReceiverInfoActivity>>>>>" + ByteUtil.getHexString(bytes));
        if (!device.getAddress().equals(result)) {
            return;
        }
        // Returns null until a whole frame has been collected, so a notification that carries only
        // part of a frame ends here without any UI change.
        byte[] receiver = receiver(bytes);
        Log.e("TAG", "onCharacteristicChanged: >>>>>>>>ReceiverInfoActivity>>>>>>>" + receiver);
        if (receiver != null) {
            // Byte 2 of the frame is the message type, and the payload runs from index 5 up to the
            // last two bytes. For a length field of 4 the frame is 9 bytes, and the payload is the
            // 2 bytes at indices 5 and 6.
            byte type = receiver[2];
            byte[] value = new byte[receiver.length - 7];
            System.arraycopy(receiver, 5, value, 0, value.length);
            // Only type 6 is handled. Its payload is parsed as a Bluetooth protobuf message; a
            // parse failure is printed and leaves the views as they were, apart from the panel
            // made visible just before parsing.
            if (type == 6) {
                try {
                    receiverInfoLayout.setVisibility(View.VISIBLE);
                    BluetoothOuterClass.Bluetooth bluetooth = BluetoothOuterClass.Bluetooth.parseFrom(value);
                    int state = bluetooth.getState();//接收器工作状态，1 为已连接
                    int time = bluetooth.getTime();
                    int powerPer = bluetooth.getPowerPer();
                    int chargeType = bluetooth.getType();
                    Log.e("TAG", "onCharacteristicChanged: >>>>>>>>>>>接收器==" + powerPer + ">>>>>time=" + time + ">>>>state==" + state + ">>>>chargeType==" + chargeType);
                    tvElectricity.setText("" + powerPer);
                    if (state == 1) {
                        tvReceiverConnect.setText(R.string.Receiver_connected);
                    } else {
                        tvReceiverConnect.setText(R.string.Receiver_not_connected);
                    }
                    //剩余时间
                    double dTime = (time / 60.0);
                    //  保留到小数点后一位
                    String real = String.format("%.1f", dTime);
                    // The remaining time is the raw time divided by 60, formatted with one decimal
                    // in the default locale, so 90 becomes 1.5.
                    tvSurTime.setText(real);
                    // chargeType 1 and 2 hide the time and level rows and show the charge row with
                    // the charging or stopped text and icon; any other value shows the readings
                    // and hides the charge row.
                    if (chargeType == 1) {
                        //充电中
                        llCharge.setVisibility(View.VISIBLE);
                        llSurTime.setVisibility(View.INVISIBLE);
                        llElectricity.setVisibility(View.INVISIBLE);
                        tvCharge.setText(R.string.Receiver_charge_ing);
                        ivCharge.setImageResource(R.mipmap.charge_ing);
                    } else if (chargeType == 2) {
                        //充电停止
                        llCharge.setVisibility(View.VISIBLE);
                        llSurTime.setVisibility(View.INVISIBLE);
                        llElectricity.setVisibility(View.INVISIBLE);
                        tvCharge.setText(R.string.Receiver_charge_end);
                        ivCharge.setImageResource(R.mipmap.charge_end);

                    } else {
                        llSurTime.setVisibility(View.VISIBLE);
                        llElectricity.setVisibility(View.VISIBLE);
                        llCharge.setVisibility(View.INVISIBLE);
                    }

                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
            }

        }

    }

    /**
     * Joins two bytes little-endian, with value1 as the low byte and value2 as the high byte: 0x03
     * and 0x01 give 0x0103, which is 259.
     */
    public short getShort(byte value1, byte value2) {
        return (short) ((value2 << 8) | (value1 & 0xff));
    }

    /**
     * 拼接帧：0xAB 0xCD 开头，第 4、5 字节为长度（小端），0xCF 结尾
     */
    public byte[] receiver(byte[] bytes) {
        // Walks the bytes as a small state machine on byteList's size. 0xAB is taken only as the
        // first byte and 0xCD only as the second, after which every byte is appended. Any other
        // byte while fewer than two are held clears the list and is itself dropped.
        for (int k = 0; k < bytes.length; k++) {
            byte data = bytes[k];
            if (byteList.size() == 0 && data == (byte) 0xAB) {
                byteList.add(data);
            } else if (byteList.size() == 1 && data == (byte) 0xCD) {
                byteList.add(data);
            } else if (byteList.size() > 1) {
                byteList.add(data);
                // From the fifth byte on, the little-endian length at indices 3 and 4, plus 5,
                // gives the full frame size. Once the list reaches that size, the frame is either
                // complete with 0xCF as its last byte, or it is thrown away and null is returned.
                if (byteList.size() >= 5 && (getShort(byteList.get(3), byteList.get(4)) + 5) == byteList.size()) {
                    if (byteList.get(byteList.size() - 1) == (byte) 0xCF) {

                        byte[] buffer = new byte[byteList.size()];
                        for (int i = 0; i < byteList.size(); i++) {
                            buffer[i] = byteList.get(i);
                        }
                        // The list must be empty before the rest of the notification is scanned,
                        // or those bytes would be appended to the finished frame.
                        byteList.clear();
                        // The bytes after this frame start the next one.
                        receiver(Arrays.copyOfRange(bytes, k + 1, bytes.length));
                        return buffer;
                    } else {
                        byteList.clear();
                        return null;
                    }
                }
            } else {
                byteList.clear();
            }
        }
        return null;
    }

    @Override
    public void onConnectionStateChanged(Device device) {
        // Only DISCONNECTED and SERVICE_DISCOVERED change the screen, and only for the followed
        // address. A drop resets both labels, shows "--" for level and time and hides the panel;
        // service discovery marks both as connected and shows the panel.
        switch (device.getConnectionState()) {
            case CONNECTED:
                break;
            case CONNECTING:
                Log.e("TAG", "onConnectionStateChanged: 22222>>>>>>>>>>>>>>>正在连接");

                break;
            case DISCONNECTING:
                break;
            case DISCONNECTED:
                String address2 = device.getAddress();
                if (result != null) {
                    if (result.equals(address2)) {
                        tvBleConnect.setText(R.string.Bluetooth_disconnected);
                        tvReceiverConnect.setText(R.string.Receiver_not_connected);
                        tvElectricity.setText("--");
                        tvSurTime.setText("--");
                        receiverInfoLayout.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            case SERVICE_DISCOVERED:
                String address1 = device.getAddress();
                if (result != null) {
                    if (result.equals(address1)) {
                        tvBleConnect.setText(R.string.Bluetooth_connected);
                        receiverInfoLayout.setVisibility(View.VISIBLE);
                        tvReceiverConnect.setText(R.string.Receiver_connected);
                    }
                }
                break;
            default:
                break;
        }
    }

}
