/*
 * Carries one forced flag, set in the constructor and read through isForced; toString labels it
 * EventNewsListUpdate with the field name mIsForced.
 */
package com.iflytek.news.ui.newslist.config.event;

public final class ForcedUpdateEvent {
    private boolean forced;

    public ForcedUpdateEvent(boolean forced) {
        this.forced = forced;
    }

    public final boolean isForced() {
        return this.forced;
    }

    @Override
    public final String toString() {
        return "EventNewsListUpdate{mIsForced=" + this.forced + '}';
    }
}
