/*
 * Names the integer ids of the buses in EventBuses; BusContainer.getEventModule passes an id
 * straight to EventBuses.getBus. Ids run from 1 to 36 with gaps at 7, 21, 27 and 29. Every name in
 * the second block is an alias that holds another constant's value, so posting through an alias
 * reaches listeners registered through the original name.
 */
package com.iflytek.news.business.event2;

/**
 * Ids of the event buses kept by {@link EventBuses}: each module posts and listens on its own
 * bus. Names that stand for the same module share one id.
 */
public final class BusChannel {

	private BusChannel() {
	}

	/**
	 * A new channel needs an unused value, since a repeated value joins two modules on one bus.
	 */
	public static final int DEFAULT = 1;
	public static final int ACCOUNT = 2;
	public static final int ACTIVITY_LIFECYCLE = 3;
	public static final int ADS = 4;
	public static final int APP_STATE = 5;
	public static final int CHANNEL = 6;
	public static final int COMMENT = 8;
	public static final int EDIT_BUS = 9;
	public static final int FAVORITE = 10;
	public static final int FEEDBACK = 11;
	public static final int HOME = 12;
	public static final int INTENT = 13;
	public static final int MAIN = 14;
	public static final int MESSAGE_BOX = 15;
	public static final int NEWS_DETAIL = 16;
	public static final int NEWS_LIST = 17;
	public static final int NOTICE = 18;
	public static final int NOTIFICATION = 19;
	public static final int OPERATION = 20;
	public static final int PERMISSION = 22;
	public static final int RECORD = 23;
	public static final int RELATIVE_NEWS = 24;
	public static final int SEARCH = 25;
	public static final int SPEECH = 26;
	public static final int SPLASH = 28;
	/**
	 * STATS reuses ACTIVITY_LIFECYCLE's id 3, so anything posted under STATS goes to the same bus
	 * as ACTIVITY_LIFECYCLE.
	 */
	public static final int STATS = ACTIVITY_LIFECYCLE;
	public static final int SUBSCRIBE = 30;
	public static final int UPDATE = 31;
	public static final int USER = 32;
	public static final int USER_TAB = 33;
	public static final int VIDEO = 34;
	public static final int m = 35;
	public static final int p = 36;

	public static final int FAVOR = FAVORITE;
	public static final int SUB = SUBSCRIBE;
	public static final int COMMENT_MODULE = COMMENT;
	public static final int SPEECH_COMMENT = COMMENT;
	public static final int ADS_MODULE = ADS;
	public static final int RELATIVE = RELATIVE_NEWS;
	public static final int RELATIVE_MODULE = RELATIVE_NEWS;
	public static final int HOME_BUS = HOME;
	public static final int HOME_CHANNEL = HOME;
	public static final int v = EDIT_BUS;
	public static final int OPERATION_EVENT = OPERATION;
	/**
	 * CHANNEL_UPDATE resolves to OPERATION (20), not to CHANNEL (6).
	 */
	public static final int CHANNEL_UPDATE = OPERATION;
	public static final int VERSION = UPDATE;
	/**
	 * mainBus and serviceBus are both NOTICE, 18.
	 */
	public static final int mainBus = NOTICE;
	public static final int serviceBus = NOTICE;
	public static final int CACHE = MESSAGE_BOX;
	/**
	 * broadcast, TTS, eventChannel and SPEECH_RECO all resolve to SPEECH, 26.
	 */
	public static final int broadcast = SPEECH;
	public static final int TTS = SPEECH;
	public static final int eventChannel = SPEECH;
	public static final int SPEECH_RECO = SPEECH;
}
