/*
 * List adapter for the subscribe page with three row types, chosen by SubscribeListItem.type. Type
 * 0 is the guess-you-like block, 1 is a static description row, and 2 is a category row bound to a
 * CategoryItemView. The adapter keeps the most recently created GuessLikeSubscribeView, so
 * refreshGuessLikeView can ask it to reload.
 */
package com.iflytek.news.ui.main.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.iflytek.news.R;
import com.iflytek.news.base.skin.customView.CommonListAdapter;
import com.iflytek.skin.manager.impl.SkinManagerImpl;

/**
 * 订阅页订阅号列表的adapter
 */
public final class SubscribeListAdapter extends CommonListAdapter {
    private GuessLikeSubscribeView guessLikeView;

    @Override
    protected final long getItemId(Object item) {
        SubscribeListItem listItem = (SubscribeListItem) item;
        // Rows without a category use their type as the id. Category rows use the hash of the
        // category id, and a null category id gives -1. For example, a type 1 row without a
        // category gets id 1.
        return listItem.category == null ? listItem.type : (listItem.category.getId() == null ? -1 : listItem.category.getId().hashCode());
    }

    @Override
    protected final int getItemViewType(Object item) {
        return ((SubscribeListItem) item).type;
    }

    @Override
    protected final View createItemView(int viewType) {
        switch (viewType) {
            case 0:
                guessLikeView = new GuessLikeSubscribeView(mContext);
                return guessLikeView;
            case 1:
                // Inflated with a null parent, so the layout root's own layout parameters are not
                // applied.
                return LayoutInflater.from(mContext).inflate(R.layout.news_category_item_desc_layout, null);
            case 2:
                return new CategoryItemView(mContext);
        }
        // Any type outside 0 to 2 gets no view.
        return null;
    }

    @Override
    protected final void onBindView(View view, Object item, int viewType) {
        SubscribeListItem listItem = (SubscribeListItem) item;
        switch (viewType) {
            case 0: {
                // Nothing from the item is bound to the guess-you-like row; binding it only runs
                // the reload check on the remembered view.
                refreshGuessLikeView();
                break;
            }
            case 1:
                break;
            case 2:
                ((CategoryItemView) view).setCategory(listItem.category);
                break;
        }
        SkinManagerImpl.getInstance().applySkin(view, true);
    }

    public SubscribeListAdapter(Context context) {
        super(context);
    }

    @Override
    public final int getViewTypeCount() {
        return 3;
    }

    public final void refreshGuessLikeView() {
        if (guessLikeView != null) {
            guessLikeView.refreshDataIfNeeded();
        }
    }
}
