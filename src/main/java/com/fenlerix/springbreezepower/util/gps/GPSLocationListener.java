package com.fenlerix.springbreezepower.util.gps;

import android.location.Location;
import android.os.Bundle;

/**
 * A status change reaches implementations twice: first through UpdateStatus with the raw values,
 * then through UpdateGPSProviderStatus.
 */
public interface GPSLocationListener {
    /**
     * 位置信息变化时触发
     *
     * @param location location
     */
    void UpdateLocation(Location location);

    /**
     * GPS状态变化时触发
     *
     * @param provider provider
     * @param status   status
     * @param extras   Bundle
     */
    void UpdateStatus(String provider, int status, Bundle extras);

    /**
     * GPS状态的连接情况
     *
     * @param status status
     */
    void UpdateGPSProviderStatus(int status);
}
