/*
 * Routes playback commands to a BroadcastManager that PlayManagerFactory picks for the NewsType
 * held in currentType. startBroadcast and startBroadcastFromData set that type and start playback.
 * Finish, pause, resume, next, getState and getData look the manager up again from the stored type
 * on each call. A failed start posts a SpeakEvent with code "300006" on the event channel instead
 * of throwing. The static speaker and speed accessors pass straight through to the BroadcastHelper
 * singleton.
 */
package com.iflytek.news.business.broadcast;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.NewsApp;
import com.iflytek.news.business.broadcast.cache.BroadcastManager;
import com.iflytek.news.business.broadcast.cache.PlayManagerFactory;
import com.iflytek.news.business.tts.event.SpeakEvent;
import com.iflytek.news.business.tts.model.BroadcastData;
import com.iflytek.news.business.tts.model.ControlAction;
import com.iflytek.news.business.tts.model.NewsType;
import com.iflytek.news.business.tts.model.PlayState;
import com.iflytek.news.business.tts.model.SpeechSpeed;
import com.iflytek.news.business.tts.model.Speaker;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;

/**
 * BroadcastManager的代理，添加了获取相应功能的 播放控制交给了 BroadcastManager
 *
 */
public class BroadcastProxy {
    private static final String TAG = "BroadcastProxy";

    private static volatile BroadcastProxy instance = null;

    // 当前播放条目的种类
    private NewsType currentType;

    /**
     * singleton
     */
    public static BroadcastProxy getInstance() {
        if (instance == null) {
            synchronized (BroadcastProxy.class) {
                if (instance == null) {
                    instance = new BroadcastProxy();
                }
            }
        }
        return instance;
    }

    /**
     * start broadcasting the given type right now
     */
    public final void startBroadcast(NewsType type, ControlAction action) {
        NewsLog.debug(TAG, "startBroadcast type = " + type);
        // A null type posts the "300006" event and leaves currentType unchanged. A failed manager
        // lookup happens after currentType is replaced, so the new type is kept even though
        // nothing started.
        if (null == type) {
            // speak error event
            SpeakEvent errorEvent = new SpeakEvent("300006", "");
            EventBuses.getBus(BusChannel.eventChannel).post(errorEvent);
        } else {
            currentType = type;
            BroadcastManager manager = PlayManagerFactory.getManager(NewsApp.getAppContext(), currentType);
            if (null == manager) {
                // speak error event
                SpeakEvent errorEvent = new SpeakEvent("300006", "");
                EventBuses.getBus(BusChannel.eventChannel).post(errorEvent);
            } else {
                manager.start(action);
            }
        }
    }

    /**
     * start read from data right now
     *
     * @param type
     * @param action
     * @param data
     */
    public final void startBroadcastFromData(NewsType type, ControlAction action, BroadcastData data) {
        // Only action and data are checked here; type is stored as given before the lookup.
        if (null == action || null == data) {
            // speak error event
            SpeakEvent errorEvent = new SpeakEvent("300006", "");
            EventBuses.getBus(BusChannel.eventChannel).post(errorEvent);
        } else {
            currentType = type;
            NewsLog.debug(TAG, "startBroadcastFromData type = " + type + " data = " + data.toString());
            BroadcastManager manager = PlayManagerFactory.getManager(NewsApp.getAppContext(), currentType);
            if (null == manager) {
                // speak error event
                SpeakEvent errorEvent = new SpeakEvent("300006", "");
                EventBuses.getBus(BusChannel.eventChannel).post(errorEvent);
            } else {
                // This start overload passes the given data item to the manager, whereas
                // startBroadcast passes only the action.
                manager.start(action, data);
            }
        }
    }

    /**
     * finish current broadcast
     */
    public final void finishBroadcast() {
        NewsLog.debug(TAG, "finishBroadcast");
        // Looks the manager up from the stored type and stops it if one is found. currentType is
        // cleared either way, so later calls look up with a null type until a start method sets it
        // again.
        BroadcastManager manager = PlayManagerFactory.getManager(NewsApp.getAppContext(), currentType);
        if (null != manager) {
            manager.stop();
        }
        currentType = null;
    }

    /**
     * 恢复当前播放的数据
     */
    public final void resumeBroadcast() {
        NewsLog.debug(TAG, "resumeBroadcast");
        // resume, pause and playNext use the same lookup. When no manager is returned they do
        // nothing and post no error event.
        BroadcastManager manager = PlayManagerFactory.getManager(NewsApp.getAppContext(), currentType);
        if (null != manager) {
            manager.resume();
        }
    }

    /**
     * 暂停当前播放的数据
     */
    public final void pauseBroadcast() {
        NewsLog.debug(TAG, "pauseBroadcast");
        BroadcastManager manager = PlayManagerFactory.getManager(NewsApp.getAppContext(), currentType);
        if (null != manager) {
            manager.pause();
        }
    }

    /**
     * 播放下一个，当前播放的不想听
     */
    public final void nextBroadcast() {
        NewsLog.debug(TAG, "nextBroadcast");
        BroadcastManager manager = PlayManagerFactory.getManager(NewsApp.getAppContext(), currentType);
        if (null != manager) {
            manager.playNext();
        }
    }

    /**
     * 设置发音人
     *
     * @param speaker
     */
    public static void setBroadcastSpeaker(Speaker speaker) {
        // A null speaker is silently ignored. Otherwise BroadcastHelper.setRole keeps it in memory
        // and saves its role name.
        if (null != speaker) {
            NewsLog.debug(TAG, "setBroadcastSpeed speed = " + speaker.toString());
            BroadcastHelper.getInstance().setRole(speaker);
        }
    }

    /**
     * 设置语速
     *
     * @param speed
     */
    public static void setBroadcastSpeed(SpeechSpeed speed) {
        // A null speed is silently ignored. BroadcastHelper.setSpeed saves it only when it has a
        // non-empty name.
        if (null != speed) {
            NewsLog.debug(TAG, "setBroadcastSpeed speed = " + speed.toString());
            BroadcastHelper.getInstance().setSpeed(speed);
        }
    }

    /**
     * 获取当前发音人
     */
    public static Speaker getBroadcastSpeaker() {
        NewsLog.debug(TAG, "getBroadcastSpeaker");
        // Can be null when the saved speaker name matched no entry during BroadcastHelper
        // construction.
        Speaker speaker = BroadcastHelper.getInstance().getRole();
        return speaker;
    }

    /**
     * 获取当前播放速度
     */
    public static SpeechSpeed getBroadcastSpeed() {
        NewsLog.debug(TAG, "getBroadcastSpeed");
        SpeechSpeed speed = BroadcastHelper.getInstance().getSpeed();
        return speed;
    }

    /**
     * 获取播放状态
     */
    public final PlayState getState() {
        // When the factory gives no manager for the stored type, playback is reported as idle
        // rather than null.
        BroadcastManager mBroadcastManager = PlayManagerFactory.getManager(NewsApp.getAppContext(), currentType);
        if (null != mBroadcastManager) {
            return mBroadcastManager.getState();
        }
        return PlayState.idle;
    }

    /**
     * 获取当前播放中的资料
     */
    public final BroadcastData getData() {
        // Returns null, without throwing, when no manager is found for the stored type.
        BroadcastManager manager = PlayManagerFactory.getManager(NewsApp.getAppContext(), currentType);
        if (null != manager) {
            return manager.getCurrentData();
        }
        return null;
    }

    public final NewsType getType() {
        return currentType;
    }

}
