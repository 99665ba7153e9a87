/*
 * Binds a cache of NewsItemKey entries to list rows, choosing a row view per entry type and wiring
 * each row to the page's action listeners. getView creates or reuses a row through
 * NewsViewFactory, decides from the neighbouring rows' types whether to draw a bottom divider and
 * top spacing, then feeds the entry's channel data to whichever view class it got. The adapter
 * also owns one dislike popup reused for every row: NewsItemActionListener.onItemClick opens it
 * through showPopup, and DislikeItemClickListener closes it.
 */
package com.iflytek.news.ui.newslist.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;

import com.iflytek.common.log.NewsLog;
import com.iflytek.lib.view.ViewHandler;
import com.iflytek.news.R;
import com.iflytek.news.business.cache.ListCache;
import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.business.operation.model.MedalRankingInfo;
import com.iflytek.news.ui.newslist.business.listener.PageActionListenerSet;
import com.iflytek.news.ui.newslist.config.NewsItemKey;
import com.iflytek.news.ui.newslist.config.ShowViewConfig;
import com.iflytek.news.ui.newslist.contract.NewsListAdapterSource;
import com.iflytek.news.ui.newslist.contract.Refreshable;
import com.iflytek.news.ui.newslist.view.factory.NewsViewFactory;
import com.iflytek.news.ui.newslist.view.newsitem.BaseNewsView;
import com.iflytek.news.ui.newslist.view.newsitem.NewsItemView;
import com.iflytek.news.ui.newslist.view.newsitem.OlympicExpressView;
import com.iflytek.news.ui.newslist.view.newsitem.SpecialCardNewsView;
import com.iflytek.news.ui.newslist.view.newsitem.SubscribeNewsView;
import com.iflytek.news.ui.newslist.view.special2.OlympicsMedalRankingView;
import com.iflytek.skin.manager.impl.SkinManagerImpl;
import com.iflytek.skin.manager.impl.WeakViewRegistry;

public final class NewsContentAdapter<CATEGORY> extends BaseAdapter
{
    private Context context;

    /**
     * Null until setData and again after clearData; getCount reports 0 while it is null, so the
     * list asks for no rows.
     */
    private ListCache<NewsItemKey> cache;

    CATEGORY category;

    private ShowViewConfig viewConfig;

    PageActionListenerSet listenerSet;

    private NewsListAdapterSource source;

    /**
     * 当前弹出框
     */
    PopupWindow popupWindow;

    /**
     * 当前不喜欢的按钮
     */
    private View dislikeButton;

    /**
     * Builds the single dislike popup once: the layout is skinned, registered with the weak view
     * registry and sized from two dimension resources. The transparent background is what
     * PopupWindow needs on older Android releases for outside touches to dismiss it.
     */
    public NewsContentAdapter(Context context)
    {
        this.context = context;
        View view = LayoutInflater.from(this.context).inflate(R.layout.news_list_item_pop, null);
        SkinManagerImpl.getInstance().applySkin(view, true);
        WeakViewRegistry.getInstance().attach(view);
        int width = this.context.getResources().getDimensionPixelSize(R.dimen.dislike_popwindow_width);
        int height = this.context.getResources().getDimensionPixelSize(R.dimen.dislike_popwindow_height);
        popupWindow = new PopupWindow(view, width, height);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dislikeButton = view.findViewById(R.id.txtview_btn_dislike);
    }

    @Override
    public final int getCount()
    {
        return (cache == null) ? 0 : cache.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return cache.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    /**
     * ListView keeps one recycling pool per type and expects getItemViewType to return 0 to 20, so
     * every type NewsViewFactory.getViewType returns must stay below 21.
     */
    @Override
    public final int getViewTypeCount()
    {
        return 21;
    }

    @Override
    public final int getItemViewType(int position)
    {
        return NewsViewFactory.getViewType(cache.get(position));
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        NewsItemKey newsItemKey = cache.get(position);
        // 最后一项不添加分割线
        boolean addDivider = true;

        // The bottom divider is dropped on the last row and when the next row has type 14 or 16.
        // Example: for rows of types 3, 14, 5, row 0 gets no divider, row 1 gets one and row 2,
        // the last, gets none.
        if (position == (cache.size() - 1))
        {
            addDivider = false;
        }
        else
        {
            int viewType = getItemViewType(position + 1);
            addDivider = (14 != viewType);
            if (16 == viewType)
            {
                addDivider = false;
            }
        }

        View itemView = convertView;
        // A view is created only when the list offers none to reuse; a reused view comes from the
        // same type's pool, so it keeps the type 14 click listener set at its creation.
        if (convertView == null)
        {
            int viewType = getItemViewType(position);
            NewsLog.debug("NewsContentAdapter", "getView type = " + viewType);
            itemView = NewsViewFactory.createView(context, viewType, viewConfig);
            if (14 == viewType)
            {
                itemView.setOnClickListener(new NewsItemClickListener(this));
            }
        }
        itemView.setVisibility(View.VISIBLE);

        // 第一项不添加顶部间距
        boolean addDividerTop = true;

        // Top spacing is dropped on the first row, after a type 14 row, and on a
        // SpecialCardNewsView that follows a type 11 row. Only the OlympicExpressView and
        // SpecialCardNewsView branches use it.
        if (position == 0)
        {
            addDividerTop = false;
        }
        else
        {
            int viewType = getItemViewType(position - 1);
            addDividerTop = (14 != viewType);
            if (11 == viewType && itemView instanceof SpecialCardNewsView)
            {
                addDividerTop = false;
            }
        }

        if (itemView instanceof BaseNewsView)
        {
            BaseNewsView baseView = (BaseNewsView) itemView;
            if (newsItemKey.channel != null)
            {
                baseView.setNews(newsItemKey.channel);
            }
            baseView.refresh();

            // A new listener is built on every bind with the current position, so events from a
            // reused row report the position it now shows.
            baseView.setClickListener(new NewsItemActionListener(this, position));
            baseView.setDividerVisible(addDivider);
            baseView.onDividerChanged(addDivider);
        }
        else if (itemView instanceof NewsItemView)
        {
            NewsItemView newsItemView = (NewsItemView) itemView;
            newsItemView.refreshData3(newsItemKey.channel);
            newsItemView.refresh();
            newsItemView.setItemListener(new NewsItemActionListener(this, position));
            newsItemView.setLineDividerVisible2(addDivider);
        }
        else if (itemView instanceof OlympicsMedalRankingView)
        {
            OlympicsMedalRankingView rankingView = (OlympicsMedalRankingView) itemView;
            NewsLog.debug("NewsContentAdapter", "MedalRankingInfo = " + newsItemKey.channel);
            if (newsItemKey.channel != null)
            {
                // The cast assumes this entry's activity card data is a MedalRankingInfo; any
                // other type throws ClassCastException.
                MedalRankingInfo medalRankingInfo = (MedalRankingInfo) newsItemKey.channel.getActivityInfo().getCardData();
                NewsLog.debug("NewsContentAdapter", "rankingView refreshData");
                rankingView.refreshData2(medalRankingInfo);
            }

            rankingView.setListener(new NewsItemActionListener(this, position));
        }
        else if (itemView instanceof OlympicExpressView)
        {
            OlympicExpressView olympicExpressView = (OlympicExpressView) itemView;
            olympicExpressView.setListener(new NewsItemActionListener(this, position));
            olympicExpressView.setNews(newsItemKey.channel);
            olympicExpressView.refresh();

            // Padding is set in two passes: first the bottom from the divider flag, keeping the
            // old top; then the top from the spacing flag, re-reading the new bottom. Both use one
            // dimension. If it were 24 px, a middle row gets 24 above and below, and the last row
            // gets 24 above and 0 below.
            int left = olympicExpressView.getPaddingLeft();
            int right = olympicExpressView.getPaddingRight();
            int bottom = addDivider ? olympicExpressView.getResources().getDimensionPixelSize(R.dimen.news_video_item_margin_bottom) : 0;
            olympicExpressView.setPadding(left, olympicExpressView.getPaddingTop(), right, bottom);

            bottom = olympicExpressView.getPaddingBottom();
            left = olympicExpressView.getPaddingLeft();
            right = olympicExpressView.getPaddingRight();
            int top = addDividerTop ? olympicExpressView.getResources().getDimensionPixelSize(R.dimen.news_video_item_margin_bottom) : 0;
            olympicExpressView.setPadding(left, top, right, bottom);
        }
        else if (itemView instanceof SubscribeNewsView)
        {
            SubscribeNewsView subscribeNewsView = (SubscribeNewsView)itemView;
            subscribeNewsView.setNews(newsItemKey.channel);
        }
        else if (itemView instanceof SpecialCardNewsView)
        {
            SpecialCardNewsView specialNewsView = (SpecialCardNewsView) itemView;
            specialNewsView.setClickListener(new NewsItemActionListener(this, position));
            specialNewsView.setNews(newsItemKey.channel);
            specialNewsView.refresh();

            int left = specialNewsView.getPaddingLeft();
            int right = specialNewsView.getPaddingRight();
            int bottom = addDivider ? specialNewsView.getResources().getDimensionPixelSize(R.dimen.news_video_item_margin_bottom) : 0;
            specialNewsView.setPadding(left, specialNewsView.getPaddingTop(), right, bottom);

            bottom = specialNewsView.getPaddingBottom();
            left = specialNewsView.getPaddingLeft();
            right = specialNewsView.getPaddingRight();
            int top = addDividerTop ? specialNewsView.getResources().getDimensionPixelSize(R.dimen.news_video_item_margin_bottom) : 0;
            specialNewsView.setPadding(left, top, right, bottom);
        }

        SkinManagerImpl.getInstance().applySkin(itemView, true);
        ViewHandler.getInstance().handle(itemView);
        return itemView;
    }

    public final void setListenerSet(PageActionListenerSet listenerSet)
    {
        this.listenerSet = listenerSet;
    }

    public final void setSource(NewsListAdapterSource source)
    {
        this.source = source;
    }

    /**
     * Does not notify the list, so the new cache is drawn only after notifyDataSetChanged runs.
     */
    public final void setData(CATEGORY category, ListCache<NewsItemKey> newsList)
    {
        this.category = category;
        cache = newsList;
    }

    public final void setViewConfig(ShowViewConfig showViewConfig)
    {
        viewConfig = showViewConfig;
    }

    /**
     * Calls refresh on each on-screen row. source.getCount gives the first visible position and
     * getViewTypeCount the last, and j - lower turns a position into a child index. For first 5
     * and last 8, children 0 to 3 are refreshed. Rows that are not Refreshable are only logged.
     */
    public final void refreshVisibleItems()
    {
        if (cache != null && !cache.isEmpty())
        {
            int lower = source.getCount();
            int upper = source.getViewTypeCount();
            for (int j = lower; j <= upper; j++)
            {
                View temp = source.getItemView(j - lower);
                if (temp instanceof Refreshable)
                {
                    Refreshable refreshable = (Refreshable) temp;
                    refreshable.refresh();
                }
                else
                {
                    NewsLog.debug("NewsContentAdapter", "itemView is not for news " + temp);
                }
            }
        }
    }

    /**
     * notifyDataSetChanged makes the list re-query getCount, which now returns 0.
     */
    public final void clearData()
    {
        cache = null;
        category = null;
        notifyDataSetChanged();
    }

    /**
     * 弹出不喜欢提示
     */
    public final void showPopup(View anchor, int originLeft, int originBottom, CardsInfo cardsInfo, NewsInfo newsInfo)
    {
        // The popup's right edge sits at originLeft, and its top is originBottom minus half of
        // (popup height - anchor height - margin). Example: popup 100, anchor 40, margin 0 gives
        // originBottom - 30, which centres the popup on an anchor whose top is originBottom.
        // Template 1 adds the item margin, moving the popup down by half that margin.
        int margin = 0;
        if (newsInfo.matchesTemplate(1))
        {
            margin = context.getResources().getDimensionPixelSize(R.dimen.news_item_info_margin_left);
        }
        //显示在按钮左侧
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, originLeft - popupWindow.getWidth(),
                originBottom - (popupWindow.getHeight() - anchor.getHeight() - margin) / 2);
        // Focus and outside touch are set after showing, and update() applies them to the window
        // already on screen.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        // The listener is replaced on every show, so a dislike tap always reports the card and
        // news of the latest popup.
        dislikeButton.setOnClickListener(new DislikeItemClickListener(this, cardsInfo, newsInfo));
    }
}
