/*
 * Interface implemented by SyncResponseBuilder2; it adds nothing to MessageLiteOrBuilder.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SyncResponseOrBuilder2
    extends MessageLiteOrBuilder {
}
