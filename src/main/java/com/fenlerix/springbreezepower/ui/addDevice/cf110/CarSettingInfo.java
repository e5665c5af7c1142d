/*
 * Holds a settings record that update decodes from, and toBytes encodes into, the same 26-byte
 * little-endian layout. The layout is latitude and longitude doubles, a speed float, a two-byte
 * radius, then four one-byte fields.
 */
package com.fenlerix.springbreezepower.ui.addDevice.cf110;

import android.bluetooth.BluetoothGattCharacteristic;

import java.io.Serializable;

public class CarSettingInfo implements Serializable {
    /**
     * 26 bytes, matching the minimum setting body length that CFBleMsg checks.
     */
    private static final int DataSize = 8 + 8 + 4 + 2 + 1 + 1 + 1 + 1;
    public double lat;
    public double lng;
    public float speed;
    //电子围栏半径
    public int radius;
    //报警时长
    public int alarmT;
    //静置时长
    public int stopT;
    //运行时长
    public int runT;
    public int rOnOffState;

    /**
     * Decodes the characteristic's value starting from its first byte.
     */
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
        // Only two bytes are read, so radius ranges from 0 to 65535.
        radius = CommonTool.bytes2Int(value, index);
        index += 2;
        alarmT = value[index++] & 0xff;
        stopT = value[index++] & 0xff;
        runT = value[index++] & 0xff;
        rOnOffState = value[index] & 0xff;
    }

    public byte[] toBytes() {
        int index = 0;
        byte[] out = new byte[DataSize];
        CommonTool.double2bytes(lat, out, index);
        index += 8;
        CommonTool.double2bytes(lng, out, index);
        index += 8;
        CommonTool.float2bytes(speed, out, index);
        index += 4;
        // Writes only the low 16 bits, so a radius of 70000 would come back as 4464.
        CommonTool.int2bytes(radius, out, index);
        index += 2;
        // Each one-byte field keeps only its low 8 bits, so 300 is sent as 44.
        out[index++] = (byte) alarmT;
        out[index++] = (byte) stopT;
        out[index++] = (byte) runT;
        out[index] = (byte) rOnOffState;
        return out;
    }

    @Override
    public String toString() {
        return "CarSettingInfo{" +
                "lat=" + lat +
                ", lng=" + lng +
                ", speed=" + speed +
                ", radius=" + radius +
                ", alarmT=" + alarmT +
                ", stopT=" + stopT +
                ", runT=" + runT +
                ", rOnOffState=" + rOnOffState +
                '}';
    }
}
