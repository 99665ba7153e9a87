/*
 * Plain holder for a locate result: the LbsType that produced it and its payload, which the server
 * path fills with a NewsChannel.
 */
package com.iflytek.news.business.lbs.model;

public final class LbsResult {

	private LbsType type;

	private Object data;

	public final LbsType getType() {
		return type;
	}

	public final void setType(LbsType type) {
		this.type = type;
	}

	public final Object getData() {
		return data;
	}

	public final void setData(Object data) {
		this.data = data;
	}
}
