package com.iflytek.skin.manager;

import android.app.Activity;

/**
 * 切肤控制入口
 */
public interface SkinController {

    /**
     * 设置皮肤Id
     *
     * @param skinId 皮肤Id
     * @return 本类，链式调用
     */
    SkinController setSkinId(int skinId);

    /**
     * 设置是否可用
     *
     * @param toolbar 开关
     * @return 本类，链式调用
     */
    SkinController setEnabled(boolean toolbar);

    /**
     * 设置是否延迟应用
     *
     * @param lazy 开关
     * @return 本类，链式调用
     */
    SkinController setLazy(boolean lazy);

    /**
     * 解除绑定
     */
    void detach();

    /**
     * 是否是debug模式
     *
     * @param debug 是否debug模式
     */
    void setDebug(boolean debug);

    /**
     * 绑定Activity
     *
     * @param activity 对应的Activity
     */
    void attachActivity(Activity activity);

    /**
     * 添加ViewAttrParser
     *
     * @param parser ViewAttrParser
     */
    void addViewParser(ViewAttrParser parser);

    /**
     * 应用皮肤变更
     */
    void apply();

    /**
     * 重置
     *
     * @return 本类，链式调用
     */
    SkinController reset();

    /**
     * 窗口焦点变化，延迟应用的皮肤在获得焦点时应用
     *
     * @param hasFocus 是否获得焦点
     */
    void onWindowFocusChanged(boolean hasFocus);

    /**
     * 释放资源
     */
    void release();
}
