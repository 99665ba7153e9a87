/*
 * Fetches a WeChat user's profile. requestUserInfo puts the access token and openid into the
 * sns/userinfo query string and passes that URL to the inherited send with no JSON body. The reply
 * is meant for the callback registered in the constructor.
 */
package com.iflytek.news.thirdpartylogin.wxapi.request;

import com.iflytek.news.business.request.http.JsonRequest;
import com.iflytek.news.business.request.http.ResultCallback;

import org.json.JSONObject;

/**
 * @desc: 请求微信用户信息
 *
 */
public final class WxUserInfoGetter extends JsonRequest {

	public WxUserInfoGetter(ResultCallback<JSONObject> callback) {
		setCallback(callback);
	}

	public final void requestUserInfo(String accessToken, String openId) {
		String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + accessToken + "&openid=" + openId;
		send(65, url, (JSONObject) null);
	}

	@Override
	protected final String getLogTag() {
		return "WXUserInfoGetter";
	}
}
