/*
 * Common type of ArticleItem and its builder; adds no methods.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public abstract interface ArticleItemOrBuilder extends MessageLiteOrBuilder {
}
