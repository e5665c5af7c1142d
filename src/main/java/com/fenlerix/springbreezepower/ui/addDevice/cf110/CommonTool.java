/*
 * Converts between Java numbers and little-endian byte arrays for the BLE message classes. It also
 * offers a random alphanumeric string, an uppercase hex dump and a shared number format.
 */
package com.fenlerix.springbreezepower.ui.addDevice.cf110;

import java.text.DecimalFormat;
import java.util.Random;

public class CommonTool {
    /**
     * Prints up to five fraction digits with no trailing zeros, so 1.50 gives "1.5" and 3.1234567
     * gives "3.12346".
     */
    public static DecimalFormat sDecimalFormat=new DecimalFormat("0.#####");

    /**
     * The byte at offset is the least significant of the eight.
     */
    public static double bytes2Double(byte[] buf, int offset) {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            value |= ((long) (buf[offset + i] & 0xff)) << (8 * i);
        }
        return Double.longBitsToDouble(value);
    }

    public static void double2bytes(double v, byte[] out, int offset) {
        long d = Double.doubleToLongBits(v);
        for (int i = 0; i < 8; i++) {
            int j = (int) ((d >> 8 * i) & 0xFF);
            out[offset + i] = (byte) j;
        }
    }

    public static float bytes2Float(byte[] buf, int offset) {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value |= ((buf[offset + i] & 0xff)) << (8 * i);
        }
        return Float.intBitsToFloat(value);
    }

    /**
     * Reads only two bytes despite its name, giving 0 to 65535; bytes 0x34, 0x12 give 0x1234 =
     * 4660.
     */
    public static int bytes2Int(byte[] buf, int offset) {
        int value = 0;
        for (int i = 0; i < 2; i++) {
            value |= ((buf[offset + i] & 0xff)) << (8 * i);
        }
        return value;
    }

    /**
     * Four-byte variant; the top byte lands in the sign bit, so the result can be negative.
     */
    public static int bytes2Int32(byte[] buf, int offset) {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value |= ((buf[offset + i] & 0xff)) << (8 * i);
        }
        return value;
    }

    public static void float2bytes(float v, byte[] out, int offset) {
        int value = Float.floatToIntBits(v);
        for (int i = 0; i < 4; i++) {
            out[offset + i] = (byte) (value & 0xff);
            // The arithmetic shift does no harm because only the low byte is taken each round.
            value = value >> 8;
        }
    }

    /**
     * Writes only the low 16 bits of v, into two bytes.
     */
    public static void int2bytes(int v, byte[] out, int offset) {
        for (int i = 0; i < 2; i++) {
            out[offset + i] = (byte) (v & 0xff);
            v = v >> 8;
        }
    }


    /**
     * 62 characters to draw from; each position is chosen uniformly with java.util.Random.
     */
    private static final String ALLCHAR = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /**
     * 生成随机字符串
     * @param prsdLen    要生成的长度
     */
    public static String generateRandomString(int prsdLen) {
        StringBuffer randStr = new StringBuffer();
        Random rand = new Random();
        for (int i = 0; i < prsdLen; i++) {
            randStr.append(ALLCHAR.charAt(rand.nextInt(ALLCHAR.length())));
        }
        return randStr.toString();
    }


    protected static final char[] hexArray = "0123456789ABCDEF".toCharArray();

    /**
     * Gives two uppercase digits per byte with no separator, so {0x0A, 0xFF} gives "0AFF" and an
     * empty array gives an empty string.
     */
    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

}
