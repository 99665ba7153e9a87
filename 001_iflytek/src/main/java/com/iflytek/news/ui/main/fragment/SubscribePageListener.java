/*
 * Page listener for the subscribe pager that posts a new BackPressRunnable on the SUBSCRIBE bus
 * each time page index 1 is selected; selecting page 0 posts nothing.
 */
package com.iflytek.news.ui.main.fragment;

import android.support.v4.view.ViewPager;

import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;

final class SubscribePageListener extends ViewPager.SimpleOnPageChangeListener {
    final SubscribeFragment fragment;

    SubscribePageListener(SubscribeFragment subscribeFragment) {
        fragment = subscribeFragment;
    }

    @Override
    public final void onPageSelected(int position) {
        if (position == 1) {
            EventBuses.getBus(BusChannel.SUBSCRIBE).post(new BackPressRunnable());
        }
    }
}
