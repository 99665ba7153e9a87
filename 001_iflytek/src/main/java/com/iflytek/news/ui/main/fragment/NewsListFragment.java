/*
 * Hosts the news page. When the content is attached, it builds a NewsPageView that fills the
 * container, wires a NewsListPresenter to that view and the activity, and applies the skin.
 * Lifecycle callbacks show, hide and destroy the presenter, and hiding the fragment pauses video.
 * EventNotice events can turn on the red dots. The page view and presenter stay null until the
 * content is attached, so later callbacks check them first.
 */
package com.iflytek.news.ui.main.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.notice.event.EventNotice;
import com.iflytek.news.ui.channel.ChannelListPresenter;
import com.iflytek.news.ui.newslist.helper.NewsListPresenter;
import com.iflytek.news.ui.newslist.view.NewsPageView;
import com.iflytek.news.ui.settings.RedDotPreferences;
import com.iflytek.news.ui.video.VideoViewManager;
import com.iflytek.skin.manager.impl.SkinManagerImpl;

public final class NewsListFragment extends BasePlaceholderFragment {

    private static final String TAG = "PageNewsListFragment";

    private NewsPageView pageView;
    private NewsListPresenter presenter;

    private boolean destroyed = false;

    @Override
    public final void onContentInflated(View contentView) {

    }

    @Override
    public final int getLayoutId() {
        // Zero asks for the content to be built in onContentAttached instead of being inflated
        // from a layout.
        return 0;
    }

    @Override
    public final void onContentAttached(ViewGroup container) {
        pageView = new NewsPageView(getContext());
        RelativeLayout.LayoutParams pageViewLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(pageView, pageViewLp);

        presenter = new NewsListPresenter(getContext());
        presenter.attachActivity(getActivity());
        presenter.setPageView(pageView);
        presenter.refreshView();
        ChannelListPresenter.getInstance().enterMainPage2();

        SkinManagerImpl.getInstance().applySkin(container, true);
    }

    @Override
    public final void onEventMainThread(Object event) {
        // Once onDestroy has run, incoming events are dropped before they reach the released
        // presenter state.
        if (destroyed) {
            NewsLog.debug(TAG, "handleEvent() finishing activity return");
            return;
        }

        if (event instanceof EventNotice) {
            EventNotice eventNotice = (EventNotice) event;
            // Only a positive count turns both dots on; a count of zero leaves them as they were
            // instead of hiding them.
            if (eventNotice.getNoticeCount() > 0) {
                RedDotPreferences.setHomeRedDotVisible(true);
                RedDotPreferences.setSettingRedDotVisible(true);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (pageView != null) {
            NewsPageView.release();
        }

        if (presenter != null) {
            presenter.showView();
        }

    }

    @Override
    public final void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.hideView();
        }
    }

    @Override
    protected final int[] getEventChannels() {
        return new int[] { BusChannel.NOTICE };
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Hiding the fragment pauses video; showing it is handled entirely by the superclass.
        if (!isVisibleToUser) {
            VideoViewManager.getInstance(getContext()).pauseVideo();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        NewsLog.debug(TAG, "onDestroy()");
        // Set before the presenter is released, so events arriving afterwards stop at the guard in
        // onEventMainThread.
        destroyed = true;
        if (presenter != null) {
            presenter.onDestroyView();
            presenter = null;
        }
    }
}
