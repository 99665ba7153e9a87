/*
 * Receives recognizer callbacks for a voice comment and advances the state of the
 * SpeechCommentController it was built with, posting one COMMENT bus event for each accepted
 * transition. The accepted transitions are START to INITIAL, INITIAL to RECORDING, RECORDING or
 * STOPPED to WAITING_RESULT, and WAITING_RESULT, STOPPED or RECORDING to RESULT_READY; any other
 * state change it receives is ignored. It writes straight into the controller's fields: the cached
 * audio file and its length, and the text pieces appended to resultBuffer, which onResultReady
 * packs into a RecordResultEvent. Cancel and error callbacks act in every state except IDLE.
 */
package com.iflytek.news.business.comment;

import com.iflytek.common.util.Logger;
import com.iflytek.news.NewsApp;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.reco.RecoResult;
import com.iflytek.news.business.speech.listener.RecoEventListener;

/**
 * 功能：语音写评论的回调
 * 
 */
final class SpeechCommentCallback implements RecoEventListener 
{

    private static final String LOG_TAG = "SpeechCommentController";

    final SpeechCommentController controller;
    
    SpeechCommentCallback(SpeechCommentController controller)
    {
        this.controller = controller;
    }
    
    /**
     * Stores the file name and time on the controller without checking the state; onResultReady
     * and the controller's getters read them, and release clears them.
     */
    @Override
    public final void handleAudioCache2(String filename, long time)
    {
        if (Logger.isEnabled())
        {
            Logger.debug(LOG_TAG, "handleAudioCache() file = " + filename + ", time = " + time);
        }

        this.controller.audioPath = filename;
        this.controller.audioDuration = time;
    }

    @Override
    public final void onInitState()
    {
        if (Logger.isEnabled())
        {
            Logger.debug(LOG_TAG, "updateUIInInitState()");
        }

        // Only a session started by StartRecordTask, which sets START, moves to INITIAL and posts
        // StartStateEvent.
        if (this.controller.state == SpeechState.START)
        {
            if (Logger.isEnabled())
            {
                Logger.debug(LOG_TAG, "in start state, set state to 'initial'");
            }
            this.controller.state = SpeechState.INITIAL;
            EventBuses.getBus(BusChannel.COMMENT).post(new StartStateEvent());
        }
        else if (Logger.isEnabled())
        {
            Logger.debug(LOG_TAG, "not in 'start' state, ignore");
        }
    }

    @Override
    public final void onRecordingVolume(int volume)
    {
        if (Logger.isEnabled())
        {
            Logger.debug(LOG_TAG, "updateUIInRecodingState() volume = " + volume);
        }

        // Volume is forwarded only while recording, so levels reported in any other state are
        // dropped.
        if (this.controller.state == SpeechState.RECORDING)
        {
            if (Logger.isEnabled())
            {
                Logger.debug(LOG_TAG, "in 'recording' state, post volume changed event");
            }
            EventBuses.getBus(BusChannel.COMMENT).post(new VolumeChangedEvent(volume));
        }
        else if (Logger.isEnabled())
        {
            Logger.debug(LOG_TAG, "not in 'recording', ignore");
        }
    }

    @Override
    public final void onRecordingState()
    {
        if (Logger.isEnabled())
        {
            Logger.debug(LOG_TAG, "updateUIInRecodingState()");
        }
        if (this.controller.state == SpeechState.INITIAL)
        {
            if (Logger.isEnabled())
            {
                Logger.debug(LOG_TAG, "in 'initial' state, set state to 'recording'");
            }
            this.controller.state = SpeechState.RECORDING;
            EventBuses.getBus(BusChannel.COMMENT).post(new RecordingStateEvent());
        }
        else if (Logger.isEnabled())
        {
            Logger.debug(LOG_TAG, "not in 'initial' state, ignore");
        }
    }

    @Override
    public final void onWaitingResultState()
    {
        if (Logger.isEnabled())
        {
            Logger.debug(LOG_TAG, "updateUIInWaitingResultState()");
        }
        // STOPPED is accepted because finishRecord sets it after calling stop; in that case a
        // second StopRecordEvent is posted here.
        if (this.controller.state == SpeechState.RECORDING
                || this.controller.state == SpeechState.STOPPED)
        {
            if (Logger.isEnabled())
            {
                Logger.debug(LOG_TAG,
                        "in 'recording' or 'stopped' state, set state to 'waiting_result'");
            }
            this.controller.state = SpeechState.WAITING_RESULT;
            EventBuses.getBus(BusChannel.COMMENT).post(new StopRecordEvent());
        }
        else if (Logger.isEnabled())
        {
            Logger.debug(LOG_TAG,
                    "not in 'recording' or 'stopped' state, ignore");
        }
    }

    @Override
    public final void handleResult2(RecoResult result)
    {
        if (Logger.isEnabled())
        {
            Logger.debug(LOG_TAG, "handleResult() result = " + result.getContent());
        }
        // Pieces are appended in arrival order without a state check; release empties the buffer.
        this.controller.resultBuffer.append(result.getContent());
    }

    @Override
    public final void onCancelState()
    {
        if (Logger.isEnabled())
        {
            Logger.debug(LOG_TAG, "updateUIInCancelState()");
        }

        if (this.controller.state != SpeechState.IDLE)
        {
            // release(true) also cancels the recognizer and resets the session to IDLE before
            // listeners receive RecordCancelEvent.
            this.controller.release(true);
            EventBuses.getBus(BusChannel.COMMENT).post(new RecordCancelEvent());
        }
    }

    @Override
    public final void onErrorState(int errorCode, String detail)
    {
        if (Logger.isEnabled())
        {
            Logger.debug(LOG_TAG, "updateUIInErrorState errorCode = " + errorCode
                    + ", desc = " + detail);
        }
        if (this.controller.state != SpeechState.IDLE)
        {
            // SpeechErrorMessages maps the code to a user message shown as a toast; the event
            // carries the raw code as a string plus the detail text, and the state is left as it
            // is.
            String errorMessage = SpeechErrorMessages.getErrorMessage(errorCode);
            ToastUtil.showToast(NewsApp.getAppContext(), errorMessage, false);

            EventBuses.getBus(BusChannel.COMMENT).post(new RecordErrorEvent(String.valueOf(errorCode),
                    detail));
        }
    }

    @Override
    public final void onSNState()
    {
        if (Logger.isEnabled())
        {
            Logger.debug(LOG_TAG, "updateUIInSNState()");
        }
    }

    @Override
    public final void onResultReady()
    {
        if (Logger.isEnabled())
        {
            Logger.debug(LOG_TAG, "updateUIAfterResult");
        }

        // RECORDING is accepted too, so a result is delivered even without a preceding waiting
        // callback; the event carries the whole buffer, the cached length and the file path.
        if (this.controller.state == SpeechState.WAITING_RESULT
                || this.controller.state == SpeechState.STOPPED
                || this.controller.state == SpeechState.RECORDING)
        {
            if (Logger.isEnabled())
            {
                Logger
                        .debug(
                                LOG_TAG,
                                "in 'waiting_result' or 'stopped' or 'recording' state, set state to 'result_ready' and post result: "
                                        + this.controller.resultBuffer.toString());
            }
            this.controller.state = SpeechState.RESULT_READY;
            EventBuses.getBus(BusChannel.COMMENT).post(
                    new RecordResultEvent(this.controller.resultBuffer.toString(),
                            this.controller.audioDuration, this.controller.audioPath));
        }
        else if (Logger.isEnabled())
        {
            Logger
                    .debug(
                            LOG_TAG,
                            "not in 'waiting_result' or 'stopped' or 'recording' state, ignore");
        }
    }
}
