/*
 * Constant key names for values passed around the app; unitSwitch and vehiclePowerMode match
 * SpParam's key text.
 */
package com.fenlerix.springbreezepower.param;

// 数据传递的key

public interface DataTransferParam {

    String carInfo = "carInfo";
    String result = "result";


    String currentName = "currentName";
    String CURRENT_MAC = "currentMac";

    /**
     * The key text starts with a capital N, unlike the field name, so callers must use this
     * constant rather than retype the string.
     */
    String noticeType = "NoticeType";

    /**
     * 单位
     */
    String unitSwitch = "unitSwitch";
    String unitType = "unitType";


    String AGREEMENT = "agreement";
    String AGREEMENT_USER = "agreement_user";
    String AGREEMENT_PRIVACY = "agreement_privacy";

    /**
     * 速度
     */
    String maxSpeed = "maxSpeed";
    String vehiclePowerMode = "vehiclePowerMode";

    /**
     * 电门的型号
     */
    String modelCar = "modelCar";



}
