/*
 * Builds InfoMessage values from four string fields, taken either from protobuf wire bytes by
 * mergeFrom(CodedInputStream, ...) or from another InfoMessage by mergeFromMessage. The two paths
 * fill the same slots: parsing stores raw ByteString values, while merging stores the String
 * values that the message getters return. Each slot that is set also sets one bit in bits. build()
 * then copies the values and those bits into a new InfoMessage. Nothing is required, so
 * isInitialized is always true and buildPartial is the same as build.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

public final class FourStringBuilder
  extends GeneratedMessageLite.Builder
  implements FourStringBuilderOrBuilder
{
  /**
   * Presence bits 0x1, 0x2, 0x4 and 0x8 mark slots one to four as set; clear() drops them and
   * build() carries them over to the message.
   */
  private int bits;
  /**
   * A slot holds a String when it was merged from a message and a ByteString when it was read from
   * a stream; build() passes on whichever it holds.
   */
  private Object first = "";
  private Object fourth = "";
  private Object second = "";
  private Object third = "";
  
  FourStringBuilder() {}
  
  private FourStringBuilder copyBuilder()
  {
    // Because the copy goes through build() and mergeFromMessage, only slots whose bit is set
    // reach the copy, and they arrive as Strings decoded by the message getters.
    return new FourStringBuilder().mergeFromMessage(build());
  }
  
  private FourStringBuilder parseFields(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws IOException
  {
    // Tags are (field number << 3) | 2 for length-delimited fields; 0 marks the end of input.
    for (;;)
    {
      int i = paramCodedInputStream.readTag();
      switch (i)
      {
      default: 
        // Unknown fields are skipped; a false return stops parsing just as end of input does.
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
      case 18: 
        this.bits |= 0x2;
        this.second = paramCodedInputStream.readBytes();
        break;
      case 26: 
        this.bits |= 0x4;
        this.third = paramCodedInputStream.readBytes();
        break;
      // Field four, for example, is (4 << 3) | 2 = 34. The last case needs no break because the
      // switch ends here and the loop reads the next tag.
      case 34: 
        this.bits |= 0x8;
        this.fourth = paramCodedInputStream.readBytes();
      }
    }
  }
  
  public final FourStringBuilder clear()
  {
    super.clear();
    this.first = "";
    // Each mask clears one presence bit: 0xFFFFFFFE drops 0x1, 0xFFFFFFFD drops 0x2, 0xFFFFFFFB
    // drops 0x4 and 0xFFFFFFF7 drops 0x8.
    this.bits &= 0xFFFFFFFE;
    this.second = "";
    this.bits &= 0xFFFFFFFD;
    this.third = "";
    this.bits &= 0xFFFFFFFB;
    this.fourth = "";
    this.bits &= 0xFFFFFFF7;
    return this;
  }
  
  public final FourStringBuilder clone()
  {
    return copyBuilder();
  }
  
  public final InfoMessage getDefaultInstanceForType()
  {
    return InfoMessage.getDefaultInstance();
  }
  
  public final boolean isInitialized()
  {
    return true;
  }
  
  public final FourStringBuilder mergeFrom(GeneratedMessageLite paramGeneratedMessageLite)
  {
    // A message of any other type fails this cast with ClassCastException.
    return mergeFromMessage((InfoMessage)paramGeneratedMessageLite);
  }
  
  public final FourStringBuilder mergeFromMessage(InfoMessage paramInfoMessage)
  {
    // The default instance has no presence bits set, so merging it would change nothing; it is
    // skipped.
    if (paramInfoMessage != InfoMessage.getDefaultInstance())
    {
      String str;
      // Only fields set in the source overwrite slots here; unset ones keep their current value
      // and bit.
      if (paramInfoMessage.hasId())
      {
        str = paramInfoMessage.getId();
        if (str == null) {
          throw new NullPointerException();
        }
        this.bits |= 0x1;
        this.first = str;
      }
      if (paramInfoMessage.hasTitle())
      {
        str = paramInfoMessage.getTitle();
        if (str == null) {
          throw new NullPointerException();
        }
        this.bits |= 0x2;
        this.second = str;
      }
      if (paramInfoMessage.hasSource())
      {
        str = paramInfoMessage.getSource();
        if (str == null) {
          throw new NullPointerException();
        }
        this.bits |= 0x4;
        this.third = str;
      }
      if (paramInfoMessage.hasCover())
      {
        str = paramInfoMessage.getCover();
        if (str == null) {
          throw new NullPointerException();
        }
        this.bits |= 0x8;
        this.fourth = str;
      }
    }
    return this;
  }
  
  public final FourStringBuilder mergeFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws IOException
  {
    return parseFields(paramCodedInputStream, paramExtensionRegistryLite);
  }
  
  public final InfoMessage build()
  {
    InfoMessage localInfoMessage = new InfoMessage(this, (byte)0);
    // Example: bits 0x5 (slots one and three) gives i = 1, then m = 1 | 4 = 5, so bitField0 is 5.
    // Values are copied even when their bit is clear, in which case they still hold the "" set at
    // construction or by clear().
    int j = this.bits;
    int i;
    if ((j & 0x1) == 1) {
      i = 1;
    } else {
      i = 0;
    }
    localInfoMessage.id = this.first;
    if ((j & 0x2) == 2) {
      i |= 0x2;
    }
    localInfoMessage.title = this.second;
    int m = i;
    if ((j & 0x4) == 4) {
      m = i | 0x4;
    }
    localInfoMessage.source = this.third;
    i = m;
    if ((j & 0x8) == 8) {
      i = m | 0x8;
    }
    localInfoMessage.cover = this.fourth;
    localInfoMessage.bitField0 = i;
    return localInfoMessage;
  }

  // This builder's build() performs no required-field check, so it serves as buildPartial too.
  public final InfoMessage buildPartial() {
    return build();
  }
}
