/*
 * Tints ImageViews marked drawShadow with a skin color: a ShadowImageView gets the color through
 * its own setTint, while a plain ImageView gets a MULTIPLY color filter.
 */
package com.iflytek.skin.manager.applier;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import com.iflytek.skin.manager.SkinResources;
import com.iflytek.skin.manager.ViewAttrHandler;
import com.iflytek.skin.manager.attr.SkinAttr;
import com.iflytek.skin.manager.view.ShadowImageView;

final class ShadowHandler implements ViewAttrHandler {

    @Override
    public final void apply(View view, SkinAttr resAttr, SkinResources resources) {
        if (view == null || resAttr == null) {
            return;
        }

        if ("drawShadow".equals(resAttr.name) && view instanceof ImageView) {
            // For the default skin the tint is white, and under MULTIPLY white leaves a plain
            // ImageView's pixels unchanged, for example a channel of 0x80 times 0xFF divided by
            // 0xFF stays 0x80.
            if (resources.isDefaultSkin()) {
                if (view instanceof ShadowImageView) {
                    ((ShadowImageView) view).setTint(Color.WHITE);
                } else {
                    ((ImageView) view).setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                }
            } else {
                // With any other skin only color-typed attributes are applied; a drawable-typed
                // one leaves the previous tint in place.
                if ("color".equals(resAttr.type)) {
                    int rightColor = resources.getColor(resAttr.resId, resAttr.entryName);
                    if (view instanceof ShadowImageView) {
                        ((ShadowImageView) view).setTint(rightColor);
                    } else {
                        ((ImageView) view).setColorFilter(rightColor, PorterDuff.Mode.MULTIPLY);
                    }
                }
            }
        }
    }
}
