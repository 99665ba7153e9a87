/*
 * Common interface of ClientInfo and ClientInfoBuilder; it declares nothing beyond
 * MessageLiteOrBuilder.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ClientInfoOrBuilder
    extends
      MessageLiteOrBuilder {
}
