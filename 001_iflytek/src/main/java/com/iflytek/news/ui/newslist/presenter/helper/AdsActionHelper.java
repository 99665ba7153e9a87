/*
 * Turns clicks on feed items, ad slots and related news into navigation, click reporting and
 * read-state updates. handleNewsClick splits on the item's category. Ads are opened according to
 * their action string and reported once. Other news is recorded and opened through openNewsDetail,
 * which handleRelativeNewsClick also uses with a different scene number. State written back to
 * NewsListProvider keeps the in-memory list in step with what the user has clicked or read.
 */
package com.iflytek.news.ui.newslist.presenter.helper;

import android.content.Context;
import android.os.Bundle;

import com.iflytek.common.util.Logger;
import com.iflytek.news.base.util.AndroidUtil;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.ads.AdsInfoController;
import com.iflytek.news.business.ads.model.AdsInfo;
import com.iflytek.news.business.ads.model.AdsParam;
import com.iflytek.news.business.newslist.NewsListProvider;
import com.iflytek.news.business.newslist.cache.NewsCategory;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.business.report.ArticleSource;
import com.iflytek.news.business.report.NewsLogController;
import com.iflytek.news.business.umeng.helper.NewsListUmengHelper;
import com.iflytek.news.ui.detail.NewsDetailActivity;
import com.iflytek.news.ui.thumb.ThumbPreviewActivity;

/**
 * 主页新闻及广告点击处理逻辑helper
 */
public final class AdsActionHelper {

    /**
     * 处理新闻条目点击
     *
     * @param newsInfo
     */
    public static void handleNewsClick(Context context, NewsInfo newsInfo) {
        if (newsInfo == null) {
            ToastUtil.show(context, "新闻内容为空");
            return;
        }
        NewsCategory infoType = newsInfo.getInfoType();

        // Ad items never reach openNewsDetail. Their action codes pick one of three AndroidUtil
        // openers instead.
        if (NewsCategory.ad == infoType) {
            Logger.debug("AdsActionHelper", "handleNewsAdsClick() newsInfo = " + newsInfo);
            if (newsInfo != null) {
                // 根据action区别进入
                String action = newsInfo.getAction();
                String actionUrl = newsInfo.getActionUrl();
                AdsParam noticeInfo = newsInfo.getNoticeInfo();
                // 进入浏览器页面
                if ("1".equals(action)) {
                    AndroidUtil.openBrowser(context, actionUrl);
                    Logger.debug("AdsActionHelper", "onAdsClick() goto browser page");
                } else if ("2".equals(action))// 外部浏览器浏览
                {
                    AndroidUtil.openExternalUrl(context, actionUrl);
                } else if ("8".equals(action))// 下载
                {
                    AndroidUtil.openAdsApp(context, actionUrl, noticeInfo);
                } else {
                    Logger.debug("AdsActionHelper", "onAdsClick() DONNOT support action: " + action);
                }
                // 已点击过的广告不再上报点击
                if (!newsInfo.getAdClick()) {
                    AdsInfo adsInfo = new AdsInfo(newsInfo);
                    AdsInfoController.getInstance().handleClickAdsInfo2(adsInfo);

                    // 更新广告激活标记
                    newsInfo.setAdClick(true);
                    // 写入内存缓存
                    NewsListProvider.getInstance(context).updateReadState(newsInfo.getChannelId(), newsInfo);
                } else {
                    Logger.debug("AdsActionHelper", "handleNewsAdsClick() ads clicked do nothing");
                }

            }
        } else {
            // Non-ad items are recorded, opened with scene 1 and then logged with
            // ArticleSource.FROM_NEWSLIST and the item's session id.
            NewsListUmengHelper.recordNewsClick(newsInfo.getChannelId(), newsInfo.getNewsId());

            AdsActionHelper.openNewsDetail(context, newsInfo, 1);
            NewsLogController.getInstance().recordClick(newsInfo.getNewsId(), ArticleSource.FROM_NEWSLIST, newsInfo.getSessionId());
        }
    }

    /**
     * 处理广告位（开屏、详情页广告）点击：按action打开页面并上报点击
     */
    public static void handleClick2(Context context, AdsInfo adsInfo) {
        // Uses the same action-to-opener mapping as the ad branch of handleNewsClick. Unlike that
        // branch, it reports every click, since there is no clicked flag here. adsInfo is
        // dereferenced without a null check.
        String action = adsInfo.getAction();
        String actionUrl = adsInfo.getActionUrl();
        if ("1".equals(action)) {
            AndroidUtil.openBrowser(context, actionUrl);
        } else if ("2".equals(action)) {
            AndroidUtil.openExternalUrl(context, actionUrl);
        } else if ("8".equals(action)) {
            AndroidUtil.openAdsApp(context, actionUrl, adsInfo.getAdsParam());
        } else {
            Logger.debug("AdsActionHelper", "handleClick() DONNOT support action: " + action);
        }
        AdsInfoController.getInstance().handleClickAdsInfo2(adsInfo);
    }

    /**
     * 处理相关新闻点击
     *
     * @param newsInfo
     */
    public static void handleRelativeNewsClick(Context context, NewsInfo newsInfo) {
        if (newsInfo == null) {
            ToastUtil.show(context, "相关新闻为空");
            return;
        }

        // The click is logged as FROM_RELATIVE before opening, and the detail page receives scene
        // 3, which separates it from feed clicks (scene 1).
        NewsLogController.getInstance().recordClick(newsInfo.getNewsId(), ArticleSource.FROM_RELATIVE, newsInfo.getSessionId());
        Logger.debug("BusinessHelperUtil", "handleRelativeNewsClick() goto Detail page; info = " + newsInfo);
        openNewsDetail(context, newsInfo, 3);
    }


    /**
     * Only action "1" or "3" launches a page. Any other value, including null, shows a toast. Both
     * target activities receive the item under "EXTRA_NEWS_INFO" and the caller's scene under
     * "EXTRA_SCENE". Picture-set items open ThumbPreviewActivity and everything else opens
     * NewsDetailActivity.
     */
    public static void openNewsDetail(Context context, NewsInfo info, int scene) {
        String action = info.getAction();
        if ("1".equals(action) || "3".equals(action)) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("EXTRA_NEWS_INFO", info);
            bundle.putInt("EXTRA_SCENE", scene);

            if (NewsCategory.pictureSet == info.getInfoType()) {
                AndroidUtil.launchActivity(context, ThumbPreviewActivity.class, bundle);
            } else {
                AndroidUtil.launchActivity(context, NewsDetailActivity.class, bundle);
            }
        } else {
            ToastUtil.show(context, "新闻动作类型不正确");
            Logger.debug("BusinessHelperUtil", "onItemClick() DONNOT support action: " + action);
        }
    }

    /**
     * 刷新新闻已读状态
     *
     * @param newsInfo
     */
    public static void updateReadState(Context context, NewsInfo newsInfo) {
        if (newsInfo == null) {
            Logger.debug("BusinessHelperUtil", "updateUserReadState()| param is null");
            return;
        }

        // The flag is set on the passed object before it is written to the provider, so the cached
        // copy and the caller's reference both show the item as read.
        newsInfo.setReaded(1);
        // 写入缓存
        NewsListProvider.getInstance(context).updateReadState(newsInfo.getChannelId(), newsInfo);
    }
}
