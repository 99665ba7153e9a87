/*
 * Stores settings in a private SharedPreferences file. Each put opens an editor and commits
 * synchronously on the calling thread, and each get reads with a default. Any exception in either
 * is caught and logged under the SettingsImpl tag, so a failed write is dropped without notice and
 * a failed read yields the default.
 */
package com.iflytek.common.settings;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.iflytek.common.log.NewsLog;

final class SharedPreferencesSettings implements Settings {
    private SharedPreferences prefs;

    @TargetApi(11)
    public SharedPreferencesSettings(Context context, String name) {
        // MODE_PRIVATE limits the file to this app's user id.
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Override
    public final boolean contains(String key) {
        return prefs.contains(key);
    }

    @Override
    public final void putBoolean(String key, boolean value) {
        try {
            // commit blocks until written; its boolean result is not used, so only a thrown
            // exception gets logged.
            Editor editor = prefs.edit();
            editor.putBoolean(key, value);
            editor.commit();
        } catch (Exception e) {
            NewsLog.warn("SettingsImpl", "setSetting(" + key + ", " + value + ")", e);
        }
    }

    @Override
    public final void putInt(String key, int value) {
        try {
            Editor editor = prefs.edit();
            editor.putInt(key, value);
            editor.commit();
        } catch (Exception e) {
            NewsLog.warn("SettingsImpl", "setSetting(" + key + ", " + value + ")", e);
        }
    }

    @Override
    public final void putLong(String key, long value) {
        try {
            Editor editor = prefs.edit();
            editor.putLong(key, value);
            editor.commit();
        } catch (Exception e) {
            NewsLog.warn("SettingsImpl", "setSetting(" + key + ", " + value + ")", e);
        }
    }

    @Override
    public final void putString(String key, String value) {
        // NUL characters are stripped before storing, so "a\0b" becomes "ab"; a null value is
        // passed through, which SharedPreferences treats as removing the key.
        if (null != value)
            value = value.replace("\0", "");
        try {
            Editor editor = prefs.edit();
            editor.putString(key, value);
            editor.commit();
        } catch (Exception e) {
            NewsLog.warn("SettingsImpl", "setSetting(" + key + ", " + value + ")", e);
        }
    }

    @Override
    public final boolean getBoolean3(String key) {
        // No default given means false for a missing key.
        return getBoolean2(key, false);
    }

    @Override
    public final boolean getBoolean2(String key, boolean defaultBool) {
        boolean result = defaultBool;
        try {
            // SharedPreferences throws ClassCastException when the key holds another type, such as
            // a string; that is caught and defaultBool returned.
            result = prefs.getBoolean(key, defaultBool);
        } catch (Exception e) {
            NewsLog.warn("SettingsImpl", "getBoolean()", e);
        }
        return result;
    }

    @Override
    public final int getInt(String key, int defaultInt) {
        int result = defaultInt;
        try {
            // A key stored as a long or string makes getInt throw; the catch returns defaultInt
            // instead.
            result = prefs.getInt(key, result);
        } catch (Exception e) {
            NewsLog.warn("SettingsImpl", "getSetting()", e);
        }
        return result;
    }

    @Override
    public final long getLong(String key) {
        // Missing keys read as 0.
        return getLong(key, 0);
    }

    @Override
    public final long getLong(String key, long defaultLong) {
        long result = defaultLong;
        try {
            result = prefs.getLong(key, result);
        } catch (Exception e) {
            NewsLog.warn("SettingsImpl", "getLongSetting()", e);
        }
        return result;
    }

    @Override
    public final String getString2(String key) {
        // Missing keys read as null.
        return getString3(key, null);
    }

    @Override
    public final String getString3(String key, String defaultStr) {
        String result = defaultStr;
        try {
            result = prefs.getString(key, result);
        } catch (Exception e) {
            NewsLog.warn("SettingsImpl", "getString()", e);
        }
        return result;
    }
}
