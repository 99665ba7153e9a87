/*
 * Accumulates the six Stats fields and produces a Stats. Values come from another Stats via
 * mergeStats or from protobuf wire data via mergeFrom(CodedInputStream), each setting its bit in
 * bitField0. buildPartial copies values and bits into a new Stats without checks, and build adds
 * the initialization check.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

public final class StatsBuilder extends GeneratedMessageLite.Builder
    implements StatsOrBuilder {
  // One bit per field, set once that field holds a value.
  private int bitField0;


  private int id ;

  /**
   * Holds a String after mergeStats or a ByteString after wire parsing.
   */
  private Object label = "";

  private int views ;

  private int likes ;

  private int shares ;

  private int comments ;

  static StatsBuilder create() {
    return new StatsBuilder();
  }

  StatsBuilder() {
  }

  /**
   * Resets each field and clears its bit (0x01 id through 0x20 comments), so a following
   * buildPartial marks nothing present.
   */
  public final StatsBuilder clear() {
    super.clear();
    id = 0;
    bitField0 = (bitField0 & ~0x00000001);
    label = "";
    bitField0 = (bitField0 & ~0x00000002);
    views = 0;
    bitField0 = (bitField0 & ~0x00000004);
    likes = 0;
    bitField0 = (bitField0 & ~0x00000008);
    shares = 0;
    bitField0 = (bitField0 & ~0x00000010);
    comments = 0;
    bitField0 = (bitField0 & ~0x00000020);
    return this;
  }

  public StatsBuilder clone() {
    return copyBuilder();
  }

  /**
   * Only fields with set bits carry over; the snapshot is a new object, so mergeStats never skips
   * it as the default instance.
   */
  private StatsBuilder copyBuilder() {
    return new StatsBuilder().mergeStats(buildPartial());
  }

  public Stats getDefaultInstanceForType() {
    return Stats.getDefaultInstance();
  }

  /**
   * Copies all six values regardless of bits and carries over only set bits; e.g. bitField0 0x21
   * marks id and comments present.
   */
  public Stats buildPartial() {
    Stats result = new Stats(this);
    int from_bitField0 = bitField0;
    int to_bitField0 = 0;
    if (((from_bitField0 & 0x00000001) == 0x00000001)) {
      to_bitField0 |= 0x00000001;
    }
    result.id = id;
    if (((from_bitField0 & 0x00000002) == 0x00000002)) {
      to_bitField0 |= 0x00000002;
    }
    result.label = label;
    if (((from_bitField0 & 0x00000004) == 0x00000004)) {
      to_bitField0 |= 0x00000004;
    }
    result.views = views;
    if (((from_bitField0 & 0x00000008) == 0x00000008)) {
      to_bitField0 |= 0x00000008;
    }
    result.likes = likes;
    if (((from_bitField0 & 0x00000010) == 0x00000010)) {
      to_bitField0 |= 0x00000010;
    }
    result.shares = shares;
    if (((from_bitField0 & 0x00000020) == 0x00000020)) {
      to_bitField0 |= 0x00000020;
    }
    result.comments = comments;
    result.bitField0 = to_bitField0;
    return result;
  }

  public StatsBuilder mergeFrom(GeneratedMessageLite other) {
    return mergeStats((Stats) other);
  }

  /**
   * Overwrites only fields present in the other Stats; e.g. a builder with views 10, merged with a
   * Stats carrying only likes 2, keeps views 10 and gets likes 2.
   */
  public StatsBuilder mergeStats(Stats other) {
    if (other == Stats.getDefaultInstance()) return this;
    if (other.hasId()) {
      int value = other.getId();
      bitField0 |= 0x00000001;
      id = value;
    }
    if (other.hasLabel()) {
      String value = other.getLabel();
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0 |= 0x00000002;
      label = value;
    }
    if (other.hasViews()) {
      int value = other.getViews();
      bitField0 |= 0x00000004;
      views = value;
    }
    if (other.hasLikes()) {
      int value = other.getLikes();
      bitField0 |= 0x00000008;
      likes = value;
    }
    if (other.hasShares()) {
      int value = other.getShares();
      bitField0 |= 0x00000010;
      shares = value;
    }
    if (other.hasComments()) {
      int value = other.getComments();
      bitField0 |= 0x00000020;
      comments = value;
    }
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  /**
   * Reads tags until tag 0; a tag is the field number times eight plus the wire type, so 8 is
   * field 1 as a varint and 18 is field 2 length-delimited. A repeated field keeps the last value.
   */
  public StatsBuilder mergeFrom(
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
        case 8: {
          bitField0 |= 0x00000001;
          id = input.readInt32();
          break;
        }
        case 18: {
          bitField0 |= 0x00000002;
          label = input.readBytes();
          break;
        }
        case 24: {
          bitField0 |= 0x00000004;
          views = input.readInt32();
          break;
        }
        case 32: {
          bitField0 |= 0x00000008;
          likes = input.readInt32();
          break;
        }
        case 40: {
          bitField0 |= 0x00000010;
          shares = input.readInt32();
          break;
        }
        case 48: {
          bitField0 |= 0x00000020;
          comments = input.readInt32();
          break;
        }
      }
    }
  }

  /**
   * Fails when a required field is missing; buildPartial does not check.
   */
  public final Stats build() {
    Stats result = buildPartial();
    // Stats.isInitialized always returns true, so this never throws for Stats.
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
}
