/*
 * Listener the morning news helper registers for its channel. Both callbacks cast category to
 * NewsChannel and return on null. When NewsInfo is missing they show a failure toast and ask
 * OperationDetailController for the channel's morning_news detail again. With info present,
 * onInfoLoaded opens a broadcast protocol URL carrying the news id as docId, while onInfoRefreshed
 * passes the info to helper.onContentClicked, which does nothing once the helper is finished.
 */
package com.iflytek.news.ui.newslist.helper;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.channel.model.NewsChannel;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.business.operation.OperationDetailController;
import com.iflytek.news.business.operation.model.OperationType;
import com.iflytek.news.business.protocol.ProtocolHandlerFactory;
import com.iflytek.news.business.protocol.ProtocolUrlBuilder;
import com.iflytek.news.ui.newslist.business.listener.CategoryInfoListener;

import java.util.HashMap;
import java.util.Map;

final class MorningNewsCallback implements CategoryInfoListener {

    /**
     * Same tag as the helper, so both write to one log stream.
     */
    private static final String TAG = "MorningNewsBusinessHelper";

    /**
     * Supplies the context for toasts and the click handling.
     */
    final MorningNewsBusinessHelper helper;

    MorningNewsCallback(MorningNewsBusinessHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onInfoLoaded(Object category, NewsInfo info) {
        NewsChannel channel = (NewsChannel) category;
        if (channel == null) {
            NewsLog.debug(TAG, "onMorningNewsPlayBtnClicked()| channel is null");
            return;
        }
        NewsLog.debug(TAG, "onMorningNewsPlayBtnClicked()| channel= " + channel + " info= " + info);
        if (info == null) {
            //数据错误，触发一次获取详情接口
            ToastUtil.showToast(helper.context, "获取数据失败，请稍后再试");
            OperationDetailController.getInstance().requestDetail(channel.getId(), OperationType.morning_news);
        } else {
            Map<String, String> params = new HashMap<String, String>();
            params.put("docId", info.getNewsId());
            // The URL is built from the three path parts and the docId parameter, then dispatched
            // by ProtocolHandlerFactory.
            String url = ProtocolUrlBuilder.build("broadcast", "newslist", "newslist", params);
            ProtocolHandlerFactory.handle(url);
        }
    }

    @Override
    public final void onInfoRefreshed(Object category, NewsInfo info) {
        NewsChannel channel = (NewsChannel) category;
        if (channel == null) {
            NewsLog.debug(TAG, "onMorningNewsContentClicked()| channel is null");
            return;
        }
        if (info == null) {
            //数据错误，触发一次获取详情接口
            ToastUtil.showToast(helper.context, "获取数据失败，请稍后再试");
            OperationDetailController.getInstance().requestDetail(channel.getId(), OperationType.morning_news);
        } else {
            helper.onContentClicked(info);
        }
    }
}
