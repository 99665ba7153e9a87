/*
 * Places the splash screen over home on a fresh start. When the splash controller reports that it
 * has finished, this helper removes the splash, shows the first-run user guide and announces the
 * end of the splash on three buses. The SplashController is created in onCreate, receives onStop,
 * and is destroyed and dropped in onRecycle. As its listener, the helper gets the onSplashFinished
 * callback.
 */
package com.iflytek.news.ui.main.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.R;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.ui.main.ContextRefHolder;
import com.iflytek.news.ui.splash.OneShotFlag;
import com.iflytek.news.ui.splash.SplashController;
import com.iflytek.news.ui.splash.SplashFinishListener;
import com.iflytek.news.ui.userguide.UserGuideManager;
import com.iflytek.news.ui.userguide.UserGuideView;

final class HomeSplashHelper extends HomeHelperBase implements SplashFinishListener {

    private SplashController splash;

    public HomeSplashHelper(ContextRefHolder cxt) {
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
        // handleOnDestroy runs before the reference is dropped, so the controller is destroyed
        // only once and onStop skips it afterwards.
        if (splash != null) {
            splash.handleOnDestroy();
            splash = null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // the splash view is only attached on a fresh start, not when state is restored
        boolean savedInstanceStateExist = savedInstanceState != null;

        View splashView;

        NewsLog.debug("HomeSplashHelper", "showSplashView()");
        // A controller is created even when state is restored, so onStop and onRecycle always have
        // one after onCreate; only attaching the view depends on saved state.
        splash = new SplashController(getAppContext());
        splash.setListener(this);
        splash.handleOnCreate();
        splashView = splash.getSplashView();

        ViewGroup container = getContentContainer();
        // The getParent check avoids adding a view that already has a parent, which addView would
        // reject. MATCH_PARENT in both directions makes the splash cover the whole container.
        if (container != null && !savedInstanceStateExist && splashView.getParent() == null) {
            container.addView(splashView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public final void onResume() {

    }

    @Override
    public final void onNewIntent(Intent intent) {

    }

    @Override
    public final void onPause() {

    }

    @Override
    public final void onStop() {
        if (splash != null) {
            splash.handleOnStop();
        }
    }

    @Override
    public final boolean handleKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public final void onSplashFinished() {
        NewsLog.debug("HomeSplashHelper", "onSplashFinish()");
        // Removal errors are only logged, so the guide and the flag posts below still run even if
        // the splash view could not be removed.
        try {
            ViewGroup container = getContentContainer();
            if (container != null) {
                View view = splash.getSplashView();
                container.removeView(view);
            }
        } catch (Exception e) {
            NewsLog.error("HomeSplashHelper", "onSplashFinish()| error happened", e);
        }

        // The user guide, which the home layout holds, shows over Home on the first start only.
        final ViewGroup container = getContentContainer();
        if (container != null && UserGuideManager.getInstance().isNeedShowGuide()) {
            // Cleared before the guide is shown, so it appears only once.
            UserGuideManager.getInstance().setNeedShowGuide(false);
            final UserGuideView guide = (UserGuideView) container.findViewById(R.id.news_user_guide_view);
            // The begin button starts the hide animation; when that animation ends the guide is
            // set to GONE and no longer covers home.
            guide.setActionListener(new UserGuideView.ActionListener() {
                @Override
                public void onClickedBegin() {
                    guide.hideGuideViewAnimation();
                }

                @Override
                public void onViewHiddenFinish() {
                    guide.setVisibility(View.GONE);
                }
            });
            guide.setVisibility(View.VISIBLE);
            guide.startGuideAnimation();
        }

        // One set flag instance is shared by all three posts.
        OneShotFlag flag = new OneShotFlag();
        flag.set();
        // HomeIntentHelper waits for this flag before it dispatches a stored launch entry; the
        // version check (HOME) and the news list (MAIN) start on it too.
        EventBuses.getBus(BusChannel.SPLASH).post(flag);
        EventBuses.getBus(BusChannel.HOME).post(flag);
        EventBuses.getBus(BusChannel.MAIN).post(flag);
    }

}
