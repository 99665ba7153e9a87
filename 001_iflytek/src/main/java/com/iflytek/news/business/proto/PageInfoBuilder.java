/*
 * Mutable builder for PageInfo that collects commonInfo and count, each with a presence bit, from
 * another PageInfo or from the wire. mergeFromStream reads tags until the input ends. buildPartial
 * copies values and bits into a new PageInfo. build and buildParsed reject the result when
 * commonInfo is missing or incomplete; buildParsed throws the checked parsing exception.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class PageInfoBuilder
    extends GeneratedMessageLite.Builder<PageInfo, PageInfoBuilder>
    implements PageInfoOrBuilder {
  PageInfoBuilder() {}

  static PageInfoBuilder create() {
    return new PageInfoBuilder();
  }

  @Override
public PageInfo getDefaultInstanceForType() {
    return PageInfo.getDefaultInstance();
  }

  @Override
public PageInfoBuilder clear() {
    super.clear();
    commonInfo = ThreeStringMessage.defaultInstance();
    bitField0_ = (bitField0_ & ~0x00000001);
    count = 0;
    // Resetting count to 0 is not enough on its own: with bit 1 still set, the built message would
    // still write count.
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  @Override
public PageInfoBuilder clone() {
    // The clone is made through a built snapshot, so both builders end up referring to the same
    // commonInfo object.
    return create().mergeFromPageInfo(buildPartial());
  }

  @Override
public PageInfo build() {
    PageInfo result = buildPartial();
    if (!isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  PageInfo buildParsed()
      throws InvalidProtocolBufferException {
    PageInfo result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(
        result).asInvalidProtocolBufferException();
    }
    return result;
  }

  @Override
public PageInfo buildPartial() {
    PageInfo result = new PageInfo(this);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    // Builder and message use the same bit layout, so each bit is copied one to one. Example:
    // builder bits 0b10 give a message with hasCount true and hasCommonInfo false.
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    result.commonInfo = commonInfo;
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    result.count = count;
    result.bitField = to_bitField0_;
    return result;
  }

  @Override
public PageInfoBuilder mergeFrom(PageInfo other) {
    return mergeFromPageInfo(other);
  }

  public PageInfoBuilder mergeFromPageInfo(PageInfo other) {
    // Identity check against the shared empty instance; any other empty instance falls through and
    // has no effect.
    if (other == PageInfo.getDefaultInstance()) return this;
    if (other.hasCommonInfo()) {
      ThreeStringMessage value = other.getCommonInfo();
      // A non-default commonInfo already present is merged with the incoming one through a builder
      // seeded from the current value; otherwise the incoming one is taken as is.
      if (((bitField0_ & 0x00000001) == 0x00000001) &&
          commonInfo != ThreeStringMessage.defaultInstance()) {
        commonInfo =
          ThreeStringMessage.builderFrom(commonInfo).mergeFromMessage(value).buildPartial();
      } else {
        commonInfo = value;
      }
      bitField0_ |= 0x00000001;
    }
    // count is replaced, not added: merging a PageInfo with count 3 into a builder holding 7
    // leaves 3.
    if (other.hasCount()) {
      int value = other.getCount();
      bitField0_ |= 0x00000002;
      count = value;
    }
    return this;
  }

  @Override
public final boolean isInitialized() {
    if (!hasCommonInfo()) {
      return false;
    }
    if (!commonInfo.isInitialized()) {
      return false;
    }
    return true;
  }

  @Override
public PageInfoBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return mergeFromStream(input, extensionRegistry);
  }

  private PageInfoBuilder mergeFromStream(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Unknown fields are skipped; a false return, as for an end-group tag, ends parsing.
          if (!parseUnknownField(input, extensionRegistry, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          ThreeStringBuilder subBuilder = ThreeStringMessage.newBuilder();
          if (hasCommonInfo()) {
            subBuilder.mergeFromMessage(commonInfo);
          }
          input.readMessage(subBuilder, extensionRegistry);
          commonInfo = subBuilder.buildPartial();
          bitField0_ |= 0x00000001;
          break;
        }
        // Tag 16 is field 2 with varint wire type 0 (2 << 3 | 0); the last occurrence wins.
        case 16: {
          bitField0_ |= 0x00000002;
          count = input.readInt32();
          break;
        }
      }
    }
  }


  // bit 0: commonInfo is set, bit 1: count is set
  private int bitField0_;

  private ThreeStringMessage commonInfo = ThreeStringMessage.defaultInstance();
  private boolean hasCommonInfo() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }

  private int count ;
}
