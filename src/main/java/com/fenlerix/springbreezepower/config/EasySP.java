/*
 * Wraps one private SharedPreferences file behind typed getters and setters. Every write opens its
 * own editor and calls apply(), so the write is queued in the background rather than committed
 * before the call returns. init builds a new wrapper on each call, but all wrappers share the same
 * file because they use the same name and the application context.
 */
package com.fenlerix.springbreezepower.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings in one SharedPreferences file. getInt/getString without a default give 0
 * and "".
 */
public class EasySP {
    private static final String SP_NAME = "easy_sp";
    private final SharedPreferences sp;

    private EasySP(Context context) {
        // The application context is used so that a long-lived wrapper does not hold on to the
        // activity that created it.
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static EasySP init(Context context) {
        return new EasySP(context);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        return sp.getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void putFloat(String key, float value) {
        sp.edit().putFloat(key, value).apply();
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    /**
     * Stores an Integer as an int and a Boolean as a boolean, anything else as a String.
     */
    public void put(String key, Object value) {
        if (value instanceof Integer) {
            putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            putBoolean(key, (Boolean) value);
        } else {
            // Longs, floats, null and any other object end up here. A null value is stored as the
            // text "null", because String.valueOf(Object) turns null into that word, and a long or
            // float passed to put can only be read back as a string.
            sp.edit().putString(key, String.valueOf(value)).apply();
        }
    }
}
