/*
 * Handles taps on the picture part of a special card. It records the click for the picture article
 * with two statistics helpers, opens the article's detail page, marks the article read and records
 * a click for the whole card. It reads pictureItem at click time, so it acts on the article bound
 * by the latest setNews.
 */
package com.iflytek.news.ui.newslist.view.newsitem;

import android.view.View;

import com.iflytek.news.R;
import com.iflytek.news.business.report.ArticleSource;
import com.iflytek.news.business.report.NewsLogController;
import com.iflytek.news.business.umeng.helper.NewsListUmengHelper;
import com.iflytek.news.ui.newslist.presenter.helper.AdsActionHelper;

/**
 * 专题卡片图片点击事件监听器
 */
final class SpecialCardPicClickListener implements View.OnClickListener {
    final SpecialCardNewsView owner;

    SpecialCardPicClickListener(SpecialCardNewsView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Any id other than the picture layout falls to the default branch and does nothing.
        switch (v.getId()) {
            case R.id.layout_special_card_pic_part:
                NewsListUmengHelper.recordNewsClick(owner.pictureItem.getChannelId(), owner.pictureItem.getNewsId());
                NewsLogController.getInstance().recordClick(owner.pictureItem.getNewsId(), ArticleSource.FROM_NEWSLIST, owner.pictureItem.getSessionId());
                AdsActionHelper.openNewsDetail(owner.context, owner.pictureItem, 1);
                // 1 is the same read value that SuggestVideoNewsView.refresh checks when choosing
                // the title colour.
                owner.pictureItem.setReaded(1);
                NewsListUmengHelper.recordCardsClick(owner.news);
                break;
            default:
                break;
        }
    }
}
