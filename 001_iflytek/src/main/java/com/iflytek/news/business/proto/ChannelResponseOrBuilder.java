/*
 * Marker interface for ChannelResponse and its builder; it declares no methods of its own.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ChannelResponseOrBuilder extends MessageLiteOrBuilder {
}
