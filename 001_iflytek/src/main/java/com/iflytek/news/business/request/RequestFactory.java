/*
 * Each getter builds its adapter on the first call and returns that same object on every later
 * call; the Context passed after the first call is never used.
 */
package com.iflytek.news.business.request;

import android.content.Context;

import com.iflytek.news.business.operation.adapter.AnonLoginAdapter;
import com.iflytek.news.business.operation.adapter.FeedbackAdapter;
import com.iflytek.news.business.operation.listener.FeedbackListener;
import com.iflytek.news.business.operation.listener.LoginListener;

/**
 * Hands out the one anonymous-login adapter and the one feedback adapter.
 */
public final class RequestFactory {
    /**
     * Both fields are only read and written inside the static synchronized getters, so two
     * concurrent first calls still create just one adapter each.
     */
    private static AnonLoginAdapter loginAdapter;
    private static FeedbackAdapter feedbackAdapter;

    private RequestFactory() {
    }

    public static synchronized LoginListener getLoginListener(Context context) {
        if (loginAdapter == null) {
            loginAdapter = new AnonLoginAdapter(context);
        }
        return loginAdapter;
    }

    /**
     * Returns the very same adapter as getLoginListener; it adds no behavior of its own.
     */
    public static LoginListener getCache(Context context) {
        return getLoginListener(context);
    }

    public static synchronized FeedbackListener getService(Context context) {
        if (feedbackAdapter == null) {
            feedbackAdapter = new FeedbackAdapter(context);
        }
        return feedbackAdapter;
    }
}
