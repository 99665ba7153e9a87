package com.iflytek.news.ui.settings;

/**
 * Every constant needs a case in SettingViewFactory.create; a constant without one yields a null
 * view.
 */
public enum SettingType {

	/**
	 * Clear cache
	 */
	CLEAR_CACHE_SETTING,

	/**
	 * Suggestion entry
	 */
	SUGGESTION_SETTING,
	
	/**
	 * User Panel
	 */
	USER_CENTER_SETTING,
	
	ADD_GROUP,
	
	/**
	 * Logout
	 */
	LOGOUT_SETTING,
	
	/**
	 * Night Mode
	 */
	NIGHT_MODE,

	/**
	 * News push
	 */
	NEWS_PUSH,
	
	/**
	 * check for new versions 
	 */
	VERSION_UPDATE,
	
	/**
	 * message box 
	 */
	MESSAGE_BOX,
	
	/**
	 * fav
	 */
	NEWS_FAVORITE,

	/**
	 * common settings
	 */
	COMMON_SET,

	/**
	 * typeface
	 */
	TYPEFACE_SET,
	
	/**
	 * broadcast background
	 */
	BROADCAST_BACKGROUND_SETTING,
	
	/**
	 * broadcast speed change
	 */
	BROADCAST_SPEED_SETTING;

	

}
