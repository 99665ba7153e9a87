/*
 * Common type for Channel and ChannelBuilder, adding no methods.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ChannelOrBuilder extends
        MessageLiteOrBuilder {

}
