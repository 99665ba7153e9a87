/*
 * Per-article controller for loading the comment list, writing comments and applying actions such
 * as likes. Each request method checks its input and posts an error event on the COMMENT bus for
 * bad input or an overlapping list request. Otherwise it fills a FeedBuilder, builds a
 * ChannelRequest and starts a request whose listener handles the answer. Audio comments are handed
 * to CmtUploadTask on an executor instead. The comments and hotComments lists are guarded by lock
 * and only handed out as copies.
 */
package com.iflytek.news.business.comment;

import android.content.Context;
import android.text.TextUtils;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.thread.ExecutorUtils;
import com.iflytek.news.NewsApp;
import com.iflytek.news.business.comment.event.EventCommentList;
import com.iflytek.news.business.comment.event.EventWriteNewsCmt;
import com.iflytek.news.business.comment.model.CommentOrder;
import com.iflytek.news.business.comment.model.NewsCommentInfo;
import com.iflytek.news.business.comment.model.OperationType;
import com.iflytek.news.business.comment.model.WriteCommentData;
import com.iflytek.news.business.comment.request.CommentCountRequest;
import com.iflytek.news.business.comment.request.CommentDeleteRequest;
import com.iflytek.news.business.comment.request.CommentDetailRequest;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.event.UpData;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.proto.FeedBuilder;
import com.iflytek.news.business.report.EvaluateController;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class NewsCommentController {
    /**
     * Guards comments and hotComments; it is a separate monitor from the one the synchronized
     * methods use, which is this object.
     */
    Object lock = new Object();
    /**
     * Set from the news info at construction and stays null when the info is null, which makes
     * loadComments and writeComment post a 100001 parameter error.
     */
    String docId;
    private com.iflytek.news.business.newslist.config.NewsInfo newsInfo;
    Context context = NewsApp.getAppContext();

    AtomicInteger count = new AtomicInteger(0);
    /**
     * Sent as the publish time of the next list request; it starts at 0.
     */
    AtomicLong cursor = new AtomicLong(0L);
    /**
     * Set to true when a list request is sent; while it is true, loadComments refuses to send
     * another.
     */
    AtomicBoolean requesting = new AtomicBoolean(false);
    LinkedList<NewsCommentInfo> comments = new LinkedList<NewsCommentInfo>();
    LinkedList<NewsCommentInfo> hotComments = new LinkedList<NewsCommentInfo>();

    /**
     * A null info leaves docId null; newsInfo is stored either way.
     */
    public NewsCommentController(com.iflytek.news.business.newslist.config.NewsInfo info) {
        newsInfo = info;
        if (newsInfo == null) {
            return;
        }
        NewsLog.debug("NewsCmtController", "cache newsInfo = " + newsInfo.toString());
        docId = newsInfo.getNewsId();
    }

    /**
     * Returns a snapshot ArrayList, so callers can iterate it without holding lock while other
     * threads change the list.
     */
    public final List<NewsCommentInfo> getComments() {
        List<NewsCommentInfo> copyList = new ArrayList<NewsCommentInfo>();

        synchronized (lock) {
            for (NewsCommentInfo newsCommentInfo : comments) {
                copyList.add(newsCommentInfo);
            }

            return copyList;
        }
    }

    /**
     * Same snapshot approach as getComments, applied to the hot list.
     */
    public final List<NewsCommentInfo> getHotComments() {
        List<NewsCommentInfo> copyList = new ArrayList<NewsCommentInfo>();

        synchronized (lock) {
            for (NewsCommentInfo newsCommentInfo : hotComments) {
                copyList.add(newsCommentInfo);
            }

            return copyList;
        }
    }

    public final int getCount() {
        return count.get();
    }

    /**
     * Requests the next page of comments for docId in the given order; a null order means all.
     */
    public final synchronized void loadComments(CommentOrder order) {

        if (order == null) {
            order = CommentOrder.all;
        }

        // While a list request is running, code 100002 is posted and nothing is sent.
        if (requesting.get()) {
            NewsLog.info("NewsCmtController", "getNewsCmtList already request cmtList");

            EventCommentList commentListEvent = new EventCommentList("100002", "request already running", docId);
            EventBuses.getBus(BusChannel.COMMENT).post(commentListEvent);

            return;
        }

        if (TextUtils.isEmpty(docId)) {
            NewsLog.info("NewsCmtController", "getNewsCmtList docId is empty");

            EventCommentList commentListEvent = new EventCommentList("100001", "request param not legal", docId);
            EventBuses.getBus(BusChannel.COMMENT).post(commentListEvent);

            return;
        }

        FeedBuilder builder = ChannelRequest.newBuilder();
        builder.setSummary(docId);
        // The paging cursor travels in the publishTime field and is 0 on the first page.
        builder.setPublishTime(cursor.get());

        // The layout code string is parsed to the int 20 and sent in the priority field.
        String layoutCode = "20";
        builder.setPriority(Integer.parseInt(layoutCode));
        // The order is sent in the title field: latest sends "3", hot sends "2", and all or any
        // other value sends "1".
        String type = "1";
        switch (order) {
            case latest:
                type = "3";
                break;
            case hot:
                type = "2";
                break;
            default:
                break;
        }
        builder.setTitle(type);

        ChannelRequest customParam = builder.buildChecked();
        // The flag is set only once the request is built, so the early returns above leave it
        // false.
        requesting.set(true);
        CommentDeleteRequest request = new CommentDeleteRequest(context, customParam, new NewsCmtResponseListener(this, order));
        request.startRequest();
    }

    /**
     * 写评
     */
    public final synchronized void writeComment(WriteCommentData comment) {


        // Empty text is rejected even when an audio path is present.
        if (comment == null || TextUtils.isEmpty(comment.getWriteContent())) {
            NewsLog.info("NewsCmtController", "writeNewsComment content is empty");

            EventWriteNewsCmt writeNewsCmtEvent = new EventWriteNewsCmt("100001", "content is empty", docId);
            EventBuses.getBus(BusChannel.COMMENT).post(writeNewsCmtEvent);

            return;
        }

        if (TextUtils.isEmpty(docId)) {
            NewsLog.info("NewsCmtController", "writeNewsComment docId is empty");

            EventCommentList commentListEvent = new EventCommentList("100001", "request param not legal", docId);
            EventBuses.getBus(BusChannel.COMMENT).post(commentListEvent);

            return;
        }

        String content = comment.getWriteContent();
        String audioPath = comment.getWriteAudioPath();
        long audioLength = comment.getWriteAudioLength();

        FeedBuilder builder = ChannelRequest.newBuilder();
        builder.setSummary(docId);
        builder.setChannel(content);

        // A text-only comment is sent on the calling thread. With an audio path, the builder is
        // handed to CmtUploadTask, which ExecutorUtils runs.
        if (TextUtils.isEmpty(audioPath)) {
            ChannelRequest customParam = builder.buildChecked();
            CommentCountRequest request = new CommentCountRequest(context, customParam, new WriteCmtResponseListener(this, comment));
            request.startRequest();
        } else {
            ExecutorUtils.execute(new CmtUploadTask(this, audioPath, builder, audioLength, comment));
        }
        // Reported for every comment that passes the checks, audio or not, before any result
        // arrives. newsInfo is non-null here, because a non-empty docId can only come from it.
        EvaluateController.getInstance().uploadEvaluateWithSession(newsInfo.getNewsId(), "comment", newsInfo.getSessionId());
    }

    /**
     * Applies an action to a comment and returns the same object. A null action returns it
     * unchanged and sends nothing.
     */
    public final synchronized NewsCommentInfo commentAction(NewsCommentInfo commentInfo, OperationType action) {
        if (commentInfo == null) {
            NewsLog.info("NewsCmtController", "addCommentAction info is null");
            return null;
        }

        if (action == null) {
            NewsLog.info("NewsCmtController", "addCommentAction action is null");
            return commentInfo;
        }

        // For up, the like flag and count change before the request is sent, so the returned
        // object already shows the like; for example, 7 likes becomes 8.
        if (action.equals(OperationType.up)) {
            UpData upData = commentInfo.getUpData();
            upData.setUserUpFlag(true);
            upData.setUpCount(upData.getUpCount() + 1);
        }

        FeedBuilder builder = ChannelRequest.newBuilder();
        builder.setSummary(commentInfo.getDocId());
        builder.setCategory(commentInfo.getCmtId());
        // The document id, the comment id and the action's string form go in the summary, category
        // and author fields.
        builder.setAuthor(action.toString());
        ChannelRequest customParam = builder.buildChecked();
        CommentDetailRequest request = new CommentDetailRequest(context, customParam, new CommentActionListener(this));
        request.startRequest();

        return commentInfo;
    }

    /**
     * Runs CacheCleanTask on the executor and returns at once.
     */
    public final synchronized void reloadCache() {
        ExecutorUtils.execute(new CacheCleanTask(this));
    }
}
