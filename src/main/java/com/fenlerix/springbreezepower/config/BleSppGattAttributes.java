/*
 * Holds the UUID strings of one BLE serial-port GATT service and its notify, write and AT
 * characteristics. A static block fills a private map from UUID to readable name when the class
 * loads.
 */
package com.fenlerix.springbreezepower.config;

import java.util.HashMap;

public class BleSppGattAttributes {
    private static HashMap<String, String> attributes = new HashMap<>();
    /**
     * Same string as BLE_SPP_Notify_Characteristic, so both constants name one characteristic.
     */
    public static String CLIENT_CHARACTERISTIC_CONFIG = "0783b03e-8535-b5a0-7140-a304d2495cb8";
    public static String BLE_SPP_Service = "0783b03e-8535-b5a0-7140-a304d2495cb7";
    public static String BLE_SPP_Notify_Characteristic = "0783b03e-8535-b5a0-7140-a304d2495cb8";
    public static String BLE_SPP_Write_Characteristic = "0783b03e-8535-b5a0-7140-a304d2495cba";
    /**
     * Uses the Bluetooth base UUID form, unlike the vendor UUIDs above.
     */
    public static String BLE_SPP_AT_Characteristic = "0000fff6-0000-1000-8000-00805f9b34fb";

    static {
        // Literal equals BLE_SPP_Service.
        attributes.put("0783b03e-8535-b5a0-7140-a304d2495cb7", "BLE SPP Service");
        attributes.put(BLE_SPP_Notify_Characteristic, "BLE SPP Notify Characteristic");
        attributes.put(BLE_SPP_Write_Characteristic, "BLE SPP Write Characteristic");
        attributes.put(BLE_SPP_AT_Characteristic, "BLE SPP AT Characteristic");
    }

}
