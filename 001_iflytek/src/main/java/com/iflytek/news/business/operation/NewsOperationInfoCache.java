/*
 * Holds a second process-wide map from channel id to operation placeholder entries, persisted as a
 * JSON array under its own settings key and reloaded by the private constructor. Writes through
 * put and remove update the map and then rewrite the full stored array, while loading does not
 * write back. Both known types are parsed by NewsOperationParser. checkValue accepts an entry only
 * while the current time lies inside its start and end window, with no expiry age check.
 */
package com.iflytek.news.business.operation;

import com.iflytek.common.util.Logger;
import com.iflytek.common.settings.SettingsManager;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.business.cache.MapCache;
import com.iflytek.news.business.operation.base.JsonParser;
import com.iflytek.news.business.operation.base.ResultHolder;
import com.iflytek.news.business.operation.model.NewsOperationInfo;
import com.iflytek.news.business.operation.model.OperationType;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

/**
 * 运营宣传位缓存
 */
public class NewsOperationInfoCache extends MapCache {
	/** 单例句柄 */
	private static volatile NewsOperationInfoCache instance = null;

	@Override
	public final boolean put(final Object key, final Object value) {
		return cacheOperation((String) key, (ResultHolder) value);
	}

	@Override
	public final boolean remove(final Object key) {
		return removeOperation((String) key);
	}

	/**
	 * Null values and values with no type are refused before the switch. Example: with start 1000
	 * and end 5000, any time from 1000 to 5000 inclusive is accepted, and at 5001 the entry is
	 * illegal.
	 */
	@Override
	protected final boolean checkValue(final Object value) {
		boolean isLegal = true;
		final ResultHolder info = (ResultHolder) value;
		if (info == null) {
			return false;
		}
		final OperationType type = info.getPageInfo();
		Logger.debug("NewsOperationInfoHelper", "NewsOperationType = " + type);
		if (type == null) {
			return false;
		}
		switch (type) {
		case morning_news:
			final NewsOperationInfo morningNewsinfo = (NewsOperationInfo) info;
			final long currTime = System.currentTimeMillis();
			Logger.debug("NewsOperationInfoHelper", "isLegal()| currTime= " + IflyHelper.formatDate(currTime, null));
			if (currTime < morningNewsinfo.getStartTime() || currTime > morningNewsinfo.getEndTime()) {
				isLegal = false;
			}
			break;
		// Medal entries follow the same window rule as morning news here; unlike the detail cache,
		// no update-time age is checked.
		case olympics_medal:
			Logger.debug("NewsOperationInfoHelper", "case olympics_medal operationInfo");
			final NewsOperationInfo medalNewsInfo = (NewsOperationInfo) info;
			Logger.debug("NewsOperationInfoHelper", "case olympics_medal operationInfo = " + medalNewsInfo);
			final long currentTime = System.currentTimeMillis();
			Logger.debug("NewsOperationInfoHelper", "isLegal()| currTime= " + IflyHelper.formatDate(currentTime, null));
			if (currentTime < medalNewsInfo.getStartTime() || currentTime > medalNewsInfo.getEndTime()) {
				isLegal = false;
			}
			break;
		// Any other type is refused.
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
	private NewsOperationInfoCache() {
		initFromCache();
	}

	/**
	 * 获取全局单例
	 * 
	 * @return
	 */
	public static NewsOperationInfoCache getInstance() {
		// Double-checked locking with the volatile field constructs the instance once, and that
		// construction reads persisted settings.
		if (instance == null) {
			synchronized (NewsOperationInfoCache.class) {
				if (instance == null) {
					instance = new NewsOperationInfoCache();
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
		// An empty or missing stored string returns false and leaves the map empty.
		final String cacheJson = SettingsManager.getInstance().getString("com.iflytek.news.KEY_BANNER_DATA_SPACE_OCCUPYING");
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
			// Unknown type strings are logged and skipped; an exception ends loading with false,
			// keeping the entries added before it.
			for (int index = 0; index < operationJsons.length(); index++) {
				final JSONObject json = (JSONObject) operationJsons.opt(index);
				final String channelId = json.optString("channel_id");
				final String operationType = json.optString("operation_type");
				final JSONObject operationJson = json.optJSONObject("data");
				final OperationType type = OperationType.fromValue(operationType);
				if (type == null) {
					Logger.debug("NewsOperationInfoHelper", "initFromJson()| operation type not legal: " + operationType);
					continue;
				}
				// 按类型创建相应的解析工具
				final JsonParser parser;
				// Both types resolve to NewsOperationParser, so every loaded entry is built by
				// NewsOperationInfo.fromJson.
				switch (type) {
				case morning_news:
					parser = new NewsOperationParser();
					break;
				case olympics_medal:
					parser = new NewsOperationParser();
					break;
				default:
					parser = null;
					break;
				}
				// Uses the superclass put, so loading does not trigger saveDataPermanent.
				super.put(channelId, (ResultHolder) parser.parse(operationJson));
			}
			success = true;
		} catch (final Exception e) {
			Logger.error("NewsOperationInfoHelper", "initCache()| error happened", e);
		}
		return success;
	}

	/**
	 * 缓存Banner资源
	 * 
	 * @param channelId
	 * @param value
	 * @return
	 */
	private boolean cacheOperation(final String channelId, final ResultHolder value) {
		boolean suc = false;
		// A null channel id or value returns false with no change; settings are rewritten only
		// when the superclass put succeeds.
		if (channelId == null || value == null) {
			return false;
		}
		value.setUrl(channelId);

		if (super.put(channelId, value)) {
			saveDataPermanent();
			suc = true;
		}
		return suc;
	}

	/**
	 * 从缓存中删除Banner资源
	 * 
	 * @param channelId
	 * @return
	 */
	private boolean removeOperation(final String channelId) {
		// An absent key returns false without touching settings.
		if (!super.remove(channelId)) {
			return false;
		}
		saveDataPermanent();
		return true;
	}

	/**
	 * 保存当前Map到持久设置
	 */
	private void saveDataPermanent() {
		// Rebuilds the full channel_id, operation_type, data array from the map on each call and
		// overwrites the stored string. Any entry that fails to serialise is logged and skipped.
		final Iterator<Map.Entry<String, ResultHolder>> allBanner = map.entrySet().iterator();
		final JSONArray operationJsons = new JSONArray();
		while (allBanner.hasNext()) {
			final Map.Entry<String, ResultHolder> entry = allBanner.next();
			final String channelId = entry.getKey();
			final ResultHolder info = entry.getValue();
			final JSONObject json = new JSONObject();
			try {
				json.put("channel_id", channelId);
				json.put("operation_type", info.getPageInfo().getValue());
				json.put("data", info.getJson());
			} catch (final Exception e) {
				Logger.error("NewsOperationInfoHelper", "saveDataPermanent()| error happened", e);
				continue;
			}
			operationJsons.put(json);
		}
		final String jsonContent = operationJsons.toString();
		SettingsManager.getInstance().putString("com.iflytek.news.KEY_BANNER_DATA_SPACE_OCCUPYING", jsonContent);
	}
}
