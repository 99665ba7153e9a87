/*
 * Keeps a view's SkinAttrSet in its tag under a single id, so the set travels with the view and
 * applySkin can read it back. Null views are ignored.
 */
package com.iflytek.skin.manager.impl;

import android.view.View;

import com.example.android_skin_loader_lib.R;
import com.iflytek.skin.manager.attr.SkinAttrSet;

final class ViewSkinTags {
    public static void setSkinAttrs(View view, SkinAttrSet skinAttrSet) {
        if (view != null) {
            view.setTag(R.id.tag_skin_attr, skinAttrSet);
        }
    }

    /**
     * An existing set is merged in place; with none yet, the given set becomes the tag.
     */
    public static void mergeSkinAttrs(View view, SkinAttrSet skinAttrSet) {
        if (view != null) {
            SkinAttrSet skinAttrs = getSkinAttrs(view);
            if (skinAttrs == null) {
                view.setTag(R.id.tag_skin_attr, skinAttrSet);
            } else {
                skinAttrs.merge(skinAttrSet);
            }
        }
    }

    public static SkinAttrSet getSkinAttrs(View view) {
        return view == null ? null : (SkinAttrSet) view.getTag(R.id.tag_skin_attr);
    }
}
