/*
 * Turns user actions into behavior records and uploads each one through a single reused
 * LogRequest; the actions are opening, leaving and clicking articles, searching, video play and
 * speech playback. Each public record method reorders its arguments into recordBehavior or
 * recordBehaviorDetail. That method checks that three values are present, fills an Article3 and
 * starts the upload. When NewsLog is enabled it also queues a UserBehaviorTask that appends a line
 * to a local file. Playback keeps state between calls: recordInfoTtsBegin caches the item and
 * start time for recordInfoTtsEnd, and recordSynthesizeStart sets a uuid that recordSynthesizeEnd
 * reports and clears.
 */
package com.iflytek.news.business.report;

import android.content.Context;
import android.text.TextUtils;

import com.iflytek.common.thread.ExecutorUtils;
import com.iflytek.common.log.NewsLog;
import com.iflytek.news.NewsApp;
import com.iflytek.news.business.proto.Article3;
import com.iflytek.news.business.proto.ArticleBuilder3;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.proto.FeedBuilder;
import com.iflytek.news.business.event.request.ValueListener;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.business.newslog.request.LogRequest;

import java.util.concurrent.locks.ReentrantLock;

/**
 *  用户行为日志控制
 */
public final class NewsLogController implements ValueListener {
    private static volatile NewsLogController instance = null;
    /**
     * Shared with UserBehaviorTask, which holds it while creating or writing logWriter, so only
     * one task at a time does either.
     */
    final ReentrantLock lock = new ReentrantLock();
    Context context = NewsApp.getAppContext();
    /**
     * Created lazily by UserBehaviorTask under the lock; it stays null while external storage
     * cannot be written.
     */
    LogFileLineCounter logWriter;
    /**
     * One instance for the controller's lifetime; its body is replaced before each upload.
     */
    private LogRequest logRequest;
    private UuidHolder uuidHolder = new UuidHolder();

    private NewsLogController() {
        logRequest = new LogRequest(context, this);
    }

    public static NewsLogController getInstance() {
        if (instance == null) {
            synchronized (NewsLogController.class) {
                if (instance == null) {
                    instance = new NewsLogController();
                }
            }
        }
        return instance;
    }

    @Override
    public void onValue(long requestId, Object response) {

    }

    /**
     * 进入正文
     */
    public void recordEnterArticle(String opCode, String articleId, String sessionId) {
        if (!TextUtils.isEmpty(articleId) && !TextUtils.isEmpty(opCode)) {
            // Here articleId fills the required irss slot, opCode goes to timeId and sessionId to
            // the articleId slot, while the operation code sent is FB01001.
            recordBehavior(articleId, "FB01001", "enter", null, opCode, sessionId, 0);
        } else {
            NewsLog.debug("NewsLogController", "recordEnterArticle newsId is empty");
        }
    }

    /**
     * 离开正文
     */
    public void recordQuitArticle(String opCode, String articleId, String sessionId, long startTime) {
        if (!TextUtils.isEmpty(articleId) && !TextUtils.isEmpty(opCode)) {
            // Duration is now minus startTime: a start at 10000 ms and a quit at 13500 ms give
            // 3500, and a result of 0 or less is left out of the record.
            recordBehavior(articleId, "FB01001", "exit", null, opCode, sessionId, System.currentTimeMillis() - startTime);
        } else {
            NewsLog.debug("NewsLogController", "recordQuitArticle newsId is empty");
        }
    }

    /**
     * 点击文章
     */
    public void recordClick(String irss, ArticleSource articleSource, String articleId) {
        // No check here; recordBehaviorDetail drops the record when irss is empty.
        recordBehavior(irss, "FB01001", "click", articleSource, null, articleId, 0);
    }

    /***
     * 点击相关推荐数据
     */
    public void recordRecommendClick(String irss, String styleCode, String styleTips) {
        // styleCode is passed in the irss position, so it is the value that must be non-empty;
        // irss goes to the author field and styleTips to the channel field.
        recordBehaviorDetail(styleCode, irss, "FB05002", "click", ArticleSource.FROM_NEWSLIST, null, null, styleTips, 0);
    }


    /**
     * 点击搜索
     */
    public void recordSearch(String irss, String sessionId, String tags) {
        if (!TextUtils.isEmpty(irss) && !TextUtils.isEmpty(tags)) {
            // sessionId goes into the articleId slot and tags into the tag field; the local file
            // line leaves tags out.
            recordBehaviorDetail(irss, null, "FB04001", "click", ArticleSource.FROM_NEWSLIST, null, tags, sessionId, 0);
        } else {
            NewsLog.debug("NewsLogController", "recordClickSearch param is empty");
        }
    }

    /**
     * 播放视频日志
     */
    public void recordVideoPlay(String irss, ArticleSource articleSource, String articleId) {
        recordBehavior(irss, "FB01001", "videoplay", articleSource, null, articleId, 0);
    }

    /**
     * 开始合成播放
     */
    public void recordSynthesizeStart(NewsInfo newsInfo) {
        // A fresh uuid on every start means that a start without an end is simply replaced by the
        // next start.
        uuidHolder.refreshUuid();
        recordBehavior(newsInfo.getChannelId(), "FB02001", "playstart", null, uuidHolder.getUuid(), newsInfo.getSessionId(), 0);
    }

    /**
     * 合成播放结束
     */
    public void recordSynthesizeEnd(NewsInfo newsInfo) {
        // An end without a pending uuid is only logged; clearing after reporting makes a second
        // end for the same start a no-op.
        if (TextUtils.isEmpty(uuidHolder.getUuid())) {
            NewsLog.info("NewsLogController", "recordSynthesizeFinish uuid is empty");
        } else {
            recordBehavior(newsInfo.getChannelId(), "FB02001", "playend", null, uuidHolder.getUuid(), newsInfo.getSessionId(), 0);
            uuidHolder.clearUuid();
        }
    }

    // 记录资讯播报开始包含消息id sessionId
    private NewsInfo cachedNews;
    // 资讯开始时间
    private long startTime;

    /**
     * 记录资讯播放开始
     */
    public void recordInfoTtsBegin(NewsInfo newsInfo) {
        // Overwrites any unfinished playback, so only the most recent begin is timed; newsInfo
        // must be non-null because toString is called on it.
        cachedNews = newsInfo;
        startTime = System.currentTimeMillis();
        NewsLog.debug("NewsLogController", "recordInfoTtsBegin cache news info = " + newsInfo.toString());
    }

    /**
     * 记录资讯播放结束
     */
    public void recordInfoTtsEnd(NewsInfo newsInfo) {
        if (cachedNews == null) {
            NewsLog.debug("NewsLogController", "recordInfoTtsEnd play cache info is empty");
            clearCache();
            return;
        }
        // A different news id leaves the cache untouched, so a later end for the cached item still
        // reports it.
        if (!newsInfo.getNewsId().equals(cachedNews.getNewsId())) {
            NewsLog.debug("NewsLogController", "recordInfoTtsEnd play cache newsid not equals current newsid");
        } else {
            NewsLog.debug("NewsLogController", "recordInfoTtsEnd newsInfo = " + newsInfo.toString());
            // Elapsed time since the begin: a begin at 2000 ms and an end at 9000 ms give 7000.
            long duration = System.currentTimeMillis() - startTime;
            // Uses the news id as the irss value, whereas recordSynthesizeStart uses the channel
            // id.
            recordBehavior(newsInfo.getNewsId(), "FB01001", "broadcast", null, null, newsInfo.getSessionId(), duration);
            clearCache();
        }
    }

    private void clearCache() {
        cachedNews = null;
        startTime = 0;
    }

    /**
     * 记录用户操作
     */
    private void recordBehavior(String irss, String opCode, String userOperate, ArticleSource articleSource, String timeId,
                                String articleId, long duration) {
        recordBehaviorDetail(irss, null, opCode, userOperate, articleSource, timeId, null, articleId, duration);

    }

    /**
     * 记录用户操作行为，上报服务端，日志开启时另写入本地文件
     */
    private void recordBehaviorDetail(String irss, String styleCode, String opCode, String userOperate, ArticleSource articleSource, String timeId, String tags,
                                      String articleId, long duration) {
        // A record missing opCode, userOperate or irss is dropped with an info log, and nothing is
        // uploaded.
        if (!TextUtils.isEmpty(opCode) && !TextUtils.isEmpty(userOperate) && !TextUtils.isEmpty(irss)) {
            NewsLog.debug("NewsLogController", "recordUserBehavior itemId = " + irss + " irss = " + styleCode
                    + " opCode = " + opCode + " userAction = " + userOperate + " sessionId = " + articleId
                    + " duration = " + duration + " queryContent = " + tags + " uuid = " + timeId);
            FeedBuilder feedBuilder = ChannelRequest.newBuilder();
            ArticleBuilder3 articleBuilder = Article3.newBuilder();
            if (!TextUtils.isEmpty(irss)) {
                articleBuilder.setTitle(irss);
            }
            if (!TextUtils.isEmpty(styleCode)) {
                articleBuilder.setAuthor(styleCode);
            }
            // Field mapping: irss to title, styleCode to author, userOperate to link, articleId to
            // channel, duration to read count, source name to image url, timeId to category, tags
            // to tag, and opCode to summary.
            articleBuilder.setLink(userOperate);
            if (!TextUtils.isEmpty(articleId)) {
                articleBuilder.setChannel(articleId);
            }
            // A duration of zero or less is not sent.
            if (duration > 0) {
                articleBuilder.setReadCount(duration);
            }
            if (articleSource != null) {
                articleBuilder.setImageUrl(articleSource.toString());
            }
            if (!TextUtils.isEmpty(timeId)) {
                articleBuilder.setCategory(timeId);
            }
            if (!TextUtils.isEmpty(tags)) {
                articleBuilder.setTag(tags);
            }
            articleBuilder.setSummary(opCode);
            articleBuilder.setPublishTime(System.currentTimeMillis());
            feedBuilder.setSettings(articleBuilder.build());
            ChannelRequest request = feedBuilder.buildChecked();
            // The single logRequest is reused: each call replaces its body before starting it, and
            // onValue ignores the reply.
            logRequest.setRequestBody(request);
            logRequest.startRequest();
            // The local file copy goes to ExecutorUtils as a UserBehaviorTask, which takes the
            // lock before writing; styleCode and tags are not passed to it.
            if (NewsLog.isEnabled()) {
                ExecutorUtils.execute(new UserBehaviorTask(this, opCode, irss, userOperate, articleSource, timeId, articleId, duration));
            }
        } else {
            NewsLog.info("NewsLogController", "recordUserBehavior opCode or userAction or itemId is empty");
        }
    }

    @Override
    public void onValue(long requestId, int errorCode) {
        NewsLog.debug("NewsLogController", "onErrorResponse requestId = " + requestId + " errorCode = " + errorCode);
    }
}
