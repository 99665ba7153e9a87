/*
 * Renders an Olympic news card with a title entrance, a top-three medal ranking, embedded news
 * items, two sub-entrance links and an add-channel button. The constructor inflates the layout
 * once and stores the widgets in an OlympicViewHolder set as the view's tag. refreshData2 reads
 * that tag and fills each section from a NewsCardInfo; missing data falls back to defaults or
 * leaves a section as it was. setListHelper and setItemCallback must come before refreshData2,
 * because their values are handed to child news views as those are built. updateItemPlayState2
 * forwards to the children built by the last refresh.
 */
package com.iflytek.news.ui.news.template.view;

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
import com.iflytek.common.util.StringUtils;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.channel.model.ChannelInfo;
import com.iflytek.news.business.newslist.model.EntranceInfo;
import com.iflytek.news.business.newslist.model.ExtraContentInfo;
import com.iflytek.news.business.newslist.model.NewsCardInfo;
import com.iflytek.news.business.newslist.model.NewsItemInfo;
import com.iflytek.news.business.olympic.model.MedalInfo;
import com.iflytek.news.business.olympic.model.MedalRankItem;
import com.iflytek.news.business.statistics.event.StatisticsReporter;
import com.iflytek.news.ui.channel.ChannelManager;
import com.iflytek.news.ui.main.pagenews.helper.NewsListData;
import com.iflytek.news.ui.main.pagenews.view.NewsViewFactory;
import com.iflytek.news.ui.news.template.TemplateHelper;
import com.iflytek.news.ui.news.template.base.ItemCallback;
import com.iflytek.news.ui.news.template.base.NewsTemplateView;

import java.util.List;

public class OlympicExpressView extends LinearLayout implements NewsTemplateView<NewsCardInfo> {


    /**
     * Used for Glide loads and for creating the embedded news views.
     */
    protected Context context;

    /**
     * Handed to each embedded news view; when null, updateItemPlayState2 does nothing.
     */
    private NewsListData listHelper;

    protected ItemCallback itemCallback;

    /**
     * The last card given to refreshData2; it stays null until the first refresh, which
     * updateItemPlayState2 checks.
     */
    NewsCardInfo newsItem;




    public OlympicExpressView(Context context) {
        this(context, null);
    }

    public OlympicExpressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so the setup below runs for every instance.
     */
    public OlympicExpressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.setOrientation(LinearLayout.VERTICAL);
        // Inflating with this as the root attaches the layout's children directly to this vertical
        // LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.news_olympic_express_view, this);

        OlympicViewHolder view = new OlympicViewHolder();

        view.titleLayout = findViewById(R.id.layout_olympic_title_part);
        view.logoImage = (ImageView) findViewById(R.id.imgview_olympic_express_logo);
        view.titleText = (TextView) findViewById(R.id.txtview_olympic_express_title);

        view.medalListContainer = (LinearLayout) findViewById(R.id.linearlayout_olympic_express_medal_list_container);
        view.medalListLogo = (ImageView) findViewById(R.id.imgview_olympic_express_medal_list_logo);
        view.newsContainer = (LinearLayout) findViewById(R.id.linearlayout_olympic_express_news_view_container);

        view.firstName = (TextView) findViewById(R.id.txtview_olympic_express_first_name);
        view.secondName = (TextView) findViewById(R.id.txtview_olympic_express_second_name);
        view.thirdName = (TextView) findViewById(R.id.txtview_olympic_express_third_name);

        view.firstNumber = (TextView) findViewById(R.id.txtview_olympic_express_first_number);
        view.secondNumber = (TextView) findViewById(R.id.txtview_olympic_express_second_number);
        view.thirdNumber = (TextView) findViewById(R.id.txtview_olympic_express_third_number);

        view.medalListEntry = (TextView) findViewById(R.id.txtview_olympic_express_medal_list_entry);
        view.scheduleEntry = (TextView) findViewById(R.id.txtview_olympic_express_schedule_entry);

        view.addChannelLayout = (LinearLayout) findViewById(R.id.news_olympic_express_add_channel_layout);
        view.addChannelButton = (TextView) findViewById(R.id.txtview_olympic_express_add_channel);

        // Keeping the holder as the tag lets refreshData2 and updateItemPlayState2 reach the
        // widgets without repeating findViewById.
        setTag(view);
    }


    /**
     * Null data is ignored, and the view keeps showing the previous card.
     */
    public final void refreshData2(NewsCardInfo data) {
        if (data == null) {
            return;
        }
        newsItem = data;
        final OlympicViewHolder view = (OlympicViewHolder) getTag();

        // Each do-while(false) block is one section, and break skips the rest of that section
        // only.
        do {
            EntranceInfo titleInfo = data.getTitleEntrance();
            // A missing or empty title gives the default logo and fixed text, and the click
            // listener is cleared so one from an earlier card does not stay attached.
            if (titleInfo == null || StringUtils.isEmpty(titleInfo.getTitle())) {
                view.logoImage.setImageResource(R.drawable.news_olympic_logo);
                view.titleText.setText("奥运会速递");
                view.titleLayout.setOnClickListener(null);
                break;
            }

            // The default logo is both the placeholder and the error image while the remote icon
            // loads.
            RequestManagerWrapper.wrap(Glide.with(context)).load(titleInfo.getIconUrl())
                    .placeholder(R.drawable.news_olympic_logo).error(R.drawable.news_olympic_logo).into(view.logoImage);
            ToastUtil.setEllipsizedText(view.titleText, titleInfo.getTitle(), 4);
            // The whole title area, not only the text, opens the entrance.
            view.titleLayout.setOnClickListener(new OlympicMatchEntranceListener(this, titleInfo));

        } while (false);

        do {
            ExtraContentInfo medalEntrance = data.getMedalEntrance();
            // Without a medal entrance, the medal widgets keep whatever an earlier card put there.
            if (medalEntrance == null) {
                break;
            }

            MedalInfo medalInfo = (MedalInfo) medalEntrance.getData();
            // Every rank starts as "--", so any slot the try block fails to reach still shows a
            // placeholder.
            String firstName = "--", secondName = "--", thirdName = "--";
            String firstNumber = "--", secondNumber = "--", thirdNumber = "--";
            // A null medalInfo, a null list or fewer than three entries throws here. Ranks
            // assigned before the failure keep their values; for example, with two entries the
            // first two are filled and the third stays "--".
            try {
                List<MedalRankItem> dataList = medalInfo.getRankList();
                firstName = formatText(dataList.get(0).getName());
                firstNumber = formatNumber(dataList.get(0).getCount());
                secondName = formatText(dataList.get(1).getName());
                secondNumber = formatNumber(dataList.get(1).getCount());
                thirdName = formatText(dataList.get(2).getName());
                thirdNumber = formatNumber(dataList.get(2).getCount());
            } catch (Exception e) {
                Logger.error("OlympicExpressView", "refreshData()| exception happened", e);
            }

            // The text is set after the try block so that placeholders are shown even when parsing
            // stopped early.
            TemplateHelper.setText(view.firstName, firstName);
            TemplateHelper.setText(view.firstNumber, firstNumber);
            TemplateHelper.setText(view.secondName, secondName);
            TemplateHelper.setText(view.secondNumber, secondNumber);
            TemplateHelper.setText(view.thirdName, thirdName);
            TemplateHelper.setText(view.thirdNumber, thirdNumber);

            // With a null medalInfo the logo is not reloaded, and the previous image stays.
            if (medalInfo != null) {
                RequestManagerWrapper.wrap(Glide.with(context)).load(medalInfo.getLogoUrl())
                        .placeholder(R.drawable.news_olympic_gold_big).error(R.drawable.news_olympic_gold_big).into(view.medalListLogo);
            }
            // The listener is attached even when the ranking could not be read.
            view.medalListContainer.setOnClickListener(new OlympicMedalListListener(this, data));
        } while (false);

        // 添加关联的新闻
        List<NewsItemInfo> listData = data.getNewsList();
        // Children are removed on every refresh so views from the previous card are not stacked on
        // top of the new ones.
        view.newsContainer.removeAllViews();
        if (StringUtils.isEmptyList(listData)) {
            view.newsContainer.setVisibility(View.GONE);
        } else {
            view.newsContainer.setVisibility(View.VISIBLE);
            for (int i = 0; i < listData.size(); i++) {
                final NewsItemInfo newsInfo = listData.get(i);
                // A template id that cannot be converted defaults to 0.
                int templateId = StringUtils.toInt(newsInfo.getTemplateId(), 0);
                // The flag is true for every item except the last, so dividers separate items but
                // none appears under the final one; with 3 items it is true, true, false.
                boolean isEndLine = (i != listData.size() - 1);
                View newsItem = NewsViewFactory.createView(context, templateId);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                view.newsContainer.addView(newsItem, params);

                // Each child gets its own card carrying the parent's id, type, template, extras
                // and stat info, with a one-item news list, so it renders exactly that item.
                NewsCardInfo commonContent = new NewsCardInfo();
                commonContent.setId(data.getId());
                commonContent.setType(data.getType());
                commonContent.setTemplate(data.getTemplate());
                commonContent.setExtras(data.getExtras());
                commonContent.setStatInfo(data.getStatInfo());
                commonContent.setNewsList(StringUtils.asList(new NewsItemInfo[]{newsInfo}));
                // Only CommonNewsView and ExtendedNewsView receive data; any other factory view
                // stays in the container without data. ExtendedNewsView also needs refreshView
                // after its data is set.
                if (newsItem instanceof CommonNewsView) {
                    ((CommonNewsView) newsItem).setListHelper(listHelper);
                    ((CommonNewsView) newsItem).setItemCallback(itemCallback);
                    ((CommonNewsView) newsItem).refreshData2(commonContent);
                    ((CommonNewsView) newsItem).setShowDivider(isEndLine);
                } else if (newsItem instanceof ExtendedNewsView) {
                    ((ExtendedNewsView) newsItem).setListHelper(listHelper);
                    ((ExtendedNewsView) newsItem).setItemCallback(itemCallback);
                    ((ExtendedNewsView) newsItem).refreshData2(commonContent);
                    ((ExtendedNewsView) newsItem).refreshView();
                    ((ExtendedNewsView) newsItem).setShowDivider(isEndLine);
                }
            }
        }

        // 更多入口
        List<EntranceInfo> subEntries = data.getSubEntrances();
        // A null or short sub-entrance list throws and is logged at debug level. With a single
        // entry, the first link is set and the schedule link keeps its old content.
        try {
            do {
                // Index 0 is the match entrance and index 1 is the schedule entrance.
                final EntranceInfo match = subEntries.get(0);
                TemplateHelper.setText(view.medalListEntry, match.getTitle());
                view.medalListEntry.setOnClickListener(new OlympicMatchEntranceListener(this, match));
            } while (false);

            do {
                final EntranceInfo schedule = subEntries.get(1);
                TemplateHelper.setText(view.scheduleEntry, schedule.getTitle());
                view.scheduleEntry.setOnClickListener(new OlympicScheduleEntranceListener(this, schedule));
            } while (false);

        } catch (Exception e) {
            Logger.debug("OlympicExpressView", "showDataForSubEntrance()| data not legal");
        }

        ChannelInfo olympicChannel = null;
        do {
            try {
                // The third sub-entrance's target id is looked up in ChannelManager. Any failure
                // (null list, fewer than three entries, null target) leaves olympicChannel null,
                // which shows the add button enabled.
                EntranceInfo olympicEntrance = data.getSubEntrances().get(2);
                olympicChannel = ChannelManager.getInstance().findChannel(olympicEntrance.getTarget().getId());
            } catch (Exception e) {
                Logger.error("OlympicExpressView", "showDataForSubEntrance()| error happened", e);
            }

            // The button is enabled only when no channel was found; otherwise it reads 已添加 in
            // gray.
            final boolean isEnable = (olympicChannel == null);
            view.addChannelLayout.setVisibility(isEnable ? View.VISIBLE : View.GONE);
            if (isEnable) {
                // A shown event is reported on each refresh in which the button becomes visible.
                StatisticsReporter.reportAddChannelShown();
            }
            // Disabling the button blocks clicks without removing a listener attached by an
            // earlier refresh.
            view.addChannelButton.setEnabled(isEnable);
            view.addChannelButton.setText(isEnable ? "添加" : "已添加");
            view.addChannelButton.setTextColor(isEnable ? getResources().getColor(R.color.news_common_red) : getResources().getColor(R.color.gray_969aa0));
            if (isEnable) {
                view.addChannelButton.setOnClickListener(new OlympicChannelAddListener(this, data, view));
            }
        } while (false);
    }


    /**
     * Must be set before refreshData2, because the helper is copied into child views only while
     * they are created.
     */
    public final void setListHelper(NewsListData listHelper) {
        this.listHelper = listHelper;
    }


    /**
     * Like the list helper, this callback reaches the children only during refreshData2.
     */
    public final void setItemCallback(ItemCallback itemCallback) {
        this.itemCallback = itemCallback;
    }


    /**
     * Both guards must pass before the call is forwarded to the embedded CommonNewsView and
     * ExtendedNewsView children built by the last refresh.
     */
    @Override
    public final void updateItemPlayState2() {
        if (newsItem == null) {
            Logger.debug("OlympicExpressView", "updateItemPlayState()| news info is null");
            return;
        }

        if (listHelper == null) {
            Logger.debug("OlympicExpressView", "updateItemPlayState()| list helper is null");
            return;
        }

        OlympicViewHolder view = (OlympicViewHolder) getTag();
        for (int i = 0; i < view.newsContainer.getChildCount(); i++) {
            View child = view.newsContainer.getChildAt(i);
            if (child instanceof CommonNewsView) {
                ((CommonNewsView) child).updateItemPlayState2();
            } else if (child instanceof ExtendedNewsView) {
                ((ExtendedNewsView) child).updateItemPlayState2();
            }
        }
    }


    /**
     * Empty names show as "--" so a rank cell is never blank.
     */
    private static String formatText(String source) {
        return StringUtils.isEmpty(source) ? "--" : source;
    }


    /**
     * Negative counts show as "--"; zero shows as "0".
     */
    private static String formatNumber(int number) {
        return (number < 0) ? "--" : String.valueOf(number);
    }


}
