/*
 * Immutable protobuf-lite message holding one nested ThreeStringMessage as field 1. Instances come
 * from CommonHeaderBuilder, whose buildPartial copies the value and its presence bit into the
 * package-private fields. parseFrom runs bytes through that builder and rejects input that lacks
 * the field. The presence bit, not the value, decides hasCommonInfo, writing and sizing, and
 * isInitialized and getSerializedSize each cache their first answer.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

public final class CommonHeader extends GeneratedMessageLite implements CommonHeaderOrBuilder {
  private static final long serialVersionUID = 0L;
  CommonHeader(CommonHeaderBuilder builder) {
    super(builder);
  }

  private CommonHeader() {
  }

  /**
   * Shared empty instance: commonInfo gets a value but bit 0 stays clear, so hasCommonInfo is
   * false and isInitialized returns false for it. Merges compare against it by identity to skip
   * work.
   */
  private static final CommonHeader defaultInstance = new CommonHeader();
  static {
    defaultInstance.commonInfo = ThreeStringMessage.defaultInstance();
  }
  
  @Override
public MessageLite getDefaultInstanceForType() {
    return defaultInstance;
  }

  public static CommonHeader getDefaultInstance() {
    return defaultInstance;
  }

  // bit 0: commonInfo is set
  int bitField;
  // field 1, required for isInitialized()
 ThreeStringMessage commonInfo;
public boolean hasCommonInfo() { return (bitField & 0x00000001) == 0x00000001; }
public ThreeStringMessage getCommonInfo() { return commonInfo; }

  private byte memoizedIsInitialized = -1;
 @Override
 public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    if (!hasCommonInfo()) {
      memoizedIsInitialized = 0;
      return false;
    }
    // The nested message must itself be complete, so a header carrying an incomplete commonInfo
    // also fails.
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
    // The result is unused; the call caches this size, and through computeMessageSize the nested
    // one, before output starts.
    getSerializedSize();
    if (((bitField & 0x00000001) == 0x00000001)) {
      output.writeMessage(1, getCommonInfo());
    }
  }

  private int memoizedSerializedSize = -1;
  @Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField & 0x00000001) == 0x00000001)) {
      // Example: if commonInfo serialises to 20 bytes, this adds 1 tag byte, 1 length byte and the
      // 20 bytes, giving 22.
      size += CodedOutputStream.computeMessageSize(1, getCommonInfo());
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
protected final Object writeReplace() throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  public static CommonHeader parseFrom(
      byte[] data) throws InvalidProtocolBufferException {
    return ((CommonHeaderBuilder) CommonHeaderBuilder.create().mergeFrom(data)).buildParsed();
  }

@Override
public MessageLite.Builder newBuilderForType() { return CommonHeaderBuilder.create(); }

  @Override
public MessageLite.Builder toBuilder() { return CommonHeaderBuilder.create().mergeFromCommonHeader(this); }
}
