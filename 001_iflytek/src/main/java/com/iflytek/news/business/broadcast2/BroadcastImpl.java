/*
 * Runs news playback as a singleton. Public controls and SessionCallback events from the speech
 * engine become Messages queued for a BroadcastHandler on a dedicated HandlerThread. The notify
 * methods, handleStop, handlePlayProgress and sendSynthesizerInterrupt post results to a
 * NoticeHandler on the main looper. Items come from a BroadcastCacheList filled by
 * updateDataSource. The current item is played by URL through the AudioPlayer, or EngineHolder
 * synthesizes its broadcast content, with optional background audio. state, speechRate and
 * currentItem have synchronized accessors, and lastPlayedItem is read and written under lock.
 */
package com.iflytek.news.business.broadcast2;

import android.content.Context;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.iflytek.common.player.AudioPlayer;
import com.iflytek.common.settings.SettingsManager;
import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.broadcast.BroadcastHelper;
import com.iflytek.news.business.tts.model.BroadcastData;
import com.iflytek.news.business.tts.model.ControlAction;
import com.iflytek.news.business.tts.model.PlayState;
import com.iflytek.news.business.tts.model.Speaker;
import com.iflytek.speech.EngineHolder;
import com.iflytek.speech.listener.SessionCallback;
import com.iflytek.speech.msc.tts.RecognizePosition;
import com.iflytek.speech.msc.tts.TextPositionHelper;

import java.util.List;

public class BroadcastImpl implements SessionCallback{

    private HandlerThread workerThread;
    private BroadcastHandler workerHandler;

    PlaybackListener responseCallback;
    /**
     * Main-looper handler that receives the 200-range notification messages built here.
     */
    NoticeHandler uiHandler;

    BroadcastCacheList<BroadcastData> cacheList;

    private AudioPlayer mediaPlayer;

    BroadcastData lastPlayedItem;// 正在播报的新闻

    /**
     * Filled from the cache's current item before a start or skip; sendSynthesizerInterrupt
     * prefers it over the cache's current item.
     */
    BroadcastData currentItem;// 中断时的新闻

    private Context context;

    /**
     * Monitor for lastPlayedItem only; the other accessors synchronize on the instance.
     */
    Object lock = new Object();

    /**
     * 播报状态
     */
    private PlayState state = PlayState.idle;

    /**
     * 100：TTS 合成播报，200：媒体地址播放
     */
    public volatile int speechRate = 100;

    /**
     * The worker thread is started before its handler is created, because HandlerThread.getLooper
     * returns null for a thread that has not started.
     */
    private BroadcastImpl(Context context) {
        this.context = context;
        cacheList = new BroadcastCacheList<>();
        uiHandler = new NoticeHandler(this, this, Looper.getMainLooper());
        workerThread = new HandlerThread("BroadcastImpl");
        workerThread.setPriority(Thread.NORM_PRIORITY);
        workerThread.start();
        workerHandler = new BroadcastHandler(this, workerThread.getLooper());
    }

    private static volatile BroadcastImpl instance = null;

    /**
     * Double-checked locking on a volatile field. Only the context from the first call is kept;
     * later context arguments are ignored.
     */
    public static BroadcastImpl getInstance(Context context) {
        if (instance == null) {
            synchronized (BroadcastImpl.class) {
                if (instance == null) {
                    instance = new BroadcastImpl(context);
                }
            }
        }
        return instance;
    }


    public final void setResponseCallback(PlaybackListener responseCallback) {
        this.responseCallback = responseCallback;
    }

    /**
     * Replaces the cache contents; the cursor keeps following the current item, as
     * BroadcastCacheList.updateItems does.
     */
    public final void updateDataSource(List<BroadcastData> datalist) {
        if (datalist == null) {
            NewsLog.debug("BroadcastImpl", "updateDataSource but datalist is empty");
            return;
        }
        if (datalist == null || cacheList == null) {
            return;
        }
        cacheList.updateItems(datalist);
    }

    /**
     * Checks on the caller's thread. A null item queues what 106 with "300006", and an empty cache
     * queues 106 with "800002". Otherwise what 1 carries the item and reason to the worker.
     */
    public final void start(BroadcastData data, ControlAction playReason) {
        if (data == null) {
            NewsLog.info("BroadcastImpl", "start data is empty");
            PlayMessage request2 = new PlayMessage(BroadcastImpl.this, (byte) 0);
            request2.errorCode = "300006";
            postMessage(106, request2, 0);
            return;
        }

        if (cacheList == null || cacheList.isEmpty()) { // 若缓存列表为空，进行播报失败广播
            NewsLog.info("BroadcastImpl", "start cache is empty");
            PlayMessage request2 = new PlayMessage(BroadcastImpl.this, (byte) 0);
            request2.errorCode = "800002";
            postMessage(106, request2, 0);
            return;
        }
        PlayMessage request = new PlayMessage(BroadcastImpl.this, (byte) 0);

        request.source = playReason;

        request.item = data;

        postMessage(1, request, 0);
    }

    /**
     * Uses the same what 106 message as a failed start, but with code "000000".
     */
    public final void stop() {
        PlayMessage request = new PlayMessage(BroadcastImpl.this, (byte) 0);
        request.errorCode = "000000";
        postMessage(106, request, 0);
    }

    public final void playNext() {
        postMessage(5, null, 0);
    }

    public final void pause() {
        postMessage(3, null, 0);
    }

    public final void resume() {
        postMessage(4, null, 0);
    }

    synchronized void setState(PlayState state) {
        this.state = state;
    }

    public final synchronized PlayState getState() {
        return state;
    }


    final synchronized void setSpeechRate(int s) {
        speechRate = s;
    }

    final synchronized int getSpeechRate() {
        return speechRate;
    }

    /**
     * Every request goes through sendMessage with no delay, so the worker receives messages in the
     * order they were posted.
     */
    void postMessage(int what, Object obj, int arg1) {
        Message message = workerHandler.obtainMessage();
        message.what = what;
        message.obj = obj;
        message.arg1 = arg1;
        workerHandler.sendMessage(message);
    }

    public final BroadcastData getLastPlayedItem() {
        synchronized (lock) {
            return lastPlayedItem;
        }
    }

    private synchronized void setCurrentItem(BroadcastData info) {
        this.currentItem = info;
    }

    final synchronized BroadcastData getCurrentItem() {
        return currentItem;
    }

    /**
     * The player is created on first use with a PlayerListener, and later calls reuse the same
     * instance.
     */
    final synchronized AudioPlayer getMediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new AudioPlayer(context, new PlayerListener(this, (byte) 0));
        }
        return mediaPlayer;
    }


    /**
     * Builds a cloud synthesis request. The speed comes from BroadcastHelper for this speaker, and
     * the role name is sent with "humanfirst" replaced. When SETTING_SPEECH_BACKGOUND is on
     * (default true), a leading pause marker is added and background audio starts on the media
     * player without audio focus. The method returns true in every case and sets speechRate to
     * 100.
     */
    private boolean speak(Speaker speaker, BroadcastData data, ControlAction playReason) {
        Bundle params = new Bundle();

        BroadcastHelper.getInstance();
        int speed = BroadcastHelper.getSpeedValue(BroadcastHelper.getInstance().getSpeed(), speaker);

        StringBuilder builder = new StringBuilder();

        String content = data.getBroadcastContent();

        // 设置使用云端引擎
        params.putString("tts_engine_type", "cloud");

        // 设置发音人
        String role = speaker.getRoleName();
        params.putString("role", "humanfirst".equals(role) ? "aisxhui" : role);

        // 设置合成语速
        params.putInt("speed", speed);

        //设置背景音乐
        if (SettingsManager.getInstance().getBoolean("SETTING_SPEECH_BACKGOUND", true)) {

            String pauseStr = "[p3000]";

            // The pause is written as SSML, with ttp set to ssml, only for role engine "intp65";
            // every other engine gets the bracket form.
            if (!TextUtils.isEmpty(speaker.getRoleEngine())) {
                if (speaker.getRoleEngine().equals("intp65")) {
                    pauseStr = "<break time=\"3000ms\"/>";
                    params.putString("ttp", "ssml");
                }
            }

            builder.append(pauseStr);// 在合成音频开头添加3秒静音

            BroadcastHelper.getInstance();
            int resId = BroadcastHelper.getBackgroundAudioResource(playReason);

            // No background track is played when the resource id is 0.
            if (getMediaPlayer() != null && resId != 0) {
                getMediaPlayer().setFocusEnabled(false);
                getMediaPlayer().playRawResource(resId);
            }

        }

        builder.append(content);

        // TextPositionHelper gets the exact string sent to the engine, pause marker included, so
        // handlePlayProgress maps positions against the same text.
        TextPositionHelper.getInstance().reset(builder.toString());

        NewsLog.debug("BroadcastImpl", "handlePlay news text = " + builder.toString());

        EngineHolder.getInstance().startSynthesis(builder.toString(), params, this);

        setSpeechRate(100);

        return true;

    }

    /**
     * what 2 steps forward and any other value steps back. At either end of the cache it queues
     * 106 with "900005". Otherwise it queues 105 and then 2, both with the new item, in that
     * order. With no cache it does nothing.
     */
    final void playNextOrPrev(int what) {
        BroadcastData data = null;
        if (cacheList != null) {
            // 2：下一条，其余：上一条
            if (what == 2) {
                data = cacheList.getNext();
            } else {
                data = cacheList.getPrevious();
            }
            if (data == null) {
                NewsLog.debug("BroadcastImpl", "next synthesizerInfo is empty");
                PlayMessage request2 = new PlayMessage(BroadcastImpl.this, (byte) 0);
                request2.errorCode = "900005";
                postMessage(106, request2, 0);
            } else {
                PlayMessage request = new PlayMessage(BroadcastImpl.this, (byte) 0);

                request.item = data;

                postMessage(105, request, 0);

                NewsLog.debug("BroadcastImpl", "handleNextOrPrevPlay broadcastData = " + data.toString());

                PlayMessage request2 = new PlayMessage(BroadcastImpl.this, (byte) 0);

                request2.item = data;

                postMessage(2, request2, 0);
            }
        }
    }

    /**
     * Acts only in the play state. The engine and the media player are both paused because the
     * media player may be playing either background audio or a URL.
     */
    void handlePause() {
        if (getState() == PlayState.play) {
            if (EngineHolder.getInstance() != null) {
                EngineHolder.getInstance().pause(this);
            }
            if (getMediaPlayer() != null) {
                getMediaPlayer().pause2();
            }
        }
    }

    /**
     * The player and engine stop for any message. Notifications (8 with the current item, 206 to
     * the UI with the error code) go out only when obj is a PlayMessage.
     */
    void handleStop(Message message) {
        // The media player is destroyed, not just stopped, and the engine is stopped only if it
        // reports that it is speaking.
        if (getMediaPlayer() != null) {
            getMediaPlayer().destroy();
        }
        if (EngineHolder.getInstance() != null && EngineHolder.getInstance().isSpeaking()) {
            EngineHolder.getInstance().stop(this);
        }
        if (message.obj != null && message.obj instanceof PlayMessage) {
            PlayMessage request = (PlayMessage) message.obj;
            if (cacheList != null) {
                postMessage(8, cacheList.getCurrent(), 0);
            }
            String errorCode = request.errorCode;
            Message uiMessage = uiHandler.obtainMessage();
            uiMessage.what = 206;
            uiMessage.obj = errorCode;
            uiHandler.sendMessage(uiMessage);
        }
    }

    /**
     * Saves the item that was current before the switch, stops the engine and the media player,
     * and sets the state to idle. Then it queues the notifications and the play request. If the
     * cache holds no item equal to data, setCurrent returns false and 106 with "800002" is queued
     * instead of play. A null data resets the cursor and queues neither.
     */
    void handleStart(PlayMessage request) {
        ControlAction playReason = request.source;
        BroadcastData data = request.item;
        if (cacheList != null) {
            setCurrentItem(cacheList.getCurrent());
        }
        EngineHolder.getInstance().stop(this);
        setState(PlayState.idle);
        if (getMediaPlayer() != null) {
            getMediaPlayer().stop();
        }
        // 切换背景音乐、调整语速、切换发音人时不通知播报条目变化
        if (!playReason.equals(ControlAction.SWITCH_BACKGROUND_MUSIC)
                && !playReason.equals(ControlAction.ADJUST_SPEED)
                && !playReason.equals(ControlAction.CHOOSE_ROLE)) {
            BroadcastData previous = getCurrentItem();
            // 8 carries the interrupted item, or the new one when nothing was current; 7 always
            // carries the new item.
            postMessage(8, previous == null ? data : previous, 0);
            postMessage(7, data, 0);
        }
        PlayMessage switchRequest = new PlayMessage(BroadcastImpl.this, (byte) 0);
        switchRequest.item = data;
        postMessage(105, switchRequest, 0);
        if (cacheList != null && !cacheList.setCurrent(data)) {
            PlayMessage errorRequest = new PlayMessage(BroadcastImpl.this, (byte) 0);
            errorRequest.item = data;
            errorRequest.errorCode = "800002";
            postMessage(106, errorRequest, 0);
        } else if (data != null) {
            NewsLog.debug("BroadcastImpl", "handleStartSynthsize play");
            PlayMessage playRequest = new PlayMessage(BroadcastImpl.this, (byte) 0);
            playRequest.source = playReason;
            playRequest.item = data;
            postMessage(2, playRequest, 0);
        }
    }

    /**
     * Each notify method hands the item to the UI thread with its own what value: 201 for begin,
     * 204 for pause, 202 for resume, 205 for switch.
     */
    void notifyPlayBegin(BroadcastData data) {
        Message message = uiHandler.obtainMessage();
        message.what = 201;
        message.obj = data;
        uiHandler.sendMessage(message);
    }

    /**
     * Converts the engine's progress position into text ranges through TextPositionHelper and
     * sends them to the UI as 208. Nothing is sent when data is null or no position can be
     * calculated.
     */
    void handlePlayProgress(BroadcastData data, int pos) {
        if (data != null) {
            RecognizePosition textPosition = TextPositionHelper.getInstance().calculatePos(pos);
            if (textPosition != null) {
                String currentContent = textPosition.currentContent;
                String prevContent = textPosition.prevContent;
                int currentTextPos = textPosition.currTextPos;
                int lastTextPos = textPosition.lastTextPos;
                ProgressMessage progress = new ProgressMessage(BroadcastImpl.this, (byte) 0);
                progress.item = data;
                progress.lastTxtPos = lastTextPos;
                progress.currentTxtPos = currentTextPos;
                progress.currentContent = currentContent;
                progress.prevContent = prevContent;
                NewsLog.debug("BroadcastImpl",
                        "currentContent = " + progress.currentContent + " prevContent = " + progress.prevContent
                        + " lastTxtPos = " + progress.lastTxtPos + " currentTxtPos = " + progress.currentTxtPos);
                Message message = uiHandler.obtainMessage();
                message.what = 208;
                message.obj = progress;
                uiHandler.sendMessage(message);
            }
        } else {
            NewsLog.debug("BroadcastImpl", "handlePlayProgress current data is empty");
        }
    }

    /**
     * Sent as 200 with a PlayMessage that pairs the item with its error code, which is "000000"
     * when the engine reported error 0.
     */
    void notifyPlayComplete(BroadcastData data, String errorCode) {
        Message message = uiHandler.obtainMessage();
        message.what = 200;
        PlayMessage request = new PlayMessage(BroadcastImpl.this, (byte) 0);
        request.errorCode = errorCode;
        request.item = data;
        message.obj = request;
        uiHandler.sendMessage(message);
    }

    /**
     * Acts only in the pause state and resumes both outputs, mirroring handlePause.
     */
    void handleResume() {
        if (getState() == PlayState.pause) {
            if (EngineHolder.getInstance() != null) {
                EngineHolder.getInstance().resume(this);
            }
            if (getMediaPlayer() != null) {
                getMediaPlayer().resume();
            }
        }
    }

    /**
     * Ignored while idle. Plays the cache's current item, not request.item; the request
     * supplies only playReason.
     */
    void handlePlay(PlayMessage request) {
        // Starts true and becomes false for every reason URL playback cannot begin; synthesis is
        // then used instead.
        boolean mediaPlaying = true;
        if (getState() == PlayState.idle) {
            NewsLog.info("BroadcastImpl", "handlePlay broadcast state is idle");
        } else {
            BroadcastData data = cacheList.getCurrent();
            if (data == null) {
                NewsLog.info("BroadcastImpl", "handlePlay current data is empty");
            } else {
                // For the "humanfirst" role, a non-empty broadcast URL is played through the media
                // player with focus and speechRate 200, and an empty URL falls back to speak. Any
                // other non-null speaker goes straight to speak. A null speaker queues 106 with
                // "900002".
                Speaker speaker = BroadcastHelper.getInstance().getRole();
                // 真人发音优先播放媒体地址，失败时回退到合成播报
                if (speaker != null && speaker.getRoleName().equals("humanfirst")) {
                    if (data == null) {
                        NewsLog.info("BroadcastImpl", "handlePlay param not legal");
                        PlayMessage errorRequest = new PlayMessage(BroadcastImpl.this, (byte) 0);
                        errorRequest.item = data;
                        errorRequest.errorCode = "900002";
                        postMessage(106, errorRequest, 0);
                        mediaPlaying = false;
                    } else if (TextUtils.isEmpty(data.getBroadcastUrl())) {
                        NewsLog.info("BroadcastImpl", "handleMediaPlay but media url is empty ");
                        mediaPlaying = false;
                    } else {
                        NewsLog.debug("BroadcastImpl", "handlePlay news = " + data.toString());
                        if (getMediaPlayer() != null) {
                            getMediaPlayer().setFocusEnabled(true);
                            getMediaPlayer().playByUrl(data.getBroadcastUrl());
                            setSpeechRate(200);
                        } else {
                            mediaPlaying = false;
                        }
                    }
                    if (!mediaPlaying) {
                        speak(speaker, data, request.source);
                    }
                } else if (speaker != null) {
                    speak(speaker, data, request.source);
                } else {
                    NewsLog.info("BroadcastImpl", "handlePlay param not legal");
                    PlayMessage errorRequest = new PlayMessage(BroadcastImpl.this, (byte) 0);
                    errorRequest.item = data;
                    errorRequest.errorCode = "900002";
                    postMessage(106, errorRequest, 0);
                }
                // Recorded after any of the branches above, including the null-speaker error path.
                synchronized (lock) {
                    lastPlayedItem = data;
                }
            }
        }
    }

    void notifyPause(BroadcastData data) {
        Message message = uiHandler.obtainMessage();
        message.what = 204;
        message.obj = data;
        uiHandler.sendMessage(message);
    }

    void notifyResume(BroadcastData data) {
        Message message = uiHandler.obtainMessage();
        message.what = 202;
        message.obj = data;
        uiHandler.sendMessage(message);
    }

    void notifySwitch(BroadcastData data) {
        Message message = uiHandler.obtainMessage();
        message.what = 205;
        message.obj = data;
        uiHandler.sendMessage(message);
    }

    /**
     * Ignored when idle. Both outputs are stopped and the cache's current item is saved into
     * currentItem before the cursor moves forward.
     */
    void handlePlayNext() {
        if (getState() == PlayState.idle) {
            NewsLog.debug("BroadcastImpl", "handlePlayNext tts state is idle");
        } else {
            getMediaPlayer().stop();
            EngineHolder.getInstance().stop(this);
            if (cacheList != null) {
                setCurrentItem(cacheList.getCurrent());
            }
            playNextOrPrev(2);
        }
    }

    /**
     * Same as handlePlayNext but steps back through the cache.
     */
    void handlePlayPrev() {
        if (getState() == PlayState.idle) {
            NewsLog.debug("BroadcastImpl", "handlePlayPrev tts state is idle");
        } else {
            getMediaPlayer().stop();
            EngineHolder.getInstance().stop(this);
            if (cacheList != null) {
                setCurrentItem(cacheList.getCurrent());
            }
            playNextOrPrev(1);
        }
    }

    /**
     * Advances automatically after a play ends in any state except idle or pause; at the end of
     * the cache, playNextOrPrev queues the "900005" stop message instead.
     */
    void handlePlayComplete() {
        if (getState() != PlayState.idle && getState() != PlayState.pause) {
            playNextOrPrev(2);
        } else {
            NewsLog.debug("BroadcastImpl", "handlePlayComplete broadcast state not play");
        }
    }

    /**
     * Reports the saved currentItem if there is one, otherwise the cache's current item. It sends
     * 203 to the UI when an item is found, queues 10 even when it is null, and clears
     * lastPlayedItem. Example: after handlePlayNext moves from A to B, currentItem still holds A,
     * so A is reported.
     */
    void sendSynthesizerInterrupt() {
        BroadcastData data;
        if (cacheList != null) {
            data = cacheList.getCurrent();
        } else {
            data = null;
        }
        if (getCurrentItem() != null) {
            data = getCurrentItem();
            // currentItem is cleared here, but it is set again to the reported item when one
            // exists.
            setCurrentItem(null);
        }
        if (data != null) {
            NewsLog.debug("BroadcastImpl", "sendSynthesizerInterrupt broadcastData = " + data.toString());
            Message message = uiHandler.obtainMessage();
            message.what = 203;
            setCurrentItem(data);
            message.obj = data;
            uiHandler.sendMessage(message);
        }
        postMessage(10, data, 0);
        synchronized (lock) {
            lastPlayedItem = null;
        }
    }

    /**
     * Each engine callback only logs and re-posts to the worker queue: 107 with the position in
     * arg1, 101, 100 with the code string, 103, 104 and 102.
     */
    @Override
    public final void onProgressCallBack(int pos) {
        NewsLog.debug("BroadcastImpl", "onProgressCallBack pos = " + pos);
        postMessage(107, null, pos);
    }

    @Override
    public final void onPlayBeginCallBack() {
        NewsLog.debug("BroadcastImpl", "onPlayBeginCallBack");
        postMessage(101, null, 0);
    }

    @Override
    public final void onPlayCompletedCallBack(int error) {
        NewsLog.debug("BroadcastImpl", "onPlayCompletedCallBack error = " + error);
        String errorCode = "000000";
        // Error 0 becomes "000000"; any other value is sent as its decimal string, so -1 becomes
        // "-1".
        if (error != 0) {
            errorCode = String.valueOf(error);
        }
        postMessage(100, errorCode, 0);
    }

    @Override
    public final void onInterruptedCallback() {
        NewsLog.debug("BroadcastImpl", "onInterruptedCallback");
        postMessage(103, null, 0);
    }

    @Override
    public final void onPlayPauseCallBack() {
        NewsLog.debug("BroadcastImpl", "onPlayPauseCallBack");
        postMessage(104, null, 0);
    }

    @Override
    public final void onPlayResumeCallBack() {
        NewsLog.debug("BroadcastImpl", "onPlayResumeCallBack");
        postMessage(102, null, 0);

    }

}
