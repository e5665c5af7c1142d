/*
 * Integer codes that GPSLocation hands to UpdateGPSProviderStatus, one distinct value per provider
 * state, from 0 to 4.
 */
package com.fenlerix.springbreezepower.util.gps;

public class GPSProviderStatus {
    public static final int GPS_ENABLED = 0;
    public static final int GPS_DISABLED = 1;
    public static final int GPS_OUT_OF_SERVICE = 2;
    public static final int GPS_TEMPORARILY_UNAVAILABLE = 3;
    public static final int GPS_AVAILABLE = 4;
}
