/*
 * Click handler for the settings panel's container. A tap on the view with id
 * news_setting_item_container toggles the panel, but only while its expanded flag is true; other
 * taps do nothing.
 */
package com.iflytek.news.ui.detail;

import android.view.View;

import com.iflytek.news.R;

final class SettingContainerClickListener implements View.OnClickListener {
		final NewsDetailSettingView settingView;

		SettingContainerClickListener(NewsDetailSettingView settingView) {
			this.settingView = settingView;
		}

		@Override
		public final void onClick(View v) {
			if (v.getId() == R.id.news_setting_item_container) {
				if (this.settingView.expanded) {
					this.settingView.toggleExpanded();
				}
			}
		}
	}
