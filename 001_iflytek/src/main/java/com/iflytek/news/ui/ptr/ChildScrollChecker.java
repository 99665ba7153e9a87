package com.iflytek.news.ui.ptr;

/**
 * Tells SwipeLayout whether its scrolling child is at its top, in place of the built-in test.
 */
public interface ChildScrollChecker {
    boolean isChildAtTop();
}
