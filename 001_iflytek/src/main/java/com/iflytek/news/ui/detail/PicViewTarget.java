/*
 * Glide view target built on the hidden placeholder view that puts any delivered drawable into the
 * owner's pic view instead, so the placeholder view itself stays empty.
 */
package com.iflytek.news.ui.detail;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;

final class PicViewTarget extends ViewTarget {
    final NewsPicView owner;

    PicViewTarget(NewsPicView newspicview, ImageView imageview) {
        super(imageview);
        owner = newspicview;
    }

    @Override
    public final void onResourceReady(Object obj,
                                      GlideAnimation glideanimation) {
        GlideDrawable glidedrawable = (GlideDrawable) obj;

        owner.picView.setImageDrawable(glidedrawable);
    }
}
