/*
 * Row model for the city list. A row is either a header carrying a text or a channel, or a user
 * row carrying a channel; index holds the row type.
 */
package com.iflytek.news.ui.localchannel;

import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.business.channel.model.NewsChannel;

import java.util.ArrayList;
import java.util.List;

final class CityItem {
    String name;
    NewsChannel channel;
    int index;

    CityItem(int type, NewsChannel newsChannel) {
        index = type;
        channel = newsChannel;
    }
    CityItem(String title) {
        index = CityItem.TYPE_HEADER;
        name = title;
    }

    final String getTitle() {
        // A header's title is always ☆; any other row uses its channel's name prefix and so needs
        // a non-null channel.
        return isHeader() ? "☆" : channel.getNamePrefix();
    }

    final boolean isHeader() {
        return index == CityItem.TYPE_HEADER;
    }

    /**
     * 创建城市列表项
     */
    static List<CityItem> buildItems(List<NewsChannel> userList) {
        List<CityItem> newsList = new ArrayList<CityItem>();
        // The result is always a new list, empty when the input counts as empty, and never null.
        if (!IflyHelper.isEmptyCollection(userList)) {
            for (NewsChannel c : userList) {
                newsList.add(new CityItem(CityItem.TYPE_USER, c));
            }
        }
        return newsList;
    }


    // 内容类型
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_USER = 2;
}
