/*
 * One suggested-subscription tile in the guess-you-like block. It inflates its own layout and
 * shows the subscription's rounded icon, name, summary and formatted follower count.
 * GuessLikeSubscribeView fills it through bindSubscribe, and SuggestItemClickListener reads the
 * bound item when the tile is tapped.
 */
package com.iflytek.news.ui.main.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.iflytek.news.R;
import com.iflytek.news.base.glidewrapper.RequestManagerWrapper;
import com.iflytek.news.base.glidewrapper.RoundImageTransformation;
import com.iflytek.news.business.subscribe.model.SubscribeItem;
import com.iflytek.news.ui.newslist.util.NewsViewHelper;

/**
 * 每个推荐（猜你喜欢）订阅号视图
 */
public class SuggestSubscribeItemView extends LinearLayout {
    private ImageView picView;
    private TextView nameView;
    private TextView descView;
    private TextView subcountView;

    /**
     * Package-visible so that SuggestItemClickListener can read it; null makes a tap show a toast
     * instead of opening a page.
     */
    SubscribeItem subscribe;

    public SuggestSubscribeItemView(Context context) {
        this(context, null);
    }

    public SuggestSubscribeItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuggestSubscribeItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater.from(context).inflate(R.layout.news_suggest_subscribe_item, this);
        picView = (ImageView) findViewById(R.id.suggest_subscribe_item_pic);
        nameView = (TextView) findViewById(R.id.suggest_subscribe_item_name);
        descView = (TextView) findViewById(R.id.suggest_subscribe_item_desc);
        subcountView = (TextView) findViewById(R.id.suggest_subscribe_item_subcount);

        setOnClickListener(new SuggestItemClickListener(this));
    }

    /**
     * 绑定订阅号，设置视图内显示
     *
     * @param item 要显示的订阅号
     */
    public final void bindSubscribe(SubscribeItem item) {
        // The item is stored even when it is null. In that case the views keep showing the
        // previous subscription, while taps show the toast.
        subscribe = item;
        if (subscribe != null) {
            // The default icon is shown both while loading and on error, the crossfade is turned
            // off, and the image goes through RoundImageTransformation before it reaches picView.
            RequestManagerWrapper.wrap(Glide.with(getContext())).load(subscribe.getImageUrl())
                    .placeholder(R.drawable.news_subscribe_default_icon)
                    .error(R.drawable.news_subscribe_default_icon).dontAnimate()
                    .transform(new BitmapTransformation[]{new RoundImageTransformation(getContext())})
                    .intoView(picView);
            nameView.setText(subscribe.getName());
            descView.setText(subscribe.getSummary());
            // NewsViewHelper formats the count with "0" as its fallback argument, and the
            // followers suffix is appended to the result.
            String subCount = NewsViewHelper.formatCount(subscribe.getSubCount(), false, "0");
            subcountView.setText(subCount + "人关注");
        }
    }
}
