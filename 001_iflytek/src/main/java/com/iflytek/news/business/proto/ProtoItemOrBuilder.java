/*
 * Empty interface that gives ImageInfoBuilder the protobuf MessageLiteOrBuilder type without
 * adding methods.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public abstract interface ProtoItemOrBuilder
  extends MessageLiteOrBuilder
{
}
