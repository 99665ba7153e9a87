/*
 * Declares no members beyond MessageLiteOrBuilder; Attribute and AttributeBuilder implement it.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface AttributeOrBuilder extends
        MessageLiteOrBuilder {
}
