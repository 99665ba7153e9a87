/*
 * A pager adapter that keeps its pages' data in an AdapterDataHelper. Each data operation is
 * forwarded to the helper, and notifyDataSetChanged is called only when the helper reports a
 * change. The RecyclablePageAdapter hooks for page object, view type and binding are answered from
 * the same helper. Each turns a position into its item before calling the data-based
 * getItemViewType or onBindView overload. Page count equals the helper's size, so null items
 * dropped by the helper never become pages.
 */
package com.iflytek.news.base.skin.customView;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * ViewPager数据Adapter，封装了数据集合的常用操作，数据变更时自动刷新
 *
 * @param <DATA>
 */
public abstract class CommonPageAdapter<DATA, VIEW extends View> extends RecyclablePageAdapter<VIEW>
        implements IListDataHelper<DATA> {

    private static final String TAG = "CommonPageAdapter";
    /**
     * 上下文对象
     */
    protected final Context mContext;

    /**
     * ViewPager数据集合
     */
    protected IListDataHelper<DATA> mAdapterDataHelper;

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public CommonPageAdapter(Context context) {
        super();
        mContext = context;
        // The field is protected, so a subclass can change the data directly through it, but such
        // changes do not call notifyDataSetChanged here.
        mAdapterDataHelper = new AdapterDataHelper<DATA>();
    }

    /**
     * 用新的数据替换Adapter中的全部数据
     *
     * @param dataList 滑动的数据list
     * @return 数据集合是否发生变化
     */
    @Override
    public boolean setData(List<DATA> dataList) {
        // For example, replacing 3 pages with an empty list returns true and refreshes, while
        // setting an empty list on an empty adapter returns false.
        boolean result = mAdapterDataHelper.setData(dataList);
        if (result) {
            notifyDataSetChanged();
        }
        return result;
    }

    @Override
    public boolean addAll(List<DATA> dataList) {
        boolean result = mAdapterDataHelper.addAll(dataList);
        if (result) {
            notifyDataSetChanged();
        }
        return result;
    }

    @Override
    public boolean addAll(int index, List<DATA> dataList) {
        boolean result = mAdapterDataHelper.addAll(index, dataList);
        if (result) {
            notifyDataSetChanged();
        }
        return result;
    }

    @Override
    public boolean add(DATA data) {
        boolean result = mAdapterDataHelper.add(data);
        if (result) {
            notifyDataSetChanged();
        }
        return result;
    }

    @Override
    public boolean add(int index, DATA data) {
        boolean result = mAdapterDataHelper.add(index, data);
        if (result) {
            notifyDataSetChanged();
        }
        return result;
    }

    @Override
    public boolean delete(DATA data) {
        boolean result = mAdapterDataHelper.delete(data);
        if (result) {
            notifyDataSetChanged();
        }
        return result;
    }

    @Override
    public boolean delete(int index) {
        boolean result = mAdapterDataHelper.delete(index);
        if (result) {
            notifyDataSetChanged();
        }
        return result;
    }

    @Override
    public boolean clear() {
        boolean result = mAdapterDataHelper.clear();
        if (result) {
            notifyDataSetChanged();
        }
        return result;
    }

    @Override
    public boolean update(int index, DATA data) {
        boolean result = mAdapterDataHelper.update(index, data);
        if (result) {
            notifyDataSetChanged();
        }
        return result;
    }

    @Override
    public DATA get(int position) {
        return mAdapterDataHelper.get(position);
    }

    @Override
    public int getSize() {
        return mAdapterDataHelper.getSize();
    }

    /**
     * 返回相应位置上的页数据
     *
     * @param position 页所在位置
     * @return 相应的页数据
     */
    @Override
    protected Object getItemObject(int position) {
        return mAdapterDataHelper.get(position);
    }

    @Override
    protected final int getItemViewType(int position) {
        // Final, so subclasses choose view types from data only; an out-of-range position passes
        // null to getItemViewType(DATA), which returns 0 by default.
        return getItemViewType(mAdapterDataHelper.get(position));
    }

    @Override
    protected void onBindView(VIEW view, int position, int viewType) {
        // The subclass binder receives both the item and its position; an out-of-range position
        // gives null data.
        onBindView(view, mAdapterDataHelper.get(position), position, viewType);
    }

    /**
     * @return 数据页数
     */
    @Override
    public int getCount() {
        return mAdapterDataHelper.getSize();
    }

    /**
     * 获得ItemViewType，默认返回为0。
     *
     * @param data
     * @return ItemViewType
     */
    protected int getItemViewType(DATA data) {
        return 0;
    }

    /**
     * onBindView
     *
     * @param view     需要显示的View
     * @param data     Adapter对应的数据对象
     * @param position 页索引位置
     */
    protected abstract void onBindView(VIEW view, DATA data, int position, int viewType);

}
