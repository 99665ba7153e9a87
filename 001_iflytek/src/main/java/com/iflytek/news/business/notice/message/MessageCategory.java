package com.iflytek.news.business.notice.message;

/**
 * A notice request's message category: praise (1) or comment (2). The values are 1-based, as
 * EnumSwitchMap's slots (category - 1) expect.
 */
public final class MessageCategory {

    public static final int PRAISE = 1;

    public static final int COMMENT = 2;

    private MessageCategory() {
    }

    public static int[] values() {
        return new int[] {PRAISE, COMMENT};
    }
}
