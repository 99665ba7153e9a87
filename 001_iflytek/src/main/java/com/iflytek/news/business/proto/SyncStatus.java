/*
 * Holds an immutable protobuf-lite message with an optional Article2 sub-message (field 1) and an
 * optional 64-bit version (field 2, default 0). Bits 0 and 1 of bitField record which of them
 * SyncStatusBuilder set, and only set fields are sized and written. There are no required fields,
 * so isInitialized always holds. The size is computed once and cached for writeTo.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class SyncStatus
  extends GeneratedMessageLite
  implements SyncStatusOrBuilder
{
  private static final long serialVersionUID = 0L;
  private static final SyncStatus DEFAULT_INSTANCE = new SyncStatus();
  int bitField;
  Article2 info;
  /**
   * Written as int64, so a negative version takes ten varint bytes on the wire.
   */
  long version;
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;
  
  static
  {
    DEFAULT_INSTANCE.info = Article2.getDefaultInstance();
    DEFAULT_INSTANCE.version = 0L;
  }
  
  // Lets the builder create messages through the private constructor.
  SyncStatus(SyncStatusBuilder builder, byte unused)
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
    return new SyncStatusBuilder();
  }
  
  @Override
  public final MessageLite.Builder toBuilder()
  {
    return new SyncStatusBuilder().mergeFrom(this);
  }
  
  private SyncStatus(SyncStatusBuilder builder)
  {
    super(builder);
  }
  
  private SyncStatus() {}
  
  public static SyncStatus getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  public final boolean hasInfo()
  {
    return (bitField & 0x1) == 1;
  }
  
  public final Article2 getInfo()
  {
    return info;
  }
  
  public final boolean hasVersion()
  {
    return (bitField & 0x2) == 2;
  }
  
  public final long getVersion()
  {
    return version;
  }
  
  @Override
  public final boolean isInitialized()
  {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) {
      return isInitialized == 1;
    }
    memoizedIsInitialized = ((byte)1);
    return true;
  }
  
  @Override
  public final void writeTo(CodedOutputStream output)
    throws IOException
  {
    // Fills the size cache before writing, as the other messages here do.
    getSerializedSize();
    if ((bitField & 0x1) == 1) {
      output.writeMessage(1, info);
    }
    if ((bitField & 0x2) == 2) {
      output.writeInt64(2, version);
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
      size += CodedOutputStream.computeMessageSize(1, info);
    }
    if ((bitField & 0x2) == 2) {
      // Example: version 300 needs a two-byte varint plus one tag byte, adding 3 to the size.
      size += CodedOutputStream.computeInt64Size(2, version);
    }
    memoizedSerializedSize = size;
    return size;
  }
  
  @Override
  protected final Object writeReplace() throws java.io.ObjectStreamException
  {
    return super.writeReplace();
  }
  
  /**
   * Returns a fresh, empty builder; SyncStatusListBuilder uses it to parse each list entry.
   */
  public static SyncStatusBuilder newBuilder()
  {
    return new SyncStatusBuilder();
  }
}
