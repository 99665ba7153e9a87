/*
 * Marker interface adding nothing to MessageLiteOrBuilder; implemented by the message and its
 * builder.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ItemListResponseOrBuilder extends MessageLiteOrBuilder {
}
