/*
 * An immutable message with three string fields, numbered one to three on the wire; field one is
 * required. Each value is stored as either a String or a ByteString. getX decodes the value to a
 * String and getXBytes encodes it to a ByteString, and each may cache its result back into the
 * field. bits, set by ThreeStringBuilder.build(), says which fields hasX reports and which ones
 * writeTo and getSerializedSize include. The serialized size and the initialized check are each
 * computed once and then memoized. Several alias getters near the end return the same three fields
 * under other names.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class ThreeStringMessage
  extends GeneratedMessageLite
  implements ThreeStringMessageOrBuilder
{
  /**
   * Shared empty instance: bits 0 and all fields "", so every hasX is false.
   */
  private static final ThreeStringMessage defaultInstance;
  private static final long serialVersionUID = 0L;
  int bits;
  /**
   * Holds a String, or a ByteString when parsed; the getters swap it for the other form as they
   * cache.
   */
  Object first;
  /**
   * -1 means not yet computed; getSerializedSize stores the real size here on first use.
   */
  private int memoizedSerializedSize = -1;
  /**
   * -1 means unknown, 0 means missing field one, and 1 means complete.
   */
  private byte memoizedIsInitialized = -1;
  Object second;
  Object third;
  
  static
  {
    ThreeStringMessage localThreeStringMessage = new ThreeStringMessage();
    defaultInstance = localThreeStringMessage;
    localThreeStringMessage.first = "";
    defaultInstance.second = "";
    defaultInstance.third = "";
  }
  
  public static ThreeStringMessage defaultInstance()
  {
    return defaultInstance;
  }
  
  public final boolean isInitialized()
  {
    byte b = this.memoizedIsInitialized;
    if (b != -1) {
      return b == 1;
    }
    if (!hasFirst())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    this.memoizedIsInitialized = 1;
    return true;
  }
  
  public final void writeTo(CodedOutputStream paramCodedOutputStream)
    throws IOException
  {
    // Fills the size memo first, which also turns each set field into a ByteString through
    // getXBytes before it is written.
    getSerializedSize();
    if ((this.bits & 0x1) == 1) {
      paramCodedOutputStream.writeBytes(1, getFirstBytes());
    }
    if ((this.bits & 0x2) == 2) {
      paramCodedOutputStream.writeBytes(2, getSecondBytes());
    }
    if ((this.bits & 0x4) == 4) {
      paramCodedOutputStream.writeBytes(3, getThirdBytes());
    }
  }
  
  public final int getSerializedSize()
  {
    int i = this.memoizedSerializedSize;
    if (i != -1) {
      return i;
    }
    int j = 0;
    i = j;
    if ((this.bits & 0x1) == 1) {
      // Example: field one holding "abc" costs 1 tag byte + 1 length byte + 3 data bytes = 5.
      i = 0 + CodedOutputStream.computeBytesSize(1, getFirstBytes());
    }
    j = i;
    if ((this.bits & 0x2) == 2) {
      j = i + CodedOutputStream.computeBytesSize(2, getSecondBytes());
    }
    i = j;
    if ((this.bits & 0x4) == 4) {
      i = j + CodedOutputStream.computeBytesSize(3, getThirdBytes());
    }
    this.memoizedSerializedSize = i;
    return i;
  }
  
  ThreeStringMessage(ThreeStringBuilder paramThreeStringBuilder, byte paramByte)
  {
    // The unused byte only tells this package-visible constructor apart from the private one it
    // calls.
    this(paramThreeStringBuilder);
  }
  
  private ThreeStringMessage(ThreeStringBuilder paramThreeStringBuilder)
  {
    super(paramThreeStringBuilder);
  }
  
  /**
   * Used only by the static initializer to make the default instance.
   */
  private ThreeStringMessage() {}
  
  protected final Object writeReplace()
    throws ObjectStreamException
  {
    return super.writeReplace();
  }
  
  public static ThreeStringBuilder newBuilder()
  {
    return new ThreeStringBuilder();
  }
  
  public final ThreeStringBuilder newBuilderForType()
  {
    return new ThreeStringBuilder();
  }
  
  public static ThreeStringBuilder builderFrom(ThreeStringMessage paramThreeStringMessage)
  {
    // Same result as toBuilder(), reached from a static context.
    return new ThreeStringBuilder().mergeFromMessage(paramThreeStringMessage);
  }
  
  public final ThreeStringBuilder toBuilder()
  {
    return new ThreeStringBuilder().mergeFromMessage(this);
  }
  
  public final ThreeStringMessage getDefaultInstanceForType()
  {
    return defaultInstance;
  }
  
  public final boolean hasFirst()
  {
    return (this.bits & 0x1) == 1;
  }
  
  public final String getFirst()
  {
    // Decodes a parsed ByteString on first read and keeps the String only when the bytes are valid
    // UTF-8. Invalid bytes stay as they are, so they are written back unchanged, and every call
    // decodes them again.
    Object localObject = this.first;
    if ((localObject instanceof String)) {
      return (String)localObject;
    }
    ByteString localByteString = (ByteString)localObject;
    localObject = localByteString.toStringUtf8();
    if (Internal.isValidUtf8(localByteString)) {
      this.first = localObject;
    }
    return (String)localObject;
  }
  
  private ByteString getFirstBytes()
  {
    Object localObject = this.first;
    if ((localObject instanceof String))
    {
      // Encodes a String once and replaces it with the ByteString so later sizing and writing
      // reuse it; a later getFirst decodes it again.
      localObject = ByteString.copyFromUtf8((String)localObject);
      this.first = localObject;
      return (ByteString)localObject;
    }
    return (ByteString)localObject;
  }
  
  public final boolean hasSecond()
  {
    return (this.bits & 0x2) == 2;
  }
  
  public final String getSecond()
  {
    // Same lazy decoding and caching as getFirst, applied to field two.
    Object localObject = this.second;
    if ((localObject instanceof String)) {
      return (String)localObject;
    }
    ByteString localByteString = (ByteString)localObject;
    localObject = localByteString.toStringUtf8();
    if (Internal.isValidUtf8(localByteString)) {
      this.second = localObject;
    }
    return (String)localObject;
  }
  
  private ByteString getSecondBytes()
  {
    Object localObject = this.second;
    if ((localObject instanceof String))
    {
      localObject = ByteString.copyFromUtf8((String)localObject);
      this.second = localObject;
      return (ByteString)localObject;
    }
    return (ByteString)localObject;
  }
  
  public final boolean hasThird()
  {
    return (this.bits & 0x4) == 4;
  }
  
  public final String getThird()
  {
    // Same lazy decoding and caching as getFirst, applied to field three.
    Object localObject = this.third;
    if ((localObject instanceof String)) {
      return (String)localObject;
    }
    ByteString localByteString = (ByteString)localObject;
    localObject = localByteString.toStringUtf8();
    if (Internal.isValidUtf8(localByteString)) {
      this.third = localObject;
    }
    return (String)localObject;
  }
  
  private ByteString getThirdBytes()
  {
    Object localObject = this.third;
    if ((localObject instanceof String))
    {
      localObject = ByteString.copyFromUtf8((String)localObject);
      this.third = localObject;
      return (ByteString)localObject;
    }
    return (ByteString)localObject;
  }

  /*
   * As the header of every reply, the response code is the required field one, its message
   * field two and the channel id field three; the reply handlers read them by these names.
   */
  public final String getCode()
  {
    return getFirst();
  }

  public final String getRetCode()
  {
    // Identical to getCode: both read field one.
    return getFirst();
  }

  public final String getTip()
  {
    return getSecond();
  }

  public final String getRetDesc()
  {
    return getSecond();
  }

  public final String getDesc()
  {
    return getSecond();
  }

  public final String getChannelId()
  {
    return getThird();
  }

  /** The local channel reply's code and message, handed on as the channel list event's. */
  public final String getChannelsHash()
  {
    return getFirst();
  }

  public final String getUpdateTime()
  {
    // Returns the same value as getTip, getRetDesc and getDesc, since all four read field two.
    return getSecond();
  }

  /** A news list reply names its channel in field three. */
  public final String getChannelName()
  {
    return getThird();
  }
}
