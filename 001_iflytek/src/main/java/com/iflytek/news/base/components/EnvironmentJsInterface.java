/*
 * Gives page scripts the app version, skin, font mode and screen size through @JavascriptInterface
 * methods. It also builds javascript: URLs that push the current skin or font mode into a page
 * that defines switchMode and switchFontSize.
 */
package com.iflytek.news.base.components;

import android.webkit.JavascriptInterface;

import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.news.ui.font.FontManager;
import com.iflytek.news.ui.nightmode.NightModeManager;

/**
 * web层调用的java类
 */
public class EnvironmentJsInterface {

	/**
	 * 获取android版本号
	 */
	@JavascriptInterface
	public int getVersionCode() {
		return NetworkUtils.getVersionCode();
	}

	/**
	 * android版本名称
	 */
	@JavascriptInterface
	public String getVersionName() {
		return NetworkUtils.getVersionName();
	}

	/**
	 * 获取android皮肤
	 */
	@JavascriptInterface
	public String getSkin() {
		// Any state that is not day mode is reported as "night".
		if (NightModeManager.getInstance().isDayMode()) {
			return "day";
		} else {
			return "night";
		}
	}

	/**
	 * 获取android字体模式
	 */
	@JavascriptInterface
	public String getTypeface() {
		return FontManager.getInstance().getFontMode();
	}

	/**
	 * 获取android屏幕宽度
	 */
	@JavascriptInterface
	public int getScreenWidth() {
		return NetworkUtils.getScreenWidth();
	}

	/**
	 * 获取android屏幕高度
	 */
	@JavascriptInterface
	public int getScreenHeight() {
		return NetworkUtils.getScreenHeight();
	}

	/**
	 * 获取切换android皮肤的js String
	 */
	public static String switchWebSkin() {
		// This is static and has no @JavascriptInterface annotation, so scripts cannot call it. It
		// returns a javascript: URL meant to be loaded into a page.
		if (NightModeManager.getInstance().isDayMode()) {
			return "javascript:switchMode(\"day\")";
		} else {
			return "javascript:switchMode(\"night\")";
		}
	}

	/**
	 * 获取设置字体模式的js String
	 */
	public static String switchWebTypeface() {
		// The font mode string goes between double quotes unchanged, so a mode m gives
		// javascript:switchFontSize("m").
		return "javascript:switchFontSize(\"" + FontManager.getInstance().getFontMode() + "\")";
	}
}
