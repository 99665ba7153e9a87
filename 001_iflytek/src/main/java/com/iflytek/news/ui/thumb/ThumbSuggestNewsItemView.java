package com.iflytek.news.ui.thumb;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.iflytek.common.log.NewsLog;
import com.iflytek.news.R;
import com.iflytek.news.base.glidewrapper.RequestManagerWrapper;
import com.iflytek.news.business.newslist.config.NewsInfo;

/**
 * 推荐新闻项视图
 */
public class ThumbSuggestNewsItemView extends LinearLayout {

    ///////////////////////////    视图     ///////////////////////////////////////////////

    /**
     * 图片视图
     */
    private ImageView picture;

    /**
     * 标题文字
     */
    private TextView titleText;

    ///////////////////////////    非UI数据成员     ///////////////////////////////////////////////

    NewsInfo newsItem;

    ////////////////////////////////////////////////////////////////////////////////////

    public ThumbSuggestNewsItemView(Context context) {
        this(context, null);
    }

    public ThumbSuggestNewsItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThumbSuggestNewsItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setOrientation(VERTICAL);
        // Vertical orientation is set before the layout is inflated into this view.
        LayoutInflater.from(context).inflate(R.layout.news_thumb_suggest_news_item_layout, this);

        picture = (ImageView) findViewById(R.id.news_thumb_suggest_news_picture);
        titleText = (TextView) findViewById(R.id.news_thumb_suggest_news_title);

        // The whole item is the click target, not just the picture.
        setOnClickListener(new ThumbSuggestItemClickListener(this));
    }

    public final void refreshData(NewsInfo newsItem) {
        if (null != newsItem) {
            // The item is stored before the URL lookup, so it stays set even if no URL is found
            // below.
            this.newsItem = newsItem;

            String imgUrl;

            try {
                // Any failure here leaves no URL, so the placeholder is shown instead of the
                // previous item's picture. Causes include missing image info or an empty image array.
                imgUrl = newsItem.getImageInfo().getMiddleImage()[0].getUrl();
            } catch (Exception e) {
                NewsLog.debug("ThumbSuggestNewsItemView", "refreshData()| error happened", e);

                imgUrl = null;
            }

            RequestManagerWrapper rm = RequestManagerWrapper.wrap(Glide.with(getContext()));
            // Only the first image is used; the placeholder shows until it arrives.
            rm.load(imgUrl)
                    .placeholder(R.drawable.news_pic_default)
                    .intoView(picture);

            // Set after the image request, so the title always matches the stored item.
            titleText.setText(newsItem.getNewsTitle());
        }
    }
}
