/*
 * Marker type extending MessageLiteOrBuilder, implemented by Header and HeaderBuilder.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface HeaderOrBuilder extends MessageLiteOrBuilder {
}
