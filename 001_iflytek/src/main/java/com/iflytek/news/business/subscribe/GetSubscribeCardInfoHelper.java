/*
 * Requests card information for one subscription and passes the results or failures to a
 * CardInfoListener. requestCardsInfo checks network, context, a pending request and the uid, in
 * that order. Each failure sends a code and a short tip through notifyError and returns a value
 * from -1 to -4. When every check passes, the method fills a ChannelRequest with the four
 * arguments plus one media entry per ad template, sends it with CardInfoRequest and keeps the id
 * in requestId. notifyError, onRequestFinished and deliverResult are the package-private hooks for
 * reporting back, and in this file only onRequestFinished sets requestId back to 0.
 */
package com.iflytek.news.business.subscribe;

import android.content.Context;

import com.iflytek.common.util.Logger;
import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.news.NewsApp;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.base.util.UidCache;
import com.iflytek.news.business.ads.model.AdsTemplates;
import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.proto.ComplexMessage;
import com.iflytek.news.business.proto.FeedBuilder;
import com.iflytek.news.business.proto.TextInfo;
import com.iflytek.news.business.proto.TextInfoBuilder;
import com.iflytek.news.business.event.request.ValueListener;
import com.iflytek.news.business.subscribe.interfaces.CardInfoListener;
import com.iflytek.news.business.subscribe.model.SubscribeItem;
import com.iflytek.news.business.subscribe.request.CardInfoRequest;
import com.iflytek.news.ui.newslist.ChannelListFactory;

import java.util.List;

/**
 * 根据cardid获取卡片信息列表请求处理类
 */
public final class GetSubscribeCardInfoHelper {
    
    /**
	 * 回调监听对象
	 */
	CardInfoListener listener;
	
	/**
	 * 当前请求id
	 */
	volatile long requestId;
	
	/**
	 * 请求回调ValueListener对象
	 */
	private ValueListener<ComplexMessage> callback = new GetSubscribeCardInfoListener(this);
	
	/**
	 * 上下文对象 context
	 */
    private Context context;

    public GetSubscribeCardInfoHelper() {
        // The application context is read once; if it is null, every request ends at the context
        // check with -2.
        context = NewsApp.getAppContext();
    }
    
    /**
	 * 设置获取订阅栏目卡片信息相关回调函数
	 * 
	 * @param listener
	 */
	public final void setListener(CardInfoListener listener) {
		this.listener = listener;
	}
	
	/**
	  * 根据cardid获取卡片信息列表请求
	  * @param id
	  * @param name
	  * @param action
	  * @param time
	  * @return requestId
	  */
	 public final long requestCardsInfo(String id, String name, String action, long time) {
	        Logger.debug("GetSubscribeCardInfoHelper", "requestCardsInfo() | subId= "+ id + " subName= " + name + " action= " + action + " time= " + time);

	        if (!NetworkUtils.isNetworkAvailable()) {
	        	Logger.info("GetSubscribeCardInfoHelper", "requestCardsInfo network not available");
	        	notifyError("800001", "network error");
	            return -1;
	        }
	        // 上下文为空的情况下，直接退出
	        if (context == null) {
	        	Logger.info("GetSubscribeCardInfoHelper", "requestCardsInfo context is empty");
	        	notifyError("100001", "context is empty");
	            return -2;
	        }
	        // 如果当前有未完成的请求，则退出
	        if(requestId > 0) {
	        	// After a request has started, requestId stays positive until onRequestFinished
	        	// runs, and every further call ends here with -3.
	        	Logger.info("GetSubscribeCardInfoHelper", "requestCardsInfo()| request running");
	        	notifyError("100002", "request running");
	            return -3;
	        }
	        if (IflyHelper.isEmptyString(UidCache.getInstance().getUid())) {
	        	Logger.debug("GetSubscribeCardInfoHelper", "requestCardsInfo()| no uid, do nothing");
	        	notifyError("300004", "no uid cache");
	            return -4;
	        }
        
	        // The arguments map onto request fields as follows: id to coverUrl, name to reporter,
	        // action to author and time to publishTime.
	        FeedBuilder builder = ChannelRequest.newBuilder();
			builder.setCoverUrl(id);
			builder.setReporter(name);
			builder.setAuthor(action);
			builder.setPublishTime(time);

	        // One TextInfo is added per template, in list order, with the template id in title,
	        // the height in source and the width in author. With three templates the request
	        // carries three media entries; with none it carries no media.
	        List<AdsTemplates> lAdsTemplates = ChannelListFactory.getTemplates();
	        for ( int i=0; i< lAdsTemplates.size(); i++ ) {
	        	TextInfoBuilder textInfoBuilder = TextInfo.newBuilder();
	        	textInfoBuilder.setTitle(lAdsTemplates.get(i).getTemplateId());
	        	textInfoBuilder.setSource(lAdsTemplates.get(i).getTemplateHeight());
	        	textInfoBuilder.setAuthor(lAdsTemplates.get(i).getTemplateWidth());
	        	builder.addMedia(textInfoBuilder.build());
	        }

	        ChannelRequest gifts = builder.buildChecked();
	        CardInfoRequest cardReq = new CardInfoRequest(context, gifts, callback);
	        // The id is stored before returning so that the pending check in the next call sees
	        // it.
	        requestId = cardReq.startRequest();
	        return requestId;
	 }

	  /**
	  * 接口错误回调通知
	  * @param errorCode
	  * @param tip
	  */
	 /* package */final void notifyError(String errorCode, String tip) {
		 // Unlike the other helpers, errors here carry a tip string beside the code; with no
		 // listener set, they are dropped.
		 if (this.listener != null) {
			 this.listener.onError(errorCode, tip);
	    	}
	 }

	 /**
	  * 请求结束，清空当前requestId
	  */
	 /* package */final void onRequestFinished() {
		 // Resetting to 0 is what lets requestCardsInfo get past its pending check again.
		 requestId = 0;
	 }

	 /**
	  * 卡片信息回调通知
	  */
	 /* package */final void deliverResult(List<CardsInfo> cardsInfoList, SubscribeItem subscribeItem) {
		 // The card list and the subscription item are passed on as given, without null checks;
		 // with no listener set, nothing happens.
		 if (this.listener != null) {
			 this.listener.onSuccess(cardsInfoList, subscribeItem);
		 }
	 }
}
