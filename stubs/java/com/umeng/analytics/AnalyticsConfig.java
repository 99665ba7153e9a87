/*
 * Stand-in for the Umeng analytics SDK's AnalyticsConfig, not the real SDK: it only keeps the
 * settings the app makes.
 */
package com.umeng.analytics;

public class AnalyticsConfig {
    private static boolean sEncrypt;
    private static String sChannel;

    public static void enableEncrypt(boolean encrypt) {
        sEncrypt = encrypt;
    }

    public static void setChannel(String channel) {
        sChannel = channel;
    }
}
