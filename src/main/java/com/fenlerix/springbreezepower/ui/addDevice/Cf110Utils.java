/*
 * Holds constants for a BLE device flow, namely integer message codes and the authentication and
 * command service and characteristic UUIDs, plus two stateless static helpers. One helper reads a
 * seven-character string out of a scan result's manufacturer data. The other finds a
 * characteristic in a given service and turns on notifications for it.
 */
package com.fenlerix.springbreezepower.ui.addDevice;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;

import java.util.List;

public class Cf110Utils {
    /**
     * The What_ codes are distinct integers; a new code must not reuse any of the existing values.
     */
    public static final int What_StopScanBle = 0;
    public static final int What_SetingDataUpdate = 1;
    public static final int What_Start_Ble_Auth = 298;

    /**
     * 蓝牙Aes密钥
     */
    public static final String KEY_AESPerKey = "AES_KEY_PLACEHOLDER";
    public static final int What_App_ble_authOK = 172;
    public static final int What_Dev_ble_Enc = 195;
    /**
     * 接收BLE数据
     */
    public static final int What_Rx_Ble_Datas = 589;

    public static final int What_Test = 992;
    public static final int What_RF_Test_Result = 783;
    /**
     * 认证服务Uuid
     */
    public static final String SERVICE_Auth_UUID = "0000b358-d6d8-c7ec-bdf0-eab1bfc6bcbc";
    /**
     * 控制服务
     */
    public static final String SERVICE_Cmd_UUID = "0000B362-D6D8-C7EC-BDF0-EAB1BFC6BCBC";
    /**
     * 开始发现服务
     */
    public static final int What_Start_Discover_Service = 788;
    /**
     * 认证服务的Char
     */
    public static final String Char_Auth_UUID = "0000b360-d6d8-c7eC-bdf0-eab1bfc6bcbc";
    /**
     * 控制服务的Char
     */
    public static final String Char_Cmd_UUID = "0000B364-D6D8-C7EC-BDF0-EAB1BFC6BCBC";


    /**
     * 提取设备MAC和密码
     *
     * @param result ScanResult
     * @return 厂商数据第6到12字节组成的字符串，数据不足时为空串
     */
    public static String getBleMacAndPsw(ScanResult result) {
        // Fetches the manufacturer-specific block stored under the fixed id; a null or empty block
        // yields an empty string below.
        byte[] arr = result.getScanRecord().getManufacturerSpecificData(53199);
        if (arr == null || arr.length == 0) {
            return "";
        } else {
            // Indexes 6 through 12 are read, so a block of fewer than 13 bytes also gives an empty
            // string.
            if (arr.length < 13) {
                return "";
            } else {
                // Each byte becomes one character, so bytes 0x41 to 0x47 at indexes 6–12 give
                // "ABCDEFG".
                return String.format("%c%c%c%c%c%c%c", arr[6], arr[7], arr[8], arr[9], arr[10], arr[11], arr[12]);
            }
        }
    }

    /**
     * 获取Characteristic 并打开接收数据通知
     *
     * @param gatt                 BluetoothGatt
     * @param bluetoothGattService Service
     * @param fatherUuid           服务ID
     * @param childUuid            特征Id
     * @return 特征
     */
    public static BluetoothGattCharacteristic getChar(BluetoothGatt gatt, BluetoothGattService bluetoothGattService,
                                                      String fatherUuid, String childUuid) {
        // UUIDs are compared ignoring case, which matters because the constants above mix upper
        // and lower case; a service that does not match returns null without its characteristics
        // being examined.
        if (fatherUuid.equalsIgnoreCase(bluetoothGattService.getUuid().toString())) {
            List<BluetoothGattCharacteristic> listBluetoothGattChar = bluetoothGattService.getCharacteristics();
            for (BluetoothGattCharacteristic bluetoothGattCharacteristic : listBluetoothGattChar) {
                if (childUuid.equalsIgnoreCase(bluetoothGattCharacteristic.getUuid().toString())) {
                    // Notifications are enabled only on the first characteristic whose UUID
                    // matches, and that characteristic is returned.
                    gatt.setCharacteristicNotification(bluetoothGattCharacteristic, true);
                    return bluetoothGattCharacteristic;
                }
            }
        }
        // Reached when the service does not match, or when none of its characteristics does.
        return null;
    }
}
