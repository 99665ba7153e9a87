/*
 * Singleton front end of the broadcast player for the speech screens. play and its wrappers decide
 * whether to switch, re-broadcast or leave the player alone. onEventMainThread listens on the
 * broadcast bus channel and keeps currentItem and speechRange in step with the player's prepare,
 * progress and finish events, and screens read those fields to mark the playing item and text. The
 * static requestPlay gate runs before playback: it checks connectivity and asks before using
 * mobile data until the user accepts, after which BroadcastDialogCallback sets mobileDataAllowed
 * and the prompt is skipped.
 */
package com.iflytek.news.ui.speech.broadcast;

import android.app.Activity;
import android.content.Context;

import com.iflytek.common.settings.SettingsManager;
import com.iflytek.common.log.NewsLog;
import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.event.ErrorMessages;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.broadcast.BroadcastProxy;
import com.iflytek.news.business.broadcast.cache.BroadcastManager;
import com.iflytek.news.business.broadcast.cache.PlayManagerFactory;
import com.iflytek.news.business.tts.event.PlayEvent;
import com.iflytek.news.business.tts.event.SpeakEvent;
import com.iflytek.news.business.tts.event.SynthesizeProgress;
import com.iflytek.news.business.tts.model.BroadcastData;
import com.iflytek.news.business.tts.model.ControlAction;
import com.iflytek.news.business.tts.model.NewsType;
import com.iflytek.news.business.tts.model.PlayState;
import com.iflytek.news.ui.dialog.ConfirmBuilder;

import java.util.List;

public final class BroadcastController {
    /**
     * Shared by all requests: BroadcastDialogCallback.onPositive sets it true, after which
     * requestPlay skips the mobile-data prompt; nothing in this class resets it.
     */
    static boolean mobileDataAllowed = false;
    /**
     * Type last passed to play; getItemList, autoUpdate, isShortNews, playItem and playAction all
     * use it, so it is null until the first play call.
     */
    private NewsType newsType;
    private BroadcastProxy player;
    /**
     * While true, the complete and finish handlers return before reaching showError, and prepare
     * and progress updates are ignored.
     */
    private volatile boolean finishRequested = false;
    /**
     * Item reported by the last prepare event and cleared on finish; hasNextItem and the list
     * dialog compare against it.
     */
    private BroadcastData currentItem;
    /**
     * Text progress from the latest progress event; reset to null when an item is prepared or
     * finishes, or when play switches type or item.
     */
    private SynthesizeProgress speechRange;

    /**
     * 获取实例
     */
    public static BroadcastController getInstance() {
        // ControllerHolder's static field is built when that class is first initialized, so the
        // first call here creates the controller and registers it on the bus.
        return ControllerHolder.instance;
    }

    BroadcastController() {
        this.player = BroadcastProxy.getInstance();
        // Registers on the broadcast channel so onEventMainThread receives the player's
        // SpeakEvents.
        EventBuses.register2(this, BusChannel.broadcast);
    }


    /**
     * 播放新闻，如果发现正在播放相同的新闻（相同的类型，或者相同的某条新闻）<br>
     * 只需要传入control参数，可以完全再次播放该条新闻，如果是不同的新闻<br>
     * 就直接播放指定的新闻
     */
    public final void play(NewsType type, ControlAction control, BroadcastData item) {
        // A null type or control is ignored without touching newsType.
        if (type == null || control == null) {
            return;
        }
        // Recorded before branching, so later calls such as playAction reuse this type even when
        // the player ends up doing nothing.
        this.newsType = type;
        // A type other than the player's always starts a new broadcast, from item if one is given
        // or from the type's own list, and drops the stale progress.
        if (!type.equals(this.player.getType())) {
            if (item == null) {
                player.startBroadcast(type, control);
            }
            else {
                this.player.startBroadcastFromData(type, control, item);
            }
            this.speechRange = null;
        }
        else if (item != null && this.player.getData() != null && !item.equals(this.player.getData())) {
            this.player.startBroadcastFromData(type, control, item);
            this.speechRange = null;
        }
        else if (control.equals(ControlAction.CHOOSE_ROLE)
                || control.equals(ControlAction.ADJUST_SPEED)
                || control.equals(ControlAction.SWITCH_BACKGROUND_MUSIC)
                || control.equals(ControlAction.CILCK_NEWS_ITEM)) {
            if (item == null) {
                this.player.startBroadcast(type, control);
            }
            else {
                this.player.startBroadcastFromData(type, control, item);
            }
        }
        else if (this.player.getState() == PlayState.idle) {
            if (item == null) {
                player.startBroadcast(type, control);
            }
            else {
                this.player.startBroadcastFromData(type, control, item);
            }
        }
    }

    public final void restart() {
        this.player.resumeBroadcast();
    }

    public final void pause() {
        this.player.pauseBroadcast();
    }

    public final void stop() {
        this.player.nextBroadcast();
    }


    /**
     * Bus callback for the broadcast channel; only SpeakEvents are handled. Begin, interrupt,
     * pause and resume change no state here.
     */
    public final void onEventMainThread(Object object) {
        if (object instanceof SpeakEvent) {
            SpeakEvent speakEvent = (SpeakEvent) object;

            PlayEvent synthesizeAction = speakEvent.getEvent();
            BroadcastData data = speakEvent.getBroadcastData();

            if (synthesizeAction == null) {
                NewsLog.debug("BroadcastController", "onEventMainThread but synthesize action is empty");
            }
            else {
                // 开始合成回调
                if (synthesizeAction.equals(PlayEvent.begin)) {
                    // do nothing
                }
                else if (synthesizeAction.equals(PlayEvent.complete)) {
                    String errorCode = speakEvent.getCode();
                    // On complete, the error code is read, but the method returns while
                    // finishRequested is set.
                    if (this.finishRequested) {
                        NewsLog.debug("BroadcastController", "onSynthsizerComplete() finishing activity return");
                        return;
                    }
                    showError(errorCode);
                }
                // 停止回调
                else if (synthesizeAction.equals(PlayEvent.finish)) {
                    // Finish clears the playing item and range before the finishRequested check,
                    // so this state is reset even while finishing.
                    this.currentItem = null;
                    this.speechRange = null;

                    if (this.finishRequested) {
                        NewsLog.debug("BroadcastController", "onSynthsizerFinish() finishing activity return");
                        return;
                    }

                    String errorCode = speakEvent.getCode();
                    NewsLog.debug("BroadcastController", "onSynthsizerFinish() errorCode= " + errorCode);
                    showError(errorCode);
                }
                // 暂停事件回调
                else if (synthesizeAction.equals(PlayEvent.interrupt)
                        || synthesizeAction.equals(PlayEvent.pause)
                        || synthesizeAction.equals(PlayEvent.resume)) {
                    // do nothing
                }
                // 准备播放回调
                else if (synthesizeAction.equals(PlayEvent.prepare)) {

                    if (this.finishRequested) {
                        NewsLog.debug("BroadcastController", "onSynthsizerPrepare() finishing activity return");
                        return;
                    }

                    // Prepare marks the new item as current and clears the range, so no highlight
                    // from the previous item carries over.
                    this.currentItem = data;
                    this.speechRange = null;
                }
                // 进度回调
                else if (synthesizeAction.equals(PlayEvent.progress)) {

                    if (this.finishRequested) {
                        NewsLog.debug("BroadcastController", "onSynthsizerPrepare() finishing activity return");
                        return;
                    }

                    // Progress only stores the latest range; readers poll it through
                    // getCurrentRange.
                    this.speechRange = speakEvent.getProgress();
                }
            }
        }
    }

    private static void showError(String errorCode) {
        NewsLog.debug("BroadcastController", "showErrorToastIfNeed() errorCode= " + errorCode);
        if (!"000000".equals(errorCode)) {
            String errorMsg = ErrorMessages.getEventErrorMessage(errorCode);
            if (!IflyHelper.isEmptyString(errorMsg) && !"10117".equals(errorCode)) {
            }
        }
    }

    /**
     * 获取当前播放状态
     */
    public final PlayState getPlayState() {
        return this.player.getState();
    }

    /**
     * 获取当前播放项
     */
    public final BroadcastData getCurrentItem() {
        return this.currentItem;
    }

    public final SynthesizeProgress getCurrentRange() {
        // Null before the first progress event of an item and after any reset, so callers must
        // check for it.
        return this.speechRange;
    }


    /**
     * 获取短新闻/新闻列表
     */
    public final List<BroadcastData> getItemList(Context context) {
        // Looks up the play manager for the current type and returns null when the factory gives
        // none.
        BroadcastManager shortNewsPlayManager = PlayManagerFactory.getManager(context, this.newsType);
        if (shortNewsPlayManager != null) {
            return shortNewsPlayManager.getPlayList();
        }
        return null;
    }

    /**
     * 直接播放一条短新闻/新闻
     */
    public final void playItem(final BroadcastData item) {
         // Uses CILCK_NEWS_ITEM so play re-broadcasts even when the item equals the player's
         // current data.
         play(this.newsType, ControlAction.CILCK_NEWS_ITEM, item);
    }

    public static boolean isBackgroundPlayEnabled() {
        // Reads a stored setting, passing true as the fallback value.
        return SettingsManager.getInstance().getBoolean2("SETTING_SPEECH_BACKGOUND", true);
    }

    /**
     * Plays the current type and item with the given control action.
     *
     * @param control action
     */
    public final void playAction(ControlAction control) {
        // Replays with the last prepared item; when there is none, item is null and play starts
        // the type from its list instead.
        this.play(this.newsType, control, this.currentItem);
    }

    /**
     * finish speech broadcast
     */

    public final void release() {
        // Only hands teardown to the player's finishBroadcast; the controller's fields are not
        // touched here and clear when a finish event arrives.
        this.player.finishBroadcast();
    }

    /**
     * 是否有下一条短新闻
     *
     */
    public final boolean hasNextItem(Context context) {
        // Example: with three items and the current one at index 1, 1 < 2 gives true; at index 2,
        // or when absent from the list (-1), it gives false. indexOf matches by equals, unlike the
        // identity checks in the list dialog.
        List<BroadcastData> items = getItemList(context);
        if (items != null && !items.isEmpty()) {
            int i = items.indexOf(this.currentItem);
            if (i != -1 && i < items.size() - 1) { // 还有下一条新闻
                return true;
            }
        }
        return false;
    }

    public final boolean isShortNews() {
        // Enum identity check; false while newsType is null.
        return NewsType.short_news == this.newsType;
    }

    public final void autoUpdate(Context context) {
        // Asks the manager to fetch more items; the list dialog reloads its items when a
        // dataupdate event arrives.
        BroadcastManager manager = PlayManagerFactory.getManager(context, this.newsType);
        if (manager != null) {
            manager.requestData(ControlAction.AUTO_UPDATE);
        }
    }

    /**
     * 调用播放或者播控前需做的检查
     */
    public static void requestPlay(Activity activity, BroadcastActionCallback callback) {
        // Three outcomes. With no network a toast shows unless callback.shouldDismiss, and neither
        // onConfirm nor onCancel runs. On mobile data without prior consent a confirm dialog
        // routes its buttons to onConfirm or onCancel. Otherwise onConfirm runs at once. callback
        // must be non-null.
        if (!NetworkUtils.isNetworkConnected()) {
            if (!callback.shouldDismiss()) {
                ToastUtil.showToast(activity, "网络未连接");
            }
            return;
        }
        else if (!NetworkUtils.isWifiConnected() && !mobileDataAllowed) {
            // The dialog does not block: requestPlay returns before the user answers.
            new ConfirmBuilder().setMessage("当前为数据网络，会消耗一定流量，是否继续播报？").setNegativeText("取消")
                    .setPositiveText("继续播报")
                    .setHandler(new BroadcastDialogCallback(callback)).show(activity);
        }
        else {
            callback.onConfirm();
        }
    }
}
