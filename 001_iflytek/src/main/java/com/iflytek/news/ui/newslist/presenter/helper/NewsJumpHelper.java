/*
 * Resolves a card entrance tap into either a browser open (action "1") or a home channel switch
 * (action "4"). Any other action is ignored. A channel switch only happens when
 * ChannelListPresenter already holds that channel id, and it is announced by posting a
 * SwitchChannelEvent on the HOME_CHANNEL event bus rather than calling the pager directly.
 */
package com.iflytek.news.ui.newslist.presenter.helper;

import android.content.Context;

import com.iflytek.news.NewsApp;
import com.iflytek.news.base.util.AndroidUtil;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.channel.model.NewsChannel;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.newslist.config.CardsEntranceInfo;
import com.iflytek.news.ui.channel.ChannelListPresenter;
import com.iflytek.news.ui.newslist.config.event.SwitchChannelEvent;

public final class NewsJumpHelper {

    public static void handleJump(Context context, CardsEntranceInfo cardInfo) {
        if (context == null || cardInfo == null) {
            // The application context is used because the passed context may be the null value
            // being rejected.
            ToastUtil.show(NewsApp.getAppContext(), "跳转信息不明确");
            return;
        }

        String action = cardInfo.getAction();
        if ("1".equals(action)) {
            AndroidUtil.openBrowser(context, cardInfo.getActionUrl());
        } else if ("4".equals(action)) {
            NewsChannel channelInfo = cardInfo.getChannel();
            if (channelInfo == null) {
                ToastUtil.show(context, "频道信息为空");
                return;
            }

            String channelIdOrName = channelInfo.getId();
            // A channel the user has not added is refused with a toast, so listeners on the bus
            // only ever receive ids that findChannelById2 resolves.
            if (ChannelListPresenter.getInstance().findChannelById2(channelIdOrName) == null) {
                ToastUtil.show(context, "频道未添加");
                return;
            }

            EventBuses.getBus(BusChannel.HOME_CHANNEL).post(new SwitchChannelEvent(channelIdOrName));
        }
    }
}
