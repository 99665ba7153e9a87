/*
 * Event posted on the ADS bus with a result code and description from EventBaseParam; it carries
 * the parsed AdsInfo list only when setAdsInfoList is called, and is otherwise null.
 */
package com.iflytek.news.business.ads;

import com.iflytek.news.business.event.EventBaseParam;
import com.iflytek.news.business.ads.model.AdsInfo;

import java.util.List;

public final class EventAdsList extends EventBaseParam {
	
	private List<AdsInfo> mAdsInfoList;

	public EventAdsList(String code, String desp) {
		super(code, desp);
	}

	public final List<AdsInfo> getAdsInfoList() {
		return mAdsInfoList;
	}

	public final void setAdsInfoList(List<AdsInfo> adsInfoList) {
		this.mAdsInfoList = adsInfoList;
	}

	@Override
	public final String toString() {
		// Prints only the list, not the code or description.
		return "EventAdsList [mAdsInfoList=" + mAdsInfoList + "]";
	}

	
}
