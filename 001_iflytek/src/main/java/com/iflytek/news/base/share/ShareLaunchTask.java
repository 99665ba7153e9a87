package com.iflytek.news.base.share;

import com.iflytek.common.util.Logger;

/**
 * Launch share on the main thread after the image is saved.
 */
final class ShareLaunchTask implements Runnable {

    final ShareImageSaveTask outer;


    /**
     * Constructor.
     * @param outer the outer save task
     */
    ShareLaunchTask(ShareImageSaveTask outer) {
        this.outer = outer;
    }


    /* (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public final void run() {
        if (Logger.isEnabled()) {
            Logger.debug("NewsShareInterface", "run() launch share");
        }
        // This runs later on the main thread. If the owner's dialog is null by then, nothing is
        // launched.
        if (outer.outer.owner.dialog != null) {
            outer.outer.owner.dismissDialog();
        }
    }


}
