/*
 * Receives the skin manager's result for one NightModeManager request. Both callbacks clear the
 * owner's switching flag. onSkinChangedTo also saves the new skin id under the key the manager
 * reads at startup and posts a SuccessRunnable. onSkinChanged is treated as failure and posts a
 * FailureRunnable.
 */
package com.iflytek.news.ui.nightmode;

import com.iflytek.common.settings.SettingsManager;
import com.iflytek.news.base.util.MainHandler;
import com.iflytek.skin.manager.SkinObserver;

final class SkinChangeListener implements SkinObserver {
    // 为外部类(NightModeManager)做成员变量
    final NightModeManager owner;

    public SkinChangeListener(NightModeManager nightModeManager) {
        owner = nightModeManager;
    }

    @Override
    public final void onSkinChangedTo(String skinId) {
        owner.switching = false;
        // Saved so a new NightModeManager instance starts in the mode last applied.
        SettingsManager.getInstance().putString("com.iflytek.news.CUSTOM_SKIN_IDENTIFIER", skinId);
        MainHandler.getHandler().post(new SuccessRunnable(SkinChangeListener.this));
    }

    @Override
    public final void onSkinChanged() {
        owner.switching = false;
        MainHandler.getHandler().post(new FailureRunnable(SkinChangeListener.this));
    }
}
