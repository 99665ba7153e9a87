/*
 * Empty marker type implemented by `NewsResponseBuilder`; declares no members.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public abstract interface NewsResponseOrBuilder extends MessageLiteOrBuilder
{
}
