package com.iflytek.skin.manager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 布局属性解析时的回调
 */
public interface ViewAttrParser {
    /**
     * 属性分析
     *
     * @param view  当前属性的所属view
     * @param attrs 当前属性的内容
     */
    void parseAttrs(View view, Context context, AttributeSet attrs);
}
