/*
 * Builds and inspects CardsInfo wrappers around NewsInfo items. createCard and copyCardWithNews
 * each produce a card that holds exactly one news item, and computeTimeRange scans a card list to
 * widen a caller-owned [min, max] pair of update times.
 */
package com.iflytek.news.business.newslist;

import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.business.newslist.config.CardTemplate;
import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.newslist.config.CardsType;
import com.iflytek.news.business.newslist.config.NewsInfo;

import java.util.List;

public final class CardInfoUtil {

    /**
     * 将新闻对象封装为card
     */
    public static CardsInfo createCard(NewsInfo news, CardsType cardsType) {
        // Returns null only when news is null; a null cardsType falls back to CardsType.news.
        CardsInfo __ret = null;
        if (null == news) {
            return __ret;
        }

        CardsType __cardsType = cardsType;
        if (null == __cardsType) {
            __cardsType = CardsType.news; //默认使用普通新闻样式
        }

        __ret = new CardsInfo();
        __ret.setChannelId(news.getChannelId());
        // New cards always use the vertical template, whatever their type.
        __ret.setCardsTemplate(CardTemplate.vertical);
        __ret.setCardsType(__cardsType);

        List<NewsInfo> newsList = IflyHelper.asList(news);
        __ret.setNewsList(newsList);

        return __ret;

    }

    /**
     * 使用一个新闻来实例化Card
     */
    public static CardsInfo copyCardWithNews(CardsInfo card, NewsInfo news) {
        // card must be non-null. The copy keeps the channel, template, id, type, unique value and
        // title, but its news list is a single-element list holding news.
        CardsInfo __ret = new CardsInfo();
        __ret.setChannelId(card.getChannelId());
        __ret.setCardsTemplate(card.getCardsTemplate());
        __ret.setCardId(card.getCardId());
        __ret.setCardsType(card.getCardsType());
        __ret.setUnique(card.getUnique());
        __ret.setNewsList(IflyHelper.asList(news));
        __ret.setCardsTitle(card.getCardsTitle());

        return __ret;
    }

    /**
     * 计算新闻列表范围<br>
     * ！！！注意，该实现会直接修改范围参数的引用指向对象！！！
     * @param range 范围，范围存储格式为 [minTime,maxTime]
     */
    public static void computeTimeRange(List<CardsInfo> newsArray, long[] range) {
        // Zero in range means unset on either side. Example: range {0, 0} and card A with times
        // 300, 100, 200 give {100, 300}; card B with 50 and 400 then widens it to {50, 400}. A
        // null or empty list leaves range untouched.
        if (IflyHelper.isEmptyCollection(newsArray)) {
            return;
        }

        // currentRange is declared outside the card loop, so a card whose news list is empty
        // reuses the previous card's values.
        long[] currentRange = new long[]{0, 0};
        for (CardsInfo card : newsArray) {
            if (null == card) {
                continue;
            }

            if (null != card) {
                List<NewsInfo> newsList = card.getNewsList();
                if (!IflyHelper.isEmptyCollection(newsList)) {
                    long maxTime = 0;
                    long minTime = 0;
                    for (NewsInfo news : newsList) {
                        if (null == news) {
                            continue;
                        }

                        long updateTime = news.getUpdateTime();
                        // A zero time is treated as unset: with times 0 then 5, both min and max
                        // end at 5.
                        if (0 == maxTime) {
                            maxTime = updateTime;
                        }

                        if (0 == minTime) {
                            minTime = updateTime;
                        }

                        if (updateTime < minTime) {
                            minTime = updateTime;
                        }

                        if (updateTime > maxTime) {
                            maxTime = updateTime;
                        }

                    }

                    currentRange[0] = minTime;
                    currentRange[1] = maxTime;
                }
            }

            // The minimum only moves down and ignores a zero candidate; the maximum is taken when
            // range[1] is still zero or smaller than the card's maximum.
            if (0 != currentRange[0] && (0 == range[0] || range[0] > currentRange[0])) {
                range[0] = currentRange[0];
            }

            if (0 == range[1] || range[1] < currentRange[1]) {
                range[1] = currentRange[1];
            }
        }
    }
}
