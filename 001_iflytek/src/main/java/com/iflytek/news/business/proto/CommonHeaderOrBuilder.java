/*
 * Shared marker type for CommonHeader and its builder; declares nothing.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface CommonHeaderOrBuilder
      extends MessageLiteOrBuilder {
  
}
