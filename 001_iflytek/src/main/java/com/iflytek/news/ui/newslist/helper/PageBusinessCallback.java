/*
 * Reacts to pager events for a PageBusinessHelper, reading and updating the channel data provider
 * it holds. Channel switches and page selections change the current channel and post a refresh,
 * unless the helper is finishing. Scrolls clear a channel's red dot, and onPageRefresh opens
 * ChannelEditActivity for the current channel.
 */
package com.iflytek.news.ui.newslist.helper;

import android.app.Activity;
import android.os.Bundle;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.util.AndroidUtil;
import com.iflytek.news.business.channel.model.NewsChannel;
import com.iflytek.news.business.umeng.helper.ChannelUmengHelper;
import com.iflytek.news.ui.channel.ChannelEditActivity;
import com.iflytek.news.ui.channel.ChannelListPresenter;
import com.iflytek.news.ui.newslist.business.listener.PageViewListener;

final class PageBusinessCallback implements PageViewListener {
    final PageBusinessHelper pageBusiness;

    PageBusinessCallback(PageBusinessHelper pageBusinessHelper) {
        pageBusiness = pageBusinessHelper;
    }

    @Override
    public final void onPageChannel(String newChannel) {
        NewsLog.debug("PageBusinessHelper", "switchChannel()| newChannel= " + newChannel);
        if (pageBusiness.finishing) {
            NewsLog.debug("PageBusinessHelper", "switchChannel() finishing activity return");
            return;
        }
        // The old id is read before the switch so reselection can be told apart: the same id posts
        // postRefresh(true) and a different one postRefresh(false).
        String oldChannel = pageBusiness.dataProvider.getCurrentChannelId();
        pageBusiness.dataProvider.setCurrentChannelId(newChannel);
        // Runs after setCurrentChannelId so the view moves to the channel just chosen, which may
        // be a fallback rather than newChannel.
        pageBusiness.channelListView.refreshToCurrentChannel();
        if (newChannel != null && newChannel.equals(oldChannel)) {
            PageBusinessHelper.postRefresh(true);
        } else {
            PageBusinessHelper.postRefresh(false);
        }
    }

    @Override
    public final void onPageSelected(int position) {
        if (pageBusiness.finishing) {
            NewsLog.debug("PageBusinessHelper", "onPageSelected() finishing activity return");
            return;
        }
        NewsLog.debug("PageBusinessHelper", "onPageSelected() position= " + position);
        NewsChannel channel = pageBusiness.dataProvider.getItemAt(position);
        if (channel != null) {
            // addItem makes the selected channel current; since it comes from the list, it is kept
            // as is.
            pageBusiness.dataProvider.addItem(channel);
            PageBusinessHelper.postRefresh(false);
        }
    }

    @Override
    public final void onPageScrolled(int oldPosition, int newPosition) {
        NewsLog.debug("PageBusinessHelper", "onPageItemChanged() oldPosition= " + oldPosition + " newPosition= " + newPosition);
        NewsChannel channel = pageBusiness.dataProvider.getItemAt(newPosition);
        boolean changed = oldPosition != newPosition;
        // Skipped when nothing is at the new position, or when the position is unchanged and the
        // channel is not local; an unchanged local channel is still processed.
        if (channel == null || !changed && !channel.isLocal()) {
            return;
        }
        String channelId = channel.getId();
        NewsLog.debug("PageBusinessHelper", "onPageItemChanged()| refresh red dot, channelId= " + channelId);
        // Only a channel flagged with a red dot is passed to setNeedShowRedDot2 and recorded
        // through ChannelUmengHelper.
        if (ChannelListPresenter.hasRedDot(channelId)) {
            pageBusiness.channelManager.setNeedShowRedDot2(channelId);
            ChannelUmengHelper.recordChannelRedDotClick(channelId);
        }
    }

    @Override
    public final void onPageRefresh() {
        Bundle params = new Bundle();
        params.putString("channelId", pageBusiness.dataProvider.getCurrentChannelId());
        AndroidUtil.launchActivity(pageBusiness.context, ChannelEditActivity.class, params);
        // overridePendingTransition(0, 0) turns off the activity transition animation and exists
        // only on an Activity context.
        if (pageBusiness.context instanceof Activity) {
            ((Activity) pageBusiness.context).overridePendingTransition(0, 0);
        }
    }
}
