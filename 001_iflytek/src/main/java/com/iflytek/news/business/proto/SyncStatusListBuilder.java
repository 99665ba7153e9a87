/*
 * Accumulates SyncStatusList fields from another message or a byte stream and produces immutable
 * messages. In this builder, bit 0 of bitField marks the header as set, bit 1 marks statuses as a
 * privately owned ArrayList, and bit 2 marks the flag as set; buildPartial translates bit 2 into
 * the message's bit 1. The header is required: build throws, and buildParsed raises
 * InvalidProtocolBufferException, when it is missing or invalid. Once buildPartial shares the
 * status list with a message it is frozen, and the next append copies it first.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SyncStatusListBuilder
  extends GeneratedMessageLite.Builder
  implements SyncStatusListOrBuilder
{
  private int bitField;
  private ThreeStringMessage header = ThreeStringMessage.defaultInstance();
  private List<SyncStatus> statuses = Collections.emptyList();
  private boolean flag = true;
  
  // Builds a parsed message and fails if required fields are missing.
  static SyncStatusList buildParsed(SyncStatusListBuilder builder)
    throws InvalidProtocolBufferException
  {
    SyncStatusList result = builder.buildPartial();
    if (!result.isInitialized()) {
      // Reports missing required fields as a checked parse error for parseFrom.
      throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
    }
    return result;
  }
  
  @Override
  public final GeneratedMessageLite.Builder clear()
  {
    super.clear();
    header = ThreeStringMessage.defaultInstance();
    // The masks 0xFFFFFFFE, 0xFFFFFFFD and 0xFFFFFFFB clear bits 0, 1 and 2 in turn.
    bitField &= 0xFFFFFFFE;
    statuses = Collections.emptyList();
    bitField &= 0xFFFFFFFD;
    flag = true;
    bitField &= 0xFFFFFFFB;
    return this;
  }
  
  
  public final GeneratedMessageLite.Builder clone_3()
  {
    return copyBuilder();
  }
  
  
  public final AbstractMessageLite.Builder clone_4()
  {
    return copyBuilder();
  }
  
  @Override
  public final SyncStatusListBuilder clone()
  {
    return copyBuilder();
  }
  
  
  public final GeneratedMessageLite getDefaultInstanceForType_2()
  {
    return SyncStatusList.getDefaultInstance();
  }
  
  @Override
  public final SyncStatusList getDefaultInstanceForType()
  {
    return SyncStatusList.getDefaultInstance();
  }
  
  @Override
  public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other)
  {
    return mergeFrom((SyncStatusList)other);
  }
  
  @Override
  public final SyncStatusListBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return mergeFromStream(input, extensionRegistry);
  }
  
  
  public final AbstractMessageLite.Builder mergeFrom_11(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return mergeFromStream(input, extensionRegistry);
  }
  
  SyncStatusListBuilder() {}
  
  private SyncStatusListBuilder copyBuilder()
  {
    // buildPartial freezes this builder's statuses as a side effect, so the next append here
    // reallocates.
    return new SyncStatusListBuilder().mergeFrom(buildPartial());
  }
  
  public final SyncStatusList buildPartial()
  {
    SyncStatusList result = new SyncStatusList(this, (byte)0);
    int from_bitField = bitField;
    int to_bitField = 0;
    if ((from_bitField & 0x1) == 1) {
      to_bitField |= 0x1;
    }
    result.header = header;
    // An owned list is wrapped as unmodifiable and ownership bit 1 is cleared before the message
    // takes it, so later appends copy the list instead of changing the message.
    if ((bitField & 0x2) == 2)
    {
      statuses = Collections.unmodifiableList(statuses);
      bitField &= 0xFFFFFFFD;
    }
    result.statuses = statuses;
    // Example: builder bitField 0b101 (header and flag set) becomes message bitField 0b11.
    if ((from_bitField & 0x4) == 4) {
      to_bitField |= 0x2;
    }
    result.flag = flag;
    result.bitField = to_bitField;
    return result;
  }
  
  public final SyncStatusListBuilder mergeFrom(SyncStatusList other)
  {
    if (other == SyncStatusList.getDefaultInstance()) {
      return this;
    }
    if (other.hasHeader())
    {
      ThreeStringMessage value = other.getHeader();
      // Two non-default headers are merged field by field; otherwise the incoming header replaces
      // this one.
      if (((bitField & 0x1) == 1) && (header != ThreeStringMessage.defaultInstance())) {
        header = ThreeStringMessage.builderFrom(header).mergeFromMessage(value).build();
      } else {
        header = value;
      }
      bitField |= 0x1;
    }
    // Example: with none here and 4 in other, the other's list is reused with no copy; with 2 here
    // and 4 in other, the list is copied and appended to 6.
    if (!other.statuses.isEmpty()) {
      if (statuses.isEmpty())
      {
        statuses = other.statuses;
        bitField &= 0xFFFFFFFD;
      }
      else
      {
        ensureStatusesIsMutable();
        statuses.addAll(other.statuses);
      }
    }
    // The flag sets builder bit 2, not bit 1, because bit 1 tracks list ownership.
    if (other.hasFlag())
    {
      boolean value = other.getFlag();
      bitField |= 0x4;
      flag = value;
    }
    return this;
  }
  
  @Override
  public final boolean isInitialized()
  {
    if (!hasHeader()) {
      return false;
    }
    // Matches SyncStatusList.isInitialized without caching: only the header is checked.
    return header.isInitialized();
  }
  
  private SyncStatusListBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    int tag;
    while ((tag = input.readTag()) != 0) {
      switch (tag)
      {
      default: 
        // Unknown fields are skipped; a false return from parseUnknownField ends the merge early.
        if (!parseUnknownField(input, extensionRegistry, tag)) {
          return this;
        }
        break;
      // Tag 10 is field 1, length-delimited; a repeated header merges into the earlier one.
      case 10: 
      {
        ThreeStringBuilder subBuilder = ThreeStringMessage.newBuilder();
        if (hasHeader()) {
          subBuilder.mergeFromMessage(header);
        }
        input.readMessage(subBuilder, extensionRegistry);
        header = subBuilder.build();
        bitField |= 0x1;
        break;
      }
      // Tag 18 is field 2; each occurrence is parsed by a fresh SyncStatusBuilder and appended in
      // order.
      case 18: 
      {
        SyncStatusBuilder subBuilder = SyncStatus.newBuilder();
        input.readMessage(subBuilder, extensionRegistry);
        SyncStatus value = subBuilder.buildPartial();
        ensureStatusesIsMutable();
        statuses.add(value);
        break;
      }
      // Tag 24 is field 3 as a varint; the last value wins.
      case 24: 
        bitField |= 0x4;
        flag = input.readBool();
        break;
      }
    }
    return this;
  }
  
  private boolean hasHeader()
  {
    return (bitField & 0x1) == 1;
  }
  
  private void ensureStatusesIsMutable()
  {
    // Copies only when the list is not already owned, so a run of appends allocates once.
    if ((bitField & 0x2) != 2)
    {
      statuses = new ArrayList<>(statuses);
      bitField |= 0x2;
    }
  }

  /**
   * Fails when a required field is missing; buildPartial does not check.
   */
  public final SyncStatusList build() {
    SyncStatusList result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
}
