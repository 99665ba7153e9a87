/*
 * Replaces the labels of two known system share activities in a plain-text target list with this
 * app's own strings, leaving the order and membership of the list unchanged.
 */
package com.iflytek.news.base.share.filter;

import android.content.Context;

import com.iflytek.news.R;
import com.iflytek.news.base.share.api.ShareTargetFilter;
import com.iflytek.news.base.share.model.ShareActivityInfo;

import java.util.Iterator;
import java.util.List;

public final class ReplaceShareFilter implements ShareTargetFilter {
    @Override
    public final String getFilterId() {
        return "ReplaceFilter";
    }

    /**
     * Matching is by exact component key: the qzone publish activity gets share_to_qzone and
     * ShareImgUI gets wx_share_to_friend. Every other entry, and any null entry, is left as it is.
     * Both keys are also in the lists RemoveShareFilter checks, so a new label only shows if that
     * entry is still in the list when this filter runs.
     */
    @Override
    public final List<ShareActivityInfo> filterTargets(Context context, List<ShareActivityInfo> list, String str) {
        if ("text/plain".equals(str)) {
            Iterator <ShareActivityInfo> iterator = list.iterator();
            while (iterator.hasNext()) {
                ShareActivityInfo activityInfo = iterator.next();
                if (activityInfo != null) {
                    String key = activityInfo.getComponentKey();
                    if ("com.qzone:com.qzonex.module.operation.ui.QZonePublishMoodActivity".equals(key)) {
                        activityInfo.setLabel(context.getResources().getString(R.string.share_to_qzone));
                    }
                    if ("com.tencent.mm:com.tencent.mm.ui.tools.ShareImgUI".equals(key)) {
                        activityInfo.setLabel(
                            context.getResources().getString(R.string.wx_share_to_friend));
                    }
                }
            }
        }
        return list;
    }
}
