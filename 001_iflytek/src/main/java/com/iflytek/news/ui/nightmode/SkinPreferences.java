/*
 * Reads string values from the skin manager's own preferences file, which NightModeManager uses as
 * a fallback source for the current skin id.
 */
package com.iflytek.news.ui.nightmode;

import android.content.Context;

public final class SkinPreferences {

    public static String prefName;

    static {
        prefName = "cn_feng_skin_pref";
    }

    public static String getPrefString(Context context, String name, String defaultValue) {
        // Mode 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences(prefName, 0).getString(name, defaultValue);
    }
}
