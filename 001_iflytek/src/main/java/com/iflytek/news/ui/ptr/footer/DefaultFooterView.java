/*
 * Footer view inflated from a layout with three overlapping areas: idle, loading and no-more. Each
 * show method makes its own area visible, hides the other two, sets that area's text, and starts
 * or clears the spinning image. A click on the idle area calls autoLoadMore2 on the list stored by
 * setListView. Clicks on the loading and no-more areas do nothing. setListView must come before
 * any idle click, because that click dereferences the stored list.
 */
package com.iflytek.news.ui.ptr.footer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.ui.ptr.CommonListView;
import com.iflytek.news.ui.ptr.callback.FooterCallback;

public final class DefaultFooterView extends FrameLayout implements FooterCallback {
    /**
     * Package-private so the click listeners in this package can read it. It stays null until
     * setListView is called.
     */
    CommonListView listView;
    private TextView idleText;       // 显示View idle的文字
    private TextView loadingText;
    private ImageView loadingImage;  // 旋转区域View loading的圆形图
    private TextView noMoreText;
    private Animation rotateAnimation; // 旋转的Animation
    private View idleArea;
    private View loadingArea;
    private View noMoreArea;

    public DefaultFooterView(final Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.news_listview_footer_layout, this);

        loadingArea = findViewById(R.id.loading_area);
        idleArea = findViewById(R.id.idle_area);
        noMoreArea = findViewById(R.id.no_more_area);
        // Child lookups are scoped to their own area rather than the whole footer.
        loadingImage = (ImageView) loadingArea.findViewById(R.id.loading_img);
        loadingText = (TextView) loadingArea.findViewById(R.id.loading_text);
        idleText = (TextView) idleArea.findViewById(R.id.idle_text);
        noMoreText = (TextView) noMoreArea.findViewById(R.id.no_more_text);

        // 旋转的动画
        rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_animation);
        // These calls override the timing from the animation resource: one cycle every 800 ms,
        // repeated without end at a constant speed, until clearAnimation stops it.
        rotateAnimation.setDuration(800L);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setAnimationListener(new FooterAnimationListener(this));

        idleArea.setOnClickListener(new IdleClickListener(this));
        loadingArea.setOnClickListener(new LoadingClickListener(this));
        noMoreArea.setOnClickListener(new NoMoreClickListener(this));
    }

    @Override
    public final void setListView(final CommonListView list)
    {
        this.listView = list;
    }

    @Override
    public final void showIdle()
    {
        // INVISIBLE rather than GONE keeps the hidden areas in layout, so the FrameLayout's
        // measured size stays the same across states.
        this.loadingArea.setVisibility(View.INVISIBLE);
        this.noMoreArea.setVisibility(View.INVISIBLE);
        this.idleArea.setVisibility(View.VISIBLE);
        idleText.setText("查看更多");
        // Stops the endless spin that showLoading started.
        loadingImage.clearAnimation();
    }

    @Override
    public final void showLoading()
    {
        noMoreArea.setVisibility(View.INVISIBLE);
        idleArea.setVisibility(View.INVISIBLE);
        loadingArea.setVisibility(View.VISIBLE);
        loadingText.setText("正在加载...");
        // The spin runs until showIdle or showNoMore clears it.
        loadingImage.startAnimation(this.rotateAnimation);
    }

    @Override
    public final void reset()
    {
        // Resetting is the same as returning to the idle state.
        this.showIdle();
    }

    @Override
    public final void showNoMore()
    {
        this.loadingArea.setVisibility(View.INVISIBLE);
        this.idleArea.setVisibility(View.INVISIBLE);
        this.noMoreArea.setVisibility(View.VISIBLE);
        noMoreText.setText("没有更多了");
        loadingImage.clearAnimation();
    }
}
