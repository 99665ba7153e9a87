/*
 * Shows a video news item's cover image, title and duration, and routes taps to listeners.
 * bindNews must be called before use: it stores the item, which loadPreview and the click
 * listeners read, fills the text views, attaches one listener to the play icon and another to the
 * whole view, then starts loading the cover.
 */
package com.iflytek.news.ui.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.iflytek.news.R;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.base.glidewrapper.RequestManagerWrapper;
import com.iflytek.news.business.event.ImageData;
import com.iflytek.news.business.newslist.config.NewsImageInfo;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.business.newslist.config.NewsMediaInfo;
import com.iflytek.news.ui.newslist.util.NewsViewHelper;

/**
 * 视频新闻的封面、标题及时长视图
 */
public class NewsDetailVideoView extends FrameLayout {

    private TextView titleView;
    private ImageView coverImage;
    private View playIcon;
    private TextView durationView;

    public NewsDetailVideoView(Context context) {
        this(context, null);
    }

    public NewsDetailVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsDetailVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.news_layout_video_desc, this);
        coverImage = (ImageView) findViewById(R.id.imgview_template_content_pic);
        titleView = (TextView) findViewById(R.id.txtview_template_content_newstitle);
        playIcon = findViewById(R.id.imgview_template_play_video);
        durationView = (TextView) findViewById(R.id.txtview_template_duration);
    }

    /**
     * Set by bindNews and read by the click listeners created there, which receive this view.
     */
    NewsInfo newsItem;
    VideoActionListener listener;

    public final void setListener(VideoActionListener listener) {
        this.listener = listener;
    }

    /**
     * The news item must not be null, since its title is read right away.
     */
    public final void bindNews(NewsInfo newsItem) {
        this.newsItem = newsItem;
        NewsViewHelper.setTextOrHide(titleView, this.newsItem.getNewsTitle());
        NewsMediaInfo mediaInfo = this.newsItem.getMediaInfo();
        if (mediaInfo != null) {
            // Without media info, the duration view is made invisible, so it keeps its space in
            // the layout instead of collapsing.
            NewsViewHelper.setTextOrHide(durationView, ToastUtil.formatDuration(mediaInfo.getDuration()));
        } else {
            durationView.setVisibility(INVISIBLE);
        }
        playIcon.setOnClickListener(new VideoRetryClickListener(this));
        this.setOnClickListener(new VideoReplayClickListener(this));
        loadPreview(coverImage);
    }

    /**
     * Falls back to the placeholder when there is no image info, the middle image array is empty,
     * or its first entry is null; otherwise only the first middle image is loaded.
     */
    private void loadPreview(ImageView imageView) {
        if (imageView != null) {
            Context context = getContext();
            NewsImageInfo imageInfo = newsItem.getImageInfo();
            if (imageInfo == null) {
                NewsViewHelper.loadPlaceholderImage(context, imageView);
            } else {
                ImageData[] imageDataArr = imageInfo.getMiddleImage();
                if (IflyHelper.isEmptyArray(imageDataArr)) {
                    NewsViewHelper.loadPlaceholderImage(context, imageView);
                } else {
                    ImageData imageData = imageDataArr[0];
                    if (imageData == null) {
                        NewsViewHelper.loadPlaceholderImage(context, imageView);
                    } else {
                        // Glide caches the source data on disk and shows the default news picture
                        // while loading and on failure.
                        RequestManagerWrapper.wrap(Glide.with(context)).load(imageData.getUrl())
                                .placeholder(R.drawable.news_pic_default).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .error(R.drawable.news_pic_default).intoView(imageView);
                    }
                }
            }
        }
    }
}
