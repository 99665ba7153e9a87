/*
 * Link share content that adds a settable url to the base fields; toString appends the url after
 * the base description.
 */
package com.iflytek.news.base.share.model;

public final class UrlShareContent extends ShareContent {
	private String url;

	public final String getUrl() {
		return url;
	}

	public final void setUrl(String string) {
		url = string;
	}

	@Override
	public final String toString()
	{
		String string = super.toString();
		String string2 = ", url = " + url;
		return string + string2;
	}
}
