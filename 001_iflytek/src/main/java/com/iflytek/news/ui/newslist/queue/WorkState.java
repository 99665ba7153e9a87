/*
 * Five lifecycle states; isWorking is true only for working, and false for null.
 */
package com.iflytek.news.ui.newslist.queue;

public enum WorkState {
    idle, init, working, reset, destroyed;

    public static boolean isWorking(WorkState state) {
        return state == working;
    }
}
