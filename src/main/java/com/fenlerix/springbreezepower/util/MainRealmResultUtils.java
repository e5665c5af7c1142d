package com.fenlerix.springbreezepower.util;

import android.text.TextUtils;

import com.fenlerix.springbreezepower.MainActivity;
import com.fenlerix.springbreezepower.bean.AddDeviceBean;

import io.realm.RealmResults;

/**
 * Checks over MainActivity.beanRealmResults and curPosition. All are false (or -1) when the
 * results are missing, not loaded yet or hold no match.
 */
public class MainRealmResultUtils {

    /**
     * True when MainActivity.beanRealmResults.get(MainActivity.curPosition) can be read.
     */
    public static boolean isUseful() {
        RealmResults<AddDeviceBean> results = MainActivity.beanRealmResults;
        return results != null && results.isLoaded() && MainActivity.curPosition >= 0 && MainActivity.curPosition < results.size();
    }

    /**
     * Whether a vehicle with this MAC address is stored.
     */
    public static boolean isDataExit(String mac) {
        RealmResults<AddDeviceBean> results = MainActivity.beanRealmResults;
        if (results == null || !results.isLoaded()) {
            return false;
        }
        for (int i = 0; i < results.size(); i++) {
            if (TextUtils.equals(results.get(i).getAddressMac(), mac)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isCf110IdentifyMatch(String identify) {
        return getCf110IdentifyIndex(identify) >= 0;
    }

    /**
     * Index in MainActivity.beanRealmResults of the vehicle with this CF110 identify, or -1.
     */
    public static int getCf110IdentifyIndex(String identify) {
        RealmResults<AddDeviceBean> results = MainActivity.beanRealmResults;
        if (results == null || !results.isLoaded()) {
            return -1;
        }
        for (int i = 0; i < results.size(); i++) {
            if (TextUtils.equals(results.get(i).getCf110Identify(), identify)) {
                return i;
            }
        }
        return -1;
    }
}
