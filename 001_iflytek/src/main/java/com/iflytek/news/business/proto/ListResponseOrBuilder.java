/*
 * Adds no methods to MessageLiteOrBuilder; implemented by ListResponse and its builder.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ListResponseOrBuilder extends MessageLiteOrBuilder {
}
