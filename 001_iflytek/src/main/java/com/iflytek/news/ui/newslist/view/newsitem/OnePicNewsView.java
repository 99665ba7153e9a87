/*
 * News item with one picture, or none, whose layout resource is chosen by the caller. layoutId is
 * assigned before setupHolder is called, and both inflateLayout and bindViews read it. bindViews
 * stores the picture view in a OnePicViewHolder, and bindNewsData reads that holder back from the
 * view tag to bind the item.
 */
package com.iflytek.news.ui.newslist.view.newsitem;

import android.content.Context;
import android.view.LayoutInflater;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.util.Logger;
import com.iflytek.news.R;
import com.iflytek.news.ui.newslist.view.base.NewsPictureView;

public class OnePicNewsView extends CommonNewsItemView {
    private final int layoutId;

    public OnePicNewsView(Context context, int i) {
        super(context);
        this.layoutId = i;
        setupHolder();
    }

    @Override
    protected final void inflateLayout() {
        LayoutInflater.from(this.context).inflate(this.layoutId, this);
    }

    @Override
    protected final NewsItemHolder createHolder() {
        return new OnePicViewHolder();
    }

    @Override
    protected void bindViews(NewsItemHolder newsItemHolder) {
        super.bindViews(newsItemHolder);
        OnePicViewHolder onePicViewHolder = (OnePicViewHolder) newsItemHolder;
        // Only the no-picture template raises the title limit to five lines.
        if (R.layout.news_template_no_pic == this.layoutId) {
            onePicViewHolder.titleText.setMaxLines(5);
        }
        // findViewById gives null for a template without this view, which bindNewsData checks
        // before binding.
        onePicViewHolder.pictureView = (NewsPictureView) findViewById(R.id.news_picture_view_picture_content);
    }

    @Override
    protected void bindNewsData() {
        super.bindNewsData();
        if (((OnePicViewHolder) getTag()) == null) {
            NewsLog.debug("OnePicNewsView", "refreshDataInternal() while holder is null");
        } else if (this.item != null && ((OnePicViewHolder) getTag()).pictureView != null) {
            ((OnePicViewHolder) getTag()).pictureView.bindNews(this.item, R.layout.news_template_one_pic_middle == this.layoutId);
        }
    }
}
