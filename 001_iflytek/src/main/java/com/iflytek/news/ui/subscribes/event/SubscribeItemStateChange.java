/*
 * Carries a subscription id and its new boolean state as an event; both are fixed by the
 * constructor, and the no-argument form leaves them null and false.
 */
package com.iflytek.news.ui.subscribes.event;

/**
 * 订阅列表项关注状态改变事件
 * 
 */
public final class SubscribeItemStateChange {
	private String subId;
	private boolean stubbed;
	
	public SubscribeItemStateChange(){}
	
	public SubscribeItemStateChange(String subId, boolean stubbed){
		super();
		this.subId = subId;
		this.stubbed = stubbed;
	}
	
	public String getSubId() {
		return subId;
	}

	public boolean isStubbed() {
		return stubbed;
	}

	@Override
	public String toString() {
		return "EventSubscribeItemStateChange{" +
				"subId='" + subId + '\'' +
				", isStubed=" + stubbed +
				'}';
	}
}
