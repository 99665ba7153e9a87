/*
 * Static checks on whether the QQ packages can be used as share targets, based on whether the
 * package is installed and on a fixed list of component keys.
 */
package com.iflytek.news.base.share.platform;

import android.content.Context;

import com.iflytek.news.base.util.IflyHelper;

import java.util.ArrayList;
import java.util.List;

public final class QQShareSupport {
    public static List<String> supportedActivities;

    static {
        supportedActivities = new ArrayList<String>();

        // qq空间
        supportedActivities
                .add("com.qzone:com.qzonex.module.operation.ui.QZonePublishMoodActivity");
        supportedActivities.add("com.tencent.mobileqq:com.tencent.mobileqq.activity.JumpActivity");
    }

    /**
     * 判断具体应用是否为qq分享。
     */
    public static boolean isQqShareTarget(Context context, String str) {
        // Returns true only when the mobileqq package is installed and the key is one of the two
        // listed, so the com.qzone key also depends on mobileqq being installed.
        return IflyHelper.isPackageInstalled(context, "com.tencent.mobileqq")
                && supportedActivities.contains(str);
    }

    public static boolean isQqInstalled(Context context) {
        return IflyHelper.isPackageInstalled(context, "com.tencent.mobileqq");
    }
}
