package com.fenlerix.springbreezepower.util;

import android.content.res.Resources;

/**
 * <br>describe：密度转换工具类
 */

public class DensityUtils {

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(float dpValue) {
        // Uses the system display metrics, not the current Activity's configuration.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 rounds positive values to the nearest pixel, e.g. 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static float px2dp(int pxValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Not rounded; the result may be fractional.
        return (pxValue /scale );
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
     */
    public static int px2sp(float pxValue) {
        // scaledDensity includes the user's font size setting.
        final float fontScale = Resources.getSystem().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px
     */
    public static int sp2px(float spValue) {
        final float fontScale = Resources.getSystem().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
