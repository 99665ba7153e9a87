/*
 * Common type for Article and ArticleBuilder2, adding no methods.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ArticleOrBuilder2 extends
        MessageLiteOrBuilder {

}
