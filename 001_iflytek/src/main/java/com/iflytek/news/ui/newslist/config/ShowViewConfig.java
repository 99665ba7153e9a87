/*
 * Five display flags for a news list, all false until ShowViewConfigBuilder in the same package
 * sets them through the package-private fields. Outside code can only read them through the
 * getters or toString. The constructor is package-private too, so instances come from the
 * builder's build.
 */
package com.iflytek.news.ui.newslist.config;

public final class ShowViewConfig {
    boolean showDislikeButton = false;
    boolean showInteractView = false;
    boolean supportPullDown = false;
    boolean supportPullUp = false;
    boolean showBackgroundView = false;

    ShowViewConfig() {
    }

    public final boolean getShowDislikeButton() {
        return this.showDislikeButton;
    }

    public final boolean getShowInteractView() {
        return this.showInteractView;
    }

    public final boolean getSupportPullDown() {
        return this.supportPullDown;
    }

    public final boolean getSupportPullUp() {
        return this.supportPullUp;
    }

    public final boolean getShowBackgroundView() {
        return this.showBackgroundView;
    }

    @Override
    public final String toString() {
        return "ShowViewConfig{showDislikeButton=" + this.showDislikeButton
                + ", showInteractView=" + this.showInteractView
                + ", supportPullDown=" + this.supportPullDown
                + ", supportPullUp=" + this.supportPullUp
                + ", showBackgroundView=" + this.showBackgroundView + '}';
    }
}
