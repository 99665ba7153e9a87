package com.iflytek.speech.msc.tts;

/**
 * Session states; a new request stops a RUNNING or PAUSE session first.
 */
public enum TtsState {

	// 未创建的状态
	UNINIT,
	// 初始化完成的状态
	IDLE,
	// 朗读中的状态
	RUNNING,
	// 暂停状态
	PAUSE,
	// 正在停止的状态
	STOPPING;
}
