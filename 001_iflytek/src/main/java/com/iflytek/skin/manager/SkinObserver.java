package com.iflytek.skin.manager;

/**
 * 皮肤变更观察者
 */
public interface SkinObserver {

    /**
     * 皮肤发生变化
     */
    void onSkinChanged();

    /**
     * 皮肤变化为指定皮肤
     *
     * @param skinName 皮肤名称
     */
    void onSkinChangedTo(String skinName);
}
