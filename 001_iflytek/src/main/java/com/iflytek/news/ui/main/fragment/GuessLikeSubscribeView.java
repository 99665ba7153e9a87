/*
 * Shows the guess-you-like header and three suggested subscriptions side by side, cycling through
 * the items held by a GuessLikeSubscribeHelper. Each tap on the refresh text, or on the layout
 * around it, shows the next three items. When the helper is empty and has no timestamp, the tap
 * also starts a load behind a spinning icon. The helper reports back through GuessLikeCallback,
 * which shares refreshIcon and currentIndex with this view and redraws from index 0.
 */
package com.iflytek.news.ui.main.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.R;
import com.iflytek.news.business.category.GuessLikeSubscribeHelper;
import com.iflytek.news.business.category.UpdateListener;
import com.iflytek.news.business.subscribe.model.SubscribeItem;
import com.iflytek.skin.manager.impl.SkinManagerImpl;

/**
 * 猜你喜欢的标题和三个订阅号视图 (三个挨着的视图)
 */
public class GuessLikeSubscribeView extends LinearLayout implements View.OnClickListener {
    private TextView refreshText;
    /**
     * （更新三个订阅号的）刷新图标
     */
    ImageView refreshIcon;
    private LinearLayout itemLayout;
    
    private SuggestSubscribeItemView leftItem;

    private SuggestSubscribeItemView middleItem;

    private SuggestSubscribeItemView rightItem;

    /**
     * Built during field initialisation, which runs before the constructor body, so it exists when
     * the constructor passes it to the helper.
     */
    private final UpdateListener callback = new GuessLikeCallback(this);

    private final GuessLikeSubscribeHelper repository;

    /**
     * Index of the first item in the next triple. showNextSubscribes keeps it between 0 and size
     * minus 1, and GuessLikeCallback resets it to 0 after a load.
     */
    int currentIndex;

    public GuessLikeSubscribeView(Context context) {
        this(context, null);
    }

    public GuessLikeSubscribeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuessLikeSubscribeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(LinearLayout.VERTICAL);

        LayoutInflater.from(context).inflate(R.layout.news_guess_like_subscribe_view, this);
        findViewById(R.id.layout_refresh_suggest_subscribes_action).setOnClickListener(this);
        refreshText = (TextView) findViewById(R.id.txtview_refresh_suggest_subscribes);
        refreshText.setOnClickListener(this);
        refreshIcon = (ImageView) findViewById(R.id.imgview_refresh_suggest_subscribes);
        refreshIcon.setVisibility(View.GONE);

        itemLayout = (LinearLayout) findViewById(R.id.suggest_subscribe_item_layout);
        leftItem = (SuggestSubscribeItemView) findViewById(R.id.left_suggest_subscribe_item);
        middleItem = (SuggestSubscribeItemView) findViewById(R.id.middle_suggest_subscribe_item);
        rightItem = (SuggestSubscribeItemView) findViewById(R.id.right_suggest_subscribe_item);

        SkinManagerImpl.getInstance().applySkin(this, true);

        repository = new GuessLikeSubscribeHelper();
        repository.setListener(callback);

        // Binds the first triple at once from whatever the helper already holds.
        showNextSubscribes();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_refresh_suggest_subscribes_action:
                // Clicks on the outer layout are forwarded to the text view, so both targets share
                // one code path.
                refreshText.performClick();
                break;
            case R.id.txtview_refresh_suggest_subscribes:
                // The next triple is shown before any reload is considered, so the rotation
                // advances on every tap, even while a fetch is pending.
                showNextSubscribes();
                refreshDataIfNeeded();
                break;
        }
    }

    /**
     * 显示下三个猜你喜欢订阅号
     */
    final void showNextSubscribes() {
        // Positions wrap modulo size. With 5 items and currentIndex 3, the view shows items 3, 4
        // and 0, and currentIndex becomes (3 + 3) % 5 = 1. With fewer than three items, one item
        // can fill several slots.
        int total = repository.size();
        SubscribeItem first = repository.getItem(currentIndex % total);
        SubscribeItem second = repository.getItem((currentIndex + 1) % total);
        SubscribeItem third = repository.getItem((currentIndex + 2) % total);
        currentIndex = (currentIndex + 3) % total;
        leftItem.bindSubscribe(first);
        middleItem.bindSubscribe(second);
        rightItem.bindSubscribe(third);
    }

    /**
     * 需要时刷新猜你喜欢订阅号的数据
     */
    public final void refreshDataIfNeeded() {
        // A load starts only when the helper has no items and no timestamp. An empty helper that
        // does have a timestamp is treated as still waiting on its request, and that case is only
        // logged.
        if (repository.isEmpty()) {
            if (!repository.hasTimestamp()) {
                refreshIcon.setVisibility(View.VISIBLE);

                // Spins the icon about its own centre once every 400 ms, with no end, until
                // GuessLikeCallback clears the animation.
                RotateAnimation animation =
                        new RotateAnimation(0, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                animation.setInterpolator(new LinearInterpolator());
                animation.setDuration(400);
                animation.setRepeatCount(Animation.INFINITE);
                refreshIcon.startAnimation(animation);

                repository.load();
            } else {
                NewsLog.debug("GuessLikeSubscribeView", "refreshDataIfNeeded()| wait for request finish");
            }
        }
    }
}
