/*
 * Builds TwoStringMessage values from protobuf wire bytes (fields one and two, length-delimited
 * strings) or from another TwoStringMessage. Parsing stores raw ByteString values and merging
 * stores Strings; both set one presence bit per slot. build() copies the two slots and their bits
 * into a new message. Field one is required by isInitialized, but build() does not check it.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

public final class TwoStringBuilder
  extends GeneratedMessageLite.Builder
  implements TwoStringMessageOrBuilder
{
  /**
   * 0x1 marks slot one as set and 0x2 marks slot two; no other bits are used.
   */
  private int bits;
  private Object first = "";
  private Object second = "";
  
  TwoStringBuilder() {}
  
  private TwoStringBuilder copyBuilder()
  {
    // Round trip through build() and mergeFromMessage, so the copy receives only the set slots, as
    // Strings.
    return new TwoStringBuilder().mergeFromMessage(build());
  }
  
  private TwoStringBuilder parseFields(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws IOException
  {
    // Tags are (field number << 3) | 2 for length-delimited fields; 0 marks the end of input.
    for (;;)
    {
      int i = paramCodedInputStream.readTag();
      switch (i)
      {
      default: 
        // An unknown field is skipped; a false return ends parsing like tag 0.
        if (!parseUnknownField(paramCodedInputStream, paramExtensionRegistryLite, i)) {
          return this;
        }
        break;
      case 0: 
        return this;
      case 10: 
        this.bits |= 0x1;
        this.first = paramCodedInputStream.readBytes();
        break;
      // Field two is (2 << 3) | 2 = 18. The case needs no break because the switch ends here.
      case 18: 
        this.bits |= 0x2;
        this.second = paramCodedInputStream.readBytes();
      }
    }
  }
  
  public final TwoStringBuilder clear()
  {
    super.clear();
    this.first = "";
    // 0xFFFFFFFE clears bit 0x1, and 0xFFFFFFFD clears bit 0x2.
    this.bits &= 0xFFFFFFFE;
    this.second = "";
    this.bits &= 0xFFFFFFFD;
    return this;
  }
  
  public final TwoStringBuilder clone()
  {
    return copyBuilder();
  }
  
  public final TwoStringMessage getDefaultInstanceForType()
  {
    return TwoStringMessage.defaultInstance();
  }
  
  public final boolean isInitialized()
  {
    return (this.bits & 0x1) == 1;
  }
  
  public final TwoStringBuilder mergeFrom(GeneratedMessageLite paramGeneratedMessageLite)
  {
    // Any other message type fails this cast with ClassCastException.
    return mergeFromMessage((TwoStringMessage)paramGeneratedMessageLite);
  }
  
  public final TwoStringBuilder mergeFromMessage(TwoStringMessage paramTwoStringMessage)
  {
    // Merging the default instance would change nothing, because no bits are set on it.
    if (paramTwoStringMessage != TwoStringMessage.defaultInstance())
    {
      String str;
      if (paramTwoStringMessage.hasFirst())
      {
        str = paramTwoStringMessage.getFirst();
        if (str == null) {
          throw new NullPointerException();
        }
        this.bits |= 0x1;
        this.first = str;
      }
      if (paramTwoStringMessage.hasSecond())
      {
        str = paramTwoStringMessage.getSecond();
        if (str == null) {
          throw new NullPointerException();
        }
        this.bits |= 0x2;
        this.second = str;
      }
    }
    return this;
  }
  
  public final TwoStringBuilder mergeFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws IOException
  {
    return parseFields(paramCodedInputStream, paramExtensionRegistryLite);
  }
  
  public final TwoStringMessage build()
  {
    TwoStringMessage localTwoStringMessage = new TwoStringMessage(this, (byte)0);
    // Example: bits 0x3 gives i = 1, then m = 1 | 2 = 3. Unset slots are copied too and hold "".
    int k = this.bits;
    int i;
    if ((k & 0x1) == 1) {
      i = 1;
    } else {
      i = 0;
    }
    localTwoStringMessage.first = this.first;
    int m = i;
    if ((k & 0x2) == 2) {
      m = i | 0x2;
    }
    localTwoStringMessage.second = this.second;
    localTwoStringMessage.bits = m;
    return localTwoStringMessage;
  }

  // This builder's build() performs no required-field check, so it serves as buildPartial too.
  public final TwoStringMessage buildPartial() {
    return build();
  }
}
