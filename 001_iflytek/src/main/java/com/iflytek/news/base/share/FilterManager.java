/*
 * Chains ShareTargetFilter instances into one filter. Each registered filter receives the previous
 * filter's output, in registration order as kept by the LinkedHashMap. Filters are keyed by
 * getFilterId, so adding a filter whose id is already present is ignored.
 */
package com.iflytek.news.base.share;

import android.content.Context;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.share.api.ShareTargetFilter;
import com.iflytek.news.base.share.model.ShareActivityInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public final class FilterManager implements ShareTargetFilter {
    private HashMap<String, ShareTargetFilter> filters = new LinkedHashMap<>();


    public final void addFilter(ShareTargetFilter filter) {
        if (filters.get(filter.getFilterId()) == null) {
            filters.put(filter.getFilterId(), filter);
        }
    }

    @Override
    public final List<ShareActivityInfo> filterTargets(Context context, List<ShareActivityInfo> shares, String shareType) {
        for (String filtersId : filters.keySet()) {
            ShareTargetFilter filter = filters.get(filtersId);
            // Each filter gets a fresh copy, so it can change its list without changing the list
            // it was handed. With no filters registered, the input list is returned unchanged.
            shares = filter.filterTargets(context, new ArrayList(shares), shareType);
            if (NewsLog.isEnabled()) {
                NewsLog.debug("FilterManager", "filter() " + filter.getFilterId() + " filtered");
            }
        }

        return shares;
    }

    @Override
    public final String getFilterId() {
        return "FilterManager";
    }
}
