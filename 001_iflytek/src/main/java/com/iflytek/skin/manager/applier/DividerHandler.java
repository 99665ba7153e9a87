/*
 * Skin handler that replaces a ListView's divider with a color or drawable from the current skin;
 * attributes on any other view class are ignored.
 */
package com.iflytek.skin.manager.applier;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListView;

import com.iflytek.skin.manager.SkinResources;
import com.iflytek.skin.manager.ViewAttrHandler;
import com.iflytek.skin.manager.attr.SkinAttr;

final class DividerHandler implements ViewAttrHandler {

    @Override
    public final void apply(View view, SkinAttr resAttr, SkinResources resources) {
        if (view == null || resAttr == null) {
            return;
        }

        // divider表示列表分割线
        if ("divider".equals(resAttr.name) && view instanceof ListView) {
            ListView list = (ListView) view;

            // A color type becomes a ColorDrawable and a drawable type is fetched by id and name;
            // any other type yields null, which leaves the current divider as it is.
            Drawable divider = DrawableResolver.resolveDrawable(resources, resAttr.resId, resAttr.type, resAttr.entryName);
            if (divider != null) {
                list.setDivider(divider);
            }
        }
    }
}
