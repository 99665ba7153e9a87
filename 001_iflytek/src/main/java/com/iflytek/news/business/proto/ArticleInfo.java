/*
 * Holds one article record as a protobuf lite message with eight fields, read through has/get
 * pairs. The four string fields are each stored as either a String or a UTF-8 ByteString, and each
 * is converted on demand by its get and get...Bytes pair. writeTo and getSerializedSize emit only
 * fields whose presence bit is set. Instances come from ArticleInfoBuilder.buildPartial, which
 * assigns the package-private fields directly, or from the shared default instance filled in by
 * the static block. isInitialized and getSerializedSize cache their results in fields that start
 * at -1.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;

import java.io.IOException;

/**
 * Message with a required title (field 1) and seven optional fields. Bit n-1 of bitField0_ marks
 * field n as present, so a field set to 0, false or "" still counts as present and is written.
 */
public final class ArticleInfo extends
    GeneratedMessageLite implements ArticleInfoOrBuilder {
  // Use ArticleInfo.newBuilder() to construct.
  ArticleInfo(ArticleInfoBuilder builder) {
    super(builder);
  }
  private ArticleInfo() {
  }

  /**
   * Shared empty message. Its bitField0_ stays 0, so every has method returns false, isInitialized
   * is false and the size is 0.
   */
  private static final ArticleInfo DEFAULT_INSTANCE = new ArticleInfo();

  public static ArticleInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @java.lang.Override
  public final MessageLite getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  @java.lang.Override
  public final MessageLite.Builder newBuilderForType() {
    return new ArticleInfoBuilder();
  }

  @java.lang.Override
  public final MessageLite.Builder toBuilder() {
    // Only fields whose presence bit is set reach the new builder. For the default instance,
    // mergeArticleInfo returns at once and the builder stays empty.
    return new ArticleInfoBuilder().mergeArticleInfo(this);
  }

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
      // title_ holds a String after a build or merge and a ByteString after parsing. The decoded
      // String replaces the bytes only when they are valid UTF-8, so invalid input keeps its
      // original bytes for writing and is decoded again on each call.
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        title_ = s;
      }
      return s;
    }
  }
  private ByteString getTitleBytes() {
    Object ref = title_;
    if (ref instanceof String) {
      // Works the other way from getTitle: it encodes the String once and caches the ByteString.
      // title_ therefore switches form depending on whether it was last read as text or written.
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

  /**
   * Written as an int32 varint under field 5. 300 costs 2 value bytes plus 1 tag byte, while any
   * negative value costs 10 value bytes.
   */
  int count_;
  public final boolean hasCount() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  public final int getCount() {
    return count_;
  }

  boolean top_;
  public final boolean hasTop() {
    return ((bitField0_ & 0x00000020) == 0x00000020);
  }
  public final boolean getTop() {
    return top_;
  }

  boolean read_;
  public final boolean hasRead() {
    return ((bitField0_ & 0x00000040) == 0x00000040);
  }
  public final boolean getRead() {
    return read_;
  }

  /**
   * Written as an int64 varint under field 8, so its wire size grows with magnitude, up to 10
   * value bytes.
   */
  long timestamp_;
  public final boolean hasTimestamp() {
    return ((bitField0_ & 0x00000080) == 0x00000080);
  }
  public final long getTimestamp() {
    return timestamp_;
  }

  /**
   * Three-state cache: -1 not yet computed, 0 title missing, 1 complete. Once set it is not
   * recomputed, so it reflects the fields as they were at the first call.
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
    // Sizing first also runs every present get...Bytes accessor, so the string fields are already
    // ByteString when written below. The returned size itself is not used here.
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
      output.writeInt32(5, count_);
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      output.writeBool(6, top_);
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      output.writeBool(7, read_);
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      output.writeInt64(8, timestamp_);
    }
  }

  /**
   * -1 means not yet computed. Nothing in this class resets it, so the first result is reused on
   * every later call.
   */
  private int memoizedSerializedSize = -1;
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      // Example: title "abc" costs 1 tag byte + 1 length byte + 3 data bytes = 5.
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
      size += CodedOutputStream
        .computeInt32Size(5, count_);
    }
    // A bool always costs 2 bytes here: one tag byte and one varint byte.
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      size += CodedOutputStream
        .computeBoolSize(6, top_);
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      size += CodedOutputStream
        .computeBoolSize(7, read_);
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      size += CodedOutputStream
        .computeInt64Size(8, timestamp_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static ArticleInfoBuilder newBuilder() {
    return new ArticleInfoBuilder();
  }
  /**
   * Starts a builder preloaded with only the prototype's present fields.
   */
  public static ArticleInfoBuilder newBuilder(ArticleInfo prototype) {
    return new ArticleInfoBuilder().mergeArticleInfo(prototype);
  }

  @java.lang.Override
  protected final Object writeReplace()
      throws java.io.ObjectStreamException {
    // Hands Java serialization replacement to GeneratedMessageLite.
    return super.writeReplace();
  }
  private static final long serialVersionUID = 0L;

  static {
    // Sets values only, not presence bits, so the default reads as "", 0 and false while every has
    // method still returns false.
    DEFAULT_INSTANCE.title_ = "";
    DEFAULT_INSTANCE.url_ = "";
    DEFAULT_INSTANCE.source_ = "";
    DEFAULT_INSTANCE.image_ = "";
    DEFAULT_INSTANCE.count_ = 0;
    DEFAULT_INSTANCE.top_ = false;
    DEFAULT_INSTANCE.read_ = false;
    DEFAULT_INSTANCE.timestamp_ = 0L;
  }
}
