/*
 * Applies a tapped speech speed. It reads the index tag that SpeedSettingView.addSpeedOption
 * stored, finds the SpeechSpeed with that ordinal, and saves it through BroadcastProxy. A non-idle
 * player is told to adjust, and then the owner refreshes the highlighted option.
 */
package com.iflytek.news.ui.settings;

import android.view.View;

import com.iflytek.news.R;
import com.iflytek.news.business.broadcast.BroadcastProxy;
import com.iflytek.news.business.tts.model.ControlAction;
import com.iflytek.news.business.tts.model.PlayState;
import com.iflytek.news.business.tts.model.SpeechSpeed;
import com.iflytek.news.ui.speech.broadcast.BroadcastController;

final class SpeedClickListener implements View.OnClickListener {

    private final SpeedSettingView owner;

    SpeedClickListener(SpeedSettingView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Every speed label gets this Integer tag in addSpeedOption; a view without it would throw
        // when the null is unboxed.
        int speedValue = (Integer) v.getTag(R.id.img_tag_id);
        // Matching is by ordinal: tag 2 selects the third SpeechSpeed constant. If no constant has
        // that ordinal, nothing is saved.
        for (SpeechSpeed speechSpeed : SpeechSpeed.values()) {
            if (speechSpeed.ordinal() == speedValue) {
                BroadcastController broadcastController = BroadcastController.getInstance();
                // 修改语速绑定变量值
                if (speechSpeed != null) {
                    BroadcastProxy.setBroadcastSpeed(speechSpeed);
                }

                // Only a non-idle player is told to adjust; otherwise just the stored speed
                // changes.
                if (broadcastController.getPlayState() != PlayState.idle) {
                    // 调整语速
                    broadcastController.playAction(ControlAction.ADJUST_SPEED);
                }

                break;
            }
        }

        // Runs even when no speed matched, so the highlight always reflects the stored speed.
        owner.refreshSpeedSelection();
    }
}
