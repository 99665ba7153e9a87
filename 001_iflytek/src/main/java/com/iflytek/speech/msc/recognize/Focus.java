/*
 * Holds the semantic fields of a recognition result, which ResultHandler fills from the focus,
 * operation, original and translated elements.
 */
package com.iflytek.speech.msc.recognize;

/**
 * 语义解析结果数据字段
 * 
 */
public final class Focus {
	final ResultParser2 owner;
	/**
	 * 焦点信息
	 */
	public String focus;
	/**
	 * 处理操作
	 */
	public String operation;
	/**
	 * 原始内容
	 */
	public String original;
	/**
	 * 转换后的内容
	 */
	public String translated;

	public Focus(ResultParser2 owner) {
		this.owner = owner;
	}
}
