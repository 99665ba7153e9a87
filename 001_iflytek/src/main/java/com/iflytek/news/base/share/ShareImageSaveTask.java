package com.iflytek.news.base.share;

import android.graphics.Bitmap;

import com.iflytek.common.util.BitmapUtils;
import com.iflytek.common.util.Logger;
import com.iflytek.news.base.util.MainHandler;

/**
 * Save image in local file.
 */
final class ShareImageSaveTask implements Runnable {

    final ShareImageTarget outer;
    final Bitmap bitmap;


    /**
     * Constructor.
     * @param outer the outer target
     * @param bitmap the bitmap image
     */
    ShareImageSaveTask(ShareImageTarget outer, Bitmap bitmap) {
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
        // Order is clear2, full image, thumbnail, then showShareTargets. The adapters read the
        // thumbnail path, so the file must exist before dismissDialog is posted.
        if (Logger.isEnabled()) {
            Logger.debug("NewsShareInterface", "run() clear share image cache done");
        }
        // save share image first
        ShareImageHelper.saveShareImage(bitmap);
        if (Logger.isEnabled()) {
            Logger.debug("NewsShareInterface", "run() save new share image done");
        }
        // scale down bitmap to thumbnail
        Bitmap thumnailBitmap = BitmapUtils.scaleToThumbnail(bitmap);
        ShareImageHelper.saveThumbnail(thumnailBitmap);
        // The thumbnail is only needed as a file, so its pixels are released right after it is
        // saved.
        thumnailBitmap.recycle();
        if (Logger.isEnabled()) {
            Logger.debug("NewsShareInterface", "run() save new thumbnail image done");
        }
        // real share
        outer.owner.showShareTargets(outer.context, outer.shareItem,
                "text/plain");
        // showShareTargets runs here on the worker thread; only dismissDialog is moved back to the main
        // thread.
        MainHandler.getHandler().post(new ShareLaunchTask(this));
    }


}
