/*
 * Records the entry that a launch or new intent asks for and carries it out once the splash has
 * posted its finish flag. handleIntent stores the entry type and its data. dispatchEntry acts on
 * it, either at once when already ready or later from the flag event. A detail that
 * NewsDetailRequestManager does not hold is requested and a cancellable loading dialog is shown.
 * The article then opens when a matching NewsListEvent arrives, unless the dialog was cancelled.
 */
package com.iflytek.news.ui.main.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.R;
import com.iflytek.news.base.util.AndroidUtil;
import com.iflytek.news.business.newsdetail.NewsDetailRequestManager;
import com.iflytek.news.business.newsdetail.NewsListEvent;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.ui.dialog.LoadingDialog;
import com.iflytek.news.ui.main.ContextRefHolder;
import com.iflytek.news.ui.newslist.config.event.SwitchChannelEvent;
import com.iflytek.news.ui.newslist.presenter.helper.AdsActionHelper;
import com.iflytek.news.ui.splash.OneShotFlag;
import com.iflytek.news.ui.thumb.ThumbPreviewActivity;

import java.util.List;

/**
 * Turns launch intents into a channel switch, a news detail, the picture preview or the broadcast.
 * The entry waits until the splash has finished.
 */
public final class HomeIntentHelper extends HomeHelperBase {

    /**
     * The three flags are written from intent handling, bus events and the dialog's cancel
     * listener, so they are volatile and go through synchronized accessors.
     */
    private volatile boolean ready = false;
    private volatile boolean taskRunning = false;
    private volatile boolean cancelled = false;

    /**
     * 0 means no entry is pending. It is not cleared after a dispatch, so each later flag event
     * dispatches the same entry again.
     */
    private int entryType;
    private String newsId;
    private String channelId;
    private Bundle thumbExtras;
    private LoadingDialog loadingDialog;

    public HomeIntentHelper(ContextRefHolder cxt) {
        super(cxt);
    }

    @Override
    protected final void register() {
        // Listens on the SPLASH bus for the splash-finished flag and on the NEWS_DETAIL bus for the
        // article fetched by id.
        EventBuses.registerOnce(this, BusChannel.SPLASH);
        EventBuses.registerOnce(this, BusChannel.NEWS_DETAIL);
    }

    @Override
    protected final void unregister() {
        EventBuses.unregisterOnce(this, BusChannel.SPLASH);
        EventBuses.unregisterOnce(this, BusChannel.NEWS_DETAIL);
    }

    @Override
    protected final void onRecycle() {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Handles the intent that started the activity; later intents arrive through onNewIntent.
        // getActivity must not be null here.
        handleIntent(getActivity().getIntent());
    }

    @Override
    public final void onResume() {

    }

    @Override
    public final void onNewIntent(Intent intent) {
        handleIntent(intent);
    }

    @Override
    public final void onPause() {

    }

    @Override
    public final void onStop() {

    }

    @Override
    public final boolean handleKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    private void handleIntent(Intent intent) {
        NewsLog.debug("HomeIntentHelper", "handleIntent");
        // Returns before any state changes, so an intent with no action leaves an earlier pending
        // entry in place.
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            NewsLog.info("HomeIntentHelper", "handleIntent intent or action is empty");
            return;
        }

        // Each handled intent starts with both flags cleared. A new intent can therefore dispatch
        // while an earlier detail request still waits for its reply, and a cancel of the earlier
        // dialog no longer suppresses that reply.
        setCancelled(false);
        setTaskRunning(false);

        String action = intent.getAction();
        // An unrecognised action clears entryType; channelId and newsId from earlier intents stay
        // in place.
        if (action.equals("com.iflytek.news.ENTER_CHANNEL")) {
            entryType = EntryType.CHANNEL;
            channelId = intent.getStringExtra("channel_id");
        } else if (action.equals("com.iflytek.news.ENTER_DETAIL")) {
            entryType = EntryType.DETAIL;
            newsId = intent.getStringExtra("news_id");
        } else if (action.equals("com.iflytek.news.ENTER_THUMB")) {
            entryType = EntryType.THUMB;
            // The whole extras bundle goes to the picture preview as is and may be null.
            thumbExtras = intent.getExtras();
        } else if (action.equals("com.iflytek.news.ENTER_BROADCAST")) {
            entryType = EntryType.BROADCAST;
        } else {
            entryType = 0;
        }

        // the entry is dispatched later, once the splash has finished, if not ready yet
        if (entryType != 0 && isReady()) {
            dispatchEntry(entryType);
        }
    }

    private synchronized boolean isTaskRunning() {
        return taskRunning;
    }

    private synchronized void setReady(boolean ready) {
        this.ready = ready;
    }

    private synchronized void setTaskRunning(boolean taskRunning) {
        this.taskRunning = taskRunning;
    }

    private synchronized boolean isReady() {
        return ready;
    }

    private synchronized boolean isCancelled() {
        return cancelled;
    }

    final synchronized void setCancelled(boolean cancelFlag) {
        this.cancelled = cancelFlag;
    }

    private void dispatchEntry(int actionType) {
        switch (actionType) {
            case EntryType.CHANNEL:
                String channelId = this.channelId;
                if (TextUtils.isEmpty(channelId)) {
                    NewsLog.info("HomeIntentHelper", "handleOpenChannel channelId is empty");
                    return;
                }

                // taskRunning blocks a second dispatch while one is open; for a channel switch it
                // is set and cleared around the single post.
                if (isTaskRunning()) {
                    NewsLog.info("HomeIntentHelper", "handleOpenChannel task is running");
                    return;
                }

                setTaskRunning(true);
                SwitchChannelEvent event = new SwitchChannelEvent(channelId);
                EventBuses.getBus(BusChannel.CHANNEL).post(event);
                setTaskRunning(false);
                break;
            case EntryType.DETAIL:
                String docId = this.newsId;
                if (TextUtils.isEmpty(docId)) {
                    NewsLog.info("HomeIntentHelper", "handleOpenNewsDetail docId is empty");
                    return;
                }

                if (isTaskRunning()) {
                    NewsLog.info("HomeIntentHelper", "handleOpenNewsDetail task is running");
                    return;
                }

                setTaskRunning(true);
                NewsDetailRequestManager requestManager = NewsDetailRequestManager.getInstance(getAppContext());
                // Example: for news_id "n1" not held locally, a negative request code shows a
                // toast and clears the guard. Any other code shows the dialog and leaves
                // taskRunning set until a NewsListEvent clears it.
                if (!requestManager.hasNews(docId)) {
                    // 延后处理
                    long code = requestManager.requestNewsInfo2(docId);
                    if (code < 0) {
                        showToast("获取新闻失败，请随意逛逛吧～");
                        setTaskRunning(false);
                        return;
                    }
                    showLoadingShadow("正在加载");
                } else {
                    NewsInfo newsInfo = requestManager.getNews(docId);
                    // An article already held opens at once, with no dialog.
                    AdsActionHelper.openNewsDetail(getAppContext(), newsInfo, 5);
                }
                break;
            case EntryType.THUMB:
                AndroidUtil.launchActivity(getActivityContext(), ThumbPreviewActivity.class, thumbExtras);
                break;
            case EntryType.BROADCAST:
                // Performs a tap on the home broadcast menu item, so this entry takes the same
                // path as a user's tap; the item must be in the activity's layout.
                getActivity().findViewById(R.id.broadcast_menu_item).performClick();
                break;
        }
    }

    private void showLoadingShadow(String tip) {
        NewsLog.debug("HomeIntentHelper", "showLoadingShadow() tip= " + tip);
        // Only one dialog exists at a time; a repeat call just updates the hint text.
        if (loadingDialog != null) {
            loadingDialog.setHintText(tip);
            NewsLog.debug("HomeIntentHelper", "showLoadingShadow()| dialog exist, do nothing");
            return;
        }

        loadingDialog = new LoadingDialog(getActivityContext());
        loadingDialog.setHintText(tip);
        loadingDialog.setCancelable(true);
        // Because the dialog is cancelable, the back key cancels it, and HomeCancelListener then
        // sets cancelled.
        loadingDialog.setOnCancelListener(new HomeCancelListener(this));
        loadingDialog.show();
    }

    public final void onEventMainThread(Object param) {
        if (param != null && param instanceof OneShotFlag) {
            OneShotFlag flag = (OneShotFlag) param;
            boolean oneShot = flag.isSet();
            NewsLog.debug("HomeIntentHelper", "onEventMainThread splash flag = " + oneShot);
            // Readiness follows the flag's value, but the dispatch below runs for any flag event
            // while an entry is stored, whatever isSet returned.
            setReady(oneShot);

            if (entryType != 0) {
                dispatchEntry(entryType);
            }
        } else if (param != null && param instanceof NewsListEvent) {
            NewsLog.debug("HomeIntentHelper", "onEventMainThread getNewsDetail");
            // Every NewsListEvent dismisses the dialog and clears the guard before the cancel
            // check, so a cancelled request still frees the guard.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
                NewsLog.debug("HomeIntentHelper", "hideLoadingShadow() dismissed");
            }
            setTaskRunning(false);
            if (isCancelled()) {
                NewsLog.debug("HomeIntentHelper", "onEventMainThread cancelFlag is true");
                return;
            }

            NewsListEvent event = (NewsListEvent) param;
            List<NewsInfo> list = event.getNewsList();
            if (list == null || list.size() <= 0) {
                return;
            }

            // Only the first item whose id equals the current newsId opens; if none matches,
            // nothing opens. A newer detail intent changes which item matches.
            for (NewsInfo newsInfo : list) {
                if (newsInfo.getNewsId().equals(newsId)) {
                    AdsActionHelper.openNewsDetail(getAppContext(), newsInfo, 5);
                    return;
                }
            }
        }
    }


}
