/*
 * Kinds of user; UserInfo2 maps code "1" to robot and any other code to normal.
 */
package com.iflytek.news.business.user.model;

public enum UserType {
	normal,
	robot
}
