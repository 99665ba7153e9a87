/*
 * Accumulates SyncStatus fields from another message or a byte stream and produces immutable
 * SyncStatus instances. Bit 0 of bitField marks info as set and bit 1 marks version; buildPartial
 * copies both values and their bits into a new message. Because the message has no required
 * fields, the check in build always passes, so build and buildPartial give the same result. An
 * info field read twice is merged rather than replaced.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class SyncStatusBuilder
  extends GeneratedMessageLite.Builder
  implements SyncStatusOrBuilder
{
  private int bitField;
  private Article2 info = Article2.getDefaultInstance();
  private long version;
  
  @Override
  public final GeneratedMessageLite.Builder clear()
  {
    super.clear();
    info = Article2.getDefaultInstance();
    // Clearing bits 0 and 1 makes the reset defaults count as unset.
    bitField &= 0xFFFFFFFE;
    version = 0L;
    bitField &= 0xFFFFFFFD;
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
  public final SyncStatusBuilder clone()
  {
    return copyBuilder();
  }
  
  
  public final GeneratedMessageLite getDefaultInstanceForType_2()
  {
    return SyncStatus.getDefaultInstance();
  }
  
  @Override
  public final SyncStatus getDefaultInstanceForType()
  {
    return SyncStatus.getDefaultInstance();
  }
  
  @Override
  public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other)
  {
    return mergeFrom((SyncStatus)other);
  }
  
  @Override
  public final SyncStatusBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return mergeFromStream(input, extensionRegistry);
  }
  
  
  public final AbstractMessageLite.Builder mergeFrom_11(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return mergeFromStream(input, extensionRegistry);
  }
  
  SyncStatusBuilder() {}
  
  private SyncStatusBuilder copyBuilder()
  {
    // Copies through a built message, so the clone shares the same immutable info value.
    return new SyncStatusBuilder().mergeFrom(buildPartial());
  }
  
  public final SyncStatus buildPartial()
  {
    SyncStatus result = new SyncStatus(this, (byte)0);
    int from_bitField = bitField;
    int to_bitField = 0;
    if ((from_bitField & 0x1) == 1) {
      to_bitField |= 0x1;
    }
    result.info = info;
    if ((from_bitField & 0x2) == 2) {
      to_bitField |= 0x2;
    }
    result.version = version;
    result.bitField = to_bitField;
    return result;
  }
  
  public final SyncStatusBuilder mergeFrom(SyncStatus other)
  {
    // Merging the default instance changes nothing.
    if (other == SyncStatus.getDefaultInstance()) {
      return this;
    }
    if (other.hasInfo())
    {
      Article2 value = other.getInfo();
      // Non-default info on both sides is combined field by field through the Article2 builder;
      // otherwise the incoming value is taken.
      if (((bitField & 0x1) == 1) && (info != Article2.getDefaultInstance())) {
        info = Article2.newBuilder(info).mergeArticleInfo(value).buildPartial();
      } else {
        info = value;
      }
      bitField |= 0x1;
    }
    if (other.hasVersion())
    {
      long value = other.getVersion();
      bitField |= 0x2;
      version = value;
    }
    return this;
  }
  
  @Override
  public final boolean isInitialized()
  {
    // There are no required fields, so every state is valid.
    return true;
  }
  
  private SyncStatusBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    int tag;
    while ((tag = input.readTag()) != 0) {
      switch (tag)
      {
      default: 
        // Skips unknown tags and stops if parseUnknownField reports an end-group tag.
        if (!parseUnknownField(input, extensionRegistry, tag)) {
          return this;
        }
        break;
      // Tag 10 is field 1 as a length-delimited message; buildPartial keeps the result without an
      // initialization check.
      case 10: 
      {
        ArticleInfoBuilder2 subBuilder = Article2.newBuilder();
        if ((bitField & 0x1) == 1) {
          subBuilder.mergeArticleInfo(info);
        }
        input.readMessage(subBuilder, extensionRegistry);
        info = subBuilder.buildPartial();
        bitField |= 0x1;
        break;
      }
      // Tag 16 is field 2 as a varint; a later value overwrites an earlier one.
      case 16: 
        bitField |= 0x2;
        version = input.readInt64();
        break;
      }
    }
    return this;
  }

  /**
   * Fails when a required field is missing; buildPartial does not check.
   */
  public final SyncStatus build() {
    SyncStatus result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
}
