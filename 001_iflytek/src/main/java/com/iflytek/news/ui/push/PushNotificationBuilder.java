/*
 * Turns push messages into notifications and routes notification taps into the app.
 * buildNotification2 copies a message's title, content, ticker and light, sound and vibrate flags
 * into a NotificationItem with a time-based id. handleNotificationClick reads "newsid" and
 * "channelid" from the custom params. Depending on the custom action, it builds a protocol URL for
 * a news detail, a news channel or the home list, then starts a VIEW intent for it.
 */
package com.iflytek.news.ui.push;

import android.app.Notification;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.iflytek.common.util.Logger;
import com.iflytek.news.NewsApp;
import com.iflytek.news.R;
import com.iflytek.news.base.notification.model.NotificationItem;
import com.iflytek.news.base.util.AndroidUtil;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.business.protocol.ProtocolUrlBuilder;
import com.iflytek.news.business.push.notify.NotificationHandler;
import com.iflytek.pushlib.PushMessage;

import java.util.HashMap;
import java.util.Map;

public final class PushNotificationBuilder  implements NotificationHandler
{
    @Override
    public final Notification buildNotification2(PushMessage pushMessage){
        Notification notification =null;
        Logger.debug("UmNoticeShowHelper", new StringBuilder("buildNotification()| data = ").append(pushMessage).toString());
        if(pushMessage!=null){
            NotificationItem notificationItem = new NotificationItem();
            // The id is the absolute hash of the current millisecond count as text, so it changes
            // with the time the message is handled.
            String key = String.valueOf(System.currentTimeMillis());
            int i = key.hashCode();
            int j = Math.abs(i);
            Logger.error("NotificationUtils", new StringBuilder("createID() id = ").append(j).append(", key = ").append(key).toString());

            notificationItem.id = j;
            notificationItem.largeIconId = R.drawable.news_app_logo;
            notificationItem.smallIconId = R.drawable.news_notification_small;
            notificationItem.title = pushMessage.getTitle();
            notificationItem.content = pushMessage.getContent();
            notificationItem.ticker = pushMessage.getTicker();
            notificationItem.lights = pushMessage.isPlayLight();
            notificationItem.sound= pushMessage.isPlaySound();
            notificationItem.vibrate = pushMessage.isPlayVibrate();
            // Built against the application context, with both extra arguments left null.
            notification = notificationItem.buildNotification(NewsApp.getAppContext(), null, null);
        }
        return notification;
    }

    @Override
    public final void handleNotificationClick(PushMessage pushMessage){
        Logger.debug("UmNoticeShowHelper", new StringBuilder("handleNotificationAction()| data= ").append(pushMessage).toString());
        if(pushMessage!=null){
        String newsId;
        String channelId;
        String url;
        Uri uri;
        // Missing custom params leave both ids null, which sends the tap to the home list below.
        if(pushMessage.getCustomParams()==null)
            newsId=null;
        else
            newsId=(String)pushMessage.getCustomParams().get("newsid");

        if(pushMessage.getCustomParams()==null)
            channelId=null;
        else
            channelId =(String) pushMessage.getCustomParams().get("channelid");

        // The detail page wins only when newsid is non-empty and the action is exactly
        // "open_newsdetail". For example, action "open_newschannel" with newsid and channelid "5"
        // both set ignores newsid and opens channel 5.
        if(!IflyHelper.isEmptyString(newsId) && "open_newsdetail".equals(pushMessage.getCustomAction())){
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("docId", newsId);
            url = ProtocolUrlBuilder.build( "opendetail", "notification", "newsdetail", paramsMap);
        }else{
            // Anything that matches neither rule falls back to home. For example, action
            // "open_newsdetail" with an empty newsid fails the first test, then fails the action
            // check here, and opens the news list.
            if(IflyHelper.isEmptyString(channelId) || !"open_newschannel".equals(pushMessage.getCustomAction())){
                url = ProtocolUrlBuilder.build( "openhome", "notification", "newslist", null);
            }else
            {
                Map<String, String> pramsMap = new HashMap<>();
                pramsMap.put("channel", channelId);
                url = ProtocolUrlBuilder.build("view", "notification", "newschannel", pramsMap);
            }
        }
        // If the builder returns an empty URL, nothing is launched.
        if(!TextUtils.isEmpty(url)){
            uri = Uri.parse(url);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // NEW_TASK is needed because the activity is started from the application context, not
            // from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AndroidUtil.startActivitySafely(NewsApp.getAppContext(), intent);
        }
        }
    }


}
