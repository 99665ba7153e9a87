/*
 * Adds no methods to MessageLiteOrBuilder; implemented by ExtendedResponseBuilder.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ExtendedResponseOrBuilder extends MessageLiteOrBuilder {
}
