/*
 * Typed key-value settings contract: put methods store a value and contains tests for a key.
 * Getters take a default, except getBoolean3, getLong(key) and getString2, which use the
 * implementation's own default.
 */
package com.iflytek.common.settings;

public interface Settings {
    public void putInt(String key, int value);
    public void putLong(String key, long value);
    public void putString(String key, String value);
    public void putBoolean(String key, boolean value);
    public boolean contains(String key);
    public int getInt(String key, int defaultInt);
    public long getLong(String key, long defaultLong);
    public String getString3(String key, String defaultStr);
    public boolean getBoolean3(String key);
    public boolean getBoolean2(String key, boolean defaultBool);
    public long getLong(String key);
    public String getString2(String key);
}
