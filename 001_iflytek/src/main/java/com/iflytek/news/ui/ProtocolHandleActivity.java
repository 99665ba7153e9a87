/*
 * Entry point for links that open the app. The intent's data URI is handed as a string to
 * ProtocolHandlerFactory, and Home is opened in a new task only when no handler reports it as
 * handled. The activity finishes without showing anything in every case.
 */
package com.iflytek.news.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.iflytek.news.business.protocol.ProtocolHandlerFactory;
import com.iflytek.news.ui.main.Home;

/**
 * 处理启动协议的中转activity
 */
public final class ProtocolHandleActivity extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boolean hasDeepLink = false;
        Intent intent = getIntent();
        if (null != intent) {
            Uri dataUri = intent.getData();
            if (dataUri != null) {
                String url = dataUri.toString();
                hasDeepLink = ProtocolHandlerFactory.handle(url);
            }
        }

        // This one branch covers a missing intent, a missing data URI and a URI that no handler
        // accepted.
        if (!hasDeepLink) {
            Intent homeIntent = new Intent(this, Home.class);
            final int newTaskFlags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT;
            homeIntent.setFlags(newTaskFlags);

            startActivity(homeIntent);
        }

        finish();
    }
	@Override
	public final void onDestroy() {
		super.onDestroy();
	}
}
