/*
 * Shows one news item in a detail screen built from a RecyclerView, with the article, picture or
 * video on top, comments in the middle, optional ads and related news below, and a bottom comment
 * bar. onCreate reads the NewsInfo and bit flags from the Intent, builds the views, and fires
 * asynchronous requests for related news, comments and ads. The replies arrive as bus events in
 * onEventMainThread, which matches each one to this page by request id or news id before filling
 * the adapter. onResume and onPause bracket a logging session, and the shared VideoViewManager
 * owns the player that addVideoView embeds.
 */
package com.iflytek.news.ui.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.log.TimingLog;
import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.news.R;
import com.iflytek.news.base.components.EnvironmentJsInterface;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.base.util.MainHandler;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.ads.AdsInfoController;
import com.iflytek.news.business.ads.EventAdsList;
import com.iflytek.news.business.ads.model.AdsInfo;
import com.iflytek.news.business.ads.model.AdsTemplates;
import com.iflytek.news.business.broadcast.BroadcastProxy;
import com.iflytek.news.business.comment.CommentAuditionHelper;
import com.iflytek.news.business.comment.NewsCommentController;
import com.iflytek.news.business.comment.SpeechCommentController;
import com.iflytek.news.business.comment.event.EventCommentList;
import com.iflytek.news.business.comment.event.EventWriteNewsCmt;
import com.iflytek.news.business.comment.model.CommentOrder;
import com.iflytek.news.business.comment.model.WriteCommentData;
import com.iflytek.news.business.comment.model.NewsCommentInfo;
import com.iflytek.news.business.event.ErrorMessages;
import com.iflytek.news.business.event.EventBaseParam;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.newslist.cache.NewsCategory;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.business.newsdetail.NewsRelativeController;
import com.iflytek.news.business.newsdetail.RelativeListEvent;
import com.iflytek.news.business.protocol.ProtocolHandlerFactory;
import com.iflytek.news.business.report.NewsLogController;
import com.iflytek.news.ui.browser.BrowserView;
import com.iflytek.news.ui.comment.BottomBarIndicatorView;
import com.iflytek.news.ui.comment.CommentSender;
import com.iflytek.news.ui.common.BaseActivity;
import com.iflytek.news.ui.dialog.ConfirmBuilder;
import com.iflytek.news.ui.dialog.LoadingDialog;
import com.iflytek.news.ui.main.MainState;
import com.iflytek.news.ui.nightmode.NightModeManager;
import com.iflytek.news.ui.video.PageType;
import com.iflytek.news.ui.video.VideoStateListener;
import com.iflytek.news.ui.video.VideoViewManager;
import com.iflytek.news.ui.video.impl.VideoView;
import com.iflytek.news.ui.video.manager.VideoManagerApi;
import com.iflytek.news.ui.video.manager.FullScreenAbility;
import com.iflytek.skin.manager.SkinHelper;
import com.iflytek.skin.manager.attr.ResourceAttr;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用新闻详情页
 * 
 * 
 */
public final class NewsDetailActivity extends BaseActivity 
{
    private static final String TAG = "NewsDetailActivity";

    /** 内容布局 */
    FrameLayout contentLayout;

    /**
     * Vertical column inside contentLayout holding the RecyclerView (weight 1, so it takes the
     * leftover height) above the bottom comment bar.
     */
    private LinearLayout listContainer;

    /**
     * Hosts every section of the page: the top content view, comment rows, the related-news
     * section and the ad view are all added through the adapter.
     */
    RecyclerView recyclerView;

    /** 底部工具栏 */
    private BottomBarIndicatorView bottomBar;

    /**
     * Top view for picture news; set only when getDetailType() is Pic and bit 1 of detailShowFlag
     * is set.
     */
    private PicContentView picView;

    /**
     * Top view for web (Net) news; destroyed and cleared in onDestroy, and asked first to handle
     * back presses.
     */
    BrowserView browserView;

    /**
     * Top view for video news; it only shows the item, and the player itself is attached later by
     * addVideoView.
     */
    private NewsDetailVideoView videoView;

    /**
     * Item being shown, read from the Intent extra EXTRA_NEWS_INFO; most methods dereference it
     * without a null check once onCreate has passed.
     */
    NewsInfo newsInfo;

    /** 评论列表 */
    NewsDetailCommentAdapter adapter;

    /**
     * Ad view; created only when bit 4 of detailShowFlag is set, and added to the adapter only
     * after a matching non-empty ad reply.
     */
    DetailAdsView adsAdapter;

    /**
     * Related-news section; created only when bit 8 is set, and added to the adapter only after a
     * matching non-empty reply.
     */
    private RelatedSection relativeAdapter;

    /** 详情页面需要显示的模块 */
    int detailShowFlag = 31;

    /** 广告是否已经展现过 */
    boolean adsShown = false;

    /** 需要自动执行的动作 */
    int action = 0;

    /** 第一次拉取评论时的标识 */
    private boolean firstCommentLoad = true;

    /**
     * Id returned by requestBannerAds2; EventAdsList replies with any other id belong to another
     * page and are ignored.
     */
    private long adsRequestId;

    /**
     * Id returned by requestNewsRelated2; RelativeListEvent replies are matched against it the
     * same way.
     */
    private long relativeRequestId;

    /**
     * New UUID on every onResume; the enter and quit log records share it so they can be paired.
     */
    private String pageSessionId;

    /**
     * Time of the last onResume, passed to recordQuitArticle so the reading time can be worked
     * out.
     */
    private long resumeTime;

    /**
     * Created only when bit 16 of detailShowFlag is set; sendComment checks it for null, but
     * refreshCommentList assumes it exists.
     */
    NewsCommentController commentManager;

    /**
     * Set to true whenever the adapter receives new sections or comments, and set to false by
     * scrollToTarget.
     */
    boolean dataChanged = true;

    /**
     * When true, the next EventWriteNewsCmt reply resumes the paused broadcast, whether the post
     * worked or not, and clears the flag.
     */
    boolean publishing = false;

    /**
     * Created lazily by sendComment and set to null when the write reply arrives, so each post
     * gets a fresh dialog.
     */
    LoadingDialog progressDialog;

    /**
     * True until the first comment refresh; the bottom bar count is set from the server only once,
     * and later changes go through increaseCommentCount.
     */
    private boolean indicatorPending = true;

    /**
     * Initial favourite state from EXTRA_HAS_FAVORED, replaced later by the value in the
     * related-news reply.
     */
    private boolean hasFavored = false;

    @Override
    protected boolean isSupportSlideFinish()
    {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        TimingLog.debug(TAG, "onCreate()");
        super.onCreate(savedInstanceState);
        // If the Intent holds no usable news, the page shows a toast and finishes without building
        // any views. detailShowFlag is a bit set: 1 shows the top content, 4 ads, 8 related news
        // and 16 comments. The default of 31 turns on all of these.
        if (!loadNewsFromIntent(getIntent()))
        {
            ToastUtil.showToast(this,"新闻内容为空");
            finish();
        }
        else
        {
            // Web pages drop the divider under the title bar; addDividerView turns it back on
            // later.
            if (ContentType.Net == getDetailType())
            {
                setBottomDividerVisibility(View.GONE);
            }

            // 右侧显示更多
            setRightVisibility(View.VISIBLE);
            getPageTitle().setRightImage(R.drawable.news_detail_title_more);
            setRightClickListener(new TitleRightClickListener(this, (byte) 0));
            
            // contentLayout is a FrameLayout, so videoContainer added later by addVideoView stacks
            // on top of listContainer.
            contentLayout = new FrameLayout(this);
            listContainer = new LinearLayout(this);
            listContainer.setOrientation(LinearLayout.VERTICAL);
            contentLayout.addView(listContainer);
            recyclerView = (RecyclerView) LayoutInflater.from(this).inflate(
                    R.layout.news_view_recyclerview, null);
            // Registers background attributes with SkinHelper so the list is repainted when the
            // skin changes.
            ResourceAttr bgAttr = new ResourceAttr("background", R.color.white);
            ResourceAttr viewAttr = new ResourceAttr("clearRecyclerView", R.color.white);
            SkinHelper.create(recyclerView).addAttrs(bgAttr, viewAttr).apply(false);
            recyclerView.setLayoutManager(new DetailLayoutManager(this));
            recyclerView.setOnScrollListener(new NewsDetailScrollListener(this, (byte) 0));
            adapter = new NewsDetailCommentAdapter(this);
            adapter.setRefreshCallback(itemListener);
            adapter.setNewsItem(newsInfo);
            LinearLayout.LayoutParams listViewParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, 0);
            // A height of 0 with weight 1 lets the list fill the space the bottom bar leaves.
            listViewParams.weight = 1;
            listContainer.addView(recyclerView, listViewParams);

            bottomBar = new BottomBarIndicatorView(this);
            bottomBar.setNewsItem(newsInfo);
            bottomBar.setFavorite(hasFavored);
            listContainer.addView(bottomBar);
            bottomBar.setCommentListener(new RetryClickListener(this));
            setContentView(contentLayout);

            bottomBar.setCommentCallback(commentListener);

            // 如果有内容，则顶层显示相关内容
            if (1 == (detailShowFlag & 1))
            {
                // -1 is MATCH_PARENT for the width, and the top view is wrapped in height unless a
                // branch overrides it.
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(-1,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
                switch (getDetailType())
                {
                    case Pic:
                        params.leftMargin = params.rightMargin = getResources()
                                .getDimensionPixelSize(R.dimen.common_margin_left_right);
                        picView = new PicContentView(this);
                        picView.setLayoutParams(params);
                        adapter.addTopView(picView);
                        break;
                    case Video:
                        params.height = getResources().getDimensionPixelSize(
                                R.dimen.news_template_video_view_height);
                        videoView = new NewsDetailVideoView(this);
                        videoView.setLayoutParams(params);
                        videoView.setListener(videoPlayListener);
                        videoView.bindNews(newsInfo);
                        adapter.addTopView(videoView);
                        break;
                    case Net:
                        browserView = new BrowserView(getApplicationContext());
                        // Only river items in night mode start the browser in its night variant,
                        // and everything else uses the day variant.
                        if (null != newsInfo && newsInfo.getRiver()
                                && !NightModeManager.getInstance().isDayMode())
                        {
                            browserView.initView(this, true);
                        }
                        else
                        {
                            browserView.initView(this, false);
                        }
                        // Despite its name, webWidth is the browser's minimum height: screen
                        // height minus 44dp of title bar. On a 1920px screen at density 3, that is
                        // 1920 - 132 = 1788, and essayJoke items halve it to 894.
                        int webWidth = NetworkUtils.getScreenHeight()
                                - ToastUtil.dpToPx(this, 44);
                        if (newsInfo.getInfoType() == NewsCategory.essayJoke)
                        	webWidth = (int) (webWidth / 2);
                        browserView.setMinimumHeight(webWidth);
                        browserView.setEventCallBack(new DetailBrowserCallback(this));
                        browserView.setProgressView(getProgressView());
                        browserView.setFocusable(false);
                        browserView.setChildFocusable(false);
                        browserView.setVerticalScrollBarEnabled(false);
                        browserView.setLayoutParams(params);
                        adapter.addTopView(browserView);
                        break;
                }
            }

            // 如果有广告需求，则底层显示广告
            if (4 == (detailShowFlag & 4))
            {
                // The section views are only created here; they join the adapter once their
                // network data arrives in onEventMainThread.
                adsAdapter = new DetailAdsView(this);
                adsAdapter.setListener(adsListener);
            }

            // 如果有列表需求，则底层显示列表内容
            if (8 == (detailShowFlag & 8))
            {
                relativeAdapter = new RelatedSection(this,
                        relativeListener);
            }
            // The adapter is attached before the top views are bound, so data binding and URL
            // loading happen after the list is set up.
            recyclerView.setAdapter(adapter);

            // Data binding is a second pass over the same type switch, and the Video case binds
            // nothing here because bindNews already ran above.
            if (1 == (detailShowFlag & 1))
            {
                switch (getDetailType())
                {
                    case Pic:
                        picView.bindData(newsInfo);
                        picView.setOnClickListener(new ShareClickListener(this));
                        break;
                    case Video:
                        break;
                    case Net:
                        browserView.loadUrl(newsInfo.getActionUrl());
                        break;
                }
            }

            // A full-screen mask on the root layout, hidden at first. Being clickable, it absorbs
            // touches whenever it is shown.
            videoMaskLayout = new FrameLayout(this);
            FrameLayout.LayoutParams maskParams = new FrameLayout.LayoutParams(-1, -1);
            videoMaskLayout.setVisibility(View.GONE);
            videoMaskLayout.setClickable(true);
            getRootLayout().addView(videoMaskLayout, maskParams);
            videoMaskLayout.setBackgroundResource(R.drawable.news_template_video_bg);
            // The requested scroll is delayed by 300ms so the list has time to lay out its first
            // items before scrolling to a label.
            if (action != 0)
            {
                recyclerView.postDelayed(new Runnable()
                {

                    @Override
                    public void run()
                    {
                        scrollToTarget(action);
                    }
                }, 300);
            }

            // Each request keeps its id so onEventMainThread can drop replies meant for other
            // instances of the page.
            if (null != newsInfo)
            {
                String currentNewsId = newsInfo.getNewsId();

                // 此处判断是否显示相关推权限
                if (8 == (detailShowFlag & 8))
                {
                    relativeRequestId = NewsRelativeController.getInstance(this)
                            .requestNewsRelated2(newsInfo.getChannelId(), currentNewsId);
                }

                // 此处判断是否显示评论权限
                if (16 == (detailShowFlag & 16))
                {
                    commentManager = new NewsCommentController(newsInfo);
                    commentManager.loadComments(CommentOrder.all);
                }
            }

            // 此处判断是否显示广告
            if (4 == (detailShowFlag & 4))
            {
                // Asks for two banner templates, ids "2" and "3", each scaled from 660x224 design
                // units by ToastUtil.scaleSize.
                AdsInfoController manager = AdsInfoController.getInstance();
                // 此处统一指定模板信息
                ArrayList<AdsTemplates> templateList = new ArrayList<AdsTemplates>();
                AdsTemplates bannerAds = new AdsTemplates();
                bannerAds.setTemplateId("2");
                bannerAds.setTemplateWidth(String.valueOf(ToastUtil.scaleSize(660)));
                bannerAds.setTemplateHeight(String.valueOf(ToastUtil.scaleSize(224)));
                templateList.add(bannerAds);
                bannerAds = new AdsTemplates();
                bannerAds.setTemplateId("3");
                bannerAds.setTemplateWidth(String.valueOf(ToastUtil.scaleSize(660)));
                bannerAds.setTemplateHeight(String.valueOf(ToastUtil.scaleSize(224)));
                templateList.add(bannerAds);
                adsRequestId = manager.requestBannerAds2(templateList);
            }

            // Compares this item with the video the shared manager currently holds.
            boolean hasChange = !newsInfo.equals(VideoViewManager.getInstance(this)
                    .getCurrentVideo());

            // A video page opened for an item the manager isn't playing closes itself after 200ms.
            // Otherwise playback continues, after the mobile-data check.
            if (NewsCategory.video == newsInfo.getInfoType())
            {
                if (hasChange)
                {
                    MainHandler.getHandler().postDelayed(new Runnable()
                    {

                        @Override
                        public void run()
                        {
                        	finish();
                        }
                    }, 200);
                }
                else
                {
                    // continue play
                    checkNetAndPlayVideo();
                }
            }
            TimingLog.debug(TAG, "onCreate() end");
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        TimingLog.debug(TAG, "onResume");
        // A new session id each time the page becomes visible, so each visible stretch is logged
        // as its own visit.
        pageSessionId = IflyHelper.generateUuid();
        resumeTime = System.currentTimeMillis();
        if (null != newsInfo)
        {
            // 更新会话信息，以对照相应日志信息
            NewsLogController
                    .getInstance()
                    .recordEnterArticle(pageSessionId, newsInfo.getNewsId(),
                            newsInfo.getSessionId());
        }
        // Puts the shared video manager into detail-page mode and gives it the full-screen
        // listener.
        VideoViewManager.getInstance(this).setPageContext(PageType.detail,
                videoStateListener);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        NewsLog.debug(TAG, "onPause");
        if (null != newsInfo)
        {
            // Closes the visit opened in onResume with the same session id and start time.
            NewsLogController.getInstance().recordQuitArticle(pageSessionId, newsInfo.getNewsId(),
                    newsInfo.getSessionId(), resumeTime);
        }

        // Stops any comment audio being played back once the page is no longer in the foreground.
        CommentAuditionHelper.getInstance().stop();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        NewsLog.debug(TAG, "onStop");
        // Stops playback of this page's item whenever the page is no longer visible.
        VideoViewManager.getInstance(this).stopVideo2(newsInfo);
    }

    @Override
    public boolean isSupportSkinChange()
    {
        return true;
    }

    @Override
    public boolean isSupportFontChange()
    {
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // Only the fields are reloaded (newsInfo, action, the flags); views built in onCreate keep
        // showing the earlier item, and the return value is ignored.
        loadNewsFromIntent(intent);
    }

    /**
     * Returns true only when the extra holds a NewsInfo and it has what its type needs: an action
     * URL for Net, media info for Video.
     */
    private boolean loadNewsFromIntent(Intent intent)
    {
        boolean bGet = false;
        newsInfo = (NewsInfo) intent
                .getSerializableExtra("EXTRA_NEWS_INFO");
        action = intent.getIntExtra("EXTRA_ACTION", 0);
        NewsLog.debug(TAG, "loading news:" + newsInfo + " action= " + action);
        if (newsInfo == null)
        {
            bGet = false;
        }
        else
        {
            if (IflyHelper.isEmptyString(newsInfo.getChannelId()))
            {
                // 如果频道ID为空，则以1000001作为默认的频道ID
                newsInfo.setChannelId("1000001");
            }

            // getDetailType is safe here because newsInfo has just been checked for null.
            switch (getDetailType())
            {
                case Net:
                    if (IflyHelper.isEmptyString(newsInfo.getActionUrl()))
                    {
                        // Returning early skips reading detailShowFlag and hasFavored, so they
                        // keep their previous values.
                        return false;
                    }
                    break;
                case Video:
                    if (newsInfo.getMediaInfo() == null)
                    {
                        return false;
                    }
                    break;
                default:
                    break;
            }
            // A missing flag extra keeps the current value, which is 31 on a fresh page.
            detailShowFlag = intent.getIntExtra("EXTRA_DETAIL_SHOW_FLAG",
                    detailShowFlag);
            hasFavored = intent.getBooleanExtra("EXTRA_HAS_FAVORED",
                    false);
            bGet = true;

        }
        return bGet;
    }

    /**
     * Tag 1 scrolls to the first hot label, offset by the video container height on video pages.
     * Tag 2 scrolls to the "最新评论" label with no offset. Any other tag scrolls to the top.
     */
    void scrollToTarget(int tag)
    {
        dataChanged = false;
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int tabExtra = 0;
        if (1 == tag)
        {
            if (getDetailType() == ContentType.Video && null != videoContainer)
            {
                tabExtra = videoContainer.getHeight();
            }
            // Passing null asks the adapter for its default label position. The offset moves the
            // row down by the overlaid player's height so the player doesn't hide it.
            int pos = adapter.findHotLabelPosition(null);
            layoutManager.scrollToPositionWithOffset(pos, tabExtra);
        }
        else if (2 == tag)
        {
            int pos = adapter.findHotLabelPosition("最新评论");
            layoutManager.scrollToPositionWithOffset(pos, 0);
        }
        else
        {
            layoutManager.scrollToPositionWithOffset(0, tabExtra);
        }
    }

    /**
     * 发表评论，评论功能不可用时给出提示
     */
    void sendComment(WriteCommentData comment)
    {
        // commentManager exists only when bit 16 of detailShowFlag was set during onCreate.
        if (null != commentManager)
        {
            if (null == progressDialog)
            {
                progressDialog = new LoadingDialog(this);
                progressDialog.setHintText("正在发表");
                progressDialog.setCancelable(false);
            }
            // The dialog can't be cancelled, so it stays up until the EventWriteNewsCmt reply
            // dismisses it.
            progressDialog.show();
            commentManager.writeComment(comment);
        }
        else
        {
            ToastUtil.showToast(this, "不支持评论功能");
        }
    }

    /**
     * 广告位可见时记录一次广告展现
     */
    void checkAdsShown(RecyclerView view)
    {
        // Walks the visible adapter positions, mapping each to a RecyclerView child by subtracting
        // firstPos, because the children cover only the visible rows.
        LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
        int firstPos = layoutManager.findFirstVisibleItemPosition();
        int lastPos = layoutManager.findLastVisibleItemPosition();
        for (int pos = firstPos; pos <= lastPos; pos++)
        {
            View child = recyclerView.getChildAt(pos - firstPos);
            if (null == child)
            {
                // No child at that index means the end of the attached views has been reached.
                break;
            }
            if (child instanceof DetailAdsView)
            {
                AdsInfo adsInfo = adsAdapter.getAdsInfo();
                // adsShown makes the show record fire at most once per page, however often the ad
                // scrolls back into view.
                if (null != adsInfo && !adsShown)
                {
                    NewsLog.debug(TAG, "now record ads show log");
                    AdsInfoController.getInstance().handleShowAdsInfo2(adsInfo);
                    adsShown = true;
                }
            }
        }
    }

    /**
     * 执行动作地址，解析失败时提示
     */
    boolean openDeepLink(String url)
    {
        // Set before the action runs so the protocol handlers can read the current news.
        MainState.setCachedList(newsInfo);
        boolean handled;
        // ProtocolHandlerFactory.handle returns false when it can't act on the URL, and then the
        // user gets a toast.
        if (!ProtocolHandlerFactory.handle(url))
        {
            showToast("解析动作不正确");
            handled = false;
        }
        else
        {
            handled = true;
        }
        return handled;
    }
    
    @Override
    protected void addViewByRoot(FrameLayout root)
    {
    	// Adds a settings panel pinned to the top-right of the root layout, under the title bar's
    	// right button.
    	super.addViewByRoot(root);
    	settingView = new NewsDetailSettingView(this);  
    	FrameLayout.LayoutParams settingPara = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    	settingPara.gravity = Gravity.RIGHT | Gravity.TOP;
    	settingPara.setMargins(0, ToastUtil.dpToPx(this, 30), ToastUtil.dpToPx(this, 16), ToastUtil.dpToPx(this, 5));
    	root.addView(settingView,settingPara);
    }

    NewsDetailSettingView settingView;
    /**
     * 返回键处理:如果语音面板显示，先取消录音
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        // Back is consumed when the browser steps back in its history, when a speech recording is
        // cancelled, or while video is playing. Otherwise the base class handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && (tryGoBackInBrowser()
                        || SpeechCommentController.getInstance().cancelRecord(true) || VideoViewManager
                            .getInstance(this).isVideoPlaying()))
        {
            return true;
        }
        else
        {
            return super.onKeyUp(keyCode, event);
        }
    }

    /** 视频布局容器 */
    FrameLayout videoContainer;

    /** 视频遮罩布局 */
    FrameLayout videoMaskLayout;

    /** 视频监听器 */
    VideoStateListener videoListener = new DetailVideoStateListener(this);

    /** 视频上下文管理器 */
    VideoManagerApi videoManager;

    VideoView videoPlayer;

    /**
     * 添加视频布局
     */
    void addVideoView()
    {
        // Starts playback of this item in the shared player and then registers this page's state
        // listener.
        videoManager = VideoViewManager.getInstance(this);
        videoManager.startVideo2(this, newsInfo);
        videoManager.addVideoStateListener(videoListener);
        videoPlayer = videoManager.getVideoView();
        int height = getResources().getDimensionPixelSize(
                R.dimen.news_template_video_view_height);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, height);

        // The container sits in contentLayout above the list, at the fixed template video height.
        videoContainer = new FrameLayout(this);
        contentLayout.addView(videoContainer, params);
        ToastUtil.addToParent(videoContainer, videoPlayer, params);

        videoContainer.setBackgroundResource(R.drawable.news_template_video_bg);
        videoContainer.setClickable(true);
    }

    /**
     * 视频视图移除后清除播放器相关引用
     */
    void resetVideoPlayer()
    {
        // Only clears the references; it is called once the video view has already been removed.
        videoPlayer = null;
        videoManager = null;
        videoContainer = null;
    }

    /**
     * 视频视图移除后显示标题栏底部分割线
     */
    void addDividerView()
    {
        setBottomDividerVisibility(View.VISIBLE);
    }

    private boolean tryGoBackInBrowser()
    {
        // Returns true only when the browser moved back within its own history.
        if (null != browserView)
        {
            return browserView.tryGoBack();
        }
        return false;
    }

    /*
     * 当前页面需要处理事件的业务模块ID集合
     */
    @Override
    protected int[] getEventModules()
    {
        // Only events from these three bus modules are delivered to onEventMainThread.
        return new int[] { BusChannel.COMMENT_MODULE,
                BusChannel.RELATIVE_MODULE, BusChannel.ADS_MODULE };
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        NewsLog.debug(TAG, "onDestroy()");
        // Dismisses a dialog still showing so the window isn't left attached to a destroyed
        // activity.
        if (null != progressDialog && progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }
        if (null != browserView)
        {
            browserView.destroy();
            browserView = null;
        }

        // videoManager is set only by addVideoView, so the listener is removed only if playback
        // was ever started here.
        if (null != videoListener && null != videoManager)
        {
            videoManager.removeVideoStateListener(videoListener);
            videoListener = null;
        }
        picView = null;

        if (null != commentManager)
        {
            // Asks the comment controller to reload its cache once the page goes away.
            commentManager.reloadCache();
        }
    }

    @Override
    public boolean onClickTitleLeftButton()
    {
        // The title bar's back button follows the browser history before it closes the page.
        return tryGoBackInBrowser() || super.onClickTitleLeftButton();
    }

    @Override
    public void onEventMainThread(EventBaseParam event)
    {
        NewsLog.debug(TAG, "handleEvent() event = " + event);
        // Events that come in after finish() are dropped so no views are touched on a closing
        // page.
        if (null == event || isFinishing())
        {
            return;
        }

        if (event instanceof RelativeListEvent)
        {
            RelativeListEvent relativeEvent = (RelativeListEvent) event;
            if (null == relativeAdapter)
            {
                return;
            }

            // Replies are matched by request id, since other open detail pages get the same bus
            // events.
            if (relativeEvent.getRequestId() != relativeRequestId)
            {
                NewsLog.debug(TAG, "not relative data for this page, do nothing");
            }
            else if (relativeEvent.isSuccess())
            {
                List<NewsInfo> lstRelatives = relativeEvent.getNewsList();
                if (!IflyHelper.isEmptyCollection(lstRelatives))
                {
                    // On success the favourite state is updated even when the related list is
                    // empty, and only a non-empty list adds the section.
                    relativeAdapter.bindItems(lstRelatives);
                    dataChanged = true;
                    adapter.addSectionView(relativeAdapter);
                }
                else
                {
                    NewsLog.debug(TAG, "handleEventRelativeList()| relative list is null, not show");
                }
                hasFavored = relativeEvent.isFavored();
                bottomBar.setFavorite(hasFavored);
            }
        }
        else if (event instanceof EventAdsList)
        {
            EventAdsList adsEvent = (EventAdsList) event;
            if (null == adsAdapter)
            {
                return;
            }

            if (adsEvent.getRequestId() != adsRequestId)
            {
                NewsLog.debug(TAG, "not ads data for this page, do nothing");
            }
            else if (adsEvent.isSuccess())
            {
                // 加载广告
                List<AdsInfo> adsInfos = adsEvent.getAdsInfoList();
                if (!IflyHelper.isEmptyCollection(adsInfos))
                {
                    // The ad view is added at the bottom only after a matching non-empty ad list
                    // arrives.
                    adsAdapter.showData2(adsInfos);
                    dataChanged = true;
                    adapter.addBottomView(adsAdapter);
                }

            }
        }
        else if (event instanceof EventCommentList)
        {
            EventCommentList commentEvent = (EventCommentList) event;

            if (null == adapter)
            {
                return;
            }
            // Comment replies are matched by news id, not by request id.
            if (null == newsInfo || null == newsInfo.getNewsId()
                    || !newsInfo.getNewsId().equals(commentEvent.getNewsId()))
            {
                NewsLog.debug(TAG, "not comment data for this page, do nothing");
                return;
            }
            else
            {
                adapter.setLoadingState(false);
                String code = commentEvent.getCode();
                if (!commentEvent.isSuccess())
                {
                    // Code "100002" ends handling here: nothing is refreshed and firstCommentLoad
                    // stays true.
                    if ("100002".equals(code))
                    {
                        return;
                    }
                    else if (!firstCommentLoad)
                    {
                        // 非第一次加载，则提示错误码
                        String tip = ErrorMessages.getErrorMessage(code);
                        // Failed first loads stay silent. Later failures show the mapped message
                        // with the code, e.g. "message(500)", and only when a message exists for
                        // that code.
                        if (!IflyHelper.isEmptyString(tip))
                        {
                            ToastUtil.showToast(this, tip + "(" + code + ")");
                        }
                    }
                }
                else if (!commentEvent.isLatestHasMore())
                {
                    // 最新评论已经没有更多数据了
                    adapter.disableComments();
                }
            }
            // The list is refreshed from the controller's cache on success and on most failures,
            // and then the first-load flag is cleared.
            refreshCommentList();
            firstCommentLoad = false;
        }
        else if (event instanceof EventWriteNewsCmt)
        {
            EventWriteNewsCmt commentItem = (EventWriteNewsCmt) event;
            if (null == newsInfo || null == newsInfo.getNewsId()
                    || !newsInfo.getNewsId().equals(commentItem.getNewsId()))
            {
                NewsLog.debug(TAG, "not response for this page, do nothing");
                return;
            }
            else
            {
                // The dialog is set to null after it is dismissed, so sendComment builds a new one
                // next time.
                if(progressDialog != null && progressDialog.isShowing())
                {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                
                if (publishing)
                {
                    // 恢复播报(即使发送失败也恢复)
                    BroadcastProxy.getInstance().resumeBroadcast();
                    publishing = false;
                }
                
                if (!commentItem.isSuccess())
                {
                    ToastUtil.showToast(this, getString(R.string.comment_load_error_tip));
                }
                else
                {
                    // After a successful post the reply target is cleared, the list refreshed, the
                    // view scrolled to the latest comments and the bar count raised by one.
                    bottomBar.resetReply();
                    refreshCommentList();
                    scrollToTarget(2);
                    ToastUtil.showToast(this,"发表评论成功");
                    bottomBar.increaseCommentCount();
                }
            }
        }
    }

    private void refreshCommentList()
    {
        // Reads both lists from commentManager, which must exist; it is only reached from comment
        // events for this page.
        List<NewsCommentInfo> hotComments = commentManager.getHotComments();
        List<NewsCommentInfo> comments = commentManager.getComments();
        dataChanged = true;
        adapter.setComments(hotComments, comments);
        if (indicatorPending)
        {
            // The count from the server is used only on the first refresh, and later posts raise
            // it through increaseCommentCount.
            bottomBar.setCommentCount(commentManager.getCount());
            // 第一次加载评论结束，重置指示标志
            indicatorPending = false;
        }

    }

    private ContentType getDetailType()
    {
        // Picture and funny-picture types use the native picture view, video uses the video view,
        // and every other type is shown as a web page.
        switch (newsInfo.getInfoType())
        {
            case image:
            case imageFunny:
                return ContentType.Pic;
            case video:
                return ContentType.Video;
            default:
                return ContentType.Net;
        }
    }

    /**
     * Listener fields are set up when the instance is created, so they already exist when onCreate
     * hands them to views.
     */
    private CommentSender<NewsInfo> commentListener = new SpeechCommentListener(this);

    private DetailItemHandler itemListener = new DetailRefreshCallback(this);

    private RelatedItemListener relativeListener = new NewsItemCallback(this);

    private AttachListener adsListener = new DetailCallback(this);

    private FullScreenAbility videoStateListener = new VideoFullScreenListener(this);

    private VideoActionListener videoPlayListener = new DetailRetryListener(this);

    /**
     * Skips playback if the page is closing. On mobile data, unless MainState.isReady(), it asks
     * for confirmation first, and the dialog's handler decides whether playback goes on.
     */
    void checkNetAndPlayVideo()
    {
        NewsLog.debug(TAG, "startVideoConsiderNet()");
        if (isFinishing())
        {
            NewsLog.debug(TAG, "startVideoConsiderNet() finishing activity return");
            return;
        }
        // The prompt appears only with an available non-Wi-Fi network; with no network or on
        // Wi-Fi, the player is added at once.
        if (NetworkUtils.isNetworkAvailable() && !NetworkUtils.isWifi() && !MainState.isReady())
        {
            new ConfirmBuilder()
                    .setMessage("当前为数据网络，会消耗一定流量，是否继续播放？")
                    .setNegativeText("取消").setPositiveText("继续播放").setHandler(new DetailActionHandler(this)).show(this);
        }
        else
        {
            addVideoView();
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
    	// Touches outside the title's right container go to the settings panel, which can then
    	// react to taps outside it. The event still goes on to the normal dispatch.
    	if(!ToastUtil.isTouchInside(ev,getPageTitle().getRightContainer()) && settingView != null) settingView.handleOutsideTouch(ev);
        return super.dispatchTouchEvent(ev);
    }
    
    @Override
    public void handleSkinChange()
    {
    	super.handleSkinChange();
    	// The browser is repainted for the river flag, and then script is injected so the page's
    	// own styles change skin too.
    	if(newsInfo != null && browserView != null)
    	{
    		browserView.refeshSkin(newsInfo.getRiver());
    		browserView.loadJavascript(EnvironmentJsInterface.switchWebSkin());
    	}
    }
    
    @Override
    public void handleFontChange()
    {
    	super.handleFontChange();
    	if(newsInfo != null && browserView != null)
    	{
    		// Injects script so the loaded web page picks up the new font setting.
    		browserView.loadJavascript(EnvironmentJsInterface.switchWebTypeface());
    	}
    }
}
