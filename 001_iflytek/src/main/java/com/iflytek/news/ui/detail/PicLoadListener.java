/*
 * Glide listener for the large picture. On failure it logs the error and hides the progress bar.
 * On success it marks the owner as loaded, hides the progress bar, puts the drawable into the pic
 * view and starts it.
 */
package com.iflytek.news.ui.detail;

import android.net.Uri;
import android.view.View;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.iflytek.common.log.NewsLog;

final class PicLoadListener implements RequestListener {
    final NewsPicView owner;

    PicLoadListener(NewsPicView newspicview) {
        super();
        owner = newspicview;
    }

    @Override
    public final boolean onException(Exception exception, Object obj, Target target, boolean b) {
        Uri uri;
        uri = (Uri) obj;
        NewsLog.logException("GifImageView", (new StringBuilder("onException() in LoadListener: ")).append(exception)
                .append(" uri = ").append(uri).append(" target= ").append(target)
                .append(" b= ").append(b).toString(), exception);

        if (owner.progressBar != null) {
            owner.progressBar.setVisibility(View.GONE);
        }
        if (owner.callback != null) {
            PicCallback callback = owner.callback;
        }

        // Returning false lets Glide go on with its normal failure handling for the target.
        return false;
    }

    @Override
    public final boolean onResourceReady(Object obj, Object obj1, Target target, boolean flag,
                                         boolean flag1) {
        GlideDrawable glidedrawable;

        glidedrawable = (GlideDrawable) obj;
        NewsLog.debug("GifImageView", (new StringBuilder("onResourceReady() loadpic uri= "))
                .append((Uri) obj1).toString());
        // Set before the drawable is shown, so a small image arriving later finds the flag and
        // leaves picView alone.
        owner.largeLoaded = true;

        if (owner.progressBar != null) {
            owner.progressBar.setVisibility(View.GONE);
        }

        if (owner.callback != null) {
            PicCallback callback = owner.callback;
        }

        owner.picView.setImageDrawable(glidedrawable);
        // Starts the animation when the drawable is animated, such as a GIF.
        glidedrawable.start();

        // Returning true tells Glide the result is handled here, so PicViewTarget does not receive
        // it as well.
        return true;
    }
}
