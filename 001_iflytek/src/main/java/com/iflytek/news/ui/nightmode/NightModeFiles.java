/*
 * Builds the cache-directory path where the night skin asset is copied and then loaded.
 */
package com.iflytek.news.ui.nightmode;

import android.content.Context;

import java.io.File;

public final class NightModeFiles {
    public static String getNightModeSkinPath(Context context) {
        return context.getCacheDir().getAbsolutePath() + File.separator + "nightMode.skin";
    }
}
