/*
 * Common type of NewsItemInfo and its builder, declaring no methods of its own.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface NewsItemInfoOrBuilder extends MessageLiteOrBuilder {
}
