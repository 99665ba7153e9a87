/*
 * Read-side interface implemented by NewsItem3 and NewsItemBuilder3; it adds no members.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface NewsItemOrBuilder3
    extends MessageLiteOrBuilder {}
