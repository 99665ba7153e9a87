/*
 * Runs as the LayoutInflater factory. onCreateView builds the view and collects its skinnable
 * attributes into a SkinAttrSet, which it stores on the view through ViewSkinTags. It then lets
 * each parser added by addViewParser read the raw attributes. Returning null leaves the view to
 * the inflater's default creation.
 */
package com.iflytek.skin.manager.impl;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;

import com.iflytek.skin.manager.ViewAttrParser;
import com.iflytek.skin.manager.applier.HandlerRegistry;
import com.iflytek.skin.manager.attr.SkinAttrSet;
import com.iflytek.skin.manager.common.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the views of inflated layouts itself, so it can record on each view the attributes
 * that have a skin handler and point at a color or drawable resource, then hands the view and its
 * attributes to the added parsers.
 */
final class SkinInflaterFactoryImpl implements LayoutInflater.Factory {
    /**
     * Tried in order for names without a package: TextView becomes android.widget.TextView, and
     * WebView is found only on the third try.
     */
    private static final String[] PREFIXES = {"android.widget.", "android.view.", "android.webkit."};
    private final List<ViewAttrParser> parsers = new ArrayList<ViewAttrParser>();

    void addViewParser(ViewAttrParser parser) {
        parsers.add(parser);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        View view = createView(name, context, attrs);
        if (view == null) {
            return null;
        }
        SkinAttrSet skinAttrSet = new SkinAttrSet();
        Resources resources = context.getResources();
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String attrName = attrs.getAttributeName(i);
            String value = attrs.getAttributeValue(i);
            // Only handled attributes holding a resource reference are kept; literal values such
            // as "#ff0000" or "?" theme references are skipped.
            if (!HandlerRegistry.hasHandler(attrName) || value == null || !value.startsWith("@")) {
                continue;
            }
            try {
                // Compiled layouts give references as "@" plus a decimal id, which parses straight
                // to the id; a non-numeric value throws, and the attribute is skipped.
                int resId = Integer.parseInt(value.substring(1));
                String type = resources.getResourceTypeName(resId);
                // Only color and drawable resources are recorded; a reference to a string or dimen
                // resource is dropped.
                if ("color".equals(type) || "drawable".equals(type)) {
                    skinAttrSet.add(HandlerRegistry.createAttr(attrName, resId, resources.getResourceEntryName(resId), type));
                }
            } catch (Exception e) {
                Logger.log("SkinInflaterFactory", "onCreateView()| skip attr " + attrName, e);
            }
        }
        // Views with no skinnable attributes get no tag.
        if (!skinAttrSet.getAttrs().isEmpty()) {
            ViewSkinTags.setSkinAttrs(view, skinAttrSet);
        }
        // A copy is iterated, so a parser may add parsers without breaking the loop.
        for (ViewAttrParser parser : new ArrayList<ViewAttrParser>(parsers)) {
            parser.parseAttrs(view, context, attrs);
        }
        return view;
    }

    private static View createView(String name, Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        try {
            // A dotted name is a full class name and is created with no prefix.
            if (name.indexOf('.') != -1) {
                return inflater.createView(name, null, attrs);
            }
            for (String prefix : PREFIXES) {
                try {
                    return inflater.createView(name, prefix, attrs);
                } catch (ClassNotFoundException e) {
                    // try the next package
                }
            }
        } catch (ClassNotFoundException | InflateException e) {
            // A view that cannot be created is logged, and null is returned.
            Logger.log("SkinInflaterFactory", "createView()| " + name, e);
        }
        return null;
    }
}
