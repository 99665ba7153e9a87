package com.iflytek.news.ui.localchannel;

import com.iflytek.supportv7.widget.al;
import com.iflytek.supportv7.widget.bg;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Holds the rows shown by the city list. Subclasses bind the views.
 */
public abstract class CityItemAdapter<VH extends bg> extends al<VH> {
    private ArrayList<CityItem> items = new ArrayList<CityItem>();

    public CityItemAdapter() {
        c();
    }

    /**
     * 替换全部内容
     */
    public final void setItems(Collection<? extends CityItem> collection) {
        // Replaces every row. The collection must not be null, since addAll throws on null.
        items.clear();
        items.addAll(collection);
        e();
    }

    public final CityItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long c(int position) {
        // A row's id is the hash code of its item.
        return getItem(position).hashCode();
    }

    @Override
    public final int a() {
        // The row count is the number of items.
        return items.size();
    }

}
