/*
 * Locate strategies; server, the only value, is LbsManager's default.
 */
package com.iflytek.news.business.lbs.model;

public enum LbsType {

	server
}
