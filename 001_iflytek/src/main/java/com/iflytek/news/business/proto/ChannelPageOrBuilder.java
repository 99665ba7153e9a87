/*
 * Marker type extending MessageLiteOrBuilder, implemented by ChannelPage and ChannelPageBuilder.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ChannelPageOrBuilder extends MessageLiteOrBuilder {
}
