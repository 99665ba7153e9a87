/*
 * Extends MessageLiteOrBuilder without adding methods; implemented by ContainerMessage and its
 * builder.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ContainerMessageOrBuilder extends MessageLiteOrBuilder {

}
