/*
 * Immutable protobuf-lite message holding a required header, two repeated lists of ArticleInfo and
 * an optional moreAvailable flag that defaults to true. Instances come from
 * FeedResponseBuilder.buildPartial, which fills the package-private fields directly, or from
 * parseFrom, which routes bytes through the builder and rejects input lacking a valid header.
 * bitField0_ records presence: bit 0x1 for header, 0x2 for moreAvailable. The lists carry no bit
 * and are written whenever they are non-empty. getSerializedSize and isInitialized cache their
 * answers, so they assume the fields stay fixed once either has been called.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.util.Collections;
import java.util.List;

public final class FeedResponse extends GeneratedMessageLite implements FeedResponseOrBuilder {
  private static final long serialVersionUID = 0L;
  FeedResponse(FeedResponseBuilder builder) {
    super(builder);
  }

  private FeedResponse() {
  }

  /**
   * Shared empty message whose header and lists are filled by the static block at the end of the
   * class, which runs after this initializer.
   */
  private static final FeedResponse defaultInstance = new FeedResponse();
  public static FeedResponse getDefaultInstance() {
    return defaultInstance;
  }

  public MessageLite getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public final MessageLite.Builder newBuilderForType() {
    return FeedResponseBuilder.create();
  }

  @Override
  public final MessageLite.Builder toBuilder() {
    return FeedResponseBuilder.create().mergeFromMessage(this);
  }

  int bitField0_;

  ThreeStringMessage header_;
  public boolean hasHeader() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public ThreeStringMessage getHeader() {
    return header_;
  }

  List<ArticleInfo> items_;
  public List<ArticleInfo> getItemsList() {
    return items_;
  }

  List<ArticleInfo> extraItems_;
  public List<ArticleInfo> getExtraItemsList() {
    return extraItems_;
  }

  boolean moreAvailable_;
  public boolean hasMoreAvailable() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public boolean getMoreAvailable() {
    return moreAvailable_;
  }

  /**
   * -1 means not yet checked, 0 means a missing or invalid header or element, 1 means valid.
   */
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    if (!hasHeader()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!getHeader().isInitialized()) {
      memoizedIsInitialized = 0;
      return false;
    }
    // Every element of both lists must itself be initialized; an empty list passes.
    for (int i = 0; i < getItemsList().size(); i++) {
      if (!getItemsList().get(i).isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    for (int i = 0; i < getExtraItemsList().size(); i++) {
      if (!getExtraItemsList().get(i).isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // Called only to fill memoizedSerializedSize before any bytes are written; the returned size
    // is ignored here.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeMessage(1, header_);
    }
    // Each element becomes its own field-2 record, or field-3 record below, so a list of 3 items
    // produces 3 length-delimited entries.
    for (int i = 0; i < items_.size(); i++) {
      output.writeMessage(2, items_.get(i));
    }
    for (int i = 0; i < extraItems_.size(); i++) {
      output.writeMessage(3, extraItems_.get(i));
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeBool(4, moreAvailable_);
    }
  }

  private int memoizedSerializedSize = -1;
  /**
   * Sums tag, length prefix and body for each present field and caches the total; e.g. a header
   * plus moreAvailable gives computeMessageSize(1, header_) + 2, with 1 tag byte and 1 value byte
   * for the bool.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream
        .computeMessageSize(1, header_);
    }
    for (int i = 0; i < items_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(2, items_.get(i));
    }
    for (int i = 0; i < extraItems_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(3, extraItems_.get(i));
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream
        .computeBoolSize(4, moreAvailable_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  @java.lang.Override
  protected Object writeReplace()
      throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  public static FeedResponse parseFrom(byte[] data)
       throws InvalidProtocolBufferException {
    // The bytes go through the builder's stream-merging method; buildParsed then turns a missing
    // or invalid header into InvalidProtocolBufferException.
    return ((FeedResponseBuilder) FeedResponseBuilder.create().mergeFrom(data)).buildParsed();
  }

  static {
    defaultInstance.header_ = ThreeStringMessage.defaultInstance();
    defaultInstance.items_ = Collections.emptyList();
    defaultInstance.extraItems_ = Collections.emptyList();
    // The value is true, matching the builder's default, yet hasMoreAvailable stays false here
    // because bitField0_ is 0.
    defaultInstance.moreAvailable_ = true;
  }
}
