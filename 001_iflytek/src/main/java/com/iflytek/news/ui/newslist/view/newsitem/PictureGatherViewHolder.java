/*
 * Adds the gallery picture view to the common holder fields.
 */
package com.iflytek.news.ui.newslist.view.newsitem;

import com.iflytek.news.ui.newslist.view.base.NewsPictureView;

public final class PictureGatherViewHolder extends CommonNewsHolder {
    NewsPictureView pictureView;
}
