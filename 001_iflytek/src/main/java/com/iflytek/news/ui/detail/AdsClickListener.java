/*
 * Handles taps on the detail-page ad view: if that view holds no ad info it shows a toast,
 * otherwise it passes the ad to AdsActionHelper and then marks it shown.
 */
package com.iflytek.news.ui.detail;

import android.view.View;

import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.ads.AdsActionHelper;

/**
 * 详情页广告页面点击事件
 * 
 * 
 */
final class AdsClickListener implements View.OnClickListener {

	final DetailAdsView adsView;

	AdsClickListener(DetailAdsView adsView) {
		this.adsView = adsView;
	}

	@Override
	public final void onClick(View v) {
		// 检测布局中广告信息是否有效
		if (this.adsView.adsInfo == null) {
			ToastUtil.showToast(this.adsView.getContext(), "没有获取到相关信息");
		} else {
			AdsActionHelper.handleClick2(this.adsView.getContext(), this.adsView.adsInfo);
			this.adsView.adsInfo.markShown();
		}
	}
}
