/*
 * Holds one news channel (id, name, fixed flag, url, type and name prefix) and converts it to and
 * from JSON. Equality and hashing use only name and id, so two channels that differ only in type,
 * url, prefix or fixed flag compare equal. parseJson and fromJson return null instead of throwing
 * when the input is empty, malformed or missing a required key.
 */
package com.iflytek.news.business.channel.model;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.business.newslist.config.CardData;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class NewsChannel implements CardData, Serializable {
    private String name;
    private String id;
    private boolean fixed;

    private String url;
    /**
     * 频道类型
     */
    private String type;

    /**
     * The constructors and the JSON methods never set it; only setNamePrefix does, and
     * ChannelParseTask and ChannelComparator read it.
     */
    private String namePrefix;

    public NewsChannel() {
    }

    /**
     * This form always creates a channel that is not fixed.
     */
    public NewsChannel(String id, String name) {
        this.id = id;
        this.name = name;
        this.fixed = false;
    }

    /**
     * This overload always marks the channel fixed; the byte value is not read, so 0 and 1 behave
     * the same.
     */
    public NewsChannel(String id, String name, byte fixed) {
        this.id = id;
        this.name = name;
        this.fixed = true;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final boolean isFixed() {
        return fixed;
    }

    /**
     * After construction, this method is the only way the fixed flag is turned on, and no method
     * turns it off.
     */
    public final void markFixed() {
        this.fixed = true;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final String getType() {
        return type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final String getNamePrefix() {
        return namePrefix;
    }

    public final void setNamePrefix(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    /**
     * Null-safe: a null type returns false.
     */
    public final boolean isLocal() {
        return "local".equals(type);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        NewsChannel that = (NewsChannel) o;

        // Two null names count as equal. For example ("1","News") equals ("1","News") even if only
        // one of them is fixed.
        if (this.name != null ? !this.name.equals(that.name) : that.name != null) {
            return false;
        }

        return this.id != null ? this.id.equals(that.id) : that.id == null;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal channels always hash alike; a null name and
        // a null id give 0.
        int result = this.name != null ? this.name.hashCode() : 0;
        result = 31 * result + (this.id != null ? this.id.hashCode() : 0);
        return result;
    }

    /**
     * A null object leaves every field untouched.
     */
    private void fillFromJson(JSONObject json) throws JSONException {
        if (null != json) {
            // getString throws JSONException when channelName or channelId is missing, and the
            // static factories turn that into a null result. The opt reads default to false or an
            // empty string.
            String channelName = json.getString("channelName");
            String channelId = json.getString("channelId");
            boolean fixed = json.optBoolean("channelFixed");
            String channelUrl = json.optString("channelUrl");
            String channelType = json.optString("channelType");
            JSONObject channelSubChannel = json.optJSONObject("channelSubChannel");
            this.name = channelName;
            this.id = channelId;
            this.fixed = fixed;
            this.url = channelUrl;
            this.type = channelType;
        }
    }

    /**
     * namePrefix is not written, so a toJson and parseJson round trip drops it. org.json's put
     * removes the key for a null value, so a null name makes the parsed-back channel null.
     */
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("channelName", name);
        json.put("channelId", id);
        json.put("channelFixed", fixed);
        json.put("channelUrl", url);
        json.put("channelType", type);
        return json;
    }

    public static NewsChannel parseJson(String content) {
        NewsChannel channel = null;
        // Empty content or malformed JSON yields null, and the error is only logged at debug
        // level.
        if (!IflyHelper.isEmptyString(content)) {
            try {
                NewsChannel parsed = new NewsChannel();
                parsed.fillFromJson(new JSONObject(content));
                channel = parsed;
            } catch (Exception e) {
                NewsLog.debug("NewsChannel", "parseFromJson(String)| error happened", e);
            }
        }
        return channel;
    }

    /**
     * Same as parseJson, but starts from an already parsed JSONObject; a null object gives null.
     */
    public static NewsChannel fromJson(JSONObject json) {
        NewsChannel channel = null;
        if (null != json) {
            try {
                NewsChannel parsed = new NewsChannel();
                parsed.fillFromJson(json);
                channel = parsed;
            } catch (Exception e) {
                NewsLog.debug("NewsChannel", "parseFromJson(Object)| error happened", e);
            }
        }
        return channel;
    }

    @Override
    public final String toString() {
        return "NewsChannel{" +
                "mChannelName='" + name + '\'' +
                ", mChannelId='" + id + '\'' +
                ", mIsFixed=" + fixed +
                ", mChannelUrl='" + url + '\'' +
                ", mChannelType='" + type + '\'' +
                ", mNamePrefix='" + namePrefix +
                '}';
    }
}
