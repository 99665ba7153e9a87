/*
 * Holds the root, content and divider views that BaseNewsView.setupHolder looks up once; holder
 * subclasses add their own child views.
 */
package com.iflytek.news.ui.newslist.view.newsitem;

import android.view.View;

public class NewsItemHolder {
    /**
     * 根布局
     */
    public View         rootView;

    /**
     * 内容部分控件
     */
    public View         contentView;

    /**
     * 分割线
     */
    public View         dividerView;

}
