/*
 * Common supertype of TextInfo and TextInfoBuilder; it adds no members.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface TextInfoOrBuilder extends MessageLiteOrBuilder {
}
