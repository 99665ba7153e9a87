/*
 * Marker type extending MessageLiteOrBuilder, implemented by ItemList and ItemListBuilder.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ItemListOrBuilder extends MessageLiteOrBuilder {
}
