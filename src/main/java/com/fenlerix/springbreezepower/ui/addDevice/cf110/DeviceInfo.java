/*
 * Holds a device status record that update decodes from a 30-byte little-endian body. The body is
 * latitude and longitude doubles, a speed float, a four-byte age slot, then six one-byte fields.
 * toString renders the record as labelled lines, formats coordinates and speed with the shared
 * number format, and turns the two limit states into text via getLimitState.
 */
package com.fenlerix.springbreezepower.ui.addDevice.cf110;

import android.bluetooth.BluetoothGattCharacteristic;

public class DeviceInfo {
    private static final int DataSize = 8 + 8 + 4 + 4 + 1 + 1 + 1 + 1 + 1 + 1;
    public double lat;
    public double lng;
    public float speed;
    //定位时间
    public int age;
    public int updateId;
    //卫星数
    public byte uSize;
    //超围
    public byte isCross;
    //超速
    public byte isOverSpeed;
    //解锁
    public byte rOnOffState;
    //开关
    public byte lOnOffState;

    void update(BluetoothGattCharacteristic ch) {
        update(ch.getValue(), 0);
    }

    void update(byte[] value, int index) {
        lat = CommonTool.bytes2Double(value, index);
        index += 8;
        lng = CommonTool.bytes2Double(value, index);
        index += 8;
        speed = CommonTool.bytes2Float(value, index);
        index += 4;
        age = CommonTool.bytes2Int(value, index);
        index += 4;
        // updateId is read unsigned (0 to 255), while the five byte fields after it keep Java's
        // signed bytes.
        updateId = value[index++] & 0xff;
        uSize = value[index++];
        isCross = value[index++];
        isOverSpeed = value[index++];
        rOnOffState = value[index++];
        lOnOffState = value[index];
    }

    /**
     * States 0 to 4 get a label and any other value an empty one, and the number is always
     * appended, so 2 gives "停止限制中...(2)" and 7 gives "(7)".
     */
    String getLimitState(int s) {
        String info;
        switch (s) {
            case 0:
                info = "正常";
                break;
            case 1:
                info = "初次报警中...";
                break;
            case 2:
                info = "停止限制中...";
                break;
            case 3:
                info = "临时运行中...";
                break;
            case 4:
                info = "GPS定位超时...";
                break;
            default:
                info = "";
                break;
        }
        info += "(" + s + ")";
        return info;
    }

    @Override
    public String toString() {
        // A byte above 0x7F reaches getLimitState as a negative number, so 0xFF shows as "(-1)".
        return "更新Id：" + updateId +
                "\nlat：" + CommonTool.sDecimalFormat.format(lat) +
                "\nlng：" + CommonTool.sDecimalFormat.format(lng) +
                "\n速度：" + CommonTool.sDecimalFormat.format(speed) +
                "\nage：" + age +
                "\n卫星数：" + uSize +
                "\n超围：" + getLimitState(isCross) +
                "\n超速：" + getLimitState(isOverSpeed) +
                "\n解锁：" + rOnOffState +
                "\n开关：" + lOnOffState
                ;
    }
}
