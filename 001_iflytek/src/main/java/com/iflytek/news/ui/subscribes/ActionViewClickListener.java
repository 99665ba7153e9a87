/*
 * Forwards a click on a list row's action area to the row's SubscribeActionView, so the larger
 * touch area runs the same subscribe or unsubscribe listener.
 */
package com.iflytek.news.ui.subscribes;

import android.view.View;

final class ActionViewClickListener implements View.OnClickListener {

    final CategorySubscribeItemView categoryItemView;

    ActionViewClickListener(CategorySubscribeItemView categoryItemView) {
        this.categoryItemView = categoryItemView;
    }

    /**
     * (non-Javadoc)
     *
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View v) {
        // If the row has no action view, the click is dropped without any effect.
        if (categoryItemView.actionView != null) {
            categoryItemView.actionView.performClick();
        }
    }
}
