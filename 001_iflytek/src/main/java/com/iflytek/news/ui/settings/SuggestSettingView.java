/*
 * Builds the feedback settings row: a skinned background with a weighted label and a trailing
 * arrow, with 15 dp margins on both sides. A click anywhere on the row opens NewsSuggestActivity
 * through SuggestEntryClickListener.
 */
package com.iflytek.news.ui.settings;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.skin.manager.SkinHelper;

/**
 * News suggestion entry
 */
public final class SuggestSettingView extends SettingItemView{

	public SuggestSettingView(Context context) {
		super(context);
	}

	@Override
	protected final void init(Context context) {
		
		SkinHelper.create(this)
			.addAttr("background", R.drawable.news_list_item_bg)
			.apply(true);
		// The listener is set on the row itself, so the whole area is the touch target and the
		// arrow is only a visual cue.
		setOnClickListener(new SuggestEntryClickListener(this));
		
		
		LinearLayout innerLayout = new LinearLayout(context);
		innerLayout.setOrientation(LinearLayout.HORIZONTAL);
		innerLayout.setGravity(Gravity.CENTER);		
		
		TextView suggestText = new TextView(context);
		SkinHelper.create(suggestText).addAttr("textColor", R.color.gray_50).apply(false);
		suggestText.setTextSize(16);
		// Width 0 with weight 1 gives the label all the space the arrow leaves, keeping the arrow
		// at the right end.
		LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
		textParam.weight = 1f;
	    innerLayout.addView(suggestText, textParam);
	    
	    suggestText.setText("意见反馈");
	    
	    ImageView arrow = new ImageView(context);
		LinearLayout.LayoutParams arrowParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		arrow.setImageResource(R.drawable.news_ic_list_arrow_left);
		innerLayout.addView(arrow, arrowParam);
		
		// The value from dip2px for 15.0 is used as both the left and the right margin of the
		// content strip below.
		int hPadding = ToastUtil.dip2px(context, 15.0);
	      RelativeLayout.LayoutParams rootParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	      rootParam.leftMargin = rootParam.rightMargin = hPadding;
	      addView(innerLayout, rootParam);
		
	}
	
	
}
