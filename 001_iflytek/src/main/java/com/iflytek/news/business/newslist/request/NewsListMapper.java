/*
 * Converts protobuf response objects into the app's card and news models. toNewsList turns one
 * NewsItem3 group into a CardsInfo, using toRelatedItem for its header and sub-cards and
 * toNewsItem for each Article2. It then records the earliest and latest article timestamps on the
 * card. toSourceArray copies image source lists into ImageData arrays for toNewsItem. The methods
 * are static and keep no state; a null group or related item gives null, and articles without a
 * news id are dropped.
 */
package com.iflytek.news.business.newslist.request;

import android.text.TextUtils;

import com.iflytek.news.business.event.ImageData;
import com.iflytek.news.business.newslist.CardActivityInfoParser;
import com.iflytek.news.business.newslist.cache.NewsCategory;
import com.iflytek.news.business.newslist.config.CardsEntranceInfo;
import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.newslist.config.CardsType;
import com.iflytek.news.business.newslist.config.NewsImageInfo;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.business.newslist.config.NewsMediaInfo;
import com.iflytek.news.business.proto.Article2;
import com.iflytek.news.business.proto.ClientInfo;
import com.iflytek.news.business.proto.KeyValueItem;
import com.iflytek.news.business.proto.NewsItem3;
import com.iflytek.news.business.proto.Source;
import com.iflytek.news.business.ads.model.AdsParam;
import com.iflytek.news.business.channel.ChannelConverter;
import com.iflytek.news.business.category.SubscribeConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * 实体对象转换类
 */
public final class NewsListMapper {

    /**
     * Builds a NewsInfo from one Article2 for the given channel, or returns null when the
     * article's news id is empty, which is how toNewsList filters out such articles.
     */
    public static NewsInfo toNewsItem(String channelId, Article2 article) {
        NewsInfo newsItem = null;
        String newsId = article.getNewsId();
        if (!TextUtils.isEmpty(newsId)) {
            newsItem = new NewsInfo();
            String type = article.getCategoryName();
            newsItem.setAction(String.valueOf(article.getActionId()));
            newsItem.setActionUrl(article.getActionUrl());
            newsItem.setShareUrl(article.getShareUrl());
            newsItem.setExtraInfo(article.getExtraInfo());
            newsItem.setChannelId(channelId);
            newsItem.setNewsTitle(article.getTitle());
            newsItem.setNewsDesc(article.getDesc());
            newsItem.setUpdateTime(article.getTimestamp());
            newsItem.setCmtCount(article.getCmtCount());
            newsItem.setSourceName(article.getSourceName());
            newsItem.setLikeCount(article.getLikeCount());
            newsItem.setTemplate(article.getTemplateId());
            newsItem.setDownCount(article.getDownCount());
            newsItem.setPlayCount(article.getPlayCount());

            // Ad tracking URLs are copied into a new AdsParam only when the article carries ad
            // parameters; otherwise the notice info stays unset.
            if (null != article.getAdsParam()) {
                AdsParam adsParam = new AdsParam();
                adsParam.setClickNoticeUrl(article.getAdsParam().getClickNoticeUrl());
                adsParam.setNoticeUrl(article.getAdsParam().getNoticeUrl());
                adsParam.setIgnoreNoticeUrl(article.getAdsParam().getIgnoreNoticeUrl());
                adsParam.setExposeNoticeUrl(article.getAdsParam().getExposeNoticeUrl());
                newsItem.setNoticeInfo(adsParam);
            }

            NewsImageInfo imageInfo = new NewsImageInfo();
            imageInfo.setDocId(newsId);
            List<Source> smallSourceList = article.getSmallImages();
            List<Source> largeSourceList = article.getLargeImages();
            // Image info is always attached, but either array is null when its source list is null
            // or empty.
            imageInfo.setMiddleImage(toSourceArray(smallSourceList));
            imageInfo.setLargeImage(toSourceArray(largeSourceList));
            newsItem.setImageInfo(imageInfo);

            List<ClientInfo> mediaList = article.getClientInfos();
            // Only the first ClientInfo feeds the media info, and only when the list is non-empty;
            // any further entries are ignored.
            if (mediaList != null && mediaList.size() > 0) {
                NewsMediaInfo mediaInfo = new NewsMediaInfo();
                mediaInfo.setDocId(newsId);
                ClientInfo media = mediaList.get(0);
                mediaInfo.setWidth(media.getSequence());
                mediaInfo.setHeight(media.getPriority());
                mediaInfo.setDuration(media.getVersion());
                mediaInfo.setMediaUrl(media.getLabel());
                newsItem.setMediaInfo(mediaInfo);
            }
            newsItem.setReaded(2);
            newsItem.setCanSpeech(article.getCanSpeech());

            // The category falls back to news when the name is empty or fromName does not
            // recognise it, so a value such as "Video" still yields a news item rather than a null
            // type.
            NewsCategory category;
            if (TextUtils.isEmpty(type)
                    || null == (category = NewsCategory.fromName(type))) {
                category = NewsCategory.news;
            }
            newsItem.setInfoType(category);
            newsItem.setNewsId(newsId);
            newsItem.setTemplate(article.getTemplate());
            newsItem.setAction(article.getAction());
        }
        return newsItem;
    }

    /**
     * Maps one group to a CardsInfo tagged with channelId and stamps sessionId on every converted
     * article; a null group returns null.
     */
    public static CardsInfo toNewsList(String channelId, String sessionId, NewsItem3 group) {
        CardsInfo newsList = null;
        if (group == null) {
            return null;
        } else {
            newsList = new CardsInfo();
            newsList.setCardsType(CardsType.fromCode(group.getTitle()));
            newsList.setChannelId(channelId);
            newsList.setCardsTitle(group.getSource());
            newsList.setHeader(toRelatedItem(group.getCover()));
            // Reads the cards type already set from the group title, so this line must stay after
            // setCardsType.
            newsList.setActivityInfo(CardActivityInfoParser.buildActivityInfo(newsList.getCardsType(), group.getInfo()));

            List<KeyValueItem> imageList = group.getImagesList();
            // Sub-cards and the news list are set only when their source lists are non-empty; on
            // an empty or null list those fields are left unset.
            if (imageList != null && imageList.size() > 0) {
                List<CardsEntranceInfo> relatedList = new ArrayList<>();
                for (KeyValueItem imageItem : imageList) {
                    relatedList.add(toRelatedItem(imageItem));
                }
                newsList.setSubCards(relatedList);
            }

            List<Article2> articlesList = group.getCardsList();
            if (articlesList != null && articlesList.size() > 0) {
                List<NewsInfo> newsInfoList = new ArrayList<>();
                long startTime = 0L;
                long endTime = 0L;
                for (Article2 article : articlesList) {
                    NewsInfo newsDetail = toNewsItem(channelId, article);
                    // Articles that toNewsItem rejects are skipped and do not affect the time
                    // range.
                    if (newsDetail != null) {
                        newsDetail.setSessionId(sessionId);
                        newsInfoList.add(newsDetail);
                        long updateTime = newsDetail.getUpdateTime();
                        // 0 serves as the marker for no minimum yet, so the first kept article
                        // seeds startTime. For update times 300, 100, 200, startTime goes 300,
                        // 100, 100 and endTime goes 300, 300, 300, giving min 100 and max 300.
                        if (0L == startTime) {
                            startTime = updateTime;
                        }
                        startTime = updateTime < startTime ? updateTime : startTime;
                        endTime = updateTime > endTime ? updateTime : endTime;
                    }
                }
                newsList.setNewsList(newsInfoList);
                newsList.setMaxTime(endTime);
                newsList.setMinTime(startTime);
            }

            // Links and the unique value are set whether or not the group had any articles.
            newsList.setCardItemList(SubscribeConverter.convertList(group.getLinksList()));

            newsList.setUnique(group.getUrl());
        }
        return newsList;
    }

    /**
     * Copies a KeyValueItem into a CardsEntranceInfo, turning the numeric kind into its decimal
     * string and converting the extra field through ChannelConverter; null gives null.
     */
    public static CardsEntranceInfo toRelatedItem(KeyValueItem relatedItem) {
        CardsEntranceInfo newsRelatedItem = null;
        if (relatedItem == null) {
            return null;
        } else {
            newsRelatedItem = new CardsEntranceInfo();
            newsRelatedItem.setChannelPosition(relatedItem.getLevel());
            newsRelatedItem.setAction(String.valueOf(relatedItem.getKind()));
            newsRelatedItem.setName(relatedItem.getKey());
            newsRelatedItem.setActionUrl(relatedItem.getValue());
            newsRelatedItem.setLogo(relatedItem.getLabel());
            newsRelatedItem.setChannel(ChannelConverter.toChannel(relatedItem.getExtra()));
        }
        return newsRelatedItem;
    }

    /**
     * Builds one ImageData per source, in the same order. It returns null rather than an empty
     * array when the list is null or empty.
     */
    private static ImageData[] toSourceArray(List<Source> sourceList) {
        ImageData[] sourceArray = null;
        if (sourceList != null && sourceList.size() > 0) {
            sourceArray = new ImageData[sourceList.size()];
            for (int i = 0; i < sourceList.size(); i++) {
                ImageData imageSource = new ImageData();
                imageSource.setLabel(sourceList.get(i).getTitle());
                imageSource.setWidth(sourceList.get(i).getPriority());
                imageSource.setHeight(sourceList.get(i).getSize());
                imageSource.setUrl(sourceList.get(i).getUrl());
                imageSource.setDesc(sourceList.get(i).getDescription());
                sourceArray[i] = imageSource;
            }
        }
        return sourceArray;
    }
}
