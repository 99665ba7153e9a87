/*
 * Forwards ViewPager scroll and selection events to the tab indicator so it moves with swipes. On
 * selection it also tells the result presenter which page is now shown. Each log call is guarded
 * by isEnabled, so no log string is built while logging is off.
 */
package com.iflytek.news.ui.search;

import android.support.v4.view.ViewPager;

import com.iflytek.common.log.NewsLog;

final class PageChangeListener implements ViewPager.OnPageChangeListener {

	final NewsSearchPageView pageView;

	PageChangeListener(NewsSearchPageView pageView) {
		this.pageView = pageView;
	}

	@Override
	public void onPageSelected(int position) {
		if (NewsLog.isEnabled()) {
			NewsLog.debug("NewsSearchPageView", "onPageSelected() position = " + position);
		}

		pageView.indicator.onPageSelected(position);

		// resultController must already be set on the page view, otherwise the first selection
		// dereferences null.
		pageView.resultController.onPageSelected(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (NewsLog.isEnabled()) {
			NewsLog.debug("NewsSearchPageView", "onPageScrollStateChanged() state = " + state);
		}

		pageView.indicator.onPageScrollStateChanged(state);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (NewsLog.isEnabled()) {
			NewsLog.debug("NewsSearchPageView", "onPageScrolled() position = " + position
					+ ", offset = " + positionOffset);
		}

		pageView.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
	}

}
