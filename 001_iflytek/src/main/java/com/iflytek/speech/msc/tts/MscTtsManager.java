/*
 * A singleton that drives speech synthesis. It owns the engine (speaker), the PCM player, a
 * request thread fed with messages by speak and release, and a state field (UNINIT, IDLE, RUNNING,
 * PAUSE, STOPPING) that is read and written only through synchronized getState and setState.
 * startSpeak runs one utterance in this order: network and config checks, audio focus, then either
 * playback from a cached file or synthesis. During synthesis, OutputCallback passes audio to a new
 * AudioPlayerThread, which writes it back through writeOutput. Pause and resume only change the
 * state; writers block on lock/condition while PAUSE and are released by wakeWaiters. Stopping
 * sets STOPPING, which suppresses the completion callback, and losing audio focus pauses.
 */
package com.iflytek.speech.msc.tts;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.iflytek.common.player.AudioFocusController;
import com.iflytek.common.log.NewsLog;
import com.iflytek.common.log.TimingLog;
import com.iflytek.common.util.network.NetworkChecker;
import com.iflytek.speech.listener.SessionCallback;
import com.iflytek.speech.msc.audio.TtsEngine;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * MSC 文本转语音引擎
 */
public class MscTtsManager extends AudioFocusController
{
    // 日志标签
    static final String TAG = "SPEECH_MscTtsManager";
    // 引擎实例
    private static volatile MscTtsManager instance = null;
    // 应用ID
    private String appId;
    // 音频播放器
    PcmPlayer player = null;
    // 应用上下文
    private Context appContext = null;
    // 调用线程
    private TtsMessageThread requestThread = null;
    // 播放线程
    AudioPlayerThread audioPlayer = null;
    // 语音合成调用实例
    TtsEngine speaker;
    // 超时时间
    private int timeout;
    // 语音类型
    private String voiceName;
    // 配置信息
    private String sourceParams;
    /**
     * The listener of the active session. Both speak paths set it, checkListener compares against
     * it, and the focus callbacks pause on it.
     */
    SessionCallback currentListener = null;

    /**
     * A fresh TtsConfig holds the settings. startSpeak applies it via MscTtsParams.setSettings,
     * and the player thread reads its cache, output, stream type and timeout values.
     */
    TtsConfig config = new TtsConfig();

    // 状态标志
    private TtsState state = TtsState.UNINIT;
    
    // 锁，用于在语音暂停时阻塞合成音频写入线程
    private volatile boolean waiting = false;
    /**
     * Shared with AudioPlayerThread. Any thread that writes audio holds this lock while it checks
     * for PAUSE and waits.
     */
    final ReentrantLock lock = new ReentrantLock();
    /**
     * Awaited by writers while the state is PAUSE and signalled by wakeWaiters.
     */
    final Condition condition = lock.newCondition();
    
    /**
     * 私有构造方法
     * 
     * @param context
     *            应用上下文
     */
    private MscTtsManager(Context context)
    {
        super(context);
        appContext = context.getApplicationContext();
        // The request thread is created and started once per instance, during construction.
        if (requestThread == null)
        {
            requestThread = new TtsMessageThread(this);
            requestThread.setPriority(Thread.NORM_PRIORITY);
            requestThread.start();
        }
    }

    /**
     * 获取引擎实例
     * 
     * @param context
     * @return MscTtsManager
     */
    public static MscTtsManager getInstance(Context context)
    {
        // Double-checked locking on the volatile field. Only the first caller's context is used,
        // and later calls return the existing instance whatever context they pass.
        if (instance == null)
        {
            synchronized (MscTtsManager.class)
            {
                if (instance == null)
                {
                    instance = new MscTtsManager(context);
                }
            }
        }

        return instance;
    }

    /**
     * 初始化引擎
     * 
     * @param appId
     *            识别应用APPID
     * @param voiceName
     *            语音类型
     * @param sourceParams
     *            引擎参数
     */
    public final void init(String appId, String voiceName, String sourceParams)
    {
        this.appId = appId;
        // The engine timeout is fixed at 10000, whatever the arguments are.
        this.timeout = 10000;
        this.voiceName = voiceName;
        this.sourceParams = sourceParams;
        initEngine();
    }

    /**
     * 初始化引擎
     */
    final void initEngine()
    {
        MscTtsParams.getInstance(appContext, voiceName); // 初始化配置参数

        speaker = new TtsMscEngine(appId, appContext, timeout, 
                MscTtsParams.loadSmsConfig(), voiceName, sourceParams);
        speaker.login();

        // The state leaves UNINIT only after the speaker has been created and login has returned.
        setState(TtsState.IDLE);
    }

    /**
     * 获取即时状态
     * 
     * @return TtsState
     */
    final synchronized TtsState getState()
    {
        return state;
    }

    /**
     * 设置等待
     * 
     */
    synchronized void setWaiting(boolean waiting)
    {
        this.waiting = waiting;
    }

    /**
     * 返回等待标志
     * 
     * @return
     */
    private synchronized boolean isWaiting()
    {
        return this.waiting;
    }

    /**
     * 请求释放资源
     */
    public final void release()
    {
        // Only enqueues a RELEASE message. Nothing happens if the request thread does not exist.
        if (requestThread != null)
        {
            TtsMessage msg = new TtsMessage(this);
            msg.type = TtsAction.RELEASE;
            requestThread.enqueue(msg, null);
        }
    }

    /**
     * 重置播放器
     * 
     * @param streamType
     */
    private void resetPlayer(int streamType)
    {
        // The old player is released before the replacement is built, so the manager keeps at most
        // one PcmPlayer.
        if (player != null) {
            player.release();
            player = null;
        }
        
        player = new PcmPlayer(streamType);
    }

    /**
     * 发送合成结束消息回调
     * @param listener
     * @param errorCode
     */
    void sendCompletedCallback(SessionCallback listener, int errorCode)
    {
        // The state becomes IDLE before the listener runs, so isSpeaking returns false inside
        // onPlayCompletedCallBack.
        setState(TtsState.IDLE);
        releaseFocus(); // 释放焦点
        if (listener != null) {
            try {
                NewsLog.debug(TAG, "sendCompletedCallback | error = " + errorCode);
                listener.onPlayCompletedCallBack(errorCode);
            } catch (Exception e) {
                NewsLog.error(TAG, "", e);
            }
        }
    }

    /**
     * 发送播放开始消息回调
     * @param listener
     */
    static void sendPlayBeginCallback(SessionCallback listener) {
        if (listener != null) {
            NewsLog.debug(TAG, "onPlayBeginCallBack ___1___");
            try {
                listener.onPlayBeginCallBack(); // 合成音频播放开始
            }
            catch (Exception e) {
                NewsLog.error(TAG, "", e);
            }
        }
    }
    
    /**
     * stop所有线程
     * 
     * @return int
     */
    final int stopInternal(SessionCallback session) {
        NewsLog.debug(TAG, "tts status = " + getState());
        TtsState lastState = getState();
        try
        {
            NewsLog.debug(TAG, "ttsStop current time = " + System.currentTimeMillis());
            // Threads blocked in await() are woken first. They then re-check the state, and
            // writeOutput writes only while RUNNING.
            if (lastState == TtsState.PAUSE)
            {
                wakeWaiters(); // 让暂停状态恢复运行，或者向等待者发送信号，让写入线程快速结束。
            }

            setState(TtsState.STOPPING); // 更改即时状态为正在停止
            stopPlayer();

            if (requestThread != null)
            {
                requestThread.clear();
            }
            
            if (audioPlayer != null)
            {
                audioPlayer.clearBuffers();
            }
            
            if (speaker != null)
            {
                speaker.stop();
            }
            
            // The interrupted callback goes to the session that was passed in, or to
            // currentListener if none was given.
            SessionCallback l = (session != null) ? session : currentListener;
            releaseFocus();
            if (l != null) {
                try {
                    l.onInterruptedCallback();
                } catch (Exception e) {
                    NewsLog.error(TAG, "", e);
                }
            }
        } 
        catch (Exception e)
        {
            NewsLog.error(TAG, "", e);
        }
        
        // Always returns 0. Failures inside the stop sequence are only logged.
        return 0;
    }

    /**
     * 停止引擎，同时释放等待线程，并销毁所有资源
     * 
     * @return int
     */
    final int destroy()
    {
        // The stop sequence runs first, then the speaker and player are released and the state is
        // set to UNINIT. After this, speaker is null until initEngine builds a new one.
        int ret = 0;
        try
        {
            ret = stopInternal(currentListener); // 停止所有线程
            if (null != speaker) {
                speaker.destroy();
                speaker = null;
            }
            if (player != null) {
                player.release();
                player = null;
            }
            
            setState(TtsState.UNINIT);
        }
        catch (Exception e)
        {
            NewsLog.error(TAG, "", e);
        }
        
        return ret;
    }

    /**
     * 开始合成
     * @param text
     * @param listener
     * @return
     */
    int startSpeak(String text, SessionCallback listener)
    {
        int ret = 0;
        // With no network, no focus is requested and the state is unchanged. The listener gets
        // 800008, and so does the caller.
        boolean isConnected = new NetworkChecker(appContext).isAvailable();
        if (isConnected)
        {
            if (config != null)
            {
                MscTtsParams.setSettings(config);
                requestFocus(appContext, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);  // 请求焦点
                if (config != null) {
                    // 判断缓存
                    InputStream cachedStream = TtsWavCache.openCachedStream(text, config.getVoice(), config.getSpeed());
                    // On a cache hit, the stored audio is played with no synthesis and no
                    // AudioPlayerThread.
                    if (cachedStream != null) {
                        currentListener = listener;
                        return startCacheSpeak(cachedStream);
                    }
                }

                TimingLog.markStart();
                TimingLog.info(TAG, "startMscSpeak begin:" + text);
                
                // Clears the previous player thread's buffers and cancels its timer before that
                // thread is replaced.
                if (audioPlayer != null)
                {
                    audioPlayer.clearBuffers();
                }
                
                // Each utterance gets a new player thread, started before synthesis so that it is
                // ready to take the first chunk.
                audioPlayer = new AudioPlayerThread(this);
                audioPlayer.start();

                int play_begin = 0;
                try {
                    currentListener = listener;
                    resetPlayer(config.getStreamType()); // 重置播放器
                    
                    OutputCallback callback = new OutputCallback(this);
                    if (config.isCacheEnabled()) {
                        TtsWavCache.open(text, config.getVoice(), config.getSpeed()); // 缓存音频数据
                    }
                    
                    // Set before synthesize, because OutputCallback forwards audio only while
                    // RUNNING or PAUSE.
                    setState(TtsState.RUNNING); // 更改即时状态为合成中
                    ret = speaker.synthesize(text, callback);
                    NewsLog.debug(TAG, "startMscSpeak speak finish ret= " + ret);
                    
                    // Runs after synthesize returns. It flushes the last held chunks and queues
                    // the end marker that lets the player thread exit.
                    audioPlayer.endAudioData(); // 播放结束
                    
                    // Polls every 10 ms until the player thread stops running or the state leaves
                    // RUNNING and PAUSE, for example after a stop.
                    while (audioPlayer.isRunning() && 
                           (getState() == TtsState.RUNNING || getState() == TtsState.PAUSE)) {
                        Thread.sleep(10);
                    }

                    // Sleeps 200 ms more before the player is stopped, but only when the utterance
                    // was not stopped.
                    if (getState() == TtsState.RUNNING || getState() == TtsState.PAUSE) {
                    	Thread.sleep(200);
                    }
                } catch (Exception e) {
                    NewsLog.error(TAG, "", e);
                } finally {
                    NewsLog.debug(TAG, "startMscSpeak end status = " + getState());
                    audioPlayer.cancel();
                    if (config.isCacheEnabled()) {
                        TtsWavCache.close(); // 关闭音频缓存
                        // A synthesis error or a stop deletes the cache file, so a partly written
                        // file is not kept.
                        if (ret != 0 || getState() == TtsState.STOPPING) {
                            NewsLog.debug(TAG, "msc speak error or tts stop = " + ret);
                            TtsWavCache.deleteFile();
                        }
                    }

                    play_begin = ret;
                    // A stop has already sent onInterruptedCallback, so there is no completion
                    // callback in that case. Otherwise the code is synthesize's result, replaced
                    // by the player thread's errorCode when that equals 800024. For example, ret 0
                    // with errorCode 800024 reports 800024.
                    if (getState() != TtsState.STOPPING) { // stop不发起finish
                        if (audioPlayer.errorCode == 800024) {
                            play_begin = audioPlayer.errorCode;
                        }
                        sendCompletedCallback(currentListener, play_begin); 
                    }
                    // Covers the STOPPING path. On the other path, sendCompletedCallback has
                    // already set IDLE.
                    if (getState() != TtsState.IDLE) {
                        setState(TtsState.IDLE);
                    }
                    stopPlayer();
                }
                return play_begin;
            }
            else
            {
                // 参数异常
                ret = 800043;
                // This branch requests no focus and makes no state change. 800043 goes to the
                // listener and back to the caller.
                if (listener != null) {
                    try {
                        NewsLog.debug(TAG, "startMscSpeak | error = 800043");
                        listener.onPlayCompletedCallBack(800043);
                    } catch (Exception e) {
                        NewsLog.error(TAG, "", e);
                    }
                }
            }
        }
        else
        {
            // 无网络通信
            ret = 800008;
            if (listener != null) {
                try {
                    NewsLog.debug(TAG, "startMscSpeak | error = 800008");
                    listener.onPlayCompletedCallBack(800008);
                }
                catch (Exception e) {
                    NewsLog.error(TAG, "", e);
                }
            }
        }

        return ret;
    }

    /**
     * 开始缓存合成
     * @param in
     * @return
     */
    private int startCacheSpeak(InputStream in) {
        int ret = 0;
        int retErrorCode = 0; 
        // The begin callback is sent at once, because cached audio needs no synthesis before it
        // plays.
        setState(TtsState.RUNNING);
        sendPlayBeginCallback(currentListener);

        resetPlayer(config.getStreamType()); // 重置播放器

        try {
            NewsLog.debug(TAG, "startCacheFileSpeak---2-- begin len= " + in.available());
            byte[] buffer = new byte[4096];
            // Skips the file header so that only sample data is written. The skip's return value
            // is not checked.
            in.skip(TtsWavCache.headerSize);
            
            int len = in.read(buffer);
            while (len > 0) {
                if (getState() == TtsState.RUNNING || getState() == TtsState.PAUSE) {
                    // A short read leaves old bytes in the buffer, so the tail is zeroed and a
                    // full buffer is written. For a read of 1000, bytes 1000 to 4095 become 0 and
                    // all 4096 bytes are written.
                    if (len < 4096) {
                        for (int i = len; i < buffer.length; i++) {
                            buffer[i] = 0;
                        }
                    }
                    
                    // writeOutput blocks while PAUSE, so this loop also waits during a pause.
                    writeOutput(buffer);
                    
                    len = in.read(buffer); 
                } else {
                    NewsLog.debug(TAG, "startCacheFileSpeak---3-- stoped");
                    break;
                }
            }
            in.close();
        } catch (FileNotFoundException fe) {
            // Any read or open failure reports 32768 through the completion callback unless the
            // playback was stopped.
            ret = 32768;
            NewsLog.error(TAG, "", fe);
        } catch (IOException e) {
            ret = 32768;
            NewsLog.error(TAG, "", e);
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                NewsLog.error(TAG, "", e);
            }
        }
        
        if (getState() != TtsState.STOPPING) // stop不发起finish
        {
            retErrorCode = ret;
            sendCompletedCallback(currentListener, retErrorCode);
        }

        // The same 200 ms pause as in the synthesis path, taken only while playback is still
        // active.
        if (getState() == TtsState.RUNNING || getState() == TtsState.PAUSE)
        {
            SystemClock.sleep(200);
        }

        if (getState() != TtsState.IDLE) {
            setState(TtsState.IDLE);
        }

        stopPlayer();
        NewsLog.debug(TAG, "startCacheFileSpeak---4-- end ret=" + ret);

        return ret;
    }
    
    /**
     * 设置即时状态
     * @param state
     */
    private synchronized void setState(TtsState state) {
        this.state = state;
    }

    /**
     * 播放
     * 
     * @param text
     * @param params
     * @param listener
     */
    public final synchronized void speak(String text, Bundle params, SessionCallback listener)
    {
        NewsLog.debug(TAG, "ISpeechSynthesizer | speak");
        if (TextUtils.isEmpty(text))
        {
            // 参数异常
            NewsLog.debug(TAG, "ISpeechSynthesizer | speak text length=0");
        }
        else
        {
            NewsLog.debug(TAG, "speak ttsListener = " + listener);
            try
            {
                NewsLog.debug(TAG, "ttsSpeak----------------1");
                TtsMessage msg = new TtsMessage(this);
                msg.type = TtsAction.SPEAK;
                msg.text = text;
                msg.params = params;
                requestThread.enqueue(msg, listener);
                NewsLog.debug(TAG, "ttsSpeak----------------2");
            }
            catch (Exception e)
            {
                NewsLog.error(TAG, "", e);
            }
        }
    }

    /**
     * 当前语音合成器是否正在合成语音
     */
    public final boolean isSpeaking()
    {
        NewsLog.debug(TAG, "ISpeechSynthesizer | isSpeaking");
        boolean isSpeaking = false;
        // PAUSE counts as not speaking, and so do STOPPING and IDLE.
        boolean tmp = (TtsState.RUNNING == getState());
        if (tmp)
        {
            isSpeaking = true;
            NewsLog.debug(TAG, "isTtsSpeaking | true");
        }
        else
        {
            isSpeaking = false;
            NewsLog.debug(TAG, "isTtsSpeaking | false");
        }

        return isSpeaking;
    }

    /**
     * 暂停。该方法与{@link #resumeSpeak2(SessionCallback)}配对使用，
     * 以实现语音合成暂停和继续的功能。
     * 
     * @return 0：成功
     * 
     * @see #stopSpeak(SessionCallback)
     */
    public final int pauseSpeak2(SessionCallback listener)
    {
        int ret = -1;
        NewsLog.debug(TAG, "---->> pauseSpeak() currentStatus = " + getState());
        ret =checkListener(listener);
        // Returns -1 without any change when the listener does not match. Otherwise it returns 0,
        // even when there was nothing to pause. Only RUNNING moves to PAUSE. The player itself is
        // paused by the next writer that sees PAUSE.
        if (-1 != ret) {
            if (getState() == TtsState.RUNNING) {
                NewsLog.debug(TAG, "tts paused");
                setState(TtsState.PAUSE);
                if (listener != null) {
                    try
                    {
                        listener.onPlayPauseCallBack();
                    }
                    catch (Exception e) {
                        NewsLog.error(TAG, "", e);
                    }
                }
            }
            
            ret = 0;
        }
        
        return ret;
    }

    /**
     * 恢复播放。该方法与{@link #pauseSpeak2(SessionCallback)}配对使用，
     * 以实现语音合成暂停和继续的功能。
     * 
     * @return 0：成功
     * 
     * @see #stopSpeak(SessionCallback)
     */
    public final int resumeSpeak2(SessionCallback listener)
    {
        int ret = -1;
        NewsLog.debug(TAG, "---->> resumeSpeak() currentStatus = " + getState());
        ret = checkListener(listener);
        if (-1 != ret) {
            // Only PAUSE moves to RUNNING. The callback fires before wakeWaiters releases the
            // blocked writers.
            if (getState() == TtsState.PAUSE) {
                NewsLog.debug(TAG, "tts resume");
                setState(TtsState.RUNNING);
                if (listener != null) {
                    try
                    {
                        listener.onPlayResumeCallBack();
                    }
                    catch (Exception e) {
                        NewsLog.error(TAG, "", e);
                    }
                }
                wakeWaiters();
            }
            
            ret = 0;
        }
        
        return ret;
    }

    /**
     * 让所有等待者恢复。
     * 
     */
    private void wakeWaiters() {
        NewsLog.debug(TAG, "signal waitFlag = " + isWaiting());
        // Only signals if some thread has set the waiting flag. The flag is read and
        // Condition.signalAll is called while holding lock.
        lock.lock();
        try {
            if (isWaiting()) {
                condition.signalAll();
                // Clearing the flag means a repeated call does nothing until a writer sets it
                // again before its next await().
                setWaiting(false);
            }
        } catch (Exception e) { 
            NewsLog.error(TAG, "", e);
        } finally {
            lock.unlock();
        }
    }

    /**
     * 检查回调接口是否一致。不一致时返回-1。
     * 
     * @param listener
     * @return
     */
    private int checkListener(SessionCallback listener) {
        int ret = 0;
        // A null on either side counts as a match. Only two different non-null listeners give -1.
        if (currentListener != null && listener != null && currentListener != listener) {
            NewsLog.debug(TAG, "" + currentListener + " != " + listener);
            ret = -1;
        }
        
        return ret;
    }
    
    /**
     * 停止语音合成
     * 
     * @param listener
     * @return 0：成功
     * 
     * @see #pauseSpeak2(SessionCallback)
     */
    public final synchronized int stopSpeak(SessionCallback listener)
    {
        int ret = -1;
        NewsLog.debug(TAG, "ISpeechSynthesizer | stop speak tts listener = " + listener);
        // A null listener skips the ownership check and stops whatever session is active. A
        // foreign listener gets -1 and nothing stops.
        if (listener == null)
        {
            NewsLog.info(TAG, "stopSpeak listener is null, stop all speak");
        } else {
            ret = checkListener(listener);
            if (-1 == ret)
            {
                return ret;
            }
        }
        
        ret = stopInternal(listener);

        return ret;
    }

    /**
     * 设置音频输出
     * 
     * @param data
     */
    void writeOutput(byte[] data) {
        // Does nothing when output is disabled or no player exists. Because it locks the same lock
        // it shares with runTask, a writer that finds PAUSE waits until it is resumed or woken.
        if (config.isOutputEnabled() && player != null) {
            ReentrantLock lock = this.lock;
            lock.lock();
            try {
                while (getState() == TtsState.PAUSE) {
                    NewsLog.debug(TAG, "onOutPutCallBack() blocked");
                    try {
                        player.pause();
                        setWaiting(true);
                        condition.await();
                    } catch (Exception e) {
                        NewsLog.error(TAG, "", e);
                    }
                }
    
                // After waking, data is written only while RUNNING, so audio that arrives during
                // STOPPING is dropped.
                if (getState() == TtsState.RUNNING) {
                    player.write(data);
                } 
            } finally {
                lock.unlock();
            }
        } 
    }

    /**
     * 停止播放器
     */
    private void stopPlayer() {
        // Errors from player.stop() are logged and not passed on, so the stop and finish sequences
        // continue.
        try {
            if (player != null)
            {
                player.stop();
            }
        } catch (Exception e) {
            NewsLog.error(TAG, "stopPlayer ", e);
        }
    }

    /**
     * 释放焦点
     */
    private void releaseFocus() {
        abandonFocus(appContext); // 释放焦点
    }

    /* 改写Focus抽象处理接口 */
    @Override
    protected void onFocusStop()
    {
        super.onFocusStop();
        // Losing focus, whether permanently or for a short time, pauses the current session.
        pauseSpeak2(currentListener);
    }

    @Override
    protected void onFocusPause() {
        super.onFocusPause();
        pauseSpeak2(currentListener);
    }

    @Override
    protected void onFocusResume() {
        // Regaining focus does not resume playback. The session stays paused until resumeSpeak2 is
        // called.
        super.onFocusResume();
    }

    @Override
    protected String getTag()
    {
        return TAG;
    }
}
