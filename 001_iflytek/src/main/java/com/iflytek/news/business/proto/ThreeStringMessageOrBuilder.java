/*
 * Marker interface adding nothing to MessageLiteOrBuilder, shared by ThreeStringMessage and its
 * builder.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public abstract interface ThreeStringMessageOrBuilder
  extends MessageLiteOrBuilder
{}
