/*
 * Mutable description of one share target: package and class names, display labels, intent type
 * and icon. getComponentKey joins the package and class names into the string that the filters and
 * support helpers use to recognize a target.
 */
package com.iflytek.news.base.share.model;

import android.graphics.drawable.Drawable;

public final class ShareActivityInfo {
    private String packageName;

    /**
     * appLabel has a setter but no getter, so its value can only be seen through toString.
     */
    private String appLabel;

    private String className;

    private String label;

    private String intentType;

    private Drawable icon;

    public final String getPackageName() {
        return packageName;
    }

    public final void setPackageName(String packagename) {
        packageName = packagename;
    }

    public final void setAppLabel(String applabel) {
        appLabel = applabel;
    }

    public final String getClassName() {
        return className;
    }

    public final void setClassName(String classname) {
        className = classname;
    }

    public final String getLabel() {
        return label;
    }

    public final void setLabel(String label1) {
        label = label1;
    }

    public final String getIntentType() {
        return intentType;
    }

    public final void setIntentType(String intentType1) {
        intentType = intentType1;
    }

    public final Drawable getIcon() {
        return icon;
    }

    public final void setIcon(Drawable drawable) {
        icon = drawable;
    }

    @Override
    public final String toString() {
        return "ShareActivityInfo{"
            + "mPackageName='" + packageName + '\''
            + ", mAppLabel='" + appLabel + '\''
            + ", mClassName='" + className + '\''
            + ", mLabel='" + label + '\''
            + ", mIntentType='" + intentType + '\''
            + ", mIcon=" + icon
            + '}';
    }

    // 包名+":"+类名，用于识别分享目标。
    public final String getComponentKey() {
        // Null parts are concatenated as "null", so an entry with no class name gives a key like
        // "com.sina.weibo:null", which matches no listed key.
        return packageName + ":" + className;
    }
}
