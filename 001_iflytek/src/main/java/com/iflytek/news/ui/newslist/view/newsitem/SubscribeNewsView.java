/*
 * Row showing one subscription source: a rounded logo, its name and a subscribe action view. The
 * constructor inflates the layout, caches the children and wires one shared SubscribeClickListener
 * to the root and the enlarged action area. setNews then takes the card's first article and first
 * subscription item and fills the views from the item. The listener reads subscribeInfo and
 * actionView directly from this view, which is why both fields are package-visible. refresh and
 * reset have empty bodies.
 */
package com.iflytek.news.ui.newslist.view.newsitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.iflytek.news.R;
import com.iflytek.news.base.glidewrapper.RequestManagerWrapper;
import com.iflytek.news.base.glidewrapper.RoundImageTransformation;
import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.business.subscribe.model.SubscribeItem;
import com.iflytek.news.ui.newslist.contract.Refreshable;
import com.iflytek.news.ui.subscribes.SubscribeActionView;

/**
 * 订阅条目控件
 */
public final class SubscribeNewsView extends RelativeLayout implements Refreshable<NewsInfo> {

    private Context           context;

    /**
     * 根显示面板
     */
    private LinearLayout      rootLayout;
    /**
     * logo View
     */
    private ImageView         logoView;
    /**
     * 名称显示View
     */
    private TextView          nameView;
    /**
     * 标签显示View
     */
    private TextView          labelView;

    /**
     * Subscribe新闻数据实体
     */
    protected CardsInfo card;

    protected NewsInfo         news;

    /**
     * 订阅项目实体
     */
    SubscribeItem             subscribeInfo;

    /**
     * Package-visible so SubscribeClickListener can forward taps on the big action area to it.
     */
    SubscribeActionView       actionView;
    private View             bigActionView;

    private View.OnClickListener itemClickListener = new SubscribeClickListener(this);

    /**
     * @param context 上下文
     */
    public SubscribeNewsView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(this.context).inflate(R.layout.news_subscribe_item, this);

        rootLayout = (LinearLayout) findViewById(R.id.news_subscribe_item_root);
        logoView = (ImageView) findViewById(R.id.news_subscribe_logo);
        nameView = (TextView) findViewById(R.id.news_subscribe_name);

        labelView = (TextView) findViewById(R.id.news_subscribe_label);
        actionView = (SubscribeActionView) findViewById(R.id.news_subscribe_action_view);
        bigActionView = findViewById(R.id.news_subscribe_action_view_big);

        // Icon and default style are set once at construction rather than on each bind.
        actionView.setIcon(R.drawable.news_ic_sub_checked_in_list);
        actionView.setDefaultStyle();

        rootLayout.setOnClickListener(itemClickListener);
        bigActionView.setOnClickListener(itemClickListener);
    }

    public static void reset() {
    }

    /**
     * 设置显示数据
     * 
     * @param cardsInfo SubscribeNewsView数据实体
     */
    public final void setNews(CardsInfo cardsInfo) {
        card = cardsInfo;
        news = card.getFirstNews();
        subscribeInfo = card.getFirstCardItem();
        // Without a subscription item the name, logo and action view keep the content they showed
        // before.
        if (subscribeInfo == null) {
            return;
        }

        String name = subscribeInfo.getName();
        nameView.setText(name);

        // The default icon serves as placeholder while loading and as the error image; the round
        // transformation is applied after centerCrop.
        int defaultRes = R.drawable.news_subscribe_default_icon;
        //显示缩略图
        RequestManagerWrapper
                .wrap(Glide.with(context))
                .load(subscribeInfo.getImageUrl())
                .centerCrop()
                .placeholder(defaultRes)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .error(defaultRes)
                .transform(new BitmapTransformation[] {new RoundImageTransformation(getContext())})
                .intoView(logoView);
        // The action view is bound to the same subscription item that the click listener reads
        // later.
        actionView.bind(subscribeInfo);
    }

    @Override
    public final void refresh() {
    }

}
