/*
 * Shared marker type for PageInfo and its builder; declares nothing.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface PageInfoOrBuilder
      extends MessageLiteOrBuilder {
  
}
