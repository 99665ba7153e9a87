/*
 * Hash key pairing a list position with a CardsInfo channel. Two keys are equal when their
 * positions match and their channels are both null or equal by CardsInfo.equals; hashCode mixes
 * the same two fields. Both fields are public and mutable, so a key must not change while it is
 * stored in a hashed collection.
 */
package com.iflytek.news.ui.newslist.config;

import com.iflytek.news.business.newslist.config.CardsInfo;

public final class NewsItemKey {
    public CardsInfo channel = null;
    public int position;

    public NewsItemKey(int position, CardsInfo channel) {
        this.position = position;
        this.channel = channel;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if ((object == null) || (getClass() != object.getClass()))
                return false;
            NewsItemKey other = (NewsItemKey) object;
            if (this.position != other.position)
                return false;
            if (this.channel != null)
                return this.channel.equals(other.channel);
            if (other.channel != null)
                return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i;
        if (this.channel != null)
            i = this.channel.hashCode();
        else
            i = 0;
        // For example, channel hash 2 and position 3 give 2*31+3 = 65; a null channel gives just
        // 3.
        return i * 31 + this.position;
    }
}
