package com.iflytek.skin.manager;

/**
 * 支持自定义切肤的对象
 */
public interface SkinChangeable {
    /**
     * 是否支持切肤
     *
     * @return true 支持
     */
    public boolean isSupportSkinChange();

    /**
     * 处理皮肤变化，实现自定义的切肤
     */
    public void handleSkinChange();
}
