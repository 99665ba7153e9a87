package com.iflytek.scale;

/**
 * 缩放设置结果回调
 */
public interface ScaleCallback {
    /**
     * 缩放比例没有变化，设置取消
     */
    void onCancel();

    /**
     * 缩放比例已变为scale
     */
    void onScaleChanged(float scale);
}
