/*
 * A logout row inflated from a layout and hidden while the user is anonymous. init inflates it,
 * wires the click to the confirmation dialog, and sets the initial visibility. While the row is
 * attached it listens on the USER bus channel, and each UserStateChangeEvent re-reads isAnonymous
 * to show or hide it. getItemOffset reports 15 dp.
 */
package com.iflytek.news.ui.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.iflytek.news.R;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.user.UserSessionManager;
import com.iflytek.news.business.user.UserSessions;
import com.iflytek.news.business.user.UserStateChangeEvent;

/**
 * 退出登录控件
 */
public final class LogoutSettingView extends SettingItemView {

    private UserSessionManager accountManager;

    public LogoutSettingView(Context context) {
        super(context);
    }

    @Override
    protected final void init(Context context) {
        // Inflating with this as the root attaches the layout into this view and returns this
        // view, so the listener covers the whole row.
        View logoutBtn = LayoutInflater.from(context).inflate(R.layout.news_logout_setting_view, this);
        logoutBtn.setOnClickListener(new LogoutClickListener(this));
        accountManager = UserSessions.getInstance();
        // 匿名用户退出功能不可见
        if (accountManager.isAnonymous()) {
            setVisibility(View.GONE);
        }

    }

    /**
     * Takes Object, so it receives every event on the channel; only UserStateChangeEvent changes
     * anything, and other events are ignored.
     */
    public final void onEventMainThread(Object event) {
        if (event instanceof UserStateChangeEvent) {
            if (accountManager.isAnonymous()) {
                setVisibility(View.GONE);
            } else {
                setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with the unregister on detach; while detached, visibility changes
        // only come from the check in init.
        EventBuses.register2(this, BusChannel.USER);
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBuses.unregister2(this, BusChannel.USER);
    }

    @Override
    public final int getItemOffset() {
        return ToastUtil.dpToPx(getContext(), 15);
    }
}
