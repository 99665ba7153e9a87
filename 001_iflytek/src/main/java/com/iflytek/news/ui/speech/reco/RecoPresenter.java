/*
 * Starts voice recognition for an Activity and handles its outcome. startRecoDialog stops early
 * when the activity is null or the network is down. It pauses broadcast playback if it is playing,
 * and makes sure RECORD_AUDIO is granted, requesting it when missing. It then shows a RecoDialog.
 * The dialog's callback strips unwanted characters from the recognized text and passes it to the
 * RecoView, or turns an error code into a toast message. The controller is initialised only after
 * the dialog is shown.
 */
package com.iflytek.news.ui.speech.reco;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.news.NewsApp;
import com.iflytek.news.business.comment.SpeechErrorMessages;
import com.iflytek.news.business.permission.RecordPermissionHelper;
import com.iflytek.news.business.permission.PermissionHelper;
import com.iflytek.news.business.permission.PermissionListener;
import com.iflytek.news.business.reco.RecoController;
import com.iflytek.news.business.broadcast.BroadcastProxy;
import com.iflytek.news.business.tts.model.PlayState;
import com.iflytek.news.ui.common.ToastBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 语音识别presenter
 */
public final class RecoPresenter {

    /**
     * Receiver of the filtered text. It may be null, and each use checks for that.
     */
    RecoView view;
    private Context context;
    private RecoController recoController;
    private ToastBuilder toastBuilder;

    public RecoPresenter(RecoView view){
        context = NewsApp.getAppContext();
        recoController = RecoController.getInstance();

        this.view = view;
        // Built on the application context, so toasts can still be shown after the activity is
        // gone.
        toastBuilder = new ToastBuilder(context);
    }


    //==========================语音识别 start=====================================================

    /**
     * 开启语音识别对话框
     */
    public final void startRecoDialog(final Activity activity) {
        if (activity == null) {
            NewsLog.info("RecoPresenter", "startRecoDialog activity is empty");
            return;
        }

        if (!NetworkUtils.isConnected()) {
            showToast("网络未连接");
            return;
        }

        PlayState state = BroadcastProxy.getInstance().getState();
        NewsLog.debug("RecoPresenter", "onClickVoiceSearchBtn()| state= " + state);

        // Playback is paused only when it is actually playing. Other states are left alone.
        if (PlayState.play == state) {
            BroadcastProxy.getInstance().pauseBroadcast();
        }

        boolean hasPermissionRecordAudio = PermissionHelper.hasPermission(context, "android.permission.RECORD_AUDIO");
        if (!hasPermissionRecordAudio) {
            final List<String> permissionRequired = new ArrayList<String>();
            permissionRequired.add("android.permission.RECORD_AUDIO");

            // The permission request completes asynchronously. The dialog opens only from
            // onGranted, and a denial just shows a toast.
            RecordPermissionHelper.requestRecordPermission(context, new PermissionListener() {
                @Override
                public void onGranted() {
                    NewsLog.debug("RecoPresenter", "onGranted");
                    showRecoDialog(activity);
                }

                @Override
                public void onDenied() {
                    NewsLog.debug("RecoPresenter", "onDenied");
                    showToast("没有录音权限");
                }
            });
        } else {
            showRecoDialog(activity);
        }
    }

    /**
     * 显示语音识别对话框
     */
    void showRecoDialog(final Activity activity) {

        RecoDialog dialog = new RecoDialog(activity);
        dialog.setCallback(new RecoCallback() {
            @Override
            public void onResult(String result) {
                NewsLog.debug("RecoPresenter", "onResult = " + result);

                String rst = result;

                // An empty result is reported with the message looked up for code 800021.
                if (TextUtils.isEmpty(rst)){
                    String message = SpeechErrorMessages.getErrorMessage(800021);
                    showToast(message);
                }else {
                    // Removes every character that is not an ASCII letter, an ASCII digit or in
                    // the range U+4E00 to U+9FBF. For example, "今天 天气，好吗？" becomes "今天天气好吗". The
                    // filtered text can end up empty and is still passed to the view.
                    Pattern pattern = Pattern.compile("[^a-zA-Z0-9\u4E00-\u9FBF]");
                    Matcher m = pattern.matcher(rst);
                    rst = m.replaceAll("");
                    NewsLog.debug("RecoPresenter", "filter result = " + rst);

                    if (view != null){
                        view.onResult(rst);
                    }
                }
            }

            @Override
            public void onError(String code) {
                NewsLog.debug("RecoPresenter", "onError = " + code);
                String errorCode = "";

                // An empty code falls back to 800021. Any other code must be numeric, because
                // Integer.parseInt throws NumberFormatException otherwise.
                if (TextUtils.isEmpty(code)){
                    errorCode = "800021";
                }else {
                    errorCode = code;
                }
                String errMessage = SpeechErrorMessages.getErrorMessage(Integer.parseInt(errorCode));
                showToast(errMessage);
            }
        });
        dialog.show();

        // show triggers the dialog's onCreate, which subscribes it to the SPEECH_RECO channel.
        // Calling init afterwards ensures the dialog is listening before the controller starts
        // sending messages.
        RecoController.getInstance().init();
    }

    /**
     * Silently does nothing if the toast builder is null.
     */
    private void showToast(String text){
        if (toastBuilder != null){
            toastBuilder.setText(text).show();
        }
    }

    //==========================语音识别 end=======================================================
}
