/*
 * Result codes for push operations; zero means success, and the other two are distinct nonzero
 * hexadecimal values.
 */
package com.iflytek.pushlib;

public final class PushError {
    /**
     * 推送成功
     */
    public static final int PUSH_SUCCESS = 0;
    /**
     * 推送已启动
     */
    public static final int PUSH_ALREADY_RUNNING = 0x80001;
    /**
     * 推送注册未成功
     */
    public static final int PUSH_NOT_REGISTER = 0x80002;
}
