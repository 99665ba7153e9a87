/*
 * Click handler for a CategoryItemView that opens CategorySubscribeListActivity, passing the
 * view's category as a serializable extra under "EXTRA_CATEGORY_ITEM".
 */
package com.iflytek.news.ui.main.fragment;

import android.os.Bundle;
import android.view.View;

import com.iflytek.news.base.util.AndroidUtil;
import com.iflytek.news.ui.subscribes.CategorySubscribeListActivity;

final class CategoryClickListener implements View.OnClickListener {
    final CategoryItemView itemView;

    CategoryClickListener(CategoryItemView categoryItemView) {
        itemView = categoryItemView;
    }

    @Override
    public final void onClick(View v) {
        // The category is read at click time, so the latest setCategory wins; with no category
        // bound the click does nothing.
        if (itemView.category != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("EXTRA_CATEGORY_ITEM", itemView.category);
            AndroidUtil.launchActivity(itemView.getContext(), CategorySubscribeListActivity.class, bundle);
        }
    }
}
