/*
 * Opens LocalChannelSelectActivity through AndroidUtil when the city switch button is tapped,
 * using the button's context because the listener holds no context of its own.
 */
package com.iflytek.news.ui.newslist.view.special;

import android.view.View;

import com.iflytek.news.base.util.AndroidUtil;
import com.iflytek.news.ui.localchannel.LocalChannelSelectActivity;

final class ChannelSelectClickListener implements View.OnClickListener {
    final LocalChannelSelectBtnView selectView;

    ChannelSelectClickListener(LocalChannelSelectBtnView localChannelSelectBtnView) {
        this.selectView = localChannelSelectBtnView;
    }

    @Override
    public final void onClick(View view) {
        AndroidUtil.launchActivity(this.selectView.getContext(), LocalChannelSelectActivity.class, null);
    }
}
