/*
 * Collects the timing of one recognition session and serializes it as JSON. markSessionStart sets
 * a base from SystemClock.elapsedRealtime and records the wall-clock start text. Each mark method
 * then stores the milliseconds elapsed since that base in its own field, while setVadPositions and
 * addVadAudioWait store values passed in. Fields start at -1 (recUserStop at 0) and reset returns
 * them there, so one instance can serve successive sessions. toJsonString writes each field that
 * has been set and leaves out the rest.
 */
package com.iflytek.speech.msc.recognize;

import android.os.SystemClock;
import android.text.TextUtils;

import com.iflytek.common.util.DateUtils;
import com.iflytek.common.log.NewsLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SessionInfo
 * 
 */
public final class MscSessionInfo {
	/**
	 * caller appid
	 */
	private String callerAppId;

	/**
	 * app version
	 */
	private String appVersion;

	/**
	 * SSB时间
	 */
	private int ssbTime;

	/**
	 * start 时间(字符串)
	 */
	private String startTimeText;

	/**
	 * stop时间
	 */
	private int stopTime;

	/**
	 * 第一帧音频时间（发送给服务器）
	 */
	private int firstAudioTime;

	/**
	 * 最后一帧音频时间（发送给服务器）
	 */
	private int lastAudioTime;

	/**
	 * 第一个结果时间
	 */
	private int firstResultTime;

	/**
	 * 最后一个结果时间
	 */
	private int lastResultTime;

	/**
	 * net slow 时间
	 */
	private int netSlowTime;

	/**
	 * 录音调库打开时间
	 */
	private int recOpenTime;

	/**
	 * 录音库准备就绪时间
	 */
	private int recReadyTime;

	/**
	 * 录音开始时间
	 */
	private int recStartTime;

	/**
	 * 录音关闭时间
	 */
	private int recCloseTime;

	/**
	 * 用户主动停止
	 */
	private int recUserStop;

	/**
	 * VAD 第一帧音频送识别
	 */
	private int vadFirstAudioTime;

	/**
	 * VAD 最后一帧音频送识别
	 */
	private int vadLastAudioTime;

	/**
	 * VAD 第一帧有效音频送识别(<0表示无效)
	 */
	private int vadFirstSpeechTime;

	/**
	 * VAD 最后一帧有效音频送识别(<0表示无效)
	 */
	private int vadEndSpeechTime;

	/**
	 * 有效音频送识别的时间点
	 */
	private ArrayList<Integer> vadAudioWaitTimes;

	/**
	 * 有效音频送识别的长度
	 */
	private ArrayList<Integer> vadAudioWaitLengths;

	/**
	 * 前端检测到音频开始位置
	 */
	private int vadStartPos;

	/**
	 * 前端检测到音频结束位置
	 */
	private int vadEndPos;

	/**
	 * 识别结果中获取音量最大位置
	 */
	private int vadVolumePos;

	/**
	 * 回调ui第一个结果的时间
	 */
	private int uiFirstResultTime;

	/**
	 * 回调ui最后一个结果的时间
	 */
	private int uiLastResultTime;

	private int retryCount = 0;

	/**
	 * Elapsed-realtime reading in milliseconds, taken by markSessionStart; every time field is an
	 * offset from it, and reset leaves it untouched.
	 */
	private long baseTime;

	private String sessionId;

	private String engineName;

	private boolean resultReceived;

	/**
	 * Static, so this one lock orders list access across every instance; it keeps
	 * vadAudioWaitTimes and vadAudioWaitLengths the same length, with entry i of one pairing with
	 * entry i of the other.
	 */
	private static final byte[] LOCK = new byte[0];

	/**
	 * 默认构造函数
	 */
	public MscSessionInfo() {
		// The lists must exist before reset runs, because reset clears them.
		vadAudioWaitTimes = new ArrayList<Integer>();
		vadAudioWaitLengths = new ArrayList<Integer>();
		appVersion = com.iflytek.common.util.net.NetworkUtils.getAppVersion();
		reset();
	}

	public void reset() {
		callerAppId = null;
		sessionId = null;
		engineName = null;

		// Both lists are cleared under the lock, so a concurrent addVadAudioWait or toJsonString
		// never sees one list emptied and the other not.
		synchronized (LOCK) {
			vadAudioWaitTimes.clear();
			vadAudioWaitLengths.clear();
		}

		// -1 marks a time as not yet recorded; putInt skips negative values, so such fields are
		// absent from the JSON.
		ssbTime = -1;
		stopTime = -1;
		firstAudioTime = -1;
		lastAudioTime = -1;
		firstResultTime = -1;
		lastResultTime = -1;
		netSlowTime = -1;
		recOpenTime = -1;
		recReadyTime = -1;
		recStartTime = -1;
		recCloseTime = -1;
		// recUserStop is a 0/1 flag, not a time, so it starts at 0 instead of -1.
		recUserStop = 0;
		vadFirstAudioTime = -1;
		vadLastAudioTime = -1;
		vadFirstSpeechTime = -1;
		vadEndSpeechTime = -1;
		vadStartPos = -1;
		vadEndPos = -1;
		vadVolumePos = -1;
		uiFirstResultTime = -1;
		uiLastResultTime = -1;
	}

	/**
	 * 设置Caller
	 */
	protected void setCallerAppId(String callerAppId) {
		this.callerAppId = callerAppId;
	}

	/**
	 * 标注会话开始
	 */
	protected void markSessionStart() {
		// Example: a base of 10000 here and markStop at 12500 give stopTime 2500, written as
		// app_stop 2500. Marks taken before this call measure from the previous base, or from 0 if
		// there is none.
		this.baseTime = SystemClock.elapsedRealtime();
		// Wall-clock pattern down to milliseconds, formatted with the locale from
		// DateUtils.getPreferredLocale.
		String format = "yyyy/MM/dd HH:mm:ss SSS";
		if (TextUtils.isEmpty(format)) {
			format = "yyyy-MM-dd HH:mm:ss";
		}
		SimpleDateFormat formater = new SimpleDateFormat(format,
				DateUtils.getPreferredLocale());
		Date date = new Date();

		this.startTimeText = formater.format(date);

	}

	protected void markStop() {
		stopTime = (int) (SystemClock.elapsedRealtime() - baseTime);
	}

	protected void markSsb() {
		ssbTime = (int) (SystemClock.elapsedRealtime() - baseTime);
	}

	protected void markFirstAudio() {
		// Only the first call stores an offset; later calls change nothing until reset, unlike
		// markLastAudio, which overwrites on every call.
		if (this.firstAudioTime < 0) {
			this.firstAudioTime = (int) (SystemClock.elapsedRealtime() - this.baseTime);
		}
	}

	protected void markLastAudio() {
		lastAudioTime = (int) (SystemClock.elapsedRealtime() - baseTime);
	}

	protected void markFirstResult() {
		int time = (int) (SystemClock.elapsedRealtime() - baseTime);
		if (this.firstResultTime < 0) {
			firstResultTime = time;
		}

		resultReceived = true;
	}

	protected void markLastResult() {
		// firstResultTime is also filled when no first result was marked, so a lone final result
		// sets both fields to the same offset.
		int time = (int) (SystemClock.elapsedRealtime() - baseTime);
		if (this.firstResultTime < 0) {
			firstResultTime = time;
		}
		lastResultTime = time;

		resultReceived = true;
	}

	protected void markRecOpen() {
		recOpenTime = (int) (SystemClock.elapsedRealtime() - baseTime);
	}

	protected void markRecReady() {
		recReadyTime = (int) (SystemClock.elapsedRealtime() - baseTime);
	}

	protected void markRecStart() {
		// Keeps the earliest recording start; repeated calls are ignored.
		if (this.recStartTime < 0) {
			this.recStartTime = (int) (SystemClock.elapsedRealtime() - this.baseTime);
		}
	}

	protected void markNetSlow() {
		if (this.netSlowTime < 0) {
			this.netSlowTime = (int) (SystemClock.elapsedRealtime() - this.baseTime);
		}
	}

	protected void markUserStop() {
		this.recUserStop = 1;
	}

	protected void markRecClose() {
		recCloseTime = (int) (SystemClock.elapsedRealtime() - baseTime);
	}

	protected void setVadPositions(int startPos, int endPos, int volPos) {
		vadStartPos = startPos;
		vadEndPos = endPos;
		vadVolumePos = volPos;
	}

	protected void markVadAudio() {
		int time = (int) (SystemClock.elapsedRealtime() - baseTime);
		// The first call fixes vadFirstAudioTime, and each call moves vadLastAudioTime forward.
		if (vadFirstAudioTime < 0) {
			vadFirstAudioTime = time;
		}
		vadLastAudioTime = time;
	}

	protected void addVadAudioWait(int size) {
		synchronized (LOCK) {
			// The time is read inside the lock, so entries in the times list appear in
			// non-decreasing order.
			int time = (int) (SystemClock.elapsedRealtime() - baseTime);
			vadAudioWaitTimes.add(time);
			vadAudioWaitLengths.add(size);
			// The first and last speech times come from the same call that appends, so vad_fos
			// equals the first vad_auwt entry and vad_eos the last.
			if (vadFirstSpeechTime < 0) {
				vadFirstSpeechTime = time;
			}
			vadEndSpeechTime = time;
		}
	}

	protected void markUiFirstResult() {
		if (uiFirstResultTime < 0) {
			uiFirstResultTime = (int) (SystemClock.elapsedRealtime() - baseTime);
		}
	}

	protected void markUiLastResult() {
		uiLastResultTime = (int) (SystemClock.elapsedRealtime() - baseTime);
		// A last UI result with no earlier first one counts as both.
		if (uiFirstResultTime < 0) {
			uiFirstResultTime = uiLastResultTime;
		}
	}

	/**
	 * 转化成json字符串
	 */
	protected String toJsonString() {
		JSONObject json = new JSONObject();

		String callerAppId = this.callerAppId;
		putString(json, "app_caller_appid", callerAppId);

		putString(json, "app_cver", appVersion);
		putInt(json, "app_ssb", ssbTime);
		putString(json, "app_start", startTimeText);
		putInt(json, "app_stop", stopTime);
		putInt(json, "app_fau", firstAudioTime);
		putInt(json, "app_lau", lastAudioTime);
		putInt(json, "app_frs", firstResultTime);
		putInt(json, "app_lrs", lastResultTime);

		putInt(json, "app_netslow", netSlowTime);

		putInt(json, "rec_open", recOpenTime);
		putInt(json, "rec_ready", recReadyTime);
		putInt(json, "rec_start", recStartTime);
		putInt(json, "rec_close", recCloseTime);
		// Written as the string "0" or "1" through putString, so unlike the putInt fields it is
		// present even when it is 0.
		putString(json, "rec_ustop", "" + this.recUserStop);

		putInt(json, "vad_fau", vadFirstAudioTime);
		putInt(json, "vad_lau", vadLastAudioTime);
		putInt(json, "vad_fos", vadFirstSpeechTime);
		putInt(json, "vad_eos", vadEndSpeechTime);
		putInt(json, "vad_spos", vadStartPos);
		putInt(json, "vad_epos", vadEndPos);
		putInt(json, "vad_vpos", vadVolumePos);
		// Both lists are serialized under the lock so that their lengths match in the output.
		synchronized (LOCK) {
			putIntList(json, "vad_auwt", vadAudioWaitTimes);
			putIntList(json, "vad_auwl", vadAudioWaitLengths);
		}

		putInt(json, "ui_frs", uiFirstResultTime);
		putInt(json, "ui_lrs", uiLastResultTime);
		String jsonstr = json.toString();
		if (NewsLog.isDebugEnabled()) {
			NewsLog.debug("MSC", "jsonobj = " + jsonstr);
		}
		return jsonstr;
	}

	/**
	 * A null value leaves the key out. A JSONException is logged and only that key is lost; the
	 * remaining keys are still written.
	 */
	private static void putString(JSONObject json, String key, String value) {
		try {
			if (value != null) {
				json.put(key, value);
			}
		} catch (JSONException exp) {
			if (NewsLog.isDebugEnabled()) {
				NewsLog.debug("MscSessionInfo", "putJsonObj JSONException", exp);
			}
		}
	}

	private static void putInt(JSONObject json, String key, int value) {
		try {
			// Zero is written; only negative values, such as the unset -1, are skipped.
			if (value >= 0) {
				json.put(key, value);
			}
		} catch (JSONException exp) {
			if (NewsLog.isDebugEnabled()) {
				NewsLog.debug("MscSessionInfo", "putJsonObj JSONException", exp);
			}
		}
	}

	private static void putIntList(JSONObject json, String key,
			ArrayList<Integer> array) {
		try {
			// A null or empty list leaves the key out rather than writing an empty array.
			if (array != null && array.size() > 0) {
				JSONArray jArray = new JSONArray();
				for (int val : array) {
					jArray.put(val);
				}
				json.put(key, jArray);
			}
		} catch (JSONException exp) {
			if (NewsLog.isDebugEnabled()) {
				NewsLog.debug("MscSessionInfo", "putJsonObj JSONException", exp);
			}
		}
	}
}
