/*
 * Detail-page settings entry for text size. bind opens TypefaceSetActivity tagged with the
 * "detail_page" scene, and stop does nothing.
 */
package com.iflytek.news.ui.detail;

import android.content.Context;
import android.content.Intent;

import com.iflytek.news.R;
import com.iflytek.news.base.util.AndroidUtil;
import com.iflytek.news.business.event.EventItem;
import com.iflytek.news.ui.settings.TypefaceSetActivity;

/**
 * 应用字体大小操作
 *
 */
public final class FontSizeSettingItem extends EventItem {

	public FontSizeSettingItem() {
		super("字体大小", R.drawable.news_set_subpage_font);
		setTitle("字体大小");
	}

	@Override
	public final void bind(Context context) {
		Intent intent = new Intent(context, TypefaceSetActivity.class);
		intent.putExtra("EXTRA_SCENE", "detail_page");
		// 新的activity栈
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		AndroidUtil.startActivitySafely(context, intent);
	}

	@Override
	public final void stop() {

	}
}
