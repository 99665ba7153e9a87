/*
 * Keeps the uuid linking a synthesize start to its end: start refreshes it, both start and end
 * read it, and end clears it.
 */
package com.iflytek.news.business.report;

import com.iflytek.news.base.util.IflyHelper;

/**
 * 保存uuid
 */
final class UuidHolder {
    private String uuid;

    public UuidHolder() {
    }

    public void refreshUuid() {
        uuid = IflyHelper.generateUuid();
    }

    public String getUuid() {
        return uuid;
    }

    public void clearUuid() {
        uuid = null;
    }
}
