/*
 * Keeps an ArrayList of items for adapters, and each mutator reports whether the list really
 * changed so the caller can decide whether to refresh. Bulk inputs pass through filterNull and
 * single items reject null, so the stored list never holds null. Insert positions are clamped into
 * [0, size] by getLegalPosition, while delete and get check bounds and return false or null
 * instead of throwing.
 */
package com.iflytek.news.base.skin.customView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter数据集合的默认实现，添加数据时会过滤掉null元素
 *
 * @param <DATA>
 */
public class AdapterDataHelper<DATA> implements IListDataHelper<DATA> {
    private List<DATA> mDataList = new ArrayList<DATA>();

    public AdapterDataHelper() {
        super();
    }

    @Override
    public boolean setData(List<DATA> dataList) {
        boolean result = false;
        // True here means the old contents were non-empty, so clearing them already counts as a
        // change even if the new list adds nothing.
        if (mDataList.size() > 0) {
            result = true;
        }
        mDataList.clear();
        if (dataList != null) {
            // The result becomes true when at least one non-null element was added. For example,
            // an empty list given [null, null] stays empty and returns false.
            result = !mDataList.addAll(filterNull(dataList)) ? result : true;
        }
        return result;
    }

    @Override
    public boolean addAll(List<DATA> dataList) {
        // ArrayList.addAll returns false for an empty collection, so an input made only of nulls
        // returns false.
        return dataList == null ? false : mDataList.addAll(filterNull(dataList));
    }

    @Override
    public boolean addAll(int index, List<DATA> dataList) {
        boolean result = false;
        if (dataList == null) {
            return result;
        }

        // Example: with 3 stored items, index -2 inserts at 0 and index 10 appends at 3.
        index = getLegalPosition(mDataList, index);
        return mDataList.addAll(index, filterNull(dataList));
    }

    @Override
    public boolean add(DATA data) {
        return data == null ? false : mDataList.add(data);
    }

    @Override
    public boolean add(int index, DATA data) {
        boolean result = false;
        if (data == null) {
            result = false;
        } else {
            index = getLegalPosition(mDataList, index);
            mDataList.add(index, data);
            result = true;
        }
        return result;
    }

    @Override
    public boolean delete(DATA data) {
        // List.remove(Object) drops only the first element equal to data, so later duplicates
        // stay.
        return data == null ? false : mDataList.remove(data);
    }

    @Override
    public boolean delete(int index) {
        boolean result = false;
        if (index >= 0 && index < mDataList.size()) {
            mDataList.remove(index);
            result = true;
        }

        return result;
    }

    @Override
    public boolean clear() {
        boolean result = false;
        result = mDataList.size() > 0;
        mDataList.clear();
        return result;
    }

    @Override
    public boolean update(int index, DATA data) {
        if (data == null) {
            return false;
        }
        index = getLegalPosition(mDataList, index);
        // An index at or past the size is refused, so update never grows the list, and on an empty
        // list it always returns false.
        if (index >= mDataList.size()) {
            return false;
        }
        mDataList.set(index, data);
        return true;
    }

    @Override
    public DATA get(int position) {
        // Because stored items are never null, a null result always means the position had no
        // item.
        return position >= 0 && position < mDataList.size() ? mDataList.get(position) : null;
    }

    @Override
    public int getSize() {
        return mDataList.size();
    }

    private static <T> List<T> filterNull(List<T> datalist) {
        List<T> result = new ArrayList<T>();
        if (datalist != null && datalist.size() > 0) {
            for (T data : datalist) {
                if (data != null) {
                    result.add(data);
                }
            }
        }
        return result;
    }

    /**
     * 将index限制在[0, size]范围内
     */
    private static int getLegalPosition(List<?> dataList, int index) {
        int result = 0;
        if (dataList != null) {
            index = index < 0 ? 0 : index;
            result = index > dataList.size() ? dataList.size() : index;
        }

        return result;
    }
}
