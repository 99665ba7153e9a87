package com.iflytek.skin.manager;

import android.view.View;

import com.iflytek.skin.manager.attr.SkinAttr;

/**
 * 皮肤属性更新器
 */
public interface ViewAttrHandler {
    /**
     * 切肤应用方法，实现此方法以达到属性替换的目的
     *
     * @param view    属性所属View
     * @param resAttr 皮肤属性封装
     */
    void apply(View view, SkinAttr resAttr, SkinResources resources);
}
