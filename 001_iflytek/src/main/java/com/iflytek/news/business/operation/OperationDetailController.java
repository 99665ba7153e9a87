/*
 * Runs one operation detail request at a time and reports its outcome as an EventOperationDetail
 * on the operation event bus, labelled with the channel id. requestDetail checks the network, the
 * arguments and whether a request is already running. It stores the channel and type that
 * OperationDetailCallback reads later, then starts the request. The callback posts through
 * sendResultBack or sendErrorBack and calls reset() to free the controller.
 */
package com.iflytek.news.business.operation;

import android.content.Context;

import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.common.util.Logger;
import com.iflytek.news.NewsApp;
import com.iflytek.news.business.event.request.ValueListener;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.operation.base.ListResponse;
import com.iflytek.news.business.operation.model.EventOperationDetail;
import com.iflytek.news.business.operation.model.OperationType;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.proto.FeedBuilder;
import com.iflytek.news.business.proto.SyncMessage;

public class OperationDetailController {
	/** 单例句柄 */
	private static volatile OperationDetailController instance = null;

	/** 请求数据监听 */
	private ValueListener<SyncMessage> callback = new OperationDetailCallback(this);

	/** 当前频道标识 */
	String channelId;

	/** 当前请求编号 */
	private volatile long requestId;

	/** 数据展示类型 */
	OperationType operationType;

	/** APP运行上下文 */
	private Context context = NewsApp.getAppContext();

	private OperationDetailController() {
	}

	/**
	 * 单例实现
	 * 
	 * @return
	 */
	public static OperationDetailController getInstance() {
		// Double-checked locking with the volatile field creates the single instance once.
		if (instance == null) {
			synchronized (OperationDetailController.class) {
				if (instance == null) {
					instance = new OperationDetailController();
				}
			}
		}
		return instance;
	}

	/**
	 * 各子频道请求运用详情广告
	 * <p>
	 * 请求结束后，触发{@link EventOperationDetail}事件
	 * 
	 * @param channel_id
	 * @param oper_type
	 */
	public final long requestDetail(final String channel_id, final OperationType oper_type) {
		Logger.debug("OperationDetailController", "requestDetail() channelId= " + channel_id + " type= "
				+ oper_type);
		// Each failed precondition posts an error event and returns a negative marker: -1 for no
		// network, -2 for a missing context, type or channel, and -3 when a request is already
		// running.
		if (!NetworkUtils.isNetworkAvailable()) {
			Logger.info("OperationDetailController", "requestDetail network not available");
			sendErrorBack(channel_id, "800001", "network error");
			return -1;
		}
		if (context == null || oper_type == null || channel_id == null) {
			Logger.info("OperationDetailController", "requestDetail context is empty");
			sendErrorBack(channel_id, "100001", "context is empty");
			return -2;
		}
		if (requestId > 0) {
			Logger.info("OperationDetailController", "requestDetail()| request running");
			sendErrorBack(channel_id, "100002", "request running");
			return -3;
		}
		// Channel and type are stored before the request starts because the callback reads them
		// from this instance when the response arrives.
		this.channelId = channel_id;
		this.operationType = oper_type;
		final FeedBuilder requestBuilder = ChannelRequest.newBuilder();
		// The request carries only the operation type's string value, set as its title.
		requestBuilder.setTitle(oper_type.getValue());
		final ChannelRequest request = requestBuilder.build();
		requestId = new OperationDetailRequest(context, request, callback).startRequest();
		return requestId;
	}

	/**
	 * 拉取失败，分发错误消息
	 * 
	 * @param channel_id
	 * @param code
	 * @param tip
	 */
	static void sendErrorBack(final String channel_id, final String code, final String tip) {
		Logger.debug("OperationDetailController", "sendErrorBack()| channelId= " + channel_id + " errorCode= "
				+ code + " errorTip= " + tip);
		final EventOperationDetail event = new EventOperationDetail(code, tip);
		event.setLabel(channel_id);
		EventBuses.getBus(BusChannel.OPERATION).post(event);
	}

	/**
	 * 分发拉取到的详情数据
	 * 
	 * @param channel_id
	 * @param list_rsp
	 * @param code
	 * @param tip
	 */
	static void sendResultBack(final String channel_id, final ListResponse list_rsp, final String code, final String tip) {
		Logger.debug("OperationDetailController", "sendResultBack()| channelId= " + channel_id + " resultInfo= "
				+ list_rsp + " errorCode= " + code + " errorTip= " + tip);

		// The channel id is stored on the result before posting, and a null result still yields an
		// event carrying the code and tip.
		final EventOperationDetail event = new EventOperationDetail(code, tip);
		if (list_rsp != null) {
			list_rsp.setUrl(channel_id);
		}
		event.setResultInfo(list_rsp);
		event.setLabel(channel_id);
		EventBuses.getBus(BusChannel.OPERATION).post(event);
	}

	/**
	 * 清空所有数据
	 */
	final void reset() {
		// Clearing requestId to 0 is what lets the next requestDetail pass its running check.
		this.channelId = null;
		this.operationType = null;
		this.requestId = 0;
	}
}
