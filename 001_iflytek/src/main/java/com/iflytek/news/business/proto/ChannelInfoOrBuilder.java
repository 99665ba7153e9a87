/*
 * Common type of ChannelInfo and its builder, adding nothing to MessageLiteOrBuilder.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ChannelInfoOrBuilder extends
    MessageLiteOrBuilder {

}
