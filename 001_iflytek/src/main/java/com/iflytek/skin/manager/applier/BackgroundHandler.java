/*
 * Skin handler that replaces a view's background with a color or drawable from the current skin,
 * resolved through DrawableResolver from the attribute's id, type and entry name.
 */
package com.iflytek.skin.manager.applier;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.iflytek.skin.manager.SkinResources;
import com.iflytek.skin.manager.ViewAttrHandler;
import com.iflytek.skin.manager.attr.SkinAttr;

final class BackgroundHandler implements ViewAttrHandler {

    @Override
    public final void apply(View view, SkinAttr resAttr, SkinResources resources) {
        if (view == null || resAttr == null) {
            return;
        }

        // 背景处理
        if ("background".equals(resAttr.name)) {
            // Null when the type is neither color nor drawable, so the view keeps its existing
            // background.
            Drawable background = DrawableResolver.resolveDrawable(resources, resAttr.resId, resAttr.type, resAttr.entryName);
            if (background != null) {
                view.setBackgroundDrawable(background);
            }
        }
    }

}
