/*
 * Holds a command-result body; update reads cmd and result as two consecutive unsigned bytes.
 */
package com.fenlerix.springbreezepower.ui.addDevice.cf110;

public class BleCmdResult {
    /**
     * 0x0E 执行结果  cmd result
     */
    public int cmd;
    public int result;

    void update(byte[] bleRx, int offset) {
        cmd = bleRx[offset] & 0xFF;
        result = bleRx[offset + 1] & 0xFF;
    }
}
