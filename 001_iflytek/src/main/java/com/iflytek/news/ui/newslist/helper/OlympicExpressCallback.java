/*
 * Handles olympic express card actions for its helper; every handler first returns if the helper
 * is finished. Medal table taps open the table's action URL in a browser, news taps run the click
 * and read-state updates and then pause that channel's presenter, and entrance taps go to
 * NewsJumpHelper. Bad input shows a toast instead of acting.
 */
package com.iflytek.news.ui.newslist.helper;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.util.AndroidUtil;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.newslist.config.CardsActivityInfo;
import com.iflytek.news.business.newslist.config.CardsEntranceInfo;
import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.business.operation.model.CardMedalTable;
import com.iflytek.news.ui.newslist.presenter.helper.AdsActionHelper;
import com.iflytek.news.ui.newslist.presenter.helper.NewsJumpHelper;
import com.iflytek.news.ui.newslist.business.listener.ChannelListener;

final class OlympicExpressCallback implements ChannelListener {

	/**
	 * Uses the helper's tag so both log under one name.
	 */
	private static final String TAG = "OlympicExpressBusinessHelper";

	final OlympicExpressBusinessHelper helper;

	OlympicExpressCallback(OlympicExpressBusinessHelper helper) {
		this.helper = helper;
	}

	@Override
	public final void onChannelAction(CardsInfo cardsInfo, CardsActivityInfo medalList) {
		if (helper.finished) {
			NewsLog.debug(TAG, "onMedalListClicked() finishing activity return");
			return;
		}
		if (cardsInfo == null || medalList == null) {
			ToastUtil.showToast(helper.context, "信息不合法");
			return;
		}

		// The card data is cast to CardMedalTable; a null table gets a toast instead of a browser
		// launch.
		CardMedalTable medalTable = (CardMedalTable) medalList.getCardData();
		if (medalTable != null) {
			AndroidUtil.openBrowser(helper.context, medalTable.getActionUrl());
		} else {
			ToastUtil.showToast(helper.context, "未解析到数据");
		}
	}

	@Override
	public final void onChannelInfo(CardsInfo cardsInfo, NewsInfo info) {
		if (helper.finished) {
			NewsLog.debug(TAG, "onNewsContentClicked() finishing activity return");
			return;
		}
		// A null info shows a toast and skips the presenter pause.
		if (info == null) {
			ToastUtil.showToast(helper.context, "新闻数据为空");
		} else {
			AdsActionHelper.handleNewsClick(helper.context, info);
			AdsActionHelper.updateReadState(helper.context, info);
			// Pausing posts RefreshAdapterTask, which redraws the visible items of that channel's view (the read state).
			helper.listener.getPresenter(cardsInfo.getChannelId()).pause();
		}
	}

	@Override
	public final void onChannelContent(CardsInfo cardsInfo, CardsEntranceInfo cardsEntranceInfo) {
		if (helper.finished) {
			NewsLog.debug(TAG, "onEntranceInfoClicked() finishing activity return");
			return;
		}
		// Only cardsInfo is checked here; cardsEntranceInfo goes to NewsJumpHelper as given.
		if (cardsInfo == null) {
			ToastUtil.showToast(helper.context, "信息不合法");
			return;
		}

		NewsJumpHelper.handleJump(helper.context, cardsEntranceInfo);
	}
}
