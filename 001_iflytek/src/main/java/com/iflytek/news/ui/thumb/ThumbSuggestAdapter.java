/*
 * List adapter for suggested news: each row is a ThumbSuggestNewsItemView bound to one NewsInfo,
 * and the row id is derived from that entry's channel id and news id.
 */
package com.iflytek.news.ui.thumb;

import android.content.Context;
import android.view.View;

import com.iflytek.news.base.skin.customView.CommonListAdapter;
import com.iflytek.news.business.newslist.config.NewsInfo;

public final class ThumbSuggestAdapter extends CommonListAdapter {

    public ThumbSuggestAdapter(Context context) {
        super(context);
    }

    @Override
    protected long getItemId(Object itemData) {
        NewsInfo itemInfo = (NewsInfo) itemData;
        // The two ids are joined with + and the resulting string hash is widened to long, so the
        // same pair always maps to the same id across rebinds.
        return (itemInfo.getChannelId() + itemInfo.getNewsId()).hashCode();
    }

    @Override
    protected View createItemView(int type) {
        return new ThumbSuggestNewsItemView(mContext);
    }

    @Override
    protected void onBindView(View v, Object itemData, int position) {
        ThumbSuggestNewsItemView itemView = (ThumbSuggestNewsItemView) v;
        itemView.refreshData((NewsInfo) itemData);
    }
}
