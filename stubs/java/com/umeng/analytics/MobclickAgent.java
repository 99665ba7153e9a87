/*
 * Stand-in for the Umeng analytics SDK's MobclickAgent, not the real SDK: it keeps the events
 * in memory for the running process and sends nothing.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    private static final List<String> sEvents = new ArrayList<String>();
    private static boolean sCatchUncaughtExceptions = true;
    private static boolean sDebugMode;
    /** The pages resumed and not yet paused, and the page sessions ended (each page's name as it is paused). */
    private static final List<String> sResumed = new ArrayList<String>();
    private static final List<String> sSessions = new ArrayList<String>();

    public static void setCatchUncaughtExceptions(boolean enabled) {
        sCatchUncaughtExceptions = enabled;
    }

    public static void setDebugMode(boolean debug) {
        sDebugMode = debug;
    }

    public static synchronized void onEvent(Context context, String eventId) {
        sEvents.add(eventId);
    }

    public static synchronized void onEvent(Context context, String eventId, Map<String, String> extra) {
        sEvents.add(eventId + (extra == null ? "" : extra.toString()));
    }

    public static synchronized void onEventValue(Context context, String eventId, Map<String, String> extra,
                                                 int value) {
        Map<String, String> all = extra == null ? new HashMap<String, String>() : new HashMap<String, String>(extra);
        all.put("__ct__", String.valueOf(value));
        sEvents.add(eventId + all);
    }

    public static synchronized void onResume(Context context) {
        sResumed.add(context.getClass().getName());
    }

    public static synchronized void onPause(Context context) {
        if (sResumed.remove(context.getClass().getName())) {
            sSessions.add(context.getClass().getName());
        }
    }

    public static synchronized void onKillProcess(Context context) {
        sEvents.clear();
        sResumed.clear();
    }
}
