/*
 * Holds the two SettingsManager keys for the message red dot, one for the home page and one for
 * the settings page, with static setters that write each flag. Readers use the keys directly;
 * MessageBoxEntryView reads the settings-page key.
 */
package com.iflytek.news.ui.settings;

import com.iflytek.common.settings.SettingsManager;

public final class RedDotPreferences {

    public static final String KEY_SHOW_MESSAGE_RED_DOT_HOME = "com.iflytek.news.KEY_SHOW_MESSAGE_RED_DOT_HOME";

    public static final String KEY_SHOW_MESSAGE_RED_DOT_SETTING = "com.iflytek.news.KEY_SHOW_MESSAGE_RED_DOT_SETTING";

    public static void setHomeRedDotVisible(boolean visible) {
        SettingsManager.getInstance().putBoolean(KEY_SHOW_MESSAGE_RED_DOT_HOME, visible);
    }

    public static void setSettingRedDotVisible(boolean visible) {
        SettingsManager.getInstance().putBoolean(KEY_SHOW_MESSAGE_RED_DOT_SETTING, visible);
    }
}
