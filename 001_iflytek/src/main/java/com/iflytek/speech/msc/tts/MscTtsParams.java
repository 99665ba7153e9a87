/*
 * Turns one process-wide set of speech settings into the comma-separated key=value string used as
 * synthesis session parameters. getInstance builds the single instance on its first call, with
 * settings from a TtsConfig parsed from null. setSettings can later swap the static settings that
 * buildSessionParams reads. Each setting goes through appendParam, which drops any pair that would
 * break the format.
 */
package com.iflytek.speech.msc.tts;

import android.content.Context;
import android.text.TextUtils;

import com.iflytek.common.log.NewsLog;
import com.iflytek.speech.msc.MscConfig;

/**
 * 把分析提取出的配置字段转换为会话参数 保存配置字段数据，用于为当前具体的交互提供配置参数
 * 
 * 
 */
public final class MscTtsParams extends MscConfig {
	
	private String sessionKey;

	private MscTtsParams(Context context, String sessionKey) {
		super(context);

		TtsConfig config = new TtsConfig();
		config.parse(null);
		settings = config;
		this.sessionKey = sessionKey;
	}

	/**
	 * Only the first call builds the instance. Later calls return it unchanged and ignore their
	 * sessionKey; setSessionKey changes it.
	 */
	public static MscTtsParams getInstance(Context context, String sessionKey) {
		if (instance == null) {
			instance = new MscTtsParams(context.getApplicationContext(), sessionKey);
		}
		return instance;
	}

	public static MscTtsParams loadSmsConfig() {
		return instance;
	}

	@Override
	public String buildSessionParams(String textEncoding, int speechResult, int recordParam,
			int soundType) {

		StringBuilder sb = new StringBuilder();
		appendParam(sb, "vcn", settings.getVoiceName());
		appendParam(sb, "speed", settings.getSpeed() + "");
		// Integer division by 10, so a volume of 85 is sent as vol=8.
		appendParam(sb, "vol", settings.getVolume() / 10 + "");
		appendParam(sb, "auf", "audio/L16;rate=16000");
		appendParam(sb, "rdn", settings.getReadNumberMode());
		appendParam(sb, "ttp", settings.getTextType());

		return sb.toString();
	}

	public void setSessionKey(String sessionKey) {
		this.sessionKey = sessionKey;
	}

	public static void setSettings(TtsConfig config) {
		settings = config;
	}
	
	// 尝试将一个KEY-VALUE对添加到paramString中
	private static void appendParam(StringBuilder params, String KEY, String value) {
		if (TextUtils.isEmpty(KEY) || TextUtils.isEmpty(value)) {
			return;
		}

		KEY = KEY.trim();
		// Spaces are removed rather than rejected, so a value of only spaces ends up empty and is
		// skipped below.
		value = value.replace(" ", "");
		if (KEY.length() == 0) {
			NewsLog.error("SPEECH", "appendParams empty KEY");
			return;
		} else if (value.length() == 0) {
			NewsLog.error("SPEECH", "appendParams empty Value key=" + KEY);
			return;
		} else if (value.indexOf(',') >= 0) {
			NewsLog.error("SPEECH", "erroe value:" + value + " key=" + KEY);
			return;
		}

		if (params.length() > 0) {
			params.append(',');
		}
		params.append(KEY);
		params.append('=');
		params.append(value);
	}

	private static TtsConfig settings;
	private static MscTtsParams instance;

}
