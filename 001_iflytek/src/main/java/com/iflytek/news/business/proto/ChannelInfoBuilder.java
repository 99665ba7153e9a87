/*
 * Mutable builder for ChannelInfo, filled by merging a message or by parsing wire data. A private
 * bitField0_ records which of the five string fields are present. buildPartial copies all values
 * and presence bits into a new message, and build also requires the title. clone and
 * ChannelInfo.toBuilder go through mergeChannelInfo, which copies only present fields.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

public final class ChannelInfoBuilder extends
    GeneratedMessageLite.Builder<ChannelInfo, ChannelInfoBuilder>
    implements ChannelInfoOrBuilder {
  // Construct using ChannelInfo.newBuilder()
  ChannelInfoBuilder() {
  }

  /**
   * Empty strings are what buildPartial copies for fields never set; presence comes from
   * bitField0_ only.
   */
  private Object title_ = "";
  private Object url_ = "";
  private Object source_ = "";
  private Object image_ = "";
  private Object category_ = "";

  @java.lang.Override
  public final ChannelInfoBuilder clear() {
    // Each value is reset with its bit, so a cleared builder equals a new one.
    super.clear();
    title_ = "";
    bitField0_ = (bitField0_ & ~0x00000001);
    url_ = "";
    bitField0_ = (bitField0_ & ~0x00000002);
    source_ = "";
    bitField0_ = (bitField0_ & ~0x00000004);
    image_ = "";
    bitField0_ = (bitField0_ & ~0x00000008);
    category_ = "";
    bitField0_ = (bitField0_ & ~0x00000010);
    return this;
  }

  @java.lang.Override
  public final ChannelInfoBuilder clone() {
    // Passes through a built message, so only present fields survive in the copy.
    return new ChannelInfoBuilder().mergeChannelInfo(buildPartial());
  }

  @java.lang.Override
  public final ChannelInfo getDefaultInstanceForType() {
    return ChannelInfo.getDefaultInstance();
  }

  @java.lang.Override
  public final ChannelInfoBuilder mergeFrom(ChannelInfo other) {
    return mergeChannelInfo(other);
  }

  @java.lang.Override
  public final ChannelInfoBuilder mergeFrom(CodedInputStream input,
                                        ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFields(input, extensionRegistry);
  }

  public final ChannelInfo buildPartial() {
    // All five values are copied regardless of presence, and only set bits mark them present in
    // the result. Immutable String or ByteString references are shared without copying.
    ChannelInfo result = new ChannelInfo(this);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    result.title_ = title_;
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    result.url_ = url_;
    if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
      to_bitField0_ |= 0x00000004;
    }
    result.source_ = source_;
    if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
      to_bitField0_ |= 0x00000008;
    }
    result.image_ = image_;
    if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
      to_bitField0_ |= 0x00000010;
    }
    result.category_ = category_;
    result.bitField0_ = to_bitField0_;
    return result;
  }

  public final ChannelInfoBuilder mergeChannelInfo(ChannelInfo other) {
    // Reference comparison with the shared default, whose bits are all clear, so there is nothing
    // to merge.
    if (other == ChannelInfo.getDefaultInstance()) return this;
    if (other.hasTitle()) {
      // getTitle decodes parsed bytes, so the builder stores a String. Set fields in other
      // overwrite the builder's value and unset ones leave it alone.
      String value = other.getTitle();
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      title_ = value;
    }
    if (other.hasUrl()) {
      String value = other.getUrl();
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      url_ = value;
    }
    if (other.hasSource()) {
      String value = other.getSource();
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      source_ = value;
    }
    if (other.hasImage()) {
      String value = other.getImage();
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      image_ = value;
    }
    if (other.hasCategory()) {
      String value = other.getCategory();
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000010;
      category_ = value;
    }
    return this;
  }

  @java.lang.Override
  public final boolean isInitialized() {
    // Only field 1 is required; the other four may be absent.
    if (!((bitField0_ & 0x00000001) == 0x00000001)) {
      return false;
    }
    return true;
  }

  private ChannelInfoBuilder parseFields(CodedInputStream input,
                                        ExtensionRegistryLite extensionRegistry)
      throws IOException {
    while (true) {
      // A tag is (field << 3) | wire type, so every case here is wire type 2: 10, 18, 26, 34 and
      // 42 are fields 1 to 5. A tag of 0 ends the input.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Other tags, including a known field with the wrong wire type, go to parseUnknownField.
          // A false return ends parsing with the fields read so far.
          if (!parseUnknownField(input, extensionRegistry, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          bitField0_ |= 0x00000001;
          title_ = input.readBytes();
          break;
        }
        case 18: {
          bitField0_ |= 0x00000002;
          url_ = input.readBytes();
          break;
        }
        case 26: {
          bitField0_ |= 0x00000004;
          source_ = input.readBytes();
          break;
        }
        case 34: {
          bitField0_ |= 0x00000008;
          image_ = input.readBytes();
          break;
        }
        case 42: {
          bitField0_ |= 0x00000010;
          // Stored as raw bytes without a UTF-8 check. A repeated tag overwrites the earlier
          // value, so the last occurrence wins.
          category_ = input.readBytes();
          break;
        }
      }
    }
  }

  /**
   * Builder-local presence bits, translated into the message's bitField0_ by buildPartial.
   */
  private int bitField0_;

  /**
   * Fails when a required field is missing; buildPartial does not check.
   */
  public final ChannelInfo build() {
    ChannelInfo result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
}
