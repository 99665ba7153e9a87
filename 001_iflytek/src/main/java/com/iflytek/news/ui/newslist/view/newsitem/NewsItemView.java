/*
 * Base view for a video news card. The constructor inflates the subclass layout, looks up every
 * shared id into the subclass's ItemHolder, lets the subclass bind extra views, and stores the
 * holder as the tag. refreshData3 takes a card and binds its first news into title, label, source,
 * comment count, duration and cover image, attaches the dislike, play and description click
 * listeners, and then calls the subclass's bindNewsData. refresh asks VideoViewManager for this
 * news's play state and moves the shared player view into or out of this card's content area.
 * setDisplayConfig and setLineDividerVisible2 adjust the dislike visibility and bottom padding.
 */
package com.iflytek.news.ui.newslist.view.newsitem;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.iflytek.common.log.NewsLog;
import com.iflytek.news.R;
import com.iflytek.news.base.glidewrapper.RequestManagerWrapper;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.event.ImageData;
import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.newslist.config.NewsImageInfo;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.business.newslist.config.NewsMediaInfo;
import com.iflytek.news.ui.newslist.config.ShowViewConfig;
import com.iflytek.news.ui.newslist.contract.ChannelRefreshable;
import com.iflytek.news.ui.newslist.contract.NewsItemEventListener;
import com.iflytek.news.ui.newslist.util.NewsViewHelper;
import com.iflytek.news.ui.video.VideoDisplayMode;
import com.iflytek.news.ui.video.VideoViewManager;
import com.iflytek.news.ui.video.impl.VideoView;

public abstract class NewsItemView extends FrameLayout implements ChannelRefreshable {

    protected Context context;
    protected ShowViewConfig displayConfig;
    /**
     * Set from the card's first news in refreshData3, even when that is null, and read by refresh
     * to decide the play state.
     */
    protected NewsInfo newsInfo;

    /**
     * The card last passed to refreshData3.
     */
    protected CardsInfo newsEntry;
    /**
     * Read by the dislike, play and description listeners at click time; while it is null those
     * clicks do nothing.
     */
    protected NewsItemEventListener itemListener;

    public NewsItemView(Context context) {
        super(context);
        this.context = context;
        // This call runs inside the base constructor, before any subclass field initializers or
        // constructor body, so an override may only rely on the context argument.
        this.inflateLayout(context);
        // A subclass may return an ItemHolder subclass carrying extra fields that it fills in
        // bindHolder.
        final ItemHolder holder = this.createHolder();
        // Any id absent from the inflated layout leaves the matching holder field null, because
        // findViewById returns null.
        holder.rootLayout = (LinearLayout) findViewById(R.id.news_item_root);
        holder.contentLayout = (LinearLayout) findViewById(R.id.layout_template_content_part);
        holder.titleText = (TextView) findViewById(R.id.txtview_template_content_newstitle);
        holder.picView = (ImageView) findViewById(R.id.imgview_template_content_pic);

        holder.labelText = (TextView) findViewById(R.id.txtview_template_content_label);
        holder.sourceText = (TextView) findViewById(R.id.txtview_template_content_source);
        holder.dislikeView = findViewById(R.id.imgview_template_content_dislike);
        holder.commentCountText = (TextView) findViewById(R.id.txtview_template_content_commentcount);

        holder.playIcon = (ImageView) findViewById(R.id.imgview_template_play_video);
        holder.durationText = (TextView) findViewById(R.id.txtview_template_duration);

        holder.descPart = (FrameLayout) findViewById(R.id.framelayout_video_desc_part);
        holder.contentPart = (FrameLayout) findViewById(R.id.framelayout_video_content_part);

        // bindHolder runs after the shared fields are set, so a subclass can use them there.
        this.bindHolder(holder);
        // Every later method gets the holder back through getTag, so this must happen before any
        // of them is called.
        this.setTag(holder);
    }

    protected abstract void inflateLayout(Context context);

    protected abstract ItemHolder createHolder();

    protected abstract void bindHolder(ItemHolder holder);

    protected abstract void bindNewsData(ItemHolder holder, NewsInfo item);

    public final void setItemListener(NewsItemEventListener listener) {
        this.itemListener = listener;
    }

    public final void setDisplayConfig(ShowViewConfig config) {
        this.displayConfig = config;
        // The layout must contain the dislike view; a null config leaves its visibility unchanged.
        final ItemHolder holder = (ItemHolder) this.getTag();
        if (this.displayConfig != null) {
            if (!this.displayConfig.getShowDislikeButton()) {
                // INVISIBLE keeps the button's space in the row.
                holder.dislikeView.setVisibility(INVISIBLE);
            } else {
                holder.dislikeView.setVisibility(VISIBLE);
            }
        }
    }

    public final NewsInfo getNewsInfo() {
        return this.newsInfo;
    }

    public final void refreshData3(CardsInfo item) {
        // A null card returns before any field changes, so the previous binding stays.
        if (item == null) {
            return;
        }
        this.newsEntry = item;
        // newsInfo is replaced before its null check, so a card with no first news clears it and
        // later refresh calls return early.
        this.newsInfo = item.getFirstNews();

        if (this.newsInfo == null) {
            NewsLog.debug("BaseVideoNewsView","refreshData()| news info is null");
            return;
        }

        final ItemHolder holder = (ItemHolder) this.getTag();
        if (holder == null) {
            NewsLog.debug("BaseVideoNewsView","refreshData() while holder is null");
            return;
        }

        if (this.newsInfo != null) {
            NewsViewHelper.setTextOrHide(holder.titleText, this.newsInfo.getNewsTitle());
            NewsViewHelper.bindLabel(holder.labelText, this.newsInfo);
            NewsViewHelper.setTextOrHide(holder.sourceText, this.newsInfo.getSourceName());

            String commetnText = NewsViewHelper.formatComment(this.newsInfo.getInfoType(), this.newsInfo.getCmtCount());
            ToastUtil.setText(holder.commentCountText, commetnText);


            final NewsMediaInfo mediaInfo = this.newsInfo.getMediaInfo();
            // Without media info, the duration text becomes INVISIBLE and keeps its space.
            if (mediaInfo != null) {
                NewsViewHelper.setTextOrHide(holder.durationText, ToastUtil.formatDuration(mediaInfo.getDuration()));
            } else {
                holder.durationText.setVisibility(View.INVISIBLE);
            }

            // New listeners are created on each bind and replace the old ones, so a click reports
            // the card and news bound most recently.
            final CardsInfo card = item;
            final NewsInfo news = this.newsInfo;

            holder.dislikeView.setOnClickListener(new DislikeClickListener(this, card, news));

            holder.playIcon.setOnClickListener(new PlayClickListener(this, card, news));

            holder.descPart.setOnClickListener(new DescClickListener(this, card, news));

            // picView is optional: a layout without the picture id skips image loading altogether.
            final ImageView picView = holder.picView;
            if (picView != null) {

                if (this.newsInfo == null) {
                    NewsViewHelper.loadPlaceholderImage(this.context, picView);

                } else {
                    final NewsImageInfo imageInfo = this.newsInfo.getImageInfo();

                    if (imageInfo == null) {
                        NewsViewHelper.loadPlaceholderImage(this.context, picView);

                    } else {
                        // Only the first middle image is loaded. A null or empty array, or a null
                        // first entry, falls back to the placeholder.
                        final ImageData[] largeImage = imageInfo.getMiddleImage();
                        if(IflyHelper.isEmptyArray(largeImage)){
                            NewsViewHelper.loadPlaceholderImage(this.context, picView);
                        }else{
                            final ImageData singleData = largeImage[0];
                            if (singleData == null) {
                                NewsViewHelper.loadPlaceholderImage(this.context, picView);

                            } else {
                                // Glide shows news_pic_default while loading and on error, and
                                // caches the source image on disk.
                                RequestManagerWrapper.wrap(Glide.with(this.context)).load(singleData.getUrl()).placeholder(R.drawable.news_pic_default).diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.drawable.news_pic_default).intoView(picView);
                            }
                        }
                    }
                }

            }
        }
        // The subclass hook runs last, after every shared view is bound, and is reached only when
        // a first news and a holder exist.
        this.bindNewsData(holder, this.newsInfo);
    }

    /**
     * 刷新播放状态
     */
    @Override
    public void refresh() {
        if (this.newsInfo == null) {
            NewsLog.debug("BaseVideoNewsView","updateItemPlayState()| news info is null");
            return;
        }
        // States 1 and 2 both place the player in this card; any other value takes it out.
        final int state = VideoViewManager.getInstance(this.context).getVideoState(this.newsInfo);
        final ItemHolder holder = (ItemHolder) this.getTag();
        if (holder == null) {
            String holderTag = this.toString();
            NewsLog.debug("BaseVideoNewsView","holder is null " + holderTag);
            return;
        }
        // The player view is shared and comes from the manager; without one, the card is left as
        // it is.
        final VideoView videoView = VideoViewManager.getInstance(this.context).getVideoView();
        if (videoView == null) {
            NewsLog.debug("BaseVideoNewsView","updateItemPlayState()| videoView is null");
            return;
        }
        final FrameLayout video = holder.contentPart;
        switch (state) {
            case 1:
            case 2: {
                // 控制组件显示
                final VideoDisplayMode mode = VideoViewManager.getInstance(this.context).getDisplayMode();
                // Outside homeList mode, the card shows its description, hides the content area
                // and returns without attaching the player.
                if (VideoDisplayMode.homeList != mode) {
                    NewsLog.debug("BaseVideoNewsView","updateItemPlayState()| is " + mode + " , not add view");
                    holder.descPart.setVisibility(View.VISIBLE);
                    holder.contentPart.setVisibility(View.GONE);
                    // 非列表显示模式时，不重新添加view
                    return;
                } else {
                    holder.descPart.setVisibility(View.GONE);
                    holder.contentPart.setVisibility(View.VISIBLE);
                }
                // The player is made clickable before it is attached to fill contentPart.
                videoView.setClickable(true);
                ToastUtil.addChildView(video, videoView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                break;
            }
            default: {

                // ViewGroup.removeView does nothing if the player is not a child of contentPart,
                // so this works wherever the player currently is.
                holder.contentPart.removeView(videoView);
                holder.descPart.setVisibility(View.VISIBLE);
                holder.contentPart.setVisibility(View.GONE);

                break;
            }
        }
    }

    public void onPostBind() {
    }

    /**
     * 根据是否显示分隔线设置底部内边距
     */
    public final void setLineDividerVisible2(boolean visible) {
        // Left, top and right padding are read back and kept; only the bottom padding changes.
        final ItemHolder holder = (ItemHolder) this.getTag();
        if (holder == null) {
            NewsLog.debug("BaseVideoNewsView","setLineDividerVisible() holder is null " + this);
            return;
        }
        final int paddingLeft = holder.rootLayout.getPaddingLeft();
        final int paddingRight = holder.rootLayout.getPaddingRight();
        final int paddingTop = holder.rootLayout.getPaddingTop();
        final int paddingBottom;
        // visible gives news_video_item_margin_bottom pixels of bottom padding, and not visible
        // gives 0.
        if (visible) {
            paddingBottom = this.getResources().getDimensionPixelSize(R.dimen.news_video_item_margin_bottom);
        } else {
            paddingBottom = 0;
        }
        holder.rootLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }
}
