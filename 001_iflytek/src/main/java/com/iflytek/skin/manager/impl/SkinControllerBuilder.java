/*
 * Collects lazy, enabled and skin id, then build creates a new SkinActivityRefresher on the shared
 * SkinManagerImpl with them. Each build call gives a separate controller. Unset values default to
 * false or 0.
 */
package com.iflytek.skin.manager.impl;

import com.iflytek.skin.manager.SkinController;

/**
 * 构建Activity的切肤控制器
 */
public final class SkinControllerBuilder {
    private boolean lazy;
    private boolean enabled;
    private int skinId;

    public SkinControllerBuilder setLazy(boolean lazy) {
        this.lazy = lazy;
        return this;
    }

    public SkinControllerBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public SkinControllerBuilder setSkinId(int skinId) {
        this.skinId = skinId;
        return this;
    }

    public SkinController build() {
        return new SkinActivityRefresher(SkinManagerImpl.getInstance())
                .setLazy(lazy).setEnabled(enabled).setSkinId(skinId);
    }
}
