/*
 * Holds the entrance of a card or sub card: its name, logo, click action, target URL, channel and
 * position in the channel bar. toJson writes these under snake_case keys and parseFromJson2 reads
 * the same keys back, so both must change together. Parsing does not fail on missing keys; it
 * fills the gaps with org.json defaults.
 */
package com.iflytek.news.business.newslist.config;

import com.iflytek.common.util.Logger;
import com.iflytek.news.business.channel.model.NewsChannel;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 卡片入口信息 父子卡的入口信息
 */
public final class CardsEntranceInfo implements CardData {

    /**
     * 卡片名字
     */
    private String name;

    /**
     * 卡片标题logo
     */
    private String logo;

    /**
     * 入口动作类型（是否可点击）
     */
    private String action = "1";

    /**
     * 链接地址
     */
    private String actionUrl;

    /**
     * 频道，带上频道参数
     */
    private NewsChannel channel;

    /**
     * 在应用频道栏位置
     */
    private int channelPosition;

    public final int getChannelPosition() {
        return channelPosition;
    }

    public final void setChannelPosition(int channelPosition) {
        this.channelPosition = channelPosition;
    }

    public final NewsChannel getChannel() {
        return channel;
    }

    public final void setChannel(NewsChannel channel) {
        this.channel = channel;
    }

    public final String getActionUrl() {
        return actionUrl;
    }

    public final void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public final String getAction() {
        return action;
    }

    public final void setAction(String action) {
        this.action = action;
    }

    public final String getLogo() {
        return logo;
    }

    public final void setLogo(String logo) {
        this.logo = logo;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    /**
     * channel is written only when set, so a card without one produces JSON with no "channel" key;
     * a null name, logo, action or actionUrl makes put drop that key as well.
     */
    public final JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name", name);
        jsonObject.put("logo", logo);
        jsonObject.put("action", action);
        jsonObject.put("action_url", actionUrl);
        if (channel != null) {
            jsonObject.put("channel", channel.toJson());
        }
        // Always written, even when never set, so the default 0 appears in the output.
        jsonObject.put("channel_position", channelPosition);
        return jsonObject;
    }

    /**
     * Each field comes from an opt* lookup, so missing keys yield defaults instead of errors, and
     * the returned object is never null.
     */
    public static CardsEntranceInfo parseFromJson2(JSONObject jsonObject) {
        CardsEntranceInfo entranceInfo = new CardsEntranceInfo();
        try {
            if (false) {
                throw (JSONException) null;
            }
            entranceInfo.name = jsonObject.optString("name");
            entranceInfo.logo = jsonObject.optString("logo");
            // A missing "action" key yields "" here, which replaces the field's default "1".
            entranceInfo.action = jsonObject.optString("action");
            entranceInfo.actionUrl = jsonObject.optString("action_url");
            // optInt gives 0 when the key is absent or its value is not numeric.
            entranceInfo.channelPosition = jsonObject.optInt("channel_position");
            // optJSONObject returns null when "channel" is absent or is not an object, and that
            // null goes straight to NewsChannel.fromJson.
            entranceInfo.channel = NewsChannel.fromJson(jsonObject.optJSONObject("channel"));
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.debug("CardsEntranceInfo", "parseFromJson()| error happened", e);
        }
        return entranceInfo;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CardsEntranceInfo{");
        builder.append("mName='" + name + "'");
        builder.append(", mLogoUrl='" + logo + "'");
        builder.append(", mEntranceAction='" + action + "'");
        builder.append(", mOpenUrl='" + actionUrl + "'");
        builder.append(", mNewsChannel=" + channel);
        builder.append(", mChannelPosition=" + channelPosition);
        builder.append("}");
        return builder.toString();
    }
}
