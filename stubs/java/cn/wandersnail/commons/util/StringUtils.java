// Stand-in for commons-android (cn.wandersnail.commons.util.StringUtils), written from the app's calls.
package cn.wandersnail.commons.util;

public class StringUtils {
    public static String toHex(byte[] bytes, String separator) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
