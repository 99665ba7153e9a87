/*
 * Holds the title, label, source, dislike and comment-count views that
 * CommonNewsItemView.bindViews looks up by id and bindNewsData fills.
 */
package com.iflytek.news.ui.newslist.view.newsitem;

import android.view.View;
import android.widget.TextView;

public class CommonNewsHolder extends NewsItemHolder {
    public TextView titleText;
    public TextView labelText;
    public TextView sourceText;
    public View dislikeView;
    public TextView commentCountText;
}
