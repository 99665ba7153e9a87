package com.iflytek.skin.manager.applier;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.iflytek.skin.manager.SkinResources;

public final class DrawableResolver {

    /**
     * 根据资源类别，获取相应的资源Drawable
     *
     * @param resources 皮肤资源
     * @param resId     资源resId
     * @param type      资源类别
     * @param name      资源名
     * @return Drawable
     */
    public static Drawable resolveDrawable(SkinResources resources, int resId, String type, String name) {
        // Stays null for any type other than "color" or "drawable". Callers treat null as "keep
        // the current value".
        Drawable drawable = null;

        // 处理颜色类别
        if ("color".equals(type)) {
            // The color is wrapped in a ColorDrawable so that it can be used wherever a Drawable
            // is expected.
            drawable = new ColorDrawable(resources.getColor(resId, name));
        } else if ("drawable".equals(type)) { // 处理图片资源
            drawable = resources.getDrawable(resId, name);
        }

        return drawable;
    }
}
