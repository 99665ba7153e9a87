/*
 * Process-wide singleton that builds ad requests and reports results on the ADS event bus. Splash
 * and banner requests check network and parameters, then pack templates into a ChannelRequest sent
 * by DubaoRequest with this object as listener. Each outcome, whether a precondition failure, a
 * response or an error code, becomes exactly one EventAdsList post; subscribers match it by
 * request id. Click and show reports split the ad's notice URL string on semicolons and fire one
 * AdsNoticeRequest per URL.
 */
package com.iflytek.news.business.ads;

import android.content.Context;
import android.text.TextUtils;

import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.common.log.NewsLog;
import com.iflytek.news.NewsApp;
import com.iflytek.news.business.ads.model.AdsInfo;
import com.iflytek.news.business.ads.model.AdsParam;
import com.iflytek.news.business.ads.model.AdsTemplates;
import com.iflytek.news.business.ads.notice.AdsNoticeRequest;
import com.iflytek.news.business.ads.notice.DubaoRequest;
import com.iflytek.news.business.event.ImageData;
import com.iflytek.news.business.event.request.ValueListener;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.proto.ArticleItem;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.proto.DubaoResponse;
import com.iflytek.news.business.proto.FeedBuilder;
import com.iflytek.news.business.proto.TextInfo;
import com.iflytek.news.business.proto.TextInfoBuilder;

import java.util.ArrayList;
import java.util.List;

public class AdsInfoController implements ValueListener {
	
	
	/**
	 * volatile is needed for the double-checked locking in getInstance to publish a fully
	 * constructed instance.
	 */
	private static volatile AdsInfoController instance;
	private Context mContext;

	/**
	 * 获取AdsInfoController实例
	 * 
	 * @return AdsInfoController实例
	 */
	public static AdsInfoController getInstance() {
		// The first check skips the lock once created; the second, inside the lock, stops two
		// threads racing past the first check from both constructing.
		if (instance == null) {
			synchronized (AdsInfoController.class) {
				if (instance == null) {
					instance = new AdsInfoController();
				}
			}
		}
		return instance;
	}

	private AdsInfoController() {
		mContext = NewsApp.getAppContext();
	}

	public final void requestSplashAds2(List<AdsTemplates> templatesList) {
		// Result arrives only as an ADS bus event: 800001 without network, 100001 for an empty
		// list or missing context, otherwise the response event from onValue.
		NewsLog.debug("AdsInfoController", "requestSplashAds() count = " + 1 + " templatesList = "
				+ templatesList);

		if (!NetworkUtils.isNetworkAvailable()) {
			NewsLog.info("AdsInfoController", "requestSplashAds network not available");
			EventAdsList eventAdsList = new EventAdsList(
					"800001", "network error");
			EventBuses.getBus(BusChannel.ADS).post(eventAdsList);
			return;
		}
		if (mContext == null || templatesList.size() == 0) {
			NewsLog.info("AdsInfoController","requestSplashAds param not legal");
			EventAdsList eventAdsList = new EventAdsList("100001", "param not legal");
			EventBuses.getBus(BusChannel.ADS).post(eventAdsList);
			return;
		}
		requestAds(1, templatesList);
	}

	 

	public final long requestBannerAds2(
			List<AdsTemplates> templatesList) {
		// Stays -1 when a precondition fails; the failure event is still posted, so callers should
		// not wait for another event with this id.
		long requestId = -1;
		NewsLog.debug("AdsInfoController", "requestBannerAds() count= " + 1
				+ " templatesList= " + templatesList);

		if (!NetworkUtils.isNetworkAvailable()) {
			NewsLog.info("AdsInfoController", "requestBannerAds network not available");
			EventAdsList eventAdsList = new EventAdsList(
					"800001", "network error");
			EventBuses.getBus(BusChannel.ADS).post(eventAdsList);
		} else if (mContext == null || templatesList.size() == 0) {
			NewsLog.info("AdsInfoController", "requestBannerAds param not legal");
			EventAdsList eventAdsList = new EventAdsList(
					"100001", "param not legal");
			EventBuses.getBus(BusChannel.ADS).post(eventAdsList);
		} else {
			requestId = requestAds(2, templatesList);
		}
		return requestId ;
	}

	  

	public final void handleClickAdsInfo2(AdsInfo adsInfo) {
		NewsLog.debug("AdsInfoController", "handleClickAdsInfo() adsInfo= " + adsInfo);

		if (adsInfo == null || adsInfo.getAdsParam() == null) {
			NewsLog.debug("AdsInfoController", "handleClickAdsInfo adsInfo is empty");
			return;
		}
		String urlString = adsInfo.getAdsParam().getClickNoticeUrl();
		if (TextUtils.isEmpty(urlString)) {
			NewsLog.info("AdsInfoController", "handleClickAdsInfo clickUrl is empty");
			return;
		}
		// String.split drops trailing empty strings, so "a;b;" sends two notices, for "a" and "b".
		String[] urls = urlString.split(";");
		if (urls == null || urls.length <= 0) {
			return;
		}
		for (String url : urls) {
			openUrl(url);
		}
	}

	public final void handleShowAdsInfo2(AdsInfo adsInfo) {
		NewsLog.debug("AdsInfoController", "handleShowAdsInfo() adsInfo= " + adsInfo);

		if (adsInfo == null || adsInfo.getAdsParam() == null) {
			NewsLog.info("AdsInfoController", "handleShowAdsInfo adsInfo is empty");
			return;
		}
		// Show reporting uses noticeUrl; exposeNoticeUrl and ignoreNoticeUrl are copied into
		// AdsParam but not sent here.
		String urlString = adsInfo.getAdsParam().getNoticeUrl();
		if (TextUtils.isEmpty(urlString)) {
			NewsLog.info("AdsInfoController", "handleShowAdsInfo showUrl is empty");
			return;
		}
		String[] urls = urlString.split(";");
		if (urls == null || urls.length <= 0) {
			return;
		}
		for (String url : urls) {
			openUrl(url);
		}
	}

	private void openUrl(String url) {
		// Each URL gets its own request and listener; nothing is returned or retried.
		new AdsNoticeRequest(mContext, new AdsErrorListener(this,url)).sendRequest(url);
	}

	/**
	 * Templates are carried in generic proto fields. The ad count becomes the title, and each
	 * template becomes one TextInfo with title, source and author set to id, height and width. For
	 * example, a banner with two templates gives title "2" and two media entries.
	 */
	private long requestAds(int adsCount, List<AdsTemplates> templatesList) {
		long requestId = -1;
		ChannelRequest request;
		FeedBuilder channel = ChannelRequest.newBuilder();
		channel.setTitle(String.valueOf(adsCount));
		channel.setPriority(1);
		for (int i = 0; i < templatesList.size(); i++) {
			TextInfoBuilder textInfoBuilder = TextInfo.newBuilder();
			textInfoBuilder.setTitle(templatesList.get(i).getTemplateId());
			textInfoBuilder.setSource(templatesList.get(i).getTemplateHeight());
			textInfoBuilder.setAuthor(templatesList.get(i).getTemplateWidth());
			channel.addMedia(textInfoBuilder.build());
		}
		request = channel.buildChecked();
		// This id is the one passed back to onValue, letting subscribers pair a response with a
		// banner request id.
		requestId = new DubaoRequest(mContext, request, this).execute();
		return requestId;
	}

	@Override
	public final void onValue(long requestId, Object responseObject) {
		// Any non-DubaoResponse object fails this cast with ClassCastException.
		DubaoResponse response = (DubaoResponse) responseObject;
		NewsLog.debug("AdsInfoController","onResponse GetAdInfoResponse = " + response);

		 
		EventAdsList eventAdsList;
		if(response == null){
			eventAdsList = new EventAdsList("800002","failed no response");
			eventAdsList.setRequestId(requestId);
		}else{
			// Code and description come from the response base; the list stays null when there are
			// no items, so subscribers must handle a null list even for a successful code.
			eventAdsList = new EventAdsList(response.getBase().getRetCode(),response.getBase().getDesc());
			eventAdsList.setRequestId(requestId);
			
			List<ArticleItem> itemList = response.getItemList();
			if(itemList != null && itemList.size() > 0){
				List<AdsInfo> adsInfoList = new ArrayList<AdsInfo>();

				AdsInfo adsInfo;
				for (ArticleItem item : itemList) {
					adsInfo = new AdsInfo();
					adsInfo.setAction(item.getAction());
					adsInfo.setActionUrl(item.getActionUrl());
					adsInfo.setDesc(item.getDesc());
					adsInfo.setMatType(item.getMatType());
					adsInfo.setExtraInfo(item.getExtraInfo());
					

					// Without a notice, AdsParam stays null and both handleClickAdsInfo2 and
					// handleShowAdsInfo2 return early for this ad.
					if (item.getNotice() != null) {
						AdsParam adsParam = new AdsParam();
						adsParam.setClickNoticeUrl(item.getNotice().getClickNoticeUrl());
						adsParam.setNoticeUrl(item.getNotice().getNoticeUrl());
						adsParam.setIgnoreNoticeUrl(item.getNotice().getIgnoreNoticeUrl());
						adsParam.setExposeNoticeUrl(item.getNotice().getExposeNoticeUrl());

						adsInfo.setAdsParam(adsParam);
					}

					// 设置广告图片
					if (item.getSource() != null) {
						ImageData adsMaterial = new ImageData();
						adsMaterial.setLabel(item.getSource().getLabel());
						adsMaterial.setUrl(item.getSource().getUrl());
						adsMaterial.setWidth(item.getSource().getWidth());
						adsMaterial.setHeight(item.getSource().getHeight());
						adsInfo.setAdsMaterial(adsMaterial);
					}
					adsInfo.setTitle(item.getTitle());
					adsInfo.setShowTimes(item.getShowTimes());
					adsInfo.setExpirationTime(item.getExpirationTime());
					adsInfo.setStartTime(item.getStartTime());
					adsInfo.setAdsTag(item.getAdsTag());
					adsInfoList.add(adsInfo);
				}
				eventAdsList.setAdsInfoList(adsInfoList);
			}
			
		}
		EventBuses.getBus(BusChannel.ADS).post(eventAdsList);
	}

	@Override
	public final void onValue(long requestId,int errorCode) {
		NewsLog.debug("AdsInfoController", "onErrorResponse = " + errorCode);

		// The numeric error code becomes the event code as a string, with a fixed "failed"
		// description.
		EventAdsList eventAdsList = new EventAdsList(String.valueOf(errorCode), "failed");
		eventAdsList.setRequestId(requestId);
		EventBuses.getBus(BusChannel.ADS).post(eventAdsList);
	}

}
