/*
 * Starts the recognizer of the SpeechCommentController it holds, unless that controller's
 * startRunnable has been cleared in the meantime.
 */
package com.iflytek.news.business.comment;

import android.content.Intent;

import com.iflytek.common.util.Logger;

final class StartRecordTask implements Runnable
{
    private static final String LOG_TAG = "SpeechCommentController";

    final SpeechCommentController controller;

    StartRecordTask(SpeechCommentController controller)
    {
        this.controller = controller;
    }
    
    @Override
    public final void run()
    {
        Logger.debug(LOG_TAG, "run()| init start record " + this.controller.startRunnable);

        // finishRecord sets startRunnable to null when a session is abandoned in IDLE, so a late
        // run does nothing.
        if (this.controller.startRunnable == null)
        {
            Logger.debug(LOG_TAG, "run()| user cancel input");
        }
        else
        {
            // State becomes START before start is called, because onInitState requires START;
            // speechRecognizer must already have been set by init, and the intent carries
            // need_save_data set to true.
            this.controller.state = SpeechState.START;

            Intent intent = new Intent();
            intent.putExtra("need_save_data", true);

            this.controller.speechRecognizer.start(intent);

            if (Logger.isEnabled())
            {
                Logger.debug(LOG_TAG, "------------------------------------------");
                Logger.debug(LOG_TAG, "start record");
            }

            if (Logger.isEnabled())
            {
                Logger.debug(LOG_TAG, "set state to 'start'");
            }
        }
    }
}
