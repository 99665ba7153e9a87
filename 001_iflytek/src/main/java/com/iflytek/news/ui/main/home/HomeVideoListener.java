/*
 * Full-screen callbacks for home videos. Entering full screen shows HomeVideoHelper's container
 * and attaches the video view to it at match-parent size, and exiting hides the container again.
 * Screen-mode changes switch the activity's fullscreen window flag and its requested orientation.
 */
package com.iflytek.news.ui.main.home;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.ui.video.impl.VideoView;
import com.iflytek.news.ui.video.manager.FullScreenAbility;

final class HomeVideoListener implements FullScreenAbility {
    final HomeVideoHelper fragment;

    HomeVideoListener(HomeVideoHelper homeVideoHelper) {
        fragment = homeVideoHelper;
    }

    @Override
    public final void onEnterFullScreen(VideoView view) {
        // Does nothing until HomeVideoHelper.onCreate has created the container.
        if (fragment.container != null) {
            fragment.container.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            ToastUtil.attachView(fragment.container, view, lp);
           
        }
    }

    @Override
    public final void onExitFullScreen(VideoView view) {
        if (fragment.container != null) {
            fragment.container.setVisibility(View.GONE);
            
        }
    }

    @Override
    public final void onScreenModeChanged(boolean portrait) {
        // Skipped when no activity is available. Portrait clears the fullscreen flag and requests
        // portrait; any other mode adds the flag and requests landscape.
        if (fragment.getActivity() != null) {
            if (portrait) {
                fragment.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                fragment.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                fragment.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                fragment.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }
}
