/*
 * Small status view with two states. showLoading shows the spinner layout and hides the tip.
 * showError hides the spinner and shows a message with an optional tap handler. The rotation
 * starts once in the constructor and repeats without end.
 */
package com.iflytek.news.ui.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.iflytek.news.R;

/**
 * 小加载视图控件, 提供等待和错误处理视图
 * 
 */
public class SmallLoadingView extends FrameLayout {

	/** 加载状态布局 */
	private View stateLayout;
	/** 加载中图片 */
	private View loadingPic;
	/** 加载提示文字 */
	private TextView tipText;

	/** 加载动画 */
	private Animation animation;

	public SmallLoadingView(Context context) {
		this(context, null);
	}

	public SmallLoadingView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SmallLoadingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		LayoutInflater.from(context).inflate(R.layout.news_small_loading_view, this);

		// 组件
		loadingPic = findViewById(R.id.news_small_loading_view_pic);
		stateLayout = findViewById(R.id.layout_small_loading_state);
		tipText = (TextView) findViewById(R.id.txtview_loading_result_tip);

		// 动画
		RotateAnimation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		rotate.setDuration(800);
		rotate.setRepeatCount(Animation.INFINITE);
		rotate.setInterpolator(new LinearInterpolator());
		animation = rotate;
		loadingPic.startAnimation(animation);
	}

	public final void showLoading() {
		stateLayout.setVisibility(VISIBLE);
		tipText.setVisibility(GONE);
		// Removes any retry handler left by an earlier error, so a tap during loading does
		// nothing.
		setOnClickListener(null);
	}

	public final void showError(String message, OnClickListener l) {
		stateLayout.setVisibility(GONE);

		tipText.setVisibility(VISIBLE);
		tipText.setText(message);
		// Passing null also removes any earlier handler.
		setOnClickListener(l);
	}
}
