/*
 * Toggles the background-music setting when the switch icon is tapped. It writes the opposite of
 * the current flag under "SETTING_SPEECH_BACKGOUND" and asks the broadcast controller to switch
 * music only while playback is not idle. It then has the owning row redraw its icon.
 */
package com.iflytek.news.ui.settings;

import android.view.View;

import com.iflytek.common.settings.SettingsManager;
import com.iflytek.news.business.tts.model.ControlAction;
import com.iflytek.news.business.tts.model.PlayState;
import com.iflytek.news.ui.speech.broadcast.BroadcastController;

final class BackgroundSwitchClickListener implements View.OnClickListener {

    private final BackgroundMusicItemView owner;

    BackgroundSwitchClickListener(BackgroundMusicItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        BroadcastController broadcastController = BroadcastController.getInstance();

        // 修改播报背景音标志
        if (BroadcastController.isBackgroundPlayEnabled()) {
            SettingsManager.getInstance().putBoolean("SETTING_SPEECH_BACKGOUND", false);
        } else {
            SettingsManager.getInstance().putBoolean("SETTING_SPEECH_BACKGOUND", true);
        }

        // An idle player only gets the stored flag changed; a non-idle one is told right away to
        // switch background music.
        if (broadcastController.getPlayState() != PlayState.idle) {
            // 切换背景音
            broadcastController.playAction(ControlAction.SWITCH_BACKGROUND_MUSIC);
        }

        // Runs after the write so the icon reflects the new value.
        owner.refreshSwitch();
    }
}
