/*
 * Adds no methods to MessageLiteOrBuilder; implemented by DualListResponse and its builder.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface DualListResponseOrBuilder extends MessageLiteOrBuilder {
}
