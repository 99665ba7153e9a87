/*
 * Explore tab listing subscription categories from a CategoryListHelper. The list starts with a
 * header row and a manage-button row, followed by one row per category. reloadItems rebuilds the
 * rows when the content is inflated and when SubscribeChangeListener reports code "000000". When
 * the tab becomes visible, it requests categories if the helper's cache is empty and refreshes the
 * adapter's guess-like view.
 */
package com.iflytek.news.ui.main.fragment;

import android.view.View;
import android.widget.ListView;

import com.iflytek.news.R;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.business.category.CategoryErrorListener;
import com.iflytek.news.business.category.CategoryListHelper;
import com.iflytek.news.business.subscribe.model.CategoryItem;
import com.iflytek.skin.manager.impl.SkinManagerImpl;

import java.util.List;

public final class SubscribeExploreFragment extends BasePlaceholderFragment {

    private ListView listView;
    private SubscribeListAdapter adapter;

    private CategoryListHelper subscribeManager;
    private CategoryErrorListener changeListener = new SubscribeChangeListener(this);

    @Override
    public final void onContentInflated(View contentView) {
        listView = (ListView) contentView.findViewById(R.id.listview_subscribe_explore_root);

        adapter = new SubscribeListAdapter(getContext());

        listView.setAdapter(adapter);

        subscribeManager = new CategoryListHelper();
        reloadItems();
        subscribeManager.setCallback(changeListener);

        SkinManagerImpl.getInstance().applySkin(contentView, true);
    }

    final void reloadItems() {
        List<CategoryItem> myCategories = subscribeManager.getCategories();
        // With no categories, the adapter keeps its current rows rather than being cleared.
        if (IflyHelper.isEmptyCollection(myCategories)) {
            return;
        }

        adapter.clear();

        // Row types are 0 for the header, 1 for the manage button and 2 for a category. For
        // example, three categories with one null give four rows: header, button and two
        // categories.
        SubscribeListItem headerItem = new SubscribeListItem(0, null);
        adapter.add(headerItem);

        SubscribeListItem manageButtonItem = new SubscribeListItem(1, null);
        adapter.add(manageButtonItem);

        for (CategoryItem item : myCategories) {
            if (item != null) {
                adapter.add(new SubscribeListItem(2, item));
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.news_explore_subscribe_layout;
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // A request is made only when isCacheEmpty() is true. Both fields are null before the lazy
            // load.
            if (subscribeManager != null && subscribeManager.isCacheEmpty()) {
                subscribeManager.requestCategories();
            }

            if (adapter != null) {
                adapter.refreshGuessLikeView();
            }
        }
    }
}
