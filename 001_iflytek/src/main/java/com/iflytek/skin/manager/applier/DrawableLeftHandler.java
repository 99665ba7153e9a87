package com.iflytek.skin.manager.applier;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.iflytek.skin.manager.SkinResources;
import com.iflytek.skin.manager.ViewAttrHandler;
import com.iflytek.skin.manager.attr.SkinAttr;

final class DrawableLeftHandler implements ViewAttrHandler {

    @Override
    public final void apply(View view, SkinAttr resAttr, SkinResources resources) {
        if (view == null || resAttr == null) {
            return;
        }

        // Any TextView subclass qualifies, such as Button or EditText. Other view types are
        // skipped.
        if ("drawableLeft".equals(resAttr.name) && view instanceof TextView) {
            TextView textView = (TextView) view;

            Drawable newLeft = DrawableResolver.resolveDrawable(resources, resAttr.resId, resAttr.type, resAttr.entryName);
            if (newLeft != null) {
                // Replaces only the left drawable. Top, right and bottom are kept as they are, and
                // bounds come from the drawable's intrinsic size.
                Drawable[] current = textView.getCompoundDrawables();
                textView.setCompoundDrawablesWithIntrinsicBounds(newLeft, current[1], current[2], current[3]);
            }
        }
    }

}
