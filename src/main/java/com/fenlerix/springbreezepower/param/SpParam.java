/*
 * Key names for stored settings and positions; unitSwitch and vehiclePowerMode hold the same text
 * as the DataTransferParam keys of the same names, and the fence point is kept as two separate
 * keys.
 */
package com.fenlerix.springbreezepower.param;

public interface SpParam {
    //位置
    String carPosition = "carPosition";
    //记录配置sp中
    String receiverPowerWarning = "receiver_power_warning";
    String vehiclePowerWarning = "vehicle_power_warning";
    String notifyRemind = "notifyRemind";//通知类型
    String unitSwitch = "unitSwitch";//单位
    String vehiclePowerMode = "vehiclePowerMode";//电门的配置
    String customY10Pre = "customY10Pre";
    /**
     * 记录CF110围栏
     */
    String CF110_FENCE_LON = "cf110FenceLon";
    String CF110_FENCE_LAT = "cf110FenceLat";
}
