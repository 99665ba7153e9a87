/*
 * Common type of ArticleInfo and its builder, adding nothing to MessageLiteOrBuilder.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ArticleInfoOrBuilder extends
    MessageLiteOrBuilder {

}
