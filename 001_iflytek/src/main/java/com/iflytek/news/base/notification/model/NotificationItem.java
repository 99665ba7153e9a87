/*
 * Describes one notification and turns itself into an Android Notification in buildNotification,
 * which NotificationService calls with the tap and dismiss PendingIntents. Public fields hold the
 * display text, icons, time, flags and sound options. They also carry businessData and its
 * identifier, which come back in the tap and dismiss events.
 */
package com.iflytek.news.base.notification.model;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.iflytek.news.R;

import java.io.Serializable;
import java.util.HashMap;

public final class NotificationItem {
    public int id;
    public boolean ring;
    public String title;
    public String content;
    public CharSequence ticker;
    /**
     * Written onto the built notification as is, replacing the builder's flags; by default the
     * notification clears itself when tapped and shows lights.
     */
    public int flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;
    /**
     * Base for setDefaults. The vibrate, sound and lights switches OR their DEFAULT_ bits onto a
     * copy of it, so defaults 0 with vibrate and sound set gives DEFAULT_VIBRATE | DEFAULT_SOUND.
     */
    public int defaults;
    public int smallIconId = R.drawable.news_notification_small;
    public int largeIconId;
    /**
     * 0 means the current time is used when the notification is built.
     */
    public long when;
    public String businessDataIdentifier;
    public Object businessData;
    private HashMap<String, Serializable> mExtraDatas = new HashMap<>();
    /**
     * Asset path that NotificationService plays when ring is set.
     */
    public String ringPath = "ringtone/notice.mp3";
    public boolean vibrate = false;
    public boolean sound = false;
    public boolean lights = false;

    public Notification buildNotification(Context context, PendingIntent pendingIntent, PendingIntent deleteIntent) {
        int ringModel = defaults;

        if (vibrate) {
            ringModel |= Notification.DEFAULT_VIBRATE;
        }
        if (sound) {
            ringModel |= Notification.DEFAULT_SOUND;
        }
        if (lights) {
            ringModel |= Notification.DEFAULT_LIGHTS;
        }
        // Null title or content fall back to fixed texts, and the content also fills the expanded
        // big-text view.
        String mTitle = title == null ? "新闻助手" : title;
        String mContent = content == null ? "新闻助手为您推荐" : content;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setWhen(0 == when ? System.currentTimeMillis() : when)
                .setContentTitle(mTitle)
                .setContentText(mContent)
                .setContentIntent(pendingIntent)
                .setDeleteIntent(deleteIntent)
                .setTicker(ticker == null ? "" : ticker)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(mContent).setBigContentTitle(mTitle))
                .setColor(context.getResources().getColor(R.color.news_common_red))
                .setDefaults(ringModel)
                .build();
        // Icon ids of 0 or below are skipped, so each icon is set only when a resource id was
        // given.
        if (smallIconId > 0) {
            builder.setSmallIcon(smallIconId);
        }
        if (largeIconId > 0) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIconId));
        }
        Notification notification = builder.build();
        notification.flags = flags;
        return notification;
    }

    public final String toString() {
        return "NotificationItem{" +
                "id=" + id +
                ", isRing=" + ring +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", flags=" + flags +
                ", smallIconId=" + smallIconId +
                ", largeIconId=" + largeIconId +
                ", when=" + when +
                ", businessData=" + businessData +
                ", businessDataIdentifier='" + businessDataIdentifier + '\'' +
                ", mExtraDatas=" + mExtraDatas +
                ", ringPath='" + ringPath + '\'' +
                '}';
    }
}
