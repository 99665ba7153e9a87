/*
 * Maps a favorites sync response to FavoriteItem objects, pairing each mappable news entry with
 * its status version as the favor time.
 */
package com.iflytek.news.business.favorite;

import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.business.proto.SyncStatus;
import com.iflytek.news.business.proto.SyncStatusList;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.business.newslist.request.NewsListMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏转换器
 */
final class FavoriteConverter {

    /**
     * 接口返回数据转换为对象
     */
    static List<FavoriteItem> convert(SyncStatusList syncStatusList) {
        if (syncStatusList == null) {
            return null;
        }

        List<FavoriteItem> favoriteInfoList = new ArrayList<FavoriteItem>();
        List<SyncStatus> mStatusList = syncStatusList.getStatusList();
        // A missing or empty status list yields an empty list, while a null response itself yields
        // null.
        if (IflyHelper.isEmptyCollection(mStatusList)) {
            return favoriteInfoList;
        }
        for (SyncStatus status : mStatusList) {
            NewsInfo newsInfo = NewsListMapper.toNewsItem("1000001",
                    status.getInfo());
            // Statuses whose info can't be mapped are dropped, so three statuses with one
            // unmappable entry yield two items.
            if (newsInfo != null) {
                long collectionTime = status.getVersion();
                FavoriteItem FavoriteItem = new FavoriteItem(newsInfo, collectionTime);
                favoriteInfoList.add(FavoriteItem);
            }
        }

        return favoriteInfoList;
    }

}
