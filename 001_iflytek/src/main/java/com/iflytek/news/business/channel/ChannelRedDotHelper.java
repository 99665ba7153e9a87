/*
 * Decides whether a channel shows a red dot by combining two boolean settings per channel. One is
 * written from the server's top flag through setConfigRedDot, which runs during channel
 * conversion; the other is written when the user acts on the channel through setUserChangeRedDot.
 * isNeedShowRedDot lets the user setting win whenever its key exists, otherwise falls back to the
 * server setting, and defaults to false. All state lives in SettingsManager: the singleton has no
 * fields and every method is static.
 */
package com.iflytek.news.business.channel;

import com.iflytek.common.settings.SettingsManager;
import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.util.IflyHelper;

/**
 * 合并服务器配置的需要展示红点的频道和用户触发的需要展示小红点的频道
 *
 */
public class ChannelRedDotHelper {

    /**
     * Both keys are this prefix, then the kind, then the channel id; for example, channel "42"
     * uses "com.iflytek.news.KEY_CHANNEL_USER_SHOW_RED_DOT_42" for the user flag.
     */
    private static final String CHANNEL_KEY_SETTING_PREFIX = "com.iflytek.news.KEY_CHANNEL_";
    /**
     * 服务器配置的红点key
     */
    private static final String CHANNEL_KEY_CONFIG_RED_DOT = "CONFIG_SHOW_RED_DOT_";

    /**
     * 用户操作产生的红点key
     */
    private static final String CHANNEL_KEY_USER_RED_DOT   = "USER_SHOW_RED_DOT_";

    //单例方案
    private static volatile ChannelRedDotHelper instance;

    /**
     * Double-checked locking on the volatile field creates at most one instance; since the
     * instance holds no state, calls made through it behave exactly like the static calls.
     */
    public static ChannelRedDotHelper getInstance() {
        if(instance == null){
            synchronized (ChannelRedDotHelper.class){
                if(instance == null){
                    instance = new ChannelRedDotHelper();
                }
            }
        }
        return instance;
    }

    private ChannelRedDotHelper() {

    }

    /**
     * 记录服务器配置的频道是否需要展示小红点
     * @param channelId 频道id
     * @param needShowRedDot 是否显示小红点
     */
    public static void setConfigRedDot(String channelId, boolean needShowRedDot){
        NewsLog.debug("ChannelRedDotHelper", "setConfigRedDot()| channelId= "+channelId+" needShowRedDot= "+needShowRedDot);
        if(IflyHelper.isEmptyString(channelId)){
            NewsLog.debug("ChannelRedDotHelper", "setConfigRedDot()| while channel id not setted");
            return;
        }
        // Rewritten each time toChannel converts this id, so a later server list can turn the dot
        // on or off again.
        String key = CHANNEL_KEY_SETTING_PREFIX + CHANNEL_KEY_CONFIG_RED_DOT + channelId;
        SettingsManager.getInstance().putBoolean(key, needShowRedDot);
    }

    /**
     * 记录用户对某个频道的操作，令缓存中该频道的用户红点key为false，从而不再显示小红点
     * @param channelId 频道id
     */
    public static void setUserChangeRedDot(String channelId){
        NewsLog.debug("ChannelRedDotHelper", "setUserChangeRedDot()| channelId= "+channelId+" needShowRedDot= "+false);
        if(IflyHelper.isEmptyString(channelId)){
            NewsLog.debug("ChannelRedDotHelper", "setUserChangeRedDot()| while channel id not setted");
            return;
        }
        String key = CHANNEL_KEY_SETTING_PREFIX + CHANNEL_KEY_USER_RED_DOT + channelId;
        // Only false is ever stored here, so once this key exists the channel shows no dot,
        // whatever the server flag says.
        SettingsManager.getInstance().putBoolean(key, false);
    }

    /**
     * True when the user key has never been written, meaning the server flag still decides.
     */
    public static boolean isNoUserRedDot(String channelId){
        return ! hasUserRedDot(channelId);
    }

    /**
     * 判断缓存中是否有某个频道的用户小红点属性，用于判断是否需要获取小红点
     * @param channelId 要被判断的频道id
     * @return true表示缓存中有这个红点的key
     */
    private static boolean hasUserRedDot(String channelId){
        boolean result = false;
        if(IflyHelper.isEmptyString(channelId)){
            return result;
        }
        String key = CHANNEL_KEY_SETTING_PREFIX + CHANNEL_KEY_USER_RED_DOT + channelId;
        // Checks presence rather than value, because the key's presence is what switches
        // isNeedShowRedDot from the server flag to the user flag.
        result = SettingsManager.getInstance().contains(key);
        NewsLog.debug("ChannelRedDotHelper", "hasUserRedDot()| channelId= "+channelId+" hasUserRedDot= "+result);
        return result;
    }

    /**
     * 判断频道是否需要展示小红点的逻辑
     * @param channelId 要判定的频道id
     * @return false表示不需要展示小红点，否则反之
     */
    public static boolean isNeedShowRedDot(String channelId){
        NewsLog.debug("ChannelRedDotHelper", "isNeedShowRedDot()| channelId= "+channelId);
        boolean result = false;
        String key;
        if(IflyHelper.isEmptyString(channelId)){
            NewsLog.debug("ChannelRedDotHelper", "isNeedShowRedDot()| while channel id not setted");
            return result;
        }
        //先判断用户红点需求
        if(hasUserRedDot(channelId)){
            // The key is passed without the id; getUserRedDot appends it before reading.
            key = CHANNEL_KEY_SETTING_PREFIX + CHANNEL_KEY_USER_RED_DOT;
            result = getUserRedDot(channelId, key);
        }else{
            key = CHANNEL_KEY_SETTING_PREFIX + CHANNEL_KEY_CONFIG_RED_DOT;
            // Without a user key, a channel the server never sent also reads false through the
            // default.
            result = getConfigRedDot(channelId, key);
        }
        return result;
    }

    /**
     * 获取由服务器下发的频道红点配置
     * @param channelId 频道id
     * @param key 设定的缓存key
     * @return true表示需要展示红点，否则反之
     */
    private static boolean getConfigRedDot(String channelId, String key){
        boolean result = false;
        if(!IflyHelper.isEmptyString(channelId)){
            key += channelId;
            result =  SettingsManager.getInstance().getBoolean(key,false);
            NewsLog.debug("ChannelRedDotHelper", "getConfigRedDot()| channelId= "+channelId+" configRedDot= "+result);
        }
        return result;
    }

    /**
     * 获取由用户触发的频道红点数据
     * @param channelId 频道id
     * @param key 设定的缓存key
     * @return true表示需要展示红点，否则反之
     */
    private static boolean getUserRedDot(String channelId, String key){
        boolean result = false;
        if(!IflyHelper.isEmptyString(channelId)){
            key += channelId;
            result =  SettingsManager.getInstance().getBoolean(key,false);
            NewsLog.debug("ChannelRedDotHelper", "getUserRedDot()| channelId= "+channelId+" userRedDot= "+result);
        }
        return result;
    }

}
