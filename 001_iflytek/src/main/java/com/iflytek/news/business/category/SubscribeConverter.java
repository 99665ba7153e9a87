/*
 * Turns ArticleInfo records into SubscribeItem objects for the custom list preview, dropping any
 * record that lacks a title or URL.
 */
package com.iflytek.news.business.category;

import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.business.subscribe.model.SubscribeItem;
import com.iflytek.news.business.proto.ArticleInfo;

import java.util.ArrayList;
import java.util.List;

public final class SubscribeConverter {
    /**
     * 将分类列表数据转换成自定义列表预览对象
     */
    public static List<SubscribeItem> convertList(List<ArticleInfo> articles) {
        // Returns null, not an empty list, for null or empty input. Non-empty input still yields
        // an empty list when every record is rejected.
        List<SubscribeItem> result = null;
        if (!IflyHelper.isEmptyCollection(articles)) {
            result = new ArrayList<SubscribeItem>();

            SubscribeItem item;
            for (ArticleInfo article : articles) {
                item = convertItem(article);
                if (item != null) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    /**
     * 将分类列表数据转换成自定义列表预览对象,缺少id或名称时返回null
     */
    public static SubscribeItem convertItem(ArticleInfo article) {
        SubscribeItem result = null;
        if (article != null) {
            SubscribeItem item = new SubscribeItem();
            String title = article.getTitle();
            // The article title becomes the item id and the URL becomes its name. An item is
            // returned only when both are non-empty; otherwise the result is null.
            if (!IflyHelper.isEmptyString(title)) {
                item.setId(title);
                String url = article.getUrl();
                if (!IflyHelper.isEmptyString(url)) {
                    item.setName(url);
                    // The other fields map as follows: timestamp to subscribe time, source to
                    // summary, image to image URL, read flag to new flag, top flag to subscribed
                    // flag, and count to subscriber count.
                    item.setSubTime(article.getTimestamp());
                    item.setSummary(article.getSource());
                    item.setImageUrl(article.getImage());
                    item.setNew(article.getRead());
                    item.setHasSubed(article.getTop());
                    item.setSubCount(article.getCount());
                    result = item;
                }
            }
        }
        return result;
    }
}
