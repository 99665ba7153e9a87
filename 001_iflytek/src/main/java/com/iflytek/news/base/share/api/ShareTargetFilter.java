package com.iflytek.news.base.share.api;

import android.content.Context;

import com.iflytek.news.base.share.model.ShareActivityInfo;

import java.util.List;

/**
 * Share target filter, filters a list of share activity infos.
 */
public interface ShareTargetFilter {

    /**
     * Filter targets.
     * @param context the context
     * @param componentInfos the list of activity infos to filter
     * @param shareText the share text
     * @return List of activity infos after filter.
     */
    List<ShareActivityInfo> filterTargets(Context context,
            List<ShareActivityInfo> componentInfos, String shareText);


    /**
     * Get activity filter id.
     * @return the filter id
     */
    String getFilterId();


}
