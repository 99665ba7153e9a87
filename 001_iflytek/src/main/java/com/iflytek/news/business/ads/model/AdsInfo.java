/*
 * Holds one ad as a serializable bean: texts, action, picture, tracking urls in an AdsParam, a
 * show count and a start and expiration time. It is filled either through setters or from a news
 * list item by the NewsInfo constructor, and the shown flag records whether markShown has been
 * called.
 */
package com.iflytek.news.business.ads.model;

import com.iflytek.news.business.event.ImageData;
import com.iflytek.news.business.newslist.config.NewsInfo;
import java.io.Serializable;

/**
 * An ad: texts, picture, action, tracking urls and show period.
 */
public class AdsInfo implements Serializable {

    private String title;
    private String desc;
    private String action;
    private String actionUrl;
    private String matType;
    private String extraInfo;
    private String adsTag;
    private ImageData adsMaterial;
    private AdsParam adsParam;
    private int showTimes;
    private long startTime;
    /**
     * startTime and expirationTime are plain numbers with no check that one comes before the
     * other; both are 0 until set.
     */
    private long expirationTime;

    /**
     * Starts false, and only markShown changes it, to true; nothing here sets it back. As a
     * non-transient field it is serialized with the rest.
     */
    private boolean shown;

    public AdsInfo() {
    }

    /** An ad that came inside a news list: its texts, action and tracking urls. */
    public AdsInfo(NewsInfo newsInfo) {
        // Copies only the texts, action, extra info and notice info; matType, adsTag, adsMaterial
        // and the counts and times keep their defaults (null or 0), so an ad built here has no
        // picture until setAdsMaterial is called.
        this.title = newsInfo.getNewsTitle();
        this.desc = newsInfo.getNewsDesc();
        this.action = newsInfo.getAction();
        this.actionUrl = newsInfo.getActionUrl();
        this.extraInfo = newsInfo.getExtraInfo();
        // Stores the reference getNoticeInfo returns, so the news item's notice info becomes this
        // ad's tracking urls.
        this.adsParam = newsInfo.getNoticeInfo();
    }

    public final boolean isShown() {
        return shown;
    }

    public final void markShown() {
        this.shown = true;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getDesc() {
        return desc;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

    public final String getAction() {
        return action;
    }

    public final void setAction(String action) {
        this.action = action;
    }

    public final String getActionUrl() {
        return actionUrl;
    }

    public final void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public final String getMatType() {
        return matType;
    }

    public final void setMatType(String matType) {
        this.matType = matType;
    }

    public final String getExtraInfo() {
        return extraInfo;
    }

    public final void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public final String getAdsTag() {
        return adsTag;
    }

    public final void setAdsTag(String adsTag) {
        this.adsTag = adsTag;
    }

    public final ImageData getAdsMaterial() {
        return adsMaterial;
    }

    public final void setAdsMaterial(ImageData adsMaterial) {
        this.adsMaterial = adsMaterial;
    }

    public final AdsParam getAdsParam() {
        return adsParam;
    }

    public final void setAdsParam(AdsParam adsParam) {
        this.adsParam = adsParam;
    }

    public final int getShowTimes() {
        return showTimes;
    }

    public final void setShowTimes(int showTimes) {
        this.showTimes = showTimes;
    }

    public final long getStartTime() {
        return startTime;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final long getExpirationTime() {
        return expirationTime;
    }

    public final void setExpirationTime(long expirationTime) {
        this.expirationTime = expirationTime;
    }
}
