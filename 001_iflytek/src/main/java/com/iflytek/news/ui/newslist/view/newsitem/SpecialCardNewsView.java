/*
 * Vertical card that shows one special topic: a title, an optional large picture article and a
 * list of child rows built through NewsViewFactory. The constructor inflates the layout once and
 * keeps the looked-up children in a SpecialCardHolder tag. setNews finds the first article with
 * template 10 to use as the picture part, fills its image and time-or-count badge, and rebuilds
 * the child rows from the other articles. Each child row receives the current clickListener, so
 * setClickListener has to come before setNews to reach them. refresh walks the child rows and asks
 * each to redraw.
 */
package com.iflytek.news.ui.newslist.view.newsitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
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
import com.iflytek.news.business.newslist.CardInfoUtil;
import com.iflytek.news.business.newslist.cache.NewsCategory;
import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.newslist.config.NewsImageInfo;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.business.newslist.config.NewsMediaInfo;
import com.iflytek.news.ui.newslist.config.ShowViewConfig;
import com.iflytek.news.ui.newslist.config.ShowViewConfigBuilder;
import com.iflytek.news.ui.newslist.contract.NewsItemEventListener;
import com.iflytek.news.ui.newslist.contract.Refreshable;
import com.iflytek.news.ui.newslist.util.NewsViewHelper;
import com.iflytek.news.ui.newslist.view.factory.NewsViewFactory;

import java.util.List;

/**
 * 专题卡片
 */
public class SpecialCardNewsView extends LinearLayout implements Refreshable<CardsInfo> {

    /**
     * 专题卡片
     */
    CardsInfo news;

    /**
     * 专题图片部分
     */
    NewsInfo pictureItem;

    /**
     * 是否没有子卡片
     */
    private boolean noChildAdded = true;

    /**
     * 新闻点击监听
     */
    protected NewsItemEventListener clickListener;

    /**
     * 显示模板配置
     */
    private ShowViewConfig viewConfig;

    private ShowViewConfig displayConfig;

    /**
     * 上下文 实体
     */
    protected Context context;

    /**
     * 专题卡片图片点击监听
     */
    private View.OnClickListener picClickListener = new SpecialCardPicClickListener(this);

    /**
     * Both shorter constructors pass through to the three-argument one, so inflation and holder
     * setup happen once whichever is used.
     */
    public SpecialCardNewsView(Context context) {
        this(context, null);
    }

    public SpecialCardNewsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecialCardNewsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Children inflated into this view stack top to bottom.
        setOrientation(VERTICAL);
        // Inflating with this as the root attaches the children, which makes them findable by the
        // lookups below.
        LayoutInflater.from(context).inflate(R.layout.news_special_card_view, this);
        SpecialCardHolder sch = new SpecialCardHolder();
        sch.titleLayout = (LinearLayout) findViewById(R.id.layout_special_card_title_part);
        sch.titleView = (TextView) findViewById(R.id.textview_special_card_title);
        sch.dislikeView = findViewById(R.id.imgview_template_content_dislike);
        sch.picView = (ImageView) findViewById(R.id.imgview_special_card_pic);
        sch.picLayout = (FrameLayout) findViewById(R.id.layout_special_card_pic_part);
        sch.picTitleView = (TextView) findViewById(R.id.textview_special_card_picture_title);
        sch.timeOrNumLayout = (LinearLayout) findViewById(R.id.layout_special_card_time_or_num_part);
        sch.durationView = (TextView) findViewById(R.id.txtview_template_duration);
        sch.broadcastIcon = (ImageView) findViewById(R.id.imageview_pic_broadcast);
        sch.containerLayout = (LinearLayout) findViewById(R.id.linearlayout_special_card_news_view_container);
        sch.dividerView = findViewById(R.id.layout_special_card_divider);
        // One shared listener is set here; it reads pictureItem at click time, so it acts on
        // whichever card setNews bound last.
        sch.picLayout.setOnClickListener(picClickListener);
        setTag(sch);

        // Child rows are built with a config that drops the dislike button.
        viewConfig = ShowViewConfigBuilder.create().withoutDislikeButton().build();
    }

    /**
     * 设置专题卡片内容
     */
    public final void setNews(CardsInfo news) {
        // A null card is ignored and leaves the previous content on screen.
        if (news != null) {
            this.news = news;
            SpecialCardHolder holder = (SpecialCardHolder) getTag();
            // When the title is empty the title view keeps its previous text.
            if (!IflyHelper.isEmptyString(news.getCardsTitle())) {
                ToastUtil.setText(holder.titleView, news.getCardsTitle());
            }
            List<NewsInfo> childNews = news.getNewsList();
            // Cleared first so a card without a template 10 article does not keep the previous
            // card's picture article.
            this.pictureItem = null;
            // Only the first article whose template parses to 10 is taken; a template that does
            // not parse counts as 0.
            for (int i = 0; i < childNews.size(); i++) {
                NewsInfo bigPictureNews = childNews.get(i);
                // 模板 10 为专题图片部分
                if (10 == IflyHelper.parseIntOrDefault(bigPictureNews.getTemplate(), 0)) {
                    this.pictureItem = bigPictureNews;
                    break;
                }
            }
            holder.picLayout.setVisibility(pictureItem != null ? VISIBLE : GONE);
            if (pictureItem != null) {
                if (!IflyHelper.isEmptyString(pictureItem.getNewsTitle())) {
                    ToastUtil.setText(holder.picTitleView, pictureItem.getNewsTitle());
                }

                int defaultRes = R.drawable.news_pic_default;
                ImageView picView = holder.picView;
                // A layout without this image view skips image loading but still gets the title
                // and badge.
                if (picView != null) {
                    Context context = getContext();
                    NewsImageInfo newsImage = pictureItem.getImageInfo();
                    // Each missing step, whether no image info, an empty middle image array or a
                    // null first entry, shows the placeholder; otherwise the first middle image
                    // loads with the default drawable as both placeholder and error image.
                    if (newsImage == null) {
                        NewsViewHelper.loadPlaceholderImage(context, picView);
                    } else {
                        ImageData[] images = newsImage.getMiddleImage();
                        if (IflyHelper.isEmptyArray(images)) {
                            NewsViewHelper.loadPlaceholderImage(context, picView);
                        } else {
                            ImageData image = images[0];
                            if (image == null) {
                                NewsViewHelper.loadPlaceholderImage(context, picView);
                            } else {
                                RequestManagerWrapper.wrap(Glide.with(context)).load(image.getUrl())
                                        .placeholder(defaultRes).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                        .error(defaultRes).intoView(picView);
                            }
                        }
                    }
                }
                // The badge follows the article type: video shows the formatted duration with the
                // play icon, a picture set shows its large image count, anything else hides the
                // badge.
                if (pictureItem.getInfoType().equals(NewsCategory.video)) {
                    NewsMediaInfo newsMediaInfo = pictureItem.getMediaInfo();
                    if (newsMediaInfo != null) {
                        NewsViewHelper.setTextOrHide(holder.durationView,
                                ToastUtil.formatDuration(newsMediaInfo.getDuration()));
                        updateCardVisibility(SpecialCardType.VIDEO, holder);
                    } else {
                        // Without media info a video falls back to the normal case and the badge
                        // is hidden.
                        updateCardVisibility(SpecialCardType.NORMAL, holder);
                    }
                } else if (pictureItem.getInfoType().equals(NewsCategory.pictureSet)) {
                    if (pictureItem.getImageInfo() != null) {
                        ImageData[] images = pictureItem.getImageInfo().getLargeImage();
                        // Example: three large images give the caption 3图, and a null array gives
                        // 0图.
                        int imageCount = images != null ? images.length : 0;
                        NewsViewHelper.setTextOrHide(holder.durationView, imageCount + "图");
                        updateCardVisibility(SpecialCardType.PICTURE_SET, holder);
                    } else {
                        updateCardVisibility(SpecialCardType.NORMAL, holder);
                    }
                } else {
                    updateCardVisibility(SpecialCardType.NORMAL, holder);
                }
                // The dislike listener is attached only when a picture article exists and captures
                // this card.
                holder.dislikeView.setOnClickListener(new SpecialCardClickListener(this, news));
            }
            addChildNews(news, holder);

        }
    }

    /**
     * 添加子卡片
     */
    private void addChildNews(CardsInfo card, SpecialCardHolder holder) {
        // Child rows are only rebuilt when a picture article was found; otherwise the container
        // keeps whatever rows it already holds.
        if (pictureItem != null) {
            noChildAdded = true;
            List<NewsInfo> childNews = card.getNewsList();
            // Old rows are removed first so repeated setNews calls do not stack rows.
            holder.containerLayout.removeAllViews();
            if (IflyHelper.isEmptyCollection(childNews)) {
                holder.containerLayout.setVisibility(GONE);
            } else {
                holder.containerLayout.setVisibility(VISIBLE);
                for (int i = 0; i < childNews.size(); i++) {
                    NewsInfo childNewsInfo = childNews.get(i);
                    int template = IflyHelper.parseIntOrDefault(childNewsInfo.getTemplate(), 0);
                    // The picture article is already shown above, so it gets no row here.
                    if (10 == template) {
                        continue;
                    }
                    // The parsed template number selects the row class from the factory.
                    View view = NewsViewFactory.createView(context, template, viewConfig);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    holder.containerLayout.addView(view, params);
                    // Each row gets its own card copy built around that single article, since rows
                    // show the first article of their card.
                    CardsInfo subCard = CardInfoUtil.copyCardWithNews(card, childNewsInfo);
                    // The two row families bind differently: BaseNewsView takes listener, card and
                    // divider state, while NewsItemView binds through refreshData3 and onPostBind.
                    // Both hide their own divider, and a view of neither family is added but left
                    // unbound.
                    if (view instanceof BaseNewsView) {
                        BaseNewsView baseNewsView = (BaseNewsView) view;
                        baseNewsView.setClickListener(clickListener);
                        baseNewsView.setNews(subCard);
                        baseNewsView.setDividerVisible(false);
                    } else if (view instanceof NewsItemView) {
                        NewsItemView itemView = (NewsItemView) view;
                        itemView.setItemListener(clickListener);
                        itemView.refreshData3(subCard);
                        itemView.onPostBind();
                        itemView.setLineDividerVisible2(false);
                    }
                    // Set for every non-picture article, whatever row class the factory produced.
                    noChildAdded = false;
                }
                // Example: a card holding only the template 10 article adds no rows, so the card's
                // own divider shows; with one or more rows it is hidden.
                if (noChildAdded) {
                    holder.dividerView.setVisibility(VISIBLE);
                } else {
                    holder.dividerView.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * cardType must be at least 1 because slot cardType minus one of CardTypeIndexMap is read.
     */
    private static void updateCardVisibility(int cardType, SpecialCardHolder holder) {
        switch (CardTypeIndexMap.typeIndexes[cardType - 1]) {
            // 普通
            case 1:
                holder.timeOrNumLayout.setVisibility(GONE);
                break;

            // 图集
            case 2:
                holder.timeOrNumLayout.setVisibility(VISIBLE);
                holder.durationView.setVisibility(VISIBLE);
                holder.broadcastIcon.setVisibility(GONE);
                break;

            // 视频
            case 3:
                holder.timeOrNumLayout.setVisibility(VISIBLE);
                holder.durationView.setVisibility(VISIBLE);
                holder.broadcastIcon.setVisibility(VISIBLE);
                break;

            default:
                break;
        }
    }

    /**
     * 设置新闻列表点击事件监听实例
     * 
     * @param clickListener NewsItemEventListener实例
     */
    public final void setClickListener(NewsItemEventListener clickListener) {
        // Rows already built keep the listener they were given; SpecialCardClickListener reads
        // this field at click time.
        this.clickListener = clickListener;
    }

    @Override
    public final void refresh() {
        // Nothing to redraw before the first non-null setNews.
        if (news == null) {
            NewsLog.debug("SpecialCardNewsView", "updateItemPlayState()| news info is null");
            return;
        }

        SpecialCardHolder holder = (SpecialCardHolder) getTag();

        // Only child rows of the two known families are refreshed; other views are skipped.
        for (int i = 0; i < holder.containerLayout.getChildCount(); i++) {
            View childView = holder.containerLayout.getChildAt(i);
            if (childView instanceof BaseNewsView) {
                BaseNewsView baseNewsView = (BaseNewsView) childView;
                baseNewsView.refresh();
            } else if (childView instanceof NewsItemView) {
                NewsItemView itemView = (NewsItemView) childView;
                itemView.refresh();
            }
        }

    }

    /**
     * 设置显示参数配置项
     */
    public final void setDisplayConfig(ShowViewConfig displayConfig) {
        this.displayConfig = displayConfig;
    }
}
