/*
 * Renders an Olympics summary card with a header, a top-three medal table, a list of express news
 * rows, two sub-entrance links and an add-channel button. The constructor inflates the layout once
 * and caches every child view in an OlympicViewHolder stored as the view tag. refreshData2 reads
 * that holder back and rebinds every section from one NewsInfo. It passes the list helper and item
 * callback to each news row it creates. updateItemPlayState2 later walks those rows to update
 * their play state, so it only acts after refreshData2 has stored data and a list helper has been
 * set.
 */
package com.iflytek.news.ui.news.template;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.iflytek.common.util.Logger;
import com.iflytek.news.R;
import com.iflytek.common.util.StringUtils;
import com.iflytek.news.base.glidewrapper.RequestManagerWrapper;
import com.iflytek.news.business.channel.model.ChannelInfo;
import com.iflytek.news.business.helper.ChannelHelper;
import com.iflytek.news.business.express.model.EntranceInfo;
import com.iflytek.news.business.express.model.ExpressItem;
import com.iflytek.news.business.express.model.MedalList;
import com.iflytek.news.business.express.model.NewsInfo;
import com.iflytek.news.business.medal.model.MedalItem;
import com.iflytek.news.business.medal.model.MedalListData;
import com.iflytek.news.ui.channel.ChannelManager;
import com.iflytek.news.ui.main.pagenews.helper.ListHelper;
import com.iflytek.news.ui.main.pagenews.view.ExpressViewFactory;

import java.util.List;

public class OlympicExpressView extends LinearLayout {
  protected Context context;
  private ListHelper listHelper;
  protected ItemCallback itemCallback;
  /**
   * Holds the NewsInfo most recently bound by refreshData2; updateItemPlayState2 returns early
   * while it is still null.
   */
  NewsInfo newsInfo;

  public OlympicExpressView(Context context) {
    this(context, null);
  }

  public OlympicExpressView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public OlympicExpressView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    this.context = context;
    setOrientation(LinearLayout.VERTICAL);
    setBackgroundColor(Color.WHITE);
    // Passing this as the root attaches the inflated children directly to this LinearLayout, so
    // the findViewById calls below can resolve them.
    LayoutInflater.from(context).inflate(R.layout.news_olympic_express_view, this);

    OlympicViewHolder holder = new OlympicViewHolder();
    holder.layoutTitlePart = findViewById(R.id.layout_olympic_title_part);
    holder.logo = (ImageView) findViewById(R.id.imgview_olympic_express_logo);
    holder.title = (TextView) findViewById(R.id.txtview_olympic_express_title);
    holder.medalListContainer = (LinearLayout) findViewById(R.id.linearlayout_olympic_express_medal_list_container);
    holder.medalListLogo = (ImageView) findViewById(R.id.imgview_olympic_express_medal_list_logo);
    holder.newsViewContainer = (LinearLayout) findViewById(R.id.linearlayout_olympic_express_news_view_container);
    holder.firstName = (TextView) findViewById(R.id.txtview_olympic_express_first_name);
    holder.secondName = (TextView) findViewById(R.id.txtview_olympic_express_second_name);
    holder.thirdName = (TextView) findViewById(R.id.txtview_olympic_express_third_name);
    holder.firstNumber = (TextView) findViewById(R.id.txtview_olympic_express_first_number);
    holder.secondNumber = (TextView) findViewById(R.id.txtview_olympic_express_second_number);
    holder.thirdNumber = (TextView) findViewById(R.id.txtview_olympic_express_third_number);
    holder.medalListEntry = (TextView) findViewById(R.id.txtview_olympic_express_medal_list_entry);
    holder.scheduleEntry = (TextView) findViewById(R.id.txtview_olympic_express_schedule_entry);
    holder.addChannelLayout = (LinearLayout) findViewById(R.id.news_olympic_express_add_channel_layout);
    holder.addChannel = (TextView) findViewById(R.id.txtview_olympic_express_add_channel);

    // refreshData2 and updateItemPlayState2 cast getTag() back to OlympicViewHolder, so setting
    // any other tag on this view would make those casts throw.
    setTag(holder);
  }

  /**
   * Set this before refreshData2, because the helper is handed to each row only when the row is
   * created; a later change reaches the rows only on the next refresh.
   */
  public final void setListHelper(ListHelper listHelper) {
    this.listHelper = listHelper;
  }

  /**
   * Same ordering rule as setListHelper: rows built by an earlier refresh keep the callback they
   * were given.
   */
  public final void setItemCallback(ItemCallback itemCallback) {
    this.itemCallback = itemCallback;
  }

  public final void refreshData2(NewsInfo newsInfo) {
    // A null argument leaves the previous content, and the stored newsInfo, untouched.
    if (newsInfo == null) {
      return;
    }
    this.newsInfo = newsInfo;
    OlympicViewHolder holder = (OlympicViewHolder) getTag();

    // 标题部分
    EntranceInfo channelEntrance = newsInfo.getHeader();
    if (channelEntrance != null) {
      RequestManagerWrapper.wrap(Glide.with(context)).load(channelEntrance.getImageUrl()).placeholder(R.drawable.news_olympic_logo).error(R.drawable.news_olympic_logo).into(holder.logo);
      TextViewUtil.setText(holder.title, channelEntrance.getTitle());
    } else {
      holder.logo.setImageResource(R.drawable.news_olympic_logo);
      holder.title.setText("奥运会速递");
      holder.layoutTitlePart.setOnClickListener(null);
    }

    // 奖牌部分
    MedalList medalList = newsInfo.getMedalList();
    if (medalList != null) {
      MedalListData medalListData = medalList.getData();
      // Each slot starts as "--" so any entry that cannot be read still shows a dash instead of
      // stale text.
      String firstName = "--";
      String secondName = "--";
      String thirdName = "--";
      String firstNumber = "--";
      String secondNumber = "--";
      String thirdNumber = "--";
      // The try block fills slots in order until something fails. For example, with two medal
      // items, get(2) throws, the first and second slots are filled and the third keeps "--". A
      // null medalListData or item list throws on the first access, so all six stay "--".
      try {
        List<MedalItem> medalItemList = medalListData.getMedalItems();
        firstName = valueOrDash(medalItemList.get(0).getName());
        firstNumber = numberOrDash(medalItemList.get(0).getNumber());
        secondName = valueOrDash(medalItemList.get(1).getName());
        secondNumber = numberOrDash(medalItemList.get(1).getNumber());
        thirdName = valueOrDash(medalItemList.get(2).getName());
        thirdNumber = numberOrDash(medalItemList.get(2).getNumber());
      } catch (Exception e) {
        Logger.error("OlympicExpressView", "refreshData()| exception happened", e);
      }
      TextViewUtil.setText(holder.firstName, firstName);
      TextViewUtil.setText(holder.firstNumber, firstNumber);
      TextViewUtil.setText(holder.secondName, secondName);
      TextViewUtil.setText(holder.secondNumber, secondNumber);
      TextViewUtil.setText(holder.thirdName, thirdName);
      TextViewUtil.setText(holder.thirdNumber, thirdNumber);

      // The logo is loaded only when medal data exists; otherwise the view keeps whatever image it
      // already had.
      if (medalListData != null) {
        RequestManagerWrapper.wrap(Glide.with(context)).load(medalListData.getImageUrl()).placeholder(R.drawable.news_olympic_gold_big).error(R.drawable.news_olympic_gold_big)
                .into(holder.medalListLogo);
      }
      holder.medalListContainer.setOnClickListener(new MedalListClickListener(this, newsInfo));
    }

    // 新闻列表
    List<ExpressItem> expressItems = newsInfo.getExpressItems();
    // Rows from the previous bind are removed first, so repeated refreshes do not stack duplicate
    // rows.
    holder.newsViewContainer.removeAllViews();
    if (StringUtils.isEmpty(expressItems)) {
      holder.newsViewContainer.setVisibility(GONE);
    } else {
      holder.newsViewContainer.setVisibility(VISIBLE);
      for (int i = 0; i < expressItems.size(); i++) {
        ExpressItem expressItem = expressItems.get(i);
        // The type id picks the row template; a value that cannot be parsed falls back to template
        // 0.
        int templateId = StringUtils.toIntOrDefault(expressItem.getTypeId(), 0);
        // A divider goes under every row except the last by list position. For example, with three
        // items, i = 0 and 1 get a divider and i = 2 does not.
        boolean showDivider = (i != expressItems.size() - 1);
        View newsItemView = ExpressViewFactory.create(context, templateId);
        // The factory may return null for a template it does not handle; that item is skipped and
        // nothing is added for it.
        if (newsItemView != null) {
          LinearLayout.LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
          holder.newsViewContainer.addView(newsItemView, lp);

          if (newsItemView instanceof ExpressNewsItemView) {
            ExpressNewsItemView expressNewsItemView = (ExpressNewsItemView) newsItemView;
            expressNewsItemView.setListHelper(listHelper);
            expressNewsItemView.setItemCallback(itemCallback);
            expressNewsItemView.setExpressItem(expressItem);
            expressNewsItemView.setShowDivider(showDivider);
          } else if (newsItemView instanceof ExpressItemView) {
            ExpressItemView expressItemView = (ExpressItemView) newsItemView;
            expressItemView.setListHelper(listHelper);
            expressItemView.setItemCallback(itemCallback);
            expressItemView.setExpressItem(expressItem);
            expressItemView.setShowDivider(showDivider);
          }
        }
      }
    }

    // 子入口
    List<EntranceInfo> entranceInfoList = newsInfo.getEntrances();
    // Entrances 0 and 1 feed the two sub-entry links. If the list is null or shorter than two, the
    // exception is caught and any link not yet reached keeps its earlier text and listener.
    try {
      EntranceInfo medalList1 = entranceInfoList.get(0);
      TextViewUtil.setText(holder.medalListEntry, medalList1.getTitle());
      holder.medalListEntry.setOnClickListener(new FirstEntranceClickListener(this, medalList1));

      EntranceInfo medalList2 = entranceInfoList.get(1);
      TextViewUtil.setText(holder.scheduleEntry, medalList2.getTitle());
      holder.scheduleEntry.setOnClickListener(new SecondEntranceClickListener(this, medalList2));
    } catch (Exception e) {
      Logger.warn("OlympicExpressView", "showDataForSubEntrance()| data not legal");
    }

    // 添加频道
    ChannelInfo olympicChannelInfo = null;
    // Entrance 2 carries the channel id. The channel counts as already added only when
    // ChannelManager returns info for that id. A missing entrance or action also ends with null,
    // which is treated as not added.
    try {
      EntranceInfo entranceInfo = newsInfo.getEntrances().get(2);
      olympicChannelInfo = ChannelManager.getInstance().getChannelInfo(entranceInfo.getAction().getId());
    } catch (Exception e) {
      Logger.error("OlympicExpressView", "showDataForSubEntrance()| error happened", e);
    }
    boolean channelNotExists = (olympicChannelInfo == null);
    // When the channel is not yet added, the add row is shown and the button is enabled in red
    // with "添加". When it is already added, the row is hidden and the button is disabled in grey
    // with "已添加".
    holder.addChannelLayout.setVisibility(channelNotExists ? View.VISIBLE : View.GONE);
    if (channelNotExists) {
      // Channel data is prepared and refreshed only when the channel is not yet added.
      ChannelHelper.prepare(context);
      ChannelHelper.refresh();
    }
    holder.addChannel.setEnabled(channelNotExists);
    holder.addChannel.setText(channelNotExists ? "添加" : "已添加");
    holder.addChannel.setTextColor(channelNotExists ? getResources().getColor(R.color.news_common_red) : Color.parseColor("#969aa0"));
    // The add listener is attached only when the channel is missing, receiving this view, the data
    // and the holder.
    if (channelNotExists) {
      holder.addChannel.setOnClickListener(new AddChannelClickListener(this, newsInfo, holder));
    }
  }

  /**
   * Maps null or empty names to "--" so an empty medal field still shows a placeholder.
   */
  private static String valueOrDash(String str) {
    return StringUtils.isEmpty(str) ? "--" : str;
  }

  /**
   * Any negative count is shown as "--", while zero is shown as "0".
   */
  private static String numberOrDash(int number) {
    return (number < 0) ? "--" : String.valueOf(number);
  }

  /**
   * Only rows built by the last refreshData2 are visited. Children that are neither row type are
   * ignored.
   */
  public final void updateItemPlayState2() {
    if (newsInfo == null) {
      Logger.warn("OlympicExpressView", "updateItemPlayState()| news info is null");
      return;
    }
    if (listHelper == null) {
      Logger.warn("OlympicExpressView", "updateItemPlayState()| list helper is null");
      return;
    }
    OlympicViewHolder holder = (OlympicViewHolder) getTag();
    for (int i = 0; i < holder.newsViewContainer.getChildCount(); i++) {
      View childAt = holder.newsViewContainer.getChildAt(i);
      if (childAt instanceof ExpressNewsItemView) {
        ExpressNewsItemView expressNewsItemView = (ExpressNewsItemView) childAt;
        expressNewsItemView.updatePlayState();
      } else if (childAt instanceof ExpressItemView) {
        ExpressItemView expressItemView = (ExpressItemView) childAt;
        expressItemView.updatePlayState();
      }
    }
  }
}
