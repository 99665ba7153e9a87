/*
 * Left-picture news item that, after the parent's binding, styles the picture view's corner text
 * smaller and fills it with the item's media duration. When the item has no media info, that text
 * is made invisible instead.
 */
package com.iflytek.news.ui.newslist.view.newsitem;

import android.content.Context;
import android.view.View;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.R;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.newslist.config.NewsMediaInfo;

public final class LeftPicSetNewsView extends OnePicNewsView {

    public LeftPicSetNewsView(Context context) {
        // Uses the same layout as OnePicLeftNewsView; the two differ only in what the corner text
        // shows.
        super(context, R.layout.news_template_one_pic_left);
    }

    @Override
    protected final void bindViews(NewsItemHolder holder) {
        super.bindViews(holder);

        final OnePicViewHolder h = (OnePicViewHolder) holder;

        // 设置图片上角标文字的边距和大小
        final int margin = ToastUtil.dpToPx(getContext(), 5.0);
        h.pictureView.setTextRightMargin(margin).setTextBottomMargin(margin).setTextWidth(ToastUtil.dpToPx(getContext(), 33.0)).setTextHeight(ToastUtil.dpToPx(getContext(), 15.0)).setSmallTextSize();
    }

    @Override
    protected final void bindNewsData() {
        super.bindNewsData();

        // The holder is read from the tag after super has run; if it is missing the method logs
        // and returns.
        final OnePicViewHolder holder = (OnePicViewHolder) getTag();
        if (holder == null) {
           NewsLog.debug("LeftPicSetNewsView","refreshDataInternal() while holder is null");
            return;
        }

        if (this.item != null) {
            final NewsMediaInfo mediaInfo = this.item.getMediaInfo();
            if (mediaInfo != null) {
                // The corner text shows the duration as formatted by ToastUtil.formatDuration.
                holder.pictureView.setTextFlag(ToastUtil.formatDuration(mediaInfo.getDuration()));
            } else {
                holder.pictureView.setTextVisibility(View.INVISIBLE);
            }
        }
    }
}
