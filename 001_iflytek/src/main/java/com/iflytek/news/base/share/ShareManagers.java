package com.iflytek.news.base.share;

import com.iflytek.news.base.share.api.ShareSender;

/**
 * Share manager of application, uses in application.
 */
public final class ShareManagers {

    /**
     * Get application share interface.
     * @return the application share interface
     */
    public static ShareSender getAdapterManager() {
        // Always returns the single instance from ShareManagerHolder, exposed only as a
        // ShareSender.
        return ShareManagerHolder.adapterManager;
    }


}
