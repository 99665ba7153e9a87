/*
 * Holds an ad's tracking urls and deep link as a serializable bean; the ignore url is reachable
 * under two accessor names that share one field.
 */
package com.iflytek.news.business.ads.model;

import java.io.Serializable;

/**
 * An ad's tracking urls: reported on click, on show, on ignore and on exposure.
 */
public class AdsParam implements Serializable {

    /**
     * Every field is null until set; nothing here checks the url format.
     */
    private String clickNoticeUrl;
    private String noticeUrl;
    private String ignoreNoticeUrl;
    private String exposeNoticeUrl;
    /**
     * Kept beside the four notice urls and returned exactly as set.
     */
    private String deepLink;

    // The news cache (DbParser) stores the ignore url under this shorter name.
    public final String getIgnoreUrl() {
        return ignoreNoticeUrl;
    }

    public final void setIgnoreUrl(String ignoreUrl) {
        this.ignoreNoticeUrl = ignoreUrl;
    }

    public final String getClickNoticeUrl() {
        return clickNoticeUrl;
    }

    public final void setClickNoticeUrl(String clickNoticeUrl) {
        this.clickNoticeUrl = clickNoticeUrl;
    }

    public final String getNoticeUrl() {
        return noticeUrl;
    }

    public final void setNoticeUrl(String noticeUrl) {
        this.noticeUrl = noticeUrl;
    }

    /**
     * Reads the same field as getIgnoreUrl: a value set through setIgnoreUrl is read here, and the
     * other way round.
     */
    public final String getIgnoreNoticeUrl() {
        return ignoreNoticeUrl;
    }

    public final void setIgnoreNoticeUrl(String ignoreNoticeUrl) {
        this.ignoreNoticeUrl = ignoreNoticeUrl;
    }

    public final String getExposeNoticeUrl() {
        return exposeNoticeUrl;
    }

    public final void setExposeNoticeUrl(String exposeNoticeUrl) {
        this.exposeNoticeUrl = exposeNoticeUrl;
    }

    public final String getDeepLink() {
        return deepLink;
    }

    public final void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }
}
