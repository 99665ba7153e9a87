package com.iflytek.news.ui.search;

/**
 * 搜索事件监听器
 * 
 */
public interface SearchEventListener {

	/** 标签事件 */
	void onLabelClick();

	/** 输入框点击事件 */
	void onInputClick();

	/** 语音输入事件 */
	void onVoiceClick();

	/** 输入为空事件 */
	void onEmptyChanged(boolean isEmpty);

	/** 提交事件, 回车按键 */
	void onSubmit();
}
