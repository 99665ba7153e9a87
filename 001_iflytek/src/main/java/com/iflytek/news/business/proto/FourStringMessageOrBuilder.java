/*
 * Declares a marker interface that adds no members to MessageLiteOrBuilder.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface FourStringMessageOrBuilder extends MessageLiteOrBuilder {
}
