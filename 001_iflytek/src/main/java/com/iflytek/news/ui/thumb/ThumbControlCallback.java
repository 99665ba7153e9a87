package com.iflytek.news.ui.thumb;

/**
 * 缩略图控制接口
 */
public interface ThumbControlCallback {

    /**
     * 切换可见状态
     */
    void toggleVisibility();

    /**
     * 根据当前子页面的可见状态设置可见
     */
    void updateVisibility();

    /**
     * 设置描述文字
     *
     * @param descText    描述文字
     */
    void setDescText(CharSequence descText);

    /**
     * 当前切换状态，为true时隐藏标题栏和描述文字
     *
     * @return
     */
    boolean isVisible();
}
