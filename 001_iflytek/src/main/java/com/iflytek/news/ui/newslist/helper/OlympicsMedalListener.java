/*
 * Implements the medal-ranking callbacks for OlympicsMedalHelper, using the helper's context and
 * finishing flag. A click on the entrance is passed to NewsJumpHelper. A click on the ranking
 * opens the medal table link in a browser. When no ranking data is present, it instead shows a
 * toast and asks OperationDetailController for the channel's olympics_medal detail again.
 */
package com.iflytek.news.ui.newslist.helper;

import android.text.TextUtils;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.util.Logger;
import com.iflytek.news.base.util.AndroidUtil;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.channel.model.NewsChannel;
import com.iflytek.news.business.newslist.config.CardsEntranceInfo;
import com.iflytek.news.business.operation.OperationDetailController;
import com.iflytek.news.business.operation.model.MedalRankingInfo;
import com.iflytek.news.business.operation.model.OperationType;
import com.iflytek.news.ui.newslist.presenter.helper.NewsJumpHelper;
import com.iflytek.news.ui.newslist.business.listener.MedalRankingListener;

/**
 * 奖牌(组件等)回调
 */
final class OlympicsMedalListener implements MedalRankingListener {

    final OlympicsMedalHelper helper;

    OlympicsMedalListener(OlympicsMedalHelper paramModuleBusinessHelper) {
        helper = paramModuleBusinessHelper;
    }

    @Override
    public void onMedalContent(CardsEntranceInfo entranceInfo) {
        if (helper.finishing) {
            NewsLog.debug("OlympicsMedalBusinessHelper", "onContentClicked() finishing activity return");
            return;
        }

        NewsLog.debug("OlympicsMedalBusinessHelper", "onContentClicked() info = " + entranceInfo);
        NewsJumpHelper.handleJump(helper.context, entranceInfo);
    }

    @Override
    public void onMedalRanking(Object channel, MedalRankingInfo info) {
        // The raw interface passes an Object here. The channel is expected to be a NewsChannel,
        // and any other type throws a ClassCastException.
        NewsChannel vChannel = (NewsChannel) channel;
        if (null == vChannel) {
            NewsLog.debug("OlympicsMedalBusinessHelper", "onMedalRankingTableListener()| channel is null");
            return;
        }

        if (null == info) {
            ToastUtil.show(helper.context, "获取数据失败，请稍后再试");
            //请求栏目运营详情信息
            OperationDetailController.getInstance().requestDetail(vChannel.getId(), OperationType.olympics_medal);
            return;
        }

        // This default link is used when the ranking has no medal table or the table's action url
        // is empty; otherwise the table's action url replaces it.
        String url = "http://info.2016.sohu.com/mobile/medal/medalstanding.html";
        if (null != info.getCardMedalTable() && !TextUtils.isEmpty(info.getCardMedalTable().getActionUrl())) {
            url = info.getCardMedalTable().getActionUrl();
        }

        // Checked after the url is chosen but before it is opened, so no browser starts once the
        // helper is finishing.
        if (helper.finishing) {
            NewsLog.debug("OlympicsMedalBusinessHelper", "onContentClicked() finishing activity return");
            return;
        }

        AndroidUtil.openBrowser(helper.context, url);
    }

}
