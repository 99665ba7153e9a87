/*
 * News item inflated from a caller-chosen layout id that may include a picture and an interaction
 * bar with like and dislike counts. On top of the common item binding, it finds the extra views
 * and binds the picture when present. It also fills the bar's comment count, wires the like and
 * dislike taps to listeners, and paints the vote state from the item. updateHolder additionally
 * toggles the interaction bar from the display config, and onDividerChanged sets the bottom
 * padding.
 */
package com.iflytek.news.ui.newslist.view.newsitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.R;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.ui.newslist.util.NewsViewHelper;
import com.iflytek.news.ui.newslist.view.base.NewsPictureView;

public final class NoPicChannelNewsView extends CommonNewsItemView {
    /**
     * Read by inflateLayout and by the layout-specific checks in bindViews and bindNewsData.
     */
    private final int layoutId;

    public NoPicChannelNewsView(Context context, int layoutId) {
        // layoutId can only be assigned after super returns, so setupHolder is called here, after
        // the assignment, where inflation can see the id.
        super(context);
        this.layoutId = layoutId;
        this.setupHolder();
    }

    @Override
    protected final void inflateLayout() {
        // Passing this view as root attaches the inflated children directly to it.
        LayoutInflater.from(context).inflate(this.layoutId, this);
    }

    @Override
    protected final NewsItemHolder createHolder() {
        return new NoPicChannelNewsHolder();
    }

    @Override
    protected final void bindViews(NewsItemHolder holder) {
        super.bindViews(holder);

        final NoPicChannelNewsHolder h = (NoPicChannelNewsHolder) holder;

        if (R.layout.news_template_no_pic_channel_interaction == layoutId) {
            // 带互动条的新闻标题5行
            h.titleText.setMaxLines(5);
        }

        // picView stays null for layouts without the picture id, which bindNewsData checks before
        // binding.
        h.picView = (NewsPictureView) findViewById(R.id.news_picture_view_picture_content);

        h.interactionPart = findViewById(R.id.layout_news_interaction_part);
        h.likePart = (LinearLayout) findViewById(R.id.news_template_item_like_part);

        h.likeIcon = (ImageView) findViewById(R.id.news_template_item_like_pic);

        h.likeText = (TextView) findViewById(R.id.news_template_item_like_text);

        h.dislikePart = (LinearLayout) findViewById(R.id.news_template_item_dislike_part);
        h.dislikeIcon = (ImageView) findViewById(R.id.news_template_item_dislike_pic);
        h.dislikeText = (TextView) findViewById(R.id.news_template_item_dislike_text);
        h.commentCountText2 = (TextView) findViewById(R.id.news_template_item_interaction_comment_count);
    }

    @Override
    protected final void bindNewsData() {
        super.bindNewsData();

        final NoPicChannelNewsHolder holder = (NoPicChannelNewsHolder) getTag();
        if (holder == null) {
            NewsLog.debug("NoPicChannelNewsView","refreshDataInternal() while holder is null");
            return;
        }

        if (this.item != null) {

            if (holder.picView != null) {
                // The show flag is true only for news_template_middle_pic_interaction; other
                // layouts containing the picture view bind it with false.
                final boolean showPic = R.layout.news_template_middle_pic_interaction == layoutId;
                holder.picView.bindNews(this.item, showPic);
            }

            String commetnText = NewsViewHelper.formatComment(this.item.getInfoType(), this.item.getCmtCount());
            ToastUtil.setText(holder.commentCountText2, commetnText);

            // The listeners receive the holder so they can repaint the vote state right after
            // reporting a tap.
            holder.likePart.setOnClickListener(new NoPicLikeClickListener(this, holder));

            holder.dislikePart.setOnClickListener(new NoPicDislikeClickListener(this, holder));

            updateLikeState(holder);
        }

    }

    @Override
    public final void onDividerChanged(boolean visible) {
        final NoPicChannelNewsHolder holder = (NoPicChannelNewsHolder) getTag();
        if (holder == null) {
            NewsLog.debug("NoPicChannelNewsView","setBottomMarginDividerVisible() holder is null " + this);
            return;
        }
        // Left, right and top padding are kept; the bottom becomes news_video_item_margin_bottom
        // when visible, otherwise 0.
        final int paddingLeft = holder.rootView.getPaddingLeft();
        final int paddingRight = holder.rootView.getPaddingRight();
        final int paddingTop = holder.rootView.getPaddingTop();
        final int paddingBottom;
        if (visible) {
            paddingBottom = this.getResources().getDimensionPixelSize(R.dimen.news_video_item_margin_bottom);
        } else {
            paddingBottom = 0;
        }
        holder.rootView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    @Override
    protected final void updateHolder(NewsItemHolder holder) {
        // super first applies the dislike visibility.
        super.updateHolder(holder);
        if (displayConfig == null || !(holder instanceof NoPicChannelNewsHolder)) {
            return;
        }
        final NoPicChannelNewsHolder noPicHolder = (NoPicChannelNewsHolder) holder;
        if (!displayConfig.getShowInteractView()) {
            // GONE frees the bar's space, unlike the INVISIBLE used for the dislike button.
            noPicHolder.interactionPart.setVisibility(GONE);
        } else {
            noPicHolder.interactionPart.setVisibility(VISIBLE);
        }
    }

    /**
     * Paints vote icons from getUpDownState: 1 selects the pressed thumb-up icon, 2 the pressed
     * step-on icon, and any other value both normal icons. Both texts use news_tip_text_color in
     * every case.
     */
    void updateLikeState(final NoPicChannelNewsHolder noPicHolder) {

        switch (this.item.getUpDownState()) {
            case 1: {
                noPicHolder.likeIcon.setImageResource(R.drawable.news_ic_thumpup_press);
                noPicHolder.likeText.setTextColor(this.getResources().getColor(R.color.news_tip_text_color));
                noPicHolder.dislikeIcon.setImageResource(R.drawable.news_ic_stepon_nor);
                noPicHolder.dislikeText.setTextColor(this.getResources().getColor(R.color.news_tip_text_color));
                break;
            }
            case 2: {
                noPicHolder.likeIcon.setImageResource(R.drawable.news_ic_thumpup_nor);
                noPicHolder.likeText.setTextColor(this.getResources().getColor(R.color.news_tip_text_color));
                noPicHolder.dislikeIcon.setImageResource(R.drawable.news_ic_stepon_press);
                noPicHolder.dislikeText.setTextColor(this.getResources().getColor(R.color.news_tip_text_color));
                break;
            }
            default: {
                noPicHolder.likeIcon.setImageResource(R.drawable.news_ic_thumpup_nor);
                noPicHolder.likeText.setTextColor(this.getResources().getColor(R.color.news_tip_text_color));
                noPicHolder.dislikeIcon.setImageResource(R.drawable.news_ic_stepon_nor);
                noPicHolder.dislikeText.setTextColor(this.getResources().getColor(R.color.news_tip_text_color));
                break;
            }
        }
        // Counts are rewritten on every call, so after a tap they show whatever the item holds at
        // that moment.
        noPicHolder.likeText.setText(NewsViewHelper.formatCount(this.item.getUpCount(), false, "0"));
        noPicHolder.dislikeText.setText(NewsViewHelper.formatCount(this.item.getDownCount(),false, "0"));
    }
}
