/*
 * Holds an immutable protobuf-lite response with a header message (field 1, required by
 * isInitialized), an optional boolean flag (field 2, default true) and a repeated list of
 * ChannelResponse items (field 3). Bits 0 and 1 of bitField record whether the header and the flag
 * are present; the list has no presence bit and is written element by element. SyncResponseBuilder
 * assigns the fields, and parseFrom routes bytes through that builder, which rejects messages
 * lacking a valid header. Validity and serialized size are each computed once and cached.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class SyncResponse
  extends GeneratedMessageLite
  implements SyncResponseOrBuilder
{
  private static final long serialVersionUID = 0L;
  private static final SyncResponse DEFAULT_INSTANCE = new SyncResponse();
  int bitField;
  ThreeStringMessage header;
  boolean flag;
  /**
   * Assigned by the builder as an empty, shared or unmodifiable list, so readers should not try to
   * modify it.
   */
  List<ChannelResponse> items;
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;
  
  static
  {
    DEFAULT_INSTANCE.header = ThreeStringMessage.defaultInstance();
    // The default flag is true, matching the builder's starting value, so a message with hasFlag
    // false still reads true.
    DEFAULT_INSTANCE.flag = true;
    DEFAULT_INSTANCE.items = Collections.emptyList();
  }
  
  // Lets the builder create messages through the private constructor.
  SyncResponse(SyncResponseBuilder builder, byte unused)
  {
    this(builder);
  }
  
  @Override
  public final MessageLite getDefaultInstanceForType()
  {
    return DEFAULT_INSTANCE;
  }
  
  @Override
  public final MessageLite.Builder newBuilderForType()
  {
    return new SyncResponseBuilder();
  }
  
  @Override
  public final MessageLite.Builder toBuilder()
  {
    return new SyncResponseBuilder().mergeFrom(this);
  }
  
  private SyncResponse(SyncResponseBuilder builder)
  {
    super(builder);
  }
  
  private SyncResponse() {}
  
  public static SyncResponse getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  public final boolean hasHeader()
  {
    return (bitField & 0x1) == 1;
  }
  
  public final ThreeStringMessage getHeader()
  {
    return header;
  }
  
  public final boolean hasFlag()
  {
    return (bitField & 0x2) == 2;
  }
  
  public final boolean getFlag()
  {
    return flag;
  }
  
  public final List<ChannelResponse> getItemList()
  {
    return items;
  }
  
  @Override
  public final boolean isInitialized()
  {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) {
      return isInitialized == 1;
    }
    // A missing header makes the message invalid; the false result is cached as 0 so later calls
    // return at once.
    if (!hasHeader())
    {
      memoizedIsInitialized = ((byte)0);
      return false;
    }
    if (!header.isInitialized())
    {
      memoizedIsInitialized = ((byte)0);
      return false;
    }
    // Every item must also be initialized; an empty list passes this loop.
    for (int i = 0; i < items.size(); i++) {
      if (!items.get(i).isInitialized())
      {
        memoizedIsInitialized = ((byte)0);
        return false;
      }
    }
    memoizedIsInitialized = ((byte)1);
    return true;
  }
  
  @Override
  public final void writeTo(CodedOutputStream output)
    throws IOException
  {
    getSerializedSize();
    if ((bitField & 0x1) == 1) {
      output.writeMessage(1, header);
    }
    if ((bitField & 0x2) == 2) {
      output.writeBool(2, flag);
    }
    // Items are written in list order, each as its own field-3 entry; zero items write nothing.
    for (int i = 0; i < items.size(); i++) {
      output.writeMessage(3, items.get(i));
    }
  }
  
  @Override
  public final int getSerializedSize()
  {
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if ((bitField & 0x1) == 1) {
      size += CodedOutputStream.computeMessageSize(1, header);
    }
    if ((bitField & 0x2) == 2) {
      size += CodedOutputStream.computeBoolSize(2, flag);
    }
    for (int i = 0; i < items.size(); i++) {
      size += CodedOutputStream.computeMessageSize(3, items.get(i));
    }
    memoizedSerializedSize = size;
    return size;
  }
  
  @Override
  protected final Object writeReplace() throws java.io.ObjectStreamException
  {
    return super.writeReplace();
  }
  
  public static SyncResponse parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    // Bytes are merged into a fresh builder, then buildParsed turns a missing or invalid header
    // into InvalidProtocolBufferException.
    return SyncResponseBuilder.buildParsed((SyncResponseBuilder)new SyncResponseBuilder().mergeFrom(data));
  }
}
