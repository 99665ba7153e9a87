/*
 * Serializable holder for one image's address, pixel size, description and label, filled through
 * setters. The label starts as "0", width and height start at 0, and the strings start as null.
 */
package com.iflytek.news.business.event;

import java.io.Serializable;

public final class ImageData implements Serializable {

	//图片地址
	private String url;

	//图片宽度
	private int width;

	//图片高度
	private int height;

	//图片描述
	private String desc;

	//图片标签
	private String label = "0";


	public final String getUrl() {
		return url;
	}

	public final void setUrl(String url) {
		this.url = url;
	}

	public final int getWidth() {
		return width;
	}

	public final void setWidth(int width) {
		this.width = width;
	}

	public final String getLabel() {
		return label;
	}

	public final void setLabel(String label) {
		this.label = label;
	}

	public final int getHeight() {
		return height;
	}

	public final void setHeight(int nHeight) {
		this.height = nHeight;
	}

	public final String getDesc() {
		return desc;
	}

	public final void setDesc(String desc) {
		this.desc = desc;
	}

	/**
	 * Prints keys with an m prefix that differs from the real field names, so log searches should
	 * use these printed keys.
	 */
	@Override
	public final String toString() {
		return "ImageData{" +
				"mImageUrl=\'" + url + '\'' +
				", mWidth=" + width +
				", mHeight=" + height +
				", mDesc=" + desc +
				", mLabel=\'" + label + '\'' +
				'}';
	}

}
