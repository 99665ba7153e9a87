/*
 * Marker interface implemented by RecommendListBuilder; it adds no methods.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface RecommendListOrBuilder extends MessageLiteOrBuilder {
}
