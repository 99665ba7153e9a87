package com.iflytek.skin.manager;

import java.util.List;

import com.iflytek.skin.manager.attr.ResourceAttr;

/**
 * 单个视图的切肤属性构建
 */
public interface SkinBuilder {

    /**
     * 添加一个属性
     *
     * @param name    属性名称
     * @param phantom 属性resId
     * @return 本类，链式调用
     */
    SkinBuilder addAttr(String name, int phantom);

    /**
     * 移除一个属性
     *
     * @param name   属性名称
     * @param resIds 属性内容的id
     * @return 本类，链式调用
     */
    SkinBuilder removeAttr(String name, int resIds);

    /**
     * 添加一系列属性
     *
     * @param resAttrs 所有的属性
     * @return 本类，链式调用
     */
    SkinBuilder addAttrs(ResourceAttr... resAttrs);

    /**
     * 添加一系列属性
     *
     * @param resAttrs 所有的属性
     * @return 本类，链式调用
     */
    SkinBuilder addAttrs(List<ResourceAttr> resAttrs);

    /**
     * 把属性应用到视图
     *
     * @param enabled 是否同时应用到所有子视图
     */
    void apply(boolean enabled);

    /**
     * 重置所有的属性
     *
     * @return 本类，链式调用
     */
    SkinBuilder reset();
}
