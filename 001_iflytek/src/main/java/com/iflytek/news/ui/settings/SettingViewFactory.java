/*
 * Maps a SettingType to a newly built row view. Each row is constructed with the given context, so
 * its init runs at once.
 */
package com.iflytek.news.ui.settings;

import android.content.Context;

public final class SettingViewFactory {
	/**
	 * create setting item.
	 */
	public static SettingItemView create(Context context, SettingType type) {
		// Callers must handle null: it is returned for a null type, and the default branch also
		// returns it for any SettingType constant that has no case here.
		SettingItemView view = null;
		// This guard is needed because a switch on a null enum throws NullPointerException.
		if (type != null) {
			switch (type) {
			case SUGGESTION_SETTING:
				view = new SuggestSettingView(context);
				break;
			case USER_CENTER_SETTING:
				view = new UserPanelView(context);
				break;
			case LOGOUT_SETTING:
				view = new LogoutSettingView(context);
				break;
			case ADD_GROUP:
				view = new QqGroupView(context);
				break;
			case CLEAR_CACHE_SETTING:
				view = new CacheClearView(context);
				break;
			case NIGHT_MODE:
				view = new NightModeSettingView(context);
				break;
			case NEWS_PUSH:
				view = new NewsPushSettingView(context);
				break;
			case VERSION_UPDATE:
				view = new VersionCheckView(context);
				break;
			case MESSAGE_BOX:
				view = new MessageBoxEntryView(context);
				break;
			case NEWS_FAVORITE:
				view = new FavoriteSettingView(context);
				break;
			case COMMON_SET:
				view = new CommonSettingItemView(context);
				break;
			case TYPEFACE_SET:
				view = new TypefaceSettingView(context);
				break;
			case BROADCAST_BACKGROUND_SETTING:
				view = new BackgroundMusicItemView(context);
				break;
			case BROADCAST_SPEED_SETTING:
				view = new SpeedSettingView(context);
				break;
			default:
				break;
			}
		}
		return view;
	}
}
