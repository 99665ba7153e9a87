/*
 * Delivers listener notices with codes 200-206 and 208 from a BroadcastImpl to its
 * responseCallback on the given looper. Each case checks the payload type and that
 * responseCallback is non-null, then calls one listener method; a notice with another code or
 * payload type does nothing. Two references are kept: a weak one that decides whether a notice is
 * handled at all, and a strong one through which every callback and lookup is made.
 */
package com.iflytek.news.business.broadcast2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.tts.event.SynthesizeProgress;
import com.iflytek.news.business.tts.model.BroadcastData;

import java.lang.ref.WeakReference;

final class NoticeHandler extends Handler {
    /**
     * Used for responseCallback, cacheList and getCurrentItem in every case; being final and
     * strong, it keeps its instance reachable as long as this handler is.
     */
    final BroadcastImpl owner;
    /**
     * Only tested for null before the switch; it may refer to a different instance than owner,
     * since the constructor takes the two separately.
     */
    private WeakReference<BroadcastImpl> ownerRef;

    /**
     * The first argument becomes owner and the second the weakly held instance.
     */
    NoticeHandler(BroadcastImpl broadcastImpl, BroadcastImpl broadcastImpl2, Looper looper) {
        super(looper);
        this.owner = broadcastImpl;
        this.ownerRef = new WeakReference<>(broadcastImpl2);
    }

    @Override
    public final void handleMessage(Message message) {
        // Notices are dropped once the referenced instance has been collected.
        if (((BroadcastImpl) this.ownerRef.get()) != null) {
            switch (message.what) {
                case 200:
                    NewsLog.debug("BroadcastImpl", "NOTICE_PLAYCOMPLETE");
                    if (message != null && (message.obj instanceof PlayMessage)) {
                        // The PlayMessage's errorCode is passed as the listener's completion
                        // string, next to its item.
                        PlayMessage playMessage = (PlayMessage) message.obj;
                        if (this.owner.responseCallback != null) {
                            this.owner.responseCallback.onPlayComplete(playMessage.item, playMessage.errorCode);
                        }
                    }
                    break;
                case 201:
                    NewsLog.debug("BroadcastImpl", "NOTICE_PLAYBEGIN");
                    if (message != null && (message.obj instanceof BroadcastData) && this.owner.responseCallback != null) {
                        // The left count is read from cacheList when the notice is handled, not when it
                        // was posted, so it can differ if the list moved in between. cacheList
                        // must be non-null here.
                        this.owner.responseCallback.onPlayBegin((BroadcastData) message.obj, this.owner.cacheList.getLeftCount());
                    }
                    break;
                case 202:
                    NewsLog.debug("BroadcastImpl", "NOTICE_PLAYRESUME");
                    if (message != null && (message.obj instanceof BroadcastData) && this.owner.responseCallback != null) {
                        this.owner.responseCallback.onPlayResume((BroadcastData) message.obj);
                    }
                    break;
                case 203:
                    NewsLog.debug("BroadcastImpl", "NOTICE_PLAYINTERRUPT");
                    if (message != null && (message.obj instanceof BroadcastData) && this.owner.responseCallback != null) {
                        // The BroadcastData payload only gates the call; the listener gets the
                        // owner's current item as read now, not the posted object.
                        this.owner.responseCallback.onPlayInterrupt(this.owner.getCurrentItem());
                    }
                    break;
                case 204:
                    NewsLog.debug("BroadcastImpl", "NOTICE_PLAYPAUSE");
                    if (message != null && (message.obj instanceof BroadcastData) && this.owner.responseCallback != null) {
                        this.owner.responseCallback.onPlayPause((BroadcastData) message.obj);
                    }
                    break;
                case 205:
                    NewsLog.debug("BroadcastImpl", "NOTICE_PLAYPREPARE");
                    if (message != null && (message.obj instanceof BroadcastData) && this.owner.responseCallback != null) {
                        this.owner.responseCallback.onPlayPrepare((BroadcastData) message.obj);
                    }
                    break;
                case 206:
                    NewsLog.debug("BroadcastImpl", "NOTICE_PLAYFIN");
                    // The finish notice carries a String instead of an item, and it is passed
                    // through unchanged.
                    if (message != null && (message.obj instanceof String) && this.owner.responseCallback != null) {
                        this.owner.responseCallback.onPlayFinish((String) message.obj);
                    }
                    break;
                // There is no case 207; a notice with that code falls to default and does nothing.
                case 208:
                    NewsLog.debug("BroadcastImpl", "NOTICE_PLAYPROGRESS");
                    if (message != null && (message.obj instanceof ProgressMessage)) {
                        ProgressMessage progressMessage = (ProgressMessage) message.obj;
                        if (this.owner.responseCallback != null) {
                            // A new SynthesizeProgress is built per notice by copying the two text
                            // and two position fields; the item goes to the listener as a separate
                            // argument.
                            SynthesizeProgress synthesizeProgress = new SynthesizeProgress();
                            synthesizeProgress.setCurrentContent(progressMessage.currentContent);
                            synthesizeProgress.setPrevContent(progressMessage.prevContent);
                            synthesizeProgress.setCurrentTxtPos(progressMessage.currentTxtPos);
                            synthesizeProgress.setLastTxtPos(progressMessage.lastTxtPos);
                            this.owner.responseCallback.onPlayProgress(progressMessage.item, synthesizeProgress);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
