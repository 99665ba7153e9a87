/*
 * Holds one search tab's id and display name. The id is the key the pager adapter passes to
 * createPage to find that tab's presenter.
 */
package com.iflytek.news.ui.search;

public final class SearchChannel {
	private String channelId;
    private String channelName;
    
    public SearchChannel() {
	}
    
	public SearchChannel(String catChannelId, String channelName) {
		this.channelId = catChannelId;
        this.channelName = channelName;
	}

	public String getChannelId() {
		return channelId;
	}
	public String getChannelName() {
		return channelName;
	}

	
}
