/*
 * Footer shown below a list to load more. The constructor inflates its layout into itself and
 * posts StartRotationTask, and onAttachedToWindow starts the spinning icon again. setState
 * switches between a hint text and a progress view. isEnabled reports false only after an unknown
 * state number.
 */
package com.iflytek.news.ui.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.news.R;

/**
 * 加载更多Footer
 *
 */
public final class LoadMoreFooter extends LinearLayout {
	private Context context;

	private ImageView loadingIcon;
	private View contentView;
	private View progressBar;
	private TextView hintView;

	private boolean enabled = true;

	public LoadMoreFooter(Context context) {
		super(context);
		this.context = context;

		// Inflating with a non-null root attaches the layout and returns that root, so moreView is
		// this footer and the layout params set below apply to it.
		LinearLayout moreView = (LinearLayout) LayoutInflater.from(this.context).inflate(
				R.layout.news_commonlistview_footer, this);
		moreView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		this.loadingIcon = (ImageView) moreView.findViewById(R.id.news_imageview_loading_more);
		this.contentView = moreView.findViewById(R.id.xlistview_footer_content);
		this.progressBar = moreView.findViewById(R.id.xlistview_footer_progressbar);
		this.hintView = (TextView) moreView.findViewById(R.id.xlistview_footer_hint_textview);

		post(new StartRotationTask(this));
	}

	/**
	 * 
	 * @param state
	 *            一般 0， 准备 1，加载中 2。
	 */
	public final void setState(int state) {
		// Both indicators are hidden first, so each branch only turns on what it needs.
		this.hintView.setVisibility(View.GONE);
		this.progressBar.setVisibility(View.GONE);

		if (state == 1) {
			this.enabled = true;

			this.hintView.setVisibility(View.VISIBLE);
			this.hintView.setText(R.string.xlistview_footer_hint_ready);

		} else if (state == 2) {
			this.enabled = true;

			this.progressBar.setVisibility(View.VISIBLE);

		} else if (state == 0) {
			this.enabled = true;

			this.hintView.setVisibility(View.GONE);
			this.hintView.setText(R.string.xlistview_footer_hint_normal);

		} else {
			// Any value other than 0, 1 or 2 lands here and makes isEnabled return false.
			this.enabled = false;

			this.hintView.setVisibility(View.GONE);
			this.hintView.setText(R.string.xlistview_footer_hint_disabled);
			this.hintView.setTextColor(getResources().getColor(R.color.gray_99));
		}
	}

	@Override
	protected final void onAttachedToWindow() {
		super.onAttachedToWindow();

		startRotation();
	}

	final void startRotation() {
		// One full turn around the icon's centre every 500 ms, repeating without end (-1), at
		// constant speed.
		RotateAnimation rotation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5F,
				Animation.RELATIVE_TO_SELF, 0.5F);
		rotation.setDuration(500L);
		rotation.setRepeatCount(-1);
		rotation.setInterpolator(new LinearInterpolator());
		this.loadingIcon.startAnimation(rotation);
	}

	@Override
	public final boolean isEnabled() {
		return this.enabled;
	}
}
