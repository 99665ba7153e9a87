/*
 * Chooses and builds the row view for an item in a news list. getViewType turns a NewsItemKey into
 * an integer type, and createView turns that integer into a view, so the two switches must agree:
 * a type with no case in createView becomes a bare View. Only keys whose position field is 1 are
 * classified by their card's content; any other position value is used as the type directly.
 */
package com.iflytek.news.ui.newslist.view.factory;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.newslist.cache.NewsCategory;
import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.newslist.config.CardsType;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.ui.newslist.config.NewsItemKey;
import com.iflytek.news.ui.newslist.config.ShowViewConfig;
import com.iflytek.news.ui.newslist.view.newsitem.LeftPicSetNewsView;
import com.iflytek.news.ui.newslist.view.newsitem.MiddleVideoNewsView;
import com.iflytek.news.ui.newslist.view.newsitem.NoPicChannelNewsView;
import com.iflytek.news.ui.newslist.view.newsitem.OlympicExpressView;
import com.iflytek.news.ui.newslist.view.newsitem.OnePicLeftNewsView;
import com.iflytek.news.ui.newslist.view.newsitem.OnePicNewsView;
import com.iflytek.news.ui.newslist.view.newsitem.PictureGatherNewsView;
import com.iflytek.news.ui.newslist.view.newsitem.SpecialCardNewsView;
import com.iflytek.news.ui.newslist.view.newsitem.SubscribeNewsView;
import com.iflytek.news.ui.newslist.view.newsitem.SuggestVideoNewsView;
import com.iflytek.news.ui.newslist.view.newsitem.ThreePicNewsView;
import com.iflytek.news.ui.newslist.view.special.LocalChannelSelectBtnView;
import com.iflytek.news.ui.newslist.view.special2.MorningNewsView;
import com.iflytek.news.ui.newslist.view.special2.OlympicsMedalRankingView;
import com.iflytek.skin.manager.SkinHelper;
import com.iflytek.skin.manager.attr.ResourceAttr;

public final class NewsViewFactory
{
    public static int getViewType(NewsItemKey key)
    {
        // -1 survives only for a null key or for a card whose first news is missing; createView
        // maps -1 to a plain View.
        int ret = -1;

        if (key != null)
        {
            // Position 1 marks a card whose content must be inspected; e.g. a key with position 14
            // comes back as type 14 without its card being read.
            if(1 == key.position)
            {
                CardsInfo infoList = key.channel;

                CardsType cardsType = infoList.getCardsType();
                switch(cardsType)
                {
                // Picture recommendations: a first news matching template 8 gives 8, any other
                // gives 13, the small picture-set view.
                case recommand_pic:
                {
                    NewsInfo info9 = infoList.getFirstNews();
                    if(info9 == null)
                    {
                        break;
                    }

                    if(info9.matchesTemplate(8))
                    {
                        return 8;
                    }

                    return 13;
                }
                // A special card needs only a non-null first news to become type 10.
                case special_card:
                {
                    NewsInfo infoForJudge = infoList.getFirstNews();
                    if(infoForJudge != null)
                    {
                        return 10;
                    }

                    break;
                }
                // Video recommendations: template 9 gives 9, any other template gives 12.
                case recommend_video:
                {
                    NewsInfo info7 = infoList.getFirstNews();
                    if(info7 == null)
                    {
                        break;
                    }

                    if(info7.matchesTemplate(9))
                    {
                        return 9;
                    }

                    return 12;
                }
                case subscribe:
                {
                    return 20;
                }
                case olympic:
                {
                    return 16;
                }
                // Checks run in order and the first match wins; e.g. a video item with template 2
                // in channel "1000020" returns 12 and never reaches the check that would give 19.
                case news:
                case hot_news:
                {
                    NewsInfo info6 = key.channel.getFirstNews();
                    if(info6 == null)
                    {
                        break;
                    }

                    if(info6.getInfoType() == NewsCategory.video && info6.matchesTemplate(2))
                    {
                        return 12;
                    }

                    if(info6.getInfoType() == NewsCategory.pictureSet && info6.matchesTemplate(2))
                    {
                        return 13;
                    }

                    // The channel id literals select the interaction layouts: template 0 in
                    // "1000021" gives 18, and template 2 in "1000020" or "1000023" gives 19.
                    if("1000021".equals(info6.getChannelId()) && info6.matchesTemplate(0))
                    {
                        return 18;
                    }

                    if("1000020".equals(info6.getChannelId()) && info6.matchesTemplate(2))
                    {
                        return 19;
                    }

                    if("1000023".equals(info6.getChannelId()) && info6.matchesTemplate(2))
                    {
                        return 19;
                    }

                    // Otherwise the item's template string is parsed by
                    // IflyHelper.parseIntOrDefault with 0 as the default; e.g. a template of "3"
                    // maps to case 3, ThreePicNewsView, in createView.
                    return IflyHelper.parseIntOrDefault(info6.getTemplate(), 0);
                }
                default:
                {
                    // Other card types keep the position value, which on this path is 1.
                    return key.position;
                }
                }
            }
            else
            {
                return key.position;
            }
        }

        return ret;
    }

    /**
     * Builds the view for a type from getViewType; most cases pass the ShowViewConfig through
     * setDisplayConfig, case 16 through setCallback, and cases 14, 15, 17, 20 and the default
     * ignore it.
     */
    public static View createView(Context context, int viewType, ShowViewConfig callback)
    {
        View view;

        // With no context, and for any unlisted type such as -1, 6 or 7, the result is a plain
        // View with no content.
        if (context == null)
        {
            view = new View(context);
        }
        else
        {
            switch (viewType)
            {
            default:
                view = new View(context);
                break;

            // 无图模板
            case 0:
                // Cases 0, 1 and 2 share OnePicNewsView and differ only in layout: no picture,
                // left picture, middle picture.
                view = new OnePicNewsView(context, R.layout.news_template_no_pic);
                ((OnePicNewsView) view).setDisplayConfig(callback);
                break;

            // 左图模板
            case 1:
                view = new OnePicNewsView(context, R.layout.news_template_one_pic_left);
                ((OnePicNewsView) view).setDisplayConfig(callback);
                break;

            // 中图模板
            case 2:
                view = new OnePicNewsView(context, R.layout.news_template_one_pic_middle);
                ((OnePicNewsView) view).setDisplayConfig(callback);
                break;

            // 三图模板
            case 3:
                view = new ThreePicNewsView(context);
                ((ThreePicNewsView) view).setDisplayConfig(callback);
                break;

            // 中视频模板
            case 4:
                view = new MiddleVideoNewsView(context);
                ((MiddleVideoNewsView) view).setDisplayConfig(callback);
                break;

            // 创建组图资讯条目
            case 5:
                // Cases 5 and 13 share PictureGatherNewsView; 5 uses the layout with the title at
                // the bottom, 13 the compact picture-set layout.
                view = new PictureGatherNewsView(context, R.layout.news_template_pic_gather_title_buttom);
                ((PictureGatherNewsView) view).setDisplayConfig(callback);
                break;

            // 小组图
            case 13:
                view = new PictureGatherNewsView(context, R.layout.news_template_pic_gather);
                ((PictureGatherNewsView) view).setDisplayConfig(callback);
                break;
            // 幻灯片图集
            case 8:
                view = new OnePicLeftNewsView(context);
                ((OnePicLeftNewsView) view).setDisplayConfig(callback);
                break;

            // 左图组图
            case 9:
                view = new LeftPicSetNewsView(context);
                ((LeftPicSetNewsView) view).setDisplayConfig(callback);
                break;

            // 专题卡片
            case 10:
                view = new SpecialCardNewsView(context);
                ((SpecialCardNewsView) view).setDisplayConfig(callback);
                break;

            // 早间新闻
            case 11:
                view = new MorningNewsView(context);
                ((MorningNewsView) view).setDisplayConfig(callback);
                break;

            // 推荐视频
            case 12:
                view = new SuggestVideoNewsView(context);
                ((SuggestVideoNewsView) view).setDisplayConfig(callback);
                break;

            // 上次看到的位置，点击刷新
            case 14:
            {
                // Type 14 is built in place: a row holding the hint text and a 12dp refresh arrow,
                // with skin attributes registered for the arrow source, the text color and the row
                // background.
                LinearLayout linearLayout1 = new LinearLayout(context);
                view = linearLayout1;
                linearLayout1.setBackgroundResource(R.drawable.news_divider_bg);
                TextView hintView = new TextView(context);
                hintView.setTextSize(16f);
                hintView.setText("刚刚看到这里 , 点击刷新");
                // 17 is the value of Gravity.CENTER, so both children are centered in the row.
                linearLayout1.setGravity(17);
                ImageView arrow = new ImageView(context);
                ResourceAttr srcAttr = new ResourceAttr("src", R.drawable.news_refresh_mainpage_list);
                TextView textView = hintView;
                SkinHelper.create(((View) arrow)).addAttrs(new ResourceAttr[] { srcAttr });
                // The 8dp right padding on the text separates it from the arrow; the row itself
                // gets 8dp above and below.
                textView.setPadding(0, 0, ToastUtil.dipToPx(context, 8.0), 0);

                linearLayout1.addView(((View) hintView));
                linearLayout1.addView(((View) arrow), new LinearLayout.LayoutParams(ToastUtil.dipToPx(context, 12.0), ToastUtil.dipToPx(context, 12.0)));
                linearLayout1.setPadding(0, ToastUtil.dipToPx(context, 8.0), 0, ToastUtil.dipToPx(context, 8.0));
                ResourceAttr attr = new ResourceAttr("textColor", R.color.news_title_text_color);
                // The divider background is set directly when the row is created and is also
                // registered here as a skin attribute.
                ResourceAttr attr3 = new ResourceAttr("background", R.drawable.news_divider_bg);
                SkinHelper.create(hintView).addAttrs(new ResourceAttr[] { attr });
                SkinHelper.create(view).addAttrs(new ResourceAttr[] { attr3 });
                break;
            }

            // 地方专区频道选择按钮
            case 15:
                // Cases 15 and 17 build their views without the display config.
                view = new LocalChannelSelectBtnView(context);
                break;

            // 奥运热点
            case 16:
                view = new OlympicExpressView(context);
                ((OlympicExpressView) view).setCallback(callback);
                break;

            // 奥运金牌榜
            case 17:
                view = new OlympicsMedalRankingView(context);
                break;

            // 无图互动模板
            case 18:
                // Cases 18 and 19 share NoPicChannelNewsView, with the no-picture and
                // middle-picture interaction layouts.
                view = new NoPicChannelNewsView(context, R.layout.news_template_no_pic_channel_interaction);
                ((NoPicChannelNewsView) view).setDisplayConfig(callback);
                break;

            // 中图互动模板
            case 19:
                view = new NoPicChannelNewsView(context, R.layout.news_template_middle_pic_interaction);
                ((NoPicChannelNewsView) view).setDisplayConfig(callback);
                break;

            // 订阅推荐
            case 20:
                view = new SubscribeNewsView(context);
                // SubscribeNewsView.reset is a static call made each time a type-20 view is
                // created.
                SubscribeNewsView.reset();
                break;
            }
        }

        return view;
    }
}
