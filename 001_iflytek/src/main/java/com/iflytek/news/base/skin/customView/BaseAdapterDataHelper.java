/*
 * Abstract callbacks that give CommonListViewAdapter its item count and items and that create and
 * bind its ViewHolders; the pull hooks do nothing by default.
 */
package com.iflytek.news.base.skin.customView;

/**
 * 为{@link CommonListViewAdapter}提供数据、创建和绑定ViewHolder
 *
 * @param <T>
 */
public abstract class BaseAdapterDataHelper<T> {

    public abstract int getDataListSize();

    public abstract T getDataAtPosition(int position);

    public abstract CommonListViewAdapter.ViewHolder createViewHolder(int position, int itemType);

    public abstract void bindViewHolder(int itemType, int position, CommonListViewAdapter.ViewHolder viewHolder, T t);

    public void onPullDown() {
    }

    public void onPullUp() {
    }

    /**
     * Each default returns the value the adapter passes in, so overriding is needed only to change
     * the count, id or type.
     */
    public int getViewTypeCount(int count) {
        return count;
    }

    public long getItemId(int position) {
        return position;
    }

    public int getItemViewType(int position, int itemViewType) {
        return itemViewType;
    }
}
