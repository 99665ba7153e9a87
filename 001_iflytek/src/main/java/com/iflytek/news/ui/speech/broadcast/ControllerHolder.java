/*
 * Holds the BroadcastController singleton, which is built when this class is first initialized.
 */
package com.iflytek.news.ui.speech.broadcast;

final class ControllerHolder {
    static BroadcastController instance = new BroadcastController();
}
