/*
 * Runs the olympic express channel: it registers an OlympicExpressCallback under
 * ChannelType.olympic_express and keeps the context, presenter cache and finished flag that
 * callback reads. Most lifecycle callbacks do nothing. onDestroyView only sets finished, after
 * which each callback handler returns early.
 */
package com.iflytek.news.ui.newslist.helper;

import android.app.Activity;
import android.content.Context;

import com.iflytek.news.ui.newslist.config.ChannelType;
import com.iflytek.news.ui.newslist.contract.ChannelDataProvider;
import com.iflytek.news.ui.newslist.contract.ChannelListView;
import com.iflytek.news.ui.newslist.presenter.callback.NewsListCallback;
import com.iflytek.news.ui.newslist.business.listener.ChannelListener;
import com.iflytek.news.ui.newslist.business.listener.PageActionListenerSet;

public final class OlympicExpressBusinessHelper implements NewsListCallback {

	/**
	 * Package-private so OlympicExpressCallback can show toasts and open pages with it.
	 */
	Context context;

	//环境是否销毁
	boolean finished = false;

	/**
	 * Should be set through setPresenterCache before news taps, since onChannelInfo pauses the
	 * channel's presenter through it.
	 */
	ChannelPresenterCache listener;

	private ChannelListener callback;

	private ChannelListView view;

	private ChannelDataProvider newsList;

	public OlympicExpressBusinessHelper(Context context) {
		callback = new OlympicExpressCallback(this);
		this.context = context;
	}

	@Override
	public void setPageView(ChannelListView view) {
		this.view = view;
	}

	@Override
	public void setActionListeners(PageActionListenerSet listeners) {
		listeners.addActionListener(ChannelType.olympic_express, callback);
	}

	@Override
	public void attachActivity(Activity activity) {
		//NO-OP
	}

	@Override
	public void setPresenterCache(ChannelPresenterCache listener) {
		this.listener = listener;
	}

	@Override
	public void setChannelView(ChannelDataProvider newsList) {
		this.newsList = newsList;
	}

	@Override
	public void refreshView() {
		//NO-OP
	}

	@Override
	public void showView() {
		//NO-OP
	}

	@Override
	public void hideView() {
		//NO-OP
	}

	@Override
	public void onDestroyView() {
		// Nothing is unregistered here; finished alone stops the callback.
		finished = true;
	}

}
