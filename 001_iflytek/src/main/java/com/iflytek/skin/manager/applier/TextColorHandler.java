/*
 * Sets a TextView's text color from a skin ColorStateList, so colors for states such as pressed or
 * disabled also come from the skin.
 */
package com.iflytek.skin.manager.applier;

import android.view.View;
import android.widget.TextView;

import com.iflytek.skin.manager.SkinResources;
import com.iflytek.skin.manager.ViewAttrHandler;
import com.iflytek.skin.manager.attr.SkinAttr;

final class TextColorHandler implements ViewAttrHandler {

    @Override
    public final void apply(View view, SkinAttr resAttr, SkinResources resources) {
        if (view == null || resAttr == null) {
            return;
        }

        if ("textColor".equals(resAttr.name) && view instanceof TextView) {
            TextView textView = (TextView) view;

            // Only color-typed attributes are applied; any other type leaves the text color
            // unchanged.
            if ("color".equals(resAttr.type)) {
                textView.setTextColor(resources.getColorStateList(resAttr.resId, resAttr.entryName));
            }
        }
    }
}
