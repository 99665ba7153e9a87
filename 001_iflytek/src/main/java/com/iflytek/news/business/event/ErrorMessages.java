/*
 * Maps server and playback error codes to user-facing Chinese messages for two kinds of caller:
 * general request failures and broadcast (playback) events. A static HashMap is filled once at
 * class load with exact-code entries. Each lookup method checks the map first and then falls back
 * to numeric ranges parsed from the code. getErrorMessage ends with a generic "data request
 * failed" text. getEventErrorMessage has no such fallback, so it can return an empty string or
 * null.
 */
package com.iflytek.news.business.event;

import java.util.HashMap;

import com.iflytek.news.base.util.IflyHelper;

/**
 * 错误码对应信息文件
 */
public final class ErrorMessages {

    /**
     * Keyed by the code as a string. Entries with an empty message depend on the range checks, or
     * on the final fallback in getErrorMessage, to produce any text.
     */
    private static HashMap<String, String> errorMessages = new HashMap<String, String>();

    static {
        errorMessages.put("400-500", "网络异常，请检查您的网络设置");
        errorMessages.put("801701", "网络异常，请检查您的网络设置");
        errorMessages.put("801702", "网络异常，请检查您的网络设置");
        errorMessages.put("801703", "网络异常，请检查您的网络设置");
        errorMessages.put("801705", "网络异常，请检查您的网络设置");
        errorMessages.put("801706", "网络异常，请检查您的网络设置");

        //100
        errorMessages.put("100001", "");
        errorMessages.put("100002", "");
        //200
        errorMessages.put("200001", "");
        errorMessages.put("200002", "获取数据失败，请稍后再试");
        errorMessages.put("200003", "");
        errorMessages.put("200004", "");
        errorMessages.put("200005", "");
        //300
        errorMessages.put("300001", "");
        //999
        errorMessages.put("999999", "网络异常，请检查您的网络设置");
        //10100--11099
        errorMessages.put("10100\u2014\u201411099", "");
        //10117
        errorMessages.put("10117", "不支持此类内容播报");

        //20001--22005
        errorMessages.put("20001\u2014\u201422005", "");
        //800001
        errorMessages.put("800001", "网络未连接");
        //800002
        errorMessages.put("800002", "");

		/*
         * 900001-900006
		 */
        errorMessages.put("900001", "该内容播报出错");
        errorMessages.put("900002", "播报功能出错，请稍后再试");
        errorMessages.put("900003", "不支持此类内容播报");
        errorMessages.put("900004", "播报功能出错，请稍后再试");

        errorMessages.put("900005", "播报结束");
        errorMessages.put("900006", "播报功能出错，请稍后再试");

		/*
		 * 300001-300005
		 */
        errorMessages.put("300001", "");
        errorMessages.put("300002", "");
        errorMessages.put("300003", "");
        errorMessages.put("300004", "获取数据失败，请稍后再试");
        errorMessages.put("300005", "");
    }

    /**
     * An empty code gives the generic "data request failed" text. Codes 900007 and 100003 return
     * null, so nothing is shown for them. For any other code, a mapped message wins, then the
     * 400..500 network range, then the generic text. Example: "801702" hits the map directly,
     * while "404" has no entry, parses to 404 and gets the network-error text.
     */
    public static String getErrorMessage(String nErrorCode) {
        String strErrorMessage = null;

        if (IflyHelper.isEmptyString(nErrorCode)) {
            strErrorMessage = "数据请求失败";
        } else if (("900007".equals(nErrorCode) || "100003".equals(nErrorCode))) {
            //这两个错误码不提示
            return null;
        } else {
            strErrorMessage = errorMessages.get(nErrorCode);
            //400--500网络错误
            if (IflyHelper.isEmptyString(strErrorMessage)) {
                final int nMin = 400;
                final int nMax = 500;
                // With -1 as the default, a code that does not parse can never fall inside
                // 400..500, so it goes on to the generic text.
                int nCode = IflyHelper.parseIntOrDefault(nErrorCode, -1);
                if (nMin <= nCode && nCode <= nMax) {
                    strErrorMessage = "网络异常，请检查您的网络设置";
                }
            }
            if (IflyHelper.isEmptyString(strErrorMessage)) {
                strErrorMessage = "数据请求失败";
            }
        }

        return strErrorMessage;
    }

    /**
     * Unlike getErrorMessage, an empty code yields "" and there is no final generic fallback. An
     * unmatched code therefore returns whatever the map gave: "" for codes listed with empty text,
     * null for codes absent from the map. Both numeric ranges give the "error broadcasting this
     * content" text. For example, "10500" has no entry and lands in 10100..11099.
     */
    public static String getEventErrorMessage(String nErrorCode) {
        String strErrorMessage = "";

        if (IflyHelper.isEmptyString(nErrorCode)) {
            strErrorMessage = "";
        } else {

            strErrorMessage = errorMessages.get(nErrorCode);

            //10100--11099错误码区间
            if (IflyHelper.isEmptyString(strErrorMessage)) {
                final int nMin = 10100;
                final int nMax = 11099;
                int nCode = IflyHelper.parseIntOrDefault(nErrorCode, -1);
                if (nMin <= nCode && nCode <= nMax) {
                    strErrorMessage = "该内容播报出错";
                }
            }

            //20001--22005错误码区间
            if (IflyHelper.isEmptyString(strErrorMessage)) {
                final int nMin = 20001;
                final int nMax = 22005;
                int nCode = IflyHelper.parseIntOrDefault(nErrorCode, -1);
                if (nMin <= nCode && nCode <= nMax) {
                    strErrorMessage = "该内容播报出错";
                }
            }
        }
        return strErrorMessage;
    }
}
