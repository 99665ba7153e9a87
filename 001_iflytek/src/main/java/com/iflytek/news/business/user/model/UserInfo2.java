/*
 * Serializable holder for one user's id, nickname, picture, signature and type. It is filled
 * through setters, by UserInfoConverter and the session manager, or by parse from an XML login
 * response. parse reads only the id, nickname and picture, so the signature stays null and the
 * type stays normal.
 */
package com.iflytek.news.business.user.model;

import android.text.TextUtils;

import com.iflytek.common.util.xml.XmlDocument;
import com.iflytek.common.util.xml.XmlElement;

import java.io.Serializable;

/**
 * 用户信息POJO。
 */
public final class UserInfo2 implements Serializable {

	/** 用户id */
	private String userId;

	/** 用户昵称 */
	private String nickName;

	/**
	 * 用户头像
	 */
	private String userPic;

	/**
	 * 个人签名
	 */
	private String signature;

	/**
	 * 用户类型
	 */
	private UserType userType = UserType.normal;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getUserPic() {
		return userPic;
	}

	public void setUserPic(String userPic) {
		this.userPic = userPic;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	/**
	 * Takes a string code: "1" gives robot, while "0", empty, null and any other value give
	 * normal.
	 */
	public void setUserType(String userTypeString) {
		UserType type = UserType.normal;
		if (!TextUtils.isEmpty(userTypeString)) {
			if (userTypeString.equals("0")) {
				type = UserType.normal;      // 普通
			} else if (userTypeString.equals("1")) {
				type = UserType.robot;        // 机器人
			}
		}
		this.userType = type;
	}

	@Override
	public String toString() {
		// The text lists every field, which is what the session manager's debug log prints.
		return "UserInfo{" +
		       "mUserId='" + userId + '\'' +
		       ", mNickName='" + nickName + '\'' +
		       ", mUserPic='" + userPic + '\'' +
		       ", mSignature='" + signature + '\'' +
		       ", mUserType=" + userType +
		       '}';
	}

	/**
	 * 解析登录响应结果，返回用户信息对象。
	 *
	 * @param fields 登录响应的字段结构
	 * @return 用户信息对象，解析失败时为null
	 */
	public static UserInfo2 parse(final XmlDocument fields) {
		UserInfo2 userInfo = null;
		try {
			userInfo = new UserInfo2();
			// Each lookup takes the first child with that name. A missing element or a null
			// document throws, and the catch turns any such failure into a null result.
			final XmlElement userInfoField = (XmlElement) fields.getRoot().getChildren("userinfo").get(0);
			userInfo.nickName = ((XmlElement) userInfoField.getChildren("nickname").get(0)).getText();
			userInfo.userPic = ((XmlElement) userInfoField.getChildren("figureurl").get(0)).getText();
			userInfo.userId = ((XmlElement) userInfoField.getChildren("userid").get(0)).getText();
		} catch (final Exception e) {
			userInfo = null;
		}
		return userInfo;
	}
}
