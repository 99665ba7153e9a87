package com.iflytek.news.base.share;

import com.iflytek.news.base.share.model.ShareActivityInfo;
import com.iflytek.news.base.share.model.ShareContent;

import java.util.List;

/**
 * Hold share session data, cleared after a share item is chosen.
 */
public final class ShareSession {

    /** Share item selectable list */
    private List<ShareActivityInfo> shareItems;

    /** Share content */
    private ShareContent shareContent;


    /**
     * Constructor used by the session holder.
     * @param b unused
     */
    ShareSession(byte b) {
        // Package-private entry used by ShareSessionHolder; the byte is ignored.
        this();
    }


    private ShareSession() {}


    /**
     * Getter of share items.
     * @return the share items
     */
    public final List<ShareActivityInfo> getShareItems() {
        return shareItems;
    }


    /**
     * Setter of share items.
     * @param shareItems the shareItems to set
     */
    public final void setShareItems(List<ShareActivityInfo> shareItems) {
        // The list is stored by reference, so clearSession also empties the list the caller passed
        // in.
        this.shareItems = shareItems;
    }


    /**
     * Getter of share content.
     * @return the shareContent
     */
    public final ShareContent getShareContent() {
        return shareContent;
    }


    /**
     * Setter of share content.
     * @param shareContent the shareContent to set
     */
    public final void setShareContent(ShareContent shareContent) {
        this.shareContent = shareContent;
    }


    /**
     * Clear session, make session invalid using it.
     */
    public final void clearSession() {
        shareContent = null;
        if (shareItems != null) {
            // Items are cleared in place and the reference is kept, so after a clear getShareItems
            // returns an empty list rather than null, while the content becomes null.
            shareItems.clear();
        }
    }


}
