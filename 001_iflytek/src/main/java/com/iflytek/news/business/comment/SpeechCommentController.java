/*
 * Holds one voice-comment session on a single shared instance. init clears any previous session,
 * takes a recognizer from SpeechManager, attaches the SpeechCommentCallback and runs
 * StartRecordTask at once; the callback then advances state and fills resultBuffer, audioPath and
 * audioDuration. finishRecord stops a session that is recording, or cancels one that is neither
 * recording nor ready. release returns every field to its idle value and resets the shared
 * MessageBoxLoadTask.
 */
package com.iflytek.news.business.comment;

import com.iflytek.common.util.Logger;
import com.iflytek.news.NewsApp;
import com.iflytek.news.base.util.MainHandler;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.reco.SpeechManager;
import com.iflytek.news.business.speech.listener.RecoController;
import com.iflytek.news.business.speech.listener.RecoEventListener;

/**
 * 功能：语音写评论控制类
 * 
 */
public final class SpeechCommentController {
    
    private static final String LOG_TAG = "SpeechCommentController";
    
    private RecoEventListener callback;
    
    /**
     * Set by init and cleared by release; StartRecordTask and finishRecord call it.
     */
    RecoController speechRecognizer;
    
    StringBuilder resultBuffer;
    
    String audioPath;
    
    long audioDuration;
    
    /**
     * Holds one of the SpeechState values; it is written here, in StartRecordTask and in
     * SpeechCommentCallback.
     */
    int state;
    
    /**
     * Set by init; finishRecord sets it to null, and StartRecordTask skips starting when it finds
     * null.
     */
    Runnable startRunnable;
    
    /**
     * Package-private entry that SpeechCommentControllerHolder uses to build the shared instance.
     */
    SpeechCommentController(byte unused)
    {
        this();
    }
    
    /**
     * Starts IDLE with an empty buffer; the callback is built once and attached to every
     * recognizer that init obtains.
     */
    private SpeechCommentController() 
    {
        this.resultBuffer = new StringBuilder();
        this.state = SpeechState.IDLE;
        
        callback = new SpeechCommentCallback(this);
    }
    
    public static SpeechCommentController getInstance() 
    {
        return SpeechCommentControllerHolder.instance;
    }
    
    /**
     * shouldStopReco decides whether the recognizer is cancelled or only dropped; in both cases
     * all session data is cleared.
     */
    final void release(boolean shouldStopReco)
    {
        if (Logger.isEnabled())
        {
            Logger.debug(LOG_TAG, "release speech comment controller");
        }
        this.state = SpeechState.IDLE;

        this.audioDuration = 0;

        if (this.audioPath != null)
        {
            this.audioPath = null;
        }
        this.resultBuffer.delete(0, this.resultBuffer.length());

        if (this.speechRecognizer != null)
        {
            if (shouldStopReco == true)
            {
                this.speechRecognizer.cancel();
            }
            this.speechRecognizer = null;
        }

        SpeechControllerHolder.controller.reset();
    }
    
    public final long getAudioDuration()
    {
        return this.audioDuration;
    }
    
    public final String getResultText()
    {
        return this.resultBuffer.toString();
    }

    public final String getAudioPath()
    {
        return this.audioPath;
    }
    
    public final void init()
    {
        // Clearing first means that calling init during an active session ends that session
        // without posting RecordCancelEvent.
        release(true);

        if (Logger.isEnabled())
        {
            Logger.debug(LOG_TAG, "set state to 'idle'");
        }

        this.speechRecognizer = SpeechManager.getRecoController();
        this.speechRecognizer.setListener(this.callback);

        // The task runs synchronously on the caller's thread, so by the time init returns it has
        // set START and called start on the recognizer.
        this.startRunnable = new StartRecordTask(this);
        Logger.debug(LOG_TAG, "init()| new runnable= " + this.startRunnable);
        this.startRunnable.run();
    }
    
    public final boolean isBusy()
    {
        return this.state != SpeechState.IDLE;
    }
    
    public final boolean cancelRecord(boolean shouldWaitToStop)
    {
        // Returns false and posts nothing when already IDLE; otherwise the argument is passed to
        // release as shouldStopReco.
        boolean result = false;
        if (this.state != SpeechState.IDLE)
        {
            release(shouldWaitToStop);
            EventBuses.getBus(BusChannel.COMMENT).post(new RecordCancelEvent());
            result = true;
        }

        return result;
    }
    
    public final void finishRecord()
    {
        if (Logger.isEnabled())
        {
            Logger.debug(LOG_TAG, "finish record");
        }
        // Does nothing when no recognizer is set, either because init was not called or because
        // release cleared it.
        if (this.speechRecognizer != null)
        {
            // Only RECORDING becomes STOPPED; stop is called rather than cancel, and the callback
            // still accepts STOPPED for the waiting and result steps.
            if (this.state == SpeechState.RECORDING)
            {
                this.state = SpeechState.STOPPED;

                this.speechRecognizer.stop();
                EventBuses.getBus(BusChannel.COMMENT).post(new StopRecordEvent());

                if (Logger.isEnabled())
                {
                    Logger.debug(LOG_TAG, "stop recording, set state to 'stopped'");
                }

            }
            else if (this.state != SpeechState.RESULT_READY) // 录音时间太短
            {
                if (Logger.isEnabled())
                {
                    Logger.debug(LOG_TAG, "record to short, so cancel it");
                }

                // In IDLE, cancelRecord would post nothing, so RecordCancelEvent is posted here;
                // setting startRunnable to null makes a later StartRecordTask run skip the start.
                if (this.state == SpeechState.IDLE && this.startRunnable != null)
                {
                    EventBuses.getBus(BusChannel.COMMENT).post(new RecordCancelEvent());
                    Logger.debug(LOG_TAG,
                            "finishRecord()| remove message start record runnable= "
                                    + this.startRunnable);
                    MainHandler.getHandler().removeCallbacks(this.startRunnable);
                    this.startRunnable = null;
                }

                // For START or INITIAL, cancelRecord(true) cancels the recognizer, resets to IDLE
                // and posts RecordCancelEvent; in IDLE it returns false after the event posted
                // above.
                ToastUtil.showShortToast(NewsApp.getAppContext(), "抱歉，没听清，请大点声试试");
                cancelRecord(true);
            }
        }
    }
}
