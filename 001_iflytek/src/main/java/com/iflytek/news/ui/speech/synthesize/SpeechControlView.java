package com.iflytek.news.ui.speech.synthesize;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.support.v4.view.animation.PathInterpolatorCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.common.settings.SettingsManager;
import com.iflytek.common.util.Logger;
import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.news.R;
import com.iflytek.common.util.StringUtils;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.error.ErrorCodeHelper;
import com.iflytek.news.business.newslist.model.NewsInfo;
import com.iflytek.news.business.speech.tts.model.SpeechTrigger;
import com.iflytek.news.business.speech.tts.model.TtsSpeaker;
import com.iflytek.news.business.speech.tts.model.TtsSpeed;
import com.iflytek.news.ui.channel.ChannelManager;
import com.iflytek.news.ui.userguide.SpeakerView;
import com.iflytek.skin.manager.SkinManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * 播报界面
 */
public class SpeechControlView extends FrameLayout implements View.OnClickListener, SpeechSynthesizeCallback {
    private static final String TAG = "SpeechControlView";
    private static final String KEY_USER_GUIDE_SHOWN = "com.iflytek.news.ui.speech.KEY_USER_GUIDE_SHOWN";
    private static final String KEY_USER_SELECTED_SPEAKER = "com.iflytek.news.ui.speech.KEY_USER_SELECTED_SPEAKER";
    private View finishChooseSpeaker;
    View roleIndicator;
    ImageView roleBanner;
    View playIndicator;//暂停时显示

    private WaveView waveView;
    WaveView liteWaveView;
    private TextView speedButton;//语速
    private ImageView collapseButton;
    private TextView backgroundMusicButton;
    private TextView closeButton;
    private ImageView roleImage;
    private ImageButton prevButton;
    private ImageButton nextButton;
    private ImageButton playPauseButton;
    private TextView channelTitle;
    private TextView newsTitle;
    private LyricView lyricView;
    private RecyclerView speakerChooser;

    View ttsView;
    View contentView;
    View controlPanel;
    View speakerChoosePanel;

    private OnTtsViewClickListener listener;
    private TtsSpeed speed;
    TtsSpeaker speaker;

    private float durationScale = 1f;
    SpeechPresenter presenter;
    List<TtsSpeaker> speakers;
    SpeakerAdapter speakerAdapter;

    SpeakerView userguideSpeakers;

    boolean hasError;
    boolean isAnimating;

    float scale, offsetX, offsetY;
    private View speakerChooseHint;
    private String channelName;

    public SpeechControlView(Context context) {
        this(context, null);
    }

    public SpeechControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setListener(OnTtsViewClickListener listener) {
        this.listener = listener;
    }

    private void initViews() {
        Context context = getContext();
        LayoutInflater.from(context).inflate(R.layout.news_speech_control_view, this);
        ttsView = findViewById(R.id.tts_view);
        contentView = findViewById(R.id.content);

        collapseButton = (ImageView) findViewById(R.id.collapse_btn);
        backgroundMusicButton = (TextView) findViewById(R.id.background_music_btn);
        closeButton = (TextView) findViewById(R.id.close_btn);
        roleImage = (ImageView) findViewById(R.id.tts_role);
        prevButton = (ImageButton) findViewById(R.id.prev_btn);
        nextButton = (ImageButton) findViewById(R.id.next_btn);
        playPauseButton = (ImageButton) findViewById(R.id.play_or_pause_btn);
        speedButton = (TextView) findViewById(R.id.speed_btn);
        newsTitle = (TextView) findViewById(R.id.news_title);
        speakerChooser = (RecyclerView) findViewById(R.id.speaker_chooser);
        roleBanner = (ImageView) findViewById(R.id.tts_role_banner);
        channelTitle = (TextView) findViewById(R.id.channel_title);
        lyricView = (LyricView) findViewById(R.id.lyric_view);
        waveView = (WaveView) findViewById(R.id.wave);
        liteWaveView = (WaveView) findViewById(R.id.lite_wave);//小波浪

        controlPanel = findViewById(R.id.control_panel);
        speakerChoosePanel = findViewById(R.id.speaker_choose_panel);
        finishChooseSpeaker = findViewById(R.id.finish_choose_speaker);

        userguideSpeakers = (SpeakerView) findViewById(R.id.news_userguide_speakers);
        roleIndicator = findViewById(R.id.tts_role_indicator);
        speakerChooseHint = findViewById(R.id.speaker_choose_hint);
        playIndicator = findViewById(R.id.tts_play_indicator);

        //波动球
        waveView.setColor(getResources().getColor(R.color.gray_c3));
        waveView.setStyle(Paint.Style.STROKE);
        waveView.setWaveDuration(3500);
        waveView.setSlowInterval();
        waveView.setMinRadius(ToastUtil.dpToPx(context, 90));
        waveView.setInterpolator(new AccelerateInterpolator());

        //小波浪球
        liteWaveView.setColor(getResources().getColor(R.color.gray_c3));
        liteWaveView.setStyle(Paint.Style.STROKE);
        liteWaveView.setWaveDuration(2500);
        liteWaveView.setSlowInterval();
        liteWaveView.setMinRadius(ToastUtil.dpToPx(context, 28));
        liteWaveView.setFullRadiusRatio();
        liteWaveView.setInterpolator(new AccelerateInterpolator());

        ttsView.setOnClickListener(this);
        collapseButton.setOnClickListener(this);
        playPauseButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        speedButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        roleBanner.setOnClickListener(this);
        backgroundMusicButton.setOnClickListener(this);
        finishChooseSpeaker.setOnClickListener(this);

        // The shared presenter attaches this view, and the speaker list is read from it once, at
        // inflation time.
        presenter = SpeechPresenter.getInstance();
        presenter.attachView(this);
        speakers = presenter.getSpeakers();
        speakerAdapter = new SpeakerAdapter(this);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
        speakerChooser.setLayoutManager(layoutManager);
        speakerChooser.setAdapter(speakerAdapter);
        int interval15dp = ToastUtil.dpToPx(context, 15);
        int interval6dp = ToastUtil.dpToPx(context, 6);
        speakerChooser.addItemDecoration(new SpeakerItemDecoration(this, interval6dp, interval15dp));
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // 首次可见时才加载界面
        if (visibility == VISIBLE && ttsView == null) {
            initViews();
        }
    }

    /**
     * 显示TTS播报界面，正在动画时直接返回
     */
    public final void show() {
        if (ttsView == null) {
            initViews();
            // The new views have no size until a layout pass, and the scale below divides by a width.
            post(new Runnable() {
                @Override
                public void run() {
                    show();
                }
            });
            return;
        }
        // Only one show or hide runs at a time. A call made while isAnimating is set is dropped,
        // not queued.
        if (isAnimating) {
            Log.d(TAG, "onClick return");
            return;
        }
        isAnimating = true;

        playIndicator.setVisibility(INVISIBLE);
        liteWaveView.setVisibility(INVISIBLE);
        hasError = false;
        contentView.setClickable(true);

        // Alpha is set to 0 before the panel becomes visible, so it does not flash at full opacity
        // before the fade starts.
        contentView.setAlpha(0);
        setViewVisibilityRecursive(contentView, VISIBLE);

        roleBanner.setBackgroundResource(0);
        // The role indicator is only switched on here, never off, and only once the user guide
        // flag has been stored.
        boolean userguideShown = SettingsManager.getInstance().getBoolean(KEY_USER_GUIDE_SHOWN, false);
        if (userguideShown) {
            roleIndicator.setVisibility(VISIBLE);
        }
        // The hint stays until the speaker banner is tapped, which stores
        // KEY_USER_SELECTED_SPEAKER.
        boolean hasUserSelectSpeaker = SettingsManager.getInstance().getBoolean(KEY_USER_SELECTED_SPEAKER, false);
        if (!hasUserSelectSpeaker) {
            speakerChooseHint.setVisibility(VISIBLE);
        } else {
            speakerChooseHint.setVisibility(INVISIBLE);
        }
        int[] ttsDialogLocation = new int[2];
        int[] ttsButtonLocation = new int[2];
        int[] contentLocation = new int[2];

        roleBanner.getLocationOnScreen(ttsDialogLocation);
        ttsView.getLocationOnScreen(ttsButtonLocation);
        contentView.getLocationOnScreen(contentLocation);

        // The panel starts shrunk so the speaker banner matches the size of the small tts button:
        // scale is button width over banner width, e.g. a 48px button and a 96px banner give 0.5.
        scale = ttsView.getWidth() * 1f / roleBanner.getWidth();
        // 发音人图标的中心点
        float y = ttsDialogLocation[1] + roleBanner.getHeight() / 2f;
        float viewY = y - contentLocation[1];

        contentView.setPivotX(contentView.getWidth() / 2f);
        // The pivot sits at the banner's vertical centre, measured from the top of contentView, so
        // scaling keeps the banner centre at the same height. Horizontally the pivot is the centre
        // of the panel.
        contentView.setPivotY(viewY);
        contentView.setScaleX(scale);
        contentView.setScaleY(scale);

        // 缩放后重新获取发音人图标的位置
        roleBanner.getLocationOnScreen(ttsDialogLocation);
        ttsView.getLocationOnScreen(ttsButtonLocation);
        offsetX = ttsDialogLocation[0] - ttsButtonLocation[0];
        offsetY = ttsDialogLocation[1] - ttsButtonLocation[1];

        AnimatorSet animatorSet = new AnimatorSet();
        ValueAnimator alphaShow = ValueAnimator.ofFloat(0, 1);
        alphaShow.setDuration((int) (200 * durationScale));
        alphaShow.addUpdateListener(new ShowAlphaUpdateListener(this));

        ValueAnimator tsfShow = ValueAnimator.ofFloat(0, 1);
        tsfShow.setDuration((long) (300 * durationScale));
        // The third control point has y = 1.13, above 1, so the transform overshoots past its end
        // value and then settles back.
        tsfShow.setInterpolator(PathInterpolatorCompat.create(0.2f, 0.62f, 0.51f, 1.13f));
        tsfShow.addUpdateListener(new ShowTransformUpdateListener(this));
        // Fade in first, then transform: 200ms and then 300ms at the default durationScale of 1.
        animatorSet.playSequentially(alphaShow, tsfShow);
        animatorSet.addListener(new ShowAnimatorListener(this));
        animatorSet.start();
    }

    /**
     * 收起TTS播报界面，正在动画时直接返回
     */
    final void hide() {
        if (isAnimating) {
            Log.d(TAG, "onClick return");
            return;
        }
        isAnimating = true;
        roleBanner.setBackgroundResource(0);
        // speaker must already be set by handleSynthesizerRoleSelected, because it is dereferenced
        // here.
        roleImage.setBackgroundResource(speaker.getBackgroundRes());
        ttsView.setVisibility(VISIBLE);
        playIndicator.setVisibility(INVISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        ValueAnimator tsfHide = ValueAnimator.ofFloat(1, 0);
        tsfHide.setDuration((long) (300 * durationScale));
        tsfHide.addUpdateListener(new HideTransformUpdateListener(this));
        tsfHide.addListener(new HideTransformListener(this));

        ValueAnimator alphaHide = ValueAnimator.ofFloat(1, 0);
        alphaHide.setDuration((int) (200 * durationScale));
        alphaHide.addUpdateListener(new HideAlphaUpdateListener(this));

        // Hide runs the steps in the reverse order of show: transform back first (300ms), then
        // fade out (200ms).
        animatorSet.playSequentially(tsfHide, alphaHide);
        animatorSet.addListener(new HideAnimatorListener(this));

        animatorSet.start();
    }


    /**
     * 如果已经显示播报界面，收起播报界面
     */
    public final boolean collapseIfShown() {
        boolean animationStarted = false;
        if (ttsView != null) {
            // This is true when views exist and an animation is running, the panel is not visible,
            // or the speaker panel is open. An open speaker panel is only closed and the control
            // panel restored; otherwise hide() runs, which returns at once while animating. It
            // returns false if the views were never inflated.
            animationStarted =
                    isAnimating || ttsView.getVisibility() != View.VISIBLE ||
                            speakerChoosePanel.getVisibility() == View.VISIBLE;
            if (animationStarted) {
                if (speakerChoosePanel.getVisibility() == View.VISIBLE) {
                    speakerChoosePanel.setVisibility(INVISIBLE);
                    controlPanel.setVisibility(VISIBLE);
                } else {
                    hide();
                }
            }
        }
        return animationStarted;
    }

    @Override
    public final void showToast2(String text) {
        if (Logger.isEnabled()) {
            Logger.debug(TAG, "showToast()");
        }
        ToastUtil.showToast(getContext(), text);
    }

    @Override
    public final void handleSynthesizerResume(NewsInfo newsinfo) {
        if (Logger.isEnabled()) {
            Logger.debug(TAG, "handleSynthsizerResume() newsinfo = " + newsinfo);
        }
        playPauseButton.setSelected(true);
        waveView.start();
        liteWaveView.start();
        playIndicator.setVisibility(INVISIBLE);
    }

    @Override
    public final void handleSynthesizerPrepare(NewsInfo newsinfo) {
        if (Logger.isEnabled()) {
            Logger.debug(TAG, "handleSynthsizerPrepare() newsinfo = " + newsinfo);
        }
        playPauseButton.setSelected(true);
    }

    @Override
    public final void handleSynthesizerPause(NewsInfo newsinfo) {
        if (Logger.isEnabled()) {
            Logger.debug(TAG, "handleSynthsizerPause() newsinfo = " + newsinfo);
        }
        playPauseButton.setSelected(false);
        // 停止波动并显示暂停的图标
        waveView.stop();
        liteWaveView.stop();
        playIndicator.setVisibility(VISIBLE);
    }

    @Override
    public final void handleSynthesizerInterrupt(NewsInfo newsinfo) {
        if (Logger.isEnabled()) {
            Logger.debug(TAG, "handleSynthsizerInterrupt() newsinfo = " + newsinfo);
        }
    }

    @Override
    public final void handleSynthesizerComplete(NewsInfo newsinfo) {
        if (Logger.isEnabled()) {
            Logger.debug(TAG, "handleSynthsizerComplete() newsinfo = " + newsinfo);
        }
        playPauseButton.setSelected(false);
    }

    @Override
    public final void handleSynthesizerBegin(NewsInfo newsinfo) {
        if (Logger.isEnabled()) {
            Logger.debug(TAG, "handleSynthsizerBegin() newsinfo = " + newsinfo);
        }
        playPauseButton.setSelected(true);

        newsTitle.setText(newsinfo.getTitle());
        channelName = ChannelManager.getInstance().getChannel(newsinfo.getChannelId()).getName() + "频道";
        // While the speaker panel is open the channel title is not overwritten; the name is still
        // saved in channelName.
        if (speakerChoosePanel.getVisibility() != View.VISIBLE) {
            channelTitle.setText(channelName);
        }
        lyricView.clear();

        waveView.start();
        liteWaveView.start();
        playIndicator.setVisibility(INVISIBLE);
    }

    @Override
    public final void handleSynthesizerFinish(String errorCode) {
        if (Logger.isEnabled()) {
            Logger.debug(TAG, "handleSynthsizerFinish() errorCode = " + errorCode);
        }
        showErrorToastIfNeed(errorCode);
        waveView.stop();
        liteWaveView.stop();
        lyricView.clear();
        // hasError is set before hide() starts, so it is already true when the hide animation
        // begins.
        hasError = true;
        hide();
    }

    @Override
    public final void handleSynthesizerProgress(String prevContent, String currentContent) {
        if (Logger.isEnabled()) {
            Logger.debug(TAG, "handleSynthsizerProgress() prevContent = " + prevContent + ", currentContent = " + currentContent);
        }
        lyricView.addLyric(currentContent);
    }

    @Override
    public final void handleSynthesizerSpeedSelected(TtsSpeed ttsSpeed) {
        if (Logger.isEnabled()) {
            Logger.debug(TAG, "handleSynthsizerSpeedSelected() ttsSpeed = " + ttsSpeed);
        }
        // A value outside these four cases leaves the label unchanged, but it is still stored in
        // speed.
        switch (ttsSpeed) {
            case normal:
                speedButton.setText("语速1.0X");
                break;
            case fast:
                speedButton.setText("语速2.0X");
                break;
            case slow:
                speedButton.setText("语速0.5X");
                break;
            case fastest:
                speedButton.setText("语速4.0X");
                break;
        }
        speed = ttsSpeed;
    }

    @Override
    public final void handleSynthesizerRoleSelected(TtsSpeaker ttsSpeaker) {
        if (Logger.isEnabled()) {
            Logger.debug(TAG, "handleSynthsizerRoleSelected() ttsSpeaker = " + ttsSpeaker);
        }
        speaker = ttsSpeaker;
        roleImage.setImageResource(ttsSpeaker.getIconRes());
        roleImage.setBackgroundResource(ttsSpeaker.getBackgroundRes());
        roleBanner.setImageResource(ttsSpeaker.getIconRes());
        roleBanner.setBackgroundResource(ttsSpeaker.getBackgroundRes());
        SkinManager.getInstance().registerSkinAttr(roleImage, "drawShadow", R.color.news_pic_night_shadow_color);
        SkinManager.getInstance().applySkin(roleImage, false);
        // Below SDK 11 the view is redrawn explicitly after the role images change.
        if (NetworkUtils.getSdkVersion() < 11) {
            invalidate();
        }
    }

    @Override
    public final void handleSynthesizerBackgroundMusicSelected(boolean isBackgroundMusicOpen) {
        if (Logger.isEnabled()) {
            Logger.debug(TAG, "handleSynthsizermBackgroundMusicSelected() isBackgroundMusicOpen = " + isBackgroundMusicOpen);
        }
        if (isBackgroundMusicOpen) {
            backgroundMusicButton.setText("关闭背景音");
        } else {
            backgroundMusicButton.setText("开启背景音");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tts_view:
                if (listener != null) {
                    listener.onTtsViewClick();
                }
                break;
            case R.id.play_or_pause_btn:
                presenter.playOrPause(SpeechTrigger.CLICK_SPEECH_BTN);
                break;
            case R.id.prev_btn:
                presenter.playPrevious();
                break;
            case R.id.next_btn:
                presenter.playNext();
                break;
            case R.id.speed_btn:
                // 切换到下一档语速，最后一档之后回到第一档
                int speedIndex = speed.ordinal();
                TtsSpeed[] values = TtsSpeed.values();
                if (++speedIndex >= values.length) {
                    speedIndex = 0;
                }
                presenter.setSpeed(values[speedIndex]);
                break;
            case R.id.collapse_btn:
                // The speaker panel is closed before hiding, so the next show starts with the
                // control panel visible.
                showSpeakerPanel(false);
                hide();
                break;
            case R.id.background_music_btn:
                presenter.toggleBackgroundMusic();
                break;
            case R.id.close_btn:
                showSpeakerPanel(false);
                presenter.close();
                break;
            case R.id.tts_role_banner:
                // 显示发音人选择列表
                showSpeakerPanel(true);
                // The flag is stored when the chooser is opened, not when a speaker is picked.
                SettingsManager.getInstance().putBoolean(KEY_USER_SELECTED_SPEAKER, true);
                speakerChooseHint.setVisibility(INVISIBLE);
                break;
            case R.id.finish_choose_speaker:
                // 隐藏发音人选择列表
                showSpeakerPanel(false);
                break;
        }
    }

    private void showSpeakerPanel(boolean show) {
        // Opening the panel animates over 180ms at the default scale; closing is immediate and
        // restores controlPanel.
        if (show) {
            speakerChoosePanel.setVisibility(VISIBLE);
            ValueAnimator roleAnimator = ValueAnimator.ofFloat(0, 1);
            roleAnimator.setDuration((long) (180 * durationScale));
            roleAnimator.addUpdateListener(new SpeakerPanelUpdateListener(this));
            roleAnimator.addListener(new SpeakerPanelAnimatorListener(this));
            roleAnimator.start();
        } else {
            speakerChoosePanel.setVisibility(INVISIBLE);
            controlPanel.setVisibility(VISIBLE);
        }
    }

    private void showErrorToastIfNeed(String errorCode) {
        Logger.debug(TAG, "showErrorToastIfNeed() errorCode= " + errorCode);
        // "000000" means no error, so no toast is shown. For other codes a toast appears only when
        // ErrorCodeHelper returns a non-empty message. Code 10117 shows the text "文本过长" in place
        // of the raw code.
        if ("000000".equals(errorCode)) {
            return;
        }
        String errorMessage = ErrorCodeHelper.getErrorMessage(errorCode);
        if (!StringUtils.isEmpty(errorMessage)) {
            showToast2(errorMessage + "(" + ("10117".equals(errorCode) ? "文本过长" : errorCode) + ")");
        }
    }

    /**************************************** helpers ****************************************/

    private void setViewVisibilityRecursive(View view, int visibility) {
        // On SDK 11 and above, setting the root is enough. Below 11, every descendant's own
        // visibility is also set to the same value, overwriting any child that was hidden on its
        // own.
        if (NetworkUtils.getSdkVersion() >= 11) {
            view.setVisibility(visibility);
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            viewGroup.setVisibility(visibility);
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                setViewVisibilityRecursive(viewGroup.getChildAt(i), visibility);
            }
        } else {
            view.setVisibility(visibility);
        }
    }
}
