/*
 * Appends share targets for the Wx, QQ and Weibo apps to a resolved target list when the shared
 * type is plain text. Each target is added only when the matching support helper reports that the
 * app is usable. filterTargets mutates the passed list and returns the same object, in the same
 * way as the other ShareTargetFilter classes here. Each added entry uses a made-up class name
 * ("friend", "timeline", "qzone", "weibo"), so its component key, such as
 * "com.tencent.mm:timeline", appears in SortShareFilter's priority list but in none of the key
 * lists that RemoveShareFilter checks.
 */
package com.iflytek.news.base.share.filter;

import android.content.Context;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.R;
import com.iflytek.news.base.share.api.ShareTargetFilter;
import com.iflytek.news.base.share.model.ShareActivityInfo;
import com.iflytek.news.base.share.platform.QQShareSupport;
import com.iflytek.news.base.share.platform.WeiboShareSupport;
import com.iflytek.news.base.share.platform.WxShareSupport;
import com.iflytek.news.base.util.ToastUtil;

import java.util.List;

/**
 * 添加当前支持的分享目标。
 */
public final class AddShareFilter implements ShareTargetFilter {
    /**
     * Fixed id "AddFilter", the same string used as the log tag in filterTargets.
     */
    @Override
    public final String getFilterId() {
        return "AddFilter";
    }

    /**
     * Only "text/plain" triggers additions; any other type, including null, returns the list
     * untouched because the literal is the receiver of equals. The list must accept add, so an
     * unmodifiable list would throw UnsupportedOperationException. Entries are appended at the end
     * in the order Wx friend, Wx timeline, QQ friend, QQ zone, Weibo. No duplicate check is made,
     * so running the filter twice on the same list adds every entry twice.
     */
    @Override
    public final List<ShareActivityInfo> filterTargets(Context context, List<ShareActivityInfo> list, String str) {
        if ("text/plain".equals(str)) {
            if (NewsLog.isEnabled()) {
                NewsLog.debug("AddFilter", "handlePlainTextFilter()");
            }

            // 新增微信好友。
            // 如果安装了微信并且微信支持第三方的api请求，则增加微信分享目标到列表中。
            if (WxShareSupport.isWxInstalled() && WxShareSupport.isWxSupportApi()) {
                if (NewsLog.isEnabled()) {
                    NewsLog.debug("AddFilter", "handlePlainTextFilter() insert wx friend");
                }
                // The class name "friend" is not a real activity; together with the package it
                // forms the key "com.tencent.mm:friend", the second entry in
                // SortShareFilter.priorityList.
                ShareActivityInfo wxactInfo = new ShareActivityInfo();
                wxactInfo.setAppLabel(context.getResources().getString(R.string.wx_app_name));
                wxactInfo.setLabel(context.getResources().getString(R.string.wx_share_to_friend));
                wxactInfo.setClassName("friend");
                wxactInfo.setPackageName("com.tencent.mm");
                wxactInfo.setIntentType("text/plain");
                wxactInfo.setIcon(context.getResources().getDrawable(R.drawable.news_share_to_friend));
                list.add(wxactInfo);
            }

            // 新增朋友圈。
            // 如果安装了微信，微信支持第三方的接口请求，并且微信支持分享到朋友圈，则添加上。
            if (WxShareSupport.isWxInstalled()
                && WxShareSupport.isWxSupportApi()
                && WxShareSupport.isWxTimelineSupported()) {
                if (NewsLog.isEnabled()) {
                    NewsLog.debug("AddFilter", "handlePlainTextFilter() insert wx timeline");
                }
                // This entry has the same two checks as the friend entry plus
                // isWxTimelineSupported. If the app is installed and supports the API but fails
                // the version check, only the friend entry is added and the else branch logs the
                // skip.
                ShareActivityInfo timelineInfo = new ShareActivityInfo();
                timelineInfo.setAppLabel(context.getResources().getString(R.string.wx_app_name));
                timelineInfo.setLabel(context.getResources().getString(R.string.wx_share_to_timeline));
                timelineInfo.setClassName("timeline");
                timelineInfo.setPackageName("com.tencent.mm");
                timelineInfo.setIntentType("text/plain");
                timelineInfo.setIcon(context.getResources()
                    .getDrawable(R.drawable.news_share_to_time_line_icon));
                list.add(timelineInfo);
            } else {
                if (NewsLog.isEnabled()) {
                    NewsLog.debug("AddFilter", "handlePlainTextFilter() wx not support timeline");
                }
            }

            // 新增qq好友，qq空间。
            // 如果安装了qq，则添加上qq好友和qq空间。
            if (QQShareSupport.isQqInstalled(context)) {
                if (NewsLog.isEnabled()) {
                    NewsLog.debug("AddFilter", "handlePlainTextFilter() insert qzone");
                }
                // The QQ check is only whether the mobileqq package is installed, and both QQ
                // entries are added together. The friend entry takes the installed app's icon from
                // ToastUtil.getAppIcon, while the zone entry uses a bundled drawable.
                ShareActivityInfo qqFriendInfo = new ShareActivityInfo();
                qqFriendInfo.setAppLabel(context.getResources().getString(R.string.share_to_qq_friend));
                qqFriendInfo.setLabel(context.getResources().getString(R.string.share_to_qq_friend));
                qqFriendInfo.setClassName("friend");
                qqFriendInfo.setPackageName("com.tencent.mobileqq");
                qqFriendInfo.setIntentType("text/plain");
                qqFriendInfo.setIcon(ToastUtil.getAppIcon(context, "com.tencent.mobileqq"));
                list.add(qqFriendInfo);

                ShareActivityInfo qzoneInfo = new ShareActivityInfo();
                qzoneInfo.setAppLabel(context.getResources().getString(R.string.share_to_qq_friend));
                qzoneInfo.setLabel(context.getResources().getString(R.string.share_to_qzone));
                qzoneInfo.setClassName("qzone");
                qzoneInfo.setPackageName("com.tencent.mobileqq");
                qzoneInfo.setIntentType("text/plain");
                qzoneInfo.setIcon(context.getResources().getDrawable(R.drawable.news_share_to_qzone));
                list.add(qzoneInfo);
            }

            // 新增微博
            // 安装了微博并且微博支持第三方api的请求，则添加上微博分享目标；
            if (WeiboShareSupport.isWeiboInstalled() && WeiboShareSupport.isWeiboSupportApi()) {
                // Weibo is checked through WeiboShareSupport. getWeiboIcon returns null when
                // neither Weibo package is installed, so this entry's icon can be null.
                ShareActivityInfo weiboInfo = new ShareActivityInfo();
                weiboInfo.setAppLabel(context.getResources().getString(R.string.share_to_weibo));
                weiboInfo.setLabel(context.getResources().getString(R.string.share_to_weibo));
                weiboInfo.setClassName("weibo");
                weiboInfo.setPackageName("com.sina.weibo");
                weiboInfo.setIntentType("text/plain");
                weiboInfo.setIcon(WeiboShareSupport.getWeiboIcon(context));
                list.add(weiboInfo);
            }
        }
        // The returned list is the same instance that was passed in, possibly longer.
        return list;
    }
}
