/*
 * Background service that owns the notice-checking thread. onCreate starts a HandlerThread with a
 * NoticeHandler, queues an immediate check and registers on the APP_STATE and MAIN buses;
 * onEventMainThread forwards app and screen state events as handler messages, so all state changes
 * run on that one thread. scheduleNotice queues the next check, and onDestroy unregisters from the
 * buses and stops the thread.
 */
package com.iflytek.news.business.notice;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.activitymonitor.AppState;
import com.iflytek.news.base.monitor.event.ScreenState;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 *         消息的后台服务
 *         <p>
 *         * 初始化逻辑：注册事件bus，启动HandlerThread用于消息的接收发送。
 *         <p>
 *         * 处理三个消息：
 *         MSG_CHECK_NOTICE：检测消息是否有更新的逻辑，
 *         MSG_APP_STATE：应用前后台状态的变化，
 *         MSG_SCREEN_STATE：屏幕状态的变化
 */

public final class NoticeService extends Service {

    private HandlerThread handlerThread;
    private NoticeHandler handler;

    /**
     * The service itself, kept for building requests on the handler thread.
     */
    Context context;

    /**
     * Shared with NoticeHandler and written only on the handler thread; true means checks stop
     * rescheduling.
     */
    AtomicBoolean inBackground;


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        NewsLog.debug("NoticeService","onCreate");
        context = this;
        handlerThread = new HandlerThread(NoticeService.class.getSimpleName());
        handlerThread.setPriority(2);
        handlerThread.start();
        handler = new NoticeHandler(this,handlerThread.getLooper());
        // Created before the first check is queued, since NoticeHandler reads it as soon as that
        // message runs.
        inBackground = new AtomicBoolean(false);
        scheduleNotice(true);
        EventBuses.register2(this, BusChannel.APP_STATE, BusChannel.MAIN);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Not restarted by the system if its process is killed.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        NewsLog.debug("NoticeService","onDestroy");
        // Unregistering before releasing the handler stops new state events from being posted to a
        // looper that is quitting.
        EventBuses.unregister2(this, BusChannel.APP_STATE, BusChannel.MAIN);
        super.onDestroy();
        if(null != handler){
            handler.release();
        }
    }
    /**
     * Called for events on the registered buses; each state event is copied into a message so
     * NoticeHandler alone changes inBackground.
     */
    public void onEventMainThread(Object obj) {
        if (null != obj && obj instanceof AppState) {
            NewsLog.debug("NoticeService","onEventMainThread event activity state changed");
            AppState state = (AppState) obj;
            if (handler != null) {
                Message msg = handler.obtainMessage();
                msg.what = NoticeHandler.MSG_APP_STATE;
                msg.obj = state;
                handler.sendMessage(msg);
            }
        }
        else if (null != obj && obj instanceof ScreenState) {
            NewsLog.debug("NoticeService","onEventMainThread event screen state changed");
            ScreenState state = (ScreenState) obj;
            if (handler != null) {
                Message msg = handler.obtainMessage();
                msg.what = NoticeHandler.MSG_SCREEN_STATE;
                msg.obj = state;
                handler.sendMessage(msg);
            }
        }
    }
    /**
     * now true runs the check as soon as the handler thread is free; false waits 60,000 ms (one
     * minute).
     */
    void scheduleNotice(boolean now) {
        long delayMillis = 0l;
        if (!now) {
            delayMillis = 1 * 60 * 1000;
        }
        if (handler != null) {
            handler.sendEmptyMessageDelayed(NoticeHandler.MSG_CHECK_NOTICE, delayMillis);
        }
    }
}
