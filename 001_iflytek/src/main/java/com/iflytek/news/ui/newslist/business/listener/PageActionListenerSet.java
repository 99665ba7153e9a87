/*
 * Keeps one action listener per channel type, so helpers register their callbacks and other code
 * fetches them by type. A ConcurrentHashMap holds them, and adding a listener for a type that
 * already has one replaces the earlier listener.
 */
package com.iflytek.news.ui.newslist.business.listener;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.util.Logger;
import com.iflytek.news.ui.newslist.config.ChannelType;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Action回调的设置类
 *
 */
public final class PageActionListenerSet {
    // 使用线程安全的Map类型
    private Map<ChannelType, ActionListener> listeners = new ConcurrentHashMap<>();

    /**
     * 添加回调
     *
     * @param chType   频道类型
     * @param listener 回调接口
     */
    public final void addActionListener(ChannelType chType, ActionListener listener) {
        if (null == chType || null == listener) {
            NewsLog.debug("PageActionListenerSet", "addActionListener()| param is null");
            return;
        }

        listeners.put(chType, listener);
    }

    /**
     * 根据频道类型，获取对应的回调
     *
     * @param type 频道类型
     * @param <R>  返回的回调的类型
     * @return 该类型频道对应的回调
     */
    public final <R> R getActionListener(ChannelType type) {
        if (null == type) {
            return null;
        }

        // The cast is unchecked: the caller chooses R, so asking for the wrong listener type fails
        // with a ClassCastException where the caller assigns the result, not here.
        return (R) listeners.get(type);
    }
}
