/*
 * Builds a settings row with a label and an on/off switch icon for news push. The state lives in
 * pushEnabled, which init reads from SettingsManager. NewsPushClickListener flips it and then
 * calls updateSwitch to pick the open or closed drawable.
 */
package com.iflytek.news.ui.settings;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iflytek.common.settings.SettingsManager;
import com.iflytek.news.R;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.skin.manager.SkinHelper;

/**
 * News push switch
 */
public final class NewsPushSettingView extends SettingItemView {

	
	public NewsPushSettingView(Context context) {
		super(context);
	}

	/**
	 * This field has no initializer on purpose: init runs from the SettingItemView constructor
	 * before this class's field initializers, so an initializer would overwrite the value init
	 * reads. It is package-visible so NewsPushClickListener can flip it.
	 */
	boolean pushEnabled;

	/**
	 * Only this icon takes clicks in this row; the row itself has no click listener.
	 */
	private ImageView switchView;

	@Override
	protected final void init(Context context) {
		SkinHelper.create(this)
			.addAttr("background", R.drawable.news_list_item_bg)
			.apply(true);
		
		LinearLayout innerLayout = new LinearLayout(context);
		innerLayout.setOrientation(LinearLayout.HORIZONTAL);
		innerLayout.setGravity(Gravity.CENTER);		
		
		TextView newsPush = new TextView(context);
		SkinHelper.create(newsPush).addAttr("textColor", R.color.gray_50).apply(false);
		newsPush.setTextSize(16);
		LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
		textParam.weight = 1f;
		innerLayout.addView(newsPush, textParam);
		newsPush.setText("新闻推送");
		
		switchView = new ImageView(context);
		LinearLayout.LayoutParams switchParam2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		innerLayout.addView(switchView, switchParam2);

		int hPadding = ToastUtil.dip2px(context, 15.0);
	      RelativeLayout.LayoutParams rootParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	      rootParam.leftMargin = rootParam.rightMargin = hPadding;
	      addView(innerLayout, rootParam);
	      
	   // initialize switch status.
	   	pushEnabled = SettingsManager.getInstance().getBoolean("SETTING_NEWS_PUSH", true);
		// This call must come after switchView is created above, because updateSwitch draws into
		// it. A missing stored value reads as true, so push starts out shown as on.
		updateSwitch();
		switchView.setOnClickListener(new NewsPushClickListener(this));
	}

	/**
	 * Picks the open drawable when push is enabled and the closed one otherwise, and registers it
	 * with SkinHelper so the icon keeps the current skin's version.
	 */
	final void updateSwitch() {
		int src = pushEnabled ? R.drawable.news_switch_open : R.drawable.news_switch_close;
		SkinHelper.create(switchView).addAttr("src", src).apply(false);
	}

}
