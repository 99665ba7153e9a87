/*
 * Builds ThreeStringMessage values from protobuf wire bytes (fields one to three, each a
 * length-delimited string) or from another ThreeStringMessage. Parsing stores raw ByteString
 * values, while merging stores the decoded Strings. Both paths set one presence bit per slot, and
 * build() copies the slots and bits into a new message. Field one is the only required field:
 * isInitialized reports it, but build() does not enforce it.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

public final class ThreeStringBuilder
  extends GeneratedMessageLite.Builder
  implements ThreeStringMessageOrBuilder
{
  /**
   * Presence bits 0x1, 0x2 and 0x4 belong to slots one, two and three; build() copies exactly
   * these three bits.
   */
  private int bits;
  private Object first = "";
  private Object second = "";
  private Object third = "";
  
  ThreeStringBuilder() {}
  
  private ThreeStringBuilder copyBuilder()
  {
    // A round trip through build() and mergeFromMessage, so the copy gets only the set slots, as
    // Strings.
    return new ThreeStringBuilder().mergeFromMessage(build());
  }
  
  private ThreeStringBuilder parseFields(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws IOException
  {
    // Tags are (field number << 3) | 2 for length-delimited fields; 0 marks the end of input.
    for (;;)
    {
      int i = paramCodedInputStream.readTag();
      switch (i)
      {
      default: 
        // Unknown fields are skipped; a false return ends parsing the same way as tag 0.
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
      // Field three is (3 << 3) | 2 = 26. There is no break here because the switch ends and the
      // loop reads the next tag.
      case 26: 
        this.bits |= 0x4;
        this.third = paramCodedInputStream.readBytes();
      }
    }
  }
  
  public final ThreeStringBuilder clear()
  {
    super.clear();
    this.first = "";
    // 0xFFFFFFFE, 0xFFFFFFFD and 0xFFFFFFFB clear bits 0x1, 0x2 and 0x4 respectively.
    this.bits &= 0xFFFFFFFE;
    this.second = "";
    this.bits &= 0xFFFFFFFD;
    this.third = "";
    this.bits &= 0xFFFFFFFB;
    return this;
  }
  
  public final ThreeStringBuilder clone()
  {
    return copyBuilder();
  }
  
  public final ThreeStringMessage getDefaultInstanceForType()
  {
    return ThreeStringMessage.defaultInstance();
  }
  
  public final boolean isInitialized()
  {
    // Complete only once slot one is set, the same rule as ThreeStringMessage.isInitialized;
    // build() does not call this.
    return (this.bits & 0x1) == 1;
  }
  
  public final ThreeStringBuilder mergeFrom(GeneratedMessageLite paramGeneratedMessageLite)
  {
    // A message of another type fails this cast with ClassCastException.
    return mergeFromMessage((ThreeStringMessage)paramGeneratedMessageLite);
  }
  
  public final ThreeStringBuilder mergeFromMessage(ThreeStringMessage paramThreeStringMessage)
  {
    // The default instance has no fields set, so merging it is skipped as a no-op.
    if (paramThreeStringMessage != ThreeStringMessage.defaultInstance())
    {
      String str;
      // Only fields present in the source overwrite slots here; the others keep their current
      // value and bit.
      if (paramThreeStringMessage.hasFirst())
      {
        str = paramThreeStringMessage.getFirst();
        if (str == null) {
          throw new NullPointerException();
        }
        this.bits |= 0x1;
        this.first = str;
      }
      if (paramThreeStringMessage.hasSecond())
      {
        str = paramThreeStringMessage.getSecond();
        if (str == null) {
          throw new NullPointerException();
        }
        this.bits |= 0x2;
        this.second = str;
      }
      if (paramThreeStringMessage.hasThird())
      {
        str = paramThreeStringMessage.getThird();
        if (str == null) {
          throw new NullPointerException();
        }
        this.bits |= 0x4;
        this.third = str;
      }
    }
    return this;
  }
  
  public final ThreeStringBuilder mergeFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws IOException
  {
    return parseFields(paramCodedInputStream, paramExtensionRegistryLite);
  }
  
  public final ThreeStringMessage build()
  {
    ThreeStringMessage localThreeStringMessage = new ThreeStringMessage(this, (byte)0);
    // Example: bits 0x6 (slots two and three) gives i = 0, then i = 2, then m = 2 | 4 = 6. Unset
    // slots are still copied, holding "".
    int k = this.bits;
    int i;
    if ((k & 0x1) == 1) {
      i = 1;
    } else {
      i = 0;
    }
    localThreeStringMessage.first = this.first;
    if ((k & 0x2) == 2) {
      i |= 0x2;
    }
    localThreeStringMessage.second = this.second;
    int m = i;
    if ((k & 0x4) == 4) {
      m = i | 0x4;
    }
    localThreeStringMessage.third = this.third;
    localThreeStringMessage.bits = m;
    return localThreeStringMessage;
  }

  // This builder's build() performs no required-field check, so it serves as buildPartial too.
  public final ThreeStringMessage buildPartial() {
    return build();
  }
}
