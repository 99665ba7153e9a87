package com.iflytek.news.base.share;

/**
 * Launch share with default image.
 */
final class ShareDefaultLaunchTask implements Runnable {

    final ShareDefaultImageTask outer;


    /**
     * Constructor.
     * @param outer the outer default image task
     */
    ShareDefaultLaunchTask(ShareDefaultImageTask outer) {
        this.outer = outer;
    }


    /* (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public final void run() {
        // real share
        if (outer.outer.owner.dialog != null) {
            // Reached only when the owner's dialog was still set when this ran on the main thread.
            outer.outer.owner.dismissDialog();
        }
    }

}
