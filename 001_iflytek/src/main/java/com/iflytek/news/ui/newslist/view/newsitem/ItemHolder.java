/*
 * Plain field holder for the views NewsItemView's constructor finds by id; it is stored as the
 * view's tag and read back by refreshData3, refresh, setDisplayConfig and setLineDividerVisible2.
 */
package com.iflytek.news.ui.newslist.view.newsitem;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ItemHolder {

    LinearLayout rootLayout;
    LinearLayout contentLayout;

    TextView titleText;

    ImageView picView;

    View dislikeView;

    FrameLayout descPart;
    FrameLayout contentPart;
    TextView labelText;
    TextView sourceText;
    TextView commentCountText;

    ImageView playIcon;
    TextView durationText;

}
