/*
 * Empty interface, extending MessageLiteOrBuilder, that both SyncItem and SyncItemBuilder
 * implement.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SyncItemOrBuilder extends MessageLiteOrBuilder {
}
