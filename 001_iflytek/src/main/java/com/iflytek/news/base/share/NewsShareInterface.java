/*
 * Share entry point for web pages. handleShare checks the url, shows a loading dialog and loads
 * the thumbnail through Glide into a ShareImageTarget. showShareTargets lists the apps that accept
 * ACTION_SEND for a MIME type and runs them through the FilterManager chain. It passes the
 * remaining apps and the content to ShareActivity through ShareSessionHolder. The instance
 * initializer maps package:target keys to adapter classes in shareTargetRegistry.
 */
package com.iflytek.news.base.share;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.glidewrapper.RequestManagerWrapper;
import com.iflytek.news.base.share.api.PlainShareAdapter;
import com.iflytek.news.base.share.filter.AddShareFilter;
import com.iflytek.news.base.share.filter.RemoveShareFilter;
import com.iflytek.news.base.share.filter.ReplaceShareFilter;
import com.iflytek.news.base.share.filter.SortShareFilter;
import com.iflytek.news.base.share.model.ShareActivityInfo;
import com.iflytek.news.base.share.model.ShareContent;
import com.iflytek.news.base.share.model.UrlShareContent;
import com.iflytek.news.base.share.adapter.QQShareAdapter;
import com.iflytek.news.base.share.adapter.WXShareAdapter;
import com.iflytek.news.base.share.adapter.WeiboShareAdapter;
import com.iflytek.news.base.util.AndroidUtil;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.ui.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public final class NewsShareInterface extends PlainShareAdapter {
    /**
     * Set by handleShare and cleared by dismissDialog or ShareDismissListener; while non-null, a
     * repeated handleShare reuses it instead of opening a second dialog.
     */
    LoadingDialog dialog;
    private ShareAdapterManager shareTargetRegistry = new ShareAdapterManager();
    FilterManager filterManager = new FilterManager();

    {
        shareTargetRegistry.registerAdapter("com.tencent.mm:friend", WXShareAdapter.class);
        shareTargetRegistry.registerAdapter("com.tencent.mm:timeline", WXShareAdapter.class);
        shareTargetRegistry.registerAdapter("com.sina.weibo:weibo", WeiboShareAdapter.class);
        shareTargetRegistry.registerAdapter("com.tencent.mobileqq:friend", QQShareAdapter.class);
        shareTargetRegistry.registerAdapter("com.tencent.mobileqq:qzone", QQShareAdapter.class);
    }

    /**
     * FilterManager applies filters in the order they are added here: add, remove, replace, then
     * sort.
     */
    NewsShareInterface(byte marker) {
        filterManager.addFilter(new AddShareFilter());
        filterManager.addFilter(new RemoveShareFilter());
        filterManager.addFilter(new ReplaceShareFilter());
        filterManager.addFilter(new SortShareFilter());
    }

    /**
     * Collects the installed apps that accept ACTION_SEND for the given type, filters them
     * and opens the share panel; shows a toast when nothing is left to share with.
     */
    void showShareTargets(Context context, ShareContent shareContent, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setType(mimeType);
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        List<ShareActivityInfo> shares;
        // A null or empty query result leaves shares null and ends at the toast below. A result of
        // only null entries ends there too, as does a filter chain that removes every app.
        if (resolveInfos != null && !resolveInfos.isEmpty()) {
            PackageManager packageManager = context.getPackageManager();
            shares = new ArrayList<>();
            for (ResolveInfo info : resolveInfos) {
                if (info != null) {
                    ShareActivityInfo shareActivityInfo = new ShareActivityInfo();
                    shareActivityInfo.setPackageName(info.activityInfo.applicationInfo.packageName);
                    // Both the app label and the activity label are kept; ShareAdapter shows the
                    // activity label.
                    shareActivityInfo.setAppLabel(info.activityInfo.applicationInfo.loadLabel(packageManager).toString());
                    shareActivityInfo.setClassName(info.activityInfo.name);
                    shareActivityInfo.setLabel(info.loadLabel(packageManager).toString());
                    shareActivityInfo.setIcon(info.loadIcon(packageManager));
                    shareActivityInfo.setIntentType(mimeType);
                    shares.add(shareActivityInfo);
                }
            }
        } else {
            shares = null;
        }
        if (shares != null && !shares.isEmpty()) {
            if (NewsLog.isEnabled()) {
                NewsLog.debug("NewsShareInterface", "shareWebPage() " + shares.size() + " share activities info: " + shares);
            }
            List<ShareActivityInfo> filteredShares = filterManager.filterTargets(context, shares, mimeType);
            if (NewsLog.isEnabled()) {
                NewsLog.debug("NewsShareInterface", "shareWebPage() " + filteredShares.size() + " share activities info: " + filteredShares);
            }
            if (!filteredShares.isEmpty()) {
                // ShareActivity reads the items and content back from this shared session in
                // onCreate, so both must be set before the activity is started.
                ShareSessionHolder.session.setShareItems(filteredShares);
                ShareSessionHolder.session.setShareContent(shareContent);
                AndroidUtil.startActivitySafely(context, new Intent(context, ShareActivity.class));
                return;
            }
        } else if (NewsLog.isEnabled()) {
            NewsLog.debug("NewsShareInterface", "shareWebPage() no available share app");
        }
        ToastUtil.show(context, "无可分享的软件", false);
    }

    void dismissDialog() {
        // Only a dialog that is showing is dismissed and forgotten; one that exists but is not
        // showing stays referenced.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public final ShareAdapterManager getShareTargetRegistry() {
        return shareTargetRegistry;
    }

    @Override
    protected final void handleShare(Context context, UrlShareContent webPageShareContent) {
        // A missing content object or an empty url ends the share with a toast before any dialog
        // or image load starts.
        if (webPageShareContent == null || TextUtils.isEmpty(webPageShareContent.getUrl())) {
            if (NewsLog.isEnabled()) {
                NewsLog.debug("NewsShareInterface", "shareWebPage() webpage share error, url can't be empty");
            }
            ToastUtil.show(context, "获取分享链接失败", false);
            return;
        }
        if (NewsLog.isEnabled()) {
            NewsLog.debug("NewsShareInterface", "shareWebPage() webpage share content: " + webPageShareContent);
        }
        // A dialog left from an earlier call is reused with its hint reset, so repeated taps do
        // not stack dialogs.
        if (dialog == null) {
            dialog = new LoadingDialog(context);
            dialog.setHintText("请稍后");
            dialog.setOnDismissListener(new ShareDismissListener(this));
            dialog.show();
        } else {
            dialog.setHintText("请稍后");
        }
        // Loaded with the application context, so the request is not tied to the calling
        // activity's lifecycle. ShareImageTarget receives the bitmap together with this instance,
        // the context and the content.
        RequestManagerWrapper.wrap(Glide.with(context.getApplicationContext())).load(webPageShareContent.getThumbnailUrl()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).dontAnimate().into(new ShareImageTarget(this, context, webPageShareContent));
    }
}
