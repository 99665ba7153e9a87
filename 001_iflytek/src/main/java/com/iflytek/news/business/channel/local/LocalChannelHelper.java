/*
 * Passes location updates from LbsManager on to a single LocalChannelCallback. The singleton
 * registers itself as an Observer when it is built, and locate asks LbsManager to refresh unless a
 * location is already running. update then sorts the observed value: a server-type LbsResult
 * holding a NewsChannel is cached and reported through onLocated, a String is passed on as the
 * error code, and any other value reports an error code. The cached channel is read and written
 * through synchronized accessors.
 */
package com.iflytek.news.business.channel.local;

import android.content.Context;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.channel.model.NewsChannel;
import com.iflytek.news.business.lbs.LbsManager;
import com.iflytek.news.business.lbs.model.LbsResult;
import com.iflytek.news.business.lbs.model.LbsType;

import java.util.Observable;
import java.util.Observer;

/**
 * 获取本地频道信息的帮助类
 */
public final class LocalChannelHelper implements Observer {

    /**
     * volatile for the double-checked locking in getInstance. Only the context from the first call
     * is kept; later calls ignore their argument.
     */
    private static volatile LocalChannelHelper instance = null;

    private Context context;

    private LocalChannelCallback callback;

    private LbsManager locator;

    private NewsChannel localChannel;

    public static LocalChannelHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (LocalChannelHelper.class) {
                if (instance == null) {
                    instance = new LocalChannelHelper(context);
                }
            }
        }
        return instance;
    }

    private LocalChannelHelper(Context context) {
        this.context = context;

        locator = LbsManager.getInstance();

        NewsLog.debug("LbsWrapper", "registLbsObserver observer = " + this);
        // Happens once, because the constructor runs only on the first getInstance call.
        locator.addObserver(this);
    }

    /**
     * Holds a single callback: a later call replaces the earlier one, and null turns off all
     * notifications.
     */
    public final void setCallback(LocalChannelCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void update(Observable observable, Object o) {
        NewsLog.debug("LocalChannelHelper", "update locate");
        // A null update reports the same error code as every unrecognized value below.
        if (null == o) {
            NewsLog.info("LocalChannelHelper", "update data is empty");
            if (null != this.callback) {
                callback.onError("800002");
            }

        } else {
            try {
                if (o instanceof LbsResult) {
                    LbsResult result = (LbsResult) o;
                    // Only server-type results count; any other type is reported as an error even
                    // if it carries data.
                    if (result.getType().equals(LbsType.server)) {
                        if ((result.getData() != null) && (result.getData() instanceof NewsChannel)) {
                            NewsChannel localChannel = (NewsChannel) result.getData();

                            // 只保存地方频道
                            saveLocalChannel(localChannel);

                            if (null != this.callback) {
                                callback.onLocated(localChannel);
                            }
                        } else {
                            if (null != this.callback) {
                                callback.onError("800002");
                            }
                        }
                    } else {
                        if (null != this.callback) {
                            callback.onError("800002");
                        }
                    }
                } else if (o instanceof String) {
                    String result = (String) o;
                    if (null != this.callback) {
                        callback.onError(result);
                    }
                } else {
                    if (null != this.callback) {
                        callback.onError("800002");
                    }
                }
            } catch (Exception e) {
                NewsLog.error("LocalChannelHelper", "", e);
            }
        }
    }

    public final void locate() {
        // 开始定位
        if ((locator != null) && (!locator.isLocating())) {
            locator.refresh();
        } else {
            NewsLog.debug("LocalChannelHelper", "getLocateChannels lbs is locating");
        }
    }

    public final NewsChannel getLocalChannel() {
        return readLocalChannel();
    }

    /**
     * save and read are both synchronized, so a channel stored on the observer's thread is visible
     * to readers on other threads.
     */
    private synchronized void saveLocalChannel(NewsChannel channel) {
        this.localChannel = channel;
    }

    private synchronized NewsChannel readLocalChannel() {
        return this.localChannel;
    }
}
