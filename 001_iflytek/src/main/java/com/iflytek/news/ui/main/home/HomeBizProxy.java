/*
 * Builds the home-screen helpers from a list of type flags and forwards each activity lifecycle
 * call to them in list order. The list is static and shared, so each new proxy replaces it, and
 * the static onHomeDestroy tears down whatever helpers the latest proxy created. Key-up events go
 * to the helpers one at a time until one reports them handled.
 */
package com.iflytek.news.ui.main.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.ui.main.ContextRefHolder;
import com.iflytek.news.ui.main.HomeLifecycle;

import java.util.ArrayList;

public final class HomeBizProxy implements HomeLifecycle {

	/**
	 * Shared by all instances and null until the first proxy is built, which is why every dispatch
	 * method checks it first.
	 */
	private static ArrayList<HomeHelperBase> helpers;

	public HomeBizProxy(ContextRefHolder cxt, int[] helperEnableFlags) {
		helpers = new ArrayList<HomeHelperBase>();

		// Exactly six entries are read, so the flag array must hold at least six. Array order sets
		// both creation order and dispatch order; an unmatched flag adds nothing, and a repeated
		// flag creates two helpers of the same kind. Each helper's constructor already registers
		// it on its buses.
		for (int i = 0; i < 6; i++) {
			int flag = helperEnableFlags[i];
			HomeHelperBase helper = null;
			switch (flag) {
				case TabType.BROADCAST:
					helper = new HomeBroadcastHelper(cxt);
					break;
				case TabType.IDLE:
					helper = new HomeIdleHelper(cxt);
					break;
				case TabType.VIDEO:
					helper = new HomeVideoHelper(cxt);
					break;
				case TabType.INTENT:
					helper = new HomeIntentHelper(cxt);
					break;
				case TabType.VERSION:
					helper = new HomeVersionHelper(cxt);
					break;
				case TabType.SPLASH:
					helper = new HomeSplashHelper(cxt);
					break;
				default:
					break;
			}
			if (helper != null) {
				helpers.add(helper);
			}
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		NewsLog.debug("HomeBizProxy", "onHomeCreate");
		if (helpers != null && helpers.size() > 0) {
			for (HomeHelperBase helper : helpers) {
				helper.onCreate(savedInstanceState);
			}
		}
	}

	@Override
	public final void onResume() {
		NewsLog.debug("HomeBizProxy", "onHomeOnResume");
		if (helpers != null && helpers.size() > 0) {
			for (HomeHelperBase helper : helpers) {
				helper.onResume();
			}
		}
	}

	@Override
	public final void onNewIntent(Intent intent) {
		NewsLog.debug("HomeBizProxy", "onHomeNewIntent");
		if (helpers != null && helpers.size() > 0) {
			for (HomeHelperBase helper : helpers) {
				helper.onNewIntent(intent);
			}
		}
	}

	@Override
	public final void onPause() {
		NewsLog.debug("HomeBizProxy", "onHomePause");
		if (helpers != null && helpers.size() > 0) {
			for (HomeHelperBase helper : helpers) {
				helper.onPause();
			}
		}
	}

	@Override
	public final void onStop() {
		NewsLog.debug("HomeBizProxy", "onHomeStop");
		if (helpers != null && helpers.size() > 0) {
			for (HomeHelperBase helper : helpers) {
				helper.onStop();
			}
		}
	}

	/**
	 * Static, so it works without a proxy reference; each helper's destroy unregisters it and then
	 * recycles it, but the list itself is kept.
	 */
	public static void onHomeDestroy() {
		NewsLog.debug("HomeBizProxy", "onHomeDestory");
		if (helpers != null && helpers.size() > 0) {
			for (HomeHelperBase helper : helpers) {
				helper.destroy();
			}
		}
	}

	@Override
	public final boolean handleKeyUp(int keyCode, KeyEvent event) {
		NewsLog.debug("HomeBizProxy", "onKeyUp");
		if (helpers != null && helpers.size() > 0) {
			for (HomeHelperBase helper : helpers) {
				// The first helper that returns true ends the loop, so helpers later in the list
				// never see that key.
				boolean handled = helper.handleKeyUp(keyCode, event);
				if (handled) {
					return true;
				}
			}
		}
		return false;
	}

}
