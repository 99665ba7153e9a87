/*
 * Pager adapter that builds one NewsListView per search tab and ties it to the tab presenter
 * obtained from the PageFactory. setData replaces the channel list and refreshes the pager.
 * onBindView loads the channel and that presenter's cached data into the view, hides the view
 * until results arrive, registers the channel, binds the view to the presenter, then applies skin
 * and style. destroyItemView asks the same factory for the presenter and releases its list.
 * setListener must be called before pages are bound or destroyed.
 */
package com.iflytek.news.ui.search;

import android.content.Context;
import android.view.View;

import com.iflytek.common.log.NewsLog;
import com.iflytek.ui.style.ViewStyleManager;
import com.iflytek.news.base.skin.customView.RecyclablePageAdapter;
import com.iflytek.news.business.cache.ListCache;
import com.iflytek.news.ui.newslist.config.ShowViewConfigBuilder;
import com.iflytek.news.ui.newslist.view.NewsListView;
import com.iflytek.skin.manager.impl.SkinManagerImpl;

import java.util.List;

/**
 * 搜索结果的适配器
 *
 */
public final class SearchPageAdapter extends RecyclablePageAdapter {
	/** 各页面对应的频道列表*/
	private ListCache<SearchChannel> items;
	/** 分页的回调监听*/
	private PageFactory listener;
	/** 上下文环境*/
	private Context context;

	public SearchPageAdapter(Context context) {
		this.context = context;
	}

	public void setData(List<SearchChannel> channels) {
		items = new ListCache<SearchChannel>();
		items.addAllFirst(channels);
		notifyDataSetChanged();
	}
	
	public void setListener(PageFactory listener) {
		this.listener = listener;
	}
	
	@Override
	protected View createItemView(int pos) {
		// Swipe and pull-down are disabled, and pull-up is off at creation; the tab presenter
		// enables pull loading once results are appended.
		NewsListView view = new NewsListView<SearchChannel>(context);
		view.getListView().disableSwipeGesture();
		view.getListView().getListView().setFastScrollEnabled(true);
    	view.bindChannelData(ShowViewConfigBuilder.create().showBackgroundView(true).
				withoutDislikeButton().
				withoutInteractView().
				withoutPullDown().
				supportPullUp(false).
				build());
		return view;
	}

	@Override
	protected void destroyItemView(View view) {
		NewsListView<SearchChannel> view2 = (NewsListView<SearchChannel>) view;
		// The view's category id is the presenter key, so the presenter released is the one bound
		// to this view in onBindView.
		listener.createPage(view2.getCategory().getChannelId()).releaseListView();
	}

	@Override
	protected void onBindView(View view, int position, int childCount) {
		NewsListView<SearchChannel> view2 = (NewsListView<SearchChannel>) view;
		NewsLog.debug("NewsPageAdapter", "onBindView()| position= " + position);
		SearchChannel category = (SearchChannel) items.get(position);
		if (category != null) {
			NewsSearchTypePresenter newsContentLoader = listener.createPage(category.getChannelId());
			view2.loadCategory(category, newsContentLoader.getDataSource());
			view2.reset();
			view2.setPullLoadEnabled(false);
			//先隐藏，加载完成后再显示
			view2.setVisibility(View.GONE);
			newsContentLoader.addItem(category);
			newsContentLoader.bindListView(view2);
			//设置皮肤
			SkinManagerImpl.getInstance().applySkin(view2, true);
			ViewStyleManager.getInstance().register(view2);
		}

	}

	@Override
	protected void onItemPositionChange(int position, int currentPosition) {}

	@Override
	public int getCount() {
		// Before setData is called there are no items, so the pager shows zero pages.
		return items == null ? 0 : items.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object pageInfo) {
		NewsListView<SearchChannel> view2 = (NewsListView<SearchChannel>) view;
		SearchChannel category = view2.getCategory();
		return category != null && category.equals(pageInfo);
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	@Override
	protected Object getItemObject(int position) {
		SearchChannel channel = items.get(position);
		return channel;
	}
	
}
