/*
 * Shares a web page through the Tencent SDK's shareToQQ. It fills a Bundle with title, summary,
 * target URL, an image source and the app name. It adds a cflag value when the chosen target is
 * the qzone key. The thumbnail path it reads is the file the save tasks write before
 * showShareTargets runs.
 */
package com.iflytek.news.base.share.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.iflytek.common.util.Logger;
import com.iflytek.news.R;
import com.iflytek.news.base.share.ShareImageHelper;
import com.iflytek.news.base.share.api.BaseShareAdapter;
import com.iflytek.news.base.share.model.ShareActivityInfo;
import com.iflytek.news.base.share.model.UrlShareContent;
import com.iflytek.news.thirdpartylogin.qqapi.QQLoginManager;

/**
 * QQ share implementation.
 */
public class QQShareAdapter extends BaseShareAdapter {

    /**
     * This field is never changed in this class, so when cflag is set its value is always 1.
     */
    private int shareFlags = 0;


    /*(non-Javadoc)
     * @see com.iflytek.news.base.share.api.BaseShareAdapter#handleShare2(android.content.Context, com.iflytek.news.base.share.model.UrlShareContent, com.iflytek.news.base.share.model.ShareActivityInfo)
     */
    @Override
    protected final void handleShare2(Context context, UrlShareContent shareContent,
            ShareActivityInfo activityInfo) {
        if (Logger.isEnabled()) {
            Logger.debug("QQShareAdapter", "handleWebPageShare() content: " + shareContent
                    + ", activity info :" + activityInfo);
        }
        Bundle params = new Bundle();
        String title = shareContent.getTitle();
        // Null or empty titles and descriptions fall back to fixed default strings, so neither key
        // is ever left empty.
        params.putString("title", TextUtils.isEmpty(title) 
                ? "示例资讯为您推荐" : title);
        String summary = shareContent.getDescription();
        params.putString("summary", TextUtils.isEmpty(summary) 
                ? "点击此处查看详情" : summary);
        params.putString("targetUrl", shareContent.getUrl());
        String imageUrl = ShareImageHelper.getThumbnailPath();
        if (Logger.isEnabled()) {
            Logger.debug("QQShareAdapter", "handleWebPageShare() share image url = " + imageUrl);
        }
        // Below API 23, the local thumbnail path goes under "imageLocalUrl". From API 23 on,
        // "imageUrl" is used instead. It takes the content's remote thumbnail URL when that is
        // non-empty, and otherwise the same local path.
        if(Build.VERSION.SDK_INT < 23) {
            params.putString("imageLocalUrl", imageUrl);
        } else {
            if (!TextUtils.isEmpty(shareContent.getThumbnailUrl())) {
                params.putString("imageUrl", shareContent.getThumbnailUrl());
            } else {
                params.putString("imageUrl", imageUrl);
            }
        }
        params.putString("appName", context.getResources()
                .getString(R.string.news_app));
        params.putInt("req_type", 1);
        // Only the qzone component key gets a cflag entry; other QQ targets send the bundle
        // without it.
        if("com.tencent.mobileqq:qzone".equals(activityInfo.getComponentKey())) {
            params.putInt("cflag", shareFlags | 1);
        }
        // The context is cast to Activity, so callers must pass an Activity;
        // ShareItemClickListener passes its ShareActivity. Results reach QQShareListener, which
        // only logs them.
        QQLoginManager.getInstance().getTencent()
                .shareToQQ((Activity)context, params, new QQShareListener(this));
    }

    /*(non-Javadoc)
     * @see com.iflytek.news.base.share.api.ShareAdapter#getAdapterId()
     */
    @Override
    public final String getAdapterId() {
        return "QQShareAdapter";
    }

}
