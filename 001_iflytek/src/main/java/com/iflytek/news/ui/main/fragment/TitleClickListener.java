/*
 * Click handler for one indicator title that moves the subscribe fragment's pager to that title's
 * index, reaching the pager through the adapter's fragment.
 */
package com.iflytek.news.ui.main.fragment;

import android.view.View;

final class TitleClickListener implements View.OnClickListener {
    final SubscribeTitleAdapter adapter;
    final int position;

    TitleClickListener(SubscribeTitleAdapter titleAdapter, int index) {
        adapter = titleAdapter;
        position = index;
    }

    @Override
    public final void onClick(View v) {
        adapter.fragment.viewPager.setCurrentItem(position);
    }
}
