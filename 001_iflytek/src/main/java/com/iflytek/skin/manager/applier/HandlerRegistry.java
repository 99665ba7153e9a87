/*
 * Process-wide registry that maps attribute names to the ViewAttrHandler that applies them, filled
 * with the built-in handlers when the class is first loaded. Callers build SkinAttr records with
 * createAttr and find the matching handler by the record's name; registering under an existing
 * name replaces that handler.
 */
package com.iflytek.skin.manager.applier;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import com.iflytek.skin.manager.ViewAttrHandler;
import com.iflytek.skin.manager.attr.SkinAttr;

/**
 * 属性句柄集合
 */
public final class HandlerRegistry {

    /**
     * Static map shared by every caller.
     */
    private static Map<String, ViewAttrHandler> handlers = new HashMap<String, ViewAttrHandler>();

    static {
        // Each handler shown here also checks resAttr.name against its own fixed name, so
        // registering one under a different key makes it do nothing.
        registerHandler("background", new BackgroundHandler());
        registerHandler("src", new SrcHandler());
        registerHandler("textColor", new TextColorHandler());
        registerHandler("textColorHint", new TextColorHintHandler());
        registerHandler("listSelector", new ListSelectorHandler());
        registerHandler("divider", new DividerHandler());
        registerHandler("drawableLeft", new DrawableLeftHandler());
        registerHandler("drawShadow", new ShadowHandler());
        registerHandler("clearRecyclerView", new ClearRecyclerViewHandler());
    }

    /**
     * 创建SkinAttr
     *
     * @param name      属性名
     * @param resId     属性id
     * @param entryName 资源名
     * @param type      属性类别
     * @return resAttr
     */
    public static SkinAttr createAttr(String name, int resId, String entryName, String type) {
        // Fields are copied as given, with no check on the id, name or type.
        SkinAttr resAttr = new SkinAttr();
        resAttr.name = name;
        resAttr.resId = resId;
        resAttr.entryName = entryName;
        resAttr.type = type;

        return resAttr;
    }

    /**
     * 注册自定义属性说明及方法
     *
     * @param name    属性名称
     * @param handler 属性处理类
     */
    public static void registerHandler(String name, ViewAttrHandler handler) {
        // Null or empty names and null handlers are dropped without notice; a repeated name
        // replaces the earlier handler.
        if (!TextUtils.isEmpty(name) && handler != null) {
            handlers.put(name, handler);
        }
    }

    /**
     * 获取handler
     *
     * @param name 属性名称
     * @return handler 属性处理类
     */
    public static ViewAttrHandler getHandler(String name) {
        // Null for a name with no registered handler, which hasHandler turns into false.
        return handlers.get(name);
    }

    /**
     * 判断是否已经存在handler
     *
     * @param name 属性名称
     * @return 是否存在
     */
    public static boolean hasHandler(String name) {
        return getHandler(name) != null;
    }
}
