package com.iflytek.news.base.share.api;

import android.content.Context;

import com.iflytek.news.base.share.model.ImageShareContent;
import com.iflytek.news.base.share.model.ShareActivityInfo;
import com.iflytek.news.base.share.model.ShareContent;
import com.iflytek.news.base.share.model.TextShareContent;
import com.iflytek.news.base.share.model.UrlShareContent;
import com.iflytek.news.base.share.model.VideoShareContent;

/**
 * Abstract base share adapter, handles url share content only.
 */
public abstract class BaseShareAdapter implements ShareAdapter {

    /*(non-Javadoc)
     * @see com.iflytek.news.base.share.api.ShareAdapter#share(android.content.Context, com.iflytek.news.base.share.model.ShareContent, com.iflytek.news.base.share.model.ShareActivityInfo)
     */
    @Override
    public final void share(Context context, ShareContent content, ShareActivityInfo info) {
        // Checks run in order and the first match wins. Image, text and video content is accepted
        // and silently dropped, and null or any other type does nothing. Only url content reaches
        // handleShare2.
        if (content instanceof ImageShareContent) {

        } else if (content instanceof TextShareContent) {

        } else if (content instanceof VideoShareContent) {

        } else if (content instanceof UrlShareContent) {
            handleShare2(context, (UrlShareContent)content, info);
        }
    }


    /**
     * Real handle web page share action.
     * @param context the context
     * @param shareContent share content item
     * @param activityInfo the activity info, for component key etc
     */
    protected abstract void handleShare2(Context context, UrlShareContent shareContent,
            ShareActivityInfo activityInfo);

}
