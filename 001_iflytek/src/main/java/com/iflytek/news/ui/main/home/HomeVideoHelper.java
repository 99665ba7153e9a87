/*
 * Home-screen helper for video playback. onCreate adds a hidden, clickable, full-size FrameLayout
 * to the content container, and HomeVideoListener shows that layer and attaches the player to it
 * on full screen. onResume hands the listener to VideoViewManager as the home page context. Key-up
 * events are consumed while a video plays, and onStop either stops home videos or turns
 * MainState's auto-refresh flag back on.
 */
package com.iflytek.news.ui.main.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.iflytek.news.R;
import com.iflytek.news.ui.main.ContextRefHolder;
import com.iflytek.news.ui.main.MainState;
import com.iflytek.news.ui.video.PageType;
import com.iflytek.news.ui.video.VideoViewManager;
import com.iflytek.news.ui.video.manager.FullScreenAbility;

final class HomeVideoHelper extends HomeHelperBase {
    /**
     * The listener reads the container field below directly, so both depend on onCreate having
     * run.
     */
    private FullScreenAbility playerListener = new HomeVideoListener(this);
    FrameLayout container;

    public HomeVideoHelper(ContextRefHolder homeFragment) {
        super(homeFragment);
    }

    @Override
    protected final void register() {
        // DO NOTHING
    }

    @Override
    protected final void unregister() {
        // DO NOTHING
    }

    @Override
    protected final void onRecycle() {
        // DO NOTHING
    }

    @Override
    public final boolean handleKeyUp(int keyCode, KeyEvent event) {
        // Returning true while a video plays reports the key-up event as handled.
        if (VideoViewManager.getInstance(getAppContext()).isVideoPlaying()) {
            return true;
        }
        return false;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // video view container
        container = new FrameLayout(getActivityContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        container.setVisibility(View.GONE);
        // Being clickable lets the layer take touches while visible, so they do not reach the
        // views beneath it.
        container.setClickable(true);
        // Without a content container, the layer is still created but never added to the view
        // tree.
        if (null != getContentContainer()) {
            getContentContainer().addView(container, lp);
        }
        container.setBackgroundResource(R.drawable.news_template_video_bg);
    }

    @Override
    public final void onResume() {
        // Runs on every resume, so the home listener is set as the page context again each time
        // this page returns.
        VideoViewManager.getInstance(getAppContext()).setPageContext(PageType.home, playerListener);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // DO NOTHING
    }

    @Override
    public final void onPause() {
        // DO NOTHING
    }

    @Override
    public final void onStop() {
        // With auto-refresh on, home videos are stopped. With it off, this stop is skipped and the
        // flag is set back to true, so the next onStop does stop videos.
        if (MainState.isAutoRefresh()) {
            VideoViewManager.getInstance(getAppContext()).stopVideoAtPage(PageType.home);
        } else {
            MainState.setAutoRefresh(true);
        }
    }
    
}
