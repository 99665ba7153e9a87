package com.iflytek.common.util.network;

/**
 * Kind of the active network (the access point reported to the server).
 */
public enum NetworkType {
	WIFI, MOBILE, UNKNOWN
}
