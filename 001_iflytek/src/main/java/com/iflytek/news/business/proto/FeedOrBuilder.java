/*
 * Declares no members beyond MessageLiteOrBuilder; FeedBuilder implements it.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface FeedOrBuilder extends MessageLiteOrBuilder {
}
