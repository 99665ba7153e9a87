/*
 * Holds a process-wide mutable flag, false until some code sets it.
 */
package com.iflytek.news.base.config;

// 存放在整个应用生命周期状态有效的全局变量
public final class GlobalFlags {

	public static boolean enabled = false;
}
