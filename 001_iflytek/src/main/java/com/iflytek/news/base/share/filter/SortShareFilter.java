/*
 * Sorts a plain-text share target list in place so that known targets appear in the order of
 * priorityList and all other targets follow them.
 */
package com.iflytek.news.base.share.filter;

import android.content.Context;

import com.iflytek.news.base.share.api.ShareTargetFilter;
import com.iflytek.news.base.share.model.ShareActivityInfo;

import java.util.Collections;
import java.util.List;

public final class SortShareFilter implements ShareTargetFilter {
    // 靠前的优先级高。
    String[] priorityList = new String[]{
        "com.tencent.mm:timeline",
        "com.tencent.mm:friend",
        "com.tencent.mm:com.tencent.mm.ui.tools.ShareImgUI",

        "com.sina.weibo:weibo",
        "com.sina.weibo:com.sina.weibo.EditActivity",
        "com.sina.weibo:com.sina.weibo.composerinde.ComposerDispatchActivity",

        "com.tencent.mobileqq:friend",
        "com.tencent.mobileqq:qzone",

        "com.qzone:com.qzonex.module.operation.ui.QZonePublishMoodActivity",
    };

    @Override
    public final String getFilterId() {
        return "SortFilter";
    }

    /**
     * Collections.sort is stable, so entries with equal scores, including every unlisted entry at
     * 0, keep their incoming relative order after the ranked ones. The list must be modifiable
     * because the sort writes its result back in place.
     */
    @Override
    public final List<ShareActivityInfo> filterTargets(Context context, List<ShareActivityInfo> list, String str) {
        if ("text/plain".equals(str)) {
            Collections.sort(list, new SortComparator(this));
        }
        return list;
    }
}
