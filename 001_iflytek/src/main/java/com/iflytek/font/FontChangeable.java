package com.iflytek.font;

/**
 * 支持字体大小变化的对象
 */
public interface FontChangeable {
    /**
     * 字体大小已变化，处理自定义的变化
     */
    void handleFontChange();
}
