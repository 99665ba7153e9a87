/*
 * Read-side interface implemented by NewsInfoBuilder; it adds no members to MessageLiteOrBuilder.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface NewsInfoOrBuilder
    extends MessageLiteOrBuilder {}
