/*
 * Passes its launch intent, and any later intent, to weiboHandler.a together with itself as the f
 * implementation. Its a(c) override logs the response it is given and finishes the activity.
 */
package com.iflytek.news.base.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.thirdpartylogin.weiboapi.WeiboLoginManager;
import com.sina.weibo.sdk.api.a.c;
import com.sina.weibo.sdk.api.a.f;
import com.sina.weibo.sdk.api.a.g;

public class WeiboSharePostProcessActivity extends Activity implements f {
    /**
     * Taken from WeiboLoginManager when the instance is constructed, before onCreate runs.
     */
    private g weiboHandler = WeiboLoginManager.getInstance().getWeiboApi();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        weiboHandler.a(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Handles an intent delivered to an instance that already exists, passing it on the same
        // way as the launch intent.
        super.onNewIntent(intent);
        weiboHandler.a(intent, this);

    }

    @Override
    public void a(c response) {
        if (NewsLog.isEnabled()) {
            NewsLog.debug("WeiboSharePostProcessActivity", "onResponse() response = " + response);
        }
        finish();
    }
}
