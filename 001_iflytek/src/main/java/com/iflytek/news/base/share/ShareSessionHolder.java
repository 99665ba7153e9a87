package com.iflytek.news.base.share;

/**
 * Static holder of the share session.
 */
final class ShareSessionHolder {

    /** Global shared session instance */
    static ShareSession session = new ShareSession((byte) 0);

}
