/*
 * Looks through a view's layout attributes for one named enableFontChange, matched by name alone
 * in any namespace, and reports its boolean value. applyFont registers a TextView with the owning
 * FontController.
 */
package com.iflytek.font;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 解析布局中的字体属性(enableFontChange)，把声明了它的TextView交给字体控制器缩放
 */
public final class FontAttrParser {
    private final FontController controller;

    FontAttrParser(FontController controller) {
        this.controller = controller;
    }

    public boolean isFontAttr(AttributeSet attrs) {
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("enableFontChange".equals(attrs.getAttributeName(i))) {
                    // The first attribute with that name decides. When none is present, the result
                    // is false.
                    return attrs.getAttributeBooleanValue(i, false);
                }
            }
        }
        return false;
    }

    public void applyFont(TextView textView, Context context, AttributeSet attrs) {
        // context and attrs are not read. Only the registration with the controller happens.
        controller.addTextView(textView);
    }
}
