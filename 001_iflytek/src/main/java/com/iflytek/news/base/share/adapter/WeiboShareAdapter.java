/*
 * Shares to Weibo by building a text object of the form 【title】url plus the source tag. The
 * request it sends depends on WeiboShareSupport.isWeiboApiVersionSupported. When supported, the
 * request can also carry the locally saved share image. Otherwise it carries the text only. Either
 * way it goes through the client taken from WeiboLoginManager.
 */
package com.iflytek.news.base.share.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.iflytek.common.util.Logger;
import com.iflytek.news.base.share.ShareImageHelper;
import com.iflytek.news.base.share.api.BaseShareAdapter;
import com.iflytek.news.base.share.model.ShareActivityInfo;
import com.iflytek.news.base.share.model.UrlShareContent;
import com.iflytek.news.base.share.platform.WeiboShareSupport;
import com.iflytek.news.thirdpartylogin.weiboapi.WeiboLoginManager;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.a.g;
import com.sina.weibo.sdk.api.a.j;
import com.sina.weibo.sdk.api.h;
import com.sina.weibo.sdk.api.i;

/**
 * Weibo share client.
 */
public class WeiboShareAdapter extends BaseShareAdapter {

    /**
     * The client is read when the adapter is constructed. ShareAdapterManager.getAdapter2 creates
     * a new adapter for each share, so that path reads it once per share.
     */
    private g weiboClient = WeiboLoginManager.getInstance().getWeiboApi();


    /*(non-Javadoc)
     * @see com.iflytek.news.base.share.api.BaseShareAdapter#handleShare2(android.content.Context, com.iflytek.news.base.share.model.UrlShareContent, com.iflytek.news.base.share.model.ShareActivityInfo)
     */
    @Override
    protected final void handleShare2(Context context, UrlShareContent content,
            ShareActivityInfo info) {
        if (Logger.isEnabled()) {
            Logger.debug("WeiboShareAdapter", "handleWebPageShare() content: " + content
                    + ", activity info :" + info);
        }
        TextObject textObject = new TextObject();
        String title = content.getTitle();
        StringBuilder message = new StringBuilder();
        // A null or empty title becomes the fixed default, giving the same text layout as
        // CommonShareAdapter, for example "【T】U (来自@示例资讯)".
        message.append("【").append(TextUtils.isEmpty(title) ? "示例资讯为您推荐" : title).append("】");
        message.append(content.getUrl()).append(" (来自@示例资讯)");
        textObject.g = message.toString();
        // This check decides between the branch that can attach an image and the text-only branch
        // below.
        if(WeiboShareSupport.isWeiboApiVersionSupported()) {
            if (Logger.isEnabled()) {
                Logger.debug("WeiboShareAdapter", "handleWebPageShare() weibo app suport multi message");
            }
            // support multiple message
            i multiMessage = new i();
            multiMessage.a = textObject;
            // An image is attached only when both the content's thumbnail URL and
            // ShareImageHelper's image path are non-null. Only null is tested, not emptiness. The
            // attached file is the full saved share image, not the thumbnail.
            if (content.getThumbnailUrl() != null && ShareImageHelper.getImagePath() != null) {
                if (Logger.isEnabled()) {
                    Logger.debug("WeiboShareAdapter", "handleWebPageShare() share with image: "
                            + ShareImageHelper.getImagePath());
                }
                ImageObject imageObject = new ImageObject();
                imageObject.h = ShareImageHelper.getImagePath();
                multiMessage.c = imageObject;
            } else if (Logger.isEnabled()) {
                Logger.debug("WeiboShareAdapter", "handleWebPageShare() share without image");
            }
            if (Logger.isEnabled()) {
                Logger.debug("WeiboShareAdapter", "sendMultiMessage() message = " + multiMessage);
            }
            j request = new j();
            // The current time in milliseconds, as a string, is set on the request in both
            // branches.
            request.a = String.valueOf(System.currentTimeMillis());
            request.b = multiMessage;
            // The context is cast to Activity, so this adapter must be given an Activity, as
            // ShareItemClickListener does.
            weiboClient.a((Activity)context, request);
            if (Logger.isEnabled()) {
                Logger.debug("WeiboShareAdapter", "sendMultiMessage() done");
            }
        } else {
            if (Logger.isEnabled()) {
                Logger.debug("WeiboShareAdapter",
                        "handleWebPageShare() weibo app not support multi message");
            }
            // This branch never attaches an image, even when one has been saved.
            h singleMessage = new h();
            singleMessage.a = textObject;
            com.sina.weibo.sdk.api.a.h request = new com.sina.weibo.sdk.api.a.h();
            request.a = String.valueOf(System.currentTimeMillis());
            request.b = singleMessage;
            weiboClient.a((Activity)context, request);
        }
    }

    /*(non-Javadoc)
     * @see com.iflytek.news.base.share.api.ShareAdapter#getAdapterId()
     */
    @Override
    public final String getAdapterId() {
        return "WeiboShareAdapter";
    }


}
