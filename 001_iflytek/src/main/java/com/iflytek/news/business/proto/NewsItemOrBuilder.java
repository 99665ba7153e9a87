/*
 * Shared type of NewsItem and NewsItemBuilder, adding no accessors to MessageLiteOrBuilder.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public abstract interface NewsItemOrBuilder extends MessageLiteOrBuilder
{
}
