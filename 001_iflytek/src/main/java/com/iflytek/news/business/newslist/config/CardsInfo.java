/*
 * Models one card in a channel's list: its identity (channel, card id, template, type), the news
 * items or subscribe items it shows, an optional header, sub-card entrances and activity payload,
 * plus the paging time bounds. Setting the card id also stamps each news item already in newsList
 * with that id and a derived uuid, so setNewsList has to come before setCardId. Equality and
 * hashing use only channelId, cardId, template and cardsType, which makes those four the card's
 * identity in sets and maps.
 */
package com.iflytek.news.business.newslist.config;

import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.business.subscribe.model.SubscribeItem;
import java.io.Serializable;
import java.util.List;

/**
 * Description: 卡片信息 每个卡片都有一组新闻信息，通过{@link #getCardsType()}方法区分卡片类型，并且可以通过方法{@link #getHeader()}获取到卡片的入口信息。
 */
public final class CardsInfo implements Serializable {
    /**
     * 新闻列表
     */
    private List<NewsInfo> newsList;
    /**
     * 订阅卡的列表
     */
    private List<SubscribeItem> cardItems;

    /**
     * 所属的频道id
     */
    private String channelId;

    /**
     * 卡片id
     */
    private long cardId;

    /**
     * 卡片标题
     */
    private String cardsTitle;
    /**
     * 卡片样式模板 <br>
     * 默认为 CardTemplate.vertical
     */
    private CardTemplate template = CardTemplate.vertical;

    /**
     * 卡片分类类型 <br>
     * 默认为 CardsType.news
     */
    private CardsType cardsType = CardsType.news;

    /**
     * 卡片入口信息
     */
    private CardsEntranceInfo header;

    /**
     * 子卡入口信息
     */
    private List<CardsEntranceInfo> subCards;

    /**
     * 活动卡信息
     */
    private CardsActivityInfo activityInfo;

    //新闻分页最大时间
    private long maxTime;
    //新闻分页最小时间
    private long minTime;

    private String unique;

    public final List<NewsInfo> getNewsList() {
        return newsList;
    }

    public final void setNewsList(List<NewsInfo> newsList) {
        this.newsList = newsList;
    }

    public final String getChannelId() {
        return channelId;
    }

    public final void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public final long getCardId() {
        return cardId;
    }

    public final void setCardId(long cardId) {
        this.cardId = cardId;

        // 设置新闻列表中新闻所属的卡片Id
        long tempCardId = cardId;
        // Only items already in newsList are stamped; a list set afterwards, or items added to it
        // later, keep whatever uuid and cardId they had.
        if (this.newsList != null && this.newsList.size() > 0) {
            for (NewsInfo info : this.newsList) {
                // The uuid joins the card id and the news id with a backtick, e.g. cardId 12 and
                // newsId "a9" give "12`a9", and NewsInfo then uses it in equals and hashCode.
                info.setUuid(tempCardId + "`" + info.getNewsId());
                info.setCardId(tempCardId);
            }
        }
    }

    /**
     * 获取卡片样式模板
     */
    public final CardTemplate getCardsTemplate() {
        return this.template;
    }

    /**
     * 设置卡片模板
     */
    public final void setCardsTemplate(CardTemplate template) {
        // Keep this non-null: hashCode calls template.hashCode() directly.
        this.template = template;
    }

    /**
     * 获取卡片分类类型
     */
    public final CardsType getCardsType() {
        return this.cardsType;
    }

    public final void setCardsType(CardsType cardsType) {
        this.cardsType = cardsType;
    }

    public final CardsEntranceInfo getHeader() {
        return header;
    }

    public final void setHeader(CardsEntranceInfo header) {
        this.header = header;
    }

    public final List<CardsEntranceInfo> getSubCards() {
        return subCards;
    }

    public final void setSubCards(List<CardsEntranceInfo> subCards) {
        this.subCards = subCards;
    }

    public final CardsActivityInfo getActivityInfo() {
        return activityInfo;
    }

    public final void setActivityInfo(CardsActivityInfo activityInfo) {
        this.activityInfo = activityInfo;
    }

    public final long getMaxTime() {
        return maxTime;
    }

    public final void setMaxTime(long maxTime) {
        this.maxTime = maxTime;
    }

    public final long getMinTime() {
        return minTime;
    }

    public final void setMinTime(long minTime) {
        this.minTime = minTime;
    }

    /**
     * Returns null when IflyHelper.isEmptyCollection reports the list as empty, and otherwise
     * returns the first item.
     */
    public final NewsInfo getFirstNews() {
        return IflyHelper.isEmptyCollection(newsList) ? null : newsList.get(0);
    }

    /**
     * Applies the same rule as getFirstNews to the subscribe item list.
     */
    public final SubscribeItem getFirstCardItem() {
        return IflyHelper.isEmptyCollection(cardItems) ? null : cardItems.get(0);
    }

    public final String getUnique() {
        return unique;
    }

    public final void setUnique(String unique) {
        this.unique = unique;
    }

    public final List<SubscribeItem> getCardItemList() {
        return cardItems;
    }

    /**
     * 设置订阅卡的列表
     */
    public final void setCardItemList(List<SubscribeItem> subscribeCards) {
        this.cardItems = subscribeCards;
    }

    public final String getCardsTitle() {
        return cardsTitle;
    }

    public final void setCardsTitle(String cardsTitle) {
        this.cardsTitle = cardsTitle;
    }

    /**
     * <p>
     * <b>与{@link #hashCode()}之间一致性要求</b><br/>
     * 该方法判断两个CardsInfo对象时，会检查 <code>cardId</code>, <code>channelId</code>,<code>template</code>,<code>cardsType</code> 四个元素是否相等
     * 如果四个元素都相等，则认为两个CardsInfo对象相等。 因此，一个CardsInfo对象，可以由如上所述的四个元素唯一标识
     * </p>
     *
     * @param o Object to compare with
     * @return <code>true</code> if <code>this</code> and <code>o</code> are considered equal, <code>false</code> otherwise
     */
    @Override
    public boolean equals(Object o) {
        // Only the identity fields are compared, so two cards with different news lists or headers
        // are still equal.
        if (this == o) return true;
        // getClass() is used rather than instanceof; since the class is final, both behave the
        // same here.
        if (o == null || getClass() != o.getClass()) return false;

        CardsInfo cardsInfo = (CardsInfo) o;
        if (cardId != cardsInfo.cardId) return false;
        // channelId is dereferenced on this side only, so it must be set before the card is
        // compared; the other card's channelId may be null.
        if (!channelId.equals(cardsInfo.channelId)) return false;
        // Enum constants are singletons, so == compares template and cardsType correctly.
        if (template != cardsInfo.template) return false;
        return cardsType == cardsInfo.cardsType;

    }

    /**
     * <p>
     * <b>与{@link #equals(Object)}之间一致性要求</b><br/>
     * 该方法仅会使用<code>cardId</code>, <code>channelId</code>, <code>template</code>, <code>cardsType</code>四个元素计算出hashCode,
     * 因此，一个CardsInfo对象，可以由如上所述的四个元素唯一标识
     * </p>
     *
     * @return A hash code value for this object
     */
    @Override
    public int hashCode() {
        // Uses the same four fields as equals; changing any of them while the card sits in a
        // HashSet or serves as a HashMap key leaves it unreachable there.
        int result = channelId.hashCode();
        // Folds the 64-bit cardId into 32 bits by XORing its halves, e.g. cardId 4294967298 (high
        // 1, low 2) contributes 3.
        result = 31 * result + (int) (cardId ^ (cardId >>> 32));
        result = 31 * result + (template.hashCode());
        result = 31 * result + cardsType.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CardsInfo {");
        builder.append(" mChannelId = " + channelId);
        builder.append(" mCardId = " + cardId);
        builder.append(" mCardsTemplate = " + template);
        builder.append(" mCardsType = " + cardsType);
        builder.append(" mCardsUnique = " + unique);
        builder.append(" mNewsMaxTime = " + maxTime);
        builder.append(" mNewsMinTime = " + minTime);

        builder.append(" mNewsInfoList [");
        // Each news item is printed followed by a newline, so the log spans several lines for a
        // populated card.
        if (newsList != null && newsList.size() > 0) {
            for (NewsInfo newsInfo : newsList) {
                builder.append(newsInfo.toString());
                builder.append("\n");
            }
        }
        builder.append(" ]");

        if (header != null) {
            builder.append(" mCardsHeader = " + header.toString());
        }
        builder.append(" mSubCardsEntranceList [");
        if (subCards != null && subCards.size() > 0) {
            for (CardsEntranceInfo entranceInfo : subCards) {
                builder.append(entranceInfo.toString());
                builder.append("\n");
            }
        }
        builder.append(" ]");
        if (activityInfo != null) {
            builder.append(" mCardsActivityInfo = " + activityInfo.toString());
        }
        builder.append(" }");
        return builder.toString();
    }
}
