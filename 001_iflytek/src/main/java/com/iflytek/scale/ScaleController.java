/*
 * Contract for reading and changing one app-wide scale factor.
 */
package com.iflytek.scale;

/**
 * 全局缩放比例控制
 */
public interface ScaleController {
    /**
     * 设置缩放比例，结果通过callback回调
     */
    void setScale(float scale, ScaleCallback callback);

    float getScale();
}
