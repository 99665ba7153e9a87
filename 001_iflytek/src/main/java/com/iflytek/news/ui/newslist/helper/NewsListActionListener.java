/*
 * Turns page actions of the common news list into work on the owning CommonNewsBusinessHelper,
 * reading and writing its package fields: finishing, context, channelPages, newsCache, view and
 * clearCacheOnRefresh. Content clicks open the item, mark it read and pause its page. Up and down
 * votes adjust the counts and state on the NewsInfo, store it through newsCache and upload it;
 * dislikes upload an evaluation, or record a statistic for ads. Channel callbacks become requests:
 * direction 2 for pull up, direction 1 for pull down, or a stop-and-reset of the page.
 */
package com.iflytek.news.ui.newslist.helper;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.channel.model.NewsChannel;
import com.iflytek.news.business.report.EvaluateController;
import com.iflytek.news.business.newslist.cache.NewsCategory;
import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.newslist.config.CardsType;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.business.umeng.helper.DefaultUmengEventHelper;
import com.iflytek.news.business.umeng.helper.NewsListUmengHelper;
import com.iflytek.news.ui.newslist.presenter.helper.AdsActionHelper;
import com.iflytek.news.ui.newslist.business.listener.CategoryListener;

import java.util.HashMap;

/**
 * 通用新闻列表的页面事件控制类
 */
final class NewsListActionListener implements CategoryListener {
    private static final String TAG = "CommonNewsBusinessHelper";

    final CommonNewsBusinessHelper helper;

    NewsListActionListener(CommonNewsBusinessHelper owner) {
        helper = owner;
    }

    @Override
    public void onCategoryLoaded(Object view, CardsInfo cardsInfo, NewsInfo info) {
        // Ignored once the helper's onDestroyView has run.
        if (helper.finishing) {
            NewsLog.debug(TAG, "onContentClicked() finishing activity return");
            return;
        }
        NewsLog.debug(TAG, "onContentClicked() info = " + info);
        // 跳转到文章详情页
        AdsActionHelper.handleNewsClick(helper.context, info);
        // 更新已读状态
        AdsActionHelper.updateReadState(helper.context, info);
        // 此处暂停列表操作

        helper.channelPages.getPresenter(info.getChannelId()).pause();
        // The page to pause is looked up by the item's own channel id.
        NewsListUmengHelper.recordCardsClick(cardsInfo);
    }

    /**
     * 赞按钮点击
     */
    @Override
    public void onRefreshed(CardsInfo cardsInfo, NewsInfo info) {
        if (cardsInfo == null || info == null) {
            NewsLog.debug(TAG, "onNewsFavorBtnClicked()| param" +
                    " is null");
            return;
        }

        // 1：已赞，2：已踩
        switch (info.getUpDownState()) {
            case 1:
                // Already liked: only a toast is shown and the counts stay unchanged.
                ToastUtil.show(helper.context, "已赞过");
                break;
            case 2:
                // Falls through to default to switch a dislike to a like: for example, up 3 and
                // down 4 become up 4 and down 3, with state 1.
                info.setDownCount(info.getDownCount() - 1);
            default:
                // Any other state, such as 0, adds one like.
                info.setUpCount(info.getUpCount() + 1);
                info.setUpDownState(1);
                break;
        }

        String channelId = info.getChannelId();
        // The counts are stored in the cache and the up evaluation is uploaded after every branch,
        // including the already-liked one.
        helper.newsCache.updateReadState(channelId, info);

        EvaluateController.getInstance().uploadEvaluateWithSession(info.getNewsId(), "up", info
                .getSessionId());
    }

    /**
     * 不喜欢按钮点击
     */
    @Override
    public void onUpdated(CardsInfo cardsInfo, NewsInfo info) {
        helper.view.showToast("将为您减少类似内容");
        // Non-ad items upload a dislike, by card id through uploadAction for special_card cards
        // and by news id otherwise; ads only record a statistic with the news id.
        if (NewsCategory.ad != info.getInfoType()) {
            if (cardsInfo.getCardsType() == CardsType.special_card) {
                EvaluateController.getInstance().uploadAction(cardsInfo.getCardId() + "",
                        "dislike", info.getSessionId());
            } else {
                EvaluateController.getInstance().uploadEvaluateWithSession(info.getNewsId(),
                        "dislike", info.getSessionId());
            }
        } else {
            // 统计友盟不喜欢广告数
            String newsId = info.getNewsId();
            NewsLog.debug("NewsListUmengHelper", "recordAdsDislikeClick() newsId= " + newsId);
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("news_id", newsId);
            DefaultUmengEventHelper.recordEventWithParams("event_ads_dislike_click", map);
        }
    }

    /**
     * 上拉时，以方向2请求该频道的新闻
     *
     * @param channelType 频道
     */
    @Override
    public void onCategoryLoad(Object channelType) {
        // The argument must be a NewsChannel or null; null sends nothing.
        NewsChannel channel = (NewsChannel) channelType;
        NewsLog.debug(TAG, "onPullUp()| channel= " + channel);
        if (channel != null) {
            // Direction 2 is a pull up and is sent without the clear-cache flag.
            helper.sendNewsRequest(channel.getId(), 2, false);
        }
    }

    /**
     * 暂停并清空当前页面后请求该频道的新闻
     */
    @Override
    public void onCategoryUpdate(Object channelType) {
        NewsChannel channel = (NewsChannel) channelType;
        NewsLog.debug(TAG, "requestByPullDown()| channel= " + channel);
        if (channel != null) {
            // Stops and resets the page without asking the next pull down to clear the cache.
            helper.sendNewsRequestWithAnimation(channel.getId(), false);
        }
    }

    @Override
    public void onCategoryRefresh(Object channelType) {
        NewsChannel channel = (NewsChannel) channelType;
        NewsLog.debug(TAG, "onPullDown()| channel= " + channel);
        if (channel != null) {
            boolean isClearCache;
            // 需要清空缓存时只清空一次
            if (helper.clearCacheOnRefresh) {
                helper.clearCacheOnRefresh = false;
                NewsLog.debug(TAG, "onPullDown()| need clear cache");
                isClearCache = true;
            } else {
                isClearCache = false;
            }

            helper.sendNewsRequest(channel.getId(), 1, isClearCache);
        }
    }

    /**
     * 踩按钮点击
     *
     * @param cardsInfo 卡片信息
     * @param info      新闻信息
     */
    @Override
    public void onLoaded(CardsInfo cardsInfo, NewsInfo info) {
        if (cardsInfo == null || info == null) {
            NewsLog.debug(TAG, "onNewsUnfavorBtnClicked()| param is null");
            return;
        }


        // 1：已赞，2：已踩
        switch (info.getUpDownState()) {
            case 1:
                // Falls through to default to switch a like to a dislike: for example, up 4 and
                // down 3 become up 3 and down 4, with state 2.
                info.setUpCount(info.getUpCount() - 1);
            default:
                info.setDownCount(info.getDownCount() + 1);
                info.setUpDownState(2);
                break;
            case 2:
                // Already disliked: only a toast is shown.
                ToastUtil.show(helper.context, "已踩过");
                break;
        }

        // 将新闻的赞踩状态更新到缓存
        String channelId = info.getChannelId();
        // As with likes, the state is stored and the down evaluation is uploaded in every branch.
        helper.newsCache.updateReadState(channelId, info);

        EvaluateController.getInstance().uploadEvaluateWithSession(info.getNewsId(), "down", info
                .getSessionId());
    }
}
