/*
 * Lazily created singleton that coordinates the channel lists between the UI, a data manager
 * (dataHelper), a request helper (syncer), a local-channel locator and the login cache. Editing,
 * adding or switching channels marks dataHelper as changed, posts a ChannelChangeEvent on the
 * CHANNEL bus and pushes the custom list through syncer.getChannelsHash. Results come back through
 * ChannelUpdateListener, ChannelUploadListener, LocateResultListener and AnonLoginListener, which
 * call the package-private members here. pendingRequestId ties the update-time request made on
 * main-page entry to its result. hasUserEdited stops a later main-page entry from reloading the
 * cache over the user's edits.
 */
package com.iflytek.news.ui.channel;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.NewsApp;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.business.channel.ChannelJsonUtil;
import com.iflytek.news.business.channel.ChannelListDataManager;
import com.iflytek.news.business.channel.ChannelListRequestHelper;
import com.iflytek.news.business.channel.ChannelRedDotHelper;
import com.iflytek.news.business.channel.event.ChannelChangeEvent;
import com.iflytek.news.business.channel.local.LocalChannelCallback;
import com.iflytek.news.business.channel.local.LocalChannelHelper;
import com.iflytek.news.business.channel.model.NewsChannel;
import com.iflytek.news.business.channel.model.StateFlags;
import com.iflytek.news.business.channel.api.ChannelCallbackRegistry;
import com.iflytek.news.business.channel.api.ChannelFetchListener;
import com.iflytek.news.business.channel.api.ChannelListModel;
import com.iflytek.news.business.channel.api.ChannelResultListener;
import com.iflytek.news.business.event.EventBaseParam;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.request.RequestFactory;
import com.iflytek.news.business.operation.listener.LoginListener;
import com.iflytek.news.business.user.UserStateChangeEvent;

import java.util.ArrayList;
import java.util.List;

public class ChannelListPresenter {
	private static final String TAG = "ChannelListPresenter";

	/**
	 * volatile is required for the double-checked locking in getInstance, so that no thread sees a
	 * reference to a partly constructed presenter.
	 */
	private static volatile ChannelListPresenter instance;

	/**
	 * 本地同步助手
	 */
	LocalChannelHelper locator;

	/**
	 * Read and called directly by ChannelUpdateListener, ChannelUploadListener and
	 * LocateResultListener.
	 */
	ChannelListModel dataHelper;
	private ChannelCallbackRegistry syncer;
	private LoginListener loginManager;

	/**
	 * 频道是否由用户手动编辑过
	 */
	private boolean hasUserEdited = false;
	/**
	 * Field initializers run before the constructor body, so these listeners already exist when
	 * the constructor attaches them.
	 */
	private ChannelResultListener updateListener = new ChannelUpdateListener(this);
	private ChannelFetchListener uploadListener = new ChannelUploadListener(this);
	private LocalChannelCallback locateListener = new LocateResultListener(this);


	/** 最近一次请求的请求id */
	long pendingRequestId;

	/**
	 * 单例获取
	 */
	public static ChannelListPresenter getInstance() {
		// The outer check skips the lock once the instance exists. The inner check, made under the
		// lock, stops two threads that both passed the outer check from creating two presenters.
		if (instance == null) {
			synchronized (ChannelListPresenter.class) {
				if (instance == null) {
					instance = new ChannelListPresenter();
				}
			}
		}

		return instance;
	}

	private ChannelListPresenter() {
		EventBuses.register2(this, BusChannel.CHANNEL,
				BusChannel.USER);
		dataHelper = new ChannelListDataManager();
		syncer = new ChannelListRequestHelper();
		// The result and fetch listeners are attached before any request can be issued through
		// syncer, so no response finds them missing.
		syncer.addResultListener(updateListener);
		syncer.addFetchListener(uploadListener);

		// If the login cache is null, no anonymous-login callback is registered, and
		// enterMainPage2 runs only when called directly.
		loginManager = RequestFactory.getCache(NewsApp.getAppContext());
		if (loginManager != null) {
			loginManager.registerCallback("ChannelListPresenter", new AnonLoginListener(this));
		}

	}

	/**
	 * 进入频道编辑页面
	 */
	public final void enterChannelEditPage2() {
		NewsLog.debug(TAG, "enterChannelEditPage()| mChannelDataHelper= "+ dataHelper);
		if (dataHelper != null) {
			// The id returned for this "2" request is not kept in pendingRequestId, so its result
			// cannot be told apart as the main-page request.
			this.syncer.getUpdateTime("2");

		}
	}

	/**
	 * 当频道列表编辑完成后，同步编辑结果给助手
	 *
	 * @param selectedChannelId 当前选中频道ID
	 * @param customChannels    最新的定制频道列表
	 * @param recommendChannels 最新的推荐频道列表
	 */
	public final void handleChannelEdited2(String selectedChannelId, List<NewsChannel> customChannels,
			List<NewsChannel> recommendChannels) {
		if(NewsLog.isEnabled()){
			NewsLog.debug(TAG, "handleChannelEdited()| mChannelDataHelper= "+ dataHelper);
		}
		if (dataHelper != null) {
			// Set before diffing, so a later enterMainPage2 skips the cache reload even when this
			// edit changed nothing.
			this.hasUserEdited = true;

			// getPrimary reports a custom-list change and getSecondary a recommended-list change;
			// postChannelEvent copies both onto the event.
			StateFlags stateFlags = this.dataHelper.diffChannels(customChannels, recommendChannels);

			// 定制频道若有变化，需进行各种同步
			if (stateFlags.getPrimary()) {
				this.dataHelper.setChanged(true);
				// When a local channel with id "1000007" is in the custom list, location runs
				// first and its callbacks decide on syncing. LocateResultListener.onError syncs
				// pending changes; otherwise the list is synced at once.
				if (this.needLocateChannel2()) {
					this.locateChannel2();
				} else {
					this.syncChannels();
				}
			}

			// 抛出频道编辑结果
			this.postChannelEvent("000000", "user edit", stateFlags, selectedChannelId);
		}
	}

	/**
	 * 进入主界面
	 */
	public final void enterMainPage2() {
		NewsLog.debug(TAG, "enterMainPage()| mChannelDataHelper= "+ dataHelper);
		if (dataHelper != null) {
			// 用户已经编辑过频道时，以编辑结果显示，不重新读取缓存
			if (this.hasUserEdited) {
				NewsLog.debug(TAG, "enterMainPage()| user has edited channel befor enter home, do nothing");
				return;
			}

			// 加载本地缓存
			this.loadChannelCache2();
			// The cached list is announced as a custom-list change with no selected channel.
			this.postChannelEvent("000000", "cache", StateFlags.primaryOnly(), null);

			// 有未同步的变化时立即同步，否则拉取更新时间
			if (dataHelper.isChanged()) {
				this.syncChannels();
			} else {
				// The id is kept so that ChannelUpdateListener can recognise this request's result
				// and allow location only for it.
				pendingRequestId = this.syncer.getUpdateTime("1");
			}
		}
	}

	/**
	 * 切换频道
	 *
	 * @param target 目标频道
	 */
	public final void switchChannel(NewsChannel target) {
		// A user switch: passing false means the target's id becomes the selected channel in the
		// posted event.
		this.switchLocalChannel2(target, false);
	}

	/**
	 * 添加定制频道
	 *
	 * @param channel
	 *            待添加的频道
	 */
	public final boolean addChannel2(NewsChannel channel) {
		NewsLog.debug(TAG, "addChannel()| channel= "+ channel);

		if (this.dataHelper == null || channel == null) {
			return false;
		}

		// The boolean from isRemovable is taken as whether the list changed. False posts a "no
		// change" event with StateFlags.none() and skips the sync.
		boolean dataChanged = this.dataHelper.isRemovable(channel);
		if (!dataChanged) {
			NewsLog.debug(TAG, "addChannel()| list not changed, do nothing");
			this.postChannelEvent("000000", "no change", StateFlags.none(), null);
			return false;
		}

		// 存在未同步到服务器的本地操作
		this.dataHelper.setChanged(true);

		// 抛出事件
		this.postChannelEvent("000000", "add channel", StateFlags.primaryOnly(), null);

		// Runs after the change event is posted, as in switchLocalChannel2.
		this.syncChannels();

		return true;
	}


	/**
	 * 设置是否需要显示该栏目标题栏上的红点
	 *
	 * @param channelId 频道id
	 */
	public final boolean setNeedShowRedDot2(String channelId) {
		NewsLog.debug(TAG, "setNeedShowRedDot()| channelId= " + channelId + " needShowRedDot= " + false);
		if(this.dataHelper == null || IflyHelper.isEmptyString(channelId)){
			return false;
		}
		// Only channels in the custom list can be marked. A null lookup, or an empty id or a
		// missing dataHelper above, returns false without touching the red-dot helper.
		NewsChannel channelToUpdate = this.findChannelById2(channelId);
		if(channelToUpdate == null){
			NewsLog.debug(TAG, "setNeedShowRedDot()| channel is null");
			return false;
		}

		ChannelRedDotHelper redDotHelper = ChannelRedDotHelper.getInstance();
		// Reaching this line means the id named a known custom channel, and the call returns true.
		ChannelRedDotHelper.setUserChangeRedDot(channelId);
		return true;
	}

	/**
	 * 查询栏目指定的栏目是否有红点提示
	 *
	 * @param channelId 频道id
	 */
	public static boolean hasRedDot(String channelId) {
		ChannelRedDotHelper redDotHelper = ChannelRedDotHelper.getInstance();
		return ChannelRedDotHelper.isNeedShowRedDot(channelId);
	}

	/**
	 * 从本地读取数据
	 */
	public final void loadChannelCache2() {
		NewsLog.debug(TAG, "loadChannelCache()| mChannelDataHelper= "+ dataHelper);
		if (dataHelper != null) {
			// Loading the cache here consists entirely of dataHelper.reset(); without a data
			// manager nothing happens.
			this.dataHelper.reset();
		}
	}

	/**
	 * 通过ID查找频道信息
	 *
	 * @param channelId
	 *            频道ID
	 * @return 若存在，返回频道信息，否则返回null
	 */
	public final NewsChannel findChannelById2(String channelId) {
		NewsLog.debug(TAG, "findChannelById()| channelId= "+ channelId + " mChannelDataHelper= " + dataHelper);
		NewsChannel channel = null;
		if (this.dataHelper != null) {
			// Searches only the custom list, so an id that exists only among recommendations
			// returns null.
			channel = ChannelJsonUtil.findChannelById(this.dataHelper.getCustomChannels(), channelId);
		}
		return channel;
	}

	/**
	 * 默认频道id，栏目变化后回到该频道
	 */
	public final String getDefaultChannelId() {
		return "1000001";
	}

	/**
	 * 获取定制频道列表
	 */
	public final List<NewsChannel> getCustomedChannels2() {
		NewsLog.debug(TAG, "getCustomedChannels()| mChannelDataHelper= "+ dataHelper);
		if (this.dataHelper == null) {
			return null;
		} else {
			// Returns the data manager's list as it is, or null when there is no data manager, so
			// callers must handle null.
			return this.dataHelper.getCustomChannels();
		}
	}

	/**
	 * 获取推荐频道列表
	 */
	public final List<NewsChannel> getRecommendChannels2() {
		NewsLog.debug(TAG, "getRecommendChannels()| mChannelDataHelper= "+ dataHelper);
		return  this.dataHelper == null ? null : this.dataHelper.getRecommendChannels();
	}
	
	
	/**
	 * 事件总线回调，处理登录状态变化
	 *
	 * @param event 事件
	 */
	public void onEventBackgroundThread(EventBaseParam event) {
		// 登录状态变化，需要重新拉取列表
		if (event == null || !(event instanceof UserStateChangeEvent)) {
			// Only UserStateChangeEvent passes; null and every other event type return here.
			return;
		}

		NewsLog.debug(TAG, "onEventBackground()| user login state change, refresh channel list");
		if (this.dataHelper != null) {
			// Unlike enterMainPage2, this request's id is not stored, so its result does not start
			// location.
			this.syncer.getUpdateTime("1");
		}
	}

	/**
	 * 同步频道（主动同步）
	 *
	 */
	final void syncChannels() {
		// dataHelper is read here without a check; every caller shown (handleChannelEdited2,
		// enterMainPage2, addChannel2, switchLocalChannel2, LocateResultListener.onError) checks
		// it for null first.
		List<NewsChannel> syncList = this.dataHelper.getCustomChannels();
		this.syncer.getChannelsHash(syncList);
	}

    /**
     * 切换本地频道
     *
     * @param localChannel
     *            本地频道
     * @param isLocated
     *            是否通过定位获取到的频道
     */
	final void switchLocalChannel2(NewsChannel localChannel, boolean isLocated) {
		NewsLog.debug(TAG, "switchLocalChannel()| localChannel= "+ localChannel);
		if (this.dataHelper == null || localChannel == null) {
			return;
		}

		// 重置本地频道
		boolean dataChanged = this.dataHelper.contains(localChannel);
		// As in addChannel2, the returned boolean is read as "list changed". False posts a "no
		// change" event and skips the sync.
		if (!dataChanged) {
			NewsLog.debug(TAG, "switchLocalChannel()| list not changed, do nothing");
			this.postChannelEvent("000000", "no change", StateFlags.none(), null);
			return;
		}

		// 存在未同步到服务器的本地操作
		this.dataHelper.setChanged(true);

		// A located channel is never preselected. switchChannel(c) posts c.getId(), while
		// LocateResultListener's call posts null.
		String selectedChannelId = isLocated ? null : localChannel.getId();
		// 抛出事件
		this.postChannelEvent("000000", "edit local", StateFlags.primaryOnly(),
				selectedChannelId);

		// 进行主动同步
		this.syncChannels();
	}

	/**
	 * 抛出频道变化事件
	 *
	 * @param statusCode
	 *            状态码
	 * @param statusInfo
	 *            错误描述
	 * @param stateFlags
	 *            标识位
	 * @param selectedChannelId
	 *            选中的频道ID
	 */
	final void postChannelEvent(String statusCode, String statusInfo, StateFlags stateFlags,
			String selectedChannelId) {
		// Builds one ChannelChangeEvent from the flags. When the dirty flag is set, it also lists
		// the custom channels that isNoUserRedDot reports; for example custom ids A, B and C with
		// only B reported give [B].
		ChannelChangeEvent channelEvent = new ChannelChangeEvent(statusCode, statusInfo);

		// 设置定制频道是否有变化标识
		channelEvent.setCustomChannelsChanged(stateFlags.getPrimary());

		// 设置选中的栏目id
		channelEvent.setSelectedChannelId(selectedChannelId);

		// 设置推荐频道是否有变化标识
		channelEvent.setRecommendChannelsChanged(stateFlags.getSecondary());
		// ChannelUpdateListener sets the dirty flag after accepting a server list; the locally
		// raised events in this class pass flags without it.
		if (stateFlags.getDirty()) {
			ArrayList<String> needSetDotChannelsId = new ArrayList<String>();
			ChannelRedDotHelper channelRedDotHelper = ChannelRedDotHelper.getInstance();
			for (NewsChannel channel : dataHelper.getCustomChannels()) {
				String channelId = channel.getId();
				if (channelRedDotHelper.isNoUserRedDot(channelId)) {
					needSetDotChannelsId.add(channelId);
				}
			}
			channelEvent.setChannels(needSetDotChannelsId);
		}
		// Goes on the CHANNEL bus, to which this presenter itself registered in its constructor.
		EventBuses.getBus(BusChannel.CHANNEL).post(channelEvent);
	}

	/**
	 * 让本地同步助手进行定位
	 *
	 */
	final void locateChannel2() {
		NewsLog.debug(TAG, "locateChannel()");
		// The locator is created lazily on first use. LocateResultListener treats a null locator
		// as not initialised and drops results.
		if (this.locator == null) {
			this.locator = LocalChannelHelper.getInstance(NewsApp.getAppContext());
		}

		NewsChannel channel = this.locator.getLocalChannel();
		// A stored location result is handed to the listener at once. Otherwise the listener is
		// attached before locate() starts, so the callback has a target.
		if (channel != null) {
			// 若本地已经有可以直接使用的定位结果
			NewsLog.debug(TAG, "locateChannelIfNeeded()| has locate result: " + channel);
			this.locateListener.onLocated(channel);
		} else {
			this.locator.setCallback(this.locateListener);
			this.locator.locate();
		}
	}

	/**
	 * 是否需要进行定位
	 */
	final boolean needLocateChannel2() {
		boolean needLocate = false;
		// Reads dataHelper unguarded; both callers reach this point only with it set. The first
		// local channel with id "1000007" ends the loop.
		for (NewsChannel channel : this.dataHelper.getCustomChannels()) {
			if (channel.isLocal() && "1000007".equals(channel.getId())) {
				needLocate = true;
				break;
			}
		}
		NewsLog.debug(TAG, "needLocateChannel()| needLocate = " + needLocate);
		return needLocate;
	}

	
}
