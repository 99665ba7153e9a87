/*
 * Dispatches playback messages to a BroadcastImpl on a given looper, so these calls and the state
 * changes they make run on that looper's thread. Command codes 1-6 call the owner's handle
 * methods, codes 7-10 forward record events to responseCallback, and code 11 stops whichever
 * engine the speech rate selects. Callback codes 100-107 set the owner's PlayState and notify with
 * the cacheList's current item. Code 101 then posts code 9, and code 100 with a String payload
 * posts code 10, pairing each begin and completion with a record-info start or end.
 */
package com.iflytek.news.business.broadcast2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.tts.model.BroadcastData;
import com.iflytek.news.business.tts.model.PlayState;
import com.iflytek.speech.EngineHolder;

/**
 * Runs playback commands (codes 1-11) and player callbacks (codes 100-107) on the owner's looper.
 */
final class BroadcastHandler extends Handler {
    /**
     * Strong reference to the instance whose state, cacheList, callbacks and handle methods every
     * case reads or changes.
     */
    final BroadcastImpl owner;

    public BroadcastHandler(BroadcastImpl broadcastImpl, Looper looper) {
        super(looper);
        this.owner = broadcastImpl;
    }

    @Override
    public final void handleMessage(Message message) {
        BroadcastData broadcastData = null;
        // Handler's base handleMessage does nothing, so this call does not affect the dispatch
        // below.
        super.handleMessage(message);
        switch (message.what) {
            case 1:
                NewsLog.debug("BroadcastImpl", "MSG_START");
                // Start and play need a PlayMessage payload; a null or other obj skips the call,
                // leaving only the debug line.
                if (message.obj != null && (message.obj instanceof PlayMessage)) {
                    this.owner.handleStart((PlayMessage) message.obj);
                }
                break;
            case 2:
                NewsLog.debug("BroadcastImpl", "MSG_PLAY");
                if (message.obj != null && (message.obj instanceof PlayMessage)) {
                    this.owner.handlePlay((PlayMessage) message.obj);
                }
                break;
            case 3:
                NewsLog.debug("BroadcastImpl", "MSG_PAUSE");
                this.owner.handlePause();
                break;
            case 4:
                NewsLog.debug("BroadcastImpl", "MSG_RESUME");
                this.owner.handleResume();
                break;
            case 5:
                NewsLog.debug("BroadcastImpl", "MSG_PLAYNEXT");
                this.owner.handlePlayNext();
                break;
            case 6:
                NewsLog.debug("BroadcastImpl", "MSG_PLAYPREV");
                this.owner.handlePlayPrev();
                break;
            case 7:
                NewsLog.debug("BroadcastImpl", "MSG_RECORDSTART");
                // Codes 7-10 carry a BroadcastData and call responseCallback directly on this
                // thread; they are dropped when responseCallback is null or the payload is null.
                if (message.obj != null && (message.obj instanceof BroadcastData) && this.owner.responseCallback != null) {
                    this.owner.responseCallback.onRecordStart((BroadcastData) message.obj);
                }
                break;
            case 8:
                NewsLog.debug("BroadcastImpl", "MSG_RECORDEND");
                if (message.obj != null && (message.obj instanceof BroadcastData) && this.owner.responseCallback != null) {
                    this.owner.responseCallback.onRecordEnd((BroadcastData) message.obj);
                }
                break;
            case 9:
                NewsLog.debug("BroadcastImpl", "MSG_RECORDINFOSTART");
                if (message.obj != null && (message.obj instanceof BroadcastData) && this.owner.responseCallback != null) {
                    this.owner.responseCallback.onRecordInfoStart((BroadcastData) message.obj);
                }
                break;
            case 10:
                NewsLog.debug("BroadcastImpl", "MSG_RECORDINFOEND");
                if (message.obj != null && (message.obj instanceof BroadcastData) && this.owner.responseCallback != null) {
                    this.owner.responseCallback.onRecordInfoEnd((BroadcastData) message.obj);
                }
                break;
            case 11:
                NewsLog.debug("BroadcastImpl", "MSG_STOP");
                // Stop acts only while the state is play; in any other state the message does
                // nothing.
                if (this.owner.getState() != PlayState.play) {
                    break;
                }
                // A speech rate of 200 routes the stop to the media player; any other rate stops
                // the EngineHolder engine, passing the owner. Either target is skipped when null.
                if (this.owner.getSpeechRate() == 200) {
                    if (this.owner.getMediaPlayer() != null) {
                        this.owner.getMediaPlayer().stop();
                    }
                } else if (EngineHolder.getInstance() != null) {
                    EngineHolder.getInstance().stop(this.owner);
                }
                break;
            case 100:
                NewsLog.debug("BroadcastImpl", "MSG_PLAYCOMPLETE_CB");
                // The completion notice and the code 10 post happen only when obj is a String
                // completion code, but handlePlayComplete below runs in every case. For example,
                // obj "000000" gives notifyPlayComplete(current item, "000000"), then code 10,
                // then handlePlayComplete. The item is null when cacheList is null.
                if (message != null && (message.obj instanceof String)) {
                    String str = (String) message.obj;
                    if (this.owner.cacheList != null) {
                        broadcastData = (BroadcastData) this.owner.cacheList.getCurrent();
                    }
                    this.owner.notifyPlayComplete(broadcastData, str);
                    this.owner.postMessage(10, broadcastData, 0);
                }
                this.owner.handlePlayComplete();
                break;
            case 101:
                NewsLog.debug("BroadcastImpl", "MSG_PLAYBEGIN_CB");
                // State becomes play before notifying, so anything reading getState during the
                // begin notice sees play.
                this.owner.setState(PlayState.play);
                if (this.owner.cacheList != null) {
                    broadcastData = (BroadcastData) this.owner.cacheList.getCurrent();
                }
                this.owner.notifyPlayBegin(broadcastData);
                // Code 9 with the same item reaches responseCallback.onRecordInfoStart; a null
                // item makes that code do nothing.
                this.owner.postMessage(9, broadcastData, 0);
                break;
            case 102:
                NewsLog.debug("BroadcastImpl", "MSG_PLAYRESUME_CB");
                // Resume is honored only from pause, so a repeated resume callback, or one
                // arriving while idle, neither changes state nor notifies.
                if (this.owner.getState() == PlayState.pause) {
                    this.owner.setState(PlayState.play);
                    if (this.owner.cacheList != null) {
                        broadcastData = (BroadcastData) this.owner.cacheList.getCurrent();
                    }
                    this.owner.notifyResume(broadcastData);
                }
                break;
            case 103:
                NewsLog.debug("BroadcastImpl", "MSG_PLAYINTERRUPT_CB");
                // Interrupt changes no state here; the owner's sendSynthesizerInterrupt handles
                // it.
                this.owner.sendSynthesizerInterrupt();
                break;
            case 104:
                NewsLog.debug("BroadcastImpl", "MSG_PLAYPAUSE_CB");
                // Unlike resume, pause sets its state without checking the previous one.
                this.owner.setState(PlayState.pause);
                if (this.owner.cacheList != null) {
                    broadcastData = (BroadcastData) this.owner.cacheList.getCurrent();
                }
                this.owner.notifyPause(broadcastData);
                break;
            case 105:
                NewsLog.debug("BroadcastImpl", "MSG_PLAYPREPARE_CB");
                this.owner.setState(PlayState.prepare);
                // Prepare state is set even when obj is not a PlayMessage; only the switch notice
                // is skipped.
                if (message.obj != null && (message.obj instanceof PlayMessage)) {
                    this.owner.notifySwitch(((PlayMessage) message.obj).item);
                }
                break;
            case 106:
                NewsLog.debug("BroadcastImpl", "MSG_PLAYFIN_CB");
                // Idle is set before handleStop, so the owner is already idle while stopping; the
                // whole Message goes through for it to read.
                this.owner.setState(PlayState.idle);
                this.owner.handleStop(message);
                break;
            case 107:
                NewsLog.debug("BroadcastImpl", "MSG_PLAYPROGRESS_CB");
                // Progress is dropped when cacheList is null; arg1 is passed to handlePlayProgress
                // unchanged.
                if (this.owner.cacheList != null) {
                    BroadcastData broadcastData2 = (BroadcastData) this.owner.cacheList.getCurrent();
                    this.owner.handlePlayProgress(broadcastData2, message.arg1);
                }
                break;
            default:
                break;
        }
    }
}
