package com.iflytek.news.ui.newslist.view.newsitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of an OlympicExpressView, found once in its constructor and kept as its tag.
 */
final class OlympicViewHolder {
    View titlePartLayout;
    ImageView logoView;
    TextView titleView;
    LinearLayout medalListContainer;
    ImageView medalListLogo;
    LinearLayout newsViewContainer;
    TextView firstName;
    TextView secondName;
    TextView thirdName;
    TextView firstNumber;
    TextView secondNumber;
    TextView thirdNumber;
    TextView medalListEntry;
    TextView scheduleEntry;
    LinearLayout addChannelLayout;
    TextView addChannelText;
}
