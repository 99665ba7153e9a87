/*
 * Search box placed in a list item. Typing is disabled, so taps on the label or input open the
 * full search page through ListSearchListener. The voice button starts recognition, and
 * ListItemRecoListener sends the result to that same page.
 */
package com.iflytek.news.ui.search;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.ui.speech.reco.RecognizerManager;

/**
 * 搜索框
 * 
 */
public class ListItemSearchView extends NewsSearchBoxView {

	private SearchEventListener searchListener = new ListSearchListener(this);

	RecognizerManager recognizer;

	Context context;

	public ListItemSearchView(Context context) {
		this(context, null);
	}

	public ListItemSearchView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ListItemSearchView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Kept so ListSearchListener can check that the context is an Activity before it starts
		// recognition.
		this.context = context;

		recognizer = new RecognizerManager(new ListItemRecoListener(this));

		// 这里只需要用到点击事件
		disableInput();

		setListener(searchListener);
		
		// The bar is 33dp high, with 7dp left and right margins and 8dp top and bottom margins.
		// These params go on the inherited inner container, not on this view.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				ToastUtil.dpToPx(context, 33.0));
		int marginLeftAndRight = ToastUtil.dpToPx(context, 7.0);
		int marginTopAndBottom = ToastUtil.dpToPx(context, 8.0);
		lp.leftMargin = marginLeftAndRight;
		lp.rightMargin =marginLeftAndRight;
		lp.topMargin = marginTopAndBottom;
		lp.bottomMargin = marginTopAndBottom;
		container.setLayoutParams(lp);
		
	}

}
