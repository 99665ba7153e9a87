/*
 * Keeps a view's skin attributes in insertion order and replaces them by name. add swaps a
 * same-named entry in place, and merge passes each of another set's entries through add.
 */
package com.iflytek.skin.manager.attr;

import java.util.ArrayList;
import java.util.List;

/**
 * 视图的皮肤属性集合，同名属性只保留最后一个
 */
public class SkinAttrSet {
    private final List<SkinAttr> attrs = new ArrayList<SkinAttr>();

    public SkinAttrSet() {
    }

    public SkinAttrSet(SkinAttr[] skinAttrs) {
        for (SkinAttr skinAttr : skinAttrs) {
            add(skinAttr);
        }
    }

    public final void add(SkinAttr skinAttr) {
        if (skinAttr == null) {
            return;
        }
        for (int i = 0; i < attrs.size(); i++) {
            // An attribute with a null name never matches, so it is always appended; two
            // null-named attributes both stay.
            if (skinAttr.name != null && skinAttr.name.equals(attrs.get(i).name)) {
                attrs.set(i, skinAttr);
                return;
            }
        }
        attrs.add(skinAttr);
    }

    public final void merge(SkinAttrSet other) {
        if (other != null) {
            for (SkinAttr skinAttr : other.attrs) {
                add(skinAttr);
            }
        }
    }

    public final List<SkinAttr> getAttrs() {
        // Returns the live list, not a copy.
        return attrs;
    }
}
