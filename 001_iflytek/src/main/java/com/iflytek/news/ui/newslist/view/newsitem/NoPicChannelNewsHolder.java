/*
 * Extends the common holder with the optional picture view and the interaction bar's like, dislike
 * and comment-count views that NoPicChannelNewsView binds and repaints.
 */
package com.iflytek.news.ui.newslist.view.newsitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.news.ui.newslist.view.base.NewsPictureView;

public final class NoPicChannelNewsHolder extends CommonNewsHolder {

    NewsPictureView picView;

    public View interactionPart;
    public LinearLayout likePart;
    public ImageView likeIcon;
    public TextView likeText;
    public LinearLayout dislikePart;
    public ImageView dislikeIcon;
    public TextView dislikeText;
    /**
     * Comment count shown inside the interaction bar, filled separately from the inherited
     * commentCountText.
     */
    public TextView commentCountText2;
}
