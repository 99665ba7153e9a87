/*
 * Contract for services reached from page script, which ServiceManager creates, initialises, calls
 * and destroys.
 */
package com.iflytek.common.mmp.service;

import android.content.Context;

import com.iflytek.common.mmp.BrowserCore;

public interface BrowserService {

    public void init(Context context, BrowserCore browser);

    public ExecResult exec(String action, String jsonArgs);

    public void onDestroy();
}
