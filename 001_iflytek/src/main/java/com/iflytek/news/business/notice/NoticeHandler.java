/*
 * Runs NoticeService's work on its HandlerThread: polling for new notices, and tracking whether
 * the app counts as in the background. A foreground MSG_CHECK_NOTICE sends a UserMessageRequest
 * when a user with an id is signed in and then schedules the next check one minute later, so
 * checks repeat while the app stays in front. A check that finds the app in the background does
 * not reschedule, which ends the loop; MSG_APP_STATE for a foreground state restarts it, while
 * MSG_SCREEN_STATE only ever marks the app as background. All state is read and written through
 * the service's inBackground flag.
 */
package com.iflytek.news.business.notice;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.activitymonitor.AppState;
import com.iflytek.news.base.monitor.event.ScreenState;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.proto.FeedBuilder;
import com.iflytek.news.business.notice.message.MessageCategory;
import com.iflytek.news.business.notice.request.UserMessageRequest;
import com.iflytek.news.business.user.UserSessions;
import com.iflytek.news.business.user.model.UserInfo2;

/**
 * 在NoticeService的HandlerThread上处理消息检测、应用状态和屏幕状态的消息
 */
final class NoticeHandler extends Handler {
    /**
     * Set by release; messages handled after that are ignored.
     */
    private boolean destroyed = false;
    public static final int MSG_CHECK_NOTICE = 1;
    public static final int MSG_APP_STATE = 2;
    public static final int MSG_SCREEN_STATE = 3;

    final NoticeService service;

    public NoticeHandler(NoticeService ref,Looper looper) {
        super(looper);
        service = ref;
    }
    /**
     * Quitting the looper drops pending messages such as the scheduled check, and the destroyed
     * flag covers any message already being dispatched.
     */
    public void release(){
        Looper looper = getLooper();
        if(looper != null){
            looper.quit();
        }
        destroyed = true;
    }

    @Override
    public void handleMessage(Message msg) {
        // Handler's own handleMessage does nothing, so the work below is the whole handling.
        super.handleMessage(msg);
        if (!destroyed) {
            switch (msg.what) {
                case MSG_CHECK_NOTICE:
                    NewsLog.debug("NoticeService","MSG_CHECK_NOTICE");
                    // Background state stops the polling loop here, because the reschedule below
                    // is skipped.
                    if (!service.inBackground.get()) {
                        // 请求消息
                        UserInfo2 currentUserInfo = UserSessions.getInstance().getUser();
                        // Without a signed-in user with a non-empty id no request is sent, but the
                        // next check is still scheduled.
                        if (null != currentUserInfo && !TextUtils.isEmpty(currentUserInfo.getUserId())) {
                            FeedBuilder builder = ChannelRequest.newBuilder();
                            String categoryType;

                            // category is fixed to COMMENT, so the switch below reads
                            // switchMap[COMMENT - 1], which holds 2, and categoryType becomes "1".
                            int category = MessageCategory.COMMENT;
                            // 分类为0时不指定分类
                            if (category == 0) {
                                categoryType = null;
                            } else {
                                // Branch 1 (PRAISE) sends "2"; branch 2 (COMMENT) and the default,
                                // reached when the slot is 0, both send "1".
                                switch (EnumSwitchMap.switchMap[category - 1]) {
                                    case 1: {
                                        categoryType = "2";
                                        break;
                                    }
                                    case 2: {
                                        categoryType = "1";
                                        break;
                                    }
                                    default: {
                                        categoryType = "1";
                                        break;
                                    }
                                }
                            }
                            builder.setTitle(categoryType);
                            ChannelRequest protocol = builder.buildChecked();

                            UserMessageRequest request = new UserMessageRequest(service.context, protocol,
                                    new NoticeResponseListener(service));
                            request.startRequest();
                        } else {
                            NewsLog.info("NoticeService","getNotice userInfo is empty");
                        }

                        // Schedules the next check one minute later, keeping the loop going while
                        // the app stays in front.
                        service.scheduleNotice(false);
                    } else {
                        NewsLog.debug("NoticeService","MSG_CHECK_NOTICE but app not foreground");
                    }

                    break;
                case MSG_APP_STATE:
                    NewsLog.debug("NoticeService","MSG_APP_STATE");
                    if (null != msg.obj && msg.obj instanceof AppState) {
                        AppState state = (AppState) msg.obj;
                        NewsLog.debug("NoticeService","app state = " + state.toString());
                        // Going to the background only sets the flag; a check already queued will
                        // see it and stop the loop.
                        if (state.equals(AppState.background)) {
                            if (!service.inBackground.get()) {
                                // 如果应用转到后台
                                service.inBackground.set(true);
                            }
                        } else {
                            // Only a change from background to foreground restarts polling;
                            // repeated foreground events do nothing.
                            if (service.inBackground.get()) {
                                service.inBackground.set(false);
                                // 延迟1分钟执行
                                removeMessages(MSG_CHECK_NOTICE);
                                service.scheduleNotice(false);
                            }
                        }
                    }
                    break;
                case MSG_SCREEN_STATE:
                    NewsLog.debug("NoticeService","MSG_SCREEN_STATE");
                    if (null != msg.obj && msg.obj instanceof ScreenState) {
                        ScreenState screen = (ScreenState) msg.obj;
                        NewsLog.debug("NoticeService","screen state = " + screen.toString());
                        // Screen off marks the app as background; only a later foreground
                        // MSG_APP_STATE clears the mark and restarts polling.
                        if (screen.equals(ScreenState.SCREEN_OFF)) {
                            if (!service.inBackground.get()) {
                                // 如果应用进前台，熄屏设置为后台标记
                                service.inBackground.set(true);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
