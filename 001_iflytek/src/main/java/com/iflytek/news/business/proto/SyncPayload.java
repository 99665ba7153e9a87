/*
 * Holds an immutable protobuf-lite message with one optional sub-message field, numbered 1, whose
 * presence is tracked by bit 0 of bitField. NewsInfoBuilder fills the package-private fields and
 * creates instances through the two-argument constructor. The shared DEFAULT_INSTANCE, completed
 * in the static block, serves as the empty message. Serialization first computes and caches the
 * size, then writes field 1 only when its bit is set.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class SyncPayload
  extends GeneratedMessageLite
  implements NewsInfoOrBuilder
{
  private static final long serialVersionUID = 0L;
  private static final SyncPayload DEFAULT_INSTANCE = new SyncPayload();
  /**
   * Presence bits set by the builder; bit 0 (value 1) marks payload as set.
   */
  int bitField;
  Channel payload;
  private byte memoizedIsInitialized = -1;
  /**
   * Caches getSerializedSize, where -1 means not yet computed, so the size is counted once and
   * reused by writeTo.
   */
  private int memoizedSerializedSize = -1;
  
  static
  {
    DEFAULT_INSTANCE.payload = Channel.getDefaultInstance();
  }
  
  // Lets the builder create messages through the private constructor.
  SyncPayload(NewsInfoBuilder builder, byte unused)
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
    return new NewsInfoBuilder();
  }
  
  @Override
  public final MessageLite.Builder toBuilder()
  {
    return new NewsInfoBuilder().mergeFromInfo(this);
  }
  
  private SyncPayload(NewsInfoBuilder builder)
  {
    super(builder);
  }
  
  private SyncPayload() {}
  
  public static SyncPayload getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  public final boolean hasPayload()
  {
    return (bitField & 0x1) == 1;
  }
  
  public final Channel getPayload()
  {
    return payload;
  }
  
  @Override
  public final boolean isInitialized()
  {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) {
      return isInitialized == 1;
    }
    // With no required fields the check cannot fail, so the result is cached as 1 on the first
    // call.
    memoizedIsInitialized = ((byte)1);
    return true;
  }
  
  @Override
  public final void writeTo(CodedOutputStream output)
    throws IOException
  {
    // Called first so that the sizes of this message and its nested message are cached before
    // bytes are written.
    getSerializedSize();
    if ((bitField & 0x1) == 1) {
      output.writeMessage(1, payload);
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
      // Example: with payload unset the size stays 0, so an empty message serializes to no bytes.
      size += CodedOutputStream.computeMessageSize(1, payload);
    }
    memoizedSerializedSize = size;
    return size;
  }
  
  @Override
  protected final Object writeReplace() throws java.io.ObjectStreamException
  {
    return super.writeReplace();
  }
  
  public static NewsInfoBuilder newBuilder()
  {
    return new NewsInfoBuilder();
  }
  
  public static NewsInfoBuilder newBuilderFrom(SyncPayload syncPayload)
  {
    return new NewsInfoBuilder().mergeFromInfo(syncPayload);
  }
}
