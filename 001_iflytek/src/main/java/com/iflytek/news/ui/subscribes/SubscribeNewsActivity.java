/*
 * Shows the news of one subscription passed in the intent, with a follow button in the title bar.
 * onCreate configures the NewsListView and hands the item, the list and a SubscribeActivityView to
 * a SubscribeNewsPresenter. It then shows loading and starts the request. A click on the title
 * bar's right area is forwarded to the button, and SubscribeNewsStateListener shows the result as
 * a toast. onDestroy marks the presenter finishing and drops it.
 */
package com.iflytek.news.ui.subscribes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.iflytek.news.R;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.subscribe.model.SubscribeItem;
import com.iflytek.news.ui.common.BaseActivity;
import com.iflytek.news.ui.newslist.business.listener.PageActionListenerSet;
import com.iflytek.news.ui.newslist.config.ShowViewConfigBuilder;
import com.iflytek.news.ui.newslist.view.NewsListView;
import com.iflytek.news.ui.search.SmallLoadingView;

public class SubscribeNewsActivity extends BaseActivity {

	private static final String EXTRA_SUBSCRIBE_ITEM = "EXTRA_SUBSCRIBE_ITEM";

	NewsListView listView;

	SmallLoadingView loadingView;

	SubscribeItem item;

	SubscribeNewsPresenter presenter;

	/* (non-Javadoc)
	 * @see com.iflytek.news.ui.common.BaseActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		boolean doInit = true;
		if (intent == null) {
			doInit = false;
		} else {
			item = (SubscribeItem) intent.getSerializableExtra(EXTRA_SUBSCRIBE_ITEM);
			doInit = item != null;
		}

		// With a missing intent or item, the activity shows a toast and finishes, leaving every
		// field except item null.
		if (!doInit) {
			ToastUtil.showToast(this, "数据解析失败");
			finish();
		} else {
			setContentView(R.layout.news_subscribe_newslist_activity);
			presenter = new SubscribeNewsPresenter(getApplicationContext());

			setTitle(item.getName());

			listView = (NewsListView) findViewById(R.id.news_subscribe_news_result_list);
			listView.bindChannelData(ShowViewConfigBuilder.create().withoutDislikeButton().withoutInteractView()
			        .withoutPullDown().supportPullUp(true).showBackgroundView(false).build());
			listView.getListView().disableFooterWithMore();
			listView.getListView().disableFooterWithoutMore();

			loadingView = (SmallLoadingView) findViewById(R.id.news_subscribe_news_loading_view);

			// The button is built in code; its size of 57 by 23 dp is converted with
			// ToastUtil.dipToPx before it is added to the right side of the title bar.
			subscribeButton = new SubscribeActionView(this);
			subscribeButton.setIcon(R.drawable.news_ic_sub_checked);
			subscribeButton.setDefaultStyle();
			ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ToastUtil.dipToPx(this, 57.0),
			        ToastUtil.dipToPx(this, 23.0));
			subscribeButton.setLayoutParams(lp);
			addRightContent(subscribeButton);
			subscribeButton.setStateListener(new SubscribeNewsStateListener(this));

			// A click on the title bar's right area performs a click on subscribeButton, so both
			// run the same subscribe or unsubscribe listener.
			setRightClickListener(new SubscribeNewsButtonClickListener(this));

			// The presenter binds its listeners into the set, and the list then uses that set for
			// its page actions.
			PageActionListenerSet listeners = new PageActionListenerSet();
			presenter.bindListeners(listeners);
			listView.setActionListeners(listeners);

			presenter.setSubscribeItem(item);
			presenter.setListAdapter(listView);

			presenter.setView(subscribeListener);

			// Loading is shown before the request starts, and the button is bound last, after the
			// presenter has the item.
			subscribeListener.showLoading();
			presenter.requestSubscribeNews();
			bindSubscribeButton();
		}
	}

	/**
	 * View callbacks handed to the presenter, created as a field initializer, so they exist before
	 * onCreate runs.
	 */
	SubscribeView subscribeListener = new SubscribeActivityView(this);

	SubscribeActionView subscribeButton;

	View.OnClickListener clickListener = new SubscribeRetryListener(this);

	/**
	 * Rebinds the title button to item; call it only after onCreate has created subscribeButton.
	 */
	final void bindSubscribeButton() {
		subscribeButton.bind(item);
	}

	/* (non-Javadoc)
	 * @see com.iflytek.news.ui.common.BaseActivity#isSupportSlideFinish()
	 */
	@Override
	protected boolean isSupportSlideFinish() {
		return true;
	}

	/* (non-Javadoc)
	 * @see com.iflytek.news.ui.common.BaseActivity#isSupportFontChange()
	 */
	@Override
	public boolean isSupportFontChange() {
		return true;
	}

	/* (non-Javadoc)
	 * @see com.iflytek.news.ui.common.BaseActivity#isSupportSkinChange()
	 */
	@Override
	public boolean isSupportSkinChange() {
		return true;
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// presenter stays null when onCreate ended early, hence the null check; otherwise it is
		// marked finishing and then released.
		if (presenter != null) {
			presenter.markFinishing();
			presenter = null;
		}
	}

}
