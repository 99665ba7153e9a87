/*
 * Renders an Olympic card with a header (logo and title), a top-three medal table, a list of
 * embedded news item views, two sub-card entries and an add-channel button. The constructor stores
 * a view holder in the tag. setNews fills every part from a CardsInfo through that holder and
 * keeps the card, so refresh can later walk the embedded news views. The listener and the
 * ShowViewConfig callback have to be set before setNews, because setNews hands them to the child
 * views it creates at that moment. Missing medal or sub-card data falls back to "--" or hidden
 * texts, and the exception is logged.
 */
package com.iflytek.news.ui.newslist.view.newsitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.iflytek.common.util.Logger;
import com.iflytek.news.R;
import com.iflytek.news.base.glidewrapper.RequestManagerWrapper;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.channel.model.NewsChannel;
import com.iflytek.news.business.newslist.CardInfoUtil;
import com.iflytek.news.business.newslist.config.CardsActivityInfo;
import com.iflytek.news.business.newslist.config.CardsEntranceInfo;
import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.business.operation.model.CardMedalTable;
import com.iflytek.news.business.operation.model.MedalInfo;
import com.iflytek.news.ui.channel.ChannelListPresenter;
import com.iflytek.news.ui.newslist.config.ShowViewConfig;
import com.iflytek.news.ui.newslist.contract.NewsItemEventListener;
import com.iflytek.news.ui.newslist.contract.Refreshable;
import com.iflytek.news.ui.newslist.util.NewsViewHelper;
import com.iflytek.news.ui.newslist.view.factory.NewsViewFactory;

import java.util.List;

public class OlympicExpressView extends LinearLayout
        implements Refreshable<CardsInfo> {

    /**
     * Context given to the constructor, used for Glide requests and for creating the embedded news
     * views.
     */
    protected Context context;

    /**
     * Shared by every embedded news view that setNews creates.
     */
    protected NewsItemEventListener listener;
    /**
     * Last card passed to setNews. While it is null, refresh only logs.
     */
    CardsInfo newsInfo;

    public OlympicExpressView(Context c) {
        this(c, null);
    }

    public OlympicExpressView(Context c, AttributeSet attrs) {
        this(c, attrs, 0);
    }

    public OlympicExpressView(Context c, AttributeSet attrs, int defStyle) {
        super(c, attrs, defStyle);

        this.context = c;
        setOrientation(VERTICAL);

        LayoutInflater.from(c).inflate(R.layout.news_olympic_express_view, this);

        // The holder keeps every child view, found once here, so each setNews reads them without
        // searching the view tree.
        OlympicViewHolder olympicViewHolder = new OlympicViewHolder();

        olympicViewHolder.titlePartLayout = findViewById(R.id.layout_olympic_title_part);
        olympicViewHolder.logoView = (ImageView) findViewById(R.id.imgview_olympic_express_logo);
        olympicViewHolder.titleView = (TextView) findViewById(R.id.txtview_olympic_express_title);

        olympicViewHolder.medalListContainer = (LinearLayout) findViewById(R.id.linearlayout_olympic_express_medal_list_container);
        olympicViewHolder.medalListLogo = (ImageView) findViewById(R.id.imgview_olympic_express_medal_list_logo);

        olympicViewHolder.newsViewContainer = (LinearLayout) findViewById(R.id.linearlayout_olympic_express_news_view_container);

        olympicViewHolder.firstName = (TextView) findViewById(R.id.txtview_olympic_express_first_name);
        olympicViewHolder.secondName = (TextView) findViewById(R.id.txtview_olympic_express_second_name);
        olympicViewHolder.thirdName = (TextView) findViewById(R.id.txtview_olympic_express_third_name);

        olympicViewHolder.firstNumber = (TextView) findViewById(R.id.txtview_olympic_express_first_number);
        olympicViewHolder.secondNumber = (TextView) findViewById(R.id.txtview_olympic_express_second_number);
        olympicViewHolder.thirdNumber = (TextView) findViewById(R.id.txtview_olympic_express_third_number);

        olympicViewHolder.medalListEntry = (TextView) findViewById(R.id.txtview_olympic_express_medal_list_entry);
        olympicViewHolder.scheduleEntry = (TextView) findViewById(R.id.txtview_olympic_express_schedule_entry);

        olympicViewHolder.addChannelLayout = (LinearLayout) findViewById(R.id.news_olympic_express_add_channel_layout);
        olympicViewHolder.addChannelText = (TextView) findViewById(R.id.txtview_olympic_express_add_channel);

        // setNews() and refresh() read the holder back through getTag(), so the tag must not
        // be replaced.
        setTag(olympicViewHolder);
    }

    /**
     * A null card is ignored, and the view keeps showing the previous card. Each bind rebuilds the
     * news list and resets the sub-card entries before filling them, so the view can be reused for
     * another card.
     */
    public final void setNews(CardsInfo card) {
        if (null != card) {
            newsInfo = card;
            OlympicViewHolder olympicViewHolder = (OlympicViewHolder) getTag();

            CardsEntranceInfo header = card.getHeader();
            // A header with a non-empty name supplies logo and title, and a tap on the title opens
            // it; otherwise the fixed logo and title are used, with no title click listener.
            if (null != header && !IflyHelper.isEmptyString(header.getName())) {
                // The fixed Olympic logo shows while the header logo loads and when it fails.
                RequestManagerWrapper.wrap(Glide.with(context))
                                     .load(header.getLogo())
                                     .placeholder(R.drawable.news_olympic_logo)
                                     .error(R.drawable.news_olympic_logo)
                                     .intoView(olympicViewHolder.logoView);

                ToastUtil.setEllipsizedText(olympicViewHolder.titleView, header.getName(), 4);
                olympicViewHolder.titlePartLayout.setOnClickListener(new NewsItemClickListener(this, card));
            } else {
                olympicViewHolder.logoView.setImageResource(R.drawable.news_olympic_logo);
                olympicViewHolder.titleView.setText("奥运会速递");
                olympicViewHolder.titlePartLayout.setOnClickListener(null);
            }

            // Without activity info, the medal section is not touched at all, so its texts, logo
            // and container listener stay as the previous card left them.
            CardsActivityInfo activityInfo = card.getActivityInfo();
            if (null != activityInfo) {
                // 奖牌榜展示效果
                CardMedalTable medalTable = (CardMedalTable) activityInfo.getCardData();
                // Each cell starts as "--" and keeps it if the table is missing or has fewer than
                // three entries. For example, with two entries, get(2) throws after the first two
                // rows are filled, so only the third row shows "--".
                String firstCountry = "--";
                String firstMedal = "--";
                String secondCountry = "--";
                String secondMedal = "--";
                String thirdCountry = "--";
                String thirdMedal = "--";
                try {
                    List<MedalInfo> medalInfos = medalTable.getMedalList();
                    firstCountry = formatText(medalInfos.get(0).getCountryName());
                    firstMedal = formatRank(medalInfos.get(0).getGoldNum());
                    secondCountry = formatText(medalInfos.get(1).getCountryName());
                    secondMedal = formatRank(medalInfos.get(1).getGoldNum());
                    thirdCountry = formatText(medalInfos.get(2).getCountryName());
                    thirdMedal = formatRank(medalInfos.get(2).getGoldNum());
                } catch (Exception e) {
                    Logger.logException("OlympicExpressView", "refreshData()| exception happened", e);
                }

                // Each of the six strings is either "--" or a value that passed formatText or
                // formatRank, so none of them is empty here.
                NewsViewHelper.setTextOrHide(olympicViewHolder.firstName,
                        firstCountry);
                NewsViewHelper.setTextOrHide(olympicViewHolder.firstNumber,
                        firstMedal);

                NewsViewHelper.setTextOrHide(olympicViewHolder.secondName,
                        secondCountry);
                NewsViewHelper.setTextOrHide(olympicViewHolder.secondNumber,
                        secondMedal);

                NewsViewHelper.setTextOrHide(olympicViewHolder.thirdName,
                        thirdCountry);
                NewsViewHelper.setTextOrHide(olympicViewHolder.thirdNumber,
                        thirdMedal);

                // The medal logo is loaded only when a table exists. Otherwise the image view
                // keeps what it showed before.
                if (null != medalTable) {
                    RequestManagerWrapper.wrap(Glide.with(context))
                                         .load(medalTable.getLogo())
                                         .placeholder(R.drawable.news_olympic_gold_big)
                                         .error(R.drawable.news_olympic_gold_big)
                                         .intoView(olympicViewHolder.medalListLogo);
                }
                // A tap anywhere on the medal container opens the card, the same target as the
                // header title.
                olympicViewHolder.medalListContainer.setOnClickListener(new NewsItemClickListener(this, card));
            }

            List<NewsInfo> newsInfoList = card.getNewsList();
            // The previous bind's children are removed first, so rebinding never stacks item
            // views.
            olympicViewHolder.newsViewContainer.removeAllViews();
            if (IflyHelper.isEmptyCollection(newsInfoList)) {
                olympicViewHolder.newsViewContainer.setVisibility(GONE);
            } else {
                olympicViewHolder.newsViewContainer.setVisibility(VISIBLE);

                // One child view is created per news entry, in list order.
                for (int i = 0; i < newsInfoList.size(); i++) {

                    NewsInfo newsInfo = newsInfoList.get(i);

                    // The template string picks the view type, with 0 as the default.
                    int svrNewsType = IflyHelper
                            .parseIntOrDefault(newsInfo.getTemplate(), 0);
                    // Every item except the last shows its divider. With three items, indexes 0
                    // and 1 show it and 2 hides it.
                    boolean showLine = i != (newsInfoList.size() - 1);
                    // The factory picks the view from the type and the ShowViewConfig callback,
                    // which setCallback must have supplied before this bind.
                    View v = NewsViewFactory.createView(context, svrNewsType,
                            callback);

                    LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    olympicViewHolder.newsViewContainer.addView(v, layoutParams);

                    // Each child receives the CardsInfo that CardInfoUtil.copyCardWithNews builds
                    // from this card and that single news entry.
                    CardsInfo newsCard = CardInfoUtil.copyCardWithNews(card, newsInfo);
                    // The two known view kinds are bound through their own methods. A view of any
                    // other type is added to the container but never bound.
                    if (v instanceof BaseNewsView) {
                        BaseNewsView baseNewsView = (BaseNewsView) v;
                        baseNewsView.setClickListener(listener);
                        baseNewsView.setNews(newsCard);
                        baseNewsView.setDividerVisible(showLine);
                    }
                    else if (v instanceof NewsItemView) {
                        NewsItemView newsItemView = (NewsItemView) v;
                        newsItemView.setItemListener(listener);
                        newsItemView.refreshData3(newsCard);
                        newsItemView.onPostBind();
                        newsItemView.setLineDividerVisible2(showLine);
                    }
                }
            }

            List<CardsEntranceInfo> entranceInfos = card.getSubCards();
            // Sub-card 0 is the medal-list entry and 1 the schedule entry. Both are cleared first,
            // and a missing list stops at the first failing index, so with a single entry the
            // schedule stays hidden and without a listener.
            NewsViewHelper.setTextOrHide(olympicViewHolder.medalListEntry, "");
            olympicViewHolder.medalListEntry.setOnClickListener(null);
            NewsViewHelper.setTextOrHide(olympicViewHolder.scheduleEntry, "");
            olympicViewHolder.scheduleEntry.setOnClickListener(null);
            try {
                CardsEntranceInfo medalListEntranceInfo = entranceInfos.get(0);
                NewsViewHelper.setTextOrHide(olympicViewHolder.medalListEntry, medalListEntranceInfo.getName());
                olympicViewHolder.medalListEntry.setOnClickListener(new OlympicMedalClickListener(this, medalListEntranceInfo));

                CardsEntranceInfo scheduleEntranceInfo = entranceInfos.get(1);
                NewsViewHelper.setTextOrHide(olympicViewHolder.scheduleEntry, scheduleEntranceInfo.getName());
                olympicViewHolder.scheduleEntry.setOnClickListener(new ScheduleEntryClickListener(this, scheduleEntranceInfo));

            } catch (Exception e) {
                Logger.log("OlympicExpressView", "showDataForSubEntrance()| data not legal");
            }
            // 添加专题
            NewsChannel newsChannel;
            // The third sub-card names the channel the add button refers to. A missing list,
            // entry, channel or id throws, lands in the catch and counts as not found. So with
            // only two sub-cards the add button is shown.
            try {
                newsChannel = ChannelListPresenter.getInstance()
                        .findChannelById2(card.getSubCards().get(2).getChannel().getId());
            } catch (Exception e) {
                Logger.logException("OlympicExpressView", "showDataForSubEntrance()| error happened", e);
                newsChannel = null;
            }
            // the add button is shown while the channel is not in the channel list yet
            boolean isShowAddChannelBtn = newsChannel == null;

            // The layout is hidden once the channel is found. The text, color and enabled state
            // below are still set in both cases.
            olympicViewHolder.addChannelLayout.setVisibility(isShowAddChannelBtn ? VISIBLE : GONE);
            olympicViewHolder.addChannelText.setEnabled(isShowAddChannelBtn);
            olympicViewHolder.addChannelText.setText(isShowAddChannelBtn ? "添加" : "已添加");
            olympicViewHolder.addChannelText.setTextColor(isShowAddChannelBtn ? getResources().getColor(R.color.news_common_red) : getResources().getColor(R.color.gray_969aa0));
            // When the channel already exists, no new listener is set. Any older one stays
            // attached, but the text is disabled and its layout is GONE.
            if (isShowAddChannelBtn) {
                olympicViewHolder.addChannelText.setOnClickListener(new AddChannelClickListener(this, card, olympicViewHolder));
            }
        }
    }

    /**
     * Only news views created by a later setNews call receive the new listener.
     */
    public final void setListener(NewsItemEventListener listener) {
        this.listener = listener;
    }

    /**
     * Returns "--" for any text that IflyHelper.isEmptyString rejects, so a medal name cell never
     * shows blank.
     */
    private static String formatText(String text) {
        String resStr = "--";
        if (!IflyHelper.isEmptyString(text)) {
            resStr = text;
        }
        return resStr;
    }

    /**
     * Negative counts become "--", and 0 or more is shown as the number. For example, -1 gives
     * "--" and 3 gives "3".
     */
    private static String formatRank(int rank) {
        String resStr = "--";
        if (rank >= 0) {
            resStr = String.valueOf(rank);
        }
        return resStr;
    }

    /**
     * Calls refresh on each BaseNewsView and NewsItemView child, in child order. Other child types
     * are skipped, and the stored card is not bound again.
     */
    @Override
    public final void refresh() {
        if (null == newsInfo) {
            Logger.log("OlympicExpressView", "updateItemPlayState()| news info is null");
        } else {
            OlympicViewHolder holder = (OlympicViewHolder) getTag();
            for (int i = 0; i < holder.newsViewContainer.getChildCount(); i++) {
                View v = holder.newsViewContainer.getChildAt(i);
                if (v instanceof BaseNewsView) {
                    BaseNewsView baseNewsView = (BaseNewsView) v;
                    baseNewsView.refresh();
                } else if (v instanceof NewsItemView) {
                    NewsItemView newsItemView = (NewsItemView) v;
                    newsItemView.refresh();
                }
            }
        }
    }

    /**
     * Passed to NewsViewFactory.createView for every embedded news view; only setNews reads it.
     */
    private ShowViewConfig callback;

    public final void setCallback(ShowViewConfig callback) {
        this.callback = callback;
    }
}
