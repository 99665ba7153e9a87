/*
 * Marker interface shared by SyncResponse and its builder, adding nothing to MessageLiteOrBuilder.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public abstract interface SyncResponseOrBuilder
  extends MessageLiteOrBuilder
{}
