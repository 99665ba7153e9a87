/*
 * Hosts the main pages in a ViewPager with swiping disabled, beneath a bottom menu bar. onCreate
 * fills a ContextRefHolder with weak references to the app context, this activity and the root
 * layout, then passes it with the tab list to HomeBizProxy; later lifecycle callbacks are
 * forwarded to that presenter. Menu clicks switch pages or open the broadcast screen, and edit-bus
 * events show or hide the finish-edit button. The back key goes to the presenter first, and only a
 * second press within 2 s falls through to the system.
 */
package com.iflytek.news.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.R;
import com.iflytek.news.base.process.ProcessKillManager;
import com.iflytek.news.base.util.AndroidUtil;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.event.EventBaseParam;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.BusContainer;
import com.iflytek.news.business.tts.model.ControlAction;
import com.iflytek.news.business.tts.model.NewsType;
import com.iflytek.news.ui.common.BaseActivity;
import com.iflytek.news.ui.common.NewsViewPager;
import com.iflytek.news.ui.main.adapter.MainPagerAdapter;
import com.iflytek.news.ui.main.fragment.BackPressRunnable;
import com.iflytek.news.ui.main.fragment.ScrollRunnable;
import com.iflytek.news.ui.main.home.HomeBizProxy;
import com.iflytek.news.ui.main.home.TabType;
import com.iflytek.news.ui.speech.broadcast.BroadcastActivity;
import com.iflytek.news.ui.speech.broadcast.BroadcastController;
import com.iflytek.skin.manager.SkinHelper;

/**
 * 首页主Activity
 *
 */
public class Home extends BaseActivity implements View.OnClickListener {
    private static final String TAG_LIFECYCLE = "Home_MainActivity";
    /**
     * 根布局
     */
    private FrameLayout rootLayout;

    private NewsViewPager viewPager;

    /**
     * Home view container
     */
    private View menuBar;
    private View homeMenuItem;
    private View subscribeMenuItem;
    private View searchMenuItem;
    private View settingMenuItem;
    private View broadcastMenuItem;
    private TextView finishEditButton;
    /**
     * 返回按钮点击时间
     */
    private long lastBackPressTime;

    /**
     * 中介者
     */
    private HomeBizProxy presenter;

    /**
     * 用于构建hostContext，appContext，rootView
     */
    private ContextRefHolder refHolder;

    /**
     * Delegates to the base class without changes.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * Description: 该Activity不需要滑动关闭功能
     */
    @Override
    protected boolean isSupportSlideFinish() {
        return false;
    }

    /**
     * Returns the HOME_BUS and EDIT_BUS channels to the base activity; onClick posts to EDIT_BUS.
     */
    @Override
    protected int[] getEventModules() {
        return new int[]{BusChannel.HOME_BUS, BusChannel.EDIT_BUS};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_home_layout);
        rootLayout = (FrameLayout) findViewById(R.id.home_root_layout);
        SkinHelper.create(rootLayout).addAttr("background", R.color.activity_bg_color).apply(false);

        setTitleVisibility(View.GONE);

        viewPager = (NewsViewPager) findViewById(R.id.home_view_pager);

        // With swiping off, pages change only through selectTab.
        viewPager.disableSwipe();
        // Keeps up to three pages on each side of the current one retained while switching pages 0
        // to 3.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));

        menuBar = findViewById(R.id.home_menu_bar);
        homeMenuItem = menuBar.findViewById(R.id.home_menu_item);
        subscribeMenuItem = menuBar.findViewById(R.id.subscribe_menu_item);
        broadcastMenuItem = menuBar.findViewById(R.id.broadcast_menu_item);
        searchMenuItem = menuBar.findViewById(R.id.search_menu_item);
        settingMenuItem = menuBar.findViewById(R.id.setting_menu_item);
        finishEditButton = (TextView) findViewById(R.id.finish_edit_btn);

        homeMenuItem.setOnClickListener(this);
        subscribeMenuItem.setOnClickListener(this);
        broadcastMenuItem.setOnClickListener(this);
        searchMenuItem.setOnClickListener(this);
        settingMenuItem.setOnClickListener(this);
        finishEditButton.setOnClickListener(this);


        // The holder must be filled before the presenter is built, since it is passed into the
        // presenter's constructor.
        refHolder = new ContextRefHolder();
        refHolder.setAppContext(getApplicationContext());
        refHolder.setHostContext(this);
        refHolder.setRootView(rootLayout);

        // 中介者
        presenter = new HomeBizProxy(refHolder, new int[]{TabType.HOME, TabType.SUBSCRIBE, TabType
                .BROADCAST, TabType.SEARCH, TabType.SETTING, TabType.MINE});

        // 默认选中首页
        selectTab(0);
        ToastUtil.applyWindow(getWindow());
        // Called last, once the views, the first tab and the context holder are ready.
        presenter.onCreate(savedInstanceState);
    }

    @Override
    public boolean isSwitchSkinImmediately() {
        return true;
    }

    @Override
    public boolean isSupportSkinChange() {
        return true;
    }

    @Override
    public boolean isSupportFontChange() {
        return true;
    }

    /**
     * Description：按下menu选项选择功能页
     */
    private void selectTab(int tab) {
        // The broadcast item is never selected because its click opens an activity instead of a
        // page.
        homeMenuItem.setSelected(false);
        subscribeMenuItem.setSelected(false);
        searchMenuItem.setSelected(false);
        settingMenuItem.setSelected(false);

        // Tab indices map directly to pager pages; any other value leaves every item deselected.
        switch (tab) {
            case 0:
                homeMenuItem.setSelected(true);
                viewPager.setCurrentItem(0, false);
                break;
            case 1:
                subscribeMenuItem.setSelected(true);
                viewPager.setCurrentItem(1, false);
                break;
            case 2:
                searchMenuItem.setSelected(true);
                viewPager.setCurrentItem(2, false);
                break;
            case 3:
                settingMenuItem.setSelected(true);
                viewPager.setCurrentItem(3, false);
                break;
            default:
                break;
        }
    }

    /**
     * Description: 处理Fragment内部自定义事件
     */
    @SuppressWarnings("CastToConcreteClass")
    @Override
    public void onEventMainThread(EventBaseParam event) {
        // A ScrollRunnable slides the finish button up and a BackPressRunnable slides it down; the
        // visibility checks keep repeated events from replaying the animation.
        if (event instanceof ScrollRunnable) {
            /* 管理编辑（完成）按钮事件 */
            if (finishEditButton.getVisibility() != View.VISIBLE) {
                finishEditButton.setVisibility(View.VISIBLE);
                finishEditButton.startAnimation(AnimationUtils.loadAnimation(this, R.anim
                        .news_slide_up));
            }
        } else if (event instanceof BackPressRunnable) {
            /* 管理编辑（完成）按钮事件 */
            if (finishEditButton.getVisibility() != View.GONE) {
                finishEditButton.setVisibility(View.GONE);
                finishEditButton.startAnimation(AnimationUtils.loadAnimation(this, R.anim
                        .news_slide_down));
            }
        }
    }

    /**
     * Description: 菜单及按钮的点击处理
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Home
            case R.id.home_menu_item:
                selectTab(0);
                break;
            // 订阅按钮
            case R.id.subscribe_menu_item:
                selectTab(1);
                break;
            // 广播
            case R.id.broadcast_menu_item:

                Intent intent = new Intent(Home.this, BroadcastActivity.class);
                // The extras tell the broadcast screen which control opened it and which news type
                // to play.
                intent.putExtra("extra_BROADCAST_ENTRY", ControlAction.CLICK_BROADCAST_BTN.toString());
                intent.putExtra("extra_BROADCAST_TYPE", NewsType.short_news.toString());
                AndroidUtil.startActivitySafely(this, intent);
                overridePendingTransition(R.anim.news_slide_up, R.anim.news_slide_left_fade_out);
                break;
            case R.id.finish_broadcast_btn:
                // Releases the shared broadcast controller.
                BroadcastController.getInstance().release();
                break;
            case R.id.broadcast_control_bar:
                AndroidUtil.startActivitySafely(this, new Intent(this, BroadcastActivity.class));
                overridePendingTransition(R.anim.news_slide_up, R.anim.news_slide_left_fade_out);
                break;
            // 搜索
            case R.id.search_menu_item:
                selectTab(2);
                break;
            // 设置
            case R.id.setting_menu_item:
                selectTab(3);
                break;
            // 关闭展开的界面
            case R.id.finish_edit_btn:
                // BackPressRunnable on EDIT_BUS is the event type onEventMainThread answers by
                // hiding this button.
                BusContainer.getEventModule(BusChannel.EDIT_BUS).post(new BackPressRunnable());
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The presenter is null after onDestroy, so each forwarded callback checks for null first.
        if (presenter != null) {
            presenter.onNewIntent(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (presenter != null) {
            presenter.onResume();
        }

        // The pid is reset on resume and recorded on pause through ProcessKillManager.
        ProcessKillManager.getInstance().resetPid();
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (presenter != null) {
            presenter.onPause();
        }

        ProcessKillManager.getInstance().recordPid();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Calls the static onHomeDestroy before the references are cleared and the presenter
            // is dropped.
            HomeBizProxy.onHomeDestroy();
        }

        if (refHolder != null) {
            // After clearing, every getter on the holder returns null.
            refHolder.clearRefs();
            refHolder = null;
        }

        if (presenter != null) {
            presenter = null;
        }

        ProcessKillManager.getInstance().handleActivityDestroy();
        NewsLog.debug(TAG_LIFECYCLE, "----> onDestroy() end");
    }

    /**
     * Description：处理返回键，两次返回键间隔不超过2秒时交给系统处理。
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (presenter != null) {
                // A true result from the presenter consumes the back key before the double-press
                // check.
                if (presenter.handleKeyUp(keyCode, event)) {
                    return true;
                }
            }
            long interval = System.currentTimeMillis() - lastBackPressTime;

            NewsLog.debug(TAG_LIFECYCLE, "----> click to exit app : interval time = " + interval / 1000.0);
            boolean skipCheck = false;
            // The first press from lastBackPressTime 0 gives a large interval, so it shows the
            // toast and records the time; a second press 1500 ms later reaches super.onKeyUp. An
            // interval of exactly 2000 ms counts as a second press.
            if (interval > 2000) {
                skipCheck = false;
                showToast("再按一次退出新闻");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                skipCheck = true;
            }

            if (!skipCheck) {
                NewsLog.info(TAG_LIFECYCLE, " onKeyDown : 两次点击返回键时间间隔大于等于2s");
                return true;
            } else {
                NewsLog.info(TAG_LIFECYCLE, " onKeyDown : HandleBlackboard.reset()");
            }
        }

        // Non-back keys and a confirmed second back press go to the default handling.
        return super.onKeyUp(keyCode, event);
    }

}
