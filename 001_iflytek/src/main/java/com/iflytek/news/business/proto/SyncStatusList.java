/*
 * Holds an immutable protobuf-lite list message with a required header (field 1), a repeated
 * SyncStatus field (field 2) and an optional boolean flag (field 3, default true). In the message,
 * bit 0 of bitField marks the header and bit 1 the flag; the builder uses a different bit layout
 * and maps it in buildPartial. isInitialized requires a valid header but does not inspect the
 * statuses. Its result and the serialized size are each cached after the first call. parseFrom
 * goes through SyncStatusListBuilder and reports an invalid result as a parse error.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class SyncStatusList
  extends GeneratedMessageLite
  implements SyncStatusListOrBuilder
{
  private static final long serialVersionUID = 0L;
  private static final SyncStatusList DEFAULT_INSTANCE = new SyncStatusList();
  int bitField;
  ThreeStringMessage header;
  /**
   * Filled by the builder with an empty, shared or unmodifiable list, in the order the entries
   * were read.
   */
  List<SyncStatus> statuses;
  boolean flag;
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;
  
  static
  {
    DEFAULT_INSTANCE.header = ThreeStringMessage.defaultInstance();
    DEFAULT_INSTANCE.statuses = Collections.emptyList();
    DEFAULT_INSTANCE.flag = true;
  }
  
  // Lets the builder create messages through the private constructor.
  SyncStatusList(SyncStatusListBuilder builder, byte unused)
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
    return new SyncStatusListBuilder();
  }
  
  @Override
  public final MessageLite.Builder toBuilder()
  {
    return new SyncStatusListBuilder().mergeFrom(this);
  }
  
  private SyncStatusList(SyncStatusListBuilder builder)
  {
    super(builder);
  }
  
  private SyncStatusList() {}
  
  public static SyncStatusList getDefaultInstance()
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
  
  public final List<SyncStatus> getStatusList()
  {
    return statuses;
  }
  
  /**
   * Message bit 1 corresponds to bit 2 in SyncStatusListBuilder.
   */
  public final boolean hasFlag()
  {
    return (bitField & 0x2) == 2;
  }
  
  public final boolean getFlag()
  {
    return flag;
  }
  
  @Override
  public final boolean isInitialized()
  {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) {
      return isInitialized == 1;
    }
    // Without a header the message is invalid, and the failure is cached as 0.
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
    // Statuses are not checked here because SyncStatus has no required fields.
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
    // Fields are written in number order 1, 2, 3; each status becomes a separate field-2 entry.
    for (int i = 0; i < statuses.size(); i++) {
      output.writeMessage(2, statuses.get(i));
    }
    if ((bitField & 0x2) == 2) {
      output.writeBool(3, flag);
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
    for (int i = 0; i < statuses.size(); i++) {
      size += CodedOutputStream.computeMessageSize(2, statuses.get(i));
    }
    if ((bitField & 0x2) == 2) {
      // Example: a set flag adds 2 bytes, one tag byte and one byte for the boolean.
      size += CodedOutputStream.computeBoolSize(3, flag);
    }
    memoizedSerializedSize = size;
    return size;
  }
  
  @Override
  protected final Object writeReplace() throws java.io.ObjectStreamException
  {
    return super.writeReplace();
  }
  
  public static SyncStatusList parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    // A missing or invalid header here becomes InvalidProtocolBufferException.
    return SyncStatusListBuilder.buildParsed((SyncStatusListBuilder)new SyncStatusListBuilder().mergeFrom(data));
  }
}
