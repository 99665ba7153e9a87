/*
 * Shows one row of the medal table. initView inflates the row layout into this view and looks up
 * the five text fields. bindMedal then fills them from a MedalInfo, or with dashes when the data
 * is marked missing. OlympicsMedalRankingView creates one of these per medal and binds it straight
 * away.
 */
package com.iflytek.news.ui.newslist.view.special2;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.R;
import com.iflytek.news.business.operation.model.MedalInfo;

/**
 * 奥运会奖牌view
 */

public final class OlympicsMedalView extends LinearLayout {

    private Context context;

    private TextView countryText;

    private TextView rankingText;

    private TextView goldText;

    private TextView silverText;

    private TextView bronzeText;

    public OlympicsMedalView(Context context){
       super(context);
       this.context=context;
       initView();
    }

    /**
     * 初始化view
     */
    private void initView(){
        NewsLog.debug("OlympicsMedalView", "initView");
        // The lookups below depend on the inflate call attaching the row layout to this view.
        LayoutInflater.from(this.context).inflate(R.layout.news_olympics_medal_item,this);

        countryText= (TextView) findViewById(R.id.olympics_medal_country);

        rankingText =(TextView) findViewById(R.id.olympics_medal_ranking);

        goldText=(TextView) findViewById(R.id.olympics_medal_gold);

        silverText=(TextView) findViewById(R.id.olympics_medal_silver);

        bronzeText=(TextView) findViewById(R.id.olympics_medal_bronze);


    }

    /**
     * 绑定MedalInfo
     */
    public final void bindMedal(MedalInfo medalInfo){
        NewsLog.debug("OlympicsMedalView", "updateMedalNumber");
        // A -1 in rank, gold, silver or bronze marks the row as missing; the total and the country
        // are not checked. Example: rank 2, gold 5 and silver -1 show five dashes, the country
        // included.
        if(medalInfo.getSerial()!=-1&&medalInfo.getGoldNum()!=-1
                &&medalInfo.getSilverNum()!=-1&&medalInfo.getBronzeNum()!=-1) {
            countryText.setText(medalInfo.getCountryName());
            // Appending to an empty string passes text to setText rather than an int, which
            // TextView would treat as a string resource id.
            rankingText.setText(medalInfo.getSerial() + "");
            goldText.setText(medalInfo.getGoldNum() + "");
            silverText.setText(medalInfo.getSilverNum() + "");
            bronzeText.setText(medalInfo.getBronzeNum() + "");
        }else{
            countryText.setText("-");
            rankingText.setText("-");
            goldText.setText("-");
            silverText.setText("-");
            bronzeText.setText("-");
        }

    }


}
