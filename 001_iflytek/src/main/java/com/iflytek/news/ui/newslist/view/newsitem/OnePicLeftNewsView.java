/*
 * Left-picture news item that, after the parent's binding, styles the picture's corner text
 * smaller. It sets that text to the number of large images followed by 图, for example "3图" for
 * three images.
 */
package com.iflytek.news.ui.newslist.view.newsitem;

import android.content.Context;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.R;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.event.ImageData;

public final class OnePicLeftNewsView extends OnePicNewsView {

    public OnePicLeftNewsView(Context context) {
        // Uses the same layout as LeftPicSetNewsView; only the corner text content differs.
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

        final OnePicViewHolder holder = (OnePicViewHolder) getTag();
        if (holder == null) {
            NewsLog.debug("LeftPicSetNewsView","refreshDataInternal() while holder is null");
            return;
        }
        if (this.item != null && this.item != null) {
            // Without image info, the corner text is left as the parent set it.
            if (this.item.getImageInfo() != null) {
                final ImageData[] largeImage = this.item.getImageInfo().getLargeImage();
                final int length;
                // A null large-image array counts as zero, which gives "0图".
                if (null != largeImage) {
                    length = largeImage.length;
                } else {
                    length = 0;
                }
                holder.pictureView.setTextFlag(length + "图");
            }
        }
    }
}
