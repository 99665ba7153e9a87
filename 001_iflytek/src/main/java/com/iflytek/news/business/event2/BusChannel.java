package com.iflytek.news.business.event2;

/**
 * Ids of the event buses kept by {@link EventBuses}: each module posts and listens on its own
 * bus. Names that stand for the same module share one id.
 */
public final class BusChannel {

	private BusChannel() {
	}

	public static final int DEFAULT = 1;
	public static final int ACCOUNT = 2;
	public static final int ACTIVITY_LIFECYCLE = 3;
	public static final int ADS = 4;
	public static final int APP_STATE = 5;
	public static final int CACHE = 6;
	public static final int CHANNEL = 7;
	public static final int CHANNEL_UPDATE = 8;
	public static final int COMMENT = 9;
	public static final int EDIT_BUS = 10;
	public static final int FAVORITE = 11;
	public static final int FEEDBACK = 12;
	public static final int HOME = 13;
	public static final int HOME_CHANNEL = 14;
	public static final int INTENT = 15;
	public static final int MAIN = 16;
	public static final int MESSAGE_BOX = 17;
	public static final int NEWS_DETAIL = 18;
	public static final int NEWS_LIST = 19;
	public static final int NOTICE = 20;
	public static final int NOTIFICATION = 21;
	public static final int OPERATION = 22;
	public static final int OPERATION_EVENT = 23;
	public static final int PERMISSION = 24;
	public static final int RECORD = 25;
	public static final int RELATIVE_NEWS = 26;
	public static final int SEARCH = 27;
	public static final int SPEECH = 28;
	public static final int SPEECH_COMMENT = 29;
	public static final int SPEECH_RECO = 30;
	public static final int SPLASH = 31;
	public static final int STATS = 32;
	public static final int SUBSCRIBE = 33;
	public static final int TTS = 34;
	public static final int UPDATE = 35;
	public static final int USER = 36;
	public static final int USER_TAB = 37;
	public static final int VERSION = 38;
	public static final int VIDEO = 39;
	public static final int broadcast = 40;
	public static final int eventChannel = 41;
	public static final int m = 42;
	public static final int p = 43;
	public static final int serviceBus = 44;

	public static final int FAVOR = FAVORITE;
	public static final int SUB = SUBSCRIBE;
	public static final int COMMENT_MODULE = COMMENT;
	public static final int ADS_MODULE = ADS;
	public static final int RELATIVE = RELATIVE_NEWS;
	public static final int RELATIVE_MODULE = RELATIVE_NEWS;
	public static final int HOME_BUS = HOME;
	public static final int mainBus = MAIN;
	public static final int v = EDIT_BUS;
}
