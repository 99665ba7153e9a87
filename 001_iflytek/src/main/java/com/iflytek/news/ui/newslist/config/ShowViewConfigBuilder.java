/*
 * Fluent builder used as create, then chained setters, then build. The three without methods only
 * write false, which is already the default, so only supportPullUp and showBackgroundView can turn
 * a flag on.
 */
package com.iflytek.news.ui.newslist.config;

public final class ShowViewConfigBuilder {
    private ShowViewConfig config = new ShowViewConfig();

    private ShowViewConfigBuilder() {
    }

    public static ShowViewConfigBuilder create() {
        return new ShowViewConfigBuilder();
    }

    public final ShowViewConfigBuilder withoutDislikeButton() {
        this.config.showDislikeButton = false;
        return this;
    }

    public final ShowViewConfigBuilder withoutInteractView() {
        this.config.showInteractView = false;
        return this;
    }

    public final ShowViewConfigBuilder withoutPullDown() {
        this.config.supportPullDown = false;
        return this;
    }

    public final ShowViewConfigBuilder supportPullUp(boolean enabled) {
        this.config.supportPullUp = enabled;
        return this;
    }

    public final ShowViewConfigBuilder showBackgroundView(boolean show) {
        this.config.showBackgroundView = show;
        return this;
    }

    /**
     * Returns the builder's single instance, not a copy, so later setter calls change configs
     * already built.
     */
    public final ShowViewConfig build() {
        return this.config;
    }
}
