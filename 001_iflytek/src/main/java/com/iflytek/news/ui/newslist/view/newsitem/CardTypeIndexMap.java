/*
 * Lookup table from a card type constant to the case number switched on by
 * SpecialCardNewsView.updateCardVisibility: slot type minus one holds 1 for normal, 2 for picture
 * set and 3 for video. A slot whose assignment throws NoSuchFieldError stays 0 and falls to that
 * switch's default branch.
 */
package com.iflytek.news.ui.newslist.view.newsitem;

final class CardTypeIndexMap {
    /**
     * Map 缓存索引值
     */
    static final int[] typeIndexes = new int[SpecialCardType.values().length];

    static {
        try {
            typeIndexes[SpecialCardType.NORMAL - 1] = 1;
        } catch (NoSuchFieldError ignored) {

        }

        try {
            typeIndexes[SpecialCardType.PICTURE_SET - 1] = 2;
        } catch (NoSuchFieldError ignored) {

        }

        try {
            typeIndexes[SpecialCardType.VIDEO - 1] = 3;
        } catch (NoSuchFieldError ignored) {

        }
    }
}
