/*
 * A full-width dialog that mirrors the state of the RecoController singleton during speech
 * recognition. onCreate sets up the window, inflates the layout and subscribes to the SPEECH_RECO
 * channel. onEventMainThread then swaps the microphone image for each controller message: a start
 * animation while preparing, a volume level list while recording, and a loading animation after
 * speech stops. A non-blank result is passed to the callback and the controller is cancelled. An
 * error code is passed to the callback, and a cancel message closes the dialog. The cancel and
 * finish buttons drive the controller directly. dismiss unsubscribes from the channel and cancels
 * the controller.
 */
package com.iflytek.news.ui.speech.reco;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.R;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.event.EventBaseParam;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.reco.CancelMessage;
import com.iflytek.news.business.reco.ErrorMessage;
import com.iflytek.news.business.reco.PrepareMessage;
import com.iflytek.news.business.reco.RecoController;
import com.iflytek.news.business.reco.RecordingMessage;
import com.iflytek.news.business.reco.ResultMessage;
import com.iflytek.news.business.reco.StopMessage;
import com.iflytek.news.business.reco.VolumeMessage;
import com.iflytek.skin.manager.impl.SkinManagerImpl;

public final class RecoDialog extends Dialog
        implements Button.OnClickListener{

    private Context context;
    private ImageView stateImage;
    private Button cancelButton;
    private Button finishButton;
    private LinearLayout recordLayout;
    private LinearLayout buttonLayout;
    /**
     * Becomes true on the first RecordingMessage and is never reset. The finish button uses it to
     * warn when nothing has been recorded yet.
     */
    private boolean hasResult = false;
    /**
     * Set through setCallback and null until then. Every use checks it first.
     */
    private RecoCallback callback;

    /**
     * 构造方法
     */
    public RecoDialog(Context context){
        super(context, R.style.BaseDialog);

        this.context = context;
    }

    @Override
    protected final void onCreate(final Bundle savedInstanceState) {
            //不显示title
            requestWindowFeature(Window.FEATURE_NO_TITLE);

            // The window fills the screen width, its height wraps the content, and the area behind
            // it is dimmed to 0.7. Clearing the decor view padding lets the content reach the
            // screen edges. Feature requests such as the no-title flag must come before any
            // content is set.
            Window window = getWindow();
            WindowManager.LayoutParams p = window.getAttributes();
            window.getDecorView().setPadding(0, 0, 0, 0);
            p.width = ViewGroup.LayoutParams.MATCH_PARENT;
            p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            p.dimAmount = 0.7f;
            window.setAttributes(p);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.news_search_dialog);
            // Paired with unregisterOnce in dismiss. Without this subscription no controller
            // message reaches onEventMainThread.
            EventBuses.registerOnce(this, BusChannel.SPEECH_RECO);

            recordLayout = (LinearLayout) findViewById(R.id.record);
            buttonLayout = (LinearLayout) findViewById(R.id.click_button);
            stateImage = (ImageView) recordLayout.findViewById(R.id.state_img);

            cancelButton = (Button) buttonLayout.findViewById(R.id.cancel_btn);
            finishButton = (Button) buttonLayout.findViewById(R.id.finish_btn);

            cancelButton.setOnClickListener(this);
            finishButton.setOnClickListener(this);

            // Applies the current skin to the freshly inflated content tree.
            SkinManagerImpl.getInstance().applySkin(findViewById(android.R.id.content), true);
    }

    @Override
    public final void onClick(View view) {
        int viewId = view.getId();

        // 取消按钮
        if (viewId == R.id.cancel_btn) {
            RecoController.getInstance().cancel();

        } else if (viewId == R.id.finish_btn) {
            // The toast only warns. finishRecord is still called whether or not recording started.
            if (!hasResult){
                ToastUtil.showLong(context, "没听清，请稍后重试");
            }

            RecoController.getInstance().finishRecord();

        }
    }

    /**
     * Stops the current image only when it is an AnimationDrawable. The null check covers calls
     * made before onCreate has looked up the image view.
     */
    private void stopAnimation(){
        if (stateImage != null) {
            // 几种语音识别状态的动画图片。
            Drawable drawable = stateImage.getDrawable();
            if (drawable instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                animationDrawable.stop();
            }
        }
    }

    public final void onEventMainThread(EventBaseParam eventBaseParam) {
        if (eventBaseParam instanceof PrepareMessage) {

            // The previous animation is stopped before its drawable is replaced, so it does not
            // keep running after it is no longer shown.
            stopAnimation();

            // 准备阶段
            final AnimationDrawable animationDrawable = (AnimationDrawable) context.getResources().getDrawable(R.drawable.news_mic_initial_state);
            stateImage.setImageDrawable(animationDrawable);
            // 开始动画.
            animationDrawable.start();
        } else if (eventBaseParam instanceof RecordingMessage) {

            stopAnimation();

            // 录制中
            final LevelListDrawable levelListDrawable = (LevelListDrawable) context.getResources().getDrawable(R.drawable.news_mic_volume_state);
            stateImage.setImageDrawable(levelListDrawable);
            hasResult = true;

        } else if (eventBaseParam instanceof VolumeMessage) {

            // 收到音量
            stopAnimation();

            final LevelListDrawable levelListDrawable = (LevelListDrawable) context.getResources().getDrawable(R.drawable.news_mic_volume_state);
            stateImage.setImageDrawable(levelListDrawable);
            // The level is the volume plus one, so a volume of 0 selects level 1 and a volume of 5
            // selects level 6 of the level-list drawable.
            stateImage.setImageLevel(((VolumeMessage) eventBaseParam).volume + 1);

        } else if (eventBaseParam instanceof CancelMessage) {
            // A cancel from the controller closes the dialog through dismiss, which also
            // unsubscribes it.
            if (NewsLog.isEnabled()) {
                NewsLog.debug("RecoDialog", "close speech search dialog");
            }
            if (this != null){
                this.dismiss();
            }

        } else if (eventBaseParam instanceof StopMessage) {

            stopAnimation();

            // 说话结束
            AnimationDrawable animationDrawable = (AnimationDrawable) context.getResources().getDrawable(R.drawable.news_mic_loading_state);
            stateImage.setImageDrawable(animationDrawable);
            // 开始动画.
            animationDrawable.start();

        } else if (eventBaseParam instanceof ResultMessage) {

            ResultMessage resultMessage = (ResultMessage) eventBaseParam;

            // Both an empty result and a result made only of whitespace, such as "  ", trigger the
            // retry toast. Only text with visible characters reaches the callback, and it is
            // passed untrimmed.
            if (resultMessage.result.isEmpty()){
                ToastUtil.showLong(context, "没听清，请稍后重试");
            } else if (resultMessage.result.trim().isEmpty()){
                ToastUtil.showLong(context, "没听清，请稍后重试");
            } else {
                String result = resultMessage.result;
                
                if (callback != null){
                    callback.onResult(result);
                }
            }

            // The controller is cancelled after every result, whether or not it was usable.
            RecoController.getInstance().cancel();

        } else if (eventBaseParam instanceof ErrorMessage){
            // This branch only reports the code. It neither cancels the controller nor closes the
            // dialog.
            ErrorMessage errorMessage = (ErrorMessage) eventBaseParam;

            if (callback != null){
                callback.onError(errorMessage.getCode());
            }
        }
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // Unsubscribing before cancel means any message produced by that cancel no longer reaches
        // this dialog, so dismiss is not entered again through the CancelMessage branch.
        EventBuses.unregisterOnce(this, BusChannel.SPEECH_RECO);
        RecoController.getInstance().cancel();
    }

    /**
     * The presenter sets this before show, so the callback is in place before any result can
     * arrive.
     */
    public final void setCallback(RecoCallback callback) {
        this.callback = callback;
    }
}
