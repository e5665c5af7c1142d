/*
 * Checks the 110 model's frame codec. CFBleMsg builds a frame as AB CD, the command, a 16-bit body
 * length with the low byte first, the body, a one-byte checksum and CF. Its parse hands each
 * whole, valid frame to the callback given at construction, as a command and a decoded body. The
 * tests build frames with getSendCmdDatas, feed them back through parse and collect the callbacks
 * in got, so build and parse are checked against each other as well as against fixed byte arrays.
 */
package com.fenlerix.springbreezepower;

import com.fenlerix.springbreezepower.ui.addDevice.cf110.CFBleMsg;
import com.fenlerix.springbreezepower.ui.addDevice.cf110.CarSettingInfo;
import com.fenlerix.springbreezepower.ui.addDevice.cf110.DeviceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The 110 model's frames (CFBleMsg) and the settings and device info bodies they carry. */
@RunWith(RobolectricTestRunner.class)
public class Cf110FrameTest {
    private final List<Object[]> got = new ArrayList<>();
    private final CFBleMsg msg = new CFBleMsg((cmd, data) -> got.add(new Object[]{cmd, data}));

    @Test
    public void buildsFramesWithLengthAndChecksum() {
        // The checksum here is 0x0E + 2 + 0 + 0x0C + 0 = 0x1C, so the sum covers the command, both
        // length bytes and the body, but not the AB CD header.
        assertArrayEquals(b(0xAB, 0xCD, 0x0E, 2, 0, 0x0C, 0, 0x1C, 0xCF), msg.getSendCmdDatas(0x0E, b(0x0C, 0)));
        // With no body the length is 0 and the checksum is just the command, 10.
        assertArrayEquals(b(0xAB, 0xCD, 10, 0, 0, 10, 0xCF), msg.getSendCmdDatas(10, null));
        // the checksum keeps the low 8 bits of the sum
        assertArrayEquals(b(0xAB, 0xCD, 12, 1, 0, 0xFF, 0x0C, 0xCF), msg.getSendCmdDatas(12, b(0xFF)));
    }

    @Test
    public void parsesOnlyWholeFramesWithTheirChecks() {
        byte[] ok = msg.getSendCmdDatas(12, b(1));
        msg.parse(ok);
        assertEquals(1, got.size());
        assertEquals(12, got.get(0)[0]);
        // Command 12 is handed over decoded: the callback gets the body's value as the number 1,
        // not as the byte array.
        assertEquals(1, got.get(0)[1]);
        got.clear();
        byte[] header = ok.clone();
        header[1] = 0;
        byte[] tail = ok.clone();
        tail[ok.length - 1] = 0;
        byte[] crc = ok.clone();
        // Bumping the second-to-last byte leaves a frame whose only fault is its checksum.
        crc[ok.length - 2]++;
        byte[] longer = new byte[ok.length + 1];
        System.arraycopy(ok, 0, longer, 0, ok.length);
        // Each of these is rejected: null, a frame cut off after the command, a wrong header, a
        // wrong tail, a wrong checksum, one extra trailing byte, a command 11 body one byte short
        // of 26, a command 10 body one short of 30, a 12 with no body, and a 14 with one byte
        // where the build test sent two.
        for (byte[] bad : new byte[][]{null, b(0xAB, 0xCD, 12), header, tail, crc, longer, msg.getSendCmdDatas(11, new byte[25]),
                msg.getSendCmdDatas(10, new byte[29]), msg.getSendCmdDatas(12, null), msg.getSendCmdDatas(14, b(12))}) {
            msg.parse(bad);
        }
        assertTrue(got.isEmpty());
        // other commands (the handshake's) hand over the body as it is
        msg.parse(msg.getSendCmdDatas(95, b(1, 2, 3)));
        assertEquals(95, got.get(0)[0]);
        assertArrayEquals(b(1, 2, 3), (byte[]) got.get(0)[1]);
    }

    @Test
    public void settingsBodyLayoutRoundTrips() {
        CarSettingInfo s = new CarSettingInfo();
        s.lat = 22.54;
        s.lng = -113.94;
        s.speed = 1f;
        s.radius = 0x1234;
        s.alarmT = 200;
        s.stopT = 30;
        s.runT = 20;
        s.rOnOffState = 1;
        // Layout: lat is a little-endian double in bytes 0-7, lng one in 8-15, speed a
        // little-endian float in 16-19, radius low byte first in 20-21, then alarmT, stopT, runT
        // and rOnOffState one byte each. So body[0] is the low byte of lat's bits and body[15] the
        // high byte of lng's.
        byte[] body = s.toBytes();
        assertEquals(26, body.length);
        assertEquals(Double.doubleToLongBits(22.54) & 0xFF, body[0] & 0xFF);
        assertEquals(Double.doubleToLongBits(-113.94) >>> 56, body[15] & 0xFF);
        assertEquals(Float.floatToIntBits(1f) >>> 24, body[19] & 0xFF);
        assertArrayEquals(b(0x34, 0x12, 200, 30, 20, 1), java.util.Arrays.copyOfRange(body, 20, 26));
        msg.parse(msg.getSendCmdDatas(11, body));
        CarSettingInfo back = (CarSettingInfo) got.get(0)[1];
        // Command 11 parses back into a CarSettingInfo, and comparing toString checks every field
        // at once.
        assertEquals(s.toString(), back.toString());
    }

    @Test
    public void deviceInfoBodyLayout() {
        byte[] body = new byte[30];
        CarSettingInfo pos = new CarSettingInfo();
        pos.lat = 22.5409;
        pos.lng = 113.94;
        pos.speed = 12.5f;
        pos.radius = 0xFFFF; // read back as age (bytes 20-21)
        // The first 22 bytes share the settings layout, so toBytes writes lat, lng and speed, and
        // the radius lands in bytes 20-21, where device info reads age.
        System.arraycopy(pos.toBytes(), 0, body, 0, 22);
        body[22] = 0x7F; // age's upper bytes are not read
        // 200 must come back as 200, so updateId is read unsigned, while 0x81 at byte 27 comes
        // back as -127, a signed read.
        body[24] = (byte) 200;
        body[25] = 9;
        body[26] = 2;
        body[27] = (byte) 0x81;
        body[28] = 1;
        body[29] = 0;
        msg.parse(msg.getSendCmdDatas(10, body));
        DeviceInfo d = (DeviceInfo) got.get(0)[1];
        assertEquals(22.5409, d.lat, 0);
        assertEquals(113.94, d.lng, 0);
        assertEquals(12.5f, d.speed, 0);
        assertEquals(0xFFFF, d.age);
        assertEquals(200, d.updateId);
        assertEquals(9, d.uSize);
        assertEquals(2, d.isCross);
        assertEquals(-127, d.isOverSpeed);
        assertEquals(1, d.rOnOffState);
        assertEquals(0, d.lOnOffState);
    }

    /**
     * Casts each int to a byte, so values such as 0xAB and 200 can be written as they appear on
     * the wire.
     */
    private static byte[] b(int... v) {
        byte[] out = new byte[v.length];
        for (int i = 0; i < v.length; i++) out[i] = (byte) v[i];
        return out;
    }
}
