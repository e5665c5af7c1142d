package com.fenlerix.springbreezepower.util;

public class HexUtil {

    /**
     * Lower-case hex, two digits a byte, no separators.
     */
    public static String formatHexString(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
