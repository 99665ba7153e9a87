/*
 * Caches the child views of an express news item so that binding code can reach the thumbnail,
 * title, counters, tag, add button and layouts without looking them up again.
 */
package com.iflytek.news.ui.newslist.view.newsitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ExpressItemHolder {
    View rootView;
    LinearLayout contentLayout;
    ImageView thumbView;
    ImageView playIcon;
    TextView titleView;
    TextView sourceText;
    TextView timeText;
    TextView commentText;
    TextView likeText;
    TextView shareText;
    TextView summaryText;
    TextView sourceLabel;
    TextView addButton;
    TextView tagText;
    LinearLayout bottomLayout;
    LinearLayout tagLayout;
}
