/*
 * Builds and parses framed BLE messages laid out as 0xAB, 0xCD, command, body length, a reserved
 * 0, body, checksum, 0xCF. getSendCmdDatas wraps a command and body into such a frame. parse
 * checks length, header, end byte and checksum in that order, and logs and drops any frame that
 * fails. dealCmd then decodes the body by command into a DeviceInfo, CarSettingInfo, BleCmdResult,
 * Integer, raw bytes or null, and hands it with the command to the callback given at construction.
 */
package com.fenlerix.springbreezepower.ui.addDevice.cf110;

import android.util.Log;

import com.fenlerix.springbreezepower.util.HexUtil;

public class CFBleMsg {
    private static final String TAG = "CFBleMsg";
    //设备->远端
    public static final int CMD_LBS_Info = 0x0A;
    public static final int CMD_Setting_Info = 0x0B;
    //写设置
    public static final int CMD_Write_Setting = 0x0C;
    //RF测试
    public static final int CMD_RF_dis_test = 0x0D;
    //执行结果
    public static final int CMD_Cmd_Result = 0x0E;
    //读取设备版本号
    public static final int CMD_Get_Dev_Version = 0x0F;
    //更新设备
    public static final int CMD_Update_Dev = 0x10;


    public static final int Cmd_Dev_En = 0x5b;
    public static final int Cmd_Dev_De = 0x5c;
    public static final int Cmd_Dev_AuthOK = 0x5d;
    public static final int Cmd_App_En = 0x5e;
    public static final int Cmd_App_De = 0x5f;
    public static final int Cmd_App_AuthOK = 0x60;


    /**
     * Seven framing bytes: two start bytes, command, length, reserved, checksum and end; the
     * body-length minimums below work out to 30 and 26 bytes.
     */
    private static final int CmdBaseLen = 7;
    //设备信息正文长度
    private static final int LbsInfoLen = 8 + 8 + 4 + 4 + 1 + 1 + 1 + 1 + 1 + 1;
    //设置信息正文长度
    private static final int SettingInfoLen = 8 + 8 + 4 + 2 + 1 + 1 + 1 + 1;

    /**
     * May be null, in which case decoded messages are dropped.
     */
    CfBleMsgCb mCb;

    public interface CfBleMsgCb {
        void onMsgCb(int cmd, Object datas);
    }

    public CFBleMsg(CfBleMsgCb cb) {
        mCb = cb;
    }

    public byte[] getSendCmdDatas(int cmd, byte[] datas) {
        // A null body is sent with length 0.
        int dLen = datas == null ? 0 : datas.length;
        int totalLen = CmdBaseLen + dLen;
        byte[] dMsg = new byte[totalLen];
        int index = 0;
        dMsg[index++] = (byte) 0xAB;//起始字节
        dMsg[index++] = (byte) 0xCD;//起始字节
        dMsg[index++] = (byte) cmd;//指令
        // The length field is one byte, so only bodies of up to 255 bytes come back through parse
        // with a matching length.
        dMsg[index++] = (byte) dLen;//正文长度
        dMsg[index++] = (byte) 0;//预留
        if (datas != null) {
            System.arraycopy(datas, 0, dMsg, index, dLen);
        }
        // The checksum is taken while its own slot and the end slot are still zero, and cfCrc
        // skips both anyway; for example, cmd 0x0E with no body sums 0x0E+0+0, giving the frame AB
        // CD 0E 00 00 0E CF.
        index += dLen;
        //计算CRC
        byte crc = (byte) cfCrc(dMsg);
        dMsg[index++] = crc;
        dMsg[index++] = (byte) 0xCF;//结束字节
        return dMsg;
    }

    public void parse(byte[] buf) {
        if(buf==null || buf.length<CmdBaseLen){
            Log.d(TAG,"parse len error :"+(buf==null?0:buf.length));
            return ;
        }
        // Reads the first two bytes little-endian, so 0xAB followed by 0xCD gives 0xCDAB.
        int header=CommonTool.bytes2Int(buf,0);
        if(header!=0xCDAB){
            Log.d(TAG,"parse header error :"+header);
            return ;
        }
        int index=2;
        int cmd = buf[index++] & 0xFF;
        int len = buf[index++] & 0xFF;
        // Total length must equal the body length plus 7 exactly; extra or missing bytes reject
        // the frame.
        if(buf.length==len +CmdBaseLen ){
            index=buf.length-1;
            int end=buf[index--] & 0xFF;
            if(end!=0xCF){
                Log.d(TAG,"parse tail error :"+end);
                return ;
            }
            int crc = cfCrc(buf);
            // The checksum sits just before the end byte.
            int bleCrc = buf[index--] & 0xFF;
            if(crc !=bleCrc){
                Log.d(TAG,"parse crc error dataCrc:"+crc+", oriCrc:"+bleCrc);
                return ;
            }
            Log.d(TAG,"parse ok");
            //开始解析数据，正文从第5字节开始
            dealCmd(cmd,buf,5,len);
        }else{
            Log.d(TAG,"parse len error :"+len);
        }
    }

    /**
     * offset points at the body's first byte, and len is its declared length, already checked
     * against the frame size.
     */
    private void dealCmd(int cmd, byte[] buf,int offset,int len) {
        Object datas;
        switch (cmd){
            case CMD_LBS_Info://设备->远端
                // A fixed-layout body shorter than its structure is dropped without a callback.
                if(bodyTooShort(cmd,len,LbsInfoLen)){
                    return;
                }
                DeviceInfo devInfo=new DeviceInfo();
                devInfo.update(buf,offset);
                datas=devInfo;
                break;
            case CMD_Setting_Info://设备->远端
                if(bodyTooShort(cmd,len,SettingInfoLen)){
                    return;
                }
                HexUtil.formatHexString(buf);
                CarSettingInfo carSettingInfo=new CarSettingInfo();
                carSettingInfo.update(buf,offset);
                datas=carSettingInfo;
                break;
            case CMD_RF_dis_test://RF测试
                datas=null;
                break;
            case CMD_Write_Setting://写设置
                if(bodyTooShort(cmd,len,1)){
                    return;
                }
                // Delivered as a boxed Integer in the range 0 to 255.
                int result = buf[offset++] & 0xFF;
                datas=result;
                break;
            case CMD_Cmd_Result://执行结果
                if(bodyTooShort(cmd,len,2)){
                    return;
                }
                BleCmdResult bleCmdResult=new BleCmdResult();
                bleCmdResult.update(buf,offset);
                datas=bleCmdResult;
                break;
            case CMD_Get_Dev_Version://读取设备版本号
                datas=null;
                break;
            case CMD_Update_Dev://更新设备
                datas=null;
                break;
            // Any other command, including 0x5b to 0x60, is delivered as a copy of the body bytes.
            default:
                byte[] msg = new byte[len];
                for (int i = 0; i < len; i++) {
                    msg[i]=buf[offset++];
                }
                datas=msg;
        }
        // Runs on the thread that called parse, and also fires for commands whose data is null.
        if(mCb!=null){
            mCb.onMsgCb(cmd,datas);
        }
    }

    private boolean bodyTooShort(int cmd, int len, int need) {
        if (len < need) {
            Log.d(TAG, "parse body len error cmd:" + cmd + ", len:" + len);
            return true;
        }
        return false;
    }

    /**
     * 区间相加 起始两字节与末尾两字节(CRC和结束位)不参与计算
     *
     * @param buf 消息
     * @return 相加结果的低8位
     */
    private int cfCrc(byte[] buf) {
        // Sums the bytes from index 2 up to length minus 3 and keeps the low 8 bits; for a 7-byte
        // frame that covers the command, length and reserved bytes.
        int crc = 0;
        for (int i = 2, mx = buf.length - 2; i < mx; i++) {
            crc += buf[i] & 0xFF;
        }
        return crc & 0xFF;
    }


}
