package com.iflytek.news.ui.newslist.view.newsitem;

/**
 * Kinds of content a special card shows, numbered from 1 as CardTypeIndexMap and
 * SpecialCardNewsView.updateCardVisibility read them.
 */
final class SpecialCardType {
    static final int NORMAL = 1;
    static final int PICTURE_SET = 2;
    static final int VIDEO = 3;

    static int[] values() {
        return new int[] { NORMAL, PICTURE_SET, VIDEO };
    }
}
