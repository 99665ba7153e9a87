/*
 * RecyclerView holder that looks up a subscription tile's views once, when it is built. The icon
 * and name are found under the subscribe_root child, while the delete icon and drag shadow are
 * found on the whole item view. It also keeps a reference to the owning SubscribeEditFragment.
 */
package com.iflytek.news.ui.main.fragment;

import android.support.v7.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.news.R;

final class SubscribeViewHolder extends RecyclerView.ViewHolder {
    public View rootView;

    public ImageView iconImage;

    public TextView nameText;

    public ImageView deleteIcon;

    public ImageView dragShadow;
    
    final SubscribeEditFragment fragment;
    
    

    public SubscribeViewHolder(SubscribeEditFragment subscribeEditFragment, final View itemView) {
        super(itemView);
        fragment = subscribeEditFragment;
        rootView = itemView.findViewById(R.id.subscribe_root);
        iconImage = (ImageView) rootView.findViewById(R.id.subscribe_icon_img);
        nameText = (TextView) rootView.findViewById(R.id.subscribe_name);
        deleteIcon = (ImageView) itemView.findViewById(R.id.delete_icon);
        dragShadow = (ImageView) itemView.findViewById(R.id.drag_shadow);
    }
}
