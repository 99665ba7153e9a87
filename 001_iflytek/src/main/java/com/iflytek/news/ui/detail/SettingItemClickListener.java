/*
 * Click handler for one settings entry. It runs the entry's bind with the tapped view's context,
 * then toggles the settings panel's expanded state.
 */
package com.iflytek.news.ui.detail;

import android.view.View;

import com.iflytek.news.business.event.EventItem;

final class SettingItemClickListener implements View.OnClickListener {
		final EventItem settingItem;
		final NewsDetailSettingView settingView;

		SettingItemClickListener(NewsDetailSettingView settingView, EventItem settingItem) {
			this.settingView = settingView;
			this.settingItem = settingItem;
		}

		@Override
		public final void onClick(View v) {
			settingItem.bind(v.getContext());
			this.settingView.toggleExpanded();
		}
	}
