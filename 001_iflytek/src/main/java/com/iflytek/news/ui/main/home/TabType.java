package com.iflytek.news.ui.main.home;

/**
 * The helper flags HomeBizProxy reads. Home enables the helpers under its tab names, so each tab
 * name is the value of one helper flag: one thing, two names.
 */
public final class TabType {

    public static final int BROADCAST = 0;
    public static final int IDLE = 1;
    public static final int VIDEO = 2;
    public static final int INTENT = 3;
    public static final int VERSION = 4;
    public static final int SPLASH = 5;

    public static final int HOME = IDLE;
    public static final int SUBSCRIBE = VIDEO;
    public static final int SEARCH = INTENT;
    public static final int SETTING = VERSION;
    public static final int MINE = SPLASH;

    private TabType() {
    }
}
