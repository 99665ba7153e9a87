/*
 * Resolves colors, drawables and color state lists by resource entry name. When a fallback is set,
 * it answers every lookup. Otherwise the skin package's id for the same name and type is used, and
 * the app's own id when the skin has none. The one-argument getters first look up the entry name
 * in the app's resources.
 */
package com.iflytek.skin.manager.resource;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.iflytek.skin.manager.SkinResources;

/**
 * 皮肤资源：按资源名在皮肤包中查找，皮肤包中没有的资源取应用自身的资源。
 * 应用自身的实例(无皮肤包)通过setFallback挂上已加载的皮肤，未挂时即为默认皮肤。
 */
public class PackageSkinResources implements SkinResources {
    private final Resources appResources;
    private final Resources skinResources;
    private final String skinPackage;
    private String skinName;
    /**
     * When non-null, every getter delegates to it, so the app instance serves the attached skin.
     */
    private SkinResources fallback;

    public PackageSkinResources(Context context) {
        this(context.getResources(), null, null);
    }

    public PackageSkinResources(Resources appResources, Resources skinResources, String skinPackage) {
        this.appResources = appResources;
        this.skinResources = skinResources;
        this.skinPackage = skinPackage;
    }

    @Override
    public void setFallback(String packageName, SkinResources fallback) {
        this.skinName = packageName;
        this.fallback = fallback;
    }

    private int skinId(String name, String type) {
        // 0 means no skin resource, which sends the lookup to the app's own id.
        if (skinResources == null || name == null) {
            return 0;
        }
        return skinResources.getIdentifier(name, type, skinPackage);
    }

    private String entryName(int resId) {
        try {
            // An id the app does not know gives a null name, and a null name skips the skin
            // lookup.
            return appResources.getResourceEntryName(resId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    @Override
    public int getColor(int resId) {
        return getColor(resId, entryName(resId));
    }

    @Override
    public int getColor(int resId, String name) {
        if (fallback != null) {
            return fallback.getColor(resId, name);
        }
        int id = skinId(name, "color");
        // For an app color with entry name title_text, the value comes from the skin package if it
        // defines color/title_text, else from the app.
        return id != 0 ? skinResources.getColor(id) : appResources.getColor(resId);
    }

    @Override
    public Drawable getDrawable(int resId) {
        return getDrawable(resId, entryName(resId));
    }

    @Override
    public Drawable getDrawable(int resId, String name) {
        if (fallback != null) {
            return fallback.getDrawable(resId, name);
        }
        int id = skinId(name, "drawable");
        return id != 0 ? skinResources.getDrawable(id) : appResources.getDrawable(resId);
    }

    @Override
    public ColorStateList getColorStateList(int resId, String name) {
        if (fallback != null) {
            return fallback.getColorStateList(resId, name);
        }
        int id = skinId(name, "color");
        return id != 0 ? skinResources.getColorStateList(id) : appResources.getColorStateList(resId);
    }

    @Override
    public String getSkinName() {
        return skinName;
    }

    @Override
    public boolean isDefaultSkin() {
        // The app instance with no fallback attached is the default skin; an instance built over a
        // skin package never is.
        return fallback == null && skinResources == null;
    }
}
