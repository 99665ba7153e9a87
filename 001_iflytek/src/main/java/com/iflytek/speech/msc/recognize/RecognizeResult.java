/*
 * Holds what ResultHandler reads from one result document. The Focus is created up front so the
 * handler can set its fields without a null check.
 */
package com.iflytek.speech.msc.recognize;

/**
 * 语音识别返回结果对象
 * 
 */
public final class RecognizeResult {
	final ResultParser2 owner;
	/**
	 * 语音识别状态
	 */
	public String status;
	/**
	 * 语音识别错误码
	 */
	public int errorCode;
	/**
	 * nlp版本
	 */
	public String nlpVersion;
	/**
	 * desc状态描述
	 */
	public String desc;
	/**
	 * 原始解码文本
	 */
	public String rawText;
	/**
	 * 语义信息
	 */
	public Focus focus;

	public RecognizeResult(ResultParser2 owner) {
		this.owner = owner;
		this.focus = new Focus(owner);
	}
}
