package com.iflytek.news.base.share.api;

import android.content.Context;

import com.iflytek.news.base.share.model.ShareActivityInfo;
import com.iflytek.news.base.share.model.ShareContent;

/**
 * Common share service adapter.
 */
public interface ShareAdapter {

    /**
     * Get adapter id.
     * @return the adapter id
     */
    String getAdapterId();


    /**
     * Share the content.
     * @param context the context
     * @param shareContent the share content
     * @param activityInfo the activity info, indicate which share action clicked.
     */
    void share(Context context, ShareContent shareContent, ShareActivityInfo activityInfo);


}
