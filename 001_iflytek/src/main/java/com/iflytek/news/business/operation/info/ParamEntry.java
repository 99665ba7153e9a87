/*
 * One name/value pair, linked back to the ParamList whose add created it.
 */
package com.iflytek.news.business.operation.info;

/**
 * 参数项
 *
 */
public final class ParamEntry {
    public String name;
    public String value;
    final ParamList owner;

    public ParamEntry(ParamList owner, String name, String value) {
        this.owner = owner;
        this.name = name;
        this.value = value;
    }
}
