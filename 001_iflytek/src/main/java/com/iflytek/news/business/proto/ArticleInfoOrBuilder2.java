/*
 * Empty marker interface that ArticleInfoBuilder2 implements alongside the protobuf builder base.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ArticleInfoOrBuilder2 extends MessageLiteOrBuilder {
}
