package com.iflytek.news.ui.localchannel.quicksidebar.listener;

/**
 * The type Quick side bar listener.
 *
 */
public interface QuickSideBarListener {

    /**
     * 字母选中
     *
     * @param letter        the letter
     * @param position      the position
     * @param itemHeight    the item height
     */
    void onLetterChanged(String letter, int position, int itemHeight);

    /**
     * 开始或停止滑动
     *
     * @param touching true:开始 false:停止
     */
    void onTouchingChanged(boolean touching);
}
