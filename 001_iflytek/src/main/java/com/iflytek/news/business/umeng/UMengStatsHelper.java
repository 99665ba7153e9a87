/*
 * Wraps UMeng MobclickAgent analytics calls so that each call is logged and any exception it
 * throws is caught and logged instead of propagating. The static methods forward process-kill
 * notices and events, with or without a string map or an integer value. The lazily created
 * singleton exists for onEventMainThread, which takes LifecycleTask objects and forwards pause and
 * resume to MobclickAgent for session timing.
 */
package com.iflytek.news.business.umeng;

import android.content.Context;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.activitymonitor.LifecycleEvent;
import com.iflytek.news.base.activitymonitor.LifecycleTask;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * umeng数据统计,包含Session的统计细节需要封装调用
 */
public class UMengStatsHelper {

    private final static boolean debugEnabled = NewsLog.isEnabled();

    /**
     * volatile lets the double-checked locking below publish a fully constructed instance to other
     * threads.
     */
    private static volatile UMengStatsHelper instance = null;

    /**
     * The outer check skips locking once the instance exists. The inner check stops two threads
     * that both saw null from each creating an instance.
     */
    public static UMengStatsHelper getInstance(){
        if (instance == null){
            synchronized(UMengStatsHelper.class){
                if (instance == null){
                    instance = new UMengStatsHelper();
                }
            }
        }
        return instance;
    }


    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private UMengStatsHelper() {

    }

    /**
     * 进程被杀时通知统计
     */
    public static void handleProcessKill(Context context) {
        final String tag = "UMengStatsHelper";
        NewsLog.debug(tag, "handleProcessKill()");
        try {
            MobclickAgent.onKillProcess(context);
        } catch (Exception e) {
            NewsLog.error(tag, "handleProcessKill() failed", e);
        }
    }

    /**
     * 通用事件ID统计
     */
    public static void recordEvent(Context context, String eventId) {
        final String tag = "UMengStatsHelper";
        NewsLog.debug(tag, "recordEvent()| eventId= " + eventId);
        try {
            MobclickAgent.onEvent(context, eventId);
        } catch (Exception e) {
            NewsLog.error(tag, "recordEvent() failed", e);
        }
    }

    /**
     * 通用事件键值对统计
     */
    public static void recordEventWithMap(Context context, String eventId,
                                          HashMap<String, String> extra) {
        final String tag = "UMengStatsHelper";
        NewsLog.debug(tag, "recordEventValue()| eventId= " + eventId + " extra= " + extra);

        try {
            // A null map is replaced by an empty one before it reaches MobclickAgent.onEvent.
            if (extra == null)
                extra = new HashMap<String, String>();
            MobclickAgent.onEvent(context, eventId, extra);
        } catch (Exception e) {
            NewsLog.error(tag, "recordEventValue() failed", e);
        }
    }

    /**
     * 通用事件值统计
     */
    public static void recordEventValue(Context context, String eventId,
                                        HashMap<String, String> extra, int value) {
        final String tag = "UMengStatsHelper";
        NewsLog.debug(tag, "recordEventValue()| eventId= " + eventId + " value= " + value + " extra= "
                + extra);
        try {
            MobclickAgent.onEventValue(context, eventId, extra, value);
        } catch (Exception e) {
            NewsLog.error(tag, "recordEventValue() failed", e);
        }
    }

    /**
     * Accepts any object, but only LifecycleTask instances cause work. Anything else, including
     * null, is ignored.
     */
    public void onEventMainThread(Object o) {
        if (o != null && o instanceof LifecycleTask)
        {
            LifecycleTask task = (LifecycleTask)o;
            final String tag = "UMengStatsHelper";
            NewsLog.debug(tag, "onEventMainThread lifecycle = " + task.getEvent() + " activityName = "
                    + task.getContext());

            // Only pause and resume events reach MobclickAgent. Other lifecycle events fall
            // through without a call.
            if (task.getEvent().equals(LifecycleEvent.onPause))
            {
                Context context = task.getContext();
                NewsLog.debug(tag, "handleOnPause()");

                try {
                    MobclickAgent.onPause(context);
                } catch (Exception e) {
                    NewsLog.error(tag, "handleOnPause() failed", e);
                }
            }
            else if (task.getEvent().equals(LifecycleEvent.onResume))
            {
                Context context = task.getContext();
                NewsLog.debug(tag, "handleOnResume()");
                try {
                    MobclickAgent.onResume(context);
                } catch (Exception e) {
                    NewsLog.error(tag, "handleOnResume() failed", e);
                }
            }
        }
    }
}
