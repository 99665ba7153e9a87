/*
 * Skin handler that replaces the selector of an AbsListView, such as a ListView or GridView, with
 * a color or drawable from the current skin.
 */
package com.iflytek.skin.manager.applier;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AbsListView;

import com.iflytek.skin.manager.SkinResources;
import com.iflytek.skin.manager.ViewAttrHandler;
import com.iflytek.skin.manager.attr.SkinAttr;

final class ListSelectorHandler implements ViewAttrHandler {

    @Override
    public final void apply(View view, SkinAttr resAttr, SkinResources resources) {
        if (view == null || resAttr == null) {
            return;
        }

        // 列表选中项
        if ("listSelector".equals(resAttr.name) && view instanceof AbsListView) {
            AbsListView list = (AbsListView) view;

            // A null result from an unsupported type keeps the current selector.
            Drawable selector = DrawableResolver.resolveDrawable(resources, resAttr.resId, resAttr.type, resAttr.entryName);
            if (selector != null) {
                list.setSelector(selector);
            }
        }
    }
}
