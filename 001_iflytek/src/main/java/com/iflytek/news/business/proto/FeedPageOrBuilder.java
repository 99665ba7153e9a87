/*
 * Shared marker type for FeedPage and its builder; declares nothing.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface FeedPageOrBuilder
      extends MessageLiteOrBuilder {
  
}
