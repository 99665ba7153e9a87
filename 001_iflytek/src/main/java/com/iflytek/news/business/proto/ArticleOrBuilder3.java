/*
 * Empty interface that both Article3 and ArticleBuilder3 implement.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ArticleOrBuilder3 extends MessageLiteOrBuilder {
}
