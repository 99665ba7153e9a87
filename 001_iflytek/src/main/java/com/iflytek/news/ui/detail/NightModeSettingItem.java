/*
 * Detail-page settings entry that toggles day and night mode. Its title names the mode a tap would
 * switch to; that is read from the NightModeManager singleton at construction and again in stop.
 * bind switches the mode for the "detail_page" scene.
 */
package com.iflytek.news.ui.detail;

import android.content.Context;

import com.iflytek.news.R;
import com.iflytek.news.business.event.EventItem;
import com.iflytek.news.ui.nightmode.NightModeManager;

/**
 * 应用夜间模式操作
 *
 */
public final class NightModeSettingItem extends EventItem {

	private NightModeManager nightModeManager;

	public NightModeSettingItem() {
		super("夜间模式", R.drawable.news_detail_title_night_logo);
		refreshTitle();
	}

	private void refreshTitle() {
		if (NightModeManager.getInstance().isDayMode()) {
			setTitle("夜间模式");
		} else {
			setTitle("日间模式");
		}
	}

	@Override
	public final void bind(Context context) {
		// The manager is fetched on the first tap and reused after that.
		if (this.nightModeManager == null) {
			this.nightModeManager = NightModeManager.getInstance();
		}

		// The title is not updated here; it changes only when stop runs.
		this.nightModeManager.switchMode("detail_page");
	}

	@Override
	public final void stop() {
		refreshTitle();
	}
}
