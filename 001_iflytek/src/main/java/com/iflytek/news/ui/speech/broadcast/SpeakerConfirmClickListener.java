/*
 * Confirm-button handler for the speaker dialog: it applies a newly chosen role and restarts
 * speech with it when a broadcast is under way.
 */
package com.iflytek.news.ui.speech.broadcast;

import android.view.View;

import com.iflytek.news.business.broadcast.BroadcastProxy;
import com.iflytek.news.business.tts.model.ControlAction;
import com.iflytek.news.business.tts.model.PlayState;
import com.iflytek.news.business.tts.model.Speaker;

final class SpeakerConfirmClickListener implements View.OnClickListener {
    final BroadcastActivity activity;
    final SpeakerChooseDialog dialog;

    SpeakerConfirmClickListener(BroadcastActivity broadcastActivity,
            SpeakerChooseDialog speakerChooseDialog) {
        this.activity = broadcastActivity;
        this.dialog = speakerChooseDialog;
    }

    @Override
    public final void onClick(View v) {
        Speaker selectedSpeaker = this.dialog.getSelectedSpeaker();
        BroadcastController.getInstance();
        // Identity check against the role the player uses; choosing the same role only dismisses
        // the dialog.
        if (selectedSpeaker != BroadcastProxy.getBroadcastSpeaker()) {
            BroadcastController newsSpeechHelper = BroadcastController.getInstance();
            // A null selection leaves the player's speaker unchanged but still runs the restart
            // and initSpeaker below.
            if (selectedSpeaker != null) {
                BroadcastProxy.setBroadcastSpeaker(selectedSpeaker);
            }
            // Non-idle means a broadcast is under way; CHOOSE_ROLE makes play re-broadcast the
            // current item so the new voice takes effect.
            if (newsSpeechHelper.getPlayState() != PlayState.idle) {
                newsSpeechHelper.playAction(ControlAction.CHOOSE_ROLE);
            }
            this.activity.initSpeaker();
        }
        // Dismissed in every case, whether or not the role changed.
        this.dialog.dismiss();
    }
}
