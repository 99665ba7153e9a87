/*
 * Accumulates the five Source fields and produces a Source. Values come from another Source via
 * mergeSource or from protobuf wire data via mergeFrom(CodedInputStream), each setting its bit in
 * bitField0. buildPartial moves the values and bits into a new Source without checks, and build
 * adds the initialization check.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

public final class SourceBuilder extends GeneratedMessageLite.Builder
    implements SourceOrBuilder {
  // One bit per field, set once that field holds a value.
  private int bitField0;


  /**
   * Holds a String after mergeSource or a ByteString after wire parsing; Source's getters later
   * decode or reuse either form.
   */
  private Object title = "";

  private int priority ;

  private int size ;

  private Object url = "";

  private Object description = "";

  static SourceBuilder create() {
    return new SourceBuilder();
  }

  SourceBuilder() {
  }

  /**
   * Resets each field and clears its bit (0x01 title through 0x10 description), so a following
   * buildPartial marks nothing present.
   */
  public final SourceBuilder clear() {
    super.clear();
    title = "";
    bitField0 = (bitField0 & ~0x00000001);
    priority = 0;
    bitField0 = (bitField0 & ~0x00000002);
    size = 0;
    bitField0 = (bitField0 & ~0x00000004);
    url = "";
    bitField0 = (bitField0 & ~0x00000008);
    description = "";
    bitField0 = (bitField0 & ~0x00000010);
    return this;
  }

  public SourceBuilder clone() {
    return copyBuilder();
  }

  /**
   * Only fields with set bits survive the round trip through buildPartial and mergeSource; the
   * snapshot is never the default instance, so it is never skipped.
   */
  private SourceBuilder copyBuilder() {
    return new SourceBuilder().mergeSource(buildPartial());
  }

  public Source getDefaultInstanceForType() {
    return Source.getDefaultInstance();
  }

  /**
   * Copies every value whether set or not, but only set bits reach the result; e.g. bitField0 0x09
   * marks title and url present, while priority, size and description stay at their defaults.
   */
  public Source buildPartial() {
    Source result = new Source(this);
    int from_bitField0 = bitField0;
    int to_bitField0 = 0;
    if (((from_bitField0 & 0x00000001) == 0x00000001)) {
      to_bitField0 |= 0x00000001;
    }
    result.title = title;
    if (((from_bitField0 & 0x00000002) == 0x00000002)) {
      to_bitField0 |= 0x00000002;
    }
    result.priority = priority;
    if (((from_bitField0 & 0x00000004) == 0x00000004)) {
      to_bitField0 |= 0x00000004;
    }
    result.size = size;
    if (((from_bitField0 & 0x00000008) == 0x00000008)) {
      to_bitField0 |= 0x00000008;
    }
    result.url = url;
    if (((from_bitField0 & 0x00000010) == 0x00000010)) {
      to_bitField0 |= 0x00000010;
    }
    result.description = description;
    result.bitField0 = to_bitField0;
    return result;
  }

  public SourceBuilder mergeFrom(GeneratedMessageLite other) {
    return mergeSource((Source) other);
  }

  /**
   * Overwrites only fields the other Source reports present; e.g. a builder with title "a", merged
   * with a Source carrying only priority 3, keeps "a" and gets priority 3.
   */
  public SourceBuilder mergeSource(Source other) {
    if (other == Source.getDefaultInstance()) return this;
    if (other.hasTitle()) {
      String value = other.getTitle();
      // Throws before this field's bit is set, but fields merged above it stay merged.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0 |= 0x00000001;
      title = value;
    }
    if (other.hasPriority()) {
      int value = other.getPriority();
      bitField0 |= 0x00000002;
      priority = value;
    }
    if (other.hasSize()) {
      int value = other.getSize();
      bitField0 |= 0x00000004;
      size = value;
    }
    if (other.hasUrl()) {
      String value = other.getUrl();
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0 |= 0x00000008;
      url = value;
    }
    if (other.hasDescription()) {
      String value = other.getDescription();
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0 |= 0x00000010;
      description = value;
    }
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  /**
   * Reads tags until tag 0; a tag is the field number times eight plus the wire type, so 16 is
   * field 2 as a varint and 42 is field 5 length-delimited. A field seen twice keeps the last
   * value.
   */
  public SourceBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // Tag 0 marks the end of the input.
        case 0:
          return this;
        // parseUnknownField skips an unrecognized field and returns false on a group-end tag,
        // which ends parsing.
        default: {
          if (!parseUnknownField(input, extensionRegistry, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          bitField0 |= 0x00000001;
          title = input.readBytes();
          break;
        }
        case 16: {
          bitField0 |= 0x00000002;
          priority = input.readInt32();
          break;
        }
        case 24: {
          bitField0 |= 0x00000004;
          size = input.readInt32();
          break;
        }
        case 34: {
          bitField0 |= 0x00000008;
          url = input.readBytes();
          break;
        }
        case 42: {
          bitField0 |= 0x00000010;
          description = input.readBytes();
          break;
        }
      }
    }
  }

  /**
   * Fails when a required field is missing; buildPartial does not check.
   */
  public final Source build() {
    Source result = buildPartial();
    // Source.isInitialized always returns true, so this never throws for Source.
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
}
