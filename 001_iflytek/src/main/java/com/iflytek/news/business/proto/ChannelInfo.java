/*
 * Holds one channel record as a protobuf lite message with five string fields, of which field 1
 * (title) is required. Each string is stored as a String or a UTF-8 ByteString and converted on
 * demand by its get and get...Bytes pair. Bit n-1 of bitField0_ marks field n present, and only
 * present fields are sized and written. Instances come from ChannelInfoBuilder, which assigns the
 * package-private fields, or from the shared default instance filled in by the static block.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class ChannelInfo extends
    GeneratedMessageLite implements ChannelInfoOrBuilder {
  // Use ChannelInfo.newBuilder() to construct.
  ChannelInfo(ChannelInfoBuilder builder) {
    super(builder);
  }
  private ChannelInfo() {
  }

  /**
   * Shared empty message. Its bits are all clear, so every has method returns false, isInitialized
   * is false and the size is 0.
   */
  private static final ChannelInfo DEFAULT_INSTANCE = new ChannelInfo();

  public static ChannelInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @java.lang.Override
  public final MessageLite getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  @java.lang.Override
  public final MessageLite.Builder newBuilderForType() {
    return new ChannelInfoBuilder();
  }

  @java.lang.Override
  public final MessageLite.Builder toBuilder() {
    // Only present fields are merged into the new builder. For the default instance the builder
    // stays empty.
    return new ChannelInfoBuilder().mergeChannelInfo(this);
  }

  /**
   * Bit n-1 marks field n present: 0x01 is title and 0x10 is category.
   */
  int bitField0_;
  Object title_;
  public final boolean hasTitle() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public final String getTitle() {
    Object ref = title_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      // title_ is a String after a build and a ByteString after parsing. The decoded text replaces
      // the bytes only when they are valid UTF-8, so invalid bytes are kept for writing and
      // decoded again on each call.
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        title_ = s;
      }
      return s;
    }
  }
  private ByteString getTitleBytes() {
    Object ref = title_;
    if (ref instanceof String) {
      // Encodes a String once and caches the ByteString, so the field switches form between text
      // reads and writes.
      ByteString b = ByteString.copyFromUtf8((String) ref);
      title_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  Object url_;
  public final boolean hasUrl() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  /**
   * Same String/ByteString caching as the title accessors, for field 2.
   */
  public final String getUrl() {
    Object ref = url_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        url_ = s;
      }
      return s;
    }
  }
  private ByteString getUrlBytes() {
    Object ref = url_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      url_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  Object source_;
  public final boolean hasSource() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  /**
   * Same caching as the title accessors, for field 3.
   */
  public final String getSource() {
    Object ref = source_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        source_ = s;
      }
      return s;
    }
  }
  private ByteString getSourceBytes() {
    Object ref = source_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      source_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  Object image_;
  public final boolean hasImage() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  /**
   * Same caching as the title accessors, for field 4.
   */
  public final String getImage() {
    Object ref = image_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        image_ = s;
      }
      return s;
    }
  }
  private ByteString getImageBytes() {
    Object ref = image_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      image_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  Object category_;
  public final boolean hasCategory() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  /**
   * Same caching as the title accessors, for field 5.
   */
  public final String getCategory() {
    Object ref = category_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        category_ = s;
      }
      return s;
    }
  }
  private ByteString getCategoryBytes() {
    Object ref = category_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      category_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * -1 not yet computed, 0 title missing, 1 complete. The first answer is kept for all later
   * calls.
   */
  private byte memoizedIsInitialized = -1;
  @java.lang.Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // field 1 must be set
    if (!hasTitle()) {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }

  @java.lang.Override
  public final void writeTo(CodedOutputStream output)
                      throws IOException {
    // Sizing first runs each present get...Bytes accessor, so the strings are already ByteString
    // when written. The returned value is unused.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeBytes(1, getTitleBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, getUrlBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeBytes(3, getSourceBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeBytes(4, getImageBytes());
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.writeBytes(5, getCategoryBytes());
    }
  }

  /**
   * -1 means not yet computed. Nothing here resets it, so later field changes are not reflected in
   * the cached size.
   */
  private int memoizedSerializedSize = -1;
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream
        .computeBytesSize(1, getTitleBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream
        .computeBytesSize(2, getUrlBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream
        .computeBytesSize(3, getSourceBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += CodedOutputStream
        .computeBytesSize(4, getImageBytes());
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      // Tag 42 fits in one byte. Category "news" costs 1 + 1 + 4 = 6 bytes, while a 200-byte value
      // needs a 2-byte length, giving 203.
      size += CodedOutputStream
        .computeBytesSize(5, getCategoryBytes());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static ChannelInfoBuilder newBuilder() {
    return new ChannelInfoBuilder();
  }
  /**
   * Starts a builder holding the prototype's present fields.
   */
  public static ChannelInfoBuilder newBuilder(ChannelInfo prototype) {
    return new ChannelInfoBuilder().mergeChannelInfo(prototype);
  }

  @java.lang.Override
  protected final Object writeReplace()
      throws java.io.ObjectStreamException {
    // Hands Java serialization replacement to GeneratedMessageLite.
    return super.writeReplace();
  }
  private static final long serialVersionUID = 0L;

  static {
    // Only values are set, not bits, so getters return "" while has methods return false.
    DEFAULT_INSTANCE.title_ = "";
    DEFAULT_INSTANCE.url_ = "";
    DEFAULT_INSTANCE.source_ = "";
    DEFAULT_INSTANCE.image_ = "";
    DEFAULT_INSTANCE.category_ = "";
  }
}
