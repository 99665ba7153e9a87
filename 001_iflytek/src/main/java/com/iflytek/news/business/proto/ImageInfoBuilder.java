/*
 * Builds BaseRequestInfo messages that carry twenty string fields, each paired with one presence
 * bit in bitField0: bit 0x1 for the first field up to bit 0x80000 for the twentieth. Values arrive
 * in three ways: through the setters, through mergeItem from another message, or from
 * parseFromStream reading wire-format bytes. Each of these stores the value and raises the
 * matching bit. buildPartial copies the values and the set bits into a new message, build also
 * rejects a result that is not initialized, and clear empties the values and drops the bits.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import java.io.IOException;

/**
 * Implementing ProtoItemOrBuilder lets this builder be used wherever the library expects a
 * MessageLiteOrBuilder.
 */
public final class ImageInfoBuilder extends GeneratedMessageLite.Builder
  implements ProtoItemOrBuilder
{
  /**
   * Presence mask: bit n (counting from 0) is set once field n+1 has been assigned by a setter, a
   * merge or a parse. Only the low twenty bits are ever set.
   */
  private int bitField0;
  /**
   * Typed Object so it can hold either a String from a setter or the ByteString that
   * input.readBytes() returns; the other nineteen value fields follow the same pattern.
   */
  private Object firstValue = "";

  private Object secondValue = "";

  private Object thirdValue = "";

  private Object fourthValue = "";

  private Object fifthValue = "";

  private Object sixthValue = "";

  private Object seventhValue = "";

  private Object eighthValue = "";

  private Object ninthValue = "";

  private Object tenthValue = "";

  private Object eleventhValue = "";

  private Object twelfthValue = "";

  private Object thirteenthValue = "";

  private Object fourteenthValue = "";

  private Object fifteenthValue = "";

  private Object sixteenthValue = "";

  private Object seventeenthValue = "";

  private Object eighteenthValue = "";

  private Object nineteenthValue = "";

  private Object twentiethValue = "";

  /**
   * Package-private factory that returns a builder with every field empty and no presence bit set.
   */
  static ImageInfoBuilder create()
  {
    return new ImageInfoBuilder();
  }

  ImageInfoBuilder()
  {
  }

  /**
   * Each mask is the complement of one bit: -2 is ~0x1 and clears the first field's bit, and
   * -524289 is ~0x80000 and clears the twentieth. After all twenty steps bitField0 is zero.
   */
  public final ImageInfoBuilder clear()
  {
    // Lets the base builder reset its own state before this class resets its fields.
    super.clear();
    this.firstValue = "";
    this.bitField0 &= -2;
    this.secondValue = "";
    this.bitField0 &= -3;
    this.thirdValue = "";
    this.bitField0 &= -5;
    this.fourthValue = "";
    this.bitField0 &= -9;
    this.fifthValue = "";
    this.bitField0 &= -17;
    this.sixthValue = "";
    this.bitField0 &= -33;
    this.seventhValue = "";
    this.bitField0 &= -65;
    this.eighthValue = "";
    this.bitField0 &= -129;
    this.ninthValue = "";
    this.bitField0 &= -257;
    this.tenthValue = "";
    this.bitField0 &= -513;
    this.eleventhValue = "";
    this.bitField0 &= -1025;
    this.twelfthValue = "";
    this.bitField0 &= -2049;
    this.thirteenthValue = "";
    this.bitField0 &= -4097;
    this.fourteenthValue = "";
    this.bitField0 &= -8193;
    this.fifteenthValue = "";
    this.bitField0 &= -16385;
    this.sixteenthValue = "";
    this.bitField0 &= -32769;
    this.seventeenthValue = "";
    this.bitField0 &= -65537;
    this.eighteenthValue = "";
    this.bitField0 &= -131073;
    this.nineteenthValue = "";
    this.bitField0 &= -262145;
    this.twentiethValue = "";
    this.bitField0 &= -524289;
    return this;
  }

  /**
   * Delegates to copy(), so the returned builder holds its own field references and later setters
   * on either builder do not affect the other.
   */
  public final ImageInfoBuilder clone()
  {
    return copy();
  }

  /**
   * mergeItem compares against this prototype by identity and skips the merge when handed it.
   */
  public final BaseRequestInfo getDefaultInstanceForType()
  {
    return BaseRequestInfo.getDefaultInstance();
  }

  /**
   * Generic merge entry point; the cast throws ClassCastException when other is not a
   * BaseRequestInfo.
   */
  public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other)
  {
    return mergeItem((BaseRequestInfo)other);
  }

  /**
   * Reads fields from the stream into this builder, overwriting the current value of each field
   * that appears in the input.
   */
  public final ImageInfoBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return parseFromStream(input, extensionRegistry);
  }

  /**
   * Snapshots this builder with buildPartial and merges the snapshot into a fresh builder, so only
   * fields the snapshot reports as present are carried over.
   */
  private ImageInfoBuilder copy()
  {
    return new ImageInfoBuilder().mergeItem(buildPartial());
  }

  /**
   * Builds without checks, then asks the result whether it is initialized. If it is not, the
   * exception from newUninitializedMessageException is thrown instead of returning the message.
   */
  public final BaseRequestInfo build()
  {
    BaseRequestInfo result = buildPartial();
    if (!result.isInitialized())
    {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public final BaseRequestInfo buildPartial()
  {
    BaseRequestInfo result = new BaseRequestInfo(this, (byte)0);
    // Every value is copied whether or not its bit is set, but only set bits reach the result's
    // mask. An unset field therefore keeps its current value (an empty string after clear) without
    // being marked present.
    int fromBits = this.bitField0;
    int toBits = 0;
    if ((fromBits & 0x1) == 1)
    {
      // Plain assignment is enough here because toBits is still 0; the later fields OR their bits
      // in.
      toBits = 1;
    }
    result.firstValue = this.firstValue;
    if ((fromBits & 0x2) == 2)
    {
      toBits |= 2;
    }
    result.secondValue = this.secondValue;
    if ((fromBits & 0x4) == 4)
    {
      toBits |= 4;
    }
    result.thirdValue = this.thirdValue;
    if ((fromBits & 0x8) == 8)
    {
      toBits |= 8;
    }
    result.fourthValue = this.fourthValue;
    if ((fromBits & 0x10) == 16)
    {
      toBits |= 16;
    }
    result.fifthValue = this.fifthValue;
    if ((fromBits & 0x20) == 32)
    {
      toBits |= 32;
    }
    result.sixthValue = this.sixthValue;
    if ((fromBits & 0x40) == 64)
    {
      toBits |= 64;
    }
    result.seventhValue = this.seventhValue;
    if ((fromBits & 0x80) == 128)
    {
      toBits |= 128;
    }
    result.eighthValue = this.eighthValue;
    if ((fromBits & 0x100) == 256)
    {
      toBits |= 256;
    }
    result.ninthValue = this.ninthValue;
    if ((fromBits & 0x200) == 512)
    {
      toBits |= 512;
    }
    result.tenthValue = this.tenthValue;
    if ((fromBits & 0x400) == 1024)
    {
      toBits |= 1024;
    }
    result.eleventhValue = this.eleventhValue;
    if ((fromBits & 0x800) == 2048)
    {
      toBits |= 2048;
    }
    result.twelfthValue = this.twelfthValue;
    if ((fromBits & 0x1000) == 4096)
    {
      toBits |= 4096;
    }
    result.thirteenthValue = this.thirteenthValue;
    if ((fromBits & 0x2000) == 8192)
    {
      toBits |= 8192;
    }
    result.fourteenthValue = this.fourteenthValue;
    if ((fromBits & 0x4000) == 16384)
    {
      toBits |= 16384;
    }
    result.fifteenthValue = this.fifteenthValue;
    if ((fromBits & 0x8000) == 32768)
    {
      toBits |= 32768;
    }
    result.sixteenthValue = this.sixteenthValue;
    if ((fromBits & 0x10000) == 65536)
    {
      toBits |= 65536;
    }
    result.seventeenthValue = this.seventeenthValue;
    if ((fromBits & 0x20000) == 131072)
    {
      toBits |= 131072;
    }
    result.eighteenthValue = this.eighteenthValue;
    if ((fromBits & 0x40000) == 262144)
    {
      toBits |= 262144;
    }
    result.nineteenthValue = this.nineteenthValue;
    if ((fromBits & 0x80000) == 524288)
    {
      toBits |= 524288;
    }
    result.twentiethValue = this.twentiethValue;
    // Example: if only the first and third fields were set, bitField0 is 0x5 and the result's mask
    // is also 0x5.
    result.bitField0 = toBits;
    return result;
  }

  /**
   * Copies each field that other reports present, overwriting this builder's value and setting its
   * bit. Fields absent in other leave this builder unchanged.
   */
  public final ImageInfoBuilder mergeItem(BaseRequestInfo other)
  {
    if (other != BaseRequestInfo.getDefaultInstance())
    {
      if (other.hasFirstValue())
      {
        setFirstValue(other.getFirstValue());
      }
      if (other.hasSecondValue())
      {
        setSecondValue(other.getSecondValue());
      }
      if (other.hasThirdValue())
      {
        setThirdValue(other.getThirdValue());
      }
      if (other.hasFourthValue())
      {
        setFourthValue(other.getFourthValue());
      }
      if (other.hasFifthValue())
      {
        setFifthValue(other.getFifthValue());
      }
      if (other.hasSixthValue())
      {
        setSixthValue(other.getSixthValue());
      }
      if (other.hasSeventhValue())
      {
        setSeventhValue(other.getSeventhValue());
      }
      if (other.hasEighthValue())
      {
        // The eighth field is stored inline, with its own null check and bit 0x80. The twelfth to
        // fifteenth fields below are handled the same way.
        String value = other.getEighthValue();
        if (value == null)
        {
          throw new NullPointerException();
        }
        this.bitField0 |= 128;
        this.eighthValue = value;
      }
      if (other.hasNinthValue())
      {
        // setEighthValue stores into ninthValue with bit 0x100, so the ninth field of other lands
        // in this builder's ninth field.
        setEighthValue(other.getNinthValue());
      }
      if (other.hasTenthValue())
      {
        // Likewise, setNinthValue writes tenthValue (bit 0x200) and setTenthValue below writes
        // eleventhValue (bit 0x400), so each field stays aligned with its source.
        setNinthValue(other.getTenthValue());
      }
      if (other.hasEleventhValue())
      {
        setTenthValue(other.getEleventhValue());
      }
      if (other.hasTwelfthValue())
      {
        String value = other.getTwelfthValue();
        if (value == null)
        {
          throw new NullPointerException();
        }
        this.bitField0 |= 2048;
        this.twelfthValue = value;
      }
      if (other.hasThirteenthValue())
      {
        String value = other.getThirteenthValue();
        if (value == null)
        {
          throw new NullPointerException();
        }
        this.bitField0 |= 4096;
        this.thirteenthValue = value;
      }
      if (other.hasFourteenthValue())
      {
        String value = other.getFourteenthValue();
        if (value == null)
        {
          throw new NullPointerException();
        }
        this.bitField0 |= 8192;
        this.fourteenthValue = value;
      }
      if (other.hasFifteenthValue())
      {
        String value = other.getFifteenthValue();
        if (value == null)
        {
          throw new NullPointerException();
        }
        this.bitField0 |= 16384;
        this.fifteenthValue = value;
      }
      if (other.hasSixteenthValue())
      {
        setSixteenthValue(other.getSixteenthValue());
      }
      if (other.hasSeventeenthValue())
      {
        setSeventeenthValue(other.getSeventeenthValue());
      }
      if (other.hasEighteenthValue())
      {
        setEighteenthValue(other.getEighteenthValue());
      }
      if (other.hasNineteenthValue())
      {
        setNineteenthValue(other.getNineteenthValue());
      }
      if (other.hasTwentiethValue())
      {
        setTwentiethValue(other.getTwentiethValue());
      }
    }
    return this;
  }

  /**
   * True only when bit 0x1 is set, that is, when the first field has been assigned by a setter, a
   * merge or a parse. No other field is required.
   */
  public final boolean isInitialized()
  {
    return (this.bitField0 & 0x1) == 1;
  }

  /**
   * Loops reading tags until it sees tag 0 or parseUnknownField returns false. Each known tag is
   * the field number shifted left by three plus wire type 2 (length-delimited): for example, 10 =
   * 1<<3|2 for the first field and 162 = 20<<3|2 for the twentieth.
   */
  private ImageInfoBuilder parseFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    while (true)
    {
      int tag = input.readTag();
      switch (tag)
      {
      case 0:
        // tag 0 marks the end of the input
        return this;
      case 10:
        this.bitField0 |= 1;
        // readBytes returns an undecoded ByteString, which is why the value fields are typed
        // Object rather than String.
        this.firstValue = input.readBytes();
        break;
      case 18:
        this.bitField0 |= 2;
        this.secondValue = input.readBytes();
        break;
      case 26:
        this.bitField0 |= 4;
        this.thirdValue = input.readBytes();
        break;
      case 34:
        this.bitField0 |= 8;
        this.fourthValue = input.readBytes();
        break;
      case 42:
        this.bitField0 |= 16;
        this.fifthValue = input.readBytes();
        break;
      case 50:
        this.bitField0 |= 32;
        this.sixthValue = input.readBytes();
        break;
      case 58:
        this.bitField0 |= 64;
        this.seventhValue = input.readBytes();
        break;
      case 66:
        this.bitField0 |= 128;
        this.eighthValue = input.readBytes();
        break;
      case 74:
        this.bitField0 |= 256;
        this.ninthValue = input.readBytes();
        break;
      case 82:
        this.bitField0 |= 512;
        this.tenthValue = input.readBytes();
        break;
      case 90:
        this.bitField0 |= 1024;
        this.eleventhValue = input.readBytes();
        break;
      case 98:
        this.bitField0 |= 2048;
        this.twelfthValue = input.readBytes();
        break;
      case 106:
        this.bitField0 |= 4096;
        this.thirteenthValue = input.readBytes();
        break;
      case 114:
        this.bitField0 |= 8192;
        this.fourteenthValue = input.readBytes();
        break;
      case 122:
        this.bitField0 |= 16384;
        this.fifteenthValue = input.readBytes();
        break;
      // Field numbers from 16 up have tags above 127, so on the wire the tag takes two varint
      // bytes. readTag returns the decoded value, so the case label stays a plain int.
      case 130:
        this.bitField0 |= 32768;
        this.sixteenthValue = input.readBytes();
        break;
      case 138:
        this.bitField0 |= 65536;
        this.seventeenthValue = input.readBytes();
        break;
      case 146:
        this.bitField0 |= 131072;
        this.eighteenthValue = input.readBytes();
        break;
      case 154:
        this.bitField0 |= 262144;
        this.nineteenthValue = input.readBytes();
        break;
      case 162:
        this.bitField0 |= 524288;
        this.twentiethValue = input.readBytes();
        break;
      default:
        // The base class skips unrecognised tags so that later known fields still parse. A false
        // return ends parsing and returns what has been read so far.
        if (!parseUnknownField(input, extensionRegistry, tag))
        {
          return this;
        }
        break;
      }
    }
  }

  /**
   * Each setter rejects null with NullPointerException before touching state, so a failed call
   * leaves both the value and the presence bit unchanged. On success it returns this for chaining.
   */
  public final ImageInfoBuilder setFirstValue(String value)
  {
    if (value == null)
    {
      throw new NullPointerException();
    }
    this.bitField0 |= 1;
    this.firstValue = value;
    return this;
  }

  public final ImageInfoBuilder setSecondValue(String value)
  {
    if (value == null)
    {
      throw new NullPointerException();
    }
    this.bitField0 |= 2;
    this.secondValue = value;
    return this;
  }

  public final ImageInfoBuilder setThirdValue(String value)
  {
    if (value == null)
    {
      throw new NullPointerException();
    }
    this.bitField0 |= 4;
    this.thirdValue = value;
    return this;
  }

  public final ImageInfoBuilder setFourthValue(String value)
  {
    if (value == null)
    {
      throw new NullPointerException();
    }
    this.bitField0 |= 8;
    this.fourthValue = value;
    return this;
  }

  public final ImageInfoBuilder setFifthValue(String value)
  {
    if (value == null)
    {
      throw new NullPointerException();
    }
    this.bitField0 |= 16;
    this.fifthValue = value;
    return this;
  }

  public final ImageInfoBuilder setSixthValue(String value)
  {
    if (value == null)
    {
      throw new NullPointerException();
    }
    this.bitField0 |= 32;
    this.sixthValue = value;
    return this;
  }

  public final ImageInfoBuilder setSeventhValue(String value)
  {
    if (value == null)
    {
      throw new NullPointerException();
    }
    this.bitField0 |= 64;
    this.seventhValue = value;
    return this;
  }

  /**
   * Sets bit 0x100 and ninthValue. mergeItem calls it to copy other's ninth field.
   */
  public final ImageInfoBuilder setEighthValue(String value)
  {
    if (value == null)
    {
      throw new NullPointerException();
    }
    this.bitField0 |= 256;
    this.ninthValue = value;
    return this;
  }

  /**
   * Writes tenthValue and sets bit 0x200.
   */
  public final ImageInfoBuilder setNinthValue(String value)
  {
    if (value == null)
    {
      throw new NullPointerException();
    }
    this.bitField0 |= 512;
    this.tenthValue = value;
    return this;
  }

  /**
   * Writes eleventhValue and sets bit 0x400.
   */
  public final ImageInfoBuilder setTenthValue(String value)
  {
    if (value == null)
    {
      throw new NullPointerException();
    }
    this.bitField0 |= 1024;
    this.eleventhValue = value;
    return this;
  }

  /**
   * From here on, each setter writes the field and bit that match its name, from 0x8000 up to
   * 0x80000.
   */
  public final ImageInfoBuilder setSixteenthValue(String value)
  {
    if (value == null)
    {
      throw new NullPointerException();
    }
    this.bitField0 |= 32768;
    this.sixteenthValue = value;
    return this;
  }

  public final ImageInfoBuilder setSeventeenthValue(String value)
  {
    if (value == null)
    {
      throw new NullPointerException();
    }
    this.bitField0 |= 65536;
    this.seventeenthValue = value;
    return this;
  }

  public final ImageInfoBuilder setEighteenthValue(String value)
  {
    if (value == null)
    {
      throw new NullPointerException();
    }
    this.bitField0 |= 131072;
    this.eighteenthValue = value;
    return this;
  }

  public final ImageInfoBuilder setNineteenthValue(String value)
  {
    if (value == null)
    {
      throw new NullPointerException();
    }
    this.bitField0 |= 262144;
    this.nineteenthValue = value;
    return this;
  }

  /**
   * Bit 0x80000 is the highest presence bit this builder uses; it is the bit cleared by clear's
   * final mask, -524289.
   */
  public final ImageInfoBuilder setTwentiethValue(String value)
  {
    if (value == null)
    {
      throw new NullPointerException();
    }
    this.bitField0 |= 524288;
    this.twentiethValue = value;
    return this;
  }
}
