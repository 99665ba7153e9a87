/*
 * Receives true on every show3 call and false when hide removes the overlay.
 */
package com.iflytek.news.ui.video.controller;

public interface VisibilityListener {
    void onVisibilityChanged(boolean isShowing);
}
