/*
 * Runnable posted by AppInitializer.scheduleInit. It creates and initializes the speech engine
 * holder, sets up SpeechManager with the same server address and identifiers plus the cached user
 * id, then sets push parameters.
 */
package com.iflytek.news;

import com.iflytek.news.base.util.UidCache;
import com.iflytek.news.business.push.PushController;
import com.iflytek.news.business.reco.SpeechManager;
import com.iflytek.speech.EngineHolder;

/**
 * 后台延迟启动类
 */
final class DeferredInitTask implements Runnable {
    final AppInitializer initializer;

    DeferredInitTask(AppInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public final void run() {
        // createInstance must come first, because getInstance is dereferenced with no null check.
        EngineHolder.createInstance();
        EngineHolder.getInstance().init(initializer.appContext, "http://dev.speech.example:1028/index.htm",
                "57010102", "100IME");
        SpeechManager.init(initializer.appContext, "http://dev.speech.example:1028/index.htm",
                "57010102", UidCache.getInstance().getUid(),
                "100IME");
        PushController.getInstance().setParams();

    }
}
