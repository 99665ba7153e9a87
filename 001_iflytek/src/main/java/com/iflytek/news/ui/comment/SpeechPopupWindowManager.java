/*
 * Process-wide manager for the voice-comment recording popup. show registers it on the
 * speech-comment event bus and builds the popup once, starting in the recording panel. Recorder
 * events then arrive in onEventMainThread, which swaps the microphone image between start
 * animation, volume levels and loading, switches to the result panel when text is recognized, or
 * closes the popup on cancel. A cancel unregisters the manager and drops the popup, so the next
 * show inflates a fresh one. Touching the mask cancels the recording through the controller.
 */
package com.iflytek.news.ui.comment;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.iflytek.common.util.Logger;
import com.iflytek.news.R;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.comment.RecordCancelEvent;
import com.iflytek.news.business.comment.RecordResultEvent;
import com.iflytek.news.business.comment.RecordingStateEvent;
import com.iflytek.news.business.comment.SpeechCommentController;
import com.iflytek.news.business.comment.StartStateEvent;
import com.iflytek.news.business.comment.StopRecordEvent;
import com.iflytek.news.business.comment.VolumeChangedEvent;
import com.iflytek.news.business.event.EventBaseParam;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.skin.manager.impl.SkinManagerImpl;

/**
 * 语音评论录音弹窗管理
 */
public class SpeechPopupWindowManager {

    /**
     * The context passed on the first getInstance call is kept for the singleton's whole life;
     * contexts passed later are ignored.
     */
    private Context context;

    private static volatile SpeechPopupWindowManager instance;
    private PopupWindow popupWindow;

    private View contentView;
    private LinearLayout recordLayout;
    private LinearLayout resultLayout;
    private ImageView stateImage;

    private View maskView;
    private TextView resultText;

    private SpeechCommentAuditionView auditionView;

    private SpeechPopupWindowManager(Context context) {
        this.context = context;
    }

    /**
     * Double-checked locking on a volatile field, so concurrent first calls still create only one
     * instance.
     */
    public static SpeechPopupWindowManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SpeechPopupWindowManager.class) {
                if (instance == null) {
                    instance = new SpeechPopupWindowManager(context);
                }
            }
        }
        return instance;
    }

    private void stopStateAnimation() {
        // Stops any frame animation on the state image before a new drawable replaces it; before
        // show has inflated the views, this does nothing.
        if (stateImage != null) {
            Drawable drawable = stateImage.getDrawable();
            if (drawable instanceof AnimationDrawable) {
                AnimationDrawable ad = (AnimationDrawable) drawable;
                ad.stop();
            }
        }
    }

    //更新录音视图状态
    public void onEventMainThread(EventBaseParam event) {
        if (event instanceof StartStateEvent) {
            stopStateAnimation();
            AnimationDrawable ad = (AnimationDrawable) context.getResources().getDrawable(R.drawable.news_mic_initial_state);
            stateImage.setImageDrawable(ad);
            ad.start();
        } else if (event instanceof RecordingStateEvent) {
            stopStateAnimation();
            // The recording state swaps in the volume drawable without setting a level;
            // VolumeChangedEvent sets the level.
            LevelListDrawable ld = (LevelListDrawable) context.getResources().getDrawable(R.drawable.news_mic_volume_state);
            stateImage.setImageDrawable(ld);
        } else if (event instanceof VolumeChangedEvent) {
            stopStateAnimation();
            LevelListDrawable ld = (LevelListDrawable) context.getResources().getDrawable(R.drawable.news_mic_volume_state);
            stateImage.setImageDrawable(ld);
            // Volume is shifted by one to select the drawable level, so volume 0 shows level 1 and
            // volume 5 shows level 6.
            stateImage.setImageLevel(((VolumeChangedEvent) event).volume + 1);
        } else if (event instanceof RecordCancelEvent) {
            if (Logger.isEnabled()) {
                Logger.debug("SpeechPopupWindowManager", "hide speech popupwindow");
            }
            // This pairs with registerOnce in show, so events stop arriving once the popup is
            // closed.
            EventBuses.unregisterOnce(this, BusChannel.SPEECH_COMMENT);

            //关闭录音视图
            if (popupWindow != null) {
                popupWindow.dismiss();
                // Nulling the popup makes the next show inflate new views instead of reusing
                // dismissed ones.
                popupWindow = null;
            }

        } else if (event instanceof StopRecordEvent) {
            stopStateAnimation();
            AnimationDrawable loadingAD = (AnimationDrawable) context.getResources().getDrawable(R.drawable.news_mic_loading_state);
            stateImage.setImageDrawable(loadingAD);
            loadingAD.start();
        } else if (event instanceof RecordResultEvent) {
            RecordResultEvent resultEvent = (RecordResultEvent) event;
            // Only text that is non-blank after trimming counts as a result; blank text shows a
            // toast and cancels the recording.
            if (!resultEvent.text.trim().isEmpty()) {
                //显示转换结果
                resultText.setText(resultEvent.text);
                auditionView.showDuration(resultEvent.durationMs);
                // The audio file is used as both keys, so the result panel's player matches events
                // for that file through either key.
                auditionView.setSourceKey(resultEvent.audioFile);
                auditionView.setAltSourceKey(resultEvent.audioFile);
                switchPanel(PanelState.RESULT);
            } else {
                ToastUtil.showLong(context, "抱歉，没听清，请大点声试试");
                // This is the same cancel call that the mask's touch listener makes.
                SpeechCommentController.getInstance().cancelRecord(true);
            }
        }
    }


    //切换视图状态量
    private void switchPanel(PanelState panelState) {
        // After each switch, exactly one of the two panels is visible.
        switch (panelState) {
            case RECORD:
                resultLayout.setVisibility(View.GONE);
                recordLayout.setVisibility(View.VISIBLE);
                break;
            case RESULT:
                recordLayout.setVisibility(View.GONE);
                resultLayout.setVisibility(View.VISIBLE);
                break;
        }
    }


    public final void show(View parent) {
        // Registration runs on every show, whether the popup is new or reused.
        EventBuses.registerOnce(this, BusChannel.SPEECH_COMMENT);
        if (popupWindow == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // The inflater is given to the skin manager before the record layout is inflated, and
            // the skin is applied to the inflated tree afterwards.
            SkinManagerImpl.getInstance().setInflater(inflater);
            contentView = inflater.inflate(R.layout.news_speech_comment_record, null);
            SkinManagerImpl.getInstance().applySkin(contentView, true);
            recordLayout = (LinearLayout) contentView.findViewById(R.id.record);
            resultLayout = (LinearLayout) contentView.findViewById(R.id.result);
            stateImage = (ImageView) recordLayout.findViewById(R.id.state_img);

            maskView = contentView.findViewById(R.id.mask);

            resultText = (TextView) resultLayout.findViewById(R.id.result_text);
            auditionView = (SpeechCommentAuditionView) contentView.findViewById(R.id.audition_area);

            maskView.setOnTouchListener(new PopupTouchListener(this));

            //默认为录音中状态
            switchPanel(PanelState.RECORD);
            popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Height is raised from wrap-content to the most space available for the anchor, so
            // the popup and its mask cover that area at full width.
            popupWindow.setHeight(popupWindow.getMaxAvailableHeight(parent));
            if (Logger.isEnabled()) {
                Logger.debug("SpeechPopupWindowManager", "popupwindow height = " + popupWindow.getMaxAvailableHeight(parent) + ", anchor height = " + parent.getHeight());
            }
        }
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.showAsDropDown(parent);
    }
}
