/*
 * Reports whether Bluetooth connect access is available: below Android 12 (API 31) it returns true
 * without checking, otherwise it returns whether BLUETOOTH_CONNECT is granted.
 */
package com.fenlerix.springbreezepower.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

public class BleSupportUtils {
    /**
     * 检查android 12以上权限
     */
    public static boolean checkBlueToothPermissionS(Context context) {
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.S)
                || (ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED);
    }
}
