/*
 * Wraps the given view in a new ViewSkinWrapper and hands it back as a SkinBuilder.
 */
package com.iflytek.skin.manager;

import android.view.View;

import com.iflytek.skin.manager.impl.ViewSkinWrapper;

/**
 * SkinHelper 源头
 */
public final class SkinHelper {

    public static SkinBuilder create(View parent) {
        return new ViewSkinWrapper(parent);
    }
}
