/*
 * Static wrapper around the Weibo SDK object that is fetched from WeiboLoginManager when the class
 * loads. It reports whether Weibo can be a share target and which icon to show. AddShareFilter
 * uses the installed and API checks directly, and isWeiboShareTarget combines them with a fixed
 * list of component keys for RemoveShareFilter.
 */
package com.iflytek.news.base.share.platform;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.thirdpartylogin.weiboapi.WeiboLoginManager;
import com.sina.weibo.sdk.api.a.g;

import java.util.ArrayList;
import java.util.List;

public final class WeiboShareSupport {
    //微博分享界面，格式为包名+":"+分享目标类名。
    public static List<String> supportedActivities = new ArrayList<String>();
    /**
     * Assigned once in the static block when the class loads; every check below calls through this
     * object.
     */
    private static g weiboApi = null;

    static {
        weiboApi = WeiboLoginManager.getInstance().getWeiboApi();

        supportedActivities.add("com.sina.weibo:com.sina.weibo.EditActivity");
        supportedActivities
                .add("com.sina.weibo:com.sina.weibo.composerinde.ComposerDispatchActivity");
        supportedActivities.add("com.sina.weibog3:com.sina.weibo.ComposerDispatchActivity");
    }

    //获得微博的icon。
    public static Drawable getWeiboIcon(Context ctx) {
        // Prefers the com.sina.weibo package, falls back to com.sina.weibog3, and returns null
        // when neither is installed, so callers must accept a null icon.
        if (IflyHelper.isPackageInstalled(ctx, "com.sina.weibo")) {
            return ToastUtil.getAppIcon(ctx, "com.sina.weibo");
        } else if (IflyHelper.isPackageInstalled(ctx, "com.sina.weibog3")) {
            return ToastUtil.getAppIcon(ctx, "com.sina.weibog3");
        } else {
            return null;
        }
    }

    /**
     * 判断是否为微博分享目标
     */
    public static boolean isWeiboShareTarget(String str) {
        // All three conditions must hold; the listed keys include one com.sina.weibog3 entry as
        // well as two com.sina.weibo ones.
        return isWeiboInstalled() && isWeiboSupportApi()
                && supportedActivities.contains(str);
    }

    //微博是否安装。
    public static boolean isWeiboInstalled() {
        return weiboApi.a();
    }

    // 微博是否支持第三方api请求。
    public static boolean isWeiboSupportApi() {
        return weiboApi.b();
    }

    // 微博支持的api版本是否满足要求。
    public static boolean isWeiboApiVersionSupported() {
        // Returns true when c() returns 10351 or more.
        return weiboApi.c() >= 10351;
    }
}
