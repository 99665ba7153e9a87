package com.iflytek.news.ui.video.impl;

import android.view.SurfaceHolder;

/**
 * Surface events passed on by VideoSurfaceCallback.
 */
interface VideoSurfaceListener {

	void onSurfaceCreated(SurfaceHolder holder);

	void onSurfaceDestroyed();

	void onSurfaceChanged(int format, int width, int height);
}
