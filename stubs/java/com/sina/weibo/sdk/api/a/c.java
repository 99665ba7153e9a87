/*
 * Stand-in for the Weibo SDK's share response (under the shortened name the app uses), not the real SDK.
 */
package com.sina.weibo.sdk.api.a;

public class c {
    public int errCode;
    public String errMsg;
    public String transaction;

    @Override
    public String toString() {
        return "WeiboResponse{errCode=" + errCode + ", errMsg=" + errMsg + ", transaction=" + transaction + "}";
    }
}
