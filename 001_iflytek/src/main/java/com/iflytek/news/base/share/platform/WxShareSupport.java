/*
 * Static checks on the IWXAPI instance taken from WxLoginManager when the class loads, which the
 * share filters use to decide whether Wx targets are added or removed.
 */
package com.iflytek.news.base.share.platform;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.iflytek.news.thirdpartylogin.wxapi.WxLoginManager;

import java.util.ArrayList;
import java.util.List;

public final class WxShareSupport {
    private  static List<String> imageShareTargets = new ArrayList<String>();
    private static IWXAPI wxApi = WxLoginManager.getInstance().getApi();

    static {
        imageShareTargets.add("com.tencent.mm:com.tencent.mm.ui.tools.ShareImgUI");
    }

    // 判断具体应用是否为微信分享的目标。
    public static boolean isWxShareTarget(String key) {
        // Only the ShareImgUI key is listed, and it counts as a target only while the app is
        // installed and supports the API.
        return isWxInstalled() && isWxSupportApi() && imageShareTargets.contains(key);
    }

    // 微信是否安装。
    public static boolean isWxInstalled() {
        return wxApi.isWXAppInstalled();
    }
    
    public static boolean isWxSupportApi() {
        return wxApi.isWXAppSupportAPI();
    }
    
    // 微信版本是否支持分享到朋友圈。
    public static boolean isWxTimelineSupported() {
        // Compares the app's supported API level against the fixed threshold 553779201;
        // AddShareFilter adds the timeline entry only when this returns true.
        return wxApi.getWXAppSupportAPI() >= 553779201;
    }
}
