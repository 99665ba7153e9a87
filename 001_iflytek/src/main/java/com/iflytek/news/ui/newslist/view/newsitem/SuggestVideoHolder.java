/*
 * Adds the divider view that SuggestVideoNewsView hides in onPostBind.
 */
package com.iflytek.news.ui.newslist.view.newsitem;

import android.view.View;

public final class SuggestVideoHolder extends ItemHolder {
    public View dividerView;
}
