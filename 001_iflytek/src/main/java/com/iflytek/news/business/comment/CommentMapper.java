/*
 * Builds a NewsCommentDetail from a ChannelResponse: its info part is converted into the comment
 * and its extra part into the related news item. A null response gives null.
 */
package com.iflytek.news.business.comment;

import com.iflytek.news.business.comment.model.NewsCommentDetail;
import com.iflytek.news.business.comment.model.NewsCommentInfo;
import com.iflytek.news.business.proto.ChannelResponse;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.business.newslist.request.NewsListMapper;

public final class CommentMapper {

    public static NewsCommentDetail toComment(ChannelResponse channelResponse) {
        if (channelResponse == null) {
            return null;
        }

        NewsCommentDetail newsCommentDetail = new NewsCommentDetail();
        NewsCommentInfo commentInfo = CmtItemConverter.convert(channelResponse.getInfo());
        // Each part is set only when its converter returns non-null, so a detail can lack either
        // the comment or the news item.
        if (commentInfo != null) {
            newsCommentDetail.setCommentInfo(commentInfo);
        }

        NewsInfo newsItem = NewsListMapper.toNewsItem("1000001", channelResponse.getExtra());
        if (newsItem != null) {
            newsCommentDetail.setNewsItem(newsItem);
        }

        return newsCommentDetail;
    }
}
