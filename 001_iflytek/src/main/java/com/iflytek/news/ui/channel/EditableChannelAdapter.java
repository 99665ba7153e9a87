/*
 * Builds the grid cells for the user's custom channels on top of DragAdapter's drag state. Fixed
 * channels cannot be dragged, and in edit mode they show no delete icon and have a disabled name.
 * Outside edit mode, cells show the presenter's red dot and mark the selected channel. Several
 * checks on the base's targetPosition, dropping, dragEnabled and dragPosition hide a cell with
 * INVISIBLE, so it keeps its grid slot.
 */
package com.iflytek.news.ui.channel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.business.channel.model.NewsChannel;
import com.iflytek.news.ui.channel.gridview.DragAdapter;
import com.iflytek.skin.manager.impl.SkinManagerImpl;

import java.util.LinkedList;

/**
 * 定制频道列表适配器
 */
public final class EditableChannelAdapter extends DragAdapter<NewsChannel> {

    //选中的频道id
    private String selectedChannelId;

    public EditableChannelAdapter(LinkedList<NewsChannel> mChanneList) {
        super(mChanneList);
    }

    @Override
    protected final boolean canDrag(int i) {
        // A null item counts as draggable; otherwise only channels that are not fixed may move.
        NewsChannel newsChannel = getItem(i);
        if (newsChannel != null) {
            return !newsChannel.isFixed();
        }
        return true;
    }

    @Override
    public final View getView(int position, View navigationItemView, ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // The recycled view argument is not used; every call inflates a new cell, so each cell
        // starts from the layout's defaults.
        View convertView = layoutInflater.inflate(R.layout.news_channel_item_layout, null);
        TextView channelName = (TextView) convertView.findViewById(R.id.channel_name);

        NewsChannel item = getItem(position);
        channelName.setText(item.getName());

        // 隐藏添加按钮
        convertView.findViewById(R.id.add_icon).setVisibility(View.INVISIBLE);

        // 编辑状态下非固定频道显示删除按钮，非编辑状态下按需显示红点
        if (isEditMode()) {
            if (!item.isFixed()) {
                  convertView.findViewById(R.id.delete_icon).setVisibility(View.VISIBLE);
            } else {
                convertView.findViewById(R.id.delete_icon).setVisibility(View.INVISIBLE);
            }
        } else {
            convertView.findViewById(R.id.delete_icon).setVisibility(View.INVISIBLE);
            // Makes sure the presenter singleton exists before the static red-dot query.
            ChannelListPresenter.getInstance();
            // The red dot is only ever switched on here; cells without one keep the layout's own
            // red_dot visibility.
            if(ChannelListPresenter.hasRedDot(item.getId())){
                  convertView.findViewById(R.id.red_dot).setVisibility(View.VISIBLE);
            }
        }

        if (isEditMode() && item.isFixed()) {
            // A fixed channel greys out its name in edit mode, in line with canDrag refusing to
            // move it.
            channelName.setEnabled(false);
        }

        // The selection is shown only outside edit mode. equals is called on the item's id, so a
        // null selectedChannelId simply matches nothing.
        if (!isEditMode() && item.getId().equals(selectedChannelId)) {
            channelName.setSelected(true);
        }

        // The drop target is hidden until the drop lands.
        if (position == targetPosition && !dropping){
            convertView.setVisibility(View.INVISIBLE);
        }
        // With dragging disabled, one cell is hidden: index 3 when there are at least four items,
        // otherwise the last. For example, 6 items hide position 3 and 2 items hide position 1.
        if (!dragEnabled && position == (getCount() >= 4 ? 3 : getCount() - 1)) {
            convertView.setVisibility(View.INVISIBLE);
        }

        // The cell at dragPosition also stays an empty slot.
        if (dragPosition == position) {
            convertView.setVisibility(View.INVISIBLE);
        }
        //应用换肤
        SkinManagerImpl.getInstance().applySkin(convertView, true);
        return convertView;
    }

    public final void setSelectedChannelId(String channelId) {
        // Takes effect on the next getView pass; no redraw is requested here.
        selectedChannelId = channelId;
    }
}
