/*
 * Abstract base for a news list row built on a RelativeLayout. Subclasses call setupHolder once,
 * which runs the hooks inflateLayout, createHolder and bindViews in that order and stores the
 * holder as the view tag. setDisplayConfig and setDividerVisible read that holder back through
 * getTag. setNews stores the card and its first article in news and item, then calls bindNewsData,
 * while refresh redraws play state only once item is non-null. The click listener and display
 * config are plain fields set by whoever owns the row.
 */
package com.iflytek.news.ui.newslist.view.newsitem;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.R;
import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.ui.newslist.config.ShowViewConfig;
import com.iflytek.news.ui.newslist.contract.ListRefreshable;
import com.iflytek.news.ui.newslist.contract.NewsItemEventListener;

/**
 * 文章列表视图 基类定义
 */
public abstract class BaseNewsView extends RelativeLayout implements ListRefreshable {

    /**
     * Card last passed to setNews; item is taken from it.
     */
    public CardsInfo news;

    /**
     * 实际显示的文章条目实例，指定了cardsInfo，可以从中获取
     */
    public NewsInfo item;

    /**
     * 上下文 实体
     */
    protected Context context;

    /**
     * 文章列表事件监听
     */
    public NewsItemEventListener clickListener;

    /**
     * Stored by setDisplayConfig just before updateHolder runs, so subclasses can read the new
     * value inside that hook.
     */
    protected ShowViewConfig displayConfig;

    public BaseNewsView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * 设置显示内容
     */
    public final void setupHolder() {
        // Inflation comes first because the findViewById lookups below only find children once the
        // layout is attached to this view.
        inflateLayout();
        NewsItemHolder holder = createHolder();
        holder.rootView = findViewById(R.id.news_item_root);
        holder.contentView = findViewById(R.id.layout_template_content_part);
        holder.dividerView = findViewById(R.id.news_divider_line);
        bindViews(holder);
        // Keeping the holder as the tag lets later calls reach the cached child views without
        // searching the tree again.
        setTag(holder);
    }

    /**
     * 显示不同布局
     */
    protected abstract void inflateLayout();

    /**
     * 创建ViewHolder
     */
    protected abstract NewsItemHolder createHolder();

    /**
     * 查找当前item对应的所有子元素
     */
    protected abstract void bindViews(NewsItemHolder holder);

    /**
     * 设置点击事件监听实例
     * 
     * @param newsItemEventListener NewsItemEventListener对象
     */
    public final void setClickListener(NewsItemEventListener newsItemEventListener) {
        this.clickListener = newsItemEventListener;
    }

    /**
     * 设置显示配置
     */
    public final void setDisplayConfig(ShowViewConfig displayConfig) {
        this.displayConfig = displayConfig;
        // The tag is null until setupHolder has run, so before that updateHolder receives null.
        updateHolder((NewsItemHolder) getTag());
    }

    protected abstract void updateHolder(NewsItemHolder holder);

    /**
     * 设置当前新闻条目数据
     * 
     * @param cardsInfo 当前新闻条目对应的对象实例
     */
    public final void setNews(CardsInfo cardsInfo) {
        news = cardsInfo;
        // Only the card's first article is shown by this row; bindNewsData implementations read it
        // from item.
        item = cardsInfo.getFirstNews();
        bindNewsData();
    }

    /**
     * 绑定数据到显示View
     */
    protected abstract void bindNewsData();

    /**
     * 根据item的当前状态刷新显示
     */
    @Override
    public final void refresh() {
        // item is null before setNews, or when the card returned no first article, and then
        // nothing is redrawn.
        if (item == null) {
            NewsLog.debug("BaseNewsView", "updateItemPlayState()| news info is null");
            return;
        }
        updatePlayStateView();
    }

    protected abstract void updatePlayStateView();

    /**
     * 设置分隔线是否可见
     */
    public final void setDividerVisible(boolean visible) {
        NewsItemHolder holder = (NewsItemHolder) getTag();
        // Null when setupHolder has not run yet.
        if (holder == null) {
            NewsLog.debug("BaseNewsView", "setLineDividerVisible() holder is null " + this);
            return;
        }

        // findViewById returns null for layouts without a news_divider_line view, so those rows
        // are skipped.
        if (holder.dividerView != null) {
            holder.dividerView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 空实现，供子类覆盖
     * 
     * @param visible 可见性
     */
    public void onDividerChanged(boolean visible) {

    }
}
