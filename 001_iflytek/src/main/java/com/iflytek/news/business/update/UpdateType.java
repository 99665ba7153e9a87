package com.iflytek.news.business.update;

/**
 * The server's "needupdate" answer: 0 none, 1 optional, 2 forced, 3 silent background update.
 */
public enum UpdateType {
    noUpdate,
    chooseUpdate,
    forceUpdate,
    backgroundUpdate
}
