/*
 * Warning kinds: too-far distance with or without sound, SOS key from the returning end, and a
 * server-issued car call.
 */
package com.fenlerix.springbreezepower.enumeration;

public enum WarningType {
    /**
     * 距离过远-回车端(带声音)
     */
    DISTANCE_REPLY,
    /**
     * 距离过远-回车端(不带声音)
     */
    DISTANCE_REPLY_110,
    /**
     * sos-回车端 按键
     */
    SOS_REPLY,
    /**
     * 召车-服务端
     */
    CALL_CAR_ISSUED,
}
