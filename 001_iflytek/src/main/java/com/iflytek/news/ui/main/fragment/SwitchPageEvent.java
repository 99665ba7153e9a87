/*
 * Event asking SubscribeFragment to switch tabs. The only constructor sets page to 1 and nothing
 * else changes it, so every instance selects the second tab.
 */
package com.iflytek.news.ui.main.fragment;

public final class SwitchPageEvent {
    private int page = 0;

    public SwitchPageEvent() {
        page = 1;
    }

    public final int getPage() {
        return page;
    }

    @Override
    public final String toString() {
        return "EventSubscribeSwitchPage{" +
                "page=" + page +
                '}';
    }
}
