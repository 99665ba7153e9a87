/*
 * Save button handler: records a statistics event tagged "btn_click", then asks the adapter to
 * save the picture on the pager's current page.
 */
package com.iflytek.news.ui.thumb;

import android.view.View;

import com.iflytek.news.business.umeng.helper.NewsListUmengHelper;

final class SaveClickListener implements View.OnClickListener {

    final ThumbPreviewActivity activity;

    SaveClickListener(ThumbPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NewsListUmengHelper.recordThumbSavePicture("btn_click");

        activity.adapter.playItem(activity.viewPager.getCurrentItem());
    }
}
