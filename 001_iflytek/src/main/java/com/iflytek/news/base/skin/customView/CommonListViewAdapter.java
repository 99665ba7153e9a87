/*
 * A ListView adapter that forwards every query to a BaseAdapterDataHelper. When that helper is
 * null it acts as an empty list with default ids and types. getView uses the view-holder pattern:
 * on first use the helper creates a ViewHolder and its view carries it as a tag. On reuse the
 * holder is read back from the recycled view's tag, and then the helper binds the item. The class
 * and its overrides are final, so behaviour can be changed only through the helper.
 */
package com.iflytek.news.base.skin.customView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 将数据、ViewHolder的创建和绑定委托给{@link BaseAdapterDataHelper}的列表Adapter
 *
 * @param <T>
 */
public final class CommonListViewAdapter<T> extends BaseAdapter {

    private BaseAdapterDataHelper<T> mBaseAdapterDataHelper;

    public CommonListViewAdapter(BaseAdapterDataHelper<T> helper) {
        mBaseAdapterDataHelper = helper;
    }

    @Override
    public final int getCount() {
        return mBaseAdapterDataHelper != null ? mBaseAdapterDataHelper.getDataListSize() : 0;
    }

    @Override
    public final Object getItem(int position) {
        return mBaseAdapterDataHelper != null ? mBaseAdapterDataHelper.getDataAtPosition(position) : null;
    }

    @Override
    public final long getItemId(int position) {
        return mBaseAdapterDataHelper != null ? mBaseAdapterDataHelper.getItemId(position) : position;
    }

    @Override
    public final int getViewTypeCount() {
        // BaseAdapter's default count is passed to the helper, which returns it unchanged unless
        // it is overridden.
        int count = super.getViewTypeCount();
        return mBaseAdapterDataHelper != null ? mBaseAdapterDataHelper.getViewTypeCount(count) : count;
    }

    @Override
    public final int getItemViewType(int position) {
        int result = super.getItemViewType(position);
        return mBaseAdapterDataHelper != null ? mBaseAdapterDataHelper.getItemViewType(position, result) : result;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (mBaseAdapterDataHelper != null) {
            int viewType = getItemViewType(position);
            ViewHolder holder = null;
            if (convertView == null) {
                holder = mBaseAdapterDataHelper.createViewHolder(position, viewType);
                // Storing the holder as the view's tag is what lets the else branch get it back
                // when the row is recycled.
                holder.view.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            T data = mBaseAdapterDataHelper.getDataAtPosition(position);
            mBaseAdapterDataHelper.bindViewHolder(viewType, position, holder, data);
            // The holder's view is returned, so for a new row the view built by the helper becomes
            // the row view.
            convertView = holder.view;
        }
        return convertView;
    }

    public final void onPullDown() {
        if (mBaseAdapterDataHelper != null) {
            mBaseAdapterDataHelper.onPullDown();
        }
    }

    public final void onPullUp() {
        if (mBaseAdapterDataHelper != null) {
            mBaseAdapterDataHelper.onPullUp();
        }
    }

    /**
     * 列表项的ViewHolder，会通过setTag保存在其view上
     */
    public static class ViewHolder {

        /**
         * 开放出来方便外部使用 如果通过加载view实例化外部不使用的话，不需要使用这里
         */
        public View view;

        /**
         * @param view 列表里的view
         */
        public ViewHolder(View view) {
            super();
            this.view = view;
        }

    }

}
