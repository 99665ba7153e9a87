/*
 * Common supertype of FeedEntry and FeedEntryBuilder; it adds no members.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface FeedEntryOrBuilder extends MessageLiteOrBuilder {
}
