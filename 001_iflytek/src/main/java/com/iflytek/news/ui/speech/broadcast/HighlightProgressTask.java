/*
 * Runnable that maps the current speech progress onto the activity's title and body. It highlights
 * the spoken range in whichever of the two it falls and clears the other.
 */
package com.iflytek.news.ui.speech.broadcast;

import com.iflytek.news.business.tts.event.SynthesizeProgress;
import com.iflytek.news.business.tts.model.BroadcastData;

final class HighlightProgressTask implements Runnable {
    final BroadcastActivity activity;
    final BroadcastData item;

    HighlightProgressTask(BroadcastActivity broadcastActivity, BroadcastData broadcastData) {
        this.activity = broadcastActivity;
        this.item = broadcastData;
    }

    @Override
    public final void run() {
        SynthesizeProgress progress = this.activity.speechManager.getCurrentRange();
        // Nothing changes until a progress value exists.
        if (progress != null) {
            int start = progress.getLastTxtPos();
            // end is exclusive. Example: with a title of length 5, positions 3 and 4 highlight
            // 3..5 in the title. Positions 8 and 10 give end 11 > 5, so the body gets 8-6=2 to
            // 11-6=5, where 6 is the show title length plus one.
            int end = progress.getCurrentTxtPos() + 1;
            if (end <= this.activity.titleView.getText().length()) {
                this.activity.titleView.highlightRange(start, end);
                this.activity.highlightProgress(0, 0);
                return;
            }
            // Past the title: shift the range by the title and its separator
            this.activity.titleView.highlightRange(0, 0);
            this.activity.highlightProgress(start - (this.item.getShowTitle().length() + 1),
                    end - (this.item.getShowTitle().length() + 1));
        }
    }
}
