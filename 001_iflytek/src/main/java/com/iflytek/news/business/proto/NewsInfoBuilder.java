/*
 * Builds SyncPayload messages that hold one optional Channel sub-message, field 1. The builder
 * keeps that Channel in extraInfo, and bit 0x01 of bitField marks it as present. buildPartial
 * copies both into a new SyncPayload, mergeFromInfo folds another SyncPayload in, and the stream
 * mergeFrom reads wire data into the same two fields. clone goes through buildPartial and then
 * mergeFromInfo, so the copy starts from this builder's current state.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

public final class NewsInfoBuilder
    extends GeneratedMessageLite.Builder<SyncPayload, NewsInfoBuilder>
    implements NewsInfoOrBuilder {
  private int bitField;
  private Channel extraInfo = Channel.getDefaultInstance();
  
  NewsInfoBuilder() {}
  
  public final NewsInfoBuilder clear() {
    super.clear();
    extraInfo = Channel.getDefaultInstance();
    // Only bit 0x01 is cleared because it is the only bit this builder uses.
    bitField = (bitField & ~0x00000001);
    return this;
  }
  
  public final NewsInfoBuilder clone() {
    return copyBuilder();
  }
  
  private NewsInfoBuilder copyBuilder() {
    return new NewsInfoBuilder().mergeFromInfo(buildPartial());
  }
  
  public final SyncPayload getDefaultInstanceForType() {
    return SyncPayload.getDefaultInstance();
  }
  
  public final SyncPayload buildPartial() {
    SyncPayload result = new SyncPayload(this, (byte) 0);
    int from_bitField = bitField;
    int to_bitField = 0;
    // Presence is copied one for one: builder bit 0x01 becomes message bit 0x01. extraInfo is
    // assigned even when it is unset, and in that case it still holds the Channel default
    // instance.
    if (((from_bitField & 0x00000001) == 0x00000001)) {
      to_bitField |= 0x00000001;
    }
    result.payload = extraInfo;
    result.bitField = to_bitField;
    return result;
  }
  
  public final NewsInfoBuilder mergeFrom(SyncPayload other) {
    return mergeFromInfo(other);
  }
  
  public final NewsInfoBuilder mergeFromInfo(SyncPayload other) {
    // This is an identity check, so merging the shared default instance changes nothing and
    // returns at once.
    if (other == SyncPayload.getDefaultInstance()) return this;
    if (other.hasPayload()) {
      Channel merged = other.getPayload();
      
      // An existing, non-default Channel is merged field by field with the incoming one. Otherwise
      // the incoming Channel replaces it outright.
      if (((bitField & 0x00000001) == 0x00000001) &&
          extraInfo != Channel.getDefaultInstance()) {
            extraInfo = Channel.newBuilder(extraInfo).mergeChannel(merged).build();
          } else {
            extraInfo = merged;
          }
      
      bitField |= 0x00000001;
    }
    return this;
  }
  
  public final boolean isInitialized() {
    return true;
  }
  
  public final NewsInfoBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
          throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          // end of input
          return this;
        default: {
          // The library skips unrecognised tags. A false result stops reading, and the builder
          // keeps what was parsed so far.
          if (!parseUnknownField(input, extensionRegistry, tag)) {
            
            return this;
          }
          break;
        }
        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited Channel. A repeated
        // occurrence merges into the Channel already held instead of replacing it.
        case 10: {
          ChannelBuilder subBuilder = Channel.newBuilder();
          if (((bitField & 0x00000001) == 0x00000001)) {
            subBuilder.mergeChannel(extraInfo);
          }
          input.readMessage(subBuilder, extensionRegistry);
          extraInfo = subBuilder.build();
          
          bitField |= 0x00000001;
          break;
        }
      }
    }
  }

  /**
   * Fails when a required field is missing; buildPartial does not check.
   */
  public final SyncPayload build() {
    SyncPayload result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
}
