/*
 * Holds a lookup table that turns a MessageCategory value into a branch number for NoticeHandler's
 * switch: PRAISE gives 1, COMMENT gives 2, and any other slot stays 0, which falls to the default
 * branch.
 */
package com.iflytek.news.business.notice;

import com.iflytek.news.business.notice.message.MessageCategory;

/**
 * 将MessageCategory的取值映射为switch分支序号
 */
final class EnumSwitchMap {

    static final int[] switchMap = new int[MessageCategory.values().length];

    static {
        try {
            // The slot index is the category value minus one; a NoSuchFieldError is swallowed so
            // the slot just stays 0.
            switchMap[MessageCategory.PRAISE - 1] = 1;
        } catch (NoSuchFieldError ignored) {
            // do nothing
        }
        try {
            switchMap[MessageCategory.COMMENT - 1] = 2;
        } catch (NoSuchFieldError ignored) {
            // do nothing
        }
    }
}
