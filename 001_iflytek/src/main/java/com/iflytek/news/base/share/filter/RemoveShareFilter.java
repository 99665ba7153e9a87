/*
 * Removes system-resolved plain-text share targets whose component keys belong to the Wx, QQ or
 * Weibo support helpers, mutating and returning the given list.
 */
package com.iflytek.news.base.share.filter;

import android.content.Context;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.share.api.ShareTargetFilter;
import com.iflytek.news.base.share.model.ShareActivityInfo;
import com.iflytek.news.base.share.platform.QQShareSupport;
import com.iflytek.news.base.share.platform.WeiboShareSupport;
import com.iflytek.news.base.share.platform.WxShareSupport;

import java.util.Iterator;
import java.util.List;

public final class RemoveShareFilter implements ShareTargetFilter {
    @Override
    public final String getFilterId() {
        return "RemoveFilter";
    }

    /**
     * Removal goes through the iterator so entries can be dropped while the list is walked without
     * a ConcurrentModificationException; null entries are skipped and kept. A key is removed only
     * when its helper also confirms the app is usable. For example,
     * "com.tencent.mm:com.tencent.mm.ui.tools.ShareImgUI" is removed only if isWxInstalled and
     * isWxSupportApi are both true.
     */
    @Override
    public final List<ShareActivityInfo> filterTargets(Context context, List<ShareActivityInfo> list, String str) {
        if ("text/plain".equals(str)) {
            if (NewsLog.isEnabled()) {
                NewsLog.debug("RemoveFilter", "handlePlainTextFilter()");
            }
            Iterator <ShareActivityInfo> iterator = list.iterator();
            // 将微信、qq、微博的分享目标去掉。
            while (iterator.hasNext()) {
                ShareActivityInfo activityInfo = iterator.next();
                if (activityInfo != null) {
                    String key = activityInfo.getComponentKey();
                    if (WxShareSupport.isWxShareTarget(key)
                        || QQShareSupport.isQqShareTarget(context, key)
                        || WeiboShareSupport.isWeiboShareTarget(key)) {
                        iterator.remove();
                    }
                }
            }
        }
        return list;
    }
}
