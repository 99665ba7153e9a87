/*
 * An immutable message with two string fields on the wire, numbered one and two; field one is
 * required. Values are held as a String or a ByteString, and the getters convert and cache between
 * the two forms. bits, set by TwoStringBuilder.build(), controls hasX, writeTo and
 * getSerializedSize. Both the serialized size and the initialized check are memoized after their
 * first computation.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class TwoStringMessage
  extends GeneratedMessageLite
  implements TwoStringMessageOrBuilder
{
  /**
   * Shared empty instance with bits 0 and both fields "".
   */
  private static final TwoStringMessage defaultInstance;
  private static final long serialVersionUID = 0L;
  int bits;
  /**
   * A String, or a ByteString straight from parsing; the getters may replace it with the other
   * form.
   */
  Object first;
  /**
   * -1 means not yet computed.
   */
  private int memoizedSerializedSize = -1;
  /**
   * -1 means unknown, 0 means field one is missing, and 1 means complete.
   */
  private byte memoizedIsInitialized = -1;
  Object second;
  
  static
  {
    TwoStringMessage localTwoStringMessage = new TwoStringMessage();
    defaultInstance = localTwoStringMessage;
    localTwoStringMessage.first = "";
    defaultInstance.second = "";
  }
  
  public static TwoStringMessage defaultInstance()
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
    // Computing the size first fills the memo and converts set fields to ByteString before they
    // are written.
    getSerializedSize();
    if ((this.bits & 0x1) == 1) {
      paramCodedOutputStream.writeBytes(1, getFirstBytes());
    }
    if ((this.bits & 0x2) == 2) {
      paramCodedOutputStream.writeBytes(2, getSecondBytes());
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
      // Example: a field one of "hi" costs 1 tag byte + 1 length byte + 2 data bytes = 4.
      i = 0 + CodedOutputStream.computeBytesSize(1, getFirstBytes());
    }
    j = i;
    if ((this.bits & 0x2) == 2) {
      j = i + CodedOutputStream.computeBytesSize(2, getSecondBytes());
    }
    this.memoizedSerializedSize = j;
    return j;
  }
  
  TwoStringMessage(TwoStringBuilder paramTwoStringBuilder, byte paramByte)
  {
    // The unused byte only separates this package-visible constructor from the private one.
    this(paramTwoStringBuilder);
  }
  
  private TwoStringMessage(TwoStringBuilder paramTwoStringBuilder)
  {
    super(paramTwoStringBuilder);
  }
  
  /**
   * Called only from the static initializer.
   */
  private TwoStringMessage() {}
  
  protected final Object writeReplace()
    throws ObjectStreamException
  {
    return super.writeReplace();
  }
  
  public static TwoStringBuilder newBuilder()
  {
    return new TwoStringBuilder();
  }
  
  public final TwoStringBuilder newBuilderForType()
  {
    return new TwoStringBuilder();
  }
  
  public final TwoStringBuilder toBuilder()
  {
    return new TwoStringBuilder().mergeFromMessage(this);
  }
  
  public final TwoStringMessage getDefaultInstanceForType()
  {
    return defaultInstance;
  }
  
  public final boolean hasFirst()
  {
    return (this.bits & 0x1) == 1;
  }
  
  public final String getFirst()
  {
    // Decodes a parsed ByteString and caches the String only for valid UTF-8; invalid bytes are
    // kept for writing and are decoded again on every call.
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
      // Caches the encoded bytes in place of the String, so repeated sizing and writing do not
      // re-encode.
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
    // Same lazy decode-and-cache as getFirst, applied to field two.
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
}
