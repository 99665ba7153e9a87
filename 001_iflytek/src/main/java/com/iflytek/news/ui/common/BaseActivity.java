/*
 * Base activity that wraps each subclass screen in a code-built title bar plus content container,
 * and redirects both setContentView overloads into that container. onCreate sets up skin and font
 * controllers, builds the views, creates a toast helper, registers on the event-bus channels from
 * getEventModules and reports to ActivityMonitor and RecordOwner. The other lifecycle callbacks
 * report to both as well, and onDestroy unregisters and releases the controllers, title, toast
 * helper and container. When isSupportSlideFinish returns true, touches pass first through a
 * GestureDetector whose SlideFinishGestureListener can finish the activity on a rightward fling.
 */
package com.iflytek.news.ui.common;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.common.log.NewsLog;
import com.iflytek.font.FontChangeable;
import com.iflytek.font.FontController;
import com.iflytek.font.impl.FontControllerBuilder;
import com.iflytek.news.R;
import com.iflytek.news.base.activitymonitor.RecordOwner;
import com.iflytek.news.base.activitymonitor.ActivityMonitor;
import com.iflytek.news.base.activitymonitor.LifecycleEvent;
import com.iflytek.news.base.skin.customView.XProgressView;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.event.EventBaseParam;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.push.PushController;
import com.iflytek.skin.manager.SkinChangeable;
import com.iflytek.skin.manager.SkinController;
import com.iflytek.skin.manager.impl.SkinControllerBuilder;

/**
 * 带有标题头的Activity基类
 */
public abstract class BaseActivity extends FragmentActivity implements
        FontChangeable, SkinChangeable {
    private static final String TAG = "BaseActivity";

    /** Activity默认标题栏的高度为44dip */
    public static final double COMMON_TITLE_HEIGHT = 44;

    /**
     * Title bar built in initView; released and set to null in onDestroy.
     */
    private PageTitle mPageTitle;
    /**
     * Outermost view passed to super.setContentView; holds the vertical title-plus-content layout
     * and anything a subclass adds in addViewByRoot.
     */
    private FrameLayout mRootLayout;
    /**
     * Receives subclass content; both setContentView overloads clear it first, so each call
     * replaces the previous content.
     */
    protected FrameLayout mContentViewContainer;

    /** 对字体的每个重绘事件处理器实例 */
    FontController mFontEventHandler;

    /** 对皮肤的每个重绘事件处理器实例 */
    private SkinController mSkinEventHandler;

    /**
     * Makes onResume apply skin and font only on the first resume of this instance.
     */
    private boolean mFirstTimeApplySkin = true;

    /** 是否对fling事件进行拦截 */
    boolean mInterceptFling;

    /** 对onFling进行手势分析的实例 */
    private GestureDetector mDetector;

    /**
     * Built at field initialisation with this activity; its onFling reads mInterceptFling and
     * getDelegateGestureListener and may call finish.
     */
    private GestureDetector.OnGestureListener mGestureListener = new SlideFinishGestureListener(
            this);

    /**
     * Set at the very start of onDestroy, before super.onDestroy, so isDestroying already reports
     * true during the rest of teardown.
     */
    private boolean mIsDestroyingFlag = false;

    /**
     * Kept from onCreate so onDestroy unregisters exactly the channels that were registered,
     * whatever getEventModules would return by then.
     */
    private int[] mEventModules;

    /** x方向上的最小滑动速度 */
    private static final float VELOCITY_X_THRESHOLD = 500;

    /** 在x方向上最小的距离（屏幕宽度的五分之一） */
    static final float DISTANCE_X_THRESHOLD = NetworkUtils
            .getScreenWidth() / 5;

    /** 在y方向上允许的最大距离绝对值 */
    static final float DISTANCE_Y_THRESHOLD = DISTANCE_X_THRESHOLD / 2;

    /**
     * True blocks the swipe-to-finish check for the current gesture only: dispatchTouchEvent
     * resets it to false on every ACTION_DOWN, so it must be set again during each gesture that
     * should not finish the activity.
     */
    public void setInterceptFling(boolean _interceptFling) {
        this.mInterceptFling = _interceptFling;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features have to be requested before any content view is set, and that happens in
        // initView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFormat(PixelFormat.RGBA_8888);
        // Controllers are configured from the overridable hooks, so a subclass's overrides of
        // those hooks take effect here.
        initSkinAndFontHandler();

        initView(this);

        mToastBuilder = new ToastBuilder(this);
        
        // A subclass may return null to skip bus registration; onDestroy checks the same field
        // before unregistering.
        mEventModules = getEventModules();

        if(mEventModules != null){
            EventBuses.register2(this, mEventModules);
        }
        
        ActivityMonitor.getInstance().dispatchEvent(LifecycleEvent.onCreate,
                this);
        RecordOwner.getInstance().trackCreate(this);
        // Only consulted by dispatchTouchEvent, and only when isSupportSlideFinish returns true.
        mDetector = new GestureDetector(this, mGestureListener);
        
        // Runs for every activity created through this class, not just the first one.
        PushController.getInstance().onAppStart();

    }

    /**
     * The skin controller takes its lazy flag from isSwitchSkinImmediately, its enabled flag from
     * isSupportSkinChange and its skin id from getWindowBackgroundResource; the font controller
     * takes enabled and lazy from the font hooks. mFontEventHandler is assigned before
     * FontApplyListener is added as a skin view parser, so that parser finds it set.
     */
    private void initSkinAndFontHandler() {
        mSkinEventHandler = new SkinControllerBuilder()
                .setLazy(isSwitchSkinImmediately())
                .setEnabled(isSupportSkinChange())
                .setSkinId(getWindowBackgroundResource()).build();
        mSkinEventHandler.attachActivity(this);

        mFontEventHandler = new FontControllerBuilder()
                .setEnabled(isSupportFontChange())
                .setLazy(isSwitchFontImmediately()).build();
        mFontEventHandler.attachActivity(this);
        mSkinEventHandler.addViewParser(new FontApplyListener(this));

    }
    
    /**
     * Default registers on BusChannel.DEFAULT only; override to choose other channels, or return
     * null for none.
     */
    protected int[] getEventModules() {
        return  new int[] {
                BusChannel.DEFAULT
        };
    }

    /**
     * Builds a root FrameLayout holding a vertical LinearLayout with the PageTitle at
     * COMMON_TITLE_HEIGHT dp on top and the content container below. addViewByRoot runs after that
     * layout is added, so views a subclass adds to the root draw above both title and content.
     */
    private void initView(Context context) {
        mRootLayout = new FrameLayout(context);

        // 添加主布局
        LinearLayout mainLayout = new LinearLayout(context);
        mainLayout.setOrientation(LinearLayout.VERTICAL);

        // 添加titleBar
        mPageTitle = new PageTitle(context);
        mPageTitle.initViews(context, this);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ToastUtil.dpToPx(context, COMMON_TITLE_HEIGHT));
        mainLayout.addView(mPageTitle, titleParams);
        // Back taps go through TitleLeftClickListener to onClickTitleLeftButton, which subclasses
        // can override.
        mPageTitle.setBackClickListener(new TitleLeftClickListener(this));

        // 添加内容区域容器
        mContentViewContainer = new FrameLayout(context);
        // Height 0 with weight 1 makes the container take all vertical space left after the
        // fixed-height title.
        LinearLayout.LayoutParams contentlayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0);
        contentlayoutParams.weight = 1;
        mainLayout.addView(mContentViewContainer, contentlayoutParams);

        mRootLayout.addView(mainLayout);
        addViewByRoot(mRootLayout);
        // Calls super because this class's own setContentView overrides would put the root inside
        // mContentViewContainer.
        super.setContentView(mRootLayout);

    }

    /**
     * Unchecked cast: with erasure, a wrong target type fails with ClassCastException where the
     * caller assigns the result, not inside this method.
     */
    @SuppressWarnings("unchecked")
    public <T> T findView(int viewId) {
        return (T) findViewById(viewId);
    }

    @SuppressWarnings("unchecked")
    public <T> T findView(View parent, int viewId) {
        return (T) parent.findViewById(viewId);
    }

    /**
     * 获取根节点容器
     */
    protected FrameLayout getRootLayout() {
        return mRootLayout;
    }

    /**
     * Empty hook, called once from initView with the root before it becomes the window content.
     */
    protected void addViewByRoot(FrameLayout rootLayout) {

    }

    /**
     * 是否支持皮肤切换 ；默认为不支持
     */
    @Override
    public boolean isSupportSkinChange() {
        return false;
    }

    /**
     * 是否支持全局字体设置
     * 
     * @return true：支持，false：不支持
     */
    public boolean isSupportFontChange() {
        return false;
    }

    /**
     * Passed to the font controller's setLazy in initSkinAndFontHandler.
     */
    public boolean isSwitchFontImmediately() {
        return true;
    }

    @Override
    public void handleFontChange() {
    }

    /**
     * Decides both whether touches pass through the fling detector and whether finish plays the
     * slide animation.
     */
    protected abstract boolean isSupportSlideFinish();

    /**
     * Passed to the skin controller's setLazy in initSkinAndFontHandler.
     */
    public boolean isSwitchSkinImmediately() {
        return false;
    }

    @Override
    public void handleSkinChange() {
    }

    /**
     * Default action for the title bar's back button; TitleLeftClickListener ignores the returned
     * value.
     */
    protected boolean onClickTitleLeftButton() {
        finish();
        return true;
    }

    /**
     * A null view just empties the container; the title bar is never touched. A non-null view is
     * sized to fill the container.
     */
    @Override
    public void setContentView(View view) {
        mContentViewContainer.removeAllViews();
        if (view != null) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            mContentViewContainer.addView(view, layoutParams);
            NewsLog.debug(TAG, "setContentView() view = " + view);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        mContentViewContainer.removeAllViews();
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // The two-argument inflate attaches the inflated layout to the container, so its root
        // layout params are read as FrameLayout params.
        layoutInflater.inflate(layoutResID, mContentViewContainer);

        NewsLog.debug(TAG, "setContentView() layoutId = " + layoutResID);
    }

    protected PageTitle getPageTitle() {
        return mPageTitle;
    }

    /**
     * The title setters from here on forward to PageTitle, which treats title text and title image
     * as alternatives, and likewise right image, right text and added right content.
     */
    public void setTitleVisibility(int visibility) {
        mPageTitle.setVisibility(visibility);
    }

    public void setTitleLeftBtnVisibility(boolean canShow) {
        mPageTitle.setBackVisibility(canShow);
    }

    public void setTitle(String title) {
        mPageTitle.setTitle(title);
    }

    @Override
    public void setTitle(int resId) {
        mPageTitle.setTitleResource(resId);
    }

    public void setTitleImage(int resId) {
        mPageTitle.setTitleImage(resId);
    }

    public void setTitleImage(Drawable drawable) {
        mPageTitle.setTitleImage(drawable);
    }

    public void setLeftVisibility(int visibility) {
        mPageTitle.setLeftVisibility(visibility);
    }

    public void setRightImage(int resId) {
        mPageTitle.setRightImage(resId);
    }

    public void setRightImage(Drawable drawable) {
        mPageTitle.setRightImage(drawable);
    }

    public void setRightText(String title) {
        mPageTitle.setRightText(title);
    }

    public void setRightTextBackgroundResource(int resId) {
        mPageTitle.setRightTextBackground(resId);
    }

    public void addRightContent(View contentView) {
        mPageTitle.addRightContent(contentView);
    }

    public void setBackImage(int resId) {
        mPageTitle.setBackImage(resId);
    }

    public void setBackImage(Drawable drawable) {
        mPageTitle.setBackImage(drawable);
    }

    public void setRightVisibility(int visibility) {
        mPageTitle.setRightVisibility(visibility);
    }

    public void setRightClickListener(View.OnClickListener clickListener) {
        mPageTitle.setRightClickListener(clickListener);
    }

    public void setTitleBackgroundDrawable(Drawable drawable) {
        mPageTitle.setBackgroundDrawable(drawable);
    }

    public void setTitleStyle(float titleSize, int color) {
        mPageTitle.setTitleStyle(titleSize, color);
    }

   
    /**
     * The one forwarding setter that tolerates mPageTitle being null, as it is after onDestroy.
     */
    public void setBottomDividerVisibility(int visibility) {
        if (mPageTitle != null) {
            mPageTitle.setBottomDividerVisibility(visibility);
        }
    }

    public void addLeftContent(View contentView, View.OnClickListener clickListener) {
        mPageTitle.addLeftContent(contentView, clickListener);

    }

    public void setLeftContentVisibility(int visibility) {
        mPageTitle.setLeftContentVisibility(visibility);
    }

    public XProgressView getProgressView() {
        return mPageTitle.getProgressView();
    }

    /**
     * Empty default for EventBaseParam events; subclasses override it to handle them.
     */
    public void onEventMainThread(EventBaseParam param) {
        
    }

    /**
     * With slide finish on, the detector sees each event first. With this listener it reports
     * handled only when onFling returns true, and then the event is not dispatched to the views at
     * all; otherwise dispatch proceeds normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result = false;

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Clears any interception left over from the previous gesture.
                mInterceptFling = false;
                break;
        }
        if (isSupportSlideFinish()) {
            if (mDetector.onTouchEvent(ev)) {
                result = true;
            } else {
                result = super.dispatchTouchEvent(ev);
            }
        } else {
            result = super.dispatchTouchEvent(ev);
        }
        return result;
    }


    /**
     * The slide-out animation applies to every finish whenever isSupportSlideFinish is true,
     * including the back button and direct calls, not just swipes.
     */
    @Override
    public void finish() {
        super.finish();
        if (isSupportSlideFinish()) {
            overridePendingTransition(R.anim.news_slide_left_fade_in,
                    R.anim.news_slide_right_out);
        }
    }

    @Override
    protected void onDestroy() {
        mIsDestroyingFlag = true;
        super.onDestroy();
        // Unregisters with the same array that onCreate registered.
        if(mEventModules != null){
            EventBuses.unregister2(this, mEventModules);
        }
        ActivityMonitor.getInstance().dispatchEvent(LifecycleEvent.onDestory,
                this);
        RecordOwner.getInstance().trackDestroy(this);

        // 释放换肤类引用及相关资源
        mSkinEventHandler.release();

        // 释放字体类引用及相关资源
        mFontEventHandler.release();

        // Title, toast helper and container are set to null after release; showToast and
        // setBottomDividerVisibility check for that.
        if (mPageTitle != null) {
            mPageTitle.release();
            mPageTitle = null;
        }

        if (mToastBuilder != null) {
            mToastBuilder.destroy();
            mToastBuilder = null;
        }

        if (mContentViewContainer != null) {
            mContentViewContainer.removeAllViews();
            mContentViewContainer = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        ActivityMonitor.getInstance().dispatchEvent(LifecycleEvent.onPause,
                this);
        RecordOwner.getInstance().trackPause(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
        ActivityMonitor.getInstance().dispatchEvent(LifecycleEvent.onStop, this);
        RecordOwner.getInstance().trackStop(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityMonitor.getInstance().dispatchEvent(LifecycleEvent.onResume,
                this);
        RecordOwner.getInstance().trackResume(this);

        // Deferred to the first resume so content set in a subclass's onCreate already exists when
        // skin and font are applied; later resumes skip this.
        if (mFirstTimeApplySkin) {
            // 首次恢复时应用皮肤和字体
            this.mSkinEventHandler.apply();
            this.mFontEventHandler.apply();
            mFirstTimeApplySkin = false;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityMonitor.getInstance()
                .dispatchEvent(LifecycleEvent.onStart, this);
        RecordOwner.getInstance().trackStart(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Both controllers receive each focus change after the framework has handled it.
        mSkinEventHandler.onWindowFocusChanged(hasFocus);

        mFontEventHandler.onWindowFocusChanged(hasFocus);
    }

    /**
     * Returning a listener makes SlideFinishGestureListener hand each fling to it and skip its own
     * swipe check.
     */
    protected GestureDetector.OnGestureListener getDelegateGestureListener() {
        return null;
    }

    /**
     * 显示Toast提示
     */
    public void showToast(String hint) {
        if (mToastBuilder != null) {
            mToastBuilder.setText(hint).show();
        }
    }

    /**
     * Created in onCreate and destroyed in onDestroy; getToast returns null before and after that
     * span.
     */
    private ToastBuilder mToastBuilder;

    public ToastBuilder getToast() {
        return mToastBuilder;
    }

    /**
     * True from the start of onDestroy onward; never reset.
     */
    public boolean isDestroying() {
        return mIsDestroyingFlag;
    }

    /**
     * Used as the skin controller's skin id; subclasses override it to change that id.
     */
    protected int getWindowBackgroundResource() {
        return R.color.activity_bg_color;
    }



}
