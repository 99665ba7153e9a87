/*
 * Holds the fields of one push notification, taken from a Umeng UMessage, in a serializable object
 * that is handed to IPushCallback. The UMessage constructor maps each SDK field to one member, and
 * the no-argument constructor leaves everything null or false. Only the custom action can be
 * changed after construction.
 */
package com.iflytek.pushlib;

import com.umeng.message.entity.UMessage;

import java.io.Serializable;
import java.util.Map;

/**
 * 推送消息体
 */
public final class PushMessage implements Serializable {

    /**
     * 频道
     */
    public static final String PUSH_CHANNELACTION = "open_newschannel";

    /**
     * 自定义
     */
    public static final String PUSH_CUSTOMACION = "open_newsdetail";


    /**
     * 扩展参数
     */
    private Map<String, String> mCustomParams;
    /**
     * 消息ID
     */
    private String mMsgId;
    /**
     * 通知栏标题
     */
    private String mTitle;
    /**
     * 通知栏推送内容
     */
    private String mContent;

    /**
     * 消息体内容
     */
    private String mTicker;
    /**
     * 是否震动
     */
    private boolean isPlayVibrate = false;
    /**
     * 是否有声音
     */
    private boolean isPlaySound = false;
    /**
     * 是否灯亮
     */
    private boolean isPlayLight = false;

    /**
     * Taken from UMessage.custom; this is the only field with a setter.
     */
    private String mCustomAction;
    /**
     * 唯一标识ID
     */
    private String mUid;


    public PushMessage() {
    }

    /**
     * A null push leaves every field at its default: the strings and the map stay null, and the
     * three play flags stay false.
     */
    public PushMessage(UMessage push) {
        if (push != null) {
            mMsgId = push.msg_id;
            mTitle = push.title;
            mContent = push.text;
            this.mTicker = push.ticker;
            // The uid comes from the message alias, not from a separate id field.
            this.mUid = push.alias;
            this.isPlayLight = push.play_lights;
            this.isPlaySound = push.play_sound;
            this.isPlayVibrate = push.play_vibrate;
            // The map is assigned, not copied, so getCustomParams returns the same object as
            // UMessage.extra, and a change made through either one shows in both.
            mCustomParams = push.extra;
            mCustomAction = push.custom;
        }
    }

    /**
     * 获取消息ID
     *
     * @return 消息ID
     */
    public final String getMsgId() {
        return mMsgId;
    }

    /**
     * 获取通知栏标题
     *
     * @return 通知栏标题
     */
    public final String getTitle() {
        return mTitle;
    }

    /**
     * 获取 通知栏内容
     *
     * @return 通知栏内容
     */
    public final String getContent() {
        return mContent;
    }

    /**
     * 获取消息体内容
     *
     * @return 消息体内容
     */
    public final String getTicker() {
        return mTicker;
    }

    /**
     * 是否震动
     *
     * @return 是否震动
     */
    public final boolean isPlayVibrate() {
        return isPlayVibrate;
    }

    /**
     * 是否有声音
     *
     * @return 是否有声音
     */
    public final boolean isPlaySound() {
        return isPlaySound;
    }

    /**
     * 是否灯亮
     *
     * @return 是否灯亮
     */
    public final boolean isPlayLight() {
        return isPlayLight;
    }

    /**
     * 获取UID
     *
     * @return UID
     */
    public final String getUid() {
        return mUid;
    }

    /**
     * 获取扩展参数
     *
     * @return 扩展参数
     */
    public final Map<String, String> getCustomParams() {
        return mCustomParams;
    }

    /**
     * 获取自定义事件
     * @return 自定义事件
     */
    public final String getCustomAction() {
        return mCustomAction;
    }

    /**
     * 设置自定义事件ID
     */
    public final void setCustomAction(String customAction) {
        this.mCustomAction = customAction;
    }

    /**
     * Includes the title, the content and the extra map, so any logged output carries the full
     * message text.
     */
    @Override
    public final String toString() {
        return "PushMessage{" +
                "mCustomParams=" + mCustomParams +
                ", mMsgId='" + mMsgId + '\'' +
                ", mTitle='" + mTitle + '\'' +
                ", mContent='" + mContent + '\'' +
                ", mTicker='" + mTicker + '\'' +
                ", isPlayVibrate=" + isPlayVibrate +
                ", isPlaySound=" + isPlaySound +
                ", isPlayLight=" + isPlayLight +
                ", customAction=" + mCustomAction +
                ", mUid='" + mUid + '\'' +
                '}';
    }
}
