/*
 * Orders channels by name prefix and puts null entries after all non-null ones; ChannelParseTask
 * uses it to sort the local channel list.
 */
package com.iflytek.news.business.channel.local;

import com.iflytek.news.business.channel.model.NewsChannel;

import java.util.Comparator;

final class ChannelComparator implements Comparator {
    ChannelComparator() {
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        NewsChannel lc = (NewsChannel) lhs;
        NewsChannel rc = (NewsChannel) rhs;

        // null 排在后面
        if (lc == rc) {
            return 0;
        } else if (lc == null) {
            return 1;
        } else if (rc == null) {
            return -1;
        }

        // Prefixes compare lexicographically; ChannelParseTask only passes channels whose prefix
        // is non-empty.
        return lc.getNamePrefix().compareTo(rc.getNamePrefix());
    }
}
