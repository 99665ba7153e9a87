package com.iflytek.news.ui.comment;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.iflytek.common.settings.SettingsManager;
import com.iflytek.common.log.NewsLog;
import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.news.R;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.comment.CommentAuditionHelper;
import com.iflytek.news.business.comment.RecordCancelEvent;
import com.iflytek.news.business.comment.RecordErrorEvent;
import com.iflytek.news.business.comment.RecordResultEvent;
import com.iflytek.news.business.comment.RecordingStateEvent;
import com.iflytek.news.business.comment.SpeechCommentController;
import com.iflytek.news.business.comment.StopRecordEvent;
import com.iflytek.news.business.comment.model.WriteCommentData;
import com.iflytek.news.business.event.EventBaseParam;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.user.UserSessionManager;
import com.iflytek.news.business.user.UserSessions;
import com.iflytek.news.business.user.UserStateChangeEvent;
import com.iflytek.news.ui.dialog.TextCommentDialog;

/**
 * Input bar with speech, text and send/cancel panels. It reacts to recording and login events.
 */
public final class CommentIndicatorView extends LinearLayout implements View.OnClickListener {
	TextCommentDialog inputDialog;
	CommentSender<?> sender;
	String draftText;

	private UserSessionManager loginManager = UserSessions.getInstance();
	private SpeechCommentController speechCommentController = SpeechCommentController.getInstance();

	private Button actionButton;

	private LinearLayout speechLayout;
	private LinearLayout textLayout;
	private LinearLayout switchLayout;

	private View statusView;
	private long pendingLoginId;

	public CommentIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final void onAttachedToWindow() {
		// Registration follows window attachment, so no events arrive after the view is detached.
		super.onAttachedToWindow();
		EventBuses.register(this, BusChannel.RECORD, BusChannel.USER);
	}

	@Override
	protected final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		EventBuses.unregister(this, BusChannel.RECORD, BusChannel.USER);
	}

	/**
	 * Cancel and error both end the current send through onSent. Only cancel also resets the
	 * button and mode.
	 */
	public final void onEventMainThread(EventBaseParam eventParam) {
		if (eventParam instanceof RecordingStateEvent) {
			//// RECORDING
			actionButton.setText("松开识别");
		} else if (eventParam instanceof RecordCancelEvent) {
			//// CANCELED
			statusView.setVisibility(View.VISIBLE);
			actionButton.setText("按住说评论");
			actionButton.setEnabled(true);
			applyMode(InputMode.SPEECH);
			if (this.sender != null) {
				this.sender.onSent();
			}
		} else if (eventParam instanceof RecordErrorEvent) {
			//// ERROR
			if (this.sender != null) {
				this.sender.onSent();
			}
		} else if (eventParam instanceof StopRecordEvent) {
			//// STOPPED
			actionButton.setText("正在识别···");
			actionButton.setEnabled(false);
		} else if (eventParam instanceof RecordResultEvent) {
			//// RESULT
			if (!((RecordResultEvent) eventParam).text.trim().isEmpty())
				applyMode(InputMode.SWITCH);
		} else if (eventParam instanceof UserStateChangeEvent) {
			// State changed.
			UserStateChangeEvent event = (UserStateChangeEvent) eventParam;
			// Only the login this view started in shouldBlockSend counts, matched by request id.
			if (!this.loginManager.isAnonymous() && event.getRequestId() == this.pendingLoginId) {
				if (NewsLog.isEnabled()) {
					NewsLog.debug("CommentIndicatorView", "login success");
				}
			}
		}
	}

	/**
	 * Text and speech save which mode was used last. Switch mode leaves that setting unchanged.
	 */
	private void applyMode(int inputMode) {
		switch (inputMode) {
			case InputMode.TEXT:
				speechLayout.setVisibility(View.GONE);
				switchLayout.setVisibility(View.GONE);
				textLayout.setVisibility(View.VISIBLE);
				SettingsManager.getInstance().putBoolean("com.iflytek.news.KEY_SHOW_SPEECH_STATE", false);
				break;
			case InputMode.SPEECH:
				switchLayout.setVisibility(View.GONE);
				textLayout.setVisibility(View.GONE);
				speechLayout.setVisibility(View.VISIBLE);
				String hint = "按住说评论";
				if (sender != null && !TextUtils.isEmpty(sender.getTargetName())) {
					hint = "按住回复 '" + sender.getTargetName() + "'";
				}
				actionButton.setText(hint);
				SettingsManager.getInstance().putBoolean("com.iflytek.news.KEY_SHOW_SPEECH_STATE", true);
				break;
			case InputMode.SWITCH:
				speechLayout.setVisibility(View.GONE);
				textLayout.setVisibility(View.GONE);
				switchLayout.setVisibility(View.VISIBLE);
				break;
		}
	}

	/**
	 * The dialog is created lazily and dropped on dismiss, so each call builds a new one and
	 * restores the saved draft. Audio playback stops once it opens.
	 */
	private void showInputDialog(String hint) {
		if (inputDialog == null) {
			inputDialog = new TextCommentDialog(getContext());
			inputDialog.setOnDismissListener(new DialogDismissListener(this));
			inputDialog.setCommitClickListener(this);
		}
		inputDialog.setHint(hint);
		inputDialog.setText(this.draftText);
		inputDialog.show();
		CommentAuditionHelper.getInstance().stop();
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
			case R.id.switch_to_speech:
				applyMode(InputMode.SPEECH);
				break;
			case R.id.switch_to_text:
				// Switching to text is ignored while the speech controller is busy.
				if (!SpeechCommentController.getInstance().isBusy()) {
					String hint = "写评论";
					if (sender != null && !TextUtils.isEmpty(sender.getTargetName())) {
						hint = "回复 '" + sender.getTargetName() + "'";
					}
					applyMode(InputMode.TEXT);
					showInputDialog(hint);
				}
				break;
			case R.id.text_btn:
				showInputDialog(null);
				break;
			case R.id.send_btn:
				// The send panel sends the recognized text together with the recorded audio path
				// and duration.
				if (!shouldBlockSend()) {
					if (sender != null) {
						WriteCommentData writeCommentData = new WriteCommentData();
						writeCommentData.setWriteContent(speechCommentController.getResultText());
						writeCommentData.setWriteAudioPath(speechCommentController.getAudioPath());
						writeCommentData.setWriteAudioLength(speechCommentController.getAudioDuration());
						sender.sendReply(writeCommentData);
					}
				}
				break;
			case R.id.commit_btn:
				if (!shouldBlockSend()) {
					if (sender != null) {
						WriteCommentData writeCommentData = new WriteCommentData();
						writeCommentData.setWriteContent(inputDialog.getCommentText());
						sender.sendComment(writeCommentData);
					}
				}
				break;
			case R.id.cancel_btn:
				// Discards the recording and ends the send, the same way a cancel event does.
				SpeechCommentController.getInstance().cancelRecord(true);
				if (sender != null) sender.onSent();
				break;
			default:
		}
	}

	/**
	 * Blocks when offline or anonymous. When anonymous it opens the login dialog and keeps the
	 * request id to match the later user event. The context must be an Activity for that cast.
	 */
	private boolean shouldBlockSend() {
		boolean shouldBlock = false;
		if (!NetworkUtils.isNetworkAvailable()) {
			ToastUtil.showWarning(getContext(), "网络未连接");
			shouldBlock = true;
		} else if (loginManager.isAnonymous()) {
			this.pendingLoginId = loginManager.showDialog((Activity) getContext(), "请登录后评论");
			shouldBlock = true;
		}
		return shouldBlock;
	}
}
