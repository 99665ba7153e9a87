/*
 * Glide listener for the small picture. Failures are only logged. A loaded drawable is shown in
 * the pic view, but only until the large picture has arrived, so the order in which the two loads
 * finish does not matter.
 */
package com.iflytek.news.ui.detail;

import android.net.Uri;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.iflytek.common.log.NewsLog;

final class PlaceHolderLoadListener implements RequestListener {
    final NewsPicView owner;

    PlaceHolderLoadListener(NewsPicView newspicview) {
        super();
        owner = newspicview;
    }

    public final boolean onException(Exception exception, Object obj,
                                     Target target, boolean flag) {
        Uri uri = (Uri) obj;

        NewsLog.logException("GifImageView", (new StringBuilder(
                "onException() in LoadPlaceHolderListener: ")).append(exception)
                .append(" uri = ").append(uri).append(" target= ").append(target)
                .append(" b= ").append(flag).toString(), exception);

        // False leaves Glide to handle the failure in its usual way.
        return false;
    }

    public final boolean onResourceReady(Object obj, Object obj1,
                                         Target target, boolean flag, boolean flag1) {
        GlideDrawable glidedrawable = (GlideDrawable) obj;
        NewsLog.debug("GifImageView", (new StringBuilder(
                "onResourceReady() place holder, uri= ")).append((Uri) obj1)
                .append(" mLoadTargetPicSuccess= ").append(owner.largeLoaded).toString());

        // If the large image is already shown, the small one is dropped.
        if (!owner.largeLoaded) {
            owner.picView.setImageDrawable(glidedrawable);
        }

        // True stops Glide from also setting the small drawable on the pic view itself, which
        // would skip the largeLoaded check.
        return true;
    }
}
