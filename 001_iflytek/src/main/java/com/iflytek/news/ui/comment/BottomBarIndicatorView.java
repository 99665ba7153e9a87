/*
 * A custom bottom bar for a news article's comments, inflated from news_layout_bottom_bar, that
 * switches between a normal panel (comment field, speech switch, comment count, favorite and share
 * buttons) and a speech-comment control area. applyPanelState moves between NORMAL, SPEECH and
 * SEND. Recording is driven through the SpeechCommentController singleton, and its outcome comes
 * back as events on the COMMENT and USER bus channels, which are received only while the view is
 * attached. Sending is delegated to the host's CommentSender, so the host should call
 * setCommentCallback, and setNewsItem for favorites and sharing, before the user interacts. Text
 * comments go through a lazily created TextCommentDialog, whose commit button is routed back into
 * onClick.
 */
package com.iflytek.news.ui.comment;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.news.R;
import com.iflytek.news.base.share.model.UrlShareContent;
import com.iflytek.news.base.share.ShareManagers;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.comment.RecordCancelEvent;
import com.iflytek.news.business.comment.RecordErrorEvent;
import com.iflytek.news.business.comment.RecordResultEvent;
import com.iflytek.news.business.comment.RecordingStateEvent;
import com.iflytek.news.business.comment.SpeechCommentController;
import com.iflytek.news.business.comment.StopRecordEvent;
import com.iflytek.news.business.comment.CommentAuditionHelper;
import com.iflytek.news.business.comment.model.WriteCommentData;
import com.iflytek.news.business.event.EventBaseParam;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.report.EvaluateController;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.business.user.UserSessionManager;
import com.iflytek.news.business.user.UserSessions;
import com.iflytek.news.business.user.UserStateChangeEvent;
import com.iflytek.news.business.umeng.helper.DefaultUmengEventHelper;
import com.iflytek.news.ui.dialog.TextCommentDialog;
import com.iflytek.news.ui.nightmode.NightModeManager;
import com.iflytek.news.ui.thumb.ThumbFavorChangeEvent;
import com.iflytek.skin.manager.SkinHelper;

/**
 * 底部评论按钮
 */
public class BottomBarIndicatorView extends LinearLayout implements View.OnClickListener {

	private static final String TAG = "BottomBarIndicatorView";

	private Context context;

	private NewsInfo newsItem;// 新闻信息对象

	/** 底部按钮--所有 */
	private LinearLayout bottomBarAll;

	/** 评论布局 */
	private RelativeLayout commentIndicator;

	/** 按钮布局 */
	private RelativeLayout buttonIndicator;

	/** 评论按钮 **/
	private TextView commentTextButton;

	/** 语音输入按钮 **/
	private ImageButton speechSwitchButton;

	/** 评论图标按钮 **/
	private ImageButton commentButton;

	/** 分割线 **/
	private View splitterView;

	/** 评论数量 **/
	private TextView commentNumText;

	/** 收藏按钮 */
	private ImageButton collectButton;

	/** 分享按钮 **/
	private ImageButton shareButton;

	/** 语音评论操作区布局 **/
	private LinearLayout speechControlArea;

	/** 取消按钮 **/
	private Button cancelButton;

	/** 说完或发表按钮 **/
	private Button finishOrSendButton;

	/** 分隔线 **/
	private View speechSplitter1;

	/** 分隔线 **/
	private View speechSplitter2;

	/** 评论底部按钮区布局 **/
	private RelativeLayout bottomBarArea;

	/** 语音评论辅助类 **/
	private SpeechCommentController draft = SpeechCommentController.getInstance();

	/** 登录帮助类 **/
	private UserSessionManager loginHelper;

	/** 是否已经收藏 **/
	private boolean isFavorite = false;

	/** 夜间模式标识 **/
	private boolean isNightMode = false;

	/**
	 * Last count passed to setCommentCount; increaseCommentCount adds to this value, so it must
	 * stay in step with what is displayed.
	 */
	private int commentCount = 0; // 评论数量

	/**
	 * True once a non-blank recognition result has arrived; it turns the finish button from ending
	 * the recording into sending the result.
	 */
	private boolean isSendMode = false;// 语音评论结果展示
	/**
	 * True in SPEECH and SEND modes and false in NORMAL; exposed through isSpeechVisible.
	 */
	private boolean speechVisible = false; // 面板是否展开
	TextCommentDialog replyDialog; // 文字评论对话框
	/**
	 * Id returned by the login dialog in checkCanComment; a UserStateChangeEvent is matched
	 * against it.
	 */
	private long loginRequestCode;

	CommentSender commentCallback; // 评论回调接口对象
	/**
	 * Used as the dialog hint; this view only ever clears it, in resetReply.
	 */
	String replyTarget; // 评论对话框的提示文字

	public BottomBarIndicatorView(Context context) {
		this(context, null);
	}

	public BottomBarIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;
		loginHelper = UserSessions.getInstance();

		LayoutInflater.from(context).inflate(R.layout.news_layout_bottom_bar,
																				this);
		// Every child except the outer containers is looked up inside its own container, so ids
		// only need to be unique within that container.
		splitterView = findViewById(R.id.splitter);
		bottomBarAll = (LinearLayout) findViewById(R.id.bottom_bar_all);
		bottomBarArea = (RelativeLayout) findViewById(R.id.bottom_bar_area);
		speechControlArea = (LinearLayout) findViewById(R.id.speech_control_area);
		commentIndicator = (RelativeLayout) bottomBarArea
		                                                 .findViewById(R.id.bottomBar_comment_indicator); // 输入框区域
		buttonIndicator = (RelativeLayout) bottomBarArea
		                                                .findViewById(R.id.bottomBar_btn_indicator); // 按钮区域
		commentTextButton = (TextView) commentIndicator
		                                               .findViewById(R.id.comment_text_btn);
		speechSwitchButton = (ImageButton) commentIndicator
		                                                   .findViewById(R.id.switch_to_speech);
		commentButton = (ImageButton) buttonIndicator
		                                             .findViewById(R.id.comment_btn);
		commentNumText = (TextView) buttonIndicator.findViewById(R.id.comment_num);
		collectButton = (ImageButton) buttonIndicator
		                                             .findViewById(R.id.collect_btn);
		shareButton = (ImageButton) buttonIndicator.findViewById(R.id.share_btn);

		cancelButton = (Button) speechControlArea.findViewById(R.id.cancel_btn);// 取消按钮
		finishOrSendButton = (Button) speechControlArea
		                                               .findViewById(R.id.finish_or_send_btn); // 完成按钮
		speechSplitter1 = speechControlArea.findViewById(R.id.speech_control_area_splitter1);
		speechSplitter2 = speechControlArea
		                                          .findViewById(R.id.speech_control_area_splitter2);

		// The comment icon button is not wired here; the host supplies its listener through
		// setCommentListener.
		commentTextButton.setOnClickListener(this);
		speechSwitchButton.setOnClickListener(this);
		collectButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		finishOrSendButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		// The bar always starts with the normal panel visible and the speech area hidden.
		applyPanelState(UIMode.NORMAL);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.comment_text_btn:
			showCommentDialog(null);
			break;

		case R.id.switch_to_speech:// 切换到语音评论
			// The network is checked before anything else, so an offline tap changes no state.
			if (!NetworkUtils.isNetworkAvailable()) {
				ToastUtil.showShortToast(getContext(), "网络未连接");
				return;
			}
			if (commentCallback != null) {
				// Only the call matters here; its return value is ignored.
				commentCallback.hasTarget();
			}

			// The speech area is recoloured only after applyNightMode has been called. The skin's
			// day/night state then chooses between the dark and light palettes.
			if (isNightMode) {
				if (!NightModeManager.getInstance().isDayMode()) {
					speechControlArea.setBackgroundDrawable(getResources().getDrawable(R.color.gray_525559));
					cancelButton.setBackgroundDrawable(getResources().getDrawable(R.color.gray_1c1d20));
					finishOrSendButton.setBackgroundDrawable(getResources().getDrawable(R.color.gray_1c1d20));
					cancelButton.setTextColor(getResources().getColor(R.color.color_84878c));
					finishOrSendButton.setTextColor(getResources().getColor(R.color.blue_3d6aa8));
					speechSplitter1.setBackgroundDrawable(getResources().getDrawable(R.color.color_252629));
					speechSplitter2.setBackgroundDrawable(getResources().getDrawable(R.color.color_252629));
				} else {
					speechControlArea.setBackgroundDrawable(getResources().getDrawable(R.color.gray_f5));
					cancelButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.news_comment_button_bg));
					finishOrSendButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.news_comment_button_bg));
					cancelButton.setTextColor(getResources().getColor(R.color.gray_33));
					finishOrSendButton.setTextColor(getResources().getColor(R.color.blue_0282e0));
					speechSplitter1.setBackgroundDrawable(getResources().getDrawable(R.color.translucent_black_1f));
					speechSplitter2.setBackgroundDrawable(getResources().getDrawable(R.color.translucent_black_1f));
				}
			}

			// While the controller reports busy, the tap does nothing further: no popup, no
			// re-init and no panel change. A second tap during a recording therefore cannot
			// restart it.
			if (!SpeechCommentController.getInstance().isBusy()) {
				SpeechPopupWindowManager.getInstance(getContext()).show(this);
				SpeechCommentController.getInstance().init();
				applyPanelState(UIMode.SPEECH);
				SkinHelper.create(splitterView).addAttr("background", R.color.gray_f4f5f6).apply(true);
			}
			break;

		case R.id.collect_btn:// 收藏按钮
			// The flag and icon flip before any upload. Without a news item, only the icon changes
			// and nothing is reported or broadcast.
			isFavorite = !isFavorite;
			updateCollectButton();
			if (newsItem != null) {
				if (isFavorite) {
					EvaluateController.getInstance().uploadEvaluateWithSession(newsItem.getNewsId(), "favorite",
					                                                                           newsItem.getSessionId());
					DefaultUmengEventHelper.recordEvent("event_user_favor");
				} else {
					EvaluateController.getInstance().uploadEvaluateWithSession(newsItem.getNewsId(), "cancelfavorite",
					                                                                           newsItem.getSessionId());
					DefaultUmengEventHelper.recordEvent("event_user_cancel_favor");
				}
				// 发送收藏数据被修改的事件
				ThumbFavorChangeEvent favorEvent = new ThumbFavorChangeEvent("", "");
				favorEvent.setFavorKey(newsItem.getNewsId());
				favorEvent.setFavored(isFavorite);
				EventBuses.getBus(BusChannel.FAVORITE).post(favorEvent);
			}
			break;

		case R.id.share_btn:// 分享按钮
			if (newsItem == null) {
				break;
			}
			final Context activity = context;
			EvaluateController.getInstance().uploadEvaluateWithSession(newsItem.getNewsId(), "share",
			                                                                           newsItem.getSessionId());
			if (NewsLog.isEnabled())
				NewsLog.debug(TAG, "onClick() start share");

			final String title = newsItem.getNewsTitle();
			final String desc = newsItem.getNewsDesc();
			final String url = newsItem.getShareUrl();
			String thumbImage = null;
			// A missing image info or an empty middle-image array throws here. The exception is
			// only logged, so sharing goes ahead with a null thumbnail.
			try {
				thumbImage = newsItem.getImageInfo().getMiddleImage()[0].getUrl();
			} catch (Exception e) {
				if (NewsLog.isEnabled())
					NewsLog.error(TAG, "", e);
			}
			final String thumb = thumbImage;

			UrlShareContent shareContent = new UrlShareContent();
			shareContent.setTitle(title);
			shareContent.setDescription(desc);
			shareContent.setUrl(url);
			shareContent.setThumbnailUrl(thumb);

			ShareManagers.getAdapterManager().send(activity, shareContent);

			break;

		case R.id.cancel_btn:// 取消按钮
			SpeechCommentController.getInstance().cancelRecord(true);
			applyPanelState(UIMode.NORMAL);
			break;

		case R.id.finish_or_send_btn:// 完成按钮
			// In send mode the recognised text, audio path and duration are handed to the
			// callback. Otherwise the recording is ended, and its result comes back later as a
			// RecordResultEvent.
			if (isSendMode) {
				// checkCanComment returns true when sending must be blocked (offline or
				// anonymous), so the negation means "allowed to send".
				if (!checkCanComment() && (commentCallback != null)) {
					WriteCommentData commentData = new WriteCommentData();
					commentData.setWriteContent(draft.getResultText());
					commentData.setWriteAudioPath(draft.getAudioPath());
					commentData.setWriteAudioLength(draft.getAudioDuration());
					commentCallback.sendReply(commentData);
				}
			} else {
				SpeechCommentController.getInstance().finishRecord();
			}
			break;

		// This click comes from the reply dialog, whose commit listener is set to this view in
		// showCommentDialog.
		case R.id.commit_btn:
			if (!checkCanComment() && (commentCallback != null)) {
				WriteCommentData data = new WriteCommentData();
				data.setWriteContent(replyDialog.getCommentText());
				commentCallback.sendComment(data);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * @param onClickListener void
	 * @Description:设置评论按钮的监听器
	 */
	public final void setCommentListener(OnClickListener onClickListener) {
		commentButton.setOnClickListener(onClickListener);
	}

	/**
	 * 取消语音评论
	 */
	public final void cancelComment() {
		SpeechCommentController.getInstance().cancelRecord(true);
		applyPanelState(UIMode.NORMAL);
	}

	/**
	 * 是否语音面板是可见的
	 */
	public final boolean isSpeechVisible() {
		return speechVisible;
	}

	/**
	 * SEND changes only the button label and flags and keeps whatever visibility SPEECH set.
	 * NORMAL leaves isSendMode unchanged; the next SPEECH resets it.
	 */
	private void applyPanelState(final UIMode mode) {
		switch (mode) {
		case NORMAL:
			bottomBarArea.setVisibility(VISIBLE);
			speechControlArea.setVisibility(GONE);
			speechVisible = false;
			break;
		case SPEECH:
			bottomBarArea.setVisibility(GONE);
			speechControlArea.setVisibility(VISIBLE);
			finishOrSendButton.setText("说完了");
			isSendMode = false;
			speechVisible = true;
			break;
		case SEND:
			finishOrSendButton.setText("发表");
			isSendMode = true;
			speechVisible = true;
			break;
		default:
			break;
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Registration is paired with onDetachedFromWindow, so events are received only while the
		// bar is on screen.
		EventBuses.register(this, BusChannel.COMMENT, BusChannel.USER);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		EventBuses.unregister(this, BusChannel.COMMENT, BusChannel.USER);
	}

	/**
	 * 处理服务广播
	 * 
	 * @param eventBaseParam
	 */
	public void onEventMainThread(EventBaseParam eventBaseParam) {
		// Recording-state and stop events need no reaction here. Cancel restores the normal bar
		// and its splitter colour, and both cancel and error notify the callback through onSent.
		if (eventBaseParam instanceof RecordingStateEvent) {

		} else if (eventBaseParam instanceof RecordCancelEvent) {
			SkinHelper.create(splitterView).addAttr("background", R.color.translucent_black_0a).apply(true);
			applyPanelState(UIMode.NORMAL);
			if (commentCallback != null) {
				commentCallback.onSent();
			}
		} else if (eventBaseParam instanceof RecordErrorEvent) {
			if (commentCallback != null) {
				commentCallback.onSent();
			}
		} else if (eventBaseParam instanceof StopRecordEvent) {

		} else if (eventBaseParam instanceof RecordResultEvent) {
			RecordResultEvent resultEvent = (RecordResultEvent) eventBaseParam;
			// A blank result, for example only spaces, leaves the panel on "说完了" so the user can
			// cancel or try again.
			if ((resultEvent != null) && !resultEvent.text.trim().isEmpty()) {
				applyPanelState(UIMode.SEND);
			}
		} else if (eventBaseParam instanceof UserStateChangeEvent) {
			final UserStateChangeEvent stateEvent = (UserStateChangeEvent) eventBaseParam;
			// A matching login result is only logged; the pending comment is not resent.
			if (!loginHelper.isAnonymous() && (stateEvent.getRequestId() == loginRequestCode) && NewsLog.isEnabled())
				NewsLog.debug(TAG, "login success");
		}
	}

	/**
	 * @Description:设置评论条数
	 */
	public final void setCommentCount(int count) {
		// A count of 0 leaves the icon and the number text as they were, but the value is still
		// recorded below.
		if (count != 0) {
			if (isNightMode) {
				commentButton.setImageDrawable(getResources().getDrawable(R.drawable.news_comment_entry_d_nor_num));
			} else {
				SkinHelper.create(commentButton).addAttr("src", R.drawable.news_comment_entry_nor_num).apply(true);
			}

			// Single-digit counts get two leading spaces, so 5 becomes "  " plus the formatted 5,
			// while 12 is shown without padding.
			String str = count < 10 ? "  " : "";
			commentNumText.setText(str + IflyHelper.formatCount(count));
		}
		// 必须记录，否则更新不了评论数量
		commentCount = count;
		NewsLog.debug(TAG, "comment num=" + commentCount);
	}

	/**
	 * @param newsItem 新闻对象
	 * @Description:设置新闻对象
	 */
	public final void setNewsItem(NewsInfo newsItem) {
		this.newsItem = newsItem;
	}

	/**
	 * Description: 评论数量自增
	 */
	public final void increaseCommentCount() {
		// Depends on commentCount having been set earlier; each call shows the previous value plus
		// one.
		commentCount += 1;
		setCommentCount(commentCount);
	}

	/**
	 * 应用夜间模式
	 */
	public final void applyNightMode() {
		// The flag is set here and never cleared in this class, so night styling is one-way for
		// the lifetime of the view.
		isNightMode = true;

		if (isNightMode) {
			bottomBarAll.setBackgroundDrawable(getResources().getDrawable(R.color.gray_1E1F23));
			speechSwitchButton.setImageDrawable(getResources().getDrawable(R.drawable.news_comment_d_mic));
			// 评论按钮默认图标
			commentButton.setImageDrawable(getResources().getDrawable(R.drawable.news_comment_entry_d_nor));
			collectButton.setImageDrawable(getResources().getDrawable(R.drawable.news_comment_collection_d_nor));
			shareButton.setImageDrawable(getResources().getDrawable(R.drawable.news_comment_share_d_nor));
			commentIndicator.setBackgroundDrawable(getResources().getDrawable(R.drawable.news_comment_thumb_box_bg));
		} else {
			bottomBarAll.setBackgroundDrawable(getResources().getDrawable(R.color.white));
			speechSwitchButton.setImageDrawable(getResources().getDrawable(R.drawable.news_comment_mic));
			commentButton.setImageDrawable(getResources().getDrawable(R.drawable.news_comment_entry_nor));
			collectButton.setImageDrawable(getResources().getDrawable(R.drawable.news_comment_collection_nor));
			shareButton.setImageDrawable(getResources().getDrawable(R.drawable.news_comment_share_nor));
			commentIndicator.setBackgroundDrawable(getResources().getDrawable(R.drawable.news_comment_new_box_bg));
		}
	}

	/**
	 * 更新收藏按钮状态
	 */
	private void updateCollectButton() {
		// A favored item always shows the skinned pressed icon. An unfavored one uses the dark
		// resource directly in night mode and otherwise the skinned normal icon.
		if (isFavorite) {
			SkinHelper.create(collectButton)
									 .addAttr("src", R.drawable.news_comment_collection_press)
									 .apply(true);
		} else {
			if (isNightMode) {
				collectButton.setImageResource(R.drawable.news_comment_collection_d_nor);
			} else {
				SkinHelper.create(collectButton)
										 .addAttr("src", R.drawable.news_comment_collection_nor)
										 .apply(true);
			}
		}
	}

	/**
	 * @param isFavorite
	 * @Description:设置收藏状态
	 */
	public final void setFavorite(final boolean isFavorite) {
		// Unlike a tap on the collect button, this updates only the icon: nothing is uploaded and
		// no favorite event is posted.
		this.isFavorite = isFavorite;
		updateCollectButton();
	}

	/**
	 * @Description:隐藏按钮区域
	 */
	public final void hideButtonIndicator() {
		buttonIndicator.setVisibility(View.GONE);
	}

	/**
	 * @param <T>
	 * @param callback void
	 * @Description:设置评论的回调接口对象
	 */
	public final <T> void setCommentCallback(CommentSender callback) {
		commentCallback = callback;
	}

	private void showCommentDialog(String title) {
		// The dialog is created once and reused; its title and hint are refreshed on every show.
		// Any comment audio that is playing is stopped as the dialog opens.
		if (replyDialog == null) {
			replyDialog = new TextCommentDialog(getContext());
			replyDialog.setOnDismissListener(new BottomBarDismissCallbackListener(this));
			replyDialog.setCommitClickListener(this);

		}
		replyDialog.setTitle(title);
		replyDialog.setHint(replyTarget);
		replyDialog.show();
		CommentAuditionHelper.getInstance().stop();
	}

	/**
	 * The bar's comment field shows the target the reply dialog was last addressed to.
	 */
	final void updateReplyState() {
		// A null or empty target leaves the field's current text unchanged.
		if (!TextUtils.isEmpty(replyTarget)) {
			commentTextButton.setText(replyTarget);
		}
	}

	/**
	 * @Description:评论中显示回复
	 */
	@SuppressWarnings("unchecked")
	public final void showReplyDialog() {
		// With a callback whose target name is non-empty, the title reads "回复 'name'"; otherwise
		// it is "发表评论".
		showCommentDialog(commentCallback != null && !TextUtils.isEmpty(commentCallback.getTargetName()) ? "回复 '" + commentCallback.getTargetName() + "'"
		                                                                                                                        : "发表评论");
	}

	/**
	 * 重置回复
	 */
	@SuppressWarnings("unchecked")
	public final void resetReply() {
		// The dismiss listener is swapped before dismissing, so this dismissal uses
		// BottomBarDismissListener rather than the callback listener set at creation. Clearing the
		// dialog makes the next show build a new one.
		if (replyDialog != null) {
			replyDialog.setOnDismissListener(new BottomBarDismissListener(this));
			replyDialog.dismiss();
			replyDialog = null;
			replyTarget = null;
		}
		// The speech draft and the callback's reply target are cleared even when no dialog exists.
		draft.cancelRecord(false);
		if (commentCallback != null)
			commentCallback.setTarget(null, null);
	}

	/**
	 * Returns true, after showing a toast or a login dialog, when a comment must not be sent. The
	 * login request id is kept for the USER event handler.
	 */
	private boolean checkCanComment() {
		if (!NetworkUtils.isNetworkAvailable()) {
			ToastUtil.showShortToast(getContext(), "网络未连接");
			return true;
		}

		if (loginHelper.isAnonymous()) {
			loginRequestCode = loginHelper.showDialog((Activity) getContext(), "请登录后评论");
			return true;
		}
		return false;
	}
}
