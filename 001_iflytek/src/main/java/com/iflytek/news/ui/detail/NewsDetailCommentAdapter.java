/*
 * Builds the flat row list for the comment area of a news detail page, and creates and binds a
 * holder for each row. Header rows added through the add methods are kept sorted by type and
 * placed first. composeList3 then appends a hot section capped at hotLimit and a latest section
 * closed by the shared end marker, or a no-comment tip when both lists are empty, and refreshes
 * the whole list. Each row's type doubles as its view type. The footer created for the end marker
 * is kept so that loading and disabled states can be pushed to it later.
 */
package com.iflytek.news.ui.detail;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.R;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.comment.model.NewsCommentInfo;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.skin.manager.impl.SkinManagerImpl;
import android.support.v7.widget.RecyclerView;
import com.iflytek.ui.style.ViewStyleManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻详情页adapter
 */
public final class NewsDetailCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    final Context hostContext;

    NewsInfo newsItem;
    /**
     * Optional. When it is null, a like does not refresh its row and top header holders report
     * that a refresh need not be skipped.
     */
    DetailItemHandler refreshCallback;

    /**
     * Header rows, at most one per type, in ascending type order; they are copied to the start of
     * every rebuild.
     */
    private ArrayList<CommentListItem> headerItems = new ArrayList<>();
    private ArrayList<CommentListItem> displayItems = new ArrayList<>();

    /**
     * Number of hot comments shown. It starts at 5 and grows by 5 per load-more tap; setComments
     * does not reset it.
     */
    int hotLimit = 5;

    /**
     * Footer of the most recently created end-marker holder. It stays null until one is created,
     * so state calls made before then are dropped.
     */
    private LoadMoreFooter footerView;
    /**
     * Remembered so that a footer created after disableComments still starts in state 3 instead of
     * 0.
     */
    private boolean commentsEnabled = true;

    /**
     * Kept so that later rebuilds, from load-more taps or header inserts, can reuse the last
     * comments set.
     */
    List<NewsCommentInfo> hotComments;
    List<NewsCommentInfo> latestComments;

    public NewsDetailCommentAdapter(Context ctx) {
        this.hostContext = ctx;
    }

    public final void setNewsItem(NewsInfo newsItem) {
        this.newsItem = newsItem;
    }

    /**
     * 设置评论相关数据
     *
     * @param hot    热门评论 集合
     * @param latest 最新评论 集合
     */
    public final void setComments(List<NewsCommentInfo> hot, List<NewsCommentInfo> latest) {
        this.hotComments = hot;
        this.latestComments = latest;
        composeList3(hot, latest);
    }

    public final void setRefreshCallback(DetailItemHandler refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    final void composeList3(List<NewsCommentInfo> hot, List<NewsCommentInfo> latest) {
        CommentListItem item;
        // Counts hot comments added, starting at 1, so a comment is added only while the count is
        // at most hotLimit.
        int index = 1;
        displayItems.clear();
        displayItems.addAll(headerItems);
        if (!IflyHelper.isEmptyCollection(hot)) {
            NewsLog.debug("NewsDetailAdapter", "composeList() hot comment list size= " + hot.size());
            displayItems.add(new CommentListItem("热门评论"));
            for (NewsCommentInfo cmt : hot) {
                if (cmt != null) {
                    if (NewsLog.isEnabled()) {
                        NewsLog.debug("NewsDetailAdapter", "composeList() " + cmt);
                    }
                    // Example: with hotLimit 5 and eight hot comments, five rows are added, and
                    // since 5 < 8 a load-more row follows; after one tap hotLimit is 10, all eight
                    // show and no load-more row is added. Null entries are skipped but still count
                    // in hot.size().
                    if (index <= hotLimit) {
                        index++;
                        displayItems.add(new CommentListItem(cmt));
                    }
                }
            }
            if (hotLimit < hot.size()) {
                displayItems.add(new CommentListItem());
            }
        }
        if (!IflyHelper.isEmptyCollection(latest)) {
            NewsLog.debug("NewsDetailAdapter", "composeList() last comment list size= " + latest.size());
            displayItems.add(new CommentListItem("最新评论"));
            for (NewsCommentInfo cmt : latest) {
                if (cmt != null) {
                    if (NewsLog.isEnabled()) {
                        NewsLog.debug("NewsDetailAdapter", "composeList() " + cmt);
                    }
                    displayItems.add(new CommentListItem(cmt));
                }
            }
            // The shared end marker closes the latest section, and its row becomes the paging
            // footer.
            displayItems.add(CommentListItem.END_MARKER);
        }
        // The type 9 tip row comes after any header rows and appears only when both lists are
        // empty.
        if (IflyHelper.isEmptyCollection(hot) && IflyHelper.isEmptyCollection(latest)) {
            // 无评论提示条目
            item = new CommentListItem(9, (View) null);
            displayItems.add(item);
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return displayItems.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Row types are used directly as view types, so onCreateViewHolder must handle every type
        // that composeList3 or insertItem can produce.
        return displayItems.get(position).type;
    }

    /**
     * Returns the first label row whose title equals the argument, or the first label row of any
     * title when the argument is null. When none matches it returns the last index, or -1 for an
     * empty list; with four rows and no match, for example, it returns 3.
     */
    public final int findHotLabelPosition(String title) {
        int lastIndex = -1;
        for (int i = 0; i < displayItems.size(); i++) {
            if (5 == displayItems.get(i).type) {
                if (title == null || title.equals(displayItems.get(i).title)) {
                    return i;
                }
            }
            lastIndex = i;
        }
        return lastIndex;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View headerView = null;
        // Picks the header view whose type matches the requested view type; insertItem keeps one
        // header per type.
        for (CommentListItem item : headerItems) {
            headerView = item.type == viewType ? item.headerView : headerView;
        }
        switch (viewType) {
            case 1: {
                viewHolder = new RefreshIgnoreViewHolder(this, headerView);
                break;
            }
            case 2: {
                viewHolder = new NoCommentTipViewHolder(this, headerView);
                break;
            }
            case 3: {
                viewHolder = new NoCommentTipViewHolder(this, headerView);
                break;
            }
            case 4: {
                viewHolder = new NoCommentTipViewHolder(this, headerView);
                break;
            }
            case 5: {
                View view = LayoutInflater.from(this.hostContext).inflate(R.layout.news_comment_label, null);
                viewHolder = new CommentLabelViewHolder(view);
                break;
            }
            case 6: {
                View view = LayoutInflater.from(this.hostContext).inflate(R.layout.news_comment_item, null);
                viewHolder = new CommentViewHolder(this, view);
                break;
            }
            case 7: {
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, ToastUtil.dip2px(this.hostContext, 37.0));
                TextView textView = new TextView(this.hostContext);
                textView.setLayoutParams(layoutParams);
                textView.setTextSize(16.0f);
                textView.setGravity(Gravity.CENTER);
                viewHolder = new LoadMoreViewHolder(textView);
                break;
            }
            case 8: {
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                // A new footer replaces the stored one each time this type is created, and its
                // first state depends on whether comments were disabled.
                footerView = new LoadMoreFooter(this.hostContext);
                footerView.setState(this.commentsEnabled ? 0 : 3);
                footerView.setLayoutParams(layoutParams);
                viewHolder = new DetailViewHolder(this, footerView);
                break;
            }
            case 9: {
                View view = LayoutInflater.from(this.hostContext).inflate(R.layout.news_detail_no_cmt_tip_view, null);
                viewHolder = new NoCommentTipViewHolder(this, view);
                break;
            }
            // Unknown types yield a null holder.
            default: {
                break;
            }
        }
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentListItem item = displayItems.get(position);
        if (holder instanceof CommentLabelViewHolder) {
            CommentLabelViewHolder labelViewHolder = (CommentLabelViewHolder) holder;
            String labelText = item.title;
            for (int i = 0; i < headerItems.size(); i++) {
                CommentListItem listItem = headerItems.get(i);
                if (listItem.type == 3) {
                    break;
                }
            }
            labelViewHolder.setLabel(labelText);

        } else if (holder instanceof LoadMoreViewHolder) {
            LoadMoreViewHolder moreViewHolder = (LoadMoreViewHolder) holder;
            // A load-more row is enabled when its item's loading flag is set, which the
            // no-argument item constructor does, and its text follows that flag.
            boolean enabled = item.loading;
            moreViewHolder.loadMoreButton.setEnabled(enabled);
            if (enabled) {
                moreViewHolder.loadMoreButton.setText("加载更多");
            } else {
                moreViewHolder.loadMoreButton.setText("没有更多了");
            }
            // A new click listener is attached on every bind; a tap rebuilds the list with five
            // more hot comments.
            moreViewHolder.loadMoreButton.setOnClickListener(new LoadMoreClickListener(this));

        } else if (holder instanceof CommentViewHolder) {
            CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
            commentViewHolder.bind(item.comment);
        }
        // Skin and view style are applied to each bound row after its content is set, whatever its
        // type.
        SkinManagerImpl.getInstance().applySkin(holder.itemView, true);
        ViewStyleManager.getInstance().apply(holder.itemView);
    }

    /**
     * Adds a header view of the given type unless a header of that type already exists. pos ends
     * one past the last header with a smaller type, which keeps the list sorted: with headers of
     * types 1 and 4, adding type 3 sets pos to 1 and gives 1, 3, 4. It then rebuilds the display
     * list so the header shows at once.
     */
    private void insertItem(int type, View view) {
        int pos = 0;
        for (int i = 0; i < headerItems.size(); i++) {
            CommentListItem item = headerItems.get(i);
            if (type != item.type) {
                int differ = type - item.type > 0 ? 1 : -1;
                switch (differ) {
                    case 0: {
                        return;
                    }
                    case 1: {
                        pos = i + 1;
                        break;
                    }
                }
            } else {
                return;
            }
        }
        CommentListItem item = new CommentListItem(type, view);
        headerItems.add(pos, item);
        composeList3(this.hotComments, this.latestComments);
    }

    /**
     * 添加评论列表顶部 view
     *
     * @param topView 添加的view
     */
    public final void addTopView(View topView) {
        insertItem(1, topView);
    }

    /**
     * 添加分段 view
     *
     * @param section view
     */
    public final void addSectionView(View section) {
        insertItem(3, section);
    }

    /**
     * 添加底部 view
     *
     * @param bottom view
     */
    public final void addBottomView(View bottom) {
        insertItem(4, bottom);
    }

    /**
     * 设置评论加载状态
     */
    public final void setLoadingState(boolean loading) {
        // Loading sets footer state 2; otherwise the footer gets state 0.
        if (null != this.footerView) {
            if (loading) {
                this.footerView.setState(2);
            } else {
                this.footerView.setState(0);
            }
        }
    }

    /**
     * State 3 is applied now if a footer exists, and the flag applies it to any footer created
     * later.
     */
    public final void disableComments() {
        commentsEnabled = false;
        if (footerView != null) {
            footerView.setState(3);
        }
    }
}
