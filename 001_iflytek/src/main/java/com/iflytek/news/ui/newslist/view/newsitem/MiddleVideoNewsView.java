/*
 * Video row variant of NewsItemView that inflates the middle video template and caches the info
 * area and its text in a MiddleVideoHolder. On each bind it attaches a click handler and a play
 * count caption to that area.
 */
package com.iflytek.news.ui.newslist.view.newsitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.ui.newslist.util.NewsViewHelper;

/**
 * 视频item
 */
public final class MiddleVideoNewsView extends NewsItemView {

    public MiddleVideoNewsView(Context context) {
        super(context);
    }

    /**
     * @see NewsItemView#inflateLayout(android.content.Context)
     */
    @Override
    protected final void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.news_template_middle_video, this);
    }

    /**
     * @see NewsItemView#createHolder()
     */
    @Override
    protected final ItemHolder createHolder() {
        return new MiddleVideoHolder();
    }

    /**
     * @see NewsItemView#bindHolder(ItemHolder)
     */
    @Override
    protected final void bindHolder(ItemHolder holder) {
        // The cast holds because createHolder returns a MiddleVideoHolder for this view.
        MiddleVideoHolder mvh = (MiddleVideoHolder) holder;
        mvh.infoLayout = findViewById(R.id.news_template_news_info_layout);
        mvh.infoView = (TextView) findViewById(R.id.txtview_template_content_other_info);
    }

    /**
     * @see NewsItemView#bindNewsData(ItemHolder, NewsInfo)
     */
    @Override
    protected final void bindNewsData(ItemHolder holder, NewsInfo info) {
        MiddleVideoHolder mvh = (MiddleVideoHolder) holder;
        // A new listener is made on every bind, so a click reports the article from the latest
        // bind.
        mvh.infoLayout.setOnClickListener(new MiddleVideoClickListener(this, info));
        
        String count = NewsViewHelper.formatCount(info.getPlayCount(), true, null);
        // When formatCount returns null the text stays null and is passed on as null rather than
        // getting the play suffix appended to nothing.
        String text = (count!=null) ? (count+"次播放") : null;
        NewsViewHelper.setTextOrHide(mvh.infoView, text);
    }
}
