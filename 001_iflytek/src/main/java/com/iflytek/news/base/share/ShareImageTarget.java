package com.iflytek.news.base.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.iflytek.common.util.BitmapUtils;
import com.iflytek.common.util.Logger;
import com.iflytek.news.base.share.model.UrlShareContent;

/**
 * Share image target, launch share action after image loaded or failed.
 */
final class ShareImageTarget extends SimpleTarget<Bitmap> {

    /**
     * These three are held only so the worker tasks can pass them to showShareTargets and reach the
     * owner's dialog later.
     */
    final NewsShareInterface owner;
    final Context context;
    final UrlShareContent shareItem;


    /**
     * Constructor.
     * @param owner the share interface
     * @param context the context
     * @param shareItem the share item
     */
    ShareImageTarget(NewsShareInterface owner, Context context, UrlShareContent shareItem) {
        this.owner = owner;
        this.context = context;
        this.shareItem = shareItem;
    }


    /*(non-Javadoc)
     * @see com.bumptech.glide.request.target.Target#onResourceReady(java.lang.Object,
     *      com.bumptech.glide.request.animation.GlideAnimation)
     */
    @Override
    public final void onResourceReady(Bitmap resource,
            GlideAnimation<? super Bitmap> glideAnimation) {
        if (Logger.isEnabled()) {
            Logger.debug("NewsShareInterface", "onResourceReady()");
        }
        // Glide delivers this on the main thread, so the file writes and the share call move to a
        // new thread, one per load.
        new Thread(new ShareImageSaveTask(this, resource)).start();
    }


    /*(non-Javadoc)
     * @see com.bumptech.glide.request.target.Target#onLoadFailed(java.lang.Exception, android.graphics.drawable.Drawable)
     */
    @Override
    public final void onLoadFailed(Exception e, Drawable drawable) {
        if (Logger.isEnabled()) {
            Logger.debug("NewsShareInterface", "onLoadFailed() e = " + e);
        }
        // The drawable passed on failure becomes the share image; only a thumbnail is made from
        // it, not a full share image.
        Bitmap bitmap = BitmapUtils.drawableToBitmap(drawable);
        new Thread(new ShareDefaultImageTask(this, bitmap)).start();
    }


}
