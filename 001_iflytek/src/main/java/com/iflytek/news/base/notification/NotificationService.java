/*
 * Carries out notification requests that arrive as intents on the IntentService worker thread. The
 * int extra EXTRA_NOTIFICATION_ACTION picks the step and EXTRA_NOTIFICATION_ITEM_ID picks the
 * stored NotificationItem. Code 1 posts the item and code 2 cancels it. Codes 3 and 4 come back
 * through the PendingIntents built by createPendingIntent when the notification is tapped or
 * dismissed. Both drop the item from NotificationDataManager and post an EventNotificationAction
 * on the NOTIFICATION bus.
 */
package com.iflytek.news.base.notification;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.NewsApp;
import com.iflytek.news.base.notification.event.EventNotificationAction;
import com.iflytek.news.base.notification.model.NotificationItem;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;

public class NotificationService extends IntentService {
    /**
     * Fetched lazily by initNotificationManager, which both branches that use it call first.
     */
    private NotificationManager notificationManager;

    public NotificationService() {
        super("NotificationService");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            NewsLog.debug("NotificationService", "onHandleIntent()| intent is null");
            return;
        }

        // Absent extras default to -1. An action of -1 reaches the default branch and does
        // nothing, and an id of -1 finds no item unless one is stored under -1.
        int action = intent.getIntExtra("EXTRA_NOTIFICATION_ACTION", -1);
        int notificationId = intent.getIntExtra("EXTRA_NOTIFICATION_ITEM_ID", -1);
        NotificationItem item = NotificationDataManager.getInstance().getItem(notificationId);
        // Read from the intent rather than the item, so tap and dismiss events still carry the
        // identifier when the item is no longer stored.
        String identifier = intent.getStringExtra("EXTRA_IDENTIFIER");

        switch (action) {
            // show the notification
            case 1:
                if (item == null) {
                    NewsLog.debug("NotificationService", "onHandleIntent()| notification item is null");
                    return;
                }
                initNotificationManager();
                try {
                    // Cancelling first replaces any notification already showing under the same
                    // id; a failure here is only logged and the post still goes ahead.
                    notificationManager.cancel(item.id);
                } catch (Exception e) {
                    NewsLog.debug("NotificationService", "addNotification() error happened", e);
                }
                try {
                    PendingIntent pendingIntent = createPendingIntent(3, item.id, item.businessDataIdentifier, 0);
                    PendingIntent deleteIntent = createPendingIntent(4, item.id, item.businessDataIdentifier, 1);
                    notificationManager.notify(item.id, item.buildNotification(NewsApp.getAppContext(), pendingIntent, deleteIntent));
                    // The asset ring plays only when the item sets ring and
                    // IflyHelper.isRingerNormalMode returns true for this context.
                    if (item.ring && IflyHelper.isRingerNormalMode(this)) {
                        IflyHelper.playAssetRing2(this, item.ringPath);
                    }
                } catch (Exception e) {
                    NewsLog.debug("NotificationService", "addNotification() error happened", e);
                }
                break;
            // remove the notification
            case 2:
                if (item == null) {
                    NewsLog.debug("NotificationService", "onHandleIntent()| notification item is null");
                    return;
                }
                initNotificationManager();
                try {
                    notificationManager.cancel(item.id);
                } catch (Exception e) {
                    NewsLog.debug("NotificationService", "removeNotication() error happened", e);
                }
                break;
            // notification clicked
            case 3:
                EventNotificationAction openAction = new EventNotificationAction();
                openAction.action = 1;
                openAction.businessDataIdentifier = identifier;
                // If the store no longer holds the item, the event is still posted, with the
                // identifier but with businessData left null; the same holds for the dismiss case
                // below.
                if (item != null) {
                    NotificationDataManager.getInstance().removeItem(item.id);
                    openAction.businessData = item.businessData;
                }
                EventBuses.getBus(BusChannel.NOTIFICATION).post(openAction);
                break;
            // notification dismissed
            case 4:
                EventNotificationAction deleteAction = new EventNotificationAction();
                deleteAction.action = 2;
                deleteAction.businessDataIdentifier = identifier;
                if (item != null) {
                    NotificationDataManager.getInstance().removeItem(item.id);
                    deleteAction.businessData = item.businessData;
                }
                EventBuses.getBus(BusChannel.NOTIFICATION).post(deleteAction);
                break;
            default:
                break;
        }
    }

    /**
     * PendingIntent matching ignores extras, so the intent action (one per action code) and the
     * request code (id + requestCodeDiff) are what separate them. For id 7 that gives 7 for the
     * click and 8 for the dismiss. FLAG_CANCEL_CURRENT drops an earlier match so the new extras
     * take effect.
     */
    private static PendingIntent createPendingIntent(int action, int id, String businessDataIdentifier, int requestCodeDiff) {
        Context context = NewsApp.getAppContext();
        Intent intent = new Intent(context, NotificationService.class);
        intent.setAction("NOTIFICATION_ACTION_" + action);
        intent.putExtra("EXTRA_NOTIFICATION_ACTION", action);
        intent.putExtra("EXTRA_NOTIFICATION_ITEM_ID", id);
        intent.putExtra("EXTRA_IDENTIFIER", businessDataIdentifier);
        PendingIntent pendingIntent = PendingIntent.getService(context, id + requestCodeDiff, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        return pendingIntent;
    }

    private void initNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
    }
}
