/*
 * Builds the grid cells for a channel list that is held by the ChannelListAdapter base. Each cell
 * is inflated fresh, shows the channel name and keeps its delete icon hidden. A cell is made
 * invisible when it is the first cell while the base's enabled flag is off, or when it sits at the
 * base's selectedPosition. Skinning is applied last, so it sees the final visibility.
 */
package com.iflytek.news.ui.channel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.business.channel.model.NewsChannel;
import com.iflytek.news.ui.channel.gridview.ChannelListAdapter;
import com.iflytek.skin.manager.impl.SkinManagerImpl;

import java.util.LinkedList;

/**
 * 频道列表适配器
 */
public final class ChannelAdapter extends ChannelListAdapter<NewsChannel> {

    public ChannelAdapter(LinkedList<NewsChannel> mChanneList) {
        super(mChanneList);
    }

    @Override
    public final View getView(int position, View navigationItemView, ViewGroup parent) {
        // The passed-in view is ignored and a new cell is inflated on every call, so each cell
        // starts from the layout's defaults.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // 获取item布局
        View convertView = layoutInflater.inflate(R.layout.news_channel_item_layout, null);
        
        //设置频道名
        TextView channelName = (TextView) convertView.findViewById(R.id.channel_name);
        channelName.setText(getItem(position).getName());
        
        //设置删除按钮状态
        convertView.findViewById(R.id.delete_icon).setVisibility(View.INVISIBLE);


        // 隐藏第一个
        if (!enabled && position == 0) {
            // INVISIBLE rather than GONE keeps the cell's slot in the grid, so later cells do not
            // shift left.
            convertView.setVisibility(View.INVISIBLE);
        }

        // The cell at selectedPosition is also left as an empty slot, for example while
        // selectedPosition is 2 the third cell shows nothing.
        if (selectedPosition == position) {
            convertView.setVisibility(View.INVISIBLE);
        }

        //应用换肤
        SkinManagerImpl.getInstance().applySkin(convertView, true);
        return convertView;
    }
}
