/*
 * Supplies list item views by position, along with their count and number of view types.
 */
package com.iflytek.news.ui.newslist.contract;

import android.view.View;

public abstract interface NewsListAdapterSource {
    public abstract int getCount();

    public abstract View getItemView(int position);

    public abstract int getViewTypeCount();
}
