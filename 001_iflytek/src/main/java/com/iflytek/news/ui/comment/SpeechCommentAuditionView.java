/*
 * Compound view that shows a voice comment's length and animates a speaker icon while the comment
 * plays. A click plays the clip through the shared CommentAuditionHelper. Playback events return
 * through SpeechEventListener into onEventMainThread and are acted on only when their voice path
 * matches sourceKey or altSourceKey. The icon is a rotating loading image while preparing, an
 * animated speaker while playing, and a still speaker otherwise. setVisibility re-reads the
 * helper's current state, so a recycled or re-shown view matches the clip that is actually
 * playing.
 */
package com.iflytek.news.ui.comment;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.common.util.Logger;
import com.iflytek.news.R;
import com.iflytek.news.business.comment.AuditionListener;
import com.iflytek.news.business.comment.CommentAuditionHelper;
import com.iflytek.news.business.comment.PlaybackCompletedEvent;
import com.iflytek.news.business.comment.PlaybackErrorEvent;
import com.iflytek.news.business.comment.PlaybackInterruptedEvent;
import com.iflytek.news.business.comment.PlaybackPreparingEvent;
import com.iflytek.news.business.comment.PlaybackStartedEvent;
import com.iflytek.news.business.comment.PlaybackState;
import com.iflytek.news.business.comment.VoiceEvent;

/**
 * 语音评论试听控件
 */
public class SpeechCommentAuditionView extends LinearLayout {

    private ImageView speakerImage;

    private TextView timeText;

    private Animation loadingAnimation;

    private AuditionListener eventListener = new SpeechEventListener(this);

    /**
     * The main key compared with playback paths; AuditionClickListener plays it in preference to
     * altSourceKey.
     */
    String sourceKey;

    /**
     * The fallback key, played when sourceKey is null and also matched against event paths.
     */
    String altSourceKey;

    public SpeechCommentAuditionView(Context context, AttributeSet attrs) {
        super(context, attrs);

        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.news_speech_comment_audition, this);

        speakerImage = (ImageView) findViewById(R.id.speaker_img);
        timeText = (TextView) findViewById(R.id.speech_time);
        setOnClickListener(new AuditionClickListener(this));

        // Each view adds its own listener to the shared helper, so every audition view receives
        // every playback event and filters by key.
        CommentAuditionHelper.getInstance().addListener(eventListener);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        //可见性变化时，同步当前播放状态
        if (isCurrentSource(CommentAuditionHelper.getInstance().getVoicePath())) {
            int state = CommentAuditionHelper.getInstance().getState();
            if (state == PlaybackState.PLAYING) {
                stopLoading();
                startSpeaker();
            } else if (state == PlaybackState.PREPARING) {
                stopSpeaker();
                startLoading();
            }
        } else {
            // A view that is not showing the current clip is reset to the still speaker, which
            // clears any animation left from an earlier binding.
            stopLoading();
            stopSpeaker();
        }
    }

    /**
     * 设置试听数据源
     */
    public final void setSourceKey(String sourceKey) {
        this.sourceKey = sourceKey;
    }

    /**
     * 设置试听替代数据源Key
     */
    public final void setAltSourceKey(String altSourceKey) {
        this.altSourceKey = altSourceKey;
    }

    /**
     * 显示试听时长
     *
     * @param durationMs 试听时长，单位：毫秒
     */
    public final void showDuration(long durationMs) {
        // The length is rounded to the nearest whole second, so 1499 ms shows 1s and 1500 ms shows
        // 2s.
        timeText.setText((int) Math.round(durationMs / 1000.0) + "s");
    }

    /**
     * 接收试听事件
     */
    public void onEventMainThread(VoiceEvent event) {
        //判断是否是当前播放的语音
        if (isCurrentSource(event.voicePath)) {
            if (event instanceof PlaybackStartedEvent) {
                if (Logger.isEnabled()) {
                    Logger.debug("SpeechCommentAuditionView", "EventStart");
                }
                stopLoading();
                startSpeaker();
            } else if (event instanceof PlaybackCompletedEvent) {
                if (Logger.isEnabled()) {
                    Logger.debug("SpeechCommentAuditionView", "EventComplete");
                }
                stopSpeaker();
            } else if (event instanceof PlaybackInterruptedEvent) {
                if (Logger.isEnabled()) {
                    Logger.debug("SpeechCommentAuditionView", "EventIntercept");
                }
                stopLoading();
                stopSpeaker();
            } else if (event instanceof PlaybackPreparingEvent) {
                if (Logger.isEnabled()) {
                    Logger.debug("SpeechCommentAuditionView", "EventPrepare");
                }
                stopSpeaker();
                startLoading();
            } else if (event instanceof PlaybackErrorEvent) {
                // An error resets the icon the same way an interruption does, but nothing is
                // logged.
                stopLoading();
                stopSpeaker();
            }
        }
    }

    //判断是否是当前播放语音的标识
    private boolean isCurrentSource(String source) {
        // A null path never matches, even when both keys are null.
        if (source != null) {
            return source.equals(sourceKey) || source.equals(altSourceKey);
        }
        return false;
    }

    //启动喇叭动画
    private void startSpeaker() {
        if (Logger.isEnabled()) {
            Logger.debug("SpeechCommentAuditionView", "startSpeaker()");
        }
        // Each start fetches the speaker animation again and runs it after attaching it to the
        // image.
        AnimationDrawable ad = (AnimationDrawable) getResources().getDrawable(R.drawable.news_speaker_state);
        speakerImage.setImageDrawable(ad);
        ad.start();
    }

    //启动菊花加载动画
    private void startLoading() {
        if (Logger.isEnabled()) {
            Logger.debug("SpeechCommentAuditionView", "startLoading()");
        }
        // The rotation is built lazily and discarded by stopLoading, so each loading phase creates
        // a fresh one that turns once per 1000 ms about the image's center and repeats until
        // cleared.
        if (loadingAnimation == null) {
            // load the animation
            loadingAnimation = new RotateAnimation(0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                    0.5f);

            // interpolation for the animation
            loadingAnimation.setRepeatCount(Animation.INFINITE);
            loadingAnimation.setInterpolator(new LinearInterpolator());
            loadingAnimation.setDuration(1000);

        }
        speakerImage.setImageResource(R.drawable.news_ic_voice_comment_loading_1);
        speakerImage.startAnimation(loadingAnimation);
    }

    //停止菊花加载动画
    private void stopLoading() {
        // Does nothing if no rotation was started, so it can be called in any state.
        if (loadingAnimation != null) {
            if (Logger.isEnabled()) {
                Logger.debug("SpeechCommentAuditionView", "stopLoading()");
            }
            speakerImage.clearAnimation();
            loadingAnimation = null;
        }
    }

    //停止喇叭状态动画
    private void stopSpeaker() {
        Drawable drawable = speakerImage.getDrawable();
        // Only an animated drawable needs stopping; in either case the image is reset to the still
        // speaker icon.
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable ad = (AnimationDrawable) drawable;
            ad.stop();
            if (Logger.isEnabled()) {
                Logger.debug("SpeechCommentAuditionView", "stopSpeaker()");
            }
        }
        speakerImage.setImageResource(R.drawable.news_ic_voice_comment_3);
    }

}
