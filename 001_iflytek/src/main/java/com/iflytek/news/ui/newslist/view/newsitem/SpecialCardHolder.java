/*
 * Caches the child views of the special card layout; they are filled once in the
 * SpecialCardNewsView constructor and kept as that view's tag so setNews and refresh skip repeated
 * lookups.
 */
package com.iflytek.news.ui.newslist.view.newsitem;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 专题卡片子控件持有者
 */
public final class SpecialCardHolder {

     LinearLayout    titleLayout;
     TextView        titleView;
     View            dislikeView;
     FrameLayout     picLayout;
     ImageView       picView;
     TextView        picTitleView;
     LinearLayout    timeOrNumLayout;
     TextView        durationView;
     ImageView       broadcastIcon;
     LinearLayout    containerLayout;
     View            dividerView;
}
