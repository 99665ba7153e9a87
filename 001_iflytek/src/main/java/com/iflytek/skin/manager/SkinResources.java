package com.iflytek.skin.manager;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

/**
 * Skin资源对象，用于皮肤资源的获取
 */
public interface SkinResources {

    /**
     * Ties another SkinResources to a package name. When and how that fallback is consulted is
     * left to the implementation.
     */
    void setFallback(String packageName, SkinResources fallback);

    /**
     * 获取颜色
     *
     * @param resId 皮肤resId
     * @return 颜色值
     */
    public int getColor(int resId);

    /**
     * 获取颜色
     *
     * @param resId 皮肤资源Id
     * @param name  对应的资源名称
     * @return 颜色值
     */
    public int getColor(int resId, String name);

    /**
     * 获取Drawable
     *
     * @param resId 皮肤resId
     * @return Drawable
     */
    public Drawable getDrawable(int resId);

    /**
     * 获取Drawable
     *
     * @param resId 皮肤资源Id
     * @param name  对应的资源名称
     * @return Drawable
     */
    public Drawable getDrawable(int resId, String name);

    /**
     * 获取ColorStateList
     *
     * @param resId 皮肤resId
     * @param view  colorstate资源名
     * @return ColorStateList
     */
    public ColorStateList getColorStateList(int resId, String view);

    /**
     * 获取当前的皮肤名称
     *
     * @return 皮肤名称
     */
    public String getSkinName();

    /**
     * 是否是默认皮肤
     *
     * @return true 是原始皮肤
     */
    public boolean isDefaultSkin();
}
