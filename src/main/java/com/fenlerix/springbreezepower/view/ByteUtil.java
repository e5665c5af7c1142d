/*
 * Builds outgoing command frames, reassembles incoming ones and converts between bytes and hex.
 * sendData lays out 0xAB 0xCD, the command, the length, a zero byte, the data, a checksum and
 * 0xCF. receiver scans raw chunks into the static byteList, so a partly received frame carries
 * over between calls and every caller shares that one buffer.
 */
package com.fenlerix.springbreezepower.view;

import android.util.Log;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ByteUtil {
    private static final int CmdBaseLen = 7; // 指令最小长度
    static List<Byte> byteList = new ArrayList<>();

    //通用指令
    public static byte[] sendData(byte cmd, byte[] data) {
        // Example: cmd 0x01 with data {0x10, 0x20} gives nine bytes AB CD 01 02 00 10 20 33 CF,
        // where 0x33 is the sum 01+02+00+10+20.
        int datalen = data == null ? 0 : data.length;
        byte[] request = new byte[CmdBaseLen + datalen];
        request[0] = (byte) 0xAB;
        request[1] = (byte) 0xCD;
        request[2] = cmd;
        // Only the low 8 bits of the length fit here; byte 4 is the high half that receiver reads
        // through getShort.
        request[3] = (byte) datalen;
        request[4] = 0;
        if (data != null) System.arraycopy(data, 0, request, 5, datalen);
        request[request.length - 1] = (byte) 0xCF;
        request[request.length - 2] = (byte) cfCrc(request);
        return request;
    }

    //检验和
    private static int cfCrc(byte[] bt) {
        // Unsigned sum of the bytes from index 2 up to the checksum slot, kept modulo 256. The
        // slot and the 0xCF trailer are skipped, so the order in which they are written does not
        // matter.
        int res = 0;
        for (int i = 2; i < bt.length - 2; i++)
            res += bt[i] & 255;
        return res & 255;
    }

    /**
     * Adds the first len bytes as signed values, and a sum above 255 is replaced by its
     * two's-complement negation. For example, {0x7F, 0x7F, 0x03} sums to 257 and returns 0xFF,
     * while {0x7F, 0x7F} returns 0xFE.
     */
    private static byte sumCheck(byte[] data, int len) {

        int sum = 0;
        for (int i = 0; i < len; i++) {
            sum += data[i];
        }
        if (sum > 0xFF) {
            //sum取反加1
            sum = 0xFF & (~sum + 1);
        }

        return (byte) (sum & 0xff);
    }

    /**
     * One frame is returned when the buffer size equals the length at bytes 3–4 plus 5 and the
     * last byte is 0xCF. A different last byte drops the frame. Bytes after a returned frame in
     * the same array start the next one.
     */
    public static byte[] receiver(byte[] rr) {
        Log.e("TAG", "receiver: >>>>>>>>>>>接受");
        // 此处操作byte
        //这里的rr是接收的全部的byte数组
        for (int k = 0; k < rr.length; k++) {
            byte aRr = rr[k];
            //如果size为0，并且byte[i]=0xab则添加
            if (byteList.size() == 0 && aRr == (byte) 0xab) {
                byteList.add(aRr);
            } else if (byteList.size() == 1 && aRr == (byte) 0xcd) {//如果size为1，并且byte[i]=0xCD则添加
                byteList.add(aRr);
            } else if (byteList.size() > 1) {//如果size大于1，则将所有的byte添加进集合
                byteList.add(aRr);
                if (byteList.size() >= 5) {//判断以下指令是否已经接受完毕，长度是否适合
                    // The length field is read low byte first: bytes 04 00 give 4, so the frame
                    // ends at its ninth byte.
                    short a = getShort(byteList.get(3), byteList.get(4));
                    byte[] all = new byte[byteList.size()];
                    for (int i = 0; i < byteList.size(); i++) {
                        all[i] = byteList.get(i);
                    }
                    //byteList.size()为所传byte[i]的长度，判断a，如果a的长度正确，则返回指令byte数组
                    if ((a + 5) == byteList.size()) {
                        if (byteList.get((byteList.size() - 1)) == (byte) 0xCF) {
                            //以下为返回数组代码
                            byte[] b = new byte[byteList.size()];
                            for (int i1 = 0; i1 < byteList.size(); i1++) {
                                b[i1] = byteList.get(i1);
                            }
                            byteList.clear();
                            receiver(Arrays.copyOfRange(rr, k + 1, rr.length));
                            return b;
                        } else {
                            // A frame with the wrong trailer is discarded, and the rest of rr is
                            // not scanned in this call.
                            byteList.clear();
                            return null;
                        }
                    }
                }
            } else {
                // A byte that fits no state resets the buffer and is itself dropped, so AB AB CD
                // leaves byteList empty rather than starting a frame at the second AB.
                byteList.clear();

            }
        }
        return null;
    }

    /**
     * Convert bytes to a lowercase hex string
     *
     * @param bytes bytes
     * @return String
     */

    public static String getHexString(byte[] bytes) {

        String hex = "";

        for (int i = 0; i < bytes.length; i++) {

            // Adding 0x100 forces three hex digits and substring(1) removes the leading 1, which
            // zero-pads each byte: 0x0A becomes 10a, then 0a.
            hex += Integer.toString((bytes[i] & 0xFF) + 0x100, 16).substring(1);

        }

        return hex;

    }


    /** 字节数组转16进制字符串 */

    public static String bytesToHexString(byte[] src){
        StringBuffer stringBuilder = new StringBuffer(src.length);
        String hv;
        for (int i = 0; i < src.length; i++) {
            // 以十六进制（基数 16）无符号整数形式返回一个整数参数的字符串表示形式，并转换为大写
            hv = Integer.toHexString(src[i] & 0xFF).toUpperCase();
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }


    /** 16进制字符串转字节数组 */

    public static byte[] getByteArray(String hexString) {

        // toByteArray gives the shortest signed form, so FF yields {0x00, 0xFF} and 0001 yields
        // {0x01}.
        return new BigInteger(hexString, 16).toByteArray();

    }

    /**
     * b1 is the low byte and b2 the high one: (0x04, 0x01) gives 0x0104, which is 260. Results
     * from 0x8000 up come back negative.
     */
    public static short getShort(byte b1, byte b2) {
        return (short) ((short) (b1 & 0xff) | (short) ((short) (b2 & 0xff) << 8));
    }
}
