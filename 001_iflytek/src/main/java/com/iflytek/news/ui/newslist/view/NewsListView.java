/*
 * A single channel's news list inside a FrameLayout: a background container behind a
 * pull-to-refresh CommonListView whose adapter reads from a ListCache. loadCategory binds a
 * category and its cache, and reset unbinds them. The volatile state field moves through init,
 * working and reset so that helper listeners can tell whether the list is bound. A tip text stored
 * by setTipText is shown once, when the next refresh stops, and the pending tip runnable is
 * cancelled on stop and reset.
 */
package com.iflytek.news.ui.newslist.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.iflytek.common.util.Logger;
import com.iflytek.news.R;
import com.iflytek.news.business.cache.ListCache;
import com.iflytek.news.ui.newslist.config.NewsItemKey;
import com.iflytek.news.ui.newslist.config.ShowViewConfig;
import com.iflytek.news.ui.newslist.contract.CategoryListView;
import com.iflytek.news.ui.newslist.contract.NewsListAdapterSource;
import com.iflytek.news.ui.newslist.business.listener.PageActionListenerSet;
import com.iflytek.news.ui.newslist.queue.WorkState;
import com.iflytek.news.ui.newslist.view.base.NewsListBackgroundView;
import com.iflytek.news.ui.ptr.CommonListView;
import com.iflytek.news.ui.ptr.RefreshListener;

/**
 * 主页单个新闻列表视图
 *
 * @param <CATEGORY> 特殊栏目类型，扩展性对象
 */
public class NewsListView<CATEGORY> extends FrameLayout implements CategoryListView<CATEGORY> {

    // 当前列表对应的栏目
    CATEGORY category;
    /**
     * Exposed at package level together with category, state and presenter, so the helper
     * listeners created from this view can reach them.
     */
    CommonListView listView;
    private FrameLayout bgContainer;
    private NewsListBackgroundView background;
    private ListCache<NewsItemKey> dataHolder;
    private String tipText;

    /**
     * 频道事件监听适配器
     */
    private NewsListAdapterSource channelListener = new NewsListItemProvider(this);

    private NewsContentAdapter adapter;

    private RefreshListener refreshListener = new NewsListRefreshListener(this);

    private AbsListView.OnScrollListener scrollListener = new VideoScrollListener(this);

    // 加载数据需要有状态控制
    volatile WorkState state = WorkState.idle;
    PageActionListenerSet presenter;


    private Runnable showTipRunnable = new ListUpdateRunnable(this);

    public NewsListView(Context context) {
        this(context, null);
    }

    public NewsListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Inflating into this must come first, because the findViewById calls below depend on the
        // inflated layout.
        LayoutInflater.from(context).inflate(R.layout.news_home_listview, this);

        bgContainer = (FrameLayout) findViewById(R.id.homelistview_bg_container);
        // 添加背景视图
        LayoutParams bgParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        background = new NewsListBackgroundView(context);
        bgContainer.addView(background, bgParams);

        listView = (CommonListView) this.findViewById(R.id.homelistview_content);
        // 设置刷新及列表滚动状态监听
        listView.setLoadMoreListener(refreshListener);
        listView.setOnScrollListener(scrollListener);
        // 禁止分割线
        listView.getListView().setDividerHeight(0);
        // The adapter is given its source before it is attached to the list.
        listView.disableFooterWithMore();

        adapter = new NewsContentAdapter<>(context);
        adapter.setSource(channelListener);

        // 绑定数据到列表
        listView.setAdapter(adapter);
    }

    /**
     * 获取频道内部列表
     *
     * @return
     */
    public final CommonListView getListView() {
        return this.listView;
    }

    @Override
    public final void loadCategory(CATEGORY newCategory, ListCache<NewsItemKey> newDataHolder) {
        Logger.debug("NewsListView", "init()");
        // The state stays init while the list is cleared and rebound, and only becomes working
        // once the adapter has the new data and the list is scrolled back to the top. Swipe is
        // disabled and the footer is hidden for each newly loaded category.
        state = WorkState.init;

        listView.reset2();

        category = newCategory;
        dataHolder = newDataHolder;

        adapter.setData(category, dataHolder);
        adapter.notifyDataSetChanged();
        listView.getListView().setSelection(0);
        listView.hideFooterView2();
        listView.disableSwipeGesture();

        state = WorkState.working;
    }

    public final CATEGORY getCategory() {
        return category;
    }

    @Override
    public final void setActionListeners(PageActionListenerSet presenter) {
        this.presenter = presenter;
        adapter.setListenerSet(presenter);
    }

    public final void bindChannelData(ShowViewConfig config) {
        adapter.setViewConfig(config);
        // The adapter accepts a null config, but the background, pull-down and pull-up settings
        // are only changed when a config is present.
        if (config != null) {
            bgContainer.setVisibility(config.getShowBackgroundView()?View.VISIBLE:View.GONE);
            // 是否支持下拉刷新
            listView.setRefreshEnabled(config.getSupportPullDown());
            // 是否支持上拉加载
            listView.setPullLoadEnabled(config.getSupportPullUp());
        }
    }

    @Override
    public final void setCurrentPosition(int position) {
        listView.getListView().setSelection(position);
    }

    @Override
    public final void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void refreshAdapter() {
        adapter.refreshVisibleItems();
    }

    @Override
    public final void showBackground() {
        bgContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideBackground() {
        bgContainer.setVisibility(View.GONE);

    }

    @Override
    public final void stopRefresh() {
        // A queued tip runnable is dropped so it cannot run after the refresh has finished.
        removeCallbacks(showTipRunnable);

        // A stored tip is handed to the list in a Bundle under "KEY_TIP_TEXT" and then cleared, so
        // it appears for one refresh only. Without a tip, the plain stop is used.
        if (!TextUtils.isEmpty(tipText)) {
            Bundle b = new Bundle();
            b.putString("KEY_TIP_TEXT", tipText);
            // 完成请求
            listView.stopRefreshWithExtra2(b);

            // reset
            tipText = null;
        } else {
            listView.stopRefresh2();
        }
    }

    @Override
    public final void stopLoadMore() {
        listView.stopLoadMore2();
    }

    @Override
    public final void postTip() {
        // Queues the tip runnable on this view's message queue. stopRefresh and reset remove it
        // again if it has not run yet.
        post(showTipRunnable);
    }

    public final void disableRefresh() {
        listView.setRefreshEnabled(false);
    }

    @Override
    public final void setPullLoadEnabled(boolean pullEnabled) {
        listView.setPullLoadEnabled(pullEnabled);
    }

    @Override
    public final void reset() {
        // The state becomes reset before the list and adapter are cleared. category is nulled, but
        // dataHolder keeps its last reference until the next loadCategory.
        state = WorkState.reset;
        Logger.debug("NewsListView", "reset()");

        removeCallbacks(showTipRunnable);

        // 重置到未初始化状态
        listView.reset2();
        category = null;
        adapter.clearData();
    }

    @Override
    public final void setTipText(String tipText) {
        // 刷新完成后显示的提示语
        this.tipText = tipText;
    }

    @Override
    public final void setBackgroundTip(String tip) {
        // background is created in the constructor, so the null check only matters if the field is
        // changed elsewhere.
        if (background != null) {
            background.setTip(tip);
        }
    }

}
