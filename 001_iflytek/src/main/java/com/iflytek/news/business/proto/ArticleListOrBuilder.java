/*
 * Marker interface shared by ArticleList and ArticleListBuilder; it adds no methods.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ArticleListOrBuilder extends MessageLiteOrBuilder {
}
