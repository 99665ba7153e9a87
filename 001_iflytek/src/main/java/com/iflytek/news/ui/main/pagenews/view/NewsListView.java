/*
 * Wraps a pull-to-refresh CommonListView showing one channel's news, plus an error panel for a
 * failed first load. init2 binds a channel and its NewsListData to the adapter, shows or hides
 * that panel and chooses pull-to-refresh or load-more for the channel. showLoadAnimation2 and
 * stopLoadAnimation2 start and end the pull-down or load-more indicators, deferring load-more
 * through a posted Runnable while the list has no width yet. An error from a later load is kept in
 * tipText and handed over once with the next pull-down completion. reset2 cancels pending
 * pull-down work and drops the channel, data and adapter contents.
 */
package com.iflytek.news.ui.main.pagenews.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.iflytek.common.util.Logger;
import com.iflytek.news.R;
import com.iflytek.common.util.StringUtils;
import com.iflytek.news.business.channel.model.ChannelInfo;
import com.iflytek.news.ui.main.pagenews.contract.NewsListContract;
import com.iflytek.news.ui.main.pagenews.contract.NewsListData;
import com.iflytek.news.ui.main.pagenews.contract.NewsListListener;
import com.iflytek.news.ui.main.pagenews.contract.provider.ChannelItemProvider;
import com.iflytek.news.ui.main.pagenews.model.LoadMode;
import com.iflytek.news.ui.main.pagenews.model.LoadType;
import com.iflytek.news.ui.main.pagenews.model.NewsListState;
import com.iflytek.news.ui.ptr.CommonListView;
import com.iflytek.news.ui.ptr.PullToRefreshListener;

/**
 * 频道新闻列表
 */
public class NewsListView extends FrameLayout implements NewsListContract
{
    CommonListView listView;
    private TextView loadFailTip;
    private View errorView;
    private NewsListAdapter adapter;

    ChannelInfo channel;

    /**
     * Volatile; idle at first, init while init2 binds, working once init2 finishes, and reset
     * after reset2.
     */
    volatile NewsListState state = NewsListState.idle;

    /**
     * Null until init2 and again after reset2; refreshListView2 and updateErrorTip read it, so
     * they need a bound channel.
     */
    private NewsListData listData;

    private Runnable pullDownRefreshTask;
    private NewsListListener dataListener;
    private Runnable loadMoreTask;
    private Runnable pendingPullDownTask;

    private AbsListView.OnScrollListener scrollListener;
    private PullToRefreshListener refreshListener;
    ChannelItemProvider channelItemProvider;
    /**
     * Set by updateErrorTip for non-first loads, then passed along and cleared by
     * stopLoadAnimation2, so a message is shown at most once.
     */
    private String tipText;

    public NewsListView(Context context)
    {
        this(context, null);
    }

    public NewsListView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public NewsListView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        // Each helper is given this view, and the listeners exist before they are attached to the
        // list below.
        pullDownRefreshTask = new PullDownRefreshTask(this);
        dataListener = new NewsListCallback(this);
        scrollListener = new NewsScrollListener(this);
        refreshListener = new NewsRefreshListener(this);
        LayoutInflater.from(context).inflate(R.layout.news_home_listview, this);
        errorView = findViewById(R.id.layout_error);
        loadFailTip = (TextView) findViewById(R.id.text_view_news_load_fail_tip);
        listView = (CommonListView) findViewById(R.id.homelistview_content);

        listView.setOnRefreshListener(refreshListener);

        listView.setOnScrollListener(scrollListener);
        ListView innerListView = listView.getListView();
        innerListView.setDividerHeight(0);

        listView.init();

        adapter = new NewsListAdapter(context);
        adapter.setNewsListListener(dataListener);
        listView.setAdapter(adapter);
    }

    @Override
    public final void scrollToTop()
    {
        ListView listView1 = listView.getListView();
        listView1.setSelection(0);
    }

    @Override
    public final void init2(ChannelInfo channel, NewsListData data)
    {
        if (Logger.isEnabled())
        {
            Logger.d("NewsListView", "init()");
        }
        // Clears the previous refresh state before new data is bound, then the list is moved to
        // its first row so a new channel starts at the top.
        this.listView.resetState();
        this.state = NewsListState.init;
        this.channel = channel;
        this.listData = data;
        this.adapter.setData(channel, data);
        refreshListView2();
        listView.getListView().setSelection(0);
        this.listView.resetView();
        // Only the first-load panel is touched here: it is shown with the stored message or hidden
        // and emptied.
        if (this.listData.hasError())
        {
            updateErrorTip(LoadType.FIRST_LOAD);
        }
        else
        {
            hideErrorTip(LoadType.FIRST_LOAD);
        }

        // Pull-to-refresh is enabled only for the one channel whose id equals this literal. Every
        // other channel gets load-more enabled instead, and for that one channel the load-more
        // setting is left as it was.
        boolean withPullRefresh = "1000001".equals(channel.getId());
        this.listView.setPullRefreshEnabled(withPullRefresh);
        if (!withPullRefresh)
        {
            this.listView.setLoadMoreEnabled(true);
        }
        this.state = NewsListState.working;
    }

    @Override
    public final void setRefreshing(boolean pullDown)
    {
        this.listView.setRefreshing(pullDown);
    }

    @Override
    public final void refreshListView2()
    {
        this.adapter.notifyDataSetChanged();
        ListView innerListView = listView.getListView();
        int firstVisibleItemPos = innerListView.getFirstVisiblePosition();
        Logger.d("NewsListView", "refreshListView()| lastVisiblePos= " + innerListView.getLastVisiblePosition()
                + "firstVisiblePos= " + firstVisibleItemPos + " list size= "
                + listData.size());
    }

    @Override
    public final void refreshAdapter()
    {
        adapter.refresh();
    }

    /**
     * A first load shows the panel even when the message is empty. For other load types an empty
     * message clears tipText. A message such as "timeout" is moved into tipText and removed from
     * listData, so the same error is not picked up twice.
     */
    public final void updateErrorTip(int type)
    {
        String errorMsg = listData.getErrorMessage();
        if (LoadType.FIRST_LOAD == type)
        {
            this.errorView.setVisibility(VISIBLE);
            this.loadFailTip.setVisibility(View.VISIBLE);
            this.loadFailTip.setText(errorMsg);
        }
        else
        {
            if (StringUtils.isEmpty(errorMsg))
            {
                this.hideErrorTip(type);
            }
            else
            {
                tipText = errorMsg;
                listData.setErrorMessage(null);
            }

        }
    }

    public final void hideErrorTip(int type)
    {
        if (LoadType.FIRST_LOAD == type)
        {
            this.errorView.setVisibility(View.GONE);
            this.loadFailTip.setVisibility(View.GONE);
            this.loadFailTip.setText("");
        }
        else
        {
            tipText = null;
        }
    }

    /**
     * Only turns load-more off; pull-to-refresh and the error views are left as they are.
     */
    public final void resetRefreshState()
    {
        this.listView.setLoadMoreEnabled(false);
    }

    /**
     * A pull-down request is always posted to this view's queue, and the needWait value computed
     * first is used only for logging. A load-more request on a list that has not been laid out yet
     * (width 0) replaces any pending LoadMoreTask with a new one that runs after 500ms. A laid-out
     * list starts load-more at once.
     */
    public final void showLoadAnimation2(LoadMode mode)
    {
        boolean needWait = listView.getListView().getWidth() <= 0;
        Logger.d("NewsListView", "showLoadAnimation()| needWait= " + needWait + " channel= " + this.channel
                + " " + this);
        if (LoadMode.PULL_DOWN == mode)
        {
            this.post(this.pullDownRefreshTask);
        }
        else
        {
            needWait = listView.getListView().getWidth() <= 0;
            Logger.d("NewsListView", "autoLoadMore()| needWait= " + needWait + " " + this);
            if (needWait)
            {
                if (loadMoreTask != null)
                {
                    this.listView.removeCallbacks(this.loadMoreTask);
                }
                this.loadMoreTask = new LoadMoreTask(this);
                this.listView.postDelayed(this.loadMoreTask, 500);
            }
            else
            {
                this.listView.autoLoadMore();
            }
        }
    }

    @Override
    public final void stopLoadAnimation2(LoadMode mode)
    {
        // Tasks are removed from the same view they were posted to: the pull-down task from this
        // view, the load-more task from the inner list.
        Logger.d("NewsListView", "stopLoadAnimation()| channel= " + this.channel + " " + this);
        //如果下拉刷新任务还没有开始，则直接取消掉
        if (LoadMode.PULL_DOWN == mode)
        {
            if (this.pendingPullDownTask != null)
            {
                this.listView.removeCallbacks(pendingPullDownTask);
            }
            this.removeCallbacks(pullDownRefreshTask);

            // A pending tip travels in the Bundle under KEY_TIP_TEXT so the completion can display
            // it; with no tip the plain completion is used.
            if (!TextUtils.isEmpty(tipText))
            {
                Bundle pullRefreshTip = new Bundle();
                pullRefreshTip.putString("KEY_TIP_TEXT", tipText);
                listView.onRefreshComplete(pullRefreshTip);
            }
            else
            {
                this.listView.onRefreshComplete();
            }
        }
        else
        {
            if (this.loadMoreTask != null)
            {
                this.listView.removeCallbacks(loadMoreTask);
            }
            this.listView.onLoadMoreComplete();
        }
        // Cleared after either mode, so a tip never survives into a later completion.
        tipText = null;
    }

    public final void reset2()
    {
        // The state is marked first, and the pending pull-down task is removed before the data is
        // dropped. init2 must run again before the data-reading methods are used.
        state = NewsListState.reset;
        Logger.d("NewsListView", "reset()");
        this.removeCallbacks(this.pullDownRefreshTask);
        this.listView.resetState();
        this.channel = null;
        this.listData = null;
        this.adapter.clear();
    }

    /**
     * Kept here and also passed to the adapter, which renders items with it.
     */
    public final void setItemProvider(ChannelItemProvider channelItemProvider)
    {
        this.channelItemProvider = channelItemProvider;
        this.adapter.setItemProvider(channelItemProvider);
    }

    public final ChannelInfo getChannel()
    {
        return channel;
    }

    public final void loadMoreFinished()
    {
        if (adapter != null)
        {
            adapter.onLoadMoreFinished();
        }
    }

}
