/*
 * A launch activity that shows no UI: onCreate adds the app's desktop shortcut, starts Home in a
 * new task that is brought to the front, and then finishes straight away.
 */
package com.iflytek.news.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.iflytek.news.ui.common.ShortcutManager;
import com.iflytek.news.ui.main.Home;

/**
 * 启动后直接跳转到首页的中转activity
 */
public final class JumpActivity extends Activity {
	
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       
        // 设置桌面快捷方式
        ShortcutManager.addAppShortcut(this);

        Intent intent = new Intent(this, Home.class);
        final int newTaskFlags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT;
        intent.setFlags(newTaskFlags);

         startActivity(intent);
        // Finishing right after starting Home keeps this activity off the back stack, so pressing
        // Back in Home does not return here.
        finish();

    }
    
    @Override
	public final void onDestroy() {
		super.onDestroy();
	}

}
