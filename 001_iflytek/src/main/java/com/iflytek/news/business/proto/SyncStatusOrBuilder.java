/*
 * Marker interface for SyncStatus and its builder, adding no methods to MessageLiteOrBuilder.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public abstract interface SyncStatusOrBuilder
  extends MessageLiteOrBuilder
{}
