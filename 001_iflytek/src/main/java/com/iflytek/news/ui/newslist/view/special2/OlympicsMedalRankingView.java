/*
 * Builds the Olympic medal ranking card. The constructor inflates the layout, stores an
 * OlympicsMedalRankingHolder as the view tag and at once binds placeholder data, so the card shows
 * three dashed rows and the default entry labels before real data arrives. refreshData2 is the
 * only binding path: it attaches five click listeners that carry the given data, rebuilds the
 * medal rows with one OlympicsMedalView each, and sets the three entry labels. The listener field
 * is shared with the click listener classes, which read it when a tap happens, so setListener
 * works whether it is called before or after binding.
 */
package com.iflytek.news.ui.newslist.view.special2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.common.util.ListUtils;
import com.iflytek.common.log.NewsLog;
import com.iflytek.news.R;
import com.iflytek.news.business.newslist.config.CardsEntranceInfo;
import com.iflytek.news.business.operation.model.CardMedalTable;
import com.iflytek.news.business.operation.model.MedalInfo;
import com.iflytek.news.business.operation.model.MedalRankingInfo;
import com.iflytek.news.ui.newslist.contract.NewsItemEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 奥运会奖牌榜view
 */

public final class OlympicsMedalRankingView extends LinearLayout {

    private Context context;

    /**
     * This field is package-private so the click listeners in this package can read it; while it
     * is null, taps are ignored.
     */
    NewsItemEventListener listener;

    public OlympicsMedalRankingView(Context context) {
        super(context);
        this.context=context;
        initView();

    }

    /**
     * 初始化view并且创建holder
     */
    private void initView(){
        NewsLog.debug("OlympicsMedalRankingView", "initView");

        // Passing this view as the root attaches the inflated views to it, and the findViewById
        // calls below rely on that.
        LayoutInflater.from(context).inflate(R.layout.news_olympics_medal_view,this);

        OlympicsMedalRankingHolder holder=new OlympicsMedalRankingHolder();

        holder.titleLayout= (LinearLayout) findViewById(R.id.olympics_medal_ranking_table_title);

        holder.tableLayout= (LinearLayout) findViewById(R.id.olympics_medal_ranking_table_layout);

        holder.rankingText= (TextView) findViewById(R.id.olympics_medal_ranking_textView);

        holder.scheduleText= (TextView) findViewById(R.id.olympics_game_schedule_textView);

        holder.videoText= (TextView) findViewById(R.id.olympics_video_list);

        // refreshData2 reads the holder back from this tag, so the tag must be set before the
        // initial binding below.
        setTag(holder);

        getInitRankingInfo();

    }

    /**
     * 创建三个奥运会外链新闻数据
     */
    public static List<CardsEntranceInfo> createDefaultNewsList(){
        // Returns a new list on each call, ordered ranking, schedule, video, which matches the
        // label index order used in refreshData2.
        List<CardsEntranceInfo> newsList = new ArrayList<>(3);
        CardsEntranceInfo rankingInfo = new CardsEntranceInfo();
        rankingInfo.setName("奖牌榜");
        rankingInfo.setActionUrl("http://info.2016.sohu.com/mobile/medal/medalstanding.html");

        CardsEntranceInfo scheduleInfo = new CardsEntranceInfo();
        scheduleInfo.setName("赛程");
        scheduleInfo.setActionUrl("http://info.2016.sohu.com/mobile/schedule/20160804.html");

        CardsEntranceInfo videoInfo = new CardsEntranceInfo();
        videoInfo.setActionUrl("http://fxt.ucdesk.cn/7_1tW1t");
        videoInfo.setName("视频集");

        newsList.add(rankingInfo);
        newsList.add(scheduleInfo);
        newsList.add(videoInfo);

        return newsList;
    }

    public final void setListener(NewsItemEventListener listener) {
        this.listener = listener;
    }

    public final void refreshData2(MedalRankingInfo medalRankingData){
        OlympicsMedalRankingHolder holder= (OlympicsMedalRankingHolder) getTag();
        // Without a holder nothing is bound, and the previous listeners and rows stay as they
        // were.
        if (holder == null) {
            NewsLog.debug("OlympicsMedalRankingView", "refreshData() while holder is null");
            return;
        }
        // A null argument leaves the card unchanged, including the listeners from the last bind.
        if(medalRankingData!=null){
            // Each listener keeps this data object. The title row and the table report
            // onLoadResult, the ranking text reports onLoadFailed, the schedule text
            // onLoadComplete and the video text onRefresh.
            holder.titleLayout.setOnClickListener(new MedalHeaderClickListener(this,medalRankingData));
            holder.tableLayout.setOnClickListener(new MedalTableClickListener(this,medalRankingData));
            holder.rankingText.setOnClickListener(new MedalEntryClickListener(this,medalRankingData));
            holder.scheduleText.setOnClickListener(new ScheduleClickListener(this,medalRankingData));
            holder.videoText.setOnClickListener(new VideoClickListener(this,medalRankingData));


            // Rows and entry labels change only when the table has at least one medal; a missing
            // or empty table keeps the previous rows and labels.
            if(medalRankingData.getCardMedalTable()!=null
                    &&!ListUtils.isNullOrEmpty(medalRankingData.getCardMedalTable().getMedalList())){
                List<MedalInfo> medalList = medalRankingData.getCardMedalTable().getMedalList();
                // Old rows are removed first so that repeated refreshes don't stack rows; each
                // medal then gets a new OlympicsMedalView, in list order.
                holder.tableLayout.removeAllViews();

                for(int i = 0; i < medalList.size(); i++){
                    OlympicsMedalView medal = new OlympicsMedalView(context);
                    medal.bindMedal(medalList.get(i));
                    holder.tableLayout.addView(medal);
                }

                List<CardsEntranceInfo> entrylist=medalRankingData.getEntryList();
                {
                    // A missing or empty entry list falls back to the three default entries.
                    if(ListUtils.isNullOrEmpty(entrylist)){
                        entrylist = createDefaultNewsList();
                    }
                    String[] menuTitles = {"奖牌榜", "赛程", "视频集"};
                    TextView[] menuViews = {holder.rankingText, holder.scheduleText, holder.videoText};
                    //赛程、视频集中任意一项缺失，使用默认补齐
                    if (entrylist.size() <= 3) {
                        for (int i = 0; i < entrylist.size(); i++) {
                            String entryText = menuTitles[i];
                            if (!TextUtils.isEmpty(entrylist.get(i).getName())) {
                                entryText = entrylist.get(i).getName();
                            }
                            menuViews[i].setText(entryText);
                        }
                        for (int i = entrylist.size(); i < 3; i++) {
                            menuViews[i].setText(menuTitles[i]);
                        }
                    } else {
                        for (int i = 0; i < 3; i++) {
                            String entrText = menuTitles[i];
                            if (!TextUtils.isEmpty(entrylist.get(i).getName())) {
                                entrText = entrylist.get(i).getName();
                            }
                            menuViews[i].setText(entrText);
                        }
                    }
                }
            }

        }

    }

    /**
     * The listeners attached here carry this placeholder object until refreshData2 is called again
     * with real data.
     */
    private void getInitRankingInfo(){
        NewsLog.debug("OlympicsMedalRankingView", "getInitRankingInfo");
        MedalRankingInfo medalRankingInfo = new MedalRankingInfo();
        medalRankingInfo.setCardMedalTable(createEmptyMedalData());
        medalRankingInfo.setEntryList(createDefaultNewsList());
        refreshData2(medalRankingInfo);

    }

    private static CardMedalTable createEmptyMedalData(){
        List<MedalInfo> emptyMedals = new ArrayList<>(3);

        // Ranks 1 to 3 get every count set to -1. OlympicsMedalView.bindMedal treats -1 in any
        // count as missing, so all three rows render as dashes.
        for(int rank = 1; rank <= 3; rank++){
            MedalInfo medalInfo = new MedalInfo();
            medalInfo.setSerial(rank);
            medalInfo.setCountryName("-");
            medalInfo.setGoldNum(-1);
            medalInfo.setSilverNum(-1);
            medalInfo.setBronzeNum(-1);
            medalInfo.setTotalNum(-1);

            emptyMedals.add(medalInfo);
        }
        CardMedalTable cardMedalTable=new CardMedalTable();
        cardMedalTable.setMedalList(emptyMedals);
        cardMedalTable.setAction(1);
        cardMedalTable.setActionUrl("");
        cardMedalTable.setLogo("");
        return cardMedalTable;

    }

}
