/*
 * Empty marker interface implemented by both PlayRecord and PlayRecordBuilder.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface PlayRecordOrBuilder extends MessageLiteOrBuilder {
}
