/*
 * Receives the result of an operation detail request for OperationDetailController and turns it
 * into a posted event. A successful response goes to a background task. That task builds an
 * OperationDetailInfo or an OperationMedalRankingInfo, chosen by the type the controller stored
 * when the request started. It validates the result and posts it, or an error, through the
 * controller's static senders. The error callback and the background task both end by calling
 * reset() on the controller, which lets the next request start.
 */
package com.iflytek.news.business.operation;

import com.iflytek.common.util.Logger;
import com.iflytek.common.thread.ExecutorUtils;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.business.event.request.ValueListener;
import com.iflytek.news.business.newslist.config.CardsEntranceInfo;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.business.newslist.request.NewsListMapper;
import com.iflytek.news.business.operation.model.CardMedalTable;
import com.iflytek.news.business.operation.model.MedalRankingInfo;
import com.iflytek.news.business.operation.model.OperationDetailInfo;
import com.iflytek.news.business.operation.model.OperationMedalRankingInfo;
import com.iflytek.news.business.operation.model.OperationType;
import com.iflytek.news.business.proto.Article2;
import com.iflytek.news.business.proto.KeyValueItem;
import com.iflytek.news.business.proto.SyncItem;
import com.iflytek.news.business.proto.SyncMessage;

import java.util.ArrayList;
import java.util.List;

final class OperationDetailCallback implements ValueListener<SyncMessage> {

	/**
	 * 所属控制器
	 */
	final OperationDetailController controller;

	/**
	 * @param controller
	 */
	OperationDetailCallback(OperationDetailController controller) {
		this.controller = controller;
	}

	@Override
	public final void onValue(final long reqId, final SyncMessage response) {
		final SyncMessage msg_rsp = response;
		final OperationDetailController detailController = controller;
		// Parsing and validation run on the ExecutorUtils pool rather than on the delivering
		// thread. The controller stays busy until reset() at the end of this task.
		Runnable operationParserTask = new Runnable() {
			@Override
			public final void run() {
				// A null message is posted as an error, and reset still runs afterwards.
				if (msg_rsp == null) {
					OperationDetailController.sendErrorBack(detailController.channelId, "800002", "failed no response");
				} else {
					final SyncItem item_rsp = msg_rsp.getBody();

					if (detailController.operationType == OperationType.morning_news) {
						final OperationType type = detailController.operationType;
						OperationDetailInfo operationInfo = null;
						if (item_rsp != null) {
							operationInfo = new OperationDetailInfo();
							final List<Article2> articles = item_rsp.getArticlesList();
							// Only the first article is mapped, and the body's title is attached
							// to it as the operation title.
							if (articles != null && articles.size() > 0) {
								final String title = item_rsp.getTitle();
								final NewsInfo newsInfo = NewsListMapper.toNewsItem(null, articles.get(0));
								operationInfo.setNewsInfo(newsInfo);
								if (newsInfo != null) {
									newsInfo.setOperationTitle(title);
								}
							}
							operationInfo.setStartTime(item_rsp.getStartTime());
							operationInfo.setEndTime(item_rsp.getEndTime());
							operationInfo.setExpiryTime(item_rsp.getExpiryTime());
							operationInfo.setOperationType(type);
						}

						boolean isLegal = false;
						if (operationInfo != null) {
							// Example: start 1000, end 5000 and expiry 600 pass the time checks. A
							// start of 0, a start not below the end, or an expiry of 0 fails them.
							// The news item then also needs a non-empty id, action and action URL.
							isLegal = operationInfo.getStartTime() > 0 && operationInfo.getEndTime() > 0
									&& operationInfo.getStartTime() < operationInfo.getEndTime()
									&& operationInfo.getExpiryTime() > 0;
							if (isLegal) {
								final NewsInfo newsInfo = operationInfo.getNewsList();
								isLegal = newsInfo != null && !IflyHelper.isEmptyString(newsInfo.getNewsId())
										&& !IflyHelper.isEmptyString(newsInfo.getAction())
										&& !IflyHelper.isEmptyString(newsInfo.getActionUrl());
							}
						}

						// The header's code and tip travel with a valid result; failed validation
						// is posted with a fixed error code instead.
						if (isLegal) {
							OperationDetailController.sendResultBack(detailController.channelId, operationInfo,
									msg_rsp.getHeader().getCode(), msg_rsp.getHeader().getTip());
						} else {
							OperationDetailController.sendErrorBack(detailController.channelId, "200004",
									"verify operation morning news data illegal");
						}
					} else if (detailController.operationType == OperationType.olympics_medal) {
						final OperationType type = detailController.operationType;
						OperationMedalRankingInfo medalRakingInfo = null;
						if (item_rsp != null) {
							final OperationMedalRankingInfo rankingInfo = new OperationMedalRankingInfo();
							final MedalRankingInfo medalRankingInfo = new MedalRankingInfo();
							// The medal table comes from the body's channel. A null table or a
							// null entrance list leaves the ranking unbuilt, and it then fails the
							// check below.
							final CardMedalTable medalTable = OperationDetailConverter.convert(item_rsp.getChannel());
							if (medalTable != null) {
								medalRankingInfo.setCardMedalTable(medalTable);
								final List<CardsEntranceInfo> entranceList = new ArrayList<CardsEntranceInfo>();
								final List<KeyValueItem> entranceItems = item_rsp.getEntrancesList();
								if (entranceItems != null) {
									for (KeyValueItem entranceItem : entranceItems) {
										entranceList.add(NewsListMapper.toRelatedItem(entranceItem));
									}
									for (CardsEntranceInfo entranceInfo : entranceList) {
										Logger.debug("OperationInfoParser", "entranceInfo = " + entranceInfo);
									}
									medalRankingInfo.setEntryList(entranceList);
									rankingInfo.setRankingInfo(medalRankingInfo);
									rankingInfo.setOperationType(type);
									rankingInfo.setStartTime(item_rsp.getStartTime());
									rankingInfo.setEndTime(item_rsp.getEndTime());
									rankingInfo.setExpiryTime(item_rsp.getExpiryTime());
									// Sets the update time to now; NewsDetailOperationCache later
									// measures this entry's age from it against the expiry span.
									rankingInfo.setUpdateTime(System.currentTimeMillis());
									medalRakingInfo = rankingInfo;
								}
							}
						}

						boolean isLegalMedal = medalRakingInfo != null;
						if (isLegalMedal) {
							// A built ranking is still rejected when getChannelInfo() returns
							// null.
							MedalRankingInfo channelInfo = medalRakingInfo.getChannelInfo();
							if (channelInfo == null) {
								isLegalMedal = false;
								Logger.debug("OperationDetailController",
										"verify operation olympics medal medalRankingInfo = " + channelInfo);
							}
						}

						if (isLegalMedal) {
							OperationDetailController.sendResultBack(detailController.channelId, medalRakingInfo,
									msg_rsp.getHeader().getCode(), msg_rsp.getHeader().getTip());
						} else {
							OperationDetailController.sendErrorBack(detailController.channelId, "200004",
									"verify operation olympics medal data illegal");
						}
					}
				}
				/** 请求结束，释放资源 */
				detailController.reset();
			}
		};
		ExecutorUtils.execute(operationParserTask);
	}

	/**
	 * The failure path runs on the calling thread: it posts the numeric error code as a string and
	 * then resets the controller.
	 */
	@Override
	public final void onValue(final long reqId, final int errorCode) {
		Logger.debug("OperationDetailController", "onErrorResponse get operation detail errorCode = " + errorCode);
		OperationDetailController.sendErrorBack(controller.channelId, String.valueOf(errorCode), "failed");
		/** 请求失败，释放资源 */
		controller.reset();
	}
}
