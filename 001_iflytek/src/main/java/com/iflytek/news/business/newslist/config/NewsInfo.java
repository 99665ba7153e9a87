/*
 * Carries one news or ad item in a card list: its text, click target, counters, read state, ad
 * tracking data, and optional image and media info. Its cardId and uuid can be filled in by
 * CardsInfo.setCardId, which stamps every item of a card at once. Equality and hashing use five
 * fields (newsId, channelId, uuid, sessionId, cardId), so items with the same identity but
 * different counters or titles compare equal. A fixed serialVersionUID keeps Java-serialized
 * copies readable across compatible edits.
 */
package com.iflytek.news.business.newslist.config;

import com.iflytek.news.business.ads.model.AdsParam;
import com.iflytek.news.business.newslist.cache.NewsCategory;
import java.io.Serializable;

/**
 * Description: 新闻资讯信息
 */
public final class NewsInfo implements Serializable {

    /**
     * Changing this value makes previously serialized NewsInfo objects fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -5187052804091555268L;

    /**
     * 新闻id
     */
    private String newsId;

    /**
     * 新闻标题
     */
    private String newsTitle;
    /**
     * 新闻描述
     */
    private String newsDesc;

    /**
     * 唯一标识，由卡片id和新闻id组成
     */

    private String uuid;
    /**
     * 更新时间
     */
    private long updateTime;
    /**
     * 动作类型，是否可点击
     */
    private String action = "1";

    /**
     * 跳转对应的链接地址
     */
    private String actionUrl;

    /**
     * 资讯样式
     */
    private String template;

    /**
     * 是否可播报
     */
    private boolean canSpeech = true;
    /**
     * 新闻类型
     */
    private NewsCategory infoType = NewsCategory.news;
    /**
     * 当前是否是广告
     */
    private boolean adNotice = false;

    /**
     * May stay null; toString reads its notice URLs only when it is set.
     */
    private AdsParam noticeInfo;

    /**
     * 广告点击标志
     */
    private boolean adClick = false;

    /**
     * 资源来源
     */
    private String sourceName;

    /**
     * 新闻所属频道
     */
    private String channelId;
    /**
     * 点赞状态
     */
    private int upDownState;
    /**
     * 点赞计数
     */
    private int likeCount;
    /**
     * 评论计数
     */
    private int cmtCount;
    /**
     * 点赞数目
     */
    private int upCount;
    /**
     * 点踩数目
     */
    private int downCount;
    /**
     * 播放数目
     */
    private int playCount;
    /**
     * 浏览状态
     */
    private int readed = 2;

    /**
     * 点赞、点踩数目的显示方式
     */
    private int displayType = 3;

    /**
     * 分享的链接
     */
    private String shareUrl;

    /**
     * 图片信息
     */
    private NewsImageInfo imageInfo;

    /**
     * 多媒体信息
     */
    private NewsMediaInfo mediaInfo;

    public final String getNewsId() {
        return newsId;
    }

    public final void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public final String getNewsTitle() {
        return newsTitle;
    }

    public final void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public final String getNewsDesc() {
        return newsDesc;
    }

    public final void setNewsDesc(String newsDesc) {
        this.newsDesc = newsDesc;
    }

    public final long getUpdateTime() {
        return updateTime;
    }

    public final void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Defaults to "1" until set, the same default that CardsEntranceInfo uses for its own action.
     */
    public final String getAction() {
        return action;
    }

    public final void setAction(String action) {
        this.action = action;
    }

    public final String getActionUrl() {
        return actionUrl;
    }

    public final void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    /**
     * template is kept as a string; use matchesTemplate to compare it with a numeric template
     * code.
     */
    public final String getTemplate() {
        return template;
    }

    public final void setTemplate(String template) {
        this.template = template;
    }

    /**
     * Defaults to true unless it is turned off with setCanSpeech.
     */
    public final boolean getCanSpeech() {
        return canSpeech;
    }

    public final void setCanSpeech(boolean canSpeech) {
        this.canSpeech = canSpeech;
    }

    /**
     * Defaults to NewsCategory.news when never set.
     */
    public final NewsCategory getInfoType() {
        return infoType;
    }

    public final void setInfoType(NewsCategory infoType) {
        this.infoType = infoType;
    }

    public final AdsParam getNoticeInfo() {
        return noticeInfo;
    }

    public final void setNoticeInfo(AdsParam noticeInfo) {
        this.noticeInfo = noticeInfo;
    }

    public final boolean getAdNotice() {
        return adNotice;
    }

    public final void setAdNotice(boolean adNotice) {
        this.adNotice = adNotice;
    }

    public final String getSourceName() {
        return sourceName;
    }

    public final void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public final String getChannelId() {
        return channelId;
    }

    public final void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public final String getUuid() {
        return uuid;
    }

    /**
     * CardsInfo.setCardId writes "cardId`newsId" here; since uuid takes part in equals and
     * hashCode, a later call changes the item's identity.
     */
    public final void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public final int getLikeCount() {
        return likeCount;
    }

    public final void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    /**
     * Starts at 2 rather than 0 until it is set.
     */
    public final int getReaded() {
        return readed;
    }

    public final void setReaded(int readed) {
        this.readed = readed;
    }

    public final boolean getAdClick() {
        return adClick;
    }

    public final void setAdClick(boolean adClick) {
        this.adClick = adClick;
    }

    public final NewsImageInfo getImageInfo() {
        return imageInfo;
    }

    public final void setImageInfo(NewsImageInfo imageInfo) {
        this.imageInfo = imageInfo;
    }

    public final String getShareUrl() {
        return shareUrl;
    }

    public final void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public final NewsMediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public final void setMediaInfo(NewsMediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
    }

    /**
     * Starts at 3 until set, and isNewsType compares against this field.
     */
    public final int getDisplayType() {
        return displayType;
    }

    public final void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    /**
     * Compares displayType, not template or infoType, with the given value; with the default of 3,
     * isNewsType(3) is true until setDisplayType changes it.
     */
    public final boolean isNewsType(int type) {
        return displayType == type;
    }

    /**
     * sessionId is one of the five equality fields, so two otherwise identical items from
     * different sessions are not equal.
     */
    private String sessionId;

    /**
     * Set either directly or by CardsInfo.setCardId, and it takes part in equals and hashCode.
     */
    private long cardId;

    /**
     * extraInfo is a free-form string carried along with the item; it is not compared, hashed or
     * printed.
     */
    private String extraInfo;

    public final String getSessionId() {
        return sessionId;
    }

    public final void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public final long getCardId() {
        return cardId;
    }

    /**
     * Unlike CardsInfo.setCardId, this updates only the id and leaves uuid untouched, so the two
     * values can drift apart.
     */
    public final void setCardId(long cardId) {
        this.cardId = cardId;
    }

    public final int getCmtCount() {
        return cmtCount;
    }

    public final void setCmtCount(int cmtCount) {
        this.cmtCount = cmtCount;
    }

    public final String getExtraInfo() {
        return extraInfo;
    }

    public final void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public final int getUpCount() {
        return upCount;
    }

    /**
     * upCount and downCount start at 0 and are plain stored values; nothing here keeps them in
     * step with likeCount.
     */
    public final void setUpCount(int upCount) {
        this.upCount = upCount;
    }

    public final int getDownCount() {
        return downCount;
    }

    public final void setDownCount(int downCount) {
        this.downCount = downCount;
    }

    public final int getPlayCount() {
        return playCount;
    }

    public final void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public final int getUpDownState() {
        return upDownState;
    }

    public final void setUpDownState(int upDownState) {
        this.upDownState = upDownState;
    }

    /**
     * river defaults to false and appears in toString as isRiver; it is not part of equality.
     */
    private boolean river = false;

    public final boolean getRiver() {
        return river;
    }

    public final void setRiver(boolean river) {
        this.river = river;
    }

    /**
     * The news label, kept in the greenDAO cache (DbParser, "key_label").
     */
    private String label;

    public final String getLabel() {
        return label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    /**
     * The title of the operation card (morning news) this news came in, set by
     * OperationDetailCallback.
     */
    private String operationTitle;

    public final void setOperationTitle(String operationTitle) {
        this.operationTitle = operationTitle;
    }

    /**
     * @param template 比较的模板
     */
    public final boolean matchesTemplate(int template) {
        // The int is turned into its decimal string and compared exactly, so template "3" matches
        // 3 but "03" or " 3" does not, and a null template never matches.
        String comparedTemplate = String.valueOf(template);
        return comparedTemplate.equals(this.template);
    }

    /**
     * <p>
     * <b>与{@link #hashCode()}之间一致性要求</b><br/>
     * 该方法判断两个NewsInfo对象时，会检查<code>uuid</code>,<code>channelId</code>,<code>newsId</code>,<code>sessionId</code>,<code>cardId</code>
     * 这五个元素是否相等。 如果五个元素都相等，则认为两个NewsInfo对象相等。 因此，一个NewsInfo对象，可以由如上所述的五个元素唯一标识
     * </p>
     *
     * @param o Object to compare with
     * @return <code>true</code> if <code>this</code> and <code>o</code> are considered equal, <code>false</code> otherwise
     */
    @Override
    public boolean equals(Object o) {
        // Fields outside the five identity fields, such as the title, counters and read state, are
        // ignored here.
        if (this == o)
            return true;
        // getClass() is used instead of instanceof; because the class is final, the two behave
        // alike.
        if (o == null || getClass() != o.getClass())
            return false;

        NewsInfo newsInfo = (NewsInfo) o;

        // A cardId of 0 on both sides counts as a match, so items never stamped by a card still
        // compare by their string fields.
        if (cardId != newsInfo.cardId)
            return false;
        // The comparison is null-safe: two null newsIds count as equal, while null against a value
        // does not.
        if (newsId != null ? !newsId.equals(newsInfo.newsId) : newsInfo.newsId != null)
            return false;
        if (channelId != null ? !channelId.equals(newsInfo.channelId) : newsInfo.channelId != null)
            return false;
        if (uuid != null ? !uuid.equals(newsInfo.uuid) : newsInfo.uuid != null)
            return false;
        return sessionId != null ? sessionId.equals(newsInfo.sessionId) : newsInfo.sessionId == null;

    }

    /**
     * <p>
     * <b>与{@link #equals(Object)}之间一致性要求</b><br/>
     * 该方法仅会使用<code>uuid</code>,<code>channelId</code>,<code>newsId</code>,<code>sessionId</code>,<code>cardId</code>
     * 这五个元素计算出hashCode, 因此，一个NewsInfo对象，可以由如上所述的五个元素唯一标识
     * </p>
     *
     * @return A hash code value for this object
     */
    @Override
    public int hashCode() {
        // Hashes the same five fields as equals, in a different order, which is still consistent;
        // each null field contributes 0.
        int result = newsId != null ? newsId.hashCode() : 0;
        result = 31 * result + (channelId != null ? channelId.hashCode() : 0);
        result = 31 * result + (uuid != null ? uuid.hashCode() : 0);
        result = 31 * result + (sessionId != null ? sessionId.hashCode() : 0);
        // cardId is folded by XORing its high and low 32 bits, e.g. 4294967298 gives 1 ^ 2 = 3.
        result = 31 * result + (int) (cardId ^ (cardId >>> 32));
        // Because uuid and cardId feed the hash, stamping an item through CardsInfo.setCardId
        // after it went into a HashSet or became a HashMap key leaves it in its old bucket.
        return result;
    }

    /**
     * Builds a single-line log string; nested ad, image and media details are appended only when
     * present.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("NewsInfo{");
        builder.append("newsId='" + newsId + "'");
        builder.append(", newsTitle='" + newsTitle + "'");
        builder.append(", newsDesc='" + newsDesc + "'");
        builder.append(", updateTime=" + updateTime);
        builder.append(", action='" + action + "'");
        builder.append(", actionUrl='" + actionUrl + "'");
        builder.append(", template='" + template + "'");
        builder.append(", canSpeech=" + canSpeech);
        builder.append(", infoType=" + infoType);
        builder.append(", isAdNotice=" + adNotice);
        builder.append(", isAdClick=" + adClick);
        builder.append(", sourceName=" + sourceName);
        builder.append(", channelId=" + channelId);
        builder.append(", upDownState=" + upDownState);
        builder.append(", likeCount=" + likeCount);
        builder.append(", cmtCount=" + cmtCount);
        builder.append(", upCount=" + upCount);
        builder.append(", downCount=" + downCount);
        builder.append(", playCount=" + playCount);
        builder.append(", UUID=" + uuid);
        builder.append(", shareUrl=" + shareUrl);
        builder.append(", isRiver=" + river);
        builder.append(", sessionId=" + sessionId);
        builder.append(", cardId=" + cardId);
        builder.append(", readed=" + readed);
        if (noticeInfo != null) {
            builder.append(", noticeUrl=" + noticeInfo.getNoticeUrl());
            builder.append(", clicknoticeUrl=" + noticeInfo.getClickNoticeUrl());
            builder.append(", ignorenoticeUrl=" + noticeInfo.getIgnoreNoticeUrl());
            builder.append(", deepLink=" + noticeInfo.getExposeNoticeUrl());
        }
        // The nested toString output is appended directly after the readed value, with no
        // separator.
        if (imageInfo != null) {
            builder.append(imageInfo.toString());
        }
        if (mediaInfo != null) {
            builder.append(mediaInfo.toString());
        }
        builder.append(" }");
        return builder.toString();
    }
}
