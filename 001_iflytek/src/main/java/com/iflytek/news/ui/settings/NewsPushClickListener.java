/*
 * Toggles news push when the switch icon is tapped. It flips the owning view's flag, saves it
 * under SETTING_NEWS_PUSH, records an open or close event, and starts or stops push through
 * PushController.
 */
package com.iflytek.news.ui.settings;

import android.view.View;

import com.iflytek.common.settings.SettingsManager;
import com.iflytek.news.business.push.PushController;
import com.iflytek.news.business.umeng.UMengStatsHelper;

final class NewsPushClickListener implements View.OnClickListener {

	final NewsPushSettingView owner;

	NewsPushClickListener(NewsPushSettingView owner) {
		this.owner = owner;
	}

	/**
	 * switch button listener
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
		owner.pushEnabled = !owner.pushEnabled;
		SettingsManager.getInstance().putBoolean("SETTING_NEWS_PUSH", owner.pushEnabled);
		if (owner.pushEnabled) {
			UMengStatsHelper.getInstance();
			UMengStatsHelper.recordEvent(owner.getContext(), "event_push_open");
			PushController.getInstance().startPush();
		} else {
			UMengStatsHelper.getInstance();
			UMengStatsHelper.recordEvent(owner.getContext(), "event_push_close");
			PushController.getInstance().stopPush();
		}
		// Redrawing comes last, after the flag has changed, so the icon matches the value just
		// saved.
		owner.updateSwitch();
		
	}
}
