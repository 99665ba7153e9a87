/*
 * Serializable holder for a like count and whether the current user has liked, starting at zero
 * and false until set.
 */
package com.iflytek.news.business.event;

import java.io.Serializable;

public final class UpData implements Serializable {

	//赞的数量
	private int upCount = 0;

	//用户是否赞过
	private boolean userUpFlag = false;

	public final int getUpCount() {
		return upCount;
	}

	public final void setUpCount(int upCount) {
		this.upCount = upCount;
	}

	public final boolean isUserUpFlag() {
		return userUpFlag;
	}

	public final void setUserUpFlag(boolean userUpFlag) {
		this.userUpFlag = userUpFlag;
	}

	@Override
	public final String toString() {
		return "UpData{" +
				"mUpCount=" + upCount +
				", mUserUpFlag=" + userUpFlag +
				'}';
	}
}
