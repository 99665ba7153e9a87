/*
 * Value object for one request's channel, direction and timestamp, with equality over those three
 * fields; the newsList reference plays no part in equals or hashCode.
 */
package com.iflytek.news.business.newslist;

/**
 * 记录一次请求的参数
 *
 */
final class RequestParams {

    final NewsListImpl newsList;

    /**
     * 频道Id
     */
    public String channelId;

    /**
     * 加载方向
     */
    public int slideDirection;

    public long timestamp;

    RequestParams(NewsListImpl newsList) {
        this.newsList = newsList;
        // The direction defaults to 1 until the caller sets it.
        this.slideDirection = 1;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        RequestParams that = (RequestParams) object;
        return this.slideDirection == that.slideDirection &&
                this.timestamp == that.timestamp &&
                this.channelId.equals(that.channelId);
    }

    @Override
    public final int hashCode() {
        // channelId must be set before equals or hashCode is called, since both dereference it.
        // The long timestamp is folded to 32 bits by XOR-ing its two halves.
        int result = channelId.hashCode();
        result = 31 * result + slideDirection;
        result = 31 * result + (int)(timestamp ^ (timestamp >>> 32));
        return result;
    }
}
