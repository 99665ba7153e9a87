/*
 * Binds city rows into one shared item layout and also implements the c_2 methods d, a and b over
 * the same rows. Each row shows its channel name or header text and gets a click listener that
 * selects the city. A row shows a divider only when the next row's title starts with the same
 * character.
 */
package com.iflytek.news.ui.localchannel;

import android.support.v7.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.c.a.c_2;
import com.iflytek.common.util.Logger;
import com.iflytek.news.R;
import com.iflytek.skin.manager.impl.SkinManagerImpl;

final class CityListAdapter extends CityItemAdapter<RecyclerView.ViewHolder> implements c_2<RecyclerView.ViewHolder> {
    final LocalChannelSelectActivity activity;

    CityListAdapter(LocalChannelSelectActivity selectActivity) {
        activity = selectActivity;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View contentView = layoutInflater.inflate(R.layout.news_quick_slide_view_item, parent, false);
        return new SideBarItemViewHolder(contentView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
        CityItem item = getItem(position);
        SideBarItemViewHolder holder = (SideBarItemViewHolder) baseHolder;
        TextView viewHolder = holder.contentView;
        viewHolder.setText(item.channel == null ? item.name : item.channel.getName());
        viewHolder.setOnClickListener(new CityClickListener(this, item));
        // Example: titles B, B, C give a divider on row 0 only. The last row never gets one,
        // because there is no next row to compare with.
        if (position < getItemCount() - 1 && d(position) == d(position + 1)) {
            holder.setDividerVisible(true);
        } else {
            holder.setDividerVisible(false);
        }
        SkinManagerImpl.getInstance().applySkin(baseHolder.itemView, true);
    }

    @Override
    public final long d(int position) {
        // Returns the title's first char as a number, so ☆ headers differ from any letter; an
        // empty name prefix would throw here.
        return getItem(position).getTitle().charAt(0);
    }

    @Override
    public final RecyclerView.ViewHolder a(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View contentView = layoutInflater.inflate(R.layout.news_quick_slide_view_header, parent, false);
        return new QuickSlideHeaderHolder(contentView);
    }

    @Override
    public final void b(RecyclerView.ViewHolder baseHolder, int position) {
        QuickSlideHeaderHolder holder = (QuickSlideHeaderHolder) baseHolder;
        TextView headerView = holder.headerView;
        String text = "定位到的城市";
        // A header row gets the located-city label; other rows show their title.
        if (!getItem(position).isHeader()) {
            text = "" + getItem(position).getTitle();
        }
        Logger.debug("LocalChannelSelectActivity", "onBindHeaderViewHolder()| showText= " + text);
        headerView.setText(text);
        SkinManagerImpl.getInstance().applySkin(baseHolder.itemView, true);
    }

}
