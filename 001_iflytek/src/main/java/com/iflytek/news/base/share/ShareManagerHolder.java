package com.iflytek.news.base.share;

/**
 * Static holder of singleton intstance.
 */
final class ShareManagerHolder {

    /** Single shared share interface instance */
    static NewsShareInterface adapterManager = new NewsShareInterface((byte) 0);

}
