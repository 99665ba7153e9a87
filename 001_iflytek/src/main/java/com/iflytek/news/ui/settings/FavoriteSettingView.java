/*
 * Builds a settings row that opens the favorites screen when tapped anywhere, through
 * FavoriteClickListener. The row is a skinned background holding a horizontal strip with a
 * weighted label and a trailing arrow icon, with 15 dp margins on both sides.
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
 * News favorites entry
 */
public final class FavoriteSettingView extends SettingItemView{

	public FavoriteSettingView(Context context) {
		super(context);
	}


	@Override
	protected final void onAttachedToWindow() {
		super.onAttachedToWindow();
	}
	  @Override
	protected final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}
	
	@Override
	protected final void init(Context context) {
		
		// The row background is registered with SkinHelper so it follows the skin, and the label's
		// text colour below is registered the same way.
		SkinHelper.create(this)
			.addAttr("background", R.drawable.news_list_item_bg)
			.apply(true);
		// The listener is set on the whole row rather than on the arrow, so a tap anywhere in the
		// row opens favorites.
		setOnClickListener(new FavoriteClickListener(this));
		
		
		LinearLayout innerLayout = new LinearLayout(context);
		innerLayout.setOrientation(LinearLayout.HORIZONTAL);
		innerLayout.setGravity(Gravity.CENTER);		
		
		TextView favText = new TextView(context);
		SkinHelper.create(favText).addAttr("textColor", R.color.gray_50).apply(false);
		favText.setTextSize(16);
		// Zero width with weight 1 gives the label all the width the arrow leaves, which pushes
		// the arrow to the right end.
		LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
		textParam.weight = 1f;
	    innerLayout.addView(favText, textParam);
	    
	    favText.setText("我的收藏");
	    
	    ImageView arrow = new ImageView(context);
		LinearLayout.LayoutParams arrowParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		arrow.setImageResource(R.drawable.news_ic_list_arrow_left);
		innerLayout.addView(arrow, arrowParam);
		
		int hPadding = ToastUtil.dip2px(context, 15.0);
	      RelativeLayout.LayoutParams rootParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	      // The same 15 dp value is used for both margins, so the content strip is inset equally
	      // from each side.
	      rootParam.leftMargin = rootParam.rightMargin = hPadding;
	      addView(innerLayout, rootParam);
	}


/**
 * Returns the same 0 as the base class, so this row adds no extra offset.
 */
@Override
public final int getItemOffset() {
	return 0;
}
}
