/*
 * News item for a picture gallery: a caller-chosen layout with one picture view whose text flag
 * shows how many large images the item has. The constructor stores the layout id, calls
 * setupHolder and then applies the divider padding once with the divider on. bindViews sets the
 * picture view's text visibility, and bindNewsData binds the item and writes the count.
 */
package com.iflytek.news.ui.newslist.view.newsitem;

import android.content.Context;
import android.view.LayoutInflater;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.util.Logger;
import com.iflytek.news.R;
import com.iflytek.news.business.event.ImageData;
import com.iflytek.news.ui.newslist.view.base.NewsPictureView;

public final class PictureGatherNewsView extends CommonNewsItemView {
    private int layoutId;

    public PictureGatherNewsView(Context context, int i) {
        super(context);
        this.layoutId = i;
        setupHolder();
        // Starting with the divider on gives the title-bottom template its bottom padding before
        // any later divider change.
        onDividerChanged(true);
    }

    @Override
    protected final void inflateLayout() {
        LayoutInflater.from(this.context).inflate(this.layoutId, this);
    }

    @Override
    protected final NewsItemHolder createHolder() {
        return new PictureGatherViewHolder();
    }

    @Override
    protected final void bindViews(NewsItemHolder newsItemHolder) {
        super.bindViews(newsItemHolder);
        PictureGatherViewHolder pictureGatherViewHolder = (PictureGatherViewHolder) newsItemHolder;
        // This lookup is not null-checked later, so every layout passed in must contain the
        // picture view.
        pictureGatherViewHolder.pictureView = (NewsPictureView) findViewById(R.id.news_picture_view_picture_content);
        pictureGatherViewHolder.pictureView.setTextVisibility(0);
    }

    @Override
    protected final void bindNewsData() {
        super.bindNewsData();
        PictureGatherViewHolder pictureGatherViewHolder = (PictureGatherViewHolder) getTag();
        if (pictureGatherViewHolder == null) {
            NewsLog.debug("PictureGatherNewsView", "refreshDataInternal() while holder is null");
        } else if (this.item != null) {
            pictureGatherViewHolder.pictureView.bindNews(this.item, false);
            if (this.item != null && this.item.getImageInfo() != null) {
                ImageData[] images = this.item.getImageInfo().getLargeImage();
                // A missing large-image array counts as zero. For example, three large images give
                // the flag "3图".
                int i = images != null ? images.length : 0;
                // Shows the number of pictures in the gallery
                pictureGatherViewHolder.pictureView.setTextFlag(i + "图");
            }
        }
    }

    @Override
    public final void onDividerChanged(boolean z) {
        // Only the title-bottom template reacts. Its bottom padding becomes the item margin
        // dimension when the divider is shown and zero otherwise, and the left, right and top
        // padding are kept.
        if (this.layoutId == R.layout.news_template_pic_gather_title_buttom) {
            int paddingRight = getPaddingRight();
            int paddingLeft = getPaddingLeft();
            setPadding(paddingLeft, getPaddingTop(), paddingRight, z ? getResources().getDimensionPixelSize(R.dimen.news_video_item_margin_bottom) : 0);
        }
    }
}
