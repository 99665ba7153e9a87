/*
 * Ad block on the news detail page, skinned with a white background. showData2 takes the first
 * non-null ad from a list and keeps it in the package-visible adsInfo field. It then builds the
 * ad's view through AdsTemplate and wires up an AdsClickListener, which reads that same field on
 * every tap. An optional AttachListener is told when the view reaches a window.
 */
package com.iflytek.news.ui.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.R;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.business.ads.model.AdsInfo;
import com.iflytek.news.ui.detail.ads.AdsTemplate;
import com.iflytek.skin.manager.SkinHelper;

import java.util.List;

/**
 * 详情页广告展示View
 * 
 * 
 */
public final class DetailAdsView extends RelativeLayout {

	AdsInfo adsInfo;

	private AttachListener listener;

	public DetailAdsView(Context context) {
		super(context);
		SkinHelper.create(this).addAttr("background", R.color.white).apply(true);
	}

	public final void setListener(AttachListener listener) {
		this.listener = listener;
	}

	/**
	 * 绑定数据
	 */
	public final void showData2(List<AdsInfo> adsInfoList) {
		NewsLog.debug("DetailAdsView", "showData() adsInfoList= " + adsInfoList);
		if (!IflyHelper.isEmptyCollection(adsInfoList)) {

			// 只取一张有效广告位
			AdsInfo adsInfo = null;
			for (AdsInfo info : adsInfoList) {
				if (info != null) {
					adsInfo = info;
					break;
				}
			}

			// adsInfo is stored before the template runs, so it changes even when no view can be
			// built; in that case the old children and old click listener stay.
			if (adsInfo != null) {
				this.adsInfo = adsInfo;
				View adsView = AdsTemplate.createAdsView(getContext(), adsInfo);
				if (adsView != null) {
					// 绘制广告View
					removeAllViews();
					RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					layoutParams.topMargin = 31;
					layoutParams.bottomMargin = 0;
					addView(adsView, layoutParams);

					// Set only once a view is built, replacing any listener from an earlier call.
					setOnClickListener(new AdsClickListener(this));
					return;
				}
			}
		}
	}

	@Override
	protected final void onAttachedToWindow() {
		super.onAttachedToWindow();

		if (this.listener != null) {
			this.listener.onAttached();
		}
	}

	public final AdsInfo getAdsInfo() {
		return adsInfo;
	}
}
