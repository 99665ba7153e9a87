/*
 * Lazily created singleton, using double-checked locking on a volatile field, that reads and
 * writes one SettingsManager flag deciding whether the user guide is shown; the flag reads as true
 * until setNeedShowGuide stores a value.
 */
package com.iflytek.news.ui.userguide;

import com.iflytek.common.settings.SettingsManager;

public class UserGuideManager {

    private static volatile UserGuideManager mInstance;

    private UserGuideManager() {}

    public static UserGuideManager getInstance() {
        if (mInstance == null) {
            synchronized (UserGuideManager.class) {
                if (mInstance == null) {
                    mInstance = new UserGuideManager();
                }
            }
        }
        return mInstance;
    }

    public boolean isNeedShowGuide() {
        return SettingsManager.getInstance().getBoolean2("com.iflytek.news.KEY_SHOW_USER_GUIDE", true);
    }

    public void setNeedShowGuide(boolean isNeedShowGuide) {
        SettingsManager.getInstance().putBoolean("com.iflytek.news.KEY_SHOW_USER_GUIDE", isNeedShowGuide);
    }
}
