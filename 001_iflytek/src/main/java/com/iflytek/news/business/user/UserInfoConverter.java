/*
 * Copies a ChannelInfo into a new UserInfo2, field by field. The title becomes the user id, the
 * source the picture, the url the nickname and the image the signature. The category goes through
 * setUserType, so only "1" yields robot.
 */
package com.iflytek.news.business.user;

import com.iflytek.news.business.proto.ChannelInfo;
import com.iflytek.news.business.user.model.UserInfo2;

/**
 *  ChannelInfo 类型转 UserInfo 类型帮助类
 */
public final class UserInfoConverter {

	/**
	 * ChannelInfo 类型转 UserInfo 类型
	 * @param channelInfo 待转换对象
	 * @return 用户信息，channelInfo为null时返回null
	 */
	public static UserInfo2 convert(ChannelInfo channelInfo) {
		if(null == channelInfo) return null;
		
		UserInfo2 userInfo = new UserInfo2();
		userInfo.setUserId(channelInfo.getTitle());
		userInfo.setUserPic(channelInfo.getSource());
		userInfo.setNickName(channelInfo.getUrl());
		userInfo.setSignature(channelInfo.getImage());
		userInfo.setUserType(channelInfo.getCategory());
		
		return userInfo;
	}
}
