/*
 * Combines a pull-to-refresh frame, a swipe layout and an inner ListView into one list widget that
 * drives refresh and paged loading. The constructor wires the swipe layout to
 * CommonListSwipeHandler, the frame to PullRefreshHandler and the list to ListScrollListener, then
 * appends a footer. Work starts with autoRefresh2 or autoLoadMore2 and ends with the matching stop
 * methods. loadingMore blocks a second load until a stop method runs, and hasMore plus the two
 * footer flags pick the footer's state and visibility.
 */
package com.iflytek.news.ui.ptr;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.util.Logger;
import com.iflytek.news.R;
import com.iflytek.news.base.skin.customView.CommonListViewAdapter;
import com.iflytek.news.ui.ptr.callback.FooterCallback;
import com.iflytek.news.ui.ptr.callback.RefreshCompleteCallback;
import com.iflytek.news.ui.ptr.footer.DefaultFooterView;
import com.iflytek.news.ui.ptr.header.DefaultHeaderView;
import com.iflytek.news.ui.search.ListItemSearchView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class CommonListView extends FrameLayout {
    ListView listView;
    /**
     * Placed inside a vertical LinearLayout that is the list's real footer, so hiding it sets only
     * this view GONE while the wrapper stays in the list.
     */
    FooterCallback footer;
    private SwipeLayout swipeLayout;
    private PtrFrameLayout ptrFrame;
    ListItemSearchView searchView;
    int pageLimit;
    int loadedPages;
    boolean hasMore = true;
    /**
     * Set by autoLoadMore2 and cleared by the stop-load methods. While it is set, further
     * autoLoadMore2 calls are ignored.
     */
    boolean loadingMore;
    /**
     * setOnScrollListener stores the caller's listener here instead of replacing the
     * ListScrollListener installed on the list.
     */
    AbsListView.OnScrollListener scrollListener;
    ListAdapter adapter;
    boolean refreshEnabled = true;
    boolean pullLoadEnabled = true;
    int loadThreshold = 5;
    int scrollIndex = 0;
    RefreshListener loadMoreListener;
    /**
     * Whether the footer stays visible after a load ends with more data left. It is off by
     * default, so the idle footer is hidden.
     */
    private boolean footerShownWithMore;
    /**
     * The same for the no-more state. It is on by default, so the end of the list stays visible.
     */
    private boolean footerShownWithoutMore = true;

    public CommonListView(Context context) {
        this(context, null);
    }

    public CommonListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The inflated layout must contain all four ids, because each view is cast without checks.
        View inflate = LayoutInflater.from(context).inflate(R.layout.news_common_ptr_layout, this);
        this.ptrFrame = (PtrFrameLayout) inflate.findViewById(R.id.ptr_frame);
        this.listView = (ListView) inflate.findViewById(R.id.inner_list_view);
        this.swipeLayout = (SwipeLayout) findViewById(R.id.swipelayout_news_list);
        this.searchView = (ListItemSearchView) findViewById(R.id.inner_search_news_view);
        this.swipeLayout.setSwipeListener(new CommonListSwipeHandler(this));
        this.ptrFrame.setPtrHandler(new PullRefreshHandler(this));
        this.ptrFrame.disableWhenHorizontalMove(true);
        // DEBUG is static, so this switch affects every PtrFrameLayout, not just this one.
        if (NewsLog.isEnabled()) {
            PtrFrameLayout.DEBUG = true;
        } else {
            PtrFrameLayout.DEBUG = false;
        }
        this.listView.setOnScrollListener(new ListScrollListener(this));
        // The header is both the header view and a UI handler. stopRefresh2 hands completion to it
        // when it implements RefreshCompleteCallback.
        DefaultHeaderView defaultHeaderView = new DefaultHeaderView(context);
        this.ptrFrame.setHeaderView(defaultHeaderView);
        this.ptrFrame.addPtrUIHandler(defaultHeaderView);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(1);
        this.footer = new DefaultFooterView(context);
        this.footer.setListView(this);
        this.footer.showIdle();
        this.listView.setFooterDividersEnabled(false);
        linearLayout.addView((View) this.footer);
        // Added in the constructor, before any setAdapter call, which older platform versions
        // require for ListView footers.
        this.listView.addFooterView(linearLayout);
    }

    /**
     * This and the next setter take effect only at the next stop-load call. The footer's current
     * visibility is left as it is.
     */
    public final void disableFooterWithMore() {
        this.footerShownWithMore = false;
    }

    public final void disableFooterWithoutMore() {
        this.footerShownWithoutMore = false;
    }

    public final void setRefreshEnabled(boolean z) {
        this.refreshEnabled = z;
    }

    /**
     * Changes the footer's visibility at once. While pull load is off, autoLoadMore2 and both
     * stop-load methods return early and leave loadingMore unchanged.
     */
    public final void setPullLoadEnabled(boolean z) {
        if (NewsLog.isEnabled()) {
            NewsLog.debug("CommonListView", "setPullLoadEnable() pullLoadEnable = " + z);
        }
        this.pullLoadEnabled = z;
        if (this.pullLoadEnabled) {
            showFooterView2();
        } else {
            hideFooterView2();
        }
    }

    public final ListView getListView() {
        return this.listView;
    }

    public final void hideFooterView2() {
        if (NewsLog.isEnabled()) {
            NewsLog.debug("CommonListView", "hideFooterView()");
        }
        // 8 is View.GONE. A footer that is not a View is skipped, and an already-hidden footer is
        // not set again.
        if ((this.footer instanceof View) && ((View) this.footer).getVisibility() != 8) {
            ((View) this.footer).setVisibility(8);
        }
    }

    public final void showFooterView2() {
        if (NewsLog.isEnabled()) {
            NewsLog.debug("CommonListView", "showFooterView()");
        }
        if ((this.footer instanceof View) && ((View) this.footer).getVisibility() != 0) {
            ((View) this.footer).setVisibility(0);
        }
    }

    /**
     * Kept in a field because autoLoadMore2 checks whether the adapter is a CommonListViewAdapter.
     */
    public final void setAdapter(ListAdapter listAdapter) {
        this.adapter = listAdapter;
        if (this.listView != null) {
            this.listView.setAdapter(this.adapter);
        }
    }

    /**
     * SwipeLayout then passes touches straight through and collapses its content on the next
     * measure.
     */
    public final void disableSwipeGesture() {
        this.swipeLayout.disableSwipe();
    }

    /**
     * Only records the flag. The footer changes at the next stop-load call.
     */
    public final void setHasMore2(boolean z) {
        if (NewsLog.isEnabled()) {
            NewsLog.debug("CommonListView", "setHasMore() hasMore = " + z);
        }
        this.hasMore = z;
    }

    public final void autoRefresh2() {
        if (NewsLog.isEnabled()) {
            NewsLog.debug("CommonListView", "autoRefresh()");
        }
        // Skipped when refresh is disabled or a refresh is already running, so repeated calls
        // start a single refresh.
        if (this.refreshEnabled && this.ptrFrame != null && !this.ptrFrame.isRefreshing()) {
            this.ptrFrame.autoRefresh();
        } else if (NewsLog.isEnabled()) {
            NewsLog.debug("CommonListView", "autoRefresh() ignored.");
        }
    }

    public final void stopRefresh2() {
        if (NewsLog.isEnabled()) {
            NewsLog.debug("CommonListView", "stopRefresh()");
        }
        // Only a running refresh is ended. A RefreshCompleteCallback header finishes it itself
        // with no extras; otherwise the frame completes directly.
        if (this.refreshEnabled && this.ptrFrame != null && this.ptrFrame.isRefreshing()) {
            View i = this.ptrFrame.getHeaderView();
            if (i instanceof RefreshCompleteCallback) {
                ((RefreshCompleteCallback) i).onRefreshComplete(this.ptrFrame, null);
            } else {
                this.ptrFrame.refreshComplete();
            }
        } else if (NewsLog.isEnabled()) {
            NewsLog.debug("CommonListView", "stopRefresh() ignored.");
        }
    }

    public final void autoLoadMore2() {
        if (NewsLog.isEnabled()) {
            NewsLog.debug("CommonListView", "autoLoadMore()");
        }
        // Loads only when pull load is enabled, more data is expected and no load is running.
        if (!this.pullLoadEnabled || !this.hasMore || this.loadingMore) {
            if (NewsLog.isEnabled()) {
                NewsLog.debug("CommonListView", "autoLoadMore() ignored.");
                return;
            }
            return;
        }
        this.loadingMore = true;
        if (this.footer != null) {
            showFooterView2();
            this.footer.showLoading();
        }
        // A CommonListViewAdapter takes precedence over the listener. With neither, nothing is
        // requested, and loadingMore stays true until a stop method is called.
        if (this.adapter instanceof CommonListViewAdapter) {
            ((CommonListViewAdapter) this.adapter).onPullUp();
        } else if (this.loadMoreListener != null) {
            this.loadMoreListener.onLoadMore();
        }
    }

    public final void setRefreshAndPullLoadEnabled(boolean z, boolean z2) {
        this.refreshEnabled = z;
        setPullLoadEnabled(z2);
    }

    public final void stopLoadMore2() {
        if (NewsLog.isEnabled()) {
            NewsLog.debug("CommonListView", "stopLoadMore()");
        }
        // Unlike the failure variant, this does not require a load to be running, which lets
        // reset2 call it at any time.
        if (!this.pullLoadEnabled) {
            if (NewsLog.isEnabled()) {
                NewsLog.debug("CommonListView", "stopLoadMore() ignored.");
                return;
            }
            return;
        }
        this.loadingMore = false;
        if (this.footer != null) {
            // With more data, the footer returns to idle and shows only if footerShownWithMore is
            // set. Otherwise it shows no-more, which with the defaults stays visible.
            if (this.hasMore) {
                this.footer.showIdle();
                if (this.footerShownWithMore) {
                    showFooterView2();
                } else {
                    hideFooterView2();
                }
            } else {
                this.footer.showNoMore();
                if (this.footerShownWithoutMore) {
                    showFooterView2();
                } else {
                    hideFooterView2();
                }
            }
        }
    }

    public final void stopLoadMoreWithFailure2() {
        if (NewsLog.isEnabled()) {
            NewsLog.debug("CommonListView", "stopLoadMoreWithFailure()");
        }
        // Ignored unless a load is actually running, so a late failure after reset2 or a normal
        // stop leaves the footer alone.
        if (!this.pullLoadEnabled || !this.loadingMore) {
            if (NewsLog.isEnabled()) {
                NewsLog.debug("CommonListView", "stopLoadMoreWithFailure() ignored.");
                return;
            }
            return;
        }
        this.loadingMore = false;
        if (this.footer != null) {
            if (this.hasMore) {
                this.footer.reset();
                if (this.footerShownWithMore) {
                    showFooterView2();
                } else {
                    hideFooterView2();
                }
            } else {
                this.footer.showNoMore();
                if (this.footerShownWithoutMore) {
                    showFooterView2();
                } else {
                    hideFooterView2();
                }
            }
        }
    }

    /**
     * Like stopRefresh2, but the bundle reaches a RefreshCompleteCallback header. A plain header
     * never sees it.
     */
    public final void stopRefreshWithExtra2(Bundle bundle) {
        if (NewsLog.isEnabled()) {
            NewsLog.debug("CommonListView", "stopRefreshWithExtra()");
        }
        if (this.refreshEnabled && this.ptrFrame != null && this.ptrFrame.isRefreshing()) {
            View i = this.ptrFrame.getHeaderView();
            if (i instanceof RefreshCompleteCallback) {
                ((RefreshCompleteCallback) i).onRefreshComplete(this.ptrFrame, bundle);
            } else {
                this.ptrFrame.refreshComplete();
            }
        } else if (NewsLog.isEnabled()) {
            NewsLog.debug("CommonListView", "stopRefreshWithExtra() ignored.");
        }
    }

    /**
     * Unlike stopRefresh2, this ignores refreshEnabled and bypasses the header callback.
     */
    public final void reset2() {
        if (NewsLog.isEnabled()) {
            NewsLog.debug("CommonListView", "reset()");
        }
        // Only a running refresh is completed: the library's refreshComplete measures the minimum
        // loading time from the refresh's start, which a list that never refreshed lacks.
        if (this.ptrFrame != null && this.ptrFrame.isRefreshing()) {
            this.ptrFrame.refreshComplete();
        }
        // stopLoadMore2 clears loadingMore and the footer state, but does nothing while pull load
        // is disabled.
        stopLoadMore2();
    }

    public final void setLoadMoreListener(RefreshListener refreshListener) {
        this.loadMoreListener = refreshListener;
    }

    public final void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
        this.scrollListener = onScrollListener;
    }
}
