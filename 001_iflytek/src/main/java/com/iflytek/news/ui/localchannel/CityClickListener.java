/*
 * Row click handler for the city list: a row that has a channel records it as the activity's
 * selection and finishes the activity, whose finish() then switches to that channel.
 */
package com.iflytek.news.ui.localchannel;

import android.view.View;

final class CityClickListener implements View.OnClickListener {
    final CityItem item;
    final CityListAdapter mAdapter;

    CityClickListener(CityListAdapter adapter, CityItem cityItem) {
        mAdapter = adapter;
        item = cityItem;
    }

    @Override
    public final void onClick(View v) {
        if (item.channel != null) {
            mAdapter.activity.selectedChannel = item.channel;
            mAdapter.activity.finish();
        }
    }
}
