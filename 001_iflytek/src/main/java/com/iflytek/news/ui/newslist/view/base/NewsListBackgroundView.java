/*
 * Builds a vertically centered panel from an inflated layout that holds a label and a tip text.
 * The constructor looks up both child views once. Only the tip can be changed from outside,
 * through setTip.
 */
package com.iflytek.news.ui.newslist.view.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.base.util.IflyHelper;

public class NewsListBackgroundView extends LinearLayout {
	private TextView labelView;
	private TextView tipView;

	public NewsListBackgroundView(Context c) {
		this(c, null);
	}

	public NewsListBackgroundView(Context c, AttributeSet attrs) {
		this(c, attrs, 0);
	}

	public NewsListBackgroundView(Context c, AttributeSet attrs, int defStyle) {
		super(c, attrs, defStyle);
		setGravity(Gravity.CENTER);
		setOrientation(VERTICAL);
		
		View view = LayoutInflater.from(c).inflate(R.layout.news_home_background_view, this);
		labelView = (TextView) view.findViewById(R.id.news_home_bg_label_view);
		tipView = (TextView) view.findViewById(R.id.news_home_bg_tip_view);
	}
	
	/**
	 * If IflyHelper.isEmptyString rejects the tip, the text is cleared and the view is made
	 * INVISIBLE, not GONE. The tip keeps its space, so the centered label does not move when a tip
	 * comes or goes.
	 */
	public final void setTip(String tips) {
		if (!IflyHelper.isEmptyString(tips)) {
			tipView.setText(tips);
			tipView.setVisibility(VISIBLE);
		}
		else {
			tipView.setText("");
			tipView.setVisibility(INVISIBLE);
		}
	}
}
