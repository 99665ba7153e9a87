/*
 * Names a skin attribute set from code. The id-taking constructor sets dynamic to true; the
 * name-only one leaves resId at 0.
 */
package com.iflytek.skin.manager.attr;

/**
 * 代码中指定的皮肤属性；不带资源的属性(dynamic为false)只交给对应的handler处理
 */
public class ResourceAttr {
    public final String name;
    public final int resId;
    public final boolean dynamic;

    public ResourceAttr(String name) {
        this.name = name;
        this.resId = 0;
        this.dynamic = false;
    }

    public ResourceAttr(String name, int resId) {
        this.name = name;
        this.resId = resId;
        this.dynamic = true;
    }
}
