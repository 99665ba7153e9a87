/*
 * Runs comment requests against the news server and observes their results through events on the
 * COMMENT bus channel. register() gets a uid and registers this object, whose onEventMainThread
 * keeps only the latest posted event in one field. await() idles the main looper until that field
 * holds an event of the wanted type, then returns it and clears the field. Each request is
 * followed by its await before the next request is sent.
 */
package com.iflytek.news.business.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;

import com.iflytek.news.base.util.UidCache;
import com.iflytek.news.business.comment.event.EventCmtDetail;
import com.iflytek.news.business.comment.event.EventCommentList;
import com.iflytek.news.business.comment.event.EventReplyCmt;
import com.iflytek.news.business.comment.event.EventReplyList;
import com.iflytek.news.business.comment.event.EventUserCmtHistory;
import com.iflytek.news.business.comment.event.EventWriteNewsCmt;
import com.iflytek.news.business.comment.model.CommentOrder;
import com.iflytek.news.business.comment.model.NewsCommentInfo;
import com.iflytek.news.business.comment.model.OperationType;
import com.iflytek.news.business.comment.model.WriteCommentData;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.newslist.config.NewsInfo;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Comments against the stub server: a text comment posts (4003) and is listed (4002), a like
 * counts (4004), an empty comment is refused; the comment's detail (4005) and replies (4006), a
 * reply posted (4007); the author's history (4008).
 */
@RunWith(RobolectricTestRunner.class)
public class CommentFlowTest {
    /**
     * Holds at most one pending event: the bus sets it on the main thread, and await reads and
     * clears it on the test thread, which also runs the main looper.
     */
    private Object event;

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
    }

    /**
     * Receives every event posted on the registered channel, whatever its type; await filters them
     * by class.
     */
    public void onEventMainThread(Object posted) {
        event = posted;
    }

    @Test
    public void commentPostsListsAndTakesLikes() throws Exception {
        NewsInfo article = register("50001");
        NewsCommentController controller = new NewsCommentController(article);
        controller.writeComment(text(""));
        // Empty comment text comes back with code 100001 instead of success.
        assertEquals("100001", ((EventWriteNewsCmt) await(EventWriteNewsCmt.class)).getCode());

        controller.writeComment(text("好文章"));
        assertTrue(((EventWriteNewsCmt) await(EventWriteNewsCmt.class)).isSuccess());

        NewsCommentController reader = new NewsCommentController(article);
        reader.loadComments(CommentOrder.all);
        assertTrue(((EventCommentList) await(EventCommentList.class)).isSuccess());
        // On a new controller for the same article, the single new comment is in the plain list
        // but not among the hot comments.
        assertTrue(reader.getHotComments().isEmpty());
        NewsCommentInfo listed = reader.getComments().get(0);
        assertEquals("好文章", listed.getContent());
        assertEquals(1, reader.getCount());

        reader.commentAction(listed, OperationType.up);
        // The like is not awaited through an event, so the 300 ms sleep gives it time to reach the
        // server before the reload.
        Thread.sleep(300);
        NewsCommentController again = new NewsCommentController(article);
        again.loadComments(CommentOrder.all);
        await(EventCommentList.class);
        // After one like, the comment appears among the hot comments with an up count of 1, and it
        // still heads the plain list.
        assertEquals(1, again.getHotComments().get(0).getUpData().getUpCount());
        assertEquals("好文章", again.getComments().get(0).getContent());
    }

    @Test
    public void commentDetailRepliesAndAuthorHistory() throws Exception {
        NewsInfo article = register("50002");
        new NewsCommentController(article).writeComment(text("第一条"));
        await(EventWriteNewsCmt.class);
        NewsCommentController reader = new NewsCommentController(article);
        reader.loadComments(CommentOrder.latest);
        await(EventCommentList.class);
        NewsCommentInfo comment = reader.getComments().get(0);

        CmtDetailController detail = new CmtDetailController(comment.getCmtId(), article);
        detail.loadCmtDetail();
        assertTrue(((EventCmtDetail) await(EventCmtDetail.class)).isSuccess());
        // commentDetail is read directly as a field and is filled by the time the detail event is
        // seen.
        assertEquals("第一条", detail.commentDetail.getContent());
        detail.replyNewComment(text("同意"));
        assertTrue(((EventReplyCmt) await(EventReplyCmt.class)).isSuccess());
        // Right after the reply event, the new reply is at index 0 of the same controller's reply
        // list.
        assertEquals("同意", detail.getReplyList().get(0).getContent());

        CmtDetailController replies = new CmtDetailController(comment.getCmtId(), article);
        replies.loadReplyList();
        assertTrue(((EventReplyList) await(EventReplyList.class)).isSuccess());
        assertEquals("同意", replies.getReplyList().get(0).getContent());

        UserCommentHistoryController history =
                new UserCommentHistoryController(comment.getUserInfo().getUserId(), 1);
        history.requestHistory();
        assertTrue(((EventUserCmtHistory) await(EventUserCmtHistory.class)).isSuccess());
        assertEquals("第一条", history.getComments().get(0).getContent());
        assertFalse(history.getComments().isEmpty());
    }

    private NewsInfo register(String newsId) throws InterruptedException {
        // requestUid is called with a null callback. The loop then polls for up to 100 rounds of
        // 50 ms, idling the main looper, and goes on even if no uid arrived.
        UidCache.getInstance().requestUid(null);
        for (int i = 0; i < 100 && TextUtils.isEmpty(UidCache.getInstance().getUid()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // JUnit builds a new test object for each test method, so each test registers its own
        // instance on the channel.
        EventBuses.register2(this, BusChannel.COMMENT);
        NewsInfo article = new NewsInfo();
        article.setNewsId(newsId);
        return article;
    }

    private static WriteCommentData text(String content) {
        WriteCommentData data = new WriteCommentData();
        data.setWriteContent(content);
        return data;
    }

    /** Lets the main looper deliver what the network threads post, for up to ten seconds. */
    private Object await(Class<?> type) throws InterruptedException {
        // Runs 200 rounds of 50 ms, about ten seconds. The field is checked after idling so that
        // deliveries posted to the main looper have already run.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            if (type.isInstance(event)) {
                Object found = event;
                // Clearing the field makes the next await wait for a new event instead of
                // returning this one again.
                event = null;
                return found;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
