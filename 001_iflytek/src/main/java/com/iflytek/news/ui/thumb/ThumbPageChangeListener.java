/*
 * Only page selection matters here: it reapplies the chrome visibility, because a suggestion page
 * forces the title and bottom bar visible while picture pages follow the full-screen flag.
 */
package com.iflytek.news.ui.thumb;

import android.support.v4.view.ViewPager;

/**
 * 缩略图页面监听器
 */
final class ThumbPageChangeListener implements ViewPager.OnPageChangeListener {

    final ThumbPreviewActivity activity;

    ThumbPageChangeListener(ThumbPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Skipped while the activity has no callback set.
        if (activity.thumbClickListener != null) {
            activity.thumbClickListener.updateVisibility();
        }
    }
}
