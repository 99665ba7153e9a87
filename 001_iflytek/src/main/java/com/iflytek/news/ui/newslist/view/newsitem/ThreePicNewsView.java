/*
 * Row showing an article with three pictures side by side. The constructor calls setupHolder,
 * which inflates the template and fills a ThreePicHolder. bindNewsData first lets the parent bind
 * the shared fields, then hides each picture's flag and binds the middle images. Missing image
 * info or fewer than three middle images resets all three slots. A single slot whose image is null
 * or lacks a positive width and height is reset on its own.
 */
package com.iflytek.news.ui.newslist.view.newsitem;

import android.content.Context;
import android.view.LayoutInflater;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.R;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.business.event.ImageData;
import com.iflytek.news.business.newslist.config.NewsImageInfo;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.ui.newslist.view.base.NewsPictureView;

/**
 * 三图新闻视图
 */
public final class ThreePicNewsView extends CommonNewsItemView {

    public ThreePicNewsView(Context context) {
        super(context);
        // setupHolder runs here after the BaseNewsView constructor has stored context, which
        // inflateLayout needs.
        setupHolder();
    }

    @Override
    protected final void inflateLayout() {
        LayoutInflater.from(context).inflate(R.layout.news_template_three_pic, this);
    }

    @Override
    protected final NewsItemHolder createHolder() {
        return new ThreePicHolder();
    }

    @Override
    protected final void bindViews(NewsItemHolder holder) {
        // The parent binds the common children first, and the three slots are added after.
        super.bindViews(holder);
        ThreePicHolder three = (ThreePicHolder) holder;
        three.pictures[0] = (NewsPictureView) findViewById(R.id.layout_three_pic_left);
        three.pictures[1] = (NewsPictureView) findViewById(R.id.layout_three_pic_middle);
        three.pictures[2] = (NewsPictureView) findViewById(R.id.layout_three_pic_right);
    }

    @Override
    protected final void bindNewsData() {
        super.bindNewsData();

        if (item == null) {
            return;
        }

        ThreePicHolder holder = (ThreePicHolder) getTag();
        if (holder == null) {
            NewsLog.debug("ThreePicNewsView", "updateNewsCommonData() while holder is null");
            return;
        }
        NewsInfo news = item;

        // Flags are hidden on every bind before deciding what each slot shows.
        for (int i = 0; i < holder.pictures.length; i++) {
            holder.pictures[i].hideFlag();
        }

        String[] picUrls = new String[] {"", "", ""};

        NewsImageInfo newsImageInfo = news.getImageInfo();
        if (newsImageInfo == null) {
            for (int j = 0; j < holder.pictures.length; j++) {
                holder.pictures[j].resetPicture();
            }
            return;
        }

        ImageData[] images = newsImageInfo.getMiddleImage();
        // Example: two middle images reset all three slots rather than showing two pictures.
        if (IflyHelper.isEmptyArray(images) || (images.length < 3)) {
            for (int j = 0; j < holder.pictures.length; j++) {
                holder.pictures[j].resetPicture();
            }
            return;
        }
        // Only the first three images are used when more are supplied.
        for (int j = 0; j < 3; j++) {
            ImageData image = images[j];
            if (image == null) {
                holder.pictures[j].resetPicture();
            } else {
                // 当没有宽高的数据的时候，不显示图片
                if (image.getWidth() > 0 && image.getHeight() > 0) {
                    holder.pictures[j].bindPicture(image);
                } else {
                    holder.pictures[j].resetPicture();
                }
            }
        }
    }
}
