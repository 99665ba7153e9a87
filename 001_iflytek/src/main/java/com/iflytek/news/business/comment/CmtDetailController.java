/*
 * Drives the comment detail screen for one comment of one news item. Each action validates its
 * input, fills a ChannelRequest builder with the comment id, the news id and other values, and
 * hands the built request to a request class whose callback receives the result. Input that fails
 * a check is never sent; instead an event with code 100001 or 100002 is posted on the COMMENT bus.
 * replyList, guarded by listLock, holds the replies that getReplyList copies out, and while
 * requestRunning is true loadReplyList refuses to start another request. Replies that carry
 * recorded audio go to background tasks instead of being sent directly.
 */
package com.iflytek.news.business.comment;

import android.content.Context;
import android.text.TextUtils;

import com.iflytek.common.thread.ExecutorUtils;
import com.iflytek.common.util.Logger;
import com.iflytek.news.NewsApp;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.comment.event.EventCmtDetail;
import com.iflytek.news.business.comment.event.EventReplyCmt;
import com.iflytek.news.business.comment.event.EventReplyList;
import com.iflytek.news.business.comment.model.CommentReplyInfo;
import com.iflytek.news.business.comment.model.NewsCommentDetail;
import com.iflytek.news.business.comment.model.NewsCommentInfo;
import com.iflytek.news.business.comment.model.OperationType;
import com.iflytek.news.business.comment.model.ReplyType;
import com.iflytek.news.business.comment.model.WriteCommentData;
import com.iflytek.news.business.comment.request.CommentDetailRequest;
import com.iflytek.news.business.comment.request.CommentListRequest;
import com.iflytek.news.business.comment.request.CommentReplyListRequest;
import com.iflytek.news.business.comment.request.CommentSubmitRequest;
import com.iflytek.news.business.report.EvaluateController;
import com.iflytek.news.business.event.UpData;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.proto.FeedBuilder;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.business.user.model.UserInfo2;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 功能：评论详情控制类
 * 
 */
public final class CmtDetailController {

    private static final String LOG_TAG = "CmtDetailController";

    /**
     * Comment id given at construction; every request sets it as the builder's category, and an
     * empty value stops the loads before any request is made.
     */
    String cmtId;

    /**
     * Stays null when the constructor gets no NewsInfo; the reply and action requests then pass
     * null to setSummary.
     */
    String newsId;

    private NewsInfo newsItem;

    /**
     * Sent as the publish time of each reply-list request; starts at 0.
     */
    AtomicLong replyCursor;

    NewsCommentDetail commentDetail;

    /**
     * Guarded by listLock; getReplyList copies it while holding that lock.
     */
    LinkedList<CommentReplyInfo> replyList;

    Object listLock = new Object();

    /**
     * While true, loadReplyList posts a 100002 event instead of sending; it is set just before the
     * reply-list request starts.
     */
    AtomicBoolean requestRunning;

    /**
     * Application context, taken once at construction and passed to every request.
     */
    Context context = NewsApp.getAppContext();

    /**
     * newsId is copied from the item only when the item is non-null; the list, the flag and the
     * cursor always start empty, false and 0.
     */
    public CmtDetailController(String cacheCmtId, NewsInfo item) {

        this.cmtId = cacheCmtId;
        this.newsItem = item;

        if (null != newsItem) {
            this.newsId = this.newsItem.getNewsId();
        }
        this.replyList = new LinkedList<>();
        this.requestRunning = new AtomicBoolean(false);
        this.replyCursor = new AtomicLong(0);
        Logger.debug(LOG_TAG, "cmtId = " + this.cmtId);
    }

    /**
     * 功能：获取回复列表
     * 
     * @return 回复列表
     */
    public final List<CommentReplyInfo> getReplyList() {

        // Copies into a new ArrayList under listLock, so callers can iterate or change the result
        // without holding the lock; the reply objects themselves are the same instances as in
        // replyList.
        List<CommentReplyInfo> resultList = new ArrayList<CommentReplyInfo>();
        synchronized (listLock) {

            for (CommentReplyInfo temp : replyList) {

                resultList.add(temp);
            }
        }
        return resultList;
    }

    /**
     * 功能：获取评论详情
     */
    public final void loadCmtDetail() {

        // Both a comment id and a NewsInfo are required; if either is missing, an EventCmtDetail
        // with code 100001 is posted and nothing is sent.
        if (TextUtils.isEmpty(this.cmtId) || (null == this.newsItem)) {

            Logger.info(LOG_TAG, "getCmtDetail cache cmtId or newsId is empty");
            EventCmtDetail detailEvent = new EventCmtDetail("100001",
                    "no cmtId or newsId");
            EventBuses.getBus(BusChannel.COMMENT).post(detailEvent);
        } else {

            // Summary carries the news id and category carries the comment id; CmtDetailCallback
            // receives the response.
            FeedBuilder tempBuilder = ChannelRequest.newBuilder();
            tempBuilder.setSummary(newsItem.getNewsId());
            tempBuilder.setCategory(this.cmtId);

            ChannelRequest request = tempBuilder.buildChecked();
            new CommentReplyListRequest(context, request, new CmtDetailCallback(this, (byte) 0)).startRequest();
        }
    }

    /**
     * 功能：获取回复列表
     */
    public final void loadReplyList() {

        // The running check comes before the id check, so a call made during a request reports
        // 100002 even when the id is empty.
        if (this.requestRunning.get()) {

            Logger.info(LOG_TAG, "getCmtReplyList already request cmtList");
            EventReplyList eventList = new EventReplyList("100002",
                    "request already running", this.cmtId, this.newsId);
            EventBuses.getBus(BusChannel.COMMENT).post(eventList);
        } else if (TextUtils.isEmpty(this.cmtId)) {

            Logger.info(LOG_TAG, "getCmtReplyList cacheCmtId is empty");
            EventReplyList eventList = new EventReplyList(
                    "100001", "cmtId is empty", this.cmtId,
                    this.newsId);
            EventBuses.getBus(BusChannel.COMMENT).post(eventList);
        } else {

            FeedBuilder feedBuilder = ChannelRequest.newBuilder();

            // Category is the comment id, priority is 20 and publish time is the current cursor
            // value, for example 0 on the first load.
            feedBuilder.setCategory(this.cmtId);
            feedBuilder.setPriority(20);
            feedBuilder.setPublishTime(this.replyCursor.get());

            ChannelRequest request = feedBuilder.buildChecked();
            // Set before startRequest, so any call made while this request is in flight takes the
            // 100002 branch.
            this.requestRunning.set(true);
            new CommentSubmitRequest(context, request, new CmtReplyCallback(this, (byte) 0)).startRequest();
        }
    }

    /**
     * 功能：回复一个新的评论
     * 
     * @param commentData
     *            the comment data
     */
    public final void replyNewComment(WriteCommentData commentData) {

        // A null data object or empty text posts EventReplyCmt with code 100001 and reply type
        // reply_news; an audio path without text is not enough to pass.
        if ((null == commentData) || TextUtils.isEmpty(commentData.getWriteContent())) {

            Logger.info(LOG_TAG, "replyNewComment but content is empty");
            EventReplyCmt event = new EventReplyCmt("100001",
                    "content is empty", this.cmtId, this.newsId);
            event.setReplyType(ReplyType.reply_news);
            EventBuses.getBus(BusChannel.COMMENT).post(event);
        } else {

            String content = commentData.getWriteContent();
            String audioPath = commentData.getWriteAudioPath();
            long workAudioTime = commentData.getWriteAudioLength();

            // Summary, category and channel hold the news id, the comment id and the typed text.
            FeedBuilder feedBuilder = ChannelRequest.newBuilder();
            feedBuilder.setSummary(this.newsId);
            feedBuilder.setCategory(this.cmtId);
            feedBuilder.setChannel(content);

            // A text-only reply is sent here at once; when there is an audio path, the unbuilt
            // builder and the audio length go to ReplyNewsAudioTask on the executor.
            if (TextUtils.isEmpty(audioPath)) {

                ChannelRequest request = feedBuilder.buildChecked();
                new CommentListRequest(context, request, new WriteReplyCallback(this,
                        ReplyType.reply_news, commentData)).startRequest();
            } else {

                ExecutorUtils.execute(new ReplyNewsAudioTask(this, audioPath,
                        feedBuilder, workAudioTime, commentData));
            }

            // upload evaluate
            if (null != newsItem) {
                // Runs on both the text and the audio path right after dispatch, so it does not
                // wait for the reply to succeed.
                EvaluateController.getInstance().uploadEvaluateWithSession(newsItem.getNewsId(),
                        "reply", newsItem.getSessionId());
            }
        }
    }

    /**
     * 功能：回复一条评论
     * 
     * @param commentData
     *            the comment data
     * @param replyInfo
     *            the reply to answer
     */
    public final void writeCommentReply(WriteCommentData commentData, CommentReplyInfo replyInfo) {

        // A reply needs text and the target reply; if either is missing, code 100001 is posted
        // with reply type reply_comment.
        if ((null == commentData) || TextUtils.isEmpty(commentData.getWriteContent())
                || (null == replyInfo)) {

            Logger.info(LOG_TAG, "writeCommentReply content or replyInfo is empty");
            EventReplyCmt event = new EventReplyCmt("100001",
                    "content is empty", this.cmtId, this.newsId);
            event.setReplyType(ReplyType.reply_comment);
            EventBuses.getBus(BusChannel.COMMENT).post(event);
        } else {

            UserInfo2 user = replyInfo.getUserInfo();

            // The target reply must carry a user, whose id is sent as the builder's url.
            if (null == user) {

                Logger.info(LOG_TAG, "writeCommentReply user is empty");
                EventReplyCmt event = new EventReplyCmt("100001",
                        "replyToUser is empty", this.cmtId, this.newsId);
                event.setReplyType(ReplyType.reply_comment);
                EventBuses.getBus(BusChannel.COMMENT).post(event);
            } else {

                String content = commentData.getWriteContent();
                String audioPath = commentData.getWriteAudioPath();
                long workAudioTime = commentData.getWriteAudioLength();

                FeedBuilder feedBuilder = ChannelRequest.newBuilder();
                feedBuilder.setCategory(this.cmtId);
                feedBuilder.setSummary(this.newsId);
                feedBuilder.setChannel(content);

                // Compared with a news reply, region adds the id of the reply being answered and
                // url adds that reply author's user id.
                feedBuilder.setRegion(replyInfo.getReplyId());
                feedBuilder.setUrl(user.getUserId());

                // Same split as in replyNewComment: text goes straight to CommentListRequest, and
                // audio goes to ReplyCommentAudioTask on the executor.
                if (TextUtils.isEmpty(audioPath)) {

                    ChannelRequest request = feedBuilder.buildChecked();
                    new CommentListRequest(context, request, new WriteReplyCallback(this,
                            ReplyType.reply_comment, commentData)).startRequest();
                } else {

                    ExecutorUtils.execute(new ReplyCommentAudioTask(this, audioPath,
                            feedBuilder, workAudioTime, commentData));
                }
            }
        }
    }

    /**
     * 功能：添加回复点赞/赞的动作
     * 
     * @param resultReplyInfo
     *            the reply info
     * @param action
     *            the action
     */
    public final CommentReplyInfo addReplyAction(CommentReplyInfo resultReplyInfo,
            OperationType action) {

        // Null input returns null and sends nothing; a null action is logged, and the reply is
        // returned unchanged without a request.
        if (null == resultReplyInfo) {

            resultReplyInfo = null;
            Logger.info(LOG_TAG, "addReplyAction replyInfo is empty");
        } else {

            if (null == action) {

                Logger.info(LOG_TAG, "addReplyAction action is empty");
            } else {

                // An up action changes the local count before the request is sent, for example 4
                // becomes 5 and the user flag is set; getUpData must not return null here. Other
                // actions only send the request.
                if (action.equals(OperationType.up)) {

                    UpData upData = resultReplyInfo.getUpData();
                    upData.setUserUpFlag(true);
                    upData.setUpCount(upData.getUpCount() + 1);
                }

                FeedBuilder feedBuilder = ChannelRequest.newBuilder();
                feedBuilder.setSummary(this.newsId);
                feedBuilder.setCategory(this.cmtId);
                feedBuilder.setRegion(resultReplyInfo.getReplyId());
                // The action's toString is sent as the author field, and region names the target
                // reply.
                feedBuilder.setAuthor(action.toString());
                ChannelRequest request = feedBuilder.buildChecked();
                new CommentDetailRequest(context, request, new CmtActionCallback(this, (byte) 0)).startRequest();
            }
        }
        // Returns the passed object itself, changed in place for up actions.
        return resultReplyInfo;
    }

    public final void executeInBackground() {

        // Hands a ClearVoiceCacheTask to the shared executor and returns without waiting.
        ExecutorUtils.execute(new ClearVoiceCacheTask(this));
    }

    /**
     * 功能：添加评论详情点赞/赞的动作
     * 
     * @param resultCmt
     *            the comment detail
     * @param action
     *            the action
     */
    public final NewsCommentDetail addDetailAction(NewsCommentDetail resultCmt, OperationType action) {

        // Same rules as addReplyAction, except the increment is skipped when the detail has no
        // comment info or no up data, and no region is sent.
        if (null == resultCmt) {

            resultCmt = null;
            Logger.info(LOG_TAG, "addDetailAction commentDetail is empty");
        } else {

            if (null == action) {

                Logger.info(LOG_TAG, "addDetailAction action is empty");
            } else {

                if (action.equals(OperationType.up)) {

                    NewsCommentInfo info = resultCmt.getCommentInfo();
                    if (null != info) {

                        UpData upData = info.getUpData();
                        if (null != upData) {

                            upData.setUserUpFlag(true);
                            upData.setUpCount(upData.getUpCount() + 1);
                        }
                    }
                }

                FeedBuilder feedBuilder = ChannelRequest.newBuilder();
                feedBuilder.setSummary(this.newsId);
                feedBuilder.setCategory(this.cmtId);
                feedBuilder.setAuthor(action.toString());
                ChannelRequest request = feedBuilder.buildChecked();
                new CommentDetailRequest(context, request, new CmtActionCallback(this, (byte) 0)).startRequest();
            }
        }
        return resultCmt;
    }

}
