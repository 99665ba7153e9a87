/*
 * Holds one subscription entry and converts it to and from JSON. parseFields is the single reader.
 * fromJsonString feeds it a parsed string and lets JSONException escape, while parseFromJson
 * catches any exception and returns null. toJson writes the same eight keys that parseFields
 * reads, and equality and hashing depend only on name and id.
 */
package com.iflytek.news.business.subscribe.model;

import com.iflytek.common.util.Logger;
import com.iflytek.news.business.newslist.config.CardData;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订阅model
 */
public final class SubscribeItem implements CardData, Serializable {
    
    //名称
    private String name;
    //订阅ID
    private String id;
	//订阅栏目LOGO
    private String imageUrl;
    //订阅栏目简介
    private String summary;
    //订阅数量
    private int subCount;
    //已订阅
    private boolean hasSubed;
    /**
     * isNew and subTime have setters but no getters; only toJson and toString read them.
     */
    private boolean isNew;
    //订阅时间
    private long subTime;

    public SubscribeItem() {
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

    public final String getImageUrl() {
        return imageUrl;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final String getSummary() {
        return summary;
    }

    public final void setSummary(String summary) {
        this.summary = summary;
    }

    public final int getSubCount() {
        return subCount;
    }

	public final void setSubCount(int subCount) {
		this.subCount = subCount;
	}

    public final boolean isHasSubed() {
        return hasSubed;
    }

	public final void setHasSubed(boolean hasSubed) {
		this.hasSubed = hasSubed;
	}

	public final void setNew(boolean isNew) {
		this.isNew = isNew;
	}

	public final void setSubTime(long subTime) {
		this.subTime = subTime;
	}

	/**
	 * Items that differ only in count, image, summary or subscribed state compare equal, so list
	 * lookups and removals match on name and id alone; either field may be null.
	 */
	@Override
	public final boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		SubscribeItem that = (SubscribeItem) o;

		if (name != null ? !name.equals(that.name) : that.name != null)
			return false;
		return id != null ? id.equals(that.id) : that.id == null;

	}

	@Override
	public final int hashCode() {
		// Uses the 31-multiplier combination; with both fields null the hash is 0, which agrees
		// with equals for two such items.
		int result = name != null ? name.hashCode() : 0;
		result = 31 * result + (id != null ? id.hashCode() : 0);
		return result;
	}


	/**
	 * Invalid JSON text, or a missing name or id, throws JSONException, and the fields then keep
	 * their earlier values.
	 */
	public final void fromJsonString(String jsonString) throws JSONException {
		JSONObject jb = new JSONObject(jsonString);
		parseFields(jb);
	}

	/**
	 * 解析json字段属性
	 * 
	 * @param jb
	 * @throws JSONException
	 */
	private void parseFields(JSONObject jb) throws JSONException {
		if (jb != null) {
			// name and id are required, because getString throws when either is absent; it also
			// turns other types into text, e.g. an id of 7 becomes "7". The other keys are
			// optional and default to an empty string, 0 or false.
			String name = jb.getString("name");
			String id = jb.getString("id");
			String imageUrl = jb.optString("imageurl");
			String summary = jb.optString("summary");
			int subCount = jb.optInt("subcount");
			boolean hasSubed = jb.optBoolean("has_subed");
			boolean isNew = jb.optBoolean("is_new");
			long subTime = jb.optLong("sub_time");

			// Every value is read before any field is set, so a failure on id leaves this object
			// unchanged.
			this.name = name;
			this.id = id;
			this.imageUrl = imageUrl;
			this.summary = summary;
			this.subCount = subCount;
			this.hasSubed = hasSubed;
			this.isNew = isNew;
			this.subTime = subTime;
		}
	}

	/**
	 * 将当前对象转成json对象
	 * 
	 * @return JSONObject
	 */
	public final JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		// In org.json a null value removes the key. A null name or id therefore makes this JSON
		// unreadable by parseFields, and a null imageUrl or summary comes back as an empty string.
		json.put("name", name);
		json.put("id", id);
		json.put("imageurl", imageUrl);
		json.put("summary", summary);
		json.put("subcount", subCount);
		json.put("has_subed", hasSubed);
		json.put("is_new", isNew);
		json.put("sub_time", subTime);
		return json;
	}

	/**
	 * 从json对象解析订阅栏目的相关属性
	 * 
	 * @param jb
	 *            json对象
	 * @return SubscribeItem 订阅栏目item，解析失败时为null
	 */
	public static SubscribeItem parseFromJson(JSONObject jb) {
		// A null object gives null without logging; a missing name or id is logged and also gives
		// null.
		SubscribeItem item = null;
		try {
			if (jb != null) {
				SubscribeItem parsed = new SubscribeItem();
				parsed.parseFields(jb);
				item = parsed;
			}
		} catch (Exception e) {
			Logger.error("SubscribeItem", "parseFromJson(Object)| error happened", e);
		}
		return item;
	}

    @Override
    public final String toString() {
        return "SubscribeItem{" +
                "mName='" + name + '\'' +
                ", mId='" + id + '\'' +
                ", mImageUrl='" + imageUrl + '\'' +
                ", mSummary='" + summary + '\'' +
                ", mSubCount=" + subCount +
                ", mHasSubed=" + hasSubed +
                ", mIsNew=" + isNew +
                ", mSubTime=" + subTime +
                '}';
    }
}
