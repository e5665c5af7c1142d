package com.fenlerix.springbreezepower.util.gps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.LocationManager;

/**
 * Phone location updates from the GPS and network providers, passed to one GPSLocationListener
 * through GPSLocation. The caller must hold the location permission before start.
 */
public class GPSLocationManager {
    private static final long MIN_TIME = 1000;
    private static final float MIN_DISTANCE = 0;
    private static GPSLocationManager instance;
    private Context mContext;
    private LocationManager mLocationManager;
    private GPSLocation mGPSLocation;

    public static GPSLocationManager getInstances(Context context) {
        if (instance == null) {
            instance = new GPSLocationManager();
        }
        instance.mContext = context.getApplicationContext();
        return instance;
    }

    /**
     * The last known fix, if any, is passed on at once.
     */
    @SuppressLint("MissingPermission")
    public void start(GPSLocationListener listener) {
        stop();
        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        mGPSLocation = new GPSLocation(listener);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (mLocationManager.getAllProviders().contains(provider)) {
                mLocationManager.requestLocationUpdates(provider, MIN_TIME, MIN_DISTANCE, mGPSLocation);
                mGPSLocation.onLocationChanged(mLocationManager.getLastKnownLocation(provider));
            }
        }
    }

    public void stop() {
        if (mGPSLocation != null) {
            mLocationManager.removeUpdates(mGPSLocation);
            mGPSLocation = null;
        }
    }
}
