/*
 * Shows a news item's photo set as pages in a ViewPager, with a comment bar or, in the web scene,
 * a save action bar. onCreate parses the intent and builds the adapter and bars. It then requests
 * related news, whose reply, matched by request id, is appended as an extra page and sets the
 * favorite state. Comment and favor events from the event buses update the bar only for matching
 * news ids. onDestroy sets the finish flag, dismisses the dialog and unregisters from the buses.
 */
package com.iflytek.news.ui.thumb;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.news.R;
import com.iflytek.news.base.util.AndroidUtil;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.broadcast.BroadcastProxy;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.comment.NewsCommentController;
import com.iflytek.news.business.comment.event.EventWriteNewsCmt;
import com.iflytek.news.business.comment.model.WriteCommentData;
import com.iflytek.news.business.event.EventBaseParam;
import com.iflytek.news.business.event.ImageData;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.business.newsdetail.NewsRelativeController;
import com.iflytek.news.business.newsdetail.RelativeListEvent;
import com.iflytek.news.ui.comment.BottomBarIndicatorView;
import com.iflytek.news.ui.comment.CommentSender;
import com.iflytek.news.ui.common.BaseActivity;
import com.iflytek.news.ui.detail.NewsDetailActivity;
import com.iflytek.news.ui.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 组图预览页
 * 
 *
 */
public class ThumbPreviewActivity extends BaseActivity {

	/** 组图列表适配器 */
	ThumbPreviewAdapter adapter;

	/** 新闻信息 */
	NewsInfo mNewsInfo;

	/** 组图列表 */
	private List<ThumbItem> thumbs;

	/** 当前组图的索引 */
	private int index;
	
	/** 调用场景 */
	int scene;

	/** 动作栏 */
	ViewGroup actionPart;

	/** 动作栏页码 */
	TextView pageIndexView;

	/** 动作栏保存图片按键 */
	private TextView saveButton;

	/** 底部工具条评论指示器视图 */
	BottomBarIndicatorView commentView;

	/** 评论控制器 */
	NewsCommentController commentController;

	/** 获取相关新闻的请求标识 */
	private long requestId;

	private int cursor = 0;

	/**
	 * Favorite flag, passed to the detail page and updated from related-news replies and favor
	 * events.
	 */
	boolean hasFavor = false;

	/** 进度框 */
	LoadingDialog progressDialog;

	/**
	 * Marks teardown; only the related-news branch of onEventMainThread checks it.
	 */
	private boolean finish = false;

	boolean isFullScreen = false;

	/** 评论结束后是否需要恢复播报 */
	boolean commentPending = false;

	/** 评论发送回调 */
	private CommentSender<NewsInfo> commentListener = new SpeechCommentListener(this);

	/**
	 * Returned by getDelegateGestureListener for the base activity's gesture handling.
	 */
	private GestureDetector.OnGestureListener gestureListener = new SwipeDismissListener(this);

	ViewPager viewPager;
	private ViewPager.OnPageChangeListener pageChangeListener = new ThumbPageChangeListener(this);
	
	ThumbControlCallback thumbClickListener=new ThumbControlCallbackImpl(this);

	/**
	 * 打开新闻详情页
	 */
	void openNewsDetail(Context context) {
		// The news and its current favorite state go in the bundle, so the detail page starts from
		// them.
		Bundle bundle = new Bundle();
		bundle.putSerializable("EXTRA_NEWS_INFO", this.mNewsInfo);
		bundle.putBoolean("EXTRA_HAS_FAVORED", this.hasFavor);
		bundle.putInt("EXTRA_DETAIL_SHOW_FLAG", 16);
		// Being offline only adds a toast; the detail page is launched anyway.
		if (!NetworkUtils.isNetworkConnected()) {
			showToast("网络未连接");
		}
		AndroidUtil.launchActivity(context, NewsDetailActivity.class, bundle);
	}

	/**
	 * 发表评论
	 */
	void sendComment(WriteCommentData comment) {
		if (this.commentController != null) {
			// Created on the first send with a fixed hint and no user cancel, then reused while
			// the reference is kept.
			if (this.progressDialog == null) {
				this.progressDialog = new LoadingDialog(this);
				this.progressDialog.setHintText("正在发表");
				this.progressDialog.setCancelable(false);
			}
			this.progressDialog.show();
			this.commentController.writeComment(comment);
		}
		else {
			ToastUtil.showToast(this, "不支持评论功能");
		}
	}

	@Override
	protected boolean isSupportSlideFinish() {
		// Slide-to-finish is allowed only on the first page; before the pager exists it is
		// refused.
		if(this.viewPager != null && this.viewPager.getCurrentItem() == 0){
			NewsLog.debug("ThumbPreviewActivity", "isSupportSlideFinish()| view pager in first page, support slide finish");
			return true;
		}
		
		return false;
	}
	
	@Override
	public boolean isSupportSkinChange() {
		return false;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		
		setContentView(R.layout.news_thumb_preview_activity);

		// 解析参数
		if (!parseIntent(getIntent()))
		{
			// Parsing must succeed first, because everything below reads mNewsInfo and thumbs; on
			// failure the activity closes before any view or bus setup.
			ToastUtil.showToast(this, "解析图集失败");
			finish();
			return;
		}

		setTitleBackgroundDrawable(getResources().getDrawable(R.color.gray_1E1F23));
		setBottomDividerVisibility(View.GONE);
		setBackImage(R.drawable.news_image_back_white);
		
		this.viewPager = (ViewPager) this.findViewById(R.id.news_thumb_viewpager);
		this.viewPager.setOnPageChangeListener(this.pageChangeListener);
		
		int horizontalGap = ToastUtil.dp2px(this, 5.0d);
		this.viewPager.setPageMargin(horizontalGap);

		// 初始化组图列表适配器
		this.adapter = new ThumbPreviewAdapter(this);
		this.adapter.setControlCallback(this.thumbClickListener);

		this.viewPager.setAdapter(this.adapter);
		
		this.adapter.setData(this.thumbs);
		this.adapter.setMode(this.scene);
		// The total is the photo count only; a related-news page added later through adapter.add
		// does not change it.
		this.adapter.setTotalSize(this.thumbs.size());

		// 初始化动作栏
		this.actionPart = (ViewGroup) findViewById(R.id.news_thumb_item_action_part);
		this.pageIndexView = (TextView) findViewById(R.id.news_thumb_action_page_index);
		this.saveButton = (TextView) findViewById(R.id.news_thumb_action_save_pic);

		this.commentView = (BottomBarIndicatorView) findViewById(R.id.news_thumb_bottom_bar_indicator_view);
		this.commentView.applyNightMode();
		this.commentView.setNewsItem(this.mNewsInfo);
		this.commentView.setCommentCount(this.mNewsInfo.getCmtCount());
		this.commentView.setCommentListener(new PreviewClickListener(this));
		this.commentView.setCommentCallback(this.commentListener);
		
		// 场景2为从网页启动
		if (2 == this.scene){
			this.commentView.setVisibility(View.GONE);
			this.actionPart.setVisibility(View.VISIBLE);
			this.saveButton.setOnClickListener(new SaveClickListener(this));
		}
		else{
			this.commentView.setVisibility(View.VISIBLE);
			this.actionPart.setVisibility(View.GONE);
		}

		// 设置组图索引
		if (this.index < 0 || this.index >= this.thumbs.size())
		{
			// Example: EXTRA_INDEX 5 with three photos, or any negative index, starts on page 0.
			this.index = 0;
		}
		this.viewPager.setCurrentItem(this.index);

		// Related news is requested only outside the web scene, and only then is the RELATIVE bus
		// registered to receive the reply.
		if(2 != this.scene)
		{
			// 加入事件订阅
			EventBuses.getBus(BusChannel.RELATIVE).register(this);

			// 请求相关新闻
			String channelId = this.mNewsInfo.getChannelId();
			if(IflyHelper.isEmptyString(channelId))
			{
				// Fallback channel used when the news carries an empty one.
				channelId = "1000001";
			}
			// The id is kept to pick this page's reply out of RELATIVE events.
			this.requestId = NewsRelativeController.getInstance(this)
					.requestNewsRelated2(channelId, this.mNewsInfo.getNewsId());
		}
		else
		{
			NewsLog.debug("ThumbPreviewActivity", "onCreate()| launch from web, not need request relative news");
		}

		this.commentController = new NewsCommentController(this.mNewsInfo);

		// 加入事件订阅
		EventBuses.register(this, BusChannel.COMMENT, BusChannel.FAVOR);

	}
	
	private boolean parseIntent(Intent intent) {
		if(intent == null)
		{
			return false;
		}

		// Missing extras default to index 0 and scene 2, the web scene.
		this.mNewsInfo = (NewsInfo) intent.getSerializableExtra("EXTRA_NEWS_INFO");
		this.index = intent.getIntExtra("EXTRA_INDEX", 0);
		this.scene = intent.getIntExtra("EXTRA_SCENE", 2);
		
		if(this.mNewsInfo == null)
		{
			return false;
		}

		this.thumbs = new ArrayList<ThumbItem>();
		try
		{
			// 解析组图部分
			ImageData[] contentImages = this.mNewsInfo.getImageInfo().getLargeImage();
			if(IflyHelper.isEmptyArray(contentImages))
			{
				return false;
			}

			// 加入组图列表
			for(ImageData item : contentImages)
			{
				// Null entries are skipped. Example: [a, null, b] gives two pages, while an
				// all-null array leaves the list empty and fails the check below.
				if(item != null)
				{
					ThumbItem thumbItem = new ThumbItem(item);
					this.thumbs.add(thumbItem);
				}
			}
		}
		catch(Exception e)
		{
			NewsLog.error("ThumbPreviewActivity", "parseIntent()| parse thumb list, error happened", e);
			return false;
		}
		
		if(IflyHelper.isEmptyCollection(this.thumbs))
		{
			return false;
		}
		
		this.cursor = this.mNewsInfo.getLikeCount();

		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		// While speech comment input is showing, back cancels it instead of leaving the page.
		if (this.commentView.isSpeechVisible()) {
			this.commentView.cancelComment();
		}
		else {
			super.onBackPressed();
		}
	}

	@Override
	protected GestureDetector.OnGestureListener getDelegateGestureListener() {
		return this.gestureListener;
	}

	/**
	 * 处理事件总线事件
	 *
	 * @param event
	 */
	@Override
	public void onEventMainThread(EventBaseParam event) {
		NewsLog.debug("ThumbPreviewActivity", "handleEvent() event = "+event);
		if(event == null || this.isFinishing())
		{
			return;
		}
		
		if(event instanceof RelativeListEvent)
		{
			RelativeListEvent relatedEvent = (RelativeListEvent) event;
			if(this.finish)
			{
				return;
			}
			
			// Replies to other pages' related-news requests arrive on the same bus, so the request
			// id must match.
			if(relatedEvent.getRequestId() != this.requestId)
			{
				NewsLog.debug("ThumbPreviewActivity", "not relative data for this page, do nothing");
			}
			else
			{
				// A failed reply changes nothing; on success the related list becomes one extra
				// page after the photos, and the favorite state is taken from the reply.
				if(relatedEvent.isSuccess()){
					this.cursor = relatedEvent.getLikeCount();
					List<NewsInfo> newslist = relatedEvent.getNewsList();
					if(!IflyHelper.isEmptyCollection(newslist))
					{
						ThumbItem relativeItem = new ThumbItem(newslist);
						this.adapter.add(relativeItem);
					}
					else
					{
						NewsLog.debug("ThumbPreviewActivity", "handleEventRelativeList()| relative list is null, not show");
					}
							
					this.hasFavor = relatedEvent.isFavored();
					this.commentView.setFavorite(this.hasFavor);
				}
			}
		}
		else if(event instanceof EventWriteNewsCmt){
			
			EventWriteNewsCmt eventWriteCmt = (EventWriteNewsCmt) event;
			// Only comment results for this news id are handled; a news item without an id ignores
			// them all.
			if(this.mNewsInfo == null || this.mNewsInfo.getNewsId() == null || !this.mNewsInfo.getNewsId().equals(eventWriteCmt.getNewsId()))
			{
				NewsLog.debug("ThumbPreviewActivity", "not response for this page, do nothing");
				return;
			}
			
			// Clearing the reference makes the next sendComment build a new dialog.
			if (this.progressDialog != null && this.progressDialog.isShowing()) {
				this.progressDialog.dismiss();
				this.progressDialog = null;
			}
			
			// A pending flag resumes the broadcast once, whatever the result, and is then cleared.
			if(this.commentPending){
				BroadcastProxy.getInstance().resumeBroadcast();
				this.commentPending = false;
			}
			
			if (!eventWriteCmt.isSuccess()) {
				ToastUtil.showToast(this, getString(R.string.comment_load_error_tip));
			}
			else{
				// On success the reply state is reset and the shown comment count goes up by one
				// locally.
				this.commentView.resetReply();
				ToastUtil.showToast(this, "发表评论成功");
				this.commentView.increaseCommentCount();
			}
			
		}
		else if(event instanceof ThumbFavorChangeEvent){
			ThumbFavorChangeEvent eventFavorChange = (ThumbFavorChangeEvent) event;
			// Favor changes are matched by comparing the event's favor key with this news id.
			if (this.mNewsInfo == null || this.mNewsInfo.getNewsId() == null || !this.mNewsInfo.getNewsId().equals(eventFavorChange.getFavorKey())) {
				return;
			}
			
			this.hasFavor = eventFavorChange.isFavored();
			this.commentView.setFavorite(this.hasFavor);
		}
		
	}

	@Override
	protected void onDestroy() {
		// The flag is set before super.onDestroy, so any related reply handled during teardown is
		// ignored.
		this.finish = true;
		super.onDestroy();
		
		// A dialog that is still showing is dismissed here so it does not outlive the activity
		// window.
		if (this.progressDialog != null && this.progressDialog.isShowing()) {
			this.progressDialog.dismiss();
		}

		if(this.commentController != null)
		{
			this.commentController.reloadCache();
		}

		// RELATIVE was registered only outside the web scene, whereas COMMENT and FAVOR were
		// always registered.
		EventBuses.unregisterOnce(this, BusChannel.RELATIVE);
		EventBuses.unregister(this, BusChannel.COMMENT,
				BusChannel.FAVOR);
	}

}
