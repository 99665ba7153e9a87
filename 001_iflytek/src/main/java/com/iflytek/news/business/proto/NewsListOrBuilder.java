/*
 * Shared type of the news list message and its builder, adding nothing.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public abstract interface NewsListOrBuilder extends MessageLiteOrBuilder
{
}
