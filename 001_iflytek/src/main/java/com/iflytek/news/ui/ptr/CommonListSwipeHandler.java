/*
 * Shifts the inner list down by the offset fraction times the search view's height, so 1 moves it
 * the full height and 0.5 moves it half.
 */
package com.iflytek.news.ui.ptr;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.util.Logger;

final class CommonListSwipeHandler implements OffsetListener {
    final CommonListView listView;

    CommonListSwipeHandler(CommonListView commonListView) {
        listView = commonListView;
    }

    @Override
    public final void onOffsetChanged(float f) {
        if (NewsLog.isEnabled()) {
            NewsLog.debug("CommonListView", "onSwipe() percent = " + f);
        }
        listView.listView.setTranslationY(f * ((float) listView.searchView.getMeasuredHeight()));
    }
}
