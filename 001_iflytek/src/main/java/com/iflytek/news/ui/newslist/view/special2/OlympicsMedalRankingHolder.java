/*
 * Caches the title row, the medal rows container and the three entry labels that
 * OlympicsMedalRankingView keeps as its tag.
 */
package com.iflytek.news.ui.newslist.view.special2;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 奥运会奖牌榜holder
 */

public final class OlympicsMedalRankingHolder {

    LinearLayout titleLayout;

    LinearLayout tableLayout;

    TextView rankingText;

    TextView scheduleText;

    TextView videoText;


}
