/*
 * Plain mutable holder, filled in field by field with no checks.
 */
package com.iflytek.skin.manager.attr;

/**
 * 一个视图属性的皮肤资源：属性名、资源id、资源名及资源类别
 */
public class SkinAttr {
    public String name;
    public int resId;
    public String entryName;
    public String type;
}
