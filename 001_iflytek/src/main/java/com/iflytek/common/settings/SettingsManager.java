/*
 * Process-wide settings store that forwards every call to a SharedPreferences file named
 * FLYSETTING. initialize must run before getInstance, which otherwise returns null, and calling it
 * again replaces the instance. getInt and getBoolean3 fall back to the in-memory fallbackInts map
 * when the file lacks the key. The extra getBoolean and getString overloads are aliases for the
 * numbered interface methods.
 */
package com.iflytek.common.settings;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

public final class SettingsManager implements Settings {
    private static SettingsManager instance;

    private Settings backend;
    /**
     * In-memory integers consulted only when the stored file lacks a key.
     */
    private HashMap<String, Integer> fallbackInts = new HashMap<String, Integer>();

    private SettingsManager(Context context) {
        backend = new SharedPreferencesSettings(context, "FLYSETTING");
    }

    public static synchronized void initialize(Context context) {
        // The application context is kept so the singleton does not hold on to a shorter-lived
        // context passed in.
        instance = new SettingsManager(context.getApplicationContext());
    }

    public static SettingsManager getInstance() {
        return instance;
    }

    @Override
    public final boolean contains(String key) {
        return backend.contains(key);
    }

    @Override
    public final void putBoolean(String key, boolean value) {
        backend.putBoolean(key, value);
    }

    @Override
    public final void putInt(String key, int value) {
        backend.putInt(key, value);
    }

    @Override
    public final void putLong(String key, long value) {
        backend.putLong(key, value);
    }

    @Override
    public final void putString(String key, String value) {
        backend.putString(key, value);
    }

    @Override
    public final boolean getBoolean3(String key) {
        // A stored value wins; otherwise the result is true only when a fallback integer of 1
        // exists for the key, so 1 gives true, 2 or no entry gives false, and a null or empty key
        // gives false.
        if (contains(key)) {
            return backend.getBoolean3(key);
        } else {
            return TextUtils.isEmpty(key) ? false : "1".equals(fallbackInts.containsKey(key) ? fallbackInts.get(key).toString() : "");
        }
    }

    @Override
    public final boolean getBoolean2(String key, boolean defaultBool) {
        return backend.getBoolean2(key, defaultBool);
    }

    @Override
    public final int getInt(String key, int defaultInt) {
        // Lookup order is stored value, then fallback map, then defaultInt; a null key skips the
        // map.
        int result = defaultInt;
        if (contains(key)) {
            result = backend.getInt(key, defaultInt);
        } else if (key != null && fallbackInts.containsKey(key)) {
            result = fallbackInts.get(key).intValue();
        }
        return result;
    }


    @Override
    public final long getLong(String key) {
        return backend.getLong(key);
    }

    @Override
    public final long getLong(String key, long defaultLong) {
        return backend.getLong(key, defaultLong);
    }

    @Override
    public final String getString2(String key) {
        return backend.getString2(key);
    }

    @Override
    public final String getString3(String key, String defaultStr) {
        return backend.getString3(key, defaultStr);
    }

    public final boolean getBoolean(String key) {
        return getBoolean3(key);
    }

    public final boolean getBoolean(String key, boolean defaultBool) {
        return getBoolean2(key, defaultBool);
    }

    public final String getString(String key) {
        return getString2(key);
    }

    public final String getStringValue(String key) {
        return getString2(key);
    }

    public final String getString(String key, String defaultStr) {
        return getString3(key, defaultStr);
    }
}
