/*
 * Event posted on the USER bus after login or logout; its request id is the showDialog time, or -1
 * when no dialog came first.
 */
package com.iflytek.news.business.user;

import com.iflytek.news.business.event.EventBaseParam;

/**
 * 用户状态改变事件。
 */
public final class UserStateChangeEvent extends EventBaseParam {

	/**
	 * 同requestId
	 * @param requestId 弹出登录对话框时返回的requestId
	 */
	public UserStateChangeEvent(long requestId) {
		super(null, null);
		setRequestId(requestId);
	}

	@Override
	public String toString() {
		return "EventUserStateChange{} " + super.toString();
	}
}
