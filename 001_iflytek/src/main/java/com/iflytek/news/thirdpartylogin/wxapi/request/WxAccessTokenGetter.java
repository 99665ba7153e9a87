/*
 * Exchanges a WeChat OAuth authorization code for an access token. requestAccessToken appends the
 * code to the sns/oauth2/access_token URL, which uses the authorization_code grant, and passes
 * that URL to the inherited send with no JSON body. The callback given to the constructor is the
 * one registered for the reply.
 */
package com.iflytek.news.thirdpartylogin.wxapi.request;

import com.iflytek.news.business.request.http.JsonRequest;
import com.iflytek.news.business.request.http.ResultCallback;

import org.json.JSONObject;

/**
 * @desc: 请求微信access token
 *
 */
public final class WxAccessTokenGetter extends JsonRequest {

	public WxAccessTokenGetter(ResultCallback<JSONObject> callback) {
		setCallback(callback);
	}

	public final void requestAccessToken(String code) {
		String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&grant_type=authorization_code&code=" + code;
		send(64, url, (JSONObject) null);
	}

	@Override
	protected final String getLogTag() {
		return "WXTokenGetter";
	}

}
