/*
 * Moves the result pager to the tab's position when its title is tapped. PageChangeListener then
 * updates the strip and the presenter.
 */
package com.iflytek.news.ui.search;

import android.view.View;

import com.iflytek.common.log.NewsLog;

final class TabClickListener implements View.OnClickListener {

	final PageIndicatorAdapter parent;

	final int position;

	TabClickListener(PageIndicatorAdapter parent, int position) {
		super();
		this.parent = parent;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		NewsLog.debug("NewsSearchPageView", "test");

		parent.pageView.viewPager.setCurrentItem(position);
	}

}
