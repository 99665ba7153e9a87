/*
 * Event posted by NotificationService on the NOTIFICATION bus: action 1 for a tap and 2 for a
 * dismiss, with the item's identifier and businessData.
 */
package com.iflytek.news.base.notification.event;

public final class EventNotificationAction {
    public String businessDataIdentifier;
    public Object businessData;
    public int action;

    public final String toString() {
        return "EventNotificationAction{" +
                "businessDataIdentifier='" + businessDataIdentifier + '\'' +
                ", businessData=" + businessData +
                ", action=" + action +
                '}';
    }
}
