/*
 * Lists the four speech speeds and converts them to and from their names. Input it cannot convert
 * gives null rather than an exception.
 */
package com.iflytek.news.business.tts.model;

import android.text.TextUtils;

public enum SpeechSpeed {
    slow, normal, fast, fastest;

    /**
     * Matches exactly and case-sensitively against the constant names: "fast" gives fast, while
     * "Fast", an empty string or null give null.
     */
    public static SpeechSpeed fromName(final String name) {
        SpeechSpeed rlt = null;
        if (!TextUtils.isEmpty(name)) {
            if (name.equals(slow.toString())) {
                rlt = slow;
            } else if (name.equals(normal.toString())) {
                rlt = normal;
            } else if (name.equals(fast.toString())) {
                rlt = fast;
            } else if (name.equals(fastest.toString())) {
                rlt = fastest;
            }
        }
        return rlt;
    }

    /**
     * Returns the constant's name, e.g. fastest gives "fastest", or null for a null speed.
     */
    public static String toName(SpeechSpeed speed) {
        String result = null;
        if (speed != null) {
            switch (speed) {
                case slow:
                    result = slow.toString();
                    break;
                case normal:
                    result = normal.toString();
                    break;
                case fast:
                    result = fast.toString();
                    break;
                case fastest:
                    result = fastest.toString();
                    break;
            }
        }
        return result;
    }
}
