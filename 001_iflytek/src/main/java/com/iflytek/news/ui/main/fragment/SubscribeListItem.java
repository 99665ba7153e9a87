/*
 * Plain holder for one subscribe list row: the row type that SubscribeListAdapter switches on,
 * plus an optional category.
 */
package com.iflytek.news.ui.main.fragment;

import com.iflytek.news.business.subscribe.model.CategoryItem;

/**
 * 订阅页列表项
 */
public final class SubscribeListItem {
    public SubscribeListItem(int type, CategoryItem category) {
        this.type = type;
        this.category = category;
    }

    /**
     * The default of 2 is always overwritten by the only constructor.
     */
    int type = 2;

    CategoryItem category;
}
