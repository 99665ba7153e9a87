/*
 * Status reply for a bridge call, rendered as text for the script's prompt() call.
 */
package com.iflytek.common.mmp.service;

import org.json.JSONObject;

public final class ExecResult {

    /**
     * Both fields are stored already encoded: strings are quoted, while numbers, booleans and
     * objects are kept as literal text.
     */
    private String code;

    private String message;

    public final String toJsonString() {
        // For example, new ExecResult("OK", 3) gives {code:"OK",message:3}.
        return "{" + "code:" + code + ",message:" + message + "}";
    }

    public ExecResult() {
        code = JSONObject.quote("OK");
        message = JSONObject.quote("OK");
    }

    public ExecResult(String code, String message) {
        this.code = JSONObject.quote(code);
        this.message = JSONObject.quote(message);
    }

    public ExecResult(String code, int message) {
        this.code = JSONObject.quote(code);
        this.message = String.valueOf(message);
    }

    public ExecResult(String code, boolean message) {
        this.code = JSONObject.quote(code);
        this.message = String.valueOf(message);
    }

    public ExecResult(String code, JSONObject message) {
        this.code = JSONObject.quote(code);
        this.message = message.toString();
    }
}
