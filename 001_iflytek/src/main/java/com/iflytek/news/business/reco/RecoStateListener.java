/*
 * Receives the recognition engine's callbacks and turns them into state changes on the shared
 * RecoController and messages on the speech bus. Each stage callback acts only when the controller
 * is in an expected earlier state and otherwise just logs. Because of this, late or out-of-order
 * callbacks after a cancel or finish change nothing. Partial results are buffered in the
 * controller and posted as one ResultMessage when the engine reports the result ready.
 */
package com.iflytek.news.business.reco;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.NewsApp;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.comment.SpeechErrorMessages;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.speech.listener.RecoEventListener;

final class RecoStateListener implements RecoEventListener {

    final RecoController controller;

    RecoStateListener(RecoController controller) {
        this.controller = controller;
    }

    @Override
    public final void onInitState() {

        if (NewsLog.isEnabled()) {
            NewsLog.debug("RecoController", "updateUIInInitState()");
        }

        // Only START, set by StartRecordRunnable, advances to INITIAL, and the UI then gets a
        // PrepareMessage.
        if (controller.state == RecoState.START) {
            if (NewsLog.isEnabled()) {
                NewsLog.debug("RecoController", "in start state, set state to 'initial'");
            }
            controller.state = RecoState.INITIAL;
            EventBuses.getBus(BusChannel.SPEECH).post(new PrepareMessage());
        } else {
            if (NewsLog.isEnabled()) {
                NewsLog.debug("RecoController", "not in 'start' state, ignore");
            }
        }
    }

    @Override
    public final void onRecordingVolume(int vol) {

        if (NewsLog.isEnabled()) {
            NewsLog.debug("RecoController", "updateUIInRecodingState() volume = " + vol);
        }

        // Volume is forwarded only while RECORDING, so none reaches the UI during preparation or
        // after stop.
        if (controller.state == RecoState.RECORDING) {
            if (NewsLog.isEnabled()) {
                NewsLog.debug("RecoController", "in 'recording' state, post volume changed event");
            }
            EventBuses.getBus(BusChannel.SPEECH).post(new VolumeMessage(vol));
        } else {
            if (NewsLog.isEnabled()) {
                NewsLog.debug("RecoController", "not in 'recording', ignore");
            }
        }
    }

    @Override
    public final void onRecordingState() {

        if (NewsLog.isEnabled()) {
            NewsLog.debug("RecoController", "updateUIInRecodingState()");
        }

        // INITIAL becomes RECORDING. Any other state, such as IDLE after a cancel, ignores the
        // callback.
        if (controller.state == RecoState.INITIAL) {
            if (NewsLog.isEnabled()) {
                NewsLog.debug("RecoController", "in 'initial' state, set state to 'recording'");
            }
            controller.state = RecoState.RECORDING;
            EventBuses.getBus(BusChannel.SPEECH).post(new RecordingMessage());

        } else {
            if (NewsLog.isEnabled()) {
                NewsLog.debug("RecoController", "not in 'initial' state, ignore");
            }
        }
    }

    @Override
    public final void onWaitingResultState() {

        if (NewsLog.isEnabled()) {
            NewsLog.debug("RecoController", "updateUIInWaitingResultState()");
        }
        // STOPPED is accepted too, so when finishRecord has already posted a StopMessage, a second
        // StopMessage follows here.
        if (controller.state == RecoState.RECORDING || controller.state == RecoState.STOPPED) {

            if (NewsLog.isEnabled()) {
                NewsLog.debug("RecoController", "in 'recording' or 'stopped' state, set state to 'waiting_result'");
            }
            controller.state = RecoState.WAITING_RESULT;
            EventBuses.getBus(BusChannel.SPEECH).post(new StopMessage());
        } else {
            if (NewsLog.isEnabled()) {
                NewsLog.debug("RecoController", "not in 'recording' or 'stopped' state, ignore");
            }
        }
    }

    @Override
    public final void onCancelState() {

        if (NewsLog.isEnabled()) {
            NewsLog.debug("RecoController", "updateUIInCancelState()");
        }

        // An engine-side cancel releases the controller like a user cancel. It is skipped in IDLE,
        // so a session the user already cancelled does not post a second CancelMessage.
        if (controller.state != RecoState.IDLE) {
            controller.release();
            EventBuses.getBus(BusChannel.SPEECH).post(new CancelMessage());
        }
    }

    @Override
    public final void onErrorState(int error, String msg) {

        if (NewsLog.isEnabled()) {
            NewsLog.debug("RecoController", "updateUIInErrorState errorCode = " + error + ", desc = " + msg);
        }

        // 如果当前为IDLE 状态啥也不干
        if (controller.state != RecoState.IDLE) {
            String errorMessage = SpeechErrorMessages.getErrorMessage(error);
            ToastUtil.show(NewsApp.getAppContext(), errorMessage, false);
            EventBuses.getBus(BusChannel.SPEECH).post(new ErrorMessage(String.valueOf(error), msg));
        }
    }

    @Override
    public final void onSNState() {

        // Only logs; no state or message changes.
        if (NewsLog.isEnabled()) {
            NewsLog.debug("RecoController", "updateUIInSNState()");
        }

    }

    @Override
    public final void handleResult2(RecoResult result) {

        if (NewsLog.isEnabled()) {
            NewsLog.debug("RecoController", "handleResult() result = " + result.getContent());
        }

        // Appended in every state without a check, so text from several callbacks joins in order,
        // e.g. "hel" then "lo" gives "hello".
        controller.resultBuilder.append(result.getContent());
    }

    @Override
    public final void handleAudioCache2(String cache, long duration) {

        // Only logs; the cache path and duration are not kept.
        if (NewsLog.isEnabled()) {
            NewsLog.debug("RecoController", "handleAudioCache() file = " + cache + ", time = " + duration);
        }

    }

    @Override
    public final void onResultReady() {

        if (NewsLog.isEnabled()) {
            NewsLog.debug("RecoController", "updateUIAfterResult");
        }

        // RECORDING is accepted too, so a result that arrives before the waiting callback is still
        // posted. After this, finishRecord sees RESULT_READY and does not cancel.
        if (controller.state == RecoState.WAITING_RESULT || controller.state == RecoState.STOPPED
                || controller.state == RecoState.RECORDING) {
            if (NewsLog.isEnabled()) {
                NewsLog.debug("RecoController", "in 'waiting_result' or 'stopped' or 'recording' state, set state to 'result_ready' and post result: "
                        + controller.resultBuilder.toString());
            }
            controller.state = RecoState.RESULT_READY;
            EventBuses.getBus(BusChannel.SPEECH).post(new ResultMessage(controller.resultBuilder.toString()));
        } else {
            if (NewsLog.isEnabled()) {
                NewsLog.debug("RecoController", "not in 'waiting_result' or 'stopped' or 'recording' state, ignore");
            }
        }

    }

}
