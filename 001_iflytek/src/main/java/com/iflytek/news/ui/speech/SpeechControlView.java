package com.iflytek.news.ui.speech;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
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

import com.iflytek.common.device.DeviceInfo;
import com.iflytek.common.settings.SettingsManager;
import com.iflytek.common.util.Logger;
import com.iflytek.news.R;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.error.ErrorMessageHelper;
import com.iflytek.news.business.newslist.model.NewsInfo;
import com.iflytek.news.business.tts.model.SpeechActionSource;
import com.iflytek.news.business.tts.model.TtsSpeaker;
import com.iflytek.news.ui.channel.ChannelManager;
import com.iflytek.news.ui.userguide.SpeakerView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * 语音播报主界面
 */
public class SpeechControlView extends FrameLayout implements View.OnClickListener, SpeechView {

	private OnTtsViewClickListener listener;
	// 主播角色ImageView
	private ImageView roleImage;
	// 收缩按钮，点击后收起界面
	private ImageView collapseButton;
	// 关闭按钮，点击后关闭语音播报
	private TextView closeButton;
	// 上一部按钮，点击后播放上一条内容
	private ImageButton prevButton;
	// 播放/暂停按钮，点击后播放或暂停播放当前新闻
	private ImageButton playPauseButton;
	// 下一部按钮，点击后播放下一条内容
	private ImageButton nextButton;
	// 当前播放的频道名称
	private String channelName;
	// 语速按钮，点击后切换语速，按钮上显示当前语速
	private TextView speedButton;
	// 当前播放的新闻标题
	private TextView newsTitleView;
	// 当前播放的频道名称
	private TextView channelTitleView;
	// 音谱图View
	private WaveView waveView;
	// 小音谱图View
	WaveView liteWaveView;
	// 说话人选择面板
	private RecyclerView speakerChooser;
	// 当前说话人
	TtsSpeaker speaker;
	// 当前说话语速
	private TtsSpeed ttsSpeed;
	// 语音播报Presenter的引用
	SpeechPresenter presenter;
	// 歌词展示View
	private LyricView lyricView;
	// 可选说话人列表
	List<TtsSpeaker> speakers;
	SpeakerAdapter speakerAdapter;

	View ttsView, contentView;
	ImageView roleBanner;
	View controlPanel, speakerChoosePanel;
	float bannerScale;
	float offsetX;
	float offsetY;
	/**
	 * Multiplier for the panel animation durations. A value of 1 keeps the base 200, 300 and 180
	 * ms.
	 */
	private float speedScale = 1;
	View roleIndicator, playIndicator;
	boolean animating;
	private View finishChooseSpeakerButton, speakerChooseHint;
	SpeakerView userguideSpeakers;
	boolean finished;

	/**
	 * Below API 11 the visibility is pushed to every descendant recursively. From API 11 on, only
	 * the view itself is set.
	 */
	private void setVisibilityCompat(View v, int visibility) {
		DeviceInfo.getInstance();
		if (DeviceInfo.getSdkVersion() >= 11) {
			v.setVisibility(visibility);
		}
		else {
			if (v instanceof ViewGroup) {
				ViewGroup group = (ViewGroup) v;
				group.setVisibility(visibility);
				for (int i = 0, s = group.getChildCount(); i < s; ++i) {
					setVisibilityCompat(group.getChildAt(i), visibility);
				}
			}
			else {
				v.setVisibility(visibility);
			}
		}
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		// Inflation is deferred until the view is first shown. A null ttsView marks the layout as
		// not yet inflated.
		if (visibility == VISIBLE && ttsView == null) {
			initViews();
		}
	}

	public final void setListener(OnTtsViewClickListener listener) {
		this.listener = listener;
	}

	public SpeechControlView(Context context) {
		this(context, null);
	}

	public SpeechControlView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void initViews() {
		Context context = getContext();
		LayoutInflater.from(context).inflate(R.layout.news_speech_control_view, this);
		ttsView = findViewById(R.id.tts_view);
		contentView = findViewById(R.id.content);
		roleImage = (ImageView) findViewById(R.id.tts_role);
		collapseButton = (ImageView) findViewById(R.id.collapse_btn);
		closeButton = (TextView) findViewById(R.id.close_btn);
		prevButton = (ImageButton) findViewById(R.id.prev_btn);
		nextButton = (ImageButton) findViewById(R.id.next_btn);
		playPauseButton = (ImageButton) findViewById(R.id.play_or_pause_btn);
		speedButton = (TextView) findViewById(R.id.speed_btn);
		newsTitleView = (TextView) findViewById(R.id.news_title);
		speakerChooser = (RecyclerView) findViewById(R.id.speaker_chooser);
		roleBanner = (ImageView) findViewById(R.id.tts_role_banner);
		channelTitleView = (TextView) findViewById(R.id.channel_title);
		lyricView = (LyricView) findViewById(R.id.lyric_view);
		waveView = (WaveView) findViewById(R.id.wave);
		liteWaveView = (WaveView) findViewById(R.id.lite_wave);
		controlPanel = findViewById(R.id.control_panel);
		speakerChoosePanel = findViewById(R.id.speaker_choose_panel);
		finishChooseSpeakerButton = findViewById(R.id.finish_choose_speaker);
		userguideSpeakers = (SpeakerView) findViewById(R.id.news_userguide_speakers);
		roleIndicator = findViewById(R.id.tts_role_indicator);
		speakerChooseHint = findViewById(R.id.speaker_choose_hint);
		playIndicator = findViewById(R.id.tts_play_indicator);

		waveView.setColor(Color.parseColor("#c3c3c3"));
		waveView.setStyle(Paint.Style.STROKE);
		waveView.setDuration(3500L);
		waveView.useSlowSpawn();
		waveView.setRadius((float) ToastUtil.dp2px(context, 90.));
		waveView.setInterpolator(new AccelerateInterpolator());

		liteWaveView.setColor(Color.parseColor("#c3c3c3"));
		liteWaveView.setStyle(Paint.Style.STROKE);
		liteWaveView.setDuration(2500L);
		liteWaveView.useSlowSpawn();
		liteWaveView.setRadius((float) ToastUtil.dp2px(context, 28.));
		liteWaveView.setLargeScale();
		liteWaveView.setInterpolator(new AccelerateInterpolator());

		ttsView.setOnClickListener(this);
		collapseButton.setOnClickListener(this);
		playPauseButton.setOnClickListener(this);
		prevButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		speedButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		roleBanner.setOnClickListener(this);
		finishChooseSpeakerButton.setOnClickListener(this);

		// 绑定Presenter
		presenter = SpeechPresenter.getInstance();
		presenter.attachView(this);

		// 说话人选择
		speakers = SpeechPresenter.getSpeakers();
		speakerAdapter = new SpeakerAdapter(this);
		GridLayoutManager manager = new GridLayoutManager(context, 5);
		speakerChooser.setLayoutManager(manager);
		speakerChooser.setAdapter(speakerAdapter);
		speakerChooser.addItemDecoration(new SpeakerItemDecoration(
				this,
				ToastUtil.dp2px(context, 6.0),
				ToastUtil.dp2px(context, 15.0)));
	}

	public final void expand() {
		if (ttsView == null) {
			initViews();
			// The new views have no size until a layout pass, and the scale below divides by a width.
			post(new Runnable() {
				@Override
				public void run() {
					expand();
				}
			});
			return;
		}
		// An expand or collapse requested during another animation is dropped, not queued.
		if (animating) {
			Log.d("SpeechControlView", "onClick return");
			return;
		}
		animating = true;
		// Cleared here and set again by handleSynthsizerFinish.
		finished = false;
		liteWaveView.setVisibility(INVISIBLE);
		playIndicator.setVisibility(INVISIBLE);
		contentView.setClickable(true);
		// The content starts fully transparent before the animations run.
		contentView.setAlpha(0.f);
		setVisibilityCompat(contentView, View.VISIBLE);

		roleBanner.setBackgroundResource(0);
		if (SettingsManager.getInstance().getBoolean("com.iflytek.news.ui.speech.KEY_USER_GUIDE_SHOWN", false)) {
			roleIndicator.setVisibility(VISIBLE);
		}
		// The hint stays visible until the user has once tapped the banner to choose a speaker.
		if (!SettingsManager.getInstance().getBoolean("com.iflytek.news.ui.speech.KEY_USER_SELECTED_SPEAKER", false)) {
			speakerChooseHint.setVisibility(VISIBLE);
		}
		else {
			speakerChooseHint.setVisibility(INVISIBLE);
		}

		int[] bannerLocation = new int[2];
		int[] ttsLocaltion = new int[2];
		int[] containerLocation = new int[2];
		roleBanner.getLocationOnScreen(bannerLocation);
		ttsView.getLocationOnScreen(ttsLocaltion);
		contentView.getLocationOnScreen(containerLocation);

		// set pivot
		bannerScale = 1.f * ttsView.getWidth() / roleBanner.getWidth();
		float pivotY = bannerLocation[1] + roleBanner.getHeight() / 2.f - containerLocation[1];
		contentView.setPivotX(contentView.getWidth() / 2.f);
		contentView.setPivotY(pivotY);

		contentView.setScaleX(bannerScale);
		contentView.setScaleY(bannerScale);

		// Locations are read again because scaling moved the banner on screen. The offsets run
		// from the scaled banner to ttsView.
		roleBanner.getLocationOnScreen(bannerLocation);
		ttsView.getLocationOnScreen(ttsLocaltion);
		offsetX = bannerLocation[0] - ttsLocaltion[0];
		offsetY = bannerLocation[1] - ttsLocaltion[1];

		AnimatorSet set = new AnimatorSet();
		ValueAnimator shrinkAnimator = ValueAnimator.ofFloat(0, 1);
		shrinkAnimator.setDuration((int) (200 * speedScale));
		shrinkAnimator.addUpdateListener(new ExpandScaleUpdateListener(this));
		ValueAnimator translateAnimator = ValueAnimator.ofFloat(0, 1);
		translateAnimator.setDuration((long) (300 * speedScale));
		// A control point y of 1.13 makes the translation overshoot slightly before it settles.
		translateAnimator.setInterpolator(PathInterpolatorCompat.create(.2f, .62f, .51f, 1.13f));
		translateAnimator.addUpdateListener(new ExpandTranslateUpdateListener(this));

		// Expand scales first and then translates. Collapse runs the same two steps in reverse,
		// with values going from 1 to 0.
		set.playSequentially(shrinkAnimator, translateAnimator);
		set.addListener(new ExpandAnimatorListener(this));
		set.start();
	}

	final void collapse() {
		if (animating) {
			Log.d("SpeechControlView", "onClick return");
			return;
		}
		animating = true;
		roleBanner.setBackgroundResource(0);
		// Requires speaker to be set by handleSynthsizerRoleSelected and the views to be inflated
		// by an earlier expand or setVisibility.
		roleImage.setBackgroundResource(speaker.getBackgroundResId());
		ttsView.setVisibility(View.VISIBLE);
		playIndicator.setVisibility(INVISIBLE);

		AnimatorSet set = new AnimatorSet();
		ValueAnimator translateAnimator = ValueAnimator.ofFloat(1, 0);
		translateAnimator.setDuration((long) (300 * speedScale));
		translateAnimator.addUpdateListener(new CollapseTranslateUpdateListener(this));
		translateAnimator.addListener(new CollapseTranslateAnimatorListener(this));

		ValueAnimator shrinkAnimator = ValueAnimator.ofFloat(1, 0);
		shrinkAnimator.setDuration((int) (200 * speedScale));
		shrinkAnimator.addUpdateListener(new CollapseScaleUpdateListener(this));

		set.playSequentially(translateAnimator, shrinkAnimator);
		set.addListener(new CollapseAnimatorListener(this));
		set.start();
	}

	public final boolean handleBackPressed() {
		if (ttsView != null) {
			// Back is consumed while animating (collapse then returns at once), while ttsView is
			// hidden, or while the speaker chooser is open. An open chooser is closed without
			// collapsing.
			boolean shouldHandle = animating
				|| ttsView.getVisibility() != View.VISIBLE
				|| speakerChoosePanel.getVisibility() == View.VISIBLE;
			if (shouldHandle) {
				if (speakerChoosePanel.getVisibility() == VISIBLE) {
					speakerChoosePanel.setVisibility(INVISIBLE);
					controlPanel.setVisibility(VISIBLE);
				}
				else {
					collapse();
				}
			}
			return shouldHandle;
		}
		return false;
	}

	@Override
	public final void showToast(String msg) {
		if (Logger.isEnabled()) {
			Logger.d("SpeechControlView", "showToast()");
		}
		ToastUtil.showToast(getContext(), msg);
	}

	@Override
	public final void handleSynthsizerResume(NewsInfo newsInfo) {
		if (Logger.isEnabled()) {
			Logger.d("SpeechControlView", "handleSynthsizerResume() newsinfo = " + newsInfo);
		}
		playPauseButton.setSelected(true);
		waveView.start();
		liteWaveView.start();
		playIndicator.setVisibility(INVISIBLE);
	}

	@Override
	public final void handleSynthsizerPrepare(NewsInfo newsInfo) {
		if (Logger.isEnabled()) {
			Logger.d("SpeechControlView", "handleSynthsizerPrepare() newsinfo = " + newsInfo);
		}
		playPauseButton.setSelected(true);
	}

	@Override
	public final void handleSynthsizerPause(NewsInfo newsInfo) {
		if (Logger.isEnabled()) {
			Logger.d("SpeechControlView", "handleSynthsizerPause() newsinfo = " + newsInfo);
		}
		playPauseButton.setSelected(false);
		waveView.stop();
		liteWaveView.stop();
		playIndicator.setVisibility(VISIBLE);
	}

	@Override
	public final void handleSynthsizerInterrupt(NewsInfo newsInfo) {
		if (Logger.isEnabled()) {
			Logger.d("SpeechControlView", "handleSynthsizerInterrupt() newsinfo = " + newsInfo);
		}
	}

	@Override
	public final void handleSynthsizerComplete(NewsInfo newsInfo) {
		if (Logger.isEnabled()) {
			Logger.d("SpeechControlView", "handleSynthsizerComplete() newsinfo = " + newsInfo);
		}
		playPauseButton.setSelected(false);
	}

	@Override
	public final void handleSynthsizerBegin(NewsInfo newsInfo) {
		if (Logger.isEnabled()) {
			Logger.d("SpeechControlView", "handleSynthsizerBegin() newsinfo = " + newsInfo);
		}
		playPauseButton.setSelected(true);
		newsTitleView.setText(newsInfo.getTitle());
		channelName = ChannelManager.getInstance().getChannel(newsInfo.getChannelId()).getName() + "频道";
		// While the speaker chooser is open, the channel title is left untouched. The name is
		// still kept in channelName.
		if (speakerChoosePanel.getVisibility() != VISIBLE) {
			channelTitleView.setText(channelName);
		}
		// Old lines are dropped so the new item's text does not mix with the previous one.
		lyricView.clear();
		waveView.start();
		liteWaveView.start();
		playIndicator.setVisibility(INVISIBLE);
	}

	@Override
	public final void handleSynthsizerFinish(String errorCode) {
		if (Logger.isEnabled()) {
			Logger.d("SpeechControlView", "handleSynthsizerFinish() errorCode = " + errorCode);
		}
		Logger.d("SpeechControlView", "showErrorToastIfNeed() errorCode= " + errorCode);
		// "000000" counts as success. A toast appears only when a non-empty message exists for the
		// code, and code 10117 is shown with a text label instead of the number.
		if (!"000000".equals(errorCode)) {
			String errorMsg = ErrorMessageHelper.getMessage(errorCode);
			if (!IflyHelper.isEmptyString(errorMsg)) {
				if ("10117".equals(errorCode)) {
					errorCode = "文本过长";
				}
				showToast(errorMsg + "(" + errorCode + ")");

			}
		}
		waveView.stop();
		liteWaveView.stop();
		lyricView.clear();
		// Set before collapse, which is skipped if an animation is already running.
		finished = true;
		collapse();
	}

	@Override
	public final void handleSynthsizerProgress(String prevContent, String currentContent) {
		if (Logger.isEnabled()) {
			Logger.d("SpeechControlView", "handleSynthsizerProgress() prevContent = " + prevContent +
			", currentContent = " + currentContent);
		}
		lyricView.addLyric(currentContent);
	}

	@Override
	public final void handleSynthsizerSpeedSelected(TtsSpeed ttsSpeedb) {
		if (Logger.isEnabled()) {
			Logger.d("SpeechControlView", "handleSynthsizerSpeedSelected() ttsSpeed = " + ttsSpeedb);
		}
		switch (ttsSpeedb) {
			case slow:
				speedButton.setText("语速0.5X");
				break;
			case normal:
				speedButton.setText("语速1.0X");
				break;
			case fast:
				speedButton.setText("语速2.0X");
				break;
		}
		this.ttsSpeed = ttsSpeedb;
	}

	@Override
	public final void handleSynthsizerRoleSelected(TtsSpeaker ttsSpeaker) {
		if (Logger.isEnabled()) {
			Logger.d("SpeechControlView", "handleSynthsizerRoleSelected() ttsSpeaker = " + ttsSpeaker);
		}
		this.speaker = ttsSpeaker;
		roleImage.setImageResource(ttsSpeaker.getImageResId());
		roleImage.setBackgroundResource(ttsSpeaker.getBackgroundResId());
		roleBanner.setImageResource(ttsSpeaker.getImageResId());
		roleBanner.setBackgroundResource(ttsSpeaker.getBackgroundResId());

		// 低版本系统上强制重绘
		DeviceInfo.getInstance();
		// Below API 11 the view is redrawn explicitly after the images change.
		if (DeviceInfo.getSdkVersion() < 11) {
			invalidate();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.collapse_btn:
				// Click collapse button to collapse self
				showSpeakerChoose(false);
				collapse();
				break;

			case R.id.tts_view:
				if (listener != null) {
					listener.onTtsViewClick();
				}
				break;

			case R.id.close_btn:
				// Click close button to stop speaking
				showSpeakerChoose(false);
				presenter.stop();
				break;

			case R.id.tts_role_banner:
				// Click speaker banner to choose speaker
				showSpeakerChoose(true);
				// Persisting the flag keeps the choose hint hidden on later expands.
				SettingsManager.getInstance().putBoolean("com.iflytek.news.ui.speech.KEY_USER_SELECTED_SPEAKER", true);
				speakerChooseHint.setVisibility(INVISIBLE);
				break;

			case R.id.play_or_pause_btn:
				// Click play or pause to (resume) speak
				presenter.playOrPause(SpeechActionSource.CLICK_SPEECH_BTN);
				break;

			case R.id.prev_btn:
				// Click prev to speak the previous item
				presenter.playPrevious();
				break;

			case R.id.next_btn:
				// Click next to speak the next item
				presenter.playNext();
				break;

			case R.id.speed_btn:
				// Click to change speak speed
				int ttsSpeedOrd = ttsSpeed.ordinal();
				TtsSpeed[] speedValues = TtsSpeed.values();
				int nextSpeedIndex = ttsSpeedOrd + 1 < speedValues.length ? ttsSpeedOrd + 1 : 0;
				presenter.setSpeed(speedValues[nextSpeedIndex]);
				break;

			case R.id.finish_choose_speaker:
				showSpeakerChoose(false);
				break;

			default:
				break;
		}
	}

	private void showSpeakerChoose(boolean show) {
		if (show) {
			speakerChoosePanel.setVisibility(VISIBLE);
			ValueAnimator va = ValueAnimator.ofFloat(0, 1);
			va.setDuration((long) (180 * speedScale));
			va.addUpdateListener(new SpeakerPanelUpdateListener(this));
			va.addListener(new SpeakerPanelAnimatorListener(this));
			va.start();
		}
		else {
			speakerChoosePanel.setVisibility(INVISIBLE);
			controlPanel.setVisibility(VISIBLE);
		}
	}
}
