/*
 * Replaces an ImageView's image with a color or drawable from the current skin, and keeps an
 * animation's playing state across the swap.
 */
package com.iflytek.skin.manager.applier;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.iflytek.skin.manager.SkinResources;
import com.iflytek.skin.manager.ViewAttrHandler;
import com.iflytek.skin.manager.attr.SkinAttr;

final class SrcHandler implements ViewAttrHandler {

    @Override
    public final void apply(View view, SkinAttr resAttr, SkinResources resources) {
        if (view == null || resAttr == null) {
            return;
        }

        if ("src".equals(resAttr.name) && view instanceof ImageView) {
            // The playing state has to be read from the old drawable before setImageDrawable
            // replaces it.
            boolean isAnimationDrawable = false;
            boolean isAnimationDrawablePlaying = false;
            // 处理动画
            Drawable ad = ((ImageView) view).getDrawable();
            if (ad instanceof AnimationDrawable) {
                isAnimationDrawable = true;
                isAnimationDrawablePlaying = ((AnimationDrawable) ad).isRunning();
            }
            Drawable src = DrawableResolver.resolveDrawable(resources, resAttr.resId, resAttr.type, resAttr.entryName);

            // A null result from an unsupported type keeps the current image and animation
            // untouched.
            if (src != null) {
                ((ImageView) view).setImageDrawable(src);

                // The state carries over only when both the old and the new image are
                // AnimationDrawables: a running old animation starts the new one and a stopped one
                // stops it, while a new animation that replaces a static image is left as it is.
                if (isAnimationDrawable && src instanceof AnimationDrawable) {
                    if (isAnimationDrawablePlaying) {
                        ((AnimationDrawable) src).start();
                    } else {
                        ((AnimationDrawable) src).stop();
                    }
                }
            }
        }
    }
}
