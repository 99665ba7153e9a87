/*
 * Adds no methods to MessageLiteOrBuilder; ListItemBuilder implements it.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ListItemOrBuilder extends MessageLiteOrBuilder {
}
