/*
 * Starts the app's deferred initialisation when home is created and, on every resume, queues a
 * one-shot idle handler that logs when the queue first goes idle. The helper joins no bus, so
 * register, unregister and onRecycle do nothing.
 */
package com.iflytek.news.ui.main.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;

import com.iflytek.news.AppInitializer;
import com.iflytek.news.ui.main.ContextRefHolder;

final class HomeIdleHelper extends HomeHelperBase {

    public HomeIdleHelper(ContextRefHolder cxt) {
        super(cxt);
    }

    @Override
    protected final void register() {

    }

    @Override
    protected final void unregister() {

    }

    @Override
    protected final void onRecycle() {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AppInitializer.getInstance().scheduleInit();
    }

    @Override
    public final void onResume() {
        final HomeIdleHandler homeIdleHandler = new HomeIdleHandler(this);
        // myQueue is the queue of the thread calling onResume. A new handler is added on every
        // resume, and each one removes itself after it runs once.
        Looper.myQueue().addIdleHandler(homeIdleHandler);
    }

    @Override
    public final void onNewIntent(Intent intent) {

    }

    @Override
    public final void onPause() {

    }

    @Override
    public final void onStop() {

    }

    @Override
    public final boolean handleKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

}
