/*
 * Tests the frame format of `ByteUtil`: `sendData` builds AB CD, command, two-byte length, data,
 * sum and CF, and `receiver` joins notification chunks in the static `byteList` until a whole
 * frame is there, dropping bad ones.
 */
package com.fenlerix.springbreezepower.view;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ByteUtilTest {

    @Before
    public void clearPartialFrame() {
        // `byteList` is static, so a partial frame left by one test would join the next one.
        ByteUtil.byteList.clear();
    }

    @Test
    public void sendDataFramesCommandLengthDataAndSum() {
        byte[] frame = ByteUtil.sendData((byte) 0x01, new byte[]{0x10, 0x20});
        // The sum 0x33 is 0x01 + 0x02 + 0x00 + 0x10 + 0x20.
        assertArrayEquals(new byte[]{(byte) 0xAB, (byte) 0xCD, 0x01, 0x02, 0x00, 0x10, 0x20, 0x33, (byte) 0xCF}, frame);
        // With null data the frame has 5 header bytes plus sum and end, 7 in all.
        assertEquals(7, ByteUtil.sendData((byte) 0x13, null).length);
    }

    @Test
    public void receiverJoinsAFrameSplitOverNotifications() {
        // a vehicle frame: the length field counts the data and the sum and end bytes
        byte[] frame = {(byte) 0xAB, (byte) 0xCD, 0x03, 0x04, 0x00, 0x08, 0x01, 0x0C, (byte) 0xCF};
        // The first four bytes are not yet a whole frame, so it returns null and keeps them.
        assertNull(ByteUtil.receiver(new byte[]{frame[0], frame[1], frame[2], frame[3]}));
        assertArrayEquals(frame, ByteUtil.receiver(new byte[]{frame[4], frame[5], frame[6], frame[7], frame[8]}));
    }

    @Test
    public void receiverDropsAFrameWithAWrongEndAndABrokenHeader() {
        // A bad end or header returns null and empties the buffer.
        assertNull(ByteUtil.receiver(new byte[]{(byte) 0xAB, (byte) 0xCD, 0x03, 0x02, 0x00, 0x08, 0x00}));
        assertEquals(0, ByteUtil.byteList.size());
        assertNull(ByteUtil.receiver(new byte[]{(byte) 0xAB, 0x11, (byte) 0xCD}));
        assertEquals(0, ByteUtil.byteList.size());
    }
}
