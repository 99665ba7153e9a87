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
     * All commands and callbacks act on this owner; nothing here checks whether it is still in
     * use.
     */
    final BroadcastImpl owner;

    public BroadcastHandler(BroadcastImpl broadcastImpl, Looper looper) {
        super(looper);
        this.owner = broadcastImpl;
    }

    @Override
    public final void handleMessage(Message message) {
        // Stays null when cacheList is null, and the handle* calls below then receive a null item.
        BroadcastData broadcastData = null;
        // Handler's default handleMessage does nothing, so this call changes no behaviour.
        super.handleMessage(message);
        switch (message.what) {
            case 1:
                NewsLog.debug("BroadcastImpl", "MSG_START");
                if (message.obj != null && (message.obj instanceof PlayMessage)) {
                    BroadcastImpl.handleStart(this.owner, (PlayMessage) message.obj);
                }
                break;
            case 2:
                NewsLog.debug("BroadcastImpl", "MSG_PLAY");
                if (message.obj != null && (message.obj instanceof PlayMessage)) {
                    BroadcastImpl.handlePlay(this.owner, (PlayMessage) message.obj);
                }
                break;
            case 3:
                NewsLog.debug("BroadcastImpl", "MSG_PAUSE");
                BroadcastImpl.pause(this.owner);
                break;
            case 4:
                NewsLog.debug("BroadcastImpl", "MSG_RESUME");
                BroadcastImpl.resume(this.owner);
                break;
            case 5:
                NewsLog.debug("BroadcastImpl", "MSG_PLAYNEXT");
                BroadcastImpl.playNext(this.owner);
                break;
            case 6:
                NewsLog.debug("BroadcastImpl", "MSG_PLAYPREV");
                BroadcastImpl.playPrev(this.owner);
                break;
            case 7:
                NewsLog.debug("BroadcastImpl", "MSG_RECORDSTART");
                // Record events go straight to responseCallback. They are dropped when no callback
                // is set or obj is not a BroadcastData.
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
                // Stop acts only while playing. In idle, prepare or pause states it is ignored.
                if (this.owner.getState() != PlayState.play) {
                    break;
                }
                // Speech rate 200 selects the media player path, matching the gate in
                // PlayerListener; any other rate is stopped through the speech engine.
                if (this.owner.getSpeechRate() == 200) {
                    if (this.owner.getMediaPlayer() != null) {
                        this.owner.getMediaPlayer().stop();
                    }
                } else if (EngineHolder.getInstance() != null) {
                    EngineHolder.getInstance().stopSpeaking(this.owner);
                }
                break;
            case 100:
                NewsLog.debug("BroadcastImpl", "MSG_PLAYCOMPLETE_CB");
                // Only a String code reaches handlePlayComplete and the record-info-end post. Any
                // other obj, including a boxed Integer, skips both.
                if (message != null && (message.obj instanceof String)) {
                    String str = (String) message.obj;
                    if (this.owner.cacheList != null) {
                        broadcastData = (BroadcastData) this.owner.cacheList.getCurrent();
                    }
                    BroadcastImpl.handlePlayComplete(this.owner, broadcastData, str);
                    // Code 10 closes the record-info span that code 9 opened on play begin.
                    BroadcastImpl.postMessage(this.owner, 10, (Object) broadcastData);
                }
                // Runs for every completion, whatever obj holds.
                BroadcastImpl.resetPlayback(this.owner);
                break;
            case 101:
                NewsLog.debug("BroadcastImpl", "MSG_PLAYBEGIN_CB");
                // State becomes play before handlePlayBegin, so handlers and later stop commands
                // see play.
                BroadcastImpl.setState(this.owner, PlayState.play);
                if (this.owner.cacheList != null) {
                    broadcastData = (BroadcastData) this.owner.cacheList.getCurrent();
                }
                BroadcastImpl.handlePlayBegin(this.owner, broadcastData);
                BroadcastImpl.postMessage(this.owner, 9, (Object) broadcastData);
                break;
            case 102:
                NewsLog.debug("BroadcastImpl", "MSG_PLAYRESUME_CB");
                // A resume callback outside the pause state is ignored and leaves the state
                // unchanged.
                if (this.owner.getState() == PlayState.pause) {
                    BroadcastImpl.setState(this.owner, PlayState.play);
                    if (this.owner.cacheList != null) {
                        broadcastData = (BroadcastData) this.owner.cacheList.getCurrent();
                    }
                    BroadcastImpl.handlePlayResume(this.owner, broadcastData);
                }
                break;
            case 103:
                NewsLog.debug("BroadcastImpl", "MSG_PLAYINTERRUPT_CB");
                BroadcastImpl.handlePlayInterrupt(this.owner);
                break;
            case 104:
                NewsLog.debug("BroadcastImpl", "MSG_PLAYPAUSE_CB");
                BroadcastImpl.setState(this.owner, PlayState.pause);
                if (this.owner.cacheList != null) {
                    broadcastData = (BroadcastData) this.owner.cacheList.getCurrent();
                }
                BroadcastImpl.handlePlayPause(this.owner, broadcastData);
                break;
            case 105:
                NewsLog.debug("BroadcastImpl", "MSG_PLAYPREPARE_CB");
                // State becomes prepare even when obj is not a PlayMessage and handlePrepare is
                // skipped.
                BroadcastImpl.setState(this.owner, PlayState.prepare);
                if (message.obj != null && (message.obj instanceof PlayMessage)) {
                    BroadcastImpl.handlePrepare(this.owner, ((PlayMessage) message.obj).item);
                }
                break;
            case 106:
                NewsLog.debug("BroadcastImpl", "MSG_PLAYFIN_CB");
                // State returns to idle before handlePlayFinish runs.
                BroadcastImpl.setState(this.owner, PlayState.idle);
                BroadcastImpl.handlePlayFinish(this.owner, message);
                break;
            case 107:
                NewsLog.debug("BroadcastImpl", "MSG_PLAYPROGRESS_CB");
                // Unlike the other callbacks, progress is dropped rather than passed with a null
                // item when cacheList is null.
                if (this.owner.cacheList != null) {
                    BroadcastData broadcastData2 = (BroadcastData) this.owner.cacheList.getCurrent();
                    // arg1 carries the progress value from the posting side.
                    BroadcastImpl.handlePlayProgress(this.owner, broadcastData2, message.arg1);
                }
                break;
            default:
                break;
        }
    }
}
