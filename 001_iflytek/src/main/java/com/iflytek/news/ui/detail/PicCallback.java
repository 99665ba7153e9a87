/*
 * Interface with no methods; NewsPicView keeps an optional instance of it in its callback field.
 */
package com.iflytek.news.ui.detail;

public interface PicCallback {
}
