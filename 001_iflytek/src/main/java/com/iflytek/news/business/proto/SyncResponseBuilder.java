/*
 * Accumulates the fields of a SyncResponse, from another message or from a byte stream, and
 * produces immutable messages. Bits 0 and 1 of bitField mark the header and the flag as set; bit 2
 * instead records that items is a private ArrayList this builder may change. mergeFromStream reads
 * tags until the end of input, and buildPartial copies the fields into a new message without
 * checks. build and buildParsed add the required-header check. After buildPartial the list is
 * frozen and shared with the message, so a later add first copies it.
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

public final class SyncResponseBuilder
  extends GeneratedMessageLite.Builder
  implements SyncResponseOrBuilder
{
  private int bitField;
  private ThreeStringMessage header = ThreeStringMessage.defaultInstance();
  private boolean flag = true;
  private List<ChannelResponse> items = Collections.emptyList();
  
  // Builds a parsed message and fails if required fields are missing.
  static SyncResponse buildParsed(SyncResponseBuilder builder)
    throws InvalidProtocolBufferException
  {
    SyncResponse result = builder.buildPartial();
    if (!result.isInitialized()) {
      // Converting to InvalidProtocolBufferException lets parseFrom report missing required fields
      // as a checked parse error rather than an unchecked exception.
      throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
    }
    return result;
  }
  
  @Override
  public final GeneratedMessageLite.Builder clear()
  {
    super.clear();
    header = ThreeStringMessage.defaultInstance();
    // Each mask clears one bit: 0xFFFFFFFE clears bit 0, 0xFFFFFFFD bit 1 and 0xFFFFFFFB bit 2, so
    // items is no longer treated as owned.
    bitField &= 0xFFFFFFFE;
    flag = true;
    bitField &= 0xFFFFFFFD;
    items = Collections.emptyList();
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
  public final SyncResponseBuilder clone()
  {
    return copyBuilder();
  }
  
  
  public final GeneratedMessageLite getDefaultInstanceForType_2()
  {
    return SyncResponse.getDefaultInstance();
  }
  
  @Override
  public final SyncResponse getDefaultInstanceForType()
  {
    return SyncResponse.getDefaultInstance();
  }
  
  @Override
  public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other)
  {
    return mergeFrom((SyncResponse)other);
  }
  
  @Override
  public final SyncResponseBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return mergeFromStream(input, extensionRegistry);
  }
  
  
  public final AbstractMessageLite.Builder mergeFrom_11(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return mergeFromStream(input, extensionRegistry);
  }
  
  SyncResponseBuilder() {}
  
  private SyncResponseBuilder copyBuilder()
  {
    // Copies by building a partial message and merging it into a new builder; this also freezes
    // items in the source builder, so its next add reallocates.
    return new SyncResponseBuilder().mergeFrom(buildPartial());
  }
  
  public final SyncResponse buildPartial()
  {
    SyncResponse result = new SyncResponse(this, (byte)0);
    int from_bitField = bitField;
    int to_bitField = 0;
    // Presence bits are copied one by one, but values are copied even when unset, so the message
    // carries the defaults.
    if ((from_bitField & 0x1) == 1) {
      to_bitField |= 0x1;
    }
    result.header = header;
    if ((from_bitField & 0x2) == 2) {
      to_bitField |= 0x2;
    }
    result.flag = flag;
    // An owned list is wrapped as unmodifiable and its ownership bit is cleared, so the builder's
    // next add copies the list instead of altering the message's.
    if ((bitField & 0x4) == 4)
    {
      items = Collections.unmodifiableList(items);
      bitField &= 0xFFFFFFFB;
    }
    result.items = items;
    result.bitField = to_bitField;
    return result;
  }
  
  public final SyncResponseBuilder mergeFrom(SyncResponse other)
  {
    // Merging the default instance returns at once without touching any field.
    if (other == SyncResponse.getDefaultInstance()) {
      return this;
    }
    if (other.hasHeader())
    {
      ThreeStringMessage value = other.getHeader();
      // When both sides have a non-default header, the two are merged field by field; otherwise
      // the incoming header replaces the current one.
      if (((bitField & 0x1) == 1) && (header != ThreeStringMessage.defaultInstance())) {
        header = ThreeStringMessage.builderFrom(header).mergeFromMessage(value).build();
      } else {
        header = value;
      }
      bitField |= 0x1;
    }
    if (other.hasFlag())
    {
      boolean value = other.getFlag();
      bitField |= 0x2;
      flag = value;
    }
    // Example: if the current list is empty and the other has 3 items, the other's list is reused
    // without copying and bit 2 is cleared; if the current list has 2, a mutable copy is made and
    // grows to 5.
    if (!other.items.isEmpty()) {
      if (items.isEmpty())
      {
        items = other.items;
        bitField &= 0xFFFFFFFB;
      }
      else
      {
        ensureItemsIsMutable();
        items.addAll(other.items);
      }
    }
    return this;
  }
  
  @Override
  public final boolean isInitialized()
  {
    // Applies the same rule as SyncResponse.isInitialized, but checks live state each time without
    // caching.
    if (!hasHeader()) {
      return false;
    }
    if (!header.isInitialized()) {
      return false;
    }
    for (int i = 0; i < items.size(); i++) {
      if (!items.get(i).isInitialized()) {
        return false;
      }
    }
    return true;
  }
  
  private SyncResponseBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    int tag;
    while ((tag = input.readTag()) != 0) {
      switch (tag)
      {
      default: 
        // Unknown fields are skipped; a false return, which marks an end-group tag, stops the
        // merge.
        if (!parseUnknownField(input, extensionRegistry, tag)) {
          return this;
        }
        break;
      // Tag 10 is field 1 with wire type 2 (1<<3|2); a header that appears again is merged into
      // the one already read.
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
      // Tag 16 is field 2 as a varint; the last value read wins.
      case 16: 
        bitField |= 0x2;
        flag = input.readBool();
        break;
      // Tag 26 is field 3; each occurrence appends one parsed item.
      case 26: 
      {
        ChannelResponseBuilder subBuilder = ChannelResponse.newBuilder();
        input.readMessage(subBuilder, extensionRegistry);
        ChannelResponse value = subBuilder.build();
        ensureItemsIsMutable();
        items.add(value);
        break;
      }
      }
    }
    return this;
  }
  
  private boolean hasHeader()
  {
    return (bitField & 0x1) == 1;
  }
  
  private void ensureItemsIsMutable()
  {
    // Copies the list into an ArrayList only on the first change after construction, a
    // list-sharing merge or buildPartial; later adds reuse it.
    if ((bitField & 0x4) != 4)
    {
      items = new ArrayList<>(items);
      bitField |= 0x4;
    }
  }

  /**
   * Fails when a required field is missing; buildPartial does not check.
   */
  public final SyncResponse build() {
    SyncResponse result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
}
