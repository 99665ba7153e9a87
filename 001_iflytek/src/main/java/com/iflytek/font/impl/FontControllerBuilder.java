/*
 * Collects the enabled and lazy flags through chained setters, both false by default, and passes
 * them to a new FontController on every build call.
 */
package com.iflytek.font.impl;

import com.iflytek.font.FontController;

/**
 * 构建Activity的字体控制器
 */
public final class FontControllerBuilder {
    private boolean enabled;
    private boolean lazy;

    public FontControllerBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public FontControllerBuilder setLazy(boolean lazy) {
        this.lazy = lazy;
        return this;
    }

    public FontController build() {
        return new FontController(enabled, lazy);
    }
}
