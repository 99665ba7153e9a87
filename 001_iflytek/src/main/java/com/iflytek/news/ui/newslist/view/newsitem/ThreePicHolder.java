/*
 * Adds the three picture slots, left, middle and right, which ThreePicNewsView.bindViews fills.
 */
package com.iflytek.news.ui.newslist.view.newsitem;

import com.iflytek.news.ui.newslist.view.base.NewsPictureView;

/**
 * 三张图文view holder
 */
public final class ThreePicHolder extends CommonNewsHolder {
    NewsPictureView[] pictures = new NewsPictureView[3];
}
