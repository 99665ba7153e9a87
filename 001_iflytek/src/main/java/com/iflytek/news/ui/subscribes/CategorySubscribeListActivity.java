/*
 * Lists the subscriptions of one category passed in the intent. onCreate wires up the list,
 * adapter, loading view and a CategorySubscribeHelper. Cached data is shown at once; otherwise a
 * request is sent and CategoryLoadCallback fills the list. Load-more and retry use the same
 * repository request, and setContentVisible swaps between the loading view and the list.
 */
package com.iflytek.news.ui.subscribes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.iflytek.news.R;
import com.iflytek.news.business.category.CategorySubscribeHelper;
import com.iflytek.news.business.category.SubscribeErrorListener;
import com.iflytek.news.business.subscribe.model.CategoryItem;
import com.iflytek.news.ui.common.BaseActivity;
import com.iflytek.news.ui.ptr.CommonListView;
import com.iflytek.news.ui.search.SmallLoadingView;

public class CategorySubscribeListActivity extends BaseActivity {

	/**
	 * The caller must put a serializable CategoryItem under this intent key.
	 */
	private static final String EXTRA_CATEGORY_ITEM = "EXTRA_CATEGORY_ITEM";

	private CategoryItem category;

	CommonListView listView;
	CategorySubscribeAdapter adapter;

	SmallLoadingView loadingView;

	CategorySubscribeHelper repository;

	/**
	 * Field initializers run before onCreate, so this callback already exists when it is handed to
	 * the repository.
	 */
	private SubscribeErrorListener loadCallback = new CategoryLoadCallback(this);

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
			category = (CategoryItem) intent.getSerializableExtra(EXTRA_CATEGORY_ITEM);
			doInit = category != null;
		}

		// Without a category only a toast is shown; no content view is set and the other fields
		// stay null.
		if (!doInit) {
			showToast("数据解析失败");
		} else {
			setContentView(R.layout.news_category_sublist_activity);
			setTitle(category.getName());

			listView = (CommonListView) findViewById(R.id.listview_view_category_sublist);
			// Pull-down refresh is off and pull-up load-more is on, so
			// CategoryRefreshListener.onLoadMore is the only listener method that does work.
			listView.setRefreshEnabled(false);
			listView.setPullLoadEnabled(true);
			listView.disableFooterWithMore();
			listView.disableFooterWithoutMore();
			listView.disableSwipeGesture();
			listView.setLoadMoreListener(new CategoryRefreshListener(this));

			adapter = new CategorySubscribeAdapter(this);
			listView.setAdapter(adapter);

			loadingView = (SmallLoadingView) findViewById(R.id.small_loading_view_category_sublist);

			repository = new CategorySubscribeHelper(category);
			repository.setCallback(loadCallback);

			// With a cached list, it is shown directly and no request is sent. With an empty
			// cache, the spinner stays up until CategoryLoadCallback reports a result.
			if (repository.isCacheEmpty()) {
				setContentVisible(false);
				loadingView.showLoading();
				repository.sendRequest2();
			} else {
				setContentVisible(true);
				adapter.setData(repository.getSubscribeList());
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.iflytek.news.ui.common.BaseActivity#isSupportSlideFinish()
	 */
	@Override
	protected boolean isSupportSlideFinish() {
		return true;
	}

	/* (non-Javadoc)
	 * @see com.iflytek.news.ui.common.BaseActivity#isSupportSkinChange()
	 */
	@Override
	public boolean isSupportSkinChange() {
		return true;
	}

	/**
	 * true shows the list and hides the loading view, and false does the reverse. Both views must
	 * already be found, so call this only after onCreate has finished its setup.
	 */
	final void setContentVisible(boolean visible) {
		if (visible) {
			loadingView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		} else {
			loadingView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
	}

	/**
	 * CategoryLoadCallback hands this listener to the loading view's error state.
	 */
	View.OnClickListener retryListener = new CategoryRetryClickListener(this);
}
