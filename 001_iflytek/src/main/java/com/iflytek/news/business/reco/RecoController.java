/*
 * A singleton drives one speech-recognition session for comment input and reports each stage as
 * messages on the speech event bus. init resets any earlier session, wires the engine to a
 * RecoStateListener and runs a StartRecordRunnable. That runnable and listener then move the
 * shared state from START through INITIAL, RECORDING and STOPPED or WAITING_RESULT to
 * RESULT_READY, while finishRecord and cancel end the session from the user's side.
 */
package com.iflytek.news.business.reco;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.util.MainHandler;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.speech.listener.RecoEventListener;

/**
 * 评论，代理语音识别的功能ui更新
 */

public final class RecoController {

    /**
     * Holds the partial results appended by the listener; release empties it.
     */
    StringBuilder resultBuilder = new StringBuilder();

    /**
     * Set to null to mark a start the user has already abandoned; StartRecordRunnable checks it
     * before starting.
     */
    Runnable startRunnable;

    /**
     * Moved forward only by the listener and runnable, each from an expected earlier state;
     * release returns it to IDLE.
     */
    int state = RecoState.IDLE;

    com.iflytek.news.business.speech.listener.RecoController engine;

    private RecoEventListener listener = new RecoStateListener(this);

    private static volatile RecoController instance = null;

    private RecoController() {
        super();
    }

    /**
     * Double-checked locking, where the volatile field makes other threads see a fully built
     * instance.
     */
    public static RecoController getInstance() {
        if (instance == null) {
            synchronized (RecoController.class) {
                if (instance == null) {
                    instance = new RecoController();
                }
            }
        }
        return instance;
    }

    final void release() {
        if (NewsLog.isEnabled()) {
            NewsLog.debug("RecoController", "release speech comment controller");
        }
        state = RecoState.IDLE;
        resultBuilder.delete(0,resultBuilder.length());
        if (engine != null) {
            engine.cancel();
            engine = null;
        }
    }

    public final void init() {

        // Releasing first cancels any engine left from an earlier session before a new one is
        // taken.
        release();

        if (NewsLog.isEnabled()) {
            NewsLog.debug("RecoController", "set state to 'idle'");
        }

        engine = SpeechManager.getRecoController();
        engine.setListener(listener);

        startRunnable = new StartRecordRunnable(this);
        NewsLog.debug("RecoController", "init()| new runnable= " + startRunnable);
        // Runs at once on the calling thread rather than being posted.
        startRunnable.run();
    }

    public final boolean cancel() {
        // Returns true only when a session was active and a CancelMessage went out.
        if (state != RecoState.IDLE) {
            release();
            EventBuses.getBus(BusChannel.SPEECH).post(new CancelMessage());
            return true;
        }
        return false;
    }

    public final void finishRecord() {
        if (NewsLog.isEnabled()) {
            NewsLog.debug("RecoController", "finish record");
        }

        if (engine == null) {
            return;
        }

        // 录音状态才允许发起停止
        if (state == RecoState.RECORDING) {
            state = RecoState.STOPPED;
            engine.stop();
            EventBuses.getBus(BusChannel.SPEECH).post(new StopMessage());
            if (NewsLog.isEnabled()) {
                NewsLog.debug("RecoController", "stop recording, set state to 'stopped'");
            }

            // 结果已经返回，不去取消
        } else if (state != RecoState.RESULT_READY) {
            if (NewsLog.isEnabled()) {
                NewsLog.debug("RecoController", "record to short, so cancel it");
            }

            // 如果取消之时还没有开始录音
            if (state == RecoState.IDLE && startRunnable != null) {
                EventBuses.getBus(BusChannel.SPEECH).post(new CancelMessage());
                NewsLog.debug("RecoController", "finishRecord()| remove message start record runnable= " + startRunnable);
                MainHandler.getHandler().removeCallbacks(startRunnable);
                startRunnable = null;
            }
            cancel();
        }
    }
}
