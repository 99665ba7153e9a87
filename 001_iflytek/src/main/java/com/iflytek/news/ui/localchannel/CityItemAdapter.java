/*
 * Base RecyclerView adapter that owns the city row list and provides item lookup, count and ids;
 * subclasses only create and bind holders.
 */
package com.iflytek.news.ui.localchannel;

import android.support.v7.widget.RecyclerView;


import java.util.ArrayList;
import java.util.Collection;

public abstract class CityItemAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private ArrayList<CityItem> items = new ArrayList<CityItem>();

    public CityItemAdapter() {
        setHasStableIds(true);
    }

    /**
     * 替换全部内容
     */
    public final void setItems(Collection<? extends CityItem> collection) {
        items.clear();
        items.addAll(collection);
        notifyDataSetChanged();
    }

    public final CityItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // CityItem does not override hashCode, so ids follow object identity, and a setItems call
        // with new objects gives new ids.
        return getItem(position).hashCode();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

}
