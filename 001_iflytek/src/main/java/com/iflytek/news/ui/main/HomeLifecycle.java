/*
 * Declares the home screen's lifecycle hooks, covering creation, new intents, resume, pause, stop
 * and back-key handling.
 */
package com.iflytek.news.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * 首页生命周期回调
 */

public interface HomeLifecycle {
    void onResume();

    void onNewIntent(Intent intent);

    void onCreate(Bundle savedInstanceState);

    boolean handleKeyUp(int keyCode, KeyEvent event);

    void onPause();

    void onStop();
}
