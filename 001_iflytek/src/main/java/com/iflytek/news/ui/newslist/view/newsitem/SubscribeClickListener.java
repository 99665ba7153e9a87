/*
 * Shared click handler for a subscription row. A tap on the row root opens the subscription page
 * through a protocol URL that carries the subscription id and name. A tap on the enlarged action
 * area is forwarded to the small action view with performClick, so both areas end up in the action
 * view's own handling.
 */
package com.iflytek.news.ui.newslist.view.newsitem;

import android.view.View;

import com.iflytek.news.R;
import com.iflytek.news.business.protocol.ProtocolHandlerFactory;
import com.iflytek.news.business.protocol.ProtocolUrlBuilder;

import java.util.HashMap;
import java.util.Map;

final class SubscribeClickListener implements View.OnClickListener {
    final SubscribeNewsView owner;

    SubscribeClickListener(SubscribeNewsView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
        case R.id.news_subscribe_item_root:
            // Before setNews, or when the card has no subscription item, a tap on the root is
            // ignored.
            if (owner.subscribeInfo != null) {
                Map<String, String> params = new HashMap<String, String>();
                params.put("subId", owner.subscribeInfo.getId());
                params.put("subName", owner.subscribeInfo.getName());
                ProtocolHandlerFactory.handle(ProtocolUrlBuilder.build("view", "newssearch", "newssubscription", params));
            }
            break;

        case R.id.news_subscribe_action_view_big:
            // performClick runs whatever click listener the action view holds.
            owner.actionView.performClick();
            break;
        }
    }
}
