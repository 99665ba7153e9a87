/*
 * Mutable builder for CommonHeader that collects commonInfo and a presence bit, either from
 * another header or from the wire. mergeFromStream reads tags until the input ends and merges any
 * field-1 message onto the current value. buildPartial snapshots the state into a new
 * CommonHeader. build and buildParsed add the required-field check and differ only in the
 * exception they throw.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class CommonHeaderBuilder
    extends GeneratedMessageLite.Builder<CommonHeader, CommonHeaderBuilder>
    implements CommonHeaderOrBuilder {
  CommonHeaderBuilder() {}

  static CommonHeaderBuilder create() {
    return new CommonHeaderBuilder();
  }

  @Override
public CommonHeader getDefaultInstanceForType() {
    return CommonHeader.getDefaultInstance();
  }

  @Override
public CommonHeaderBuilder clear() {
    super.clear();
    commonInfo = ThreeStringMessage.defaultInstance();
    // The has and merge logic reads only the presence bit, so resetting commonInfo to the default
    // instance without clearing the bit would still report the field as set.
    bitField0_ = (bitField0_ & ~0x00000001);
    return this;
  }

  @Override
public CommonHeaderBuilder clone() {
    // Copies by building a snapshot and merging it into a fresh builder, so the clone and the
    // original share the same commonInfo object.
    return create().mergeFromCommonHeader(buildPartial());
  }

  @Override
public CommonHeader build() {
    CommonHeader result = buildPartial();
    if (!isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  CommonHeader buildParsed()
      throws InvalidProtocolBufferException {
    CommonHeader result = buildPartial();
    if (!result.isInitialized()) {
      // Parsing callers get InvalidProtocolBufferException, a checked IOException subtype, instead
      // of the unchecked exception that build throws.
      throw newUninitializedMessageException(
        result).asInvalidProtocolBufferException();
    }
    return result;
  }

  @Override
public CommonHeader buildPartial() {
    CommonHeader result = new CommonHeader(this);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    result.commonInfo = commonInfo;
    result.bitField = to_bitField0_;
    return result;
  }

  @Override
public CommonHeaderBuilder mergeFrom(CommonHeader other) {
    return mergeFromCommonHeader(other);
  }

  public CommonHeaderBuilder mergeFromCommonHeader(CommonHeader other) {
    // This is only an identity check: a distinct but empty header still falls through, and because
    // its bit is clear the rest does nothing.
    if (other == CommonHeader.getDefaultInstance()) return this;
    if (other.hasCommonInfo()) {
      ThreeStringMessage value = other.getCommonInfo();
      // If a non-default value is already set, the two are merged through a builder seeded from
      // the current value; otherwise the incoming object replaces it.
      if (((bitField0_ & 0x00000001) == 0x00000001) &&
          commonInfo != ThreeStringMessage.defaultInstance()) {
        commonInfo =
          ThreeStringMessage.builderFrom(commonInfo).mergeFromMessage(value).buildPartial();
      } else {
        commonInfo = value;
      }
      bitField0_ |= 0x00000001;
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
public CommonHeaderBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return mergeFromStream(input, extensionRegistry);
  }

  private CommonHeaderBuilder mergeFromStream(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // readTag returns 0 at the end of input, which ends the loop normally.
        case 0:
          return this;
        default: {
          // Fields this message does not know are skipped; a false return, as for an end-group
          // tag, stops parsing here.
          if (!parseUnknownField(input, extensionRegistry, tag)) {
            return this;
          }
          break;
        }
        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited message; a repeated
        // occurrence merges onto the value already read rather than replacing it.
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
      }
    }
  }

  // bit 0: commonInfo is set
  private int bitField0_;

  private ThreeStringMessage commonInfo = ThreeStringMessage.defaultInstance();
  private boolean hasCommonInfo() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
}
