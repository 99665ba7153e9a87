/*
 * Shares a web page to WeChat. It builds a WXWebpageObject with the URL, and wraps it in a
 * WXMediaMessage with title, description and a PNG thumbnail. It then sends a SendMessageToWX
 * request through the API held by WxLoginManager. The component key picks the chat or timeline
 * scene.
 */
package com.iflytek.news.base.share.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.iflytek.common.util.BitmapUtils;
import com.iflytek.common.util.Logger;
import com.iflytek.news.base.share.ShareImageHelper;
import com.iflytek.news.base.share.api.BaseShareAdapter;
import com.iflytek.news.base.share.model.ShareActivityInfo;
import com.iflytek.news.base.share.model.UrlShareContent;
import com.iflytek.news.thirdpartylogin.wxapi.WxLoginManager;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

/**
 * Weixin share adapter.
 */
public class WXShareAdapter extends BaseShareAdapter {

    /*(non-Javadoc)
     * @see com.iflytek.news.base.share.api.BaseShareAdapter#handleShare2(android.content.Context, com.iflytek.news.base.share.model.UrlShareContent, com.iflytek.news.base.share.model.ShareActivityInfo)
     */
    @Override
    protected final void handleShare2(Context context, UrlShareContent shareContent,
            ShareActivityInfo activityInfo) {
        if (Logger.isEnabled()) {
            Logger.debug("WXShareAdapter", "handleShare() content: " + shareContent + " activity info: "
                    + activityInfo);
        }
        // handle share url with image
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = shareContent.getUrl();
        WXMediaMessage mediaMessage = new WXMediaMessage(webpageObject);
        String title = shareContent.getTitle();
        // Null or empty title and description are replaced with the same fixed defaults
        // QQShareAdapter uses.
        mediaMessage.title = TextUtils.isEmpty(title) ? "示例资讯为您推荐" : title;
        String description = shareContent.getDescription();
        mediaMessage.description = TextUtils.isEmpty(description) ? "点击此处查看详情" : description; 
        // The thumbnail is decoded from the file the save tasks wrote before showShareTargets. It
        // is then re-encoded as PNG bytes for thumbData, so this depends on that file having been
        // saved first.
        Bitmap thumbnailBitmap = BitmapUtils.decodeFile(ShareImageHelper.getThumbnailPath());
        mediaMessage.thumbData = BitmapUtils.toByteArray(thumbnailBitmap, Bitmap.CompressFormat.PNG);
        if (Logger.isEnabled()) {
            Logger.debug("WXShareAdapter", "handleWebPageShare() create message done");
        }
        // assemble request
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is the current time in milliseconds as a decimal string, so requests
        // sent in different milliseconds carry different ids.
        req.transaction = System.currentTimeMillis() + "";
        req.message = mediaMessage;
        // share to weixin
        if ("com.tencent.mm:friend".equals(activityInfo.getComponentKey())) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
            if (Logger.isEnabled()) {
                Logger.debug("WXShareAdapter", "handleWebPageShare() share to friend");
            }
        } else if ("com.tencent.mm:timeline".equals(activityInfo.getComponentKey())) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
            if (Logger.isEnabled()) {
                Logger.debug("WXShareAdapter", "handleWebPageShare() share to timeline");
            }
        }
        // The request is sent whether or not a scene was matched above.
        WxLoginManager.getInstance().getApi().sendReq(req);
        if (Logger.isEnabled()) {
            Logger.debug("WXShareAdapter", "handleWebPageShare() done");
        }
    }

    /*(non-Javadoc)
     * @see com.iflytek.news.base.share.api.ShareAdapter#getAdapterId()
     */
    @Override
    public final String getAdapterId() {
        return "WXShareAdapter";
    }

}
