package com.iflytek.skin.manager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * SkinTarget
 */
public interface SkinTarget {

    /**
     * 获取皮肤资源对象
     *
     * @return SkinResources
     */
    SkinResources getResources();

    /**
     * 设置使用的上下文
     *
     * @param context 上下文
     */
    void setContext(Context context);

    /**
     * 设置Inflater
     *
     * @param inflater Inflater
     */
    void setInflater(LayoutInflater inflater);

    /**
     * 应用皮肤到指定View
     *
     * @param rootView  根View
     * @param onPremier 是否创建后第一次应用皮肤
     */
    void applySkin(View rootView, boolean onPremier);

    /**
     * 恢复默认皮肤
     *
     * @param name     保存的皮肤名称
     * @param observer 观察者
     */
    void restoreDefaultSkin(String name, SkinObserver observer);

    /**
     * 加载皮肤包
     *
     * @param name     皮肤包路径
     * @param observer 观察者
     */
    void loadSkin(String name, SkinObserver observer);

    /**
     * 注册自定义属性说明及方法
     *
     * @param name    属性名称
     * @param handler 属性处理类
     */
    void registerHandler(String name, ViewAttrHandler handler);
}
