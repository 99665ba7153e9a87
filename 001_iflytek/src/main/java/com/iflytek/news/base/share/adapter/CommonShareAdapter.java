/*
 * Acts as the fallback adapter. It sends the title and URL as plain text to the one activity named
 * by the ShareActivityInfo.
 */
package com.iflytek.news.base.share.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.iflytek.common.util.Logger;
import com.iflytek.news.base.share.api.BaseShareAdapter;
import com.iflytek.news.base.share.model.ShareActivityInfo;
import com.iflytek.news.base.share.model.UrlShareContent;
import com.iflytek.news.base.util.AndroidUtil;

/**
 * Common share implementation, sends title and url as text to the chosen activity.
 */
public final class CommonShareAdapter extends BaseShareAdapter {

    /*(non-Javadoc)
     * @see com.iflytek.news.base.share.api.BaseShareAdapter#handleShare2(android.content.Context, com.iflytek.news.base.share.model.UrlShareContent, com.iflytek.news.base.share.model.ShareActivityInfo)
     */
    @Override
    protected final void handleShare2(Context context, UrlShareContent shareContent,
            ShareActivityInfo activityInfo) {
        if (Logger.isEnabled()) {
            Logger.debug("CommonShareAdapter", "handleWebPageShare() content: " + shareContent
                    + ", activity info :" + activityInfo);
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        String title = shareContent.getTitle();
        StringBuilder shareText = new StringBuilder("\u3010");
        shareText.append(TextUtils.isEmpty(title) ? "示例资讯为您推荐" : title).append("\u3011");
        shareText.append(shareContent.getUrl()).append(" (来自@示例资讯)");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText.toString());
        // The same text goes into EXTRA_TEXT and the "sms_body" extra, so receivers that read
        // either key get the message.
        shareIntent.putExtra("sms_body", shareText.toString());
        // Both the MIME type and the exact package and class come from the activity info. The
        // intent therefore goes straight to that component, with no chooser.
        shareIntent.setType(activityInfo.getIntentType());
        shareIntent.setClassName(activityInfo.getPackageName(), activityInfo.getClassName());
        AndroidUtil.startActivitySafely(context, shareIntent);
        if (Logger.isEnabled()) {
            Logger.debug("CommonShareAdapter", "handleWebPageShare() done");
        }
    }

    /*(non-Javadoc)
     * @see com.iflytek.news.base.share.api.ShareAdapter#getAdapterId()
     */
    @Override
    public final String getAdapterId() {
        // ShareItemClickListener logs this id after the registry lookup.
        return "CommonShareAdapter";
    }

}
