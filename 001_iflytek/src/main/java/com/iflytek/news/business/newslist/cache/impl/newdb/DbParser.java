/*
 * Converts between the in-memory card and news models and the CardsDbInfo and NewsDbInfo row
 * objects that back the news cache. Structured parts of a row are stored as JSON text: card
 * headers and sub-entrances as objects keyed "key_entrance_*", a card's news as a "key_uuid"
 * array, and a news item's counters, ad links and media in one extra object, with images in a
 * separate object. Most JSON written by a transfer or parseTo method is read back by a matching
 * parse method, so a key renamed on one side must change on the other. Malformed JSON is absorbed:
 * the parsers return null or a partly filled object instead of throwing.
 */
package com.iflytek.news.business.newslist.cache.impl.newdb;

import android.text.TextUtils;

import com.iflytek.news.business.ads.model.AdsParam;
import com.iflytek.news.business.channel.model.NewsChannel;
import com.iflytek.news.business.event.ImageData;
import com.iflytek.news.business.newslist.CardActivityInfoParser;
import com.iflytek.news.business.newslist.cache.NewsCategory;
import com.iflytek.news.business.newslist.config.CardTemplate;
import com.iflytek.news.business.newslist.config.CardsEntranceInfo;
import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.newslist.config.CardsType;
import com.iflytek.news.business.newslist.config.NewsImageInfo;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.business.newslist.config.NewsMediaInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DbParser {

  /**
   * 转化cardDB
   */
  public static CardsInfo parseCardDbInfo(CardsDbInfo dbInfo) {
    // A null row maps to null, so callers can pass a lookup result straight through.
    if (dbInfo == null) {
      return null;
    }

    CardsInfo cardsInfo = new CardsInfo();
    cardsInfo.setCardId(dbInfo.getCardid());
    cardsInfo.setChannelId(dbInfo.getChannelid());
    cardsInfo.setCardsTemplate(CardTemplate.parse(dbInfo.getCardtemplate()));

    // A row with no stored type is treated as a plain news card; the type chosen here also steers
    // the activity parse below.
    if (!TextUtils.isEmpty(dbInfo.getCardtype())) {
      cardsInfo.setCardsType(CardsType.fromName(dbInfo.getCardtype()));
    } else {
      cardsInfo.setCardsType(CardsType.news);
    }

    // The header and sub-card columns hold JSON written by parseToEntranceParam and
    // parseToSubEntranceParam; empty or unreadable text gives a null header or null list rather
    // than an exception.
    cardsInfo.setHeader(parseEntranceValue(dbInfo.getCardheader()));

    cardsInfo.setSubCards(parseSubEntranceListValue(dbInfo.getCardsub()));

    // The activity text is decoded against the card type set above, so this call must stay after
    // the type branch.
    cardsInfo.setActivityInfo(
        CardActivityInfoParser.buildActivityInfoFromString(cardsInfo.getCardsType(), dbInfo.getCardactivity()));

    cardsInfo.setUnique(dbInfo.getCardunique());

    // The cardextra column carries the card title, and transferCardInfo writes it from
    // getCardsTitle, so the two sides must stay paired.
    cardsInfo.setCardsTitle(dbInfo.getCardextra());

    return cardsInfo;
  }

  /**
   * 转化cardDB
   */
  public static CardsDbInfo transferCardInfo(CardsInfo cardsInfo) {
    if (cardsInfo == null) {
      return null;
    }
    CardsDbInfo cardsDbInfo = new CardsDbInfo();
    cardsDbInfo.setChannelid(cardsInfo.getChannelId());
    cardsDbInfo.setCardid(cardsInfo.getCardId());
    cardsDbInfo.setCardtype(CardsType.toText(cardsInfo.getCardsType()));
    cardsDbInfo.setCardtemplate(CardTemplate.toSafeString(cardsInfo.getCardsTemplate()));
    // The news list is stored only as a JSON array of uuids. For example, two items with uuids a
    // and b become {"key_uuid":["a","b"]}, while an empty or null list stores null.
    // parseCardDbInfo does not rebuild the news list from this column.
    cardsDbInfo.setCardnews(parseToUUIdParam(cardsInfo.getNewsList()));
    cardsDbInfo.setCardheader(parseToEntranceParam(cardsInfo.getHeader()));
    cardsDbInfo.setCardactivity(
        CardActivityInfoParser.serializeActivityInfo(cardsInfo.getCardsType(), cardsInfo.getActivityInfo()));
    cardsDbInfo.setCardsub(parseToSubEntranceParam(cardsInfo.getSubCards()));
    cardsDbInfo.setCardunique(cardsInfo.getUnique());
    cardsDbInfo.setCardextra(cardsInfo.getCardsTitle());
    return cardsDbInfo;
  }

  /**
   * 转化newsDB
   */
  public static NewsInfo parseNewsInfo(NewsDbInfo dbInfo) {
    if (dbInfo == null) {
      return null;
    }

    // The counter and flag fields keep their defaults unless the extra column holds parseable
    // JSON.
    NewsInfo cardsInfo = new NewsInfo();
    cardsInfo.setNewsId(dbInfo.getNewsid());
    cardsInfo.setUuid(dbInfo.getUuid());
    cardsInfo.setCardId(dbInfo.getCardid());
    cardsInfo.setAction(dbInfo.getAction());
    cardsInfo.setActionUrl(dbInfo.getActionurl());
    cardsInfo.setSourceName(dbInfo.getSource());
    cardsInfo.setInfoType(parseNewsType(dbInfo.getNewstype()));
    cardsInfo.setNewsTitle(dbInfo.getTitle());
    cardsInfo.setNewsDesc(dbInfo.getDec());
    cardsInfo.setChannelId(dbInfo.getChannelid());
    cardsInfo.setUpdateTime(dbInfo.getUpdate());

    // If extra is empty or is not valid JSON, none of the fields below are set, and neither are
    // the images and the media. The item is still returned with the plain column values set above.
    try {
      if (!TextUtils.isEmpty(dbInfo.getExtra())) {
        JSONObject jsonObj = new JSONObject(dbInfo.getExtra());
        // Missing keys fall back to the opt defaults: an empty string, false or 0.
        cardsInfo.setTemplate(jsonObj.optString("key_template"));
        cardsInfo.setCanSpeech(jsonObj.optBoolean("key_canspeech"));
        cardsInfo.setLikeCount(jsonObj.optInt("key_likecount"));
        cardsInfo.setCmtCount(jsonObj.optInt("key_cmtcount"));
        cardsInfo.setUpCount(jsonObj.optInt("key_upcount"));
        cardsInfo.setDownCount(jsonObj.optInt("key_downcount"));
        cardsInfo.setPlayCount(jsonObj.optInt("key_playcount"));
        cardsInfo.setUpDownState(jsonObj.optInt("key_updown_state"));
        cardsInfo.setReaded(jsonObj.optInt("key_read"));
        // key_ads_clicked is read for every item, but parseToExtraStr writes it only for ad items,
        // so a non-ad item reads back false.
        cardsInfo.setAdClick(jsonObj.optBoolean("key_ads_clicked"));
        cardsInfo.setShareUrl(jsonObj.optString("key_shareurl"));
        cardsInfo.setSessionId(jsonObj.optString("key_session_id"));
        cardsInfo.setLabel(jsonObj.optString("key_label"));
        cardsInfo.setRiver(jsonObj.optBoolean("key_river"));

        // Images come from the separate image column, while media is parsed from the same extra
        // text as the fields above. Both are tagged with the news id as their doc id.
        cardsInfo.setImageInfo(parseImageInfo(cardsInfo.getNewsId(), dbInfo.getImage()));

        cardsInfo.setMediaInfo(parseMediaInfo(cardsInfo.getNewsId(), dbInfo.getExtra()));

        // Ad notice flags and URLs are restored only when the type parsed above is ad. For other
        // types they stay unset, even if the extra JSON contains them.
        if (cardsInfo.getInfoType().equals(NewsCategory.ad)) {
          cardsInfo.setAdNotice(jsonObj.optBoolean("key_adsnotice"));

          AdsParam param = new AdsParam();
          param.setNoticeUrl(jsonObj.optString("key_adsnoticeurl"));
          param.setClickNoticeUrl(jsonObj.optString("key_adsclicknoticeurl"));
          param.setIgnoreUrl(jsonObj.optString("key_ignoreurl"));
          param.setDeepLink(jsonObj.optString("key_deeplink"));
          cardsInfo.setNoticeInfo(param);
        }
      }
    } catch (Exception e) {

    }

    return cardsInfo;
  }

  /**
   * 转化newsDB
   */
  public static NewsDbInfo transferNewsDbInfo(NewsInfo newsInfo) {
    if (newsInfo == null) {
      return null;
    }

    NewsDbInfo newsDbInfo = new NewsDbInfo();
    newsDbInfo.setNewsid(newsInfo.getNewsId());
    newsDbInfo.setUuid(newsInfo.getUuid());
    newsDbInfo.setCardid(newsInfo.getCardId());
    newsDbInfo.setTitle(newsInfo.getNewsTitle());
    newsDbInfo.setDec(newsInfo.getNewsDesc());
    newsDbInfo.setUpdate(newsInfo.getUpdateTime());
    newsDbInfo.setChannelid(newsInfo.getChannelId());
    // The category is stored by its toString name, which parseNewsType compares against to map it
    // back.
    newsDbInfo.setNewstype(newsInfo.getInfoType().toString());
    newsDbInfo.setAction(newsInfo.getAction());
    newsDbInfo.setActionurl(newsInfo.getActionUrl());
    newsDbInfo.setSource(newsInfo.getSourceName());
    // The extra and image JSON are built from the same NewsInfo, and parseNewsInfo later reads
    // them back from the two columns.
    newsDbInfo.setExtra(parseToExtraStr(newsInfo));
    newsDbInfo.setImage(parseToImageStr(newsInfo));
    return newsDbInfo;
  }

  /**
   * Returns null for a null or empty list. Otherwise it returns a JSON object whose key_uuid array
   * keeps the list order.
   */
  private static String parseToUUIdParam(List<NewsInfo> cardsInfo) {
    if (cardsInfo == null) {
      return null;
    }
    int size = cardsInfo.size();
    try {
      if (size > 0) {
        JSONObject jsonObj = new JSONObject();
        JSONArray entranceArray = new JSONArray();
        for (NewsInfo info : cardsInfo) {
          entranceArray.put(info.getUuid());
        }
        jsonObj.putOpt("key_uuid", entranceArray);
        return jsonObj.toString();
      }
    } catch (Exception e) {

    }
    return null;
  }

  /**
   * Serialises one entrance to a JSON object string, and returns null for a null entrance or on a
   * JSON error. The channel is nested as its own JSON text, not as an object, which is why
   * parseEntranceValue reads it back with optString. putOpt skips null values, so absent fields
   * are simply left out.
   */
  private static String parseToEntranceParam(CardsEntranceInfo entranceInfo) {
    if (entranceInfo == null) {
      return null;
    }
    try {
      JSONObject jsonObj = new JSONObject();
      jsonObj.putOpt("key_entrance_name", entranceInfo.getName());
      jsonObj.putOpt("key_entrance_logo", entranceInfo.getLogo());
      jsonObj.putOpt("key_entrance_openurl", entranceInfo.getActionUrl());
      jsonObj.putOpt("key_entrance_action", entranceInfo.getAction());
      jsonObj.putOpt("key_entrance_position", entranceInfo.getChannelPosition());
      if (entranceInfo.getChannel() != null) {
        jsonObj.putOpt("key_entrance_channel", entranceInfo.getChannel().toJson().toString());
      }
      return jsonObj.toString();
    } catch (Exception e) {

    }
    return null;
  }

  /**
   * Each element of key_entrance_sublist is the string form of one entrance object. The array
   * therefore holds JSON strings, which parseSubEntranceListValue reparses one by one. A null or
   * empty list gives null.
   */
  private static String parseToSubEntranceParam(List<CardsEntranceInfo> cardsInfo) {
    if (cardsInfo == null) {
      return null;
    }
    int size = cardsInfo.size();
    try {
      if (size > 0) {
        JSONObject jsonObj = new JSONObject();
        JSONArray entranceArray = new JSONArray();
        for (CardsEntranceInfo info : cardsInfo) {
          entranceArray.put(parseToEntranceParam(info));
        }
        jsonObj.putOpt("key_entrance_sublist", entranceArray);
        return jsonObj.toString();
      }
    } catch (Exception e) {

    }
    return null;
  }

  /**
   * Returns null for empty text or when parsing fails. Otherwise it returns an entrance whose
   * missing keys become empty strings or 0. The channel is set only when key_entrance_channel is
   * non-empty.
   */
  private static CardsEntranceInfo parseEntranceValue(String jsonValue) {
    CardsEntranceInfo entranceInfo = null;
    if (!TextUtils.isEmpty(jsonValue)) {
      try {
        JSONObject jsonArray = new JSONObject(jsonValue);
        CardsEntranceInfo info = new CardsEntranceInfo();
        info.setName(jsonArray.optString("key_entrance_name"));
        info.setLogo(jsonArray.optString("key_entrance_logo"));
        info.setActionUrl(jsonArray.optString("key_entrance_openurl"));
        info.setChannelPosition(jsonArray.optInt("key_entrance_position"));
        info.setAction(jsonArray.optString("key_entrance_action"));

        String channelStr = jsonArray.optString("key_entrance_channel");
        if (!TextUtils.isEmpty(channelStr)) {
          info.setChannel(NewsChannel.parseJson(channelStr));
        }
        entranceInfo = info;
      } catch (Exception e) {

      }
    }
    return entranceInfo;
  }

  /**
   * Returns null when the text is empty or invalid, or when it has no non-empty sublist. Entries
   * that fail to parse are skipped, so the list can be shorter than the array, or even empty.
   */
  private static List<CardsEntranceInfo> parseSubEntranceListValue(String jsonValue) {
    List<CardsEntranceInfo> result = null;
    if (!TextUtils.isEmpty(jsonValue)) {
      try {
        JSONObject obj = new JSONObject(jsonValue);
        JSONArray jsonArray = obj.optJSONArray("key_entrance_sublist");
        if (jsonArray != null && jsonArray.length() > 0) {
          result = new ArrayList<>();
          for (int i = 0; i < jsonArray.length(); i++) {
            String value = jsonArray.optString(i);
            CardsEntranceInfo entranceInfo = parseEntranceValue(value);
            if (entranceInfo != null) {
              result.add(entranceInfo);
            }
          }
        }
      } catch (Exception e) {

      }
    }
    return result;
  }

  private static List<String> parseNewsUUIdValue(String jsonValue) {
    List<String> result = null;
    try {
      JSONObject obj = new JSONObject(jsonValue);
      JSONArray jsonArray = obj.optJSONArray("key_uuid");
      if (jsonArray != null && jsonArray.length() > 0) {
        result = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
          result.add(jsonArray.optString(i));
        }
      }
    } catch (Exception e) {

    }
    return result;
  }

  /**
   * 解析其它信息
   */
  private static String parseToExtraStr(NewsInfo info) {
    // Builds the single extra JSON object that parseNewsInfo and parseMediaInfo read back. A null
    // item gives null, and a failure part way still returns the keys written so far.
    if (info == null) {
      return null;
    }
    JSONObject jsonObj = new JSONObject();

    try {
      jsonObj.putOpt("key_template", info.getTemplate());
      jsonObj.putOpt("key_canspeech", info.getCanSpeech());
      jsonObj.putOpt("key_likecount", info.getLikeCount());
      jsonObj.putOpt("key_cmtcount", info.getCmtCount());
      jsonObj.putOpt("key_upcount", info.getUpCount());
      jsonObj.putOpt("key_downcount", info.getDownCount());
      jsonObj.putOpt("key_playcount", info.getPlayCount());
      jsonObj.putOpt("key_updown_state", info.getUpDownState());
      jsonObj.putOpt("key_read", info.getReaded());
      jsonObj.putOpt("key_shareurl", info.getShareUrl());
      jsonObj.putOpt("key_label", info.getLabel());
      jsonObj.putOpt("key_session_id", info.getSessionId());
      jsonObj.putOpt("key_river", info.getRiver());
      // Ad flags are written only for ad items, matching the ad-only read of key_adsnotice in
      // parseNewsInfo.
      if (info.getInfoType().equals(NewsCategory.ad)) {
        jsonObj.putOpt("key_adsnotice", info.getAdNotice());
        jsonObj.putOpt("key_ads_clicked", info.getAdClick());
      }

      // 广告相关
      AdsParam adsParam = info.getNoticeInfo();
      // Ad URLs are written whenever notice info exists, whatever the type, but parseNewsInfo
      // restores them only for ad items.
      if (adsParam != null) {
        jsonObj.putOpt("key_adsnoticeurl", adsParam.getNoticeUrl());
        jsonObj.putOpt("key_adsclicknoticeurl", adsParam.getClickNoticeUrl());
        jsonObj.putOpt("key_ignoreurl", adsParam.getIgnoreUrl());
        jsonObj.putOpt("key_deeplink", adsParam.getDeepLink());
      }

      NewsMediaInfo newsMediaInfo = info.getMediaInfo();
      // The media keys share the extra object with the counters, so parseMediaInfo reads them from
      // the same text.
      if (newsMediaInfo != null) {
        jsonObj.putOpt("key_media_url", newsMediaInfo.getMediaUrl());
        jsonObj.putOpt("key_media_duration", newsMediaInfo.getDuration());
        jsonObj.putOpt("key_media_width", newsMediaInfo.getWidth());
        jsonObj.putOpt("key_media_height", newsMediaInfo.getHeight());
      }
    } catch (Exception e) {

    }

    return jsonObj.toString();
  }

  /**
   * 解析图像信息
   */
  private static String parseToImageStr(NewsInfo newsInfo) {
    // Returns null when there is no image info, which leaves the image column empty;
    // parseImageInfo then returns null for it.
    NewsImageInfo imageInfo = newsInfo.getImageInfo();
    if (imageInfo == null) {
      return null;
    }

    JSONObject jsonObj = new JSONObject();

    try {
      ImageData[] middlePicData = imageInfo.getMiddleImage();
      // Middle and large images go into separate arrays, key_middlePic and key_largePic, and each
      // entry keeps its index. Only large images carry key_picdesc. A null or empty array leaves
      // its key out.
      if (middlePicData != null && middlePicData.length > 0) {
        JSONArray picArray = new JSONArray();

        for (int i = 0; i < middlePicData.length; i++) {
          JSONObject pic = new JSONObject();
          pic.putOpt("key_picwidth", middlePicData[i].getWidth());
          pic.putOpt("key_picheight", middlePicData[i].getHeight());
          pic.putOpt("key_picurl", middlePicData[i].getUrl());
          pic.putOpt("key_piclabel", middlePicData[i].getLabel());
          picArray.put(i, pic);
        }

        jsonObj.putOpt("key_middlePic", picArray);
      }

      ImageData[] largePicData = imageInfo.getLargeImage();
      if (largePicData != null && largePicData.length > 0) {
        JSONArray picArray = new JSONArray();

        for (int i = 0; i < largePicData.length; i++) {
          JSONObject pic = new JSONObject();
          pic.putOpt("key_picwidth", largePicData[i].getWidth());
          pic.putOpt("key_picheight", largePicData[i].getHeight());
          pic.putOpt("key_picurl", largePicData[i].getUrl());
          pic.putOpt("key_piclabel", largePicData[i].getLabel());
          pic.putOpt("key_picdesc", largePicData[i].getDesc());
          picArray.put(i, pic);
        }

        jsonObj.putOpt("key_largePic", picArray);
      }
    } catch (Exception e) {

    }

    return jsonObj.toString();
  }

  /**
   * Returns a media object for any non-empty text, even when no media keys are present; in that
   * case the URL is empty and the sizes are 0. Invalid JSON gives an object with only default
   * values and no doc id, because the exception fires before setDocId.
   */
  private static NewsMediaInfo parseMediaInfo(String uuid, String extra) {
    if (TextUtils.isEmpty(extra)) {
      return null;
    }

    NewsMediaInfo newsMediaInfo = new NewsMediaInfo();

    try {
      JSONObject jsonObj = new JSONObject(extra);
      newsMediaInfo.setDocId(uuid);
      newsMediaInfo.setMediaUrl(jsonObj.optString("key_media_url"));
      newsMediaInfo.setDuration(jsonObj.optInt("key_media_duration"));
      newsMediaInfo.setHeight(jsonObj.optInt("key_media_height"));
      newsMediaInfo.setWidth(jsonObj.optInt("key_media_width"));
    } catch (Exception e) {

    }

    return newsMediaInfo;
  }

  /**
   * Rebuilds each image array at its stored length and in the same order; for example, three
   * middle entries give three slots. An entry that is not a JSON object makes getJSONObject throw.
   * That ends parsing and returns the object with only the arrays completed before that point and
   * no doc id.
   */
  private static NewsImageInfo parseImageInfo(String uuid, String extra) {

    if (TextUtils.isEmpty(extra)) {
      return null;
    }

    NewsImageInfo imageInfo = new NewsImageInfo();
    try {
      JSONObject imageJson = new JSONObject(extra);
      JSONArray middlePicArray = imageJson.optJSONArray("key_middlePic");
      if (middlePicArray != null && middlePicArray.length() > 0) {
        ImageData[] middleData = new ImageData[middlePicArray.length()];
        for (int i = 0; i < middlePicArray.length(); i++) {
          JSONObject picJsonObj = middlePicArray.getJSONObject(i);
          if (picJsonObj != null) {
            ImageData data = new ImageData();
            data.setWidth(picJsonObj.optInt("key_picwidth"));
            data.setHeight(picJsonObj.optInt("key_picheight"));
            data.setUrl(picJsonObj.optString("key_picurl"));
            data.setLabel(picJsonObj.optString("key_piclabel"));
            middleData[i] = data;
          }
        }
        imageInfo.setMiddleImage(middleData);
      }

      JSONArray largePicArray = imageJson.optJSONArray("key_largePic");
      if (largePicArray != null && largePicArray.length() > 0) {
        ImageData[] largeData = new ImageData[largePicArray.length()];
        for (int i = 0; i < largePicArray.length(); i++) {
          JSONObject picJsonObj = largePicArray.getJSONObject(i);
          if (picJsonObj != null) {
            ImageData data = new ImageData();
            data.setWidth(picJsonObj.optInt("key_picwidth"));
            data.setHeight(picJsonObj.optInt("key_picheight"));
            data.setUrl(picJsonObj.optString("key_picurl"));
            data.setLabel(picJsonObj.optString("key_piclabel"));
            data.setDesc(picJsonObj.optString("key_picdesc"));
            largeData[i] = data;
          }
        }
        imageInfo.setLargeImage(largeData);
      }
      imageInfo.setDocId(uuid);
    } catch (Exception e) {

    }

    return imageInfo;
  }

  /**
   * Maps a stored category name back by comparing it with each category's toString. Empty or
   * unrecognised names fall back to news, and a name stored from NewsCategory.video returns video.
   */
  private static NewsCategory parseNewsType(String newsType) {
    NewsCategory result = NewsCategory.news;
    if (TextUtils.isEmpty(newsType)) {
      return result;
    } else if (newsType.equals(NewsCategory.ad.toString())) {
      return NewsCategory.ad;
    } else if (newsType.equals(NewsCategory.essayJoke.toString())) {
      return NewsCategory.essayJoke;
    } else if (newsType.equals(NewsCategory.imageFunny.toString())) {
      return NewsCategory.imageFunny;
    } else if (newsType.equals(NewsCategory.video.toString())) {
      return NewsCategory.video;
    } else if (newsType.equals(NewsCategory.pictureSet.toString())) {
      return NewsCategory.pictureSet;
    } else if (newsType.equals(NewsCategory.image.toString())) {
      return NewsCategory.image;
    }
    return result;
  }
}
