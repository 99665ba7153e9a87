/*
 * Orders ShareActivityInfo entries by their position in SortShareFilter.priorityList, with
 * higher-ranked entries first.
 */
package com.iflytek.news.base.share.filter;

import com.iflytek.news.base.share.model.ShareActivityInfo;

import java.util.Comparator;

//优先级比较器，外部类。
final class SortComparator implements Comparator {
    final SortShareFilter sortFilter;

    SortComparator(SortShareFilter filter) {
        sortFilter = filter;
    }

    /**
     * Scans priorityList and maps index i to length minus i. With the nine listed keys,
     * "com.tencent.mm:timeline" scores 9 and the qzone publish key scores 1. Null entries and
     * unlisted keys score 0.
     */
    static int priorityOf(SortShareFilter filter, ShareActivityInfo obj) {
        if (obj != null) {
            for (int i = 0; i < filter.priorityList.length; ++i) {
                if (filter.priorityList[i].equals(obj.getComponentKey())) {
                    return filter.priorityList.length - i;
                }
            }
        }
        return 0;
    }

    /**
     * Subtracts o1's score from o2's so that higher scores come first; scores stay between 0 and
     * the list length, so the subtraction cannot overflow.
     */
    @Override
    public final int compare(Object obj, Object obj1) {
        ShareActivityInfo o1 = (ShareActivityInfo) obj;
        ShareActivityInfo o2 = (ShareActivityInfo) obj1;
        return priorityOf(sortFilter, o2) - priorityOf(sortFilter, o1);
    }
}
