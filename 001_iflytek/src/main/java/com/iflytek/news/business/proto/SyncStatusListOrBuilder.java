/*
 * Marker interface for SyncStatusList and its builder, adding no methods to MessageLiteOrBuilder.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public abstract interface SyncStatusListOrBuilder
  extends MessageLiteOrBuilder
{}
