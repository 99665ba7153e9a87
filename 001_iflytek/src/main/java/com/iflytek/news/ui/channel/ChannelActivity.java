/*
 * Shows the news list for one channel whose id and name arrive as Intent extras, and optionally a
 * bottom bar offering to add that channel to the home screen. onCreate builds a NewsListView as
 * the content view. It then wires a PageNewsPresenter to a ChannelSource for data and to a
 * ChannelListPresenter as its page view, and starts it. The other lifecycle callbacks forward to
 * that presenter. When either extra is missing or empty, only a toast is shown and no presenter is
 * made, so each forwarding callback skips its work through the null check.
 */
package com.iflytek.news.ui.channel;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.common.util.StringUtils;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.channel.model.NewsChannel;
import com.iflytek.news.ui.common.BaseActivity;
import com.iflytek.news.ui.main.pagenews.PageNewsPresenter;
import com.iflytek.news.ui.main.pagenews.contract.ChannelCallback;
import com.iflytek.news.ui.main.pagenews.contract.NewsPageContract;
import com.iflytek.news.ui.main.pagenews.view.NewsListView;

/**
 * 频道
 */
public class ChannelActivity extends BaseActivity
{
    /**
     * Null when the Intent lacked a usable channel, and set back to null in onDestroy; every
     * lifecycle forward checks for that.
     */
    private PageNewsPresenter presenter;
    private NewsPageContract pageView;
    private NewsListView newsListView;
    /**
     * Built only when both the id and name extras are non-empty; otherwise it stays null and no
     * view code that reads it runs.
     */
    NewsChannel channel;
    /**
     * Taken from EXTRA_ADD_CHANNEL_POSITION, falling back to 0 when the extra is absent.
     */
    int addChannelPosition;
    private boolean needShowAddChannel = false;

    /**
     * Inflated only when needShowAddChannel is true; otherwise it stays null.
     */
    View actionView;

    /**
     * Created with this activity at field initialisation and handed to the presenter before
     * start().
     */
    private ChannelCallback channelCallback = new ChannelSelectCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        boolean result = false;
        Intent intent = getIntent();
        if (intent != null)
        {
            String channelId = intent.getStringExtra("channelId");
            String channelName = intent.getStringExtra("channelName");
            this.needShowAddChannel = intent.getBooleanExtra("EXTRA_NEED_SHOW_ADD_CHANNEL", false);
            this.addChannelPosition = intent.getIntExtra("EXTRA_ADD_CHANNEL_POSITION", 0);
            // Both values are required: for example, an id with an empty name leaves result false
            // and ends in the failure toast.
            if (!StringUtils.isEmpty(channelId) && !StringUtils.isEmpty(channelName))
            {
                channel = new NewsChannel(channelId, channelName);
                result = true;
            }
        }

        // The activity is not finished on failure; it stays open with only the toast and no list,
        // presenter or title.
        if (!result)
        {
            ToastUtil.showToast(this, "获取频道信息失败");
        }
        else
        {
            newsListView = new NewsListView(this);
            setContentView(newsListView);

            if (this.needShowAddChannel)
            {
                // Inflated without a parent, so the FrameLayout params below alone decide its size
                // and placement.
                actionView = LayoutInflater.from(this).inflate(R.layout.news_float_action_view, null);
                // Full width and 50dp tall, pinned to the bottom of the content container so it
                // sits over the lower edge of the list.
                FrameLayout.LayoutParams params =
                        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ToastUtil.dpToPx(this, 50.0));
                params.gravity = Gravity.BOTTOM;
                mContentViewContainer.addView(actionView, params);
                ((TextView) actionView.findViewById(R.id.news_txtview_action_tip)).setText("把此频道添加到首屏");
                ((TextView) actionView.findViewById(R.id.news_txtview_action_btn)).setText("立即添加");
                actionView.findViewById(R.id.news_txtview_action_btn).setOnClickListener(new AddChannelClickListener(this));
            }

            // The activity, data source, page view and channel callback are all set before
            // start(), so start() runs with every collaborator in place.
            presenter = new PageNewsPresenter(this);
            presenter.setActivity(this);
            presenter.setNewsSource(new ChannelSource(channel));
            // The page view pairs the list view with this channel's id.
            pageView = new ChannelListPresenter(newsListView, channel.getId());
            presenter.setView(pageView);

            presenter.setChannelCallback(channelCallback);

            presenter.start();

            // The channel name becomes a 15sp title in the left header area, and taps on it go to
            // TitleClickListener.
            TextView titleTextView = new TextView(this);
            titleTextView.setTextSize(15);
            titleTextView.setTextColor(getResources().getColor(R.color.common_title_color));
            titleTextView.setText(channel.getName());
            setLeftContentVisibility(View.VISIBLE);
            addLeftContent(titleTextView, new TitleClickListener(this));
        }
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        if (presenter != null)
        {
            presenter.onStart();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if (presenter != null)
        {
            presenter.onResume();
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        if (presenter != null)
        {
            presenter.onPause();
        }
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        if (presenter != null)
        {
            presenter.onStop();
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (presenter != null)
        {
            presenter.onDestroy();
        }
        // Cleared after destruction so any callback that arrives later skips the presenter.
        presenter = null;
    }

    /**
     * Returning true lets the user close this screen with a slide gesture.
     */
    @Override
    protected boolean isSupportSlideFinish()
    {
        return true;
    }
}
