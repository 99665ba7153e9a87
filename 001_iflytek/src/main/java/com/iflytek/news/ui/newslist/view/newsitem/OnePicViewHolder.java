/*
 * Adds the picture view to the common holder fields for one-picture items.
 */
package com.iflytek.news.ui.newslist.view.newsitem;

import com.iflytek.news.ui.newslist.view.base.NewsPictureView;

public final class OnePicViewHolder extends CommonNewsHolder {
    NewsPictureView pictureView;
}
