/*
 * Builder that attaches skin attributes to one view through its tag and applies them through the
 * manager singleton. addAttr and the varargs addAttrs replace any existing set, the list addAttrs
 * merges into it, and removeAttr deletes entries by name. reset clears the tags across the whole
 * subtree, and apply hands the view to SkinManagerImpl.applySkin.
 */
package com.iflytek.skin.manager.impl;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.iflytek.skin.manager.SkinBuilder;
import com.iflytek.skin.manager.SkinTarget;
import com.iflytek.skin.manager.applier.HandlerRegistry;
import com.iflytek.skin.manager.attr.ResourceAttr;
import com.iflytek.skin.manager.attr.SkinAttr;
import com.iflytek.skin.manager.attr.SkinAttrSet;
import com.iflytek.skin.manager.common.util.Logger;
import com.iflytek.skin.manager.common.util.StringUtils;
import com.iflytek.skin.manager.common.util.Utils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class ViewSkinWrapper implements SkinBuilder {
    private View view;

    public ViewSkinWrapper(View view) {
        this.view = view;
    }

    @Override
    public final SkinBuilder addAttr(String str, int i) {
        if (!StringUtils.isEmpty(str)) {
            // The new one-element set replaces whatever set the view already carries.
            SkinAttr[] skinAttrArr = {createAttr(str, i)};
            if (!Utils.isEmpty(skinAttrArr)) {
                ViewSkinTags.setSkinAttrs(this.view, new SkinAttrSet(skinAttrArr));
            }
        }
        return this;
    }

    @Override
    public final SkinBuilder addAttrs(ResourceAttr... resourceAttrArr) {
        if (!Utils.isEmpty(resourceAttrArr)) {
            // The array becomes a list so both overloads share buildAttrs; the result replaces the
            // old set.
            List asList = Arrays.asList(resourceAttrArr);
            if (!Utils.isEmpty(asList)) {
                SkinAttrSet buildAttrs = buildAttrs(asList);
                ViewSkinTags.setSkinAttrs(this.view, buildAttrs);
            }
        }
        return this;
    }

    @Override
    public final SkinBuilder removeAttr(String str, int i) {
        SkinAttrSet skinAttrs = ViewSkinTags.getSkinAttrs(this.view);
        if (!StringUtils.isEmpty(str) && skinAttrs != null) {
            // Iterator.remove lets every attribute with that name be deleted during the loop.
            for (Iterator<SkinAttr> it = skinAttrs.getAttrs().iterator(); it.hasNext(); ) {
                if (str.equals(it.next().name)) {
                    it.remove();
                }
            }
        }
        return this;
    }

    @Override
    public final SkinBuilder addAttrs(List<ResourceAttr> list) {
        if (!Utils.isEmpty(list)) {
            SkinAttrSet buildAttrs = buildAttrs(list);
            // Unlike the varargs overload, this one merges into the existing set.
            ViewSkinTags.mergeSkinAttrs(this.view, buildAttrs);
        }
        return this;
    }

    @Override
    public final SkinBuilder reset() {
        if (this.view != null) {
            // Clears the tag on this view and on all its descendants, so a later applySkin finds
            // nothing to apply on them.
            applyToTree(this.view);
        }
        return this;
    }

    @Override
    public final void apply(boolean z) {
        SkinTarget skinTarget = SkinManagerImpl.getInstance();
        View target = this.view;
        // With z true the manager also walks all descendants.
        skinTarget.applySkin(target, z);
    }

    private static void applyToTree(View root) {
        if (root != null) {
            ViewSkinTags.setSkinAttrs(root, null);
            if (root instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) root;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    applyToTree(viewGroup.getChildAt(i));
                }
            }
        }
    }

    /**
     * getResourceEntryName and getResourceTypeName throw for unknown ids; the exception is logged
     * and null is returned.
     */
    private SkinAttr createAttr(String str, int i) {
        SkinAttr skinAttr = null;
        Resources resources = this.view.getResources();
        try {
            skinAttr = HandlerRegistry.createAttr(str, i, resources.getResourceEntryName(i), resources.getResourceTypeName(i));
        } catch (Exception e) {
            Logger.log("ContentValues", "dynamicAddView()| error happened", e);
        }
        return skinAttr;
    }

    @NonNull
    private SkinAttrSet buildAttrs(List<ResourceAttr> list) {
        SkinAttrSet skinAttrSet = new SkinAttrSet();
        for (ResourceAttr resourceAttr : list) {
            if (resourceAttr != null) {
                // Non-dynamic attributes carry no resource id, so they are created with id 0 and
                // null names. Dynamic ones resolve their id, and failed lookups are dropped. Null
                // entries are skipped.
                if (!resourceAttr.dynamic) {
                    skinAttrSet.add(HandlerRegistry.createAttr(resourceAttr.name, 0, null, null));
                    continue;
                }
                SkinAttr skinAttr = createAttr(resourceAttr.name, resourceAttr.resId);
                if (skinAttr != null) {
                    skinAttrSet.add(skinAttr);
                }
            }
        }
        return skinAttrSet;
    }
}
