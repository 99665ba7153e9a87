/*
 * Holds the app-wide day/night flag and applies the matching skin through SkinManagerImpl. The
 * singleton reads the saved skin id once, in its constructor. switchMode flips the flag, sets
 * switching and calls applySkin, which either restores the default skin or loads a night skin file
 * copied from assets. Each skin request carries a SkinChangeListener. That listener clears
 * switching and posts a runnable, which calls onSkinApplied or onSkinFailed on every registered
 * NightModeListener through addSkinCallback.
 */
package com.iflytek.news.ui.nightmode;

import android.content.Context;

import com.iflytek.common.settings.SettingsManager;
import com.iflytek.common.file.AppFileUtils;
import com.iflytek.common.log.NewsLog;
import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.news.NewsApp;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.umeng.helper.DefaultUmengEventHelper;
import com.iflytek.skin.manager.impl.SkinManagerImpl;
import com.iflytek.skin.manager.util.observer.ObserverCallback;
import com.iflytek.skin.manager.util.observer.ObserverList;

import java.io.File;
import java.util.HashMap;

/**
 * 夜间模式管理器
 */
public class NightModeManager {
    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private volatile static NightModeManager instance;
    private final Context context;
    // true 表示使用默认皮肤
    private volatile boolean dayMode = false;
    /**
     * Set by switchMode and cleared by SkinChangeListener, which is why it is package-visible.
     */
    volatile boolean switching = false;//true是正在切换，false切换完毕
    private ObserverList<NightModeListener> listeners;

    private NightModeManager() {
        context = NewsApp.getAppContext();
        // The app's own setting, saved by SkinChangeListener on success, is read first. The skin
        // manager's preferences, defaulting to "default", are read only when that setting is
        // absent.
        String nightModeIdentifier = SettingsManager.getInstance().getString("com.iflytek.news.CUSTOM_SKIN_IDENTIFIER", null);

        //如果读取失败，则从skinManager的sharedPreferences中读取当前的皮肤
        if (null == nightModeIdentifier) {
            nightModeIdentifier = SkinPreferences.getPrefString(NewsApp.getAppContext(), "com.iflytek.skinmanager.CUSTOM_SKIN_IDENTIFIER", "default");
        }

        // dayMode is true only when the identifier is exactly "default". Any other id, including
        // an empty one, gives false.
        if ("default".equals(nightModeIdentifier)) {
            dayMode = true;
        } else {
            dayMode = false;
        }

        listeners = new ObserverList<NightModeListener>();
    }

    /**
     * 获取NightModeManager实体
     *
     * @return NightModeManager
     */
    public static NightModeManager getInstance() {
        if (instance == null) {
            synchronized (NightModeManager.class) {
                if (instance == null) {
                    instance = new NightModeManager();
                }
            }
        }
        return instance;
    }

    /**
     * 切换模式，由白天切换到夜间，由夜间切换到白天
     *
     * @param nightModeToggleSourceProperty toggle from where?
     */
    public final void switchMode(String nightModeToggleSourceProperty) {
        // The flag is flipped before applySkin, so applySkin loads the skin for the new mode;
        // switching from day therefore loads the night skin.
        switching = true;
        dayMode = !dayMode;
        applySkin();
        // 记录事件信息
        HashMap<String, String> keyValues = new HashMap<String, String>();

        keyValues.put("scene", nightModeToggleSourceProperty);
        // Records the mode after the switch.
        keyValues.put("mode", dayMode ? "day" : "night");
        DefaultUmengEventHelper.recordEventWithParams("event_night_mode_change", keyValues);

    }

    /**
     * 应用当前模式对应的皮肤
     */
    public final void applySkin() {
        if (dayMode) {
            SkinManagerImpl.getInstance().restoreDefaultSkin("default", new SkinChangeListener(NightModeManager.this));
        } else {
            Context ctx = context;
            String nightModeSkinPath = NightModeFiles.getNightModeSkinPath(ctx);
            //判断是否需要copy一份skin文件到缓存目录中
            File dirSkinFile = new File(nightModeSkinPath);

            //判断是否copy
            boolean willCopy = false;

            // A cached file is reused only when the stored app version equals getVersionName(). A
            // null version name or any mismatch forces a fresh copy over it.
            if (dirSkinFile.exists()) {
                //如果存在此文件，判断版本
                String skinAppVersion = SettingsManager.getInstance().getStringValue("com.iflytek.news.KEY_SKIN_APP_VERSION");
                String newestVersion = NetworkUtils.getVersionName();
                if (newestVersion == null || !newestVersion.equals(skinAppVersion)) {
                    willCopy = true;
                }

            } else {
                willCopy = true;
            }

            if (willCopy) {
                long starTime = System.currentTimeMillis();
                if (AppFileUtils.copyAsset(ctx, "nightMode.skin", nightModeSkinPath)) {
                    // The version is saved only after a successful copy, so a failed copy is tried
                    // again on the next night-mode apply.
                    SettingsManager.getInstance().putString("com.iflytek.news.KEY_SKIN_APP_VERSION", NetworkUtils.getVersionName());
                }
                long copyTimeCost = System.currentTimeMillis() - starTime;
                NewsLog.debug("NightModeUtils", "copyAssetSkin()| copy file time: " + copyTimeCost);
            }

            // Checked again after the copy step. If the copy failed and no older file exists, the
            // user sees a toast and no load is started; the switching flag then stays as it was.
            File skinFile = new File(NightModeFiles.getNightModeSkinPath(context));
            if (!skinFile.exists()) {
                ToastUtil.show(context, "夜间模式初始化失败");
            } else {
                SkinManagerImpl.getInstance().loadSkin(skinFile.getAbsolutePath(), new SkinChangeListener(NightModeManager.this));
            }
        }
    }

    /**
     * True while the default (day) skin is in use.
     */
    public final boolean isDayMode() {
        return dayMode;
    }

    public final boolean isSwitching() {
        return switching;
    }

    public final void addNightModeListener(NightModeListener listener) {
        listeners.add(listener);
    }

    public final void removeNightModeListener(NightModeListener listener) {
        listeners.remove(listener);
    }

    /**
     * Applies the callback to each registered listener. SuccessRunnable and FailureRunnable use it
     * to fan out a result.
     */
    public final void addSkinCallback(ObserverCallback<NightModeListener> callback) {
        listeners.forEach(callback);
    }
}
