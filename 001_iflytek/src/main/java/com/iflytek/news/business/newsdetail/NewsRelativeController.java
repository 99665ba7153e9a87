/*
 * Requests articles related to one news item and reports them, together with a like count and a
 * favored flag, as a RelativeListEvent on the RELATIVE_NEWS bus. requestNewsRelated2 builds a
 * ChannelRequest that carries the news id, the channel id and two ad template sizes, then starts a
 * RelativeInfoRequest and keeps its id. Both callbacks reset that id to 0, and only that reset
 * lets the next request start, so one request is in flight at a time. The channel id stored at
 * request time is used to map every article of the reply.
 */
package com.iflytek.news.business.newsdetail;

import android.content.Context;
import android.text.TextUtils;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.ads.model.AdsTemplates;
import com.iflytek.news.business.proto.Article2;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.proto.FeedBuilder;
import com.iflytek.news.business.proto.ResultMessage;
import com.iflytek.news.business.proto.TextInfo;
import com.iflytek.news.business.proto.TextInfoBuilder;
import com.iflytek.news.business.event.request.ValueListener;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.newslist.NewsInfoUtil;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.business.newslist.request.NewsListMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 相关资讯推荐
 */
public final class NewsRelativeController implements ValueListener {

    private static volatile NewsRelativeController instance = null;
    /**
     * Positive while a request is pending; both onValue callbacks reset it to 0.
     */
    private long requestId;
    /**
     * Channel id of the current request, read again in onValue when mapping articles.
     */
    private String channelId;
    private Context context;

    public static NewsRelativeController getInstance(Context context) {
        if (instance == null) {
            synchronized (NewsRelativeController.class) {
                if (instance == null) {
                    // Stores the application context of whichever caller arrives first.
                    instance = new NewsRelativeController(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private NewsRelativeController(Context context) {
        this.context = context;
    }

    /**
     * 获取相关资讯推荐
     *
     * @return 请求id，参数为空返回-1，正在请求返回-2
     */
    public long requestNewsRelated2(String channelId, String newsId) {
        // If either id is empty, code 900001 is posted with no request id and -1 is returned,
        // leaving the pending state unchanged.
        if (TextUtils.isEmpty(channelId) || TextUtils.isEmpty(newsId)) {
            NewsLog.info("NewsRelativeController", "requestNewsRelated channelId or newsId is empty");
            RelativeListEvent event = new RelativeListEvent("900001", "news id is empty");
            EventBuses.getBus(BusChannel.RELATIVE_NEWS).post(event);
            return -1L;
        }

        // 正在请求
        if (requestId > 0) {
            NewsLog.debug("NewsRelativeController", "requestNewsRelated()| is requesting");
            // A call made while a request is pending returns -2 and posts nothing, so the caller
            // gets no event for it.
            return -2L;
        }

        this.channelId = channelId;
        FeedBuilder feedBuilder = ChannelRequest.newBuilder();
        // The news id travels in the summary field and the channel id in the source field.
        feedBuilder.setSummary(newsId);
        feedBuilder.setSource(channelId);

        // 广告模板
        List<AdsTemplates> adsTemplatesList = new ArrayList<AdsTemplates>();
        // Two ad templates, ids 11 and 12, are sent with sizes of 535 by 344 and 210 by 118 before
        // scaling through ToastUtil.getScaledValue.
        AdsTemplates advTemplates = new AdsTemplates();
        advTemplates.setTemplateId("11");
        advTemplates.setTemplateWidth(String.valueOf(ToastUtil.getScaledValue(535)));
        advTemplates.setTemplateHeight(String.valueOf(ToastUtil.getScaledValue(344)));
        adsTemplatesList.add(advTemplates);

        AdsTemplates advTemplates2 = new AdsTemplates();
        advTemplates2.setTemplateId("12");
        advTemplates2.setTemplateWidth(String.valueOf(ToastUtil.getScaledValue(210)));
        advTemplates2.setTemplateHeight(String.valueOf(ToastUtil.getScaledValue(118)));
        adsTemplatesList.add(advTemplates2);

        //add media information
        for (int i = 0; i < adsTemplatesList.size(); i++) {
            // Each template becomes one media entry: its id as title, its height as source and its
            // width as author, all as strings.
            TextInfoBuilder textInfo = TextInfo.newBuilder();
            textInfo.setTitle(adsTemplatesList.get(i).getTemplateId());
            textInfo.setSource(adsTemplatesList.get(i).getTemplateHeight());
            textInfo.setAuthor(adsTemplatesList.get(i).getTemplateWidth());
            feedBuilder.addMedia(textInfo.build());
        }

        ChannelRequest request = feedBuilder.buildChecked();
        RelativeInfoRequest relativeInfoRequest = new RelativeInfoRequest(context, request, this);
        // The id is stored before returning, so the pending guard already applies to the next
        // call.
        requestId = relativeInfoRequest.startRequest();
        return requestId;
    }

    @Override
    public void onValue(long requestId, Object value) {
        ResultMessage resultMessage = (ResultMessage) value;
        NewsLog.debug("NewsRelativeController", "onResponse requestId = " + requestId + " releatedInfoRessponse = " + resultMessage);
        // Reset before any branch, so a later request is accepted even when this reply fails to
        // map; unlike NewsDetailRequestManager, the reply's id is not compared with the stored
        // one.
        this.requestId = 0;
        if (resultMessage == null) {
            RelativeListEvent event = new RelativeListEvent("800002", "failed no response");
            event.setRequestId(requestId);
            EventBuses.getBus(BusChannel.RELATIVE_NEWS).post(event);
        } else {
            RelativeListEvent event = new RelativeListEvent(resultMessage.getHeader().getCode(), resultMessage.getHeader().getTip());
            event.setRequestId(requestId);
            // The reply's text field is copied to every mapped item as its session id.
            String sessionId = resultMessage.getText();
            try {
                List<Article2> resultList = resultMessage.getItemsList();
                // Like count and favored flag are set even when the item list is empty.
                event.setLikeCount(resultMessage.getCount());
                event.setFavored(resultMessage.getFlag());
                // With a null or empty item list the event is still posted, but its news list
                // stays null.
                if (resultList != null && resultList.size() > 0) {
                    List<NewsInfo> newsList = new ArrayList<NewsInfo>();
                    for (Article2 t : resultList) {
                        NewsInfo newsInfo = NewsListMapper.toNewsItem(channelId, t);
                        // Any exception during mapping, including one raised on this line, ends in
                        // the catch below and replaces the whole result.
                        newsInfo.setSessionId(sessionId);
                        // 判断参数是否正确
                        boolean paramsValid = NewsInfoUtil.isIllegalNews(newsInfo);
                        // 过滤标题为空的资讯
                        if (paramsValid && !IflyHelper.isEmptyString(newsInfo.getNewsTitle())) {
                            // Items that fail either check are left out without a log, so the
                            // posted list may be shorter than the reply, or empty.
                            newsList.add(newsInfo);
                        }
                    }
                    event.setNewsList(newsList);
                }
                EventBuses.getBus(BusChannel.RELATIVE_NEWS).post(event);
            } catch (Exception e) {
                NewsLog.error("NewsRelativeController", "", e);
                // The replacement event carries the same request id.
                event = new RelativeListEvent("800002", "no data");
                event.setRequestId(requestId);
                EventBuses.getBus(BusChannel.RELATIVE_NEWS).post(event);
            }

        }

    }

    @Override
    public void onValue(long requestId, int error) {
        NewsLog.debug("NewsRelativeController", "onErrorResponse requestId = " + requestId + " errorCode = " + error);
        // Errors also clear the pending id so the next call can start; the numeric error becomes
        // the event code, for example 404 becomes "404".
        this.requestId = 0;
        RelativeListEvent event = new RelativeListEvent(String.valueOf(error), "failed");
        event.setRequestId(requestId);
        EventBuses.getBus(BusChannel.RELATIVE_NEWS).post(event);
    }

}
