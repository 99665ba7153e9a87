/*
 * Declares no members beyond MessageLiteOrBuilder; Source and SourceBuilder implement it.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SourceOrBuilder extends MessageLiteOrBuilder {
}
