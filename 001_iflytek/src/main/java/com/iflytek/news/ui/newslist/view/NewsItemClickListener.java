/*
 * Click handler that NewsContentAdapter.getView attaches only when it creates a type 14 view. A
 * tap forwards the adapter's category to the common-news listener's onCategoryUpdate.
 */
package com.iflytek.news.ui.newslist.view;

import android.view.View;

import com.iflytek.news.ui.newslist.config.ChannelType;
import com.iflytek.news.ui.newslist.business.listener.CategoryListener;

/**
 * 特定类型条目的单击方法
 */
final class NewsItemClickListener implements View.OnClickListener
{
    final NewsContentAdapter adapter;

    NewsItemClickListener(NewsContentAdapter contentAdapter)
    {
        adapter = contentAdapter;
    }

    @Override
    public final void onClick(View view)
    {
        if (adapter.listenerSet != null)
        {
            CategoryListener categoryListener = (CategoryListener) adapter.listenerSet.getActionListener(ChannelType.common_news);
            if (categoryListener != null)
            {
                // The category is read at click time, so after clearData null is sent.
                categoryListener.onCategoryUpdate(adapter.category);
            }
        }
    }

}
