/*
 * Pager page listing suggested news: it inflates a title and a ThumbGridView, attaches one
 * ThumbSuggestAdapter to the grid for its whole life, and refreshData feeds that adapter from a
 * type-1 ThumbItem. getThumbItem lets the pager adapter match this view to its item.
 */
package com.iflytek.news.ui.thumb;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.business.newslist.config.NewsInfo;

import java.util.List;

/**
 * 缩略图下方的相关推荐新闻区域
 */
public class ThumbSuggestNewsView extends LinearLayout {

    ///////////////////////////   业务数据成员     ///////////////////////////////////////

    /**
     * 当前缩略图数据项
     */
    private ThumbItem thumbItem;

    /**
     * 模式
     */
    private int mode;

    ///////////////////////////   视图     ///////////////////////////////////////

    /**
     * 标题文字
     */
    private TextView titleText;

    /**
     * 推荐新闻表格视图
     */
    private ThumbGridView gridView;

    /**
     * 推荐新闻适配器
     */
    private ThumbSuggestAdapter adapter;

    public ThumbSuggestNewsView(Context context) {
        this(context, null);
    }

    public ThumbSuggestNewsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThumbSuggestNewsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater.from(context).inflate(R.layout.news_thumb_relative_suggestion_layout, this);

        titleText = (TextView) findViewById(R.id.news_thumb_relative_text);
        gridView = (ThumbGridView) findViewById(R.id.news_thumb_relative_news_gridview_container);

        // One adapter per view, created once; later refreshes replace its data, never the adapter
        // itself.
        adapter = new ThumbSuggestAdapter(context);
        gridView.setAdapter(adapter);
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    public final void refreshData(ThumbItem thumbItem) {
        // 类型1为推荐新闻列表
        if (thumbItem != null && 1 == thumbItem.type) {

            this.thumbItem = thumbItem;

            List<NewsInfo> suggestNewsList = thumbItem.suggestNewsList;
            // When IflyHelper reports the list empty, the grid keeps its previous data even though
            // thumbItem already points at the new item.
            if (!IflyHelper.isEmptyCollection(suggestNewsList)) {
                adapter.setData(suggestNewsList);
                // The grid redraws only after the new list has been set.
                adapter.notifyDataSetChanged();
            }
        }
    }

    public final ThumbItem getThumbItem() {
        return thumbItem;
    }
}
