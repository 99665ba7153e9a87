package com.iflytek.news.ui.main.home;

/**
 * What a launch intent asks Home to open (HomeIntentHelper); 0 is none.
 */
final class EntryType {

    static final int CHANNEL = 1;
    static final int DETAIL = 2;
    static final int THUMB = 3;
    static final int BROADCAST = 4;

    private EntryType() {
    }
}
