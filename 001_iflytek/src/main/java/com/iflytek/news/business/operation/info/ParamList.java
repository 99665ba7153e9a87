/*
 * Collects name/value parameters in insertion order and stores int values as decimal text.
 * getEntries returns the live list, so changes a caller makes to it alter this ParamList itself.
 */
package com.iflytek.news.business.operation.info;

import java.util.ArrayList;

/**
 * 参数列表
 *
 */
public final class ParamList {

    private static String tag = "I@4y";

    private ArrayList<ParamEntry> entries = new ArrayList<ParamEntry>();

    public final void add(String name, int value) {
        entries.add(new ParamEntry(this, name, String.valueOf(value)));
    }

    public final void add(String name, String value) {
        entries.add(new ParamEntry(this, name, value));
    }

    public final ArrayList<ParamEntry> getEntries() {
        return entries;
    }
}
