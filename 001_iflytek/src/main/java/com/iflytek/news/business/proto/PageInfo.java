/*
 * Immutable protobuf-lite message with a required nested commonInfo (field 1) and an optional
 * int32 count (field 2). PageInfoBuilder copies values and presence bits into the package-private
 * fields. parseFrom runs bytes through that builder and fails when field 1 is missing or
 * incomplete. Writing and sizing follow the presence bits, and both the validity check and the
 * byte size are cached on first use.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

public final class PageInfo extends GeneratedMessageLite implements PageInfoOrBuilder {
  
  private static final long serialVersionUID = 0L;
  PageInfo(PageInfoBuilder builder) {
    super(builder);
  }
  private PageInfo() {
  }

  private static final PageInfo defaultInstance = new PageInfo();
  static {
    defaultInstance.commonInfo = ThreeStringMessage.defaultInstance();
    // count is 0 here and its bit is clear, so hasCount is false and writeTo emits nothing for
    // field 2.
    defaultInstance.count = 0;
  }
  @Override
public MessageLite getDefaultInstanceForType() {
    return defaultInstance;
  }

  public static PageInfo getDefaultInstance() {
    return defaultInstance;
  }

  // bit 0: commonInfo is set, bit 1: count is set
  int bitField;
  // field 1, required for isInitialized()
 ThreeStringMessage commonInfo;
public boolean hasCommonInfo() { return (bitField & 0x00000001) == 0x00000001; }
public ThreeStringMessage getCommonInfo() { return commonInfo; }

  // field 2
  int count;
public boolean hasCount() { return (bitField & 0x00000002) == 0x00000002; }
public int getCount() { return count; }


  private byte memoizedIsInitialized = -1;
  @Override
public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    // count plays no part in validity; only commonInfo is checked.
    if (!hasCommonInfo()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!getCommonInfo().isInitialized()) {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
public final void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    getSerializedSize();
    if (((bitField & 0x00000001) == 0x00000001)) {
      output.writeMessage(1, getCommonInfo());
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      // count is written whenever its bit is set, even when it is 0, so an explicit zero still
      // costs 2 bytes on the wire.
      output.writeInt32(2, getCount());
    }
  }

  private int memoizedSerializedSize = -1;
  @Override
public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream.computeMessageSize(1, getCommonInfo());
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      // Example: count 5 takes 1 tag byte plus 1 value byte; a negative count is sign-extended to
      // a 10-byte varint, giving 11.
      size += CodedOutputStream.computeInt32Size(2, getCount());
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
protected final Object writeReplace() throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  public static PageInfo parseFrom(
      byte[] data) throws InvalidProtocolBufferException {
    return ((PageInfoBuilder) PageInfoBuilder.create().mergeFrom(data)).buildParsed();
  }
  @Override
public MessageLite.Builder newBuilderForType() { return PageInfoBuilder.create(); }
  @Override
public MessageLite.Builder toBuilder() { return PageInfoBuilder.create().mergeFromPageInfo(this); }
}
