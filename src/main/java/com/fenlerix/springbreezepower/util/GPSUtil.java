/*
 * Converts the vehicle's scaled degree-and-minute coordinates into decimal degrees, using
 * BigDecimal so that the rescaling and the degree/minute split stay exact until the final
 * division.
 */
package com.fenlerix.springbreezepower.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class GPSUtil {

    /**
     * The vehicle's NMEA position, ddmm.mmmmm times 100000, to decimal degrees: [0] latitude,
     * [1] longitude.
     */
    public static BigDecimal[] ddmm_To_dd(double lat, double lng) {
        return new BigDecimal[]{ddmmToDd(lat), ddmmToDd(lng)};
    }

    private static BigDecimal ddmmToDd(double value) {
        BigDecimal ddmm = BigDecimal.valueOf(value).movePointLeft(5);
        BigDecimal degree = ddmm.movePointLeft(2).setScale(0, RoundingMode.DOWN);
        BigDecimal minute = ddmm.subtract(degree.movePointRight(2));
        // Example: 395442000 becomes 3954.42, which gives degree 39 and minute 54.42; 54.42 / 60
        // is 0.907, so the result is 39.90700000.
        return degree.add(minute.divide(BigDecimal.valueOf(60), 8, RoundingMode.HALF_UP));
    }
}
