package com.iflytek.news.base.share.api;

import android.content.Context;

import com.iflytek.news.base.share.model.ImageShareContent;
import com.iflytek.news.base.share.model.ShareContent;
import com.iflytek.news.base.share.model.TextShareContent;
import com.iflytek.news.base.share.model.UrlShareContent;
import com.iflytek.news.base.share.model.VideoShareContent;

/**
 * Common share service base adapter.
 */
public abstract class PlainShareAdapter implements ShareSender {

    /* (non-Javadoc)
     * @see com.iflytek.news.base.share.api.ShareSender#send(android.content.Context, com.iflytek.news.base.share.model.ShareContent)
     */
    @Override
    public final void send(Context context, ShareContent content) {
        if (content instanceof TextShareContent) {
            // just ignore
        } else if (content instanceof ImageShareContent) {
            // just ignore
        } else if (content instanceof VideoShareContent) {
            // just ignore
        } else {
            // Anything that is not text, image or video lands here. Null passes the cast as null,
            // and any other non-url type throws ClassCastException.
            handleShare(context, (UrlShareContent) content);
        }
    }


    /**
     * Handle webpage share.
     * @param context the context
     * @param shareItem the share item
     */
    protected abstract void handleShare(Context context, UrlShareContent shareItem);

}
