/*
 * Wraps an AdapterDataHelper in a ListView BaseAdapter. Each data operation is forwarded to the
 * helper, and notifyDataSetChanged is called only when the helper reports a change, so calls that
 * change nothing, such as adding null or clearing an empty list, trigger no refresh. Count, item,
 * id and view type are read from the same helper. getView calls createItemView only when no
 * recycled view is given, and then always binds through onBindView. Subclasses supply item ids,
 * view creation and binding, and view type defaults to 0.
 */
package com.iflytek.news.base.skin.customView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表数据Adapter，封装了数据集合的常用操作，ItemView的创建和绑定分离，数据变更时自动刷新
 *
 * @param <DATA>
 */
public abstract class CommonListAdapter<DATA, VIEW extends View> extends BaseAdapter
        implements IListDataHelper<DATA> {

    private static final String TAG = "CommonPageAdapter";
    private static final int TYPE_DEFAULT = 0;
    /**
     * 上下文对象
     */
    protected final Context mContext;

    /**
     * 数据集合
     */
    private IListDataHelper<DATA> mAdapterDataHelper;

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public CommonListAdapter(Context context) {
        super();
        mContext = context;
        // The helper is private and created here, so the list can change only through the
        // notifying methods below.
        mAdapterDataHelper = new AdapterDataHelper<DATA>();
    }

    @Override
    public boolean setData(List<DATA> dataList) {
        // For example, setData(null) on an empty adapter returns false and skips the refresh,
        // while on a non-empty adapter it clears the list and refreshes.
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

    @Override
    public final int getItemViewType(int position) {
        return getItemViewType(mAdapterDataHelper.get(position));
    }

    @Override
    public int getCount() {
        return mAdapterDataHelper.getSize();
    }

    @Override
    public Object getItem(int position) {
        return mAdapterDataHelper.get(position);
    }

    @Override
    public long getItemId(int position) {
        // An out-of-range position passes null to getItemId(DATA), which subclasses must handle.
        return getItemId(mAdapterDataHelper.get(position));
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DATA data = mAdapterDataHelper.get(position);
        int type = getItemViewType(position);
        View view = convertView;
        // A recycled convertView is reused as is and only rebound; a new view is created for this
        // position's type.
        if (view == null) {
            view = createItemView(type);

        }

        // The cast is unchecked and holds when every item view comes from createItemView.
        onBindView((VIEW) view, data, type);

        return view;
    }

    /**
     * 获得ItemViewType，默认返回为0。
     *
     * @param data
     * @return ItemViewType
     */
    protected int getItemViewType(DATA data) {
        return TYPE_DEFAULT;
    }

    /**
     * 获得ItemId
     *
     * @param data 适配器对应的数据对象
     * @return itemId
     */
    protected abstract long getItemId(DATA data);

    /**
     * ItemView ，此方法需用户重载，主要做ItemView的基础创建工作，比如给ItemView设置LayoutParams
     *
     * @param viewType ViewType
     * @return 对应ItemView
     */
    protected abstract VIEW createItemView(int viewType);

    /**
     * onBindView
     *
     * @param view 需要显示的View
     * @param data 数据对象
     */
    protected abstract void onBindView(VIEW view, DATA data, int viewType);
}
