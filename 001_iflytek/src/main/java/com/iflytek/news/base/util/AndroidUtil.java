/*
 * Static helpers that start activities from a Context and turn launch failures into a false return
 * or a log line instead of an exception. launchActivity and startActivitySafely are the two base
 * paths. openBrowser puts the url in a Bundle and goes through launchActivity to BrowserActivity,
 * while openUserPage and openQqQrCodePage go through startActivitySafely. openAdsApp falls back to
 * openBrowser when its deep link cannot be started. Most launches carry FLAG_ACTIVITY_NEW_TASK,
 * which Android needs when the Context is not an Activity.
 */
package com.iflytek.news.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.ads.model.AdsParam;
import com.iflytek.news.business.user.model.UserInfo2;
import com.iflytek.news.ui.browser.BrowserActivity;
import com.iflytek.news.ui.settings.UserPageActivity;

/**
 * 
 * @Description: 安卓的工具类，函数为静态函数
 */
public final class AndroidUtil {
    
    /**
     * 跳转到指定activity
     * 
     * @param ctx
     * @param cls
     * @param extras
     * 
     * @ returns true-成功，false-失败
     */
    public static boolean launchActivity(Context ctx, Class<? extends Activity> cls, Bundle extras) {
        try {
            Intent intent = new Intent(ctx, cls);
            // The flag lets an application or service Context start the screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // A null bundle means the intent is sent with no extras.
            if (extras != null) {
                
                intent.putExtras(extras);
            }
            ctx.startActivity(intent);;
            return true;
        } catch (Exception e) {
            // Any failure, such as an activity missing from the manifest, is logged and reported
            // as false rather than thrown.
            NewsLog.debug("AndroidUtil", "gotoActivity failed", e);
        }
        
        return false;
    }

    /**
     * 启动activity
     * 
     * @param ctx
     * @param intent
     * 
     * @returns true-成功，false-失败
     */
    public static boolean startActivitySafely(Context ctx, Intent intent) {
        try {
            // When no activity matches the intent, the caller gets false instead of an exception.
            ctx.startActivity(intent);
            return true;
        } catch (Exception e) {
            // The message string is only built when logging is on.
            if (NewsLog.isEnabled()) {
                NewsLog.debug("AndroidUtil", "start activity fail, detail: " + e);
            }
        }

        return false;
    }

    
    
    
    /**
     * 启动应用内页面，但所有Activity作为单独任务启动 无扩展数据
     * 
     * @param ctx
     * @param cls
     * 
     * @ returns true-成功，false-失败
     */
    public static boolean launchActivityNewTask(Context ctx, Class<? extends Activity> cls) {
        try {
            Intent intent = new Intent(ctx, cls);
            
            // setFlags replaces any flags already on the intent with exactly these two.
            int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT;
            intent.setFlags(flags);
            ctx.startActivity(intent);
            return true;
        } catch (Exception e) {
            NewsLog.debug("AndroidUtil", "gotoActivity failed", e);
        }
        
        return false;
    }
    
    /**
     * 跳转到webview打开url 
     * 
     * @param ctx
     * @param url
     * 
     * @ returns true-成功，false-失败
     */
    public static boolean openBrowser(Context ctx, String url) {
        // The url travels under the EXTRA_URL key, and the result is whatever launchActivity
        // returns.
        Bundle bd = new Bundle();
        bd.putSerializable("EXTRA_URL", url);
        return AndroidUtil.launchActivity(ctx, BrowserActivity.class, bd);
    }
    
    /**
     * 跳转到外部浏览器打开url
     * 
     * @param ctx
     * @param url
     * 
     */
    public static void openExternalUrl(Context ctx, String url) {
        // A null or empty url returns at once without starting anything.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // A failure, for example when no app handles the url's scheme, is only logged, and the
            // caller gets no result.
            ctx.startActivity(intent);
        } catch (Exception e) {
            NewsLog.error("AndroidUtil", "startDownloadOutside() url = " + url, e);
        }
    }
    
    /**
     * 通过deepLink打开应用，找不到应用时用webview打开url
     */
    public static void openAdsApp(Context ctx, String url, AdsParam param) {
        NewsLog.error("AndroidUtil", "openApp() AdsParam = " + param);
        
        // With a null param nothing opens, not even the fallback url.
        if (param != null) {
            // The deep link comes from the param, not from url; url is only used as the fallback.
            String deepLink = param.getExposeNoticeUrl();
            
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            NewsLog.error("AndroidUtil", "openApp() deepLink = " + deepLink);
            
            try {
                ctx.startActivity(intent);
            } catch (Exception e) {
                NewsLog.error("AndroidUtil", "openApp() no App found ", e);
                // When no installed app handles the deep link, the plain url opens in the in-app
                // browser instead.
                openBrowser(ctx, url);
            }
        }
 
    }
    
    /**
     * 打开用户详情页面
     * 
     * @param ctx
     * @param userInfo
     */
    public static void openUserPage(Context ctx, UserInfo2 userInfo) {
        // A null context or null user info does nothing. No NEW_TASK flag is added here, unlike
        // the other launchers.
        if (ctx != null && userInfo != null) {
            Intent intent = new Intent(ctx, UserPageActivity.class);
            intent.putExtra("EXTRA_USER_INFO", userInfo);
            startActivitySafely(ctx, intent);
        }
    }

    public static boolean openQqQrCodePage(Context context){
    	Intent intent = new Intent();
    	// A fixed custom-scheme link opens only if an installed app handles that scheme; otherwise
    	// false comes back.
    	intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3Dme0CAPv2atwNNXHz4cMoJHK4Q5dR3pVN"));
    	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	return startActivitySafely(context, intent);
    }
}
