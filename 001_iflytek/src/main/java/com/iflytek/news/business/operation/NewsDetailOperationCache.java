/*
 * Keeps one process-wide map from channel id to operation detail responses and mirrors it as a
 * JSON array string in persistent settings. The private constructor reloads that string through
 * initFromCache, choosing a parser by each entry's type. Each successful put or remove through the
 * public overrides then rewrites the whole string via saveDataPermanent. checkValue requires
 * morning-news and Olympic medal entries to lie inside their start and end window and to be
 * younger than their expiry span, and it refuses every other type.
 */
package com.iflytek.news.business.operation;

import com.iflytek.common.util.Logger;
import com.iflytek.common.settings.SettingsManager;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.business.cache.MapCache;
import com.iflytek.news.business.operation.base.JsonParser;
import com.iflytek.news.business.operation.base.ListResponse;
import com.iflytek.news.business.operation.model.OperationDetailInfo;
import com.iflytek.news.business.operation.model.OperationMedalRankingInfo;
import com.iflytek.news.business.operation.model.OperationType;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

/**
 * 运营宣传位缓存
 */
public class NewsDetailOperationCache extends MapCache {

	/**
	 * 单例句柄
	 */
	private static volatile NewsDetailOperationCache instance = null;

	@Override
	public final boolean put(final Object key, final Object value) {
		return cacheBanner((String) key, (ListResponse) value);
	}

	@Override
	public final boolean remove(final Object key) {
		return removeBanner((String) key);
	}

	/**
	 * Null values and values with no type are refused before the switch. Example for morning news:
	 * start 1000, end 5000, now 3000, news update time 2500 and expiry 400 give an age of 500.
	 * That is above 400, so the entry is illegal even though it is inside its window.
	 */
	@Override
	protected final boolean checkValue(final Object value) {
		boolean isLegal = true;
		final ListResponse info = (ListResponse) value;
		if (info == null || info.getPageInfo() == null) {
			return false;
		}
		final OperationType type = info.getPageInfo();
		switch (type) {
		case morning_news:
			final OperationDetailInfo morningNewsInfo = (OperationDetailInfo) info;
			final long currTime = System.currentTimeMillis();
			Logger.debug("NewsDetailOperationHelper", "isLegal()| currTime= "
					+ IflyHelper.formatDate(currTime, null));
			if (currTime < morningNewsInfo.getStartTime() || currTime > morningNewsInfo.getEndTime()) {
				isLegal = false;
			} else {
				// Morning-news age is measured from the update time of the attached news item, not
				// from a time on the entry itself.
				final long newsBackTime = morningNewsInfo.getNewsList().getUpdateTime();
				final long expireDiffTime = currTime - newsBackTime;
				Logger.debug("NewsDetailOperationHelper", "isLegal()| newsBackTime= " + newsBackTime
						+ " expireDiffTime= " + expireDiffTime);
				if (expireDiffTime > morningNewsInfo.getExpiryTime()) {
					isLegal = false;
				}
			}
			break;
		case olympics_medal:
			final OperationMedalRankingInfo medalRankingInfo = (OperationMedalRankingInfo) info;
			final long currTimeMedal = System.currentTimeMillis();
			Logger.debug("NewsDetailOperationHelper", "isLegal()| currTime= "
					+ IflyHelper.formatDate(currTimeMedal, null));
			if (currTimeMedal < medalRankingInfo.getStartTime() || currTimeMedal > medalRankingInfo.getEndTime()) {
				isLegal = false;
			} else {
				// Medal age is measured from the entry's own update time, which
				// OperationDetailCallback sets to the clock when it builds the ranking.
				final long expireDiffTimeMedal = currTimeMedal - medalRankingInfo.getUpdateTime();
				if (expireDiffTimeMedal > medalRankingInfo.getExpiryTime()) { // 距更新时间超过有效期，视为不合法
					isLegal = false;
				}
			}
			break;
		// Any type other than the two handled above is reported as not legal.
		default:
			isLegal = false;
			break;
		}
		return isLegal;
	}

	/**
	 * 
	 * 初始化缓存，从持久设置读取之前的缓存数据<br/>
	 * 请使用{@link #getInstance()}
	 */
	private NewsDetailOperationCache() {
		initFromCache();
	}

	/**
	 * 获取全局单例
	 * 
	 * @return
	 */
	public static NewsDetailOperationCache getInstance() {
		// Double-checked locking with the volatile field builds the instance once, and that first
		// construction reads persisted settings.
		if (instance == null) {
			synchronized (NewsDetailOperationCache.class) {
				if (instance == null) {
					instance = new NewsDetailOperationCache();
				}
			}
		}
		return instance;
	}

	/**
	 * 从缓存读取初始化
	 * 
	 * @return
	 */
	private boolean initFromCache() {
		boolean success = false;
		// Reads the array that saveDataPermanent writes; an empty or missing string leaves the map
		// empty and returns false.
		final String cacheJson = SettingsManager.getInstance().getString("com.iflytek.news.KEY_BANNER_DATA_CONTENT");
		if (IflyHelper.isEmptyString(cacheJson)) {
			return false;
		}
		try {
			/**
			 * 缓存数据格式为
			 * <p>
			 * JSONArray<channel_id,operation_type,data>
			 */
			final JSONArray operationJsons = new JSONArray(cacheJson);
			// Each element carries a channel id, a type string and a data object. Unknown types
			// are logged and skipped, while any exception ends the loop and returns false, keeping
			// the entries already added.
			for (int index = 0; index < operationJsons.length(); index++) {
				final JSONObject json = (JSONObject) operationJsons.opt(index);
				final String channelId = json.optString("channel_id");
				final String operationType = json.optString("operation_type");
				final JSONObject operationJson = json.optJSONObject("data");
				final OperationType type = OperationType.fromValue(operationType);
				if (type == null) {
					Logger.debug("NewsDetailOperationHelper", "initFromJson()| operation type not legal: "
							+ operationType);
					continue;
				}
				// 按类型创建相应的解析工具
				final JsonParser parser;
				switch (type) {
				case morning_news:
					parser = new MorningNewsParser();
					break;
				case olympics_medal:
					parser = new OlympicsMedalParser();
					break;
				default:
					parser = null;
					break;
				}
				// Calls the superclass put directly, so loading skips cacheBanner and does not
				// rewrite the settings it is reading.
				super.put(channelId, (ListResponse) parser.parse(operationJson));
			}
			success = true;
		} catch (final Exception e) {
			Logger.error("NewsDetailOperationHelper", "initCache()| error happened", e);
		}
		return success;
	}

	/**
	 * 缓存Banner资源
	 * 
	 * @param url
	 * @param value
	 * @return
	 */
	private boolean cacheBanner(final String url, final ListResponse value) {
		boolean suc = false;
		// A null key or value returns false without touching the map or settings; settings are
		// rewritten only when the superclass accepts the entry.
		if (url == null || value == null) {
			return false;
		}
		value.setUrl(url);

		if (super.put(url, value)) {
			saveDataPermanent();
			suc = true;
		}
		return suc;
	}

	/**
	 * 从缓存中删除Banner资源
	 * 
	 * @param url
	 * @return
	 */
	public final boolean removeBanner(final String url) {
		// Settings are rewritten only when something was removed, so removing an absent key causes
		// no write.
		if (!super.remove(url)) {
			return false;
		}
		saveDataPermanent();
		return true;
	}

	/**
	 * 保存当前Map到持久设置
	 */
	private void saveDataPermanent() {
		// Serialises the whole map into the channel_id, operation_type, data layout that
		// initFromCache reads and replaces the stored string. An entry that cannot be written is
		// logged and left out, and the save goes on.
		final Iterator<Map.Entry<String, ListResponse>> allBanner = map
				.entrySet().iterator();
		final JSONArray operationJsons = new JSONArray();
		while (allBanner.hasNext()) {
			final Map.Entry<String, ListResponse> entry = allBanner.next();
			final String channelId = entry.getKey();
			final ListResponse info = entry.getValue();
			final JSONObject json = new JSONObject();
			try {
				json.put("channel_id", channelId);
				json.put("operation_type", info.getPageInfo().getValue());
				json.put("data", info.getJson());
			} catch (final Exception e) {
				Logger.error("NewsDetailOperationHelper", "saveDataPermanent()| error happened", e);
				continue;
			}
			operationJsons.put(json);
		}
		final String jsonContent = operationJsons.toString();
		SettingsManager.getInstance().putString("com.iflytek.news.KEY_BANNER_DATA_CONTENT", jsonContent);
	}
}
