/*
 * Marker interface implemented by FeedResponse and its builder; adds no methods.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface FeedResponseOrBuilder
        extends MessageLiteOrBuilder {
}
