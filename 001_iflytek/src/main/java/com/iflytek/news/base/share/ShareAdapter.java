/*
 * Grid adapter that shows each ShareActivityInfo as its activity label and icon, from a list
 * handed in by setShares and held by reference.
 */
package com.iflytek.news.base.share;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.base.share.model.ShareActivityInfo;

import java.util.List;

public final class ShareAdapter extends BaseAdapter {
    private List<ShareActivityInfo> shares;

    public final void setShares(List<ShareActivityInfo> shares) {
        this.shares = shares;
    }

    @Override
    public final int getCount() {
        // A null list counts as empty here, but getItem and getView index the list directly, so
        // setShares must be called before the grid asks for views.
        return shares == null ? 0 : shares.size();

    }

    @Override
    public final Object getItem(int position) {
        return shares.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        final ShareActivityInfo shareActivityInfo = shares.get(position);

        ShareViewHolder holder;

        // A row is inflated only when no recycled view is offered. The ShareViewHolder kept as the
        // view's tag saves repeating findViewById on reused rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_friend_share_item, null);
            holder = new ShareViewHolder(this);
            holder.icon = (ImageView) convertView.findViewById(R.id.setting_share_content_image_view);
            holder.title = (TextView) convertView.findViewById(R.id.setting_share_content_text_view);
            convertView.setTag(holder);
        } else {
            holder = (ShareViewHolder) convertView.getTag();
        }

        holder.title.setText(shareActivityInfo.getLabel());
        holder.icon.setImageDrawable(shareActivityInfo.getIcon());

        return convertView;
    }

}
