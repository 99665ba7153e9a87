package com.iflytek.news.base.share;

import android.graphics.Bitmap;

import com.iflytek.common.util.Logger;
import com.iflytek.news.base.util.MainHandler;

/**
 * Save share default image in local.
 */
final class ShareDefaultImageTask implements Runnable {

    final ShareImageTarget outer;
    final Bitmap bitmap;


    /**
     * Constructor.
     * @param outer the outer image target
     * @param bitmap the default share image
     */
    ShareDefaultImageTask(ShareImageTarget outer, Bitmap bitmap) {
        this.outer = outer;
        this.bitmap = bitmap;
    }


    /* (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public final void run() {
        // delete cache
        ShareImageHelper.clear2();
        if (Logger.isEnabled()) {
            Logger.debug("NewsShareInterface", "run() clear share image cache done");
        }
        // Only a thumbnail is written on this path, taken straight from the fallback bitmap with
        // no scaling and no full share image.
        ShareImageHelper.saveThumbnail(bitmap);
        if (Logger.isEnabled()) {
            Logger.debug("NewsShareInterface", "run() save default thumbnail image done");
        }
        // real share
        outer.owner.showShareTargets(outer.context, outer.shareItem,
                "text/plain");
        // As in ShareImageSaveTask, dismissDialog is posted to the main thread after showShareTargets
        // returns.
        MainHandler.getHandler().post(new ShareDefaultLaunchTask(this));
    }


}
