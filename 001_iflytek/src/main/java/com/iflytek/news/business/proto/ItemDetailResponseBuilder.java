/*
 * Collects a header and a payload for ItemDetailResponse, either from wire bytes via parseFields
 * or from another message via mergeDetail. bitField0 records which of the two has been set: bit 1
 * for the header, bit 2 for the payload. buildPartial copies the values and bits into a new
 * message without checks. build and buildParsed reject a result whose header is missing or
 * uninitialized, or whose set payload is uninitialized. When more data for a nested message that
 * is already present arrives, it is merged into that message rather than replacing it.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ItemDetailResponseBuilder extends GeneratedMessageLite.Builder<ItemDetailResponse, ItemDetailResponseBuilder> implements ItemDetailResponseOrBuilder {
    private int bitField0;
    /**
     * Starts at the default sub-message rather than null, so an unset field still has a value for
     * buildPartial to copy.
     */
    private ThreeStringMessage header = ThreeStringMessage.defaultInstance();
    private NewsItemInfo payload = NewsItemInfo.getDefaultInstance();

    ItemDetailResponseBuilder() {
    }

    /**
     * Used on parse paths: an uninitialized result is reported as InvalidProtocolBufferException,
     * which parsing callers already handle, instead of the unchecked exception that build throws.
     */
    ItemDetailResponse buildParsed() throws InvalidProtocolBufferException {
        ItemDetailResponse result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
    }

    @Override
    public ItemDetailResponseBuilder clear() {
        super.clear();
        this.header = ThreeStringMessage.defaultInstance();
        // -2 is ~1 and clears the header bit; -3 below is ~2 and clears the payload bit.
        this.bitField0 &= -2;
        this.payload = NewsItemInfo.getDefaultInstance();
        this.bitField0 &= -3;
        return this;
    }

    @Override
    public final ItemDetailResponseBuilder clone() {
        // Builds a partial message and merges it into a new builder, so only fields whose bits are
        // set carry over.
        return copyBuilder();
    }

    private ItemDetailResponseBuilder copyBuilder() {
        return new ItemDetailResponseBuilder().mergeDetail(buildPartial());
    }

    @Override
    public ItemDetailResponse getDefaultInstanceForType() {
        return ItemDetailResponse.defaultInstance();
    }

    @Override
    public final ItemDetailResponseBuilder mergeFrom(ItemDetailResponse other) {
        return mergeDetail(other);
    }

    @Override
    public final ItemDetailResponseBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFields(input, extensionRegistry);
    }

    public final ItemDetailResponse buildPartial() {
        // Values are copied whether or not their bits are set; only the bits decide what hasHeader
        // and hasPayload report on the result.
        ItemDetailResponse result = new ItemDetailResponse(this, (byte) 0);
        int from = this.bitField0;
        int to = 0;
        if ((from & 1) == 1) {
            to |= 1;
        }
        result.header = this.header;
        if ((from & 2) == 2) {
            to |= 2;
        }
        result.payload = this.payload;
        result.bitField0 = to;
        return result;
    }

    public ItemDetailResponseBuilder mergeDetail(ItemDetailResponse detail) {
        // Merging the shared default instance adds nothing, so it is skipped by an identity check.
        if (detail != ItemDetailResponse.defaultInstance()) {
            if (detail.hasHeader()) {
                ThreeStringMessage value = detail.getHeader();
                // If this builder has no header yet, or only the default one, the incoming header
                // is taken as is. Otherwise the two are combined through a ThreeStringMessage
                // builder.
                if ((this.bitField0 & 1) != 1 || this.header == ThreeStringMessage.defaultInstance()) {
                    this.header = value;
                } else {
                    this.header = ThreeStringMessage.builderFrom(this.header).mergeFrom(value).buildPartial();
                }
                this.bitField0 |= 1;
            }
            if (detail.hasPayload()) {
                NewsItemInfo value2 = detail.getPayload();
                if ((this.bitField0 & 2) != 2 || this.payload == NewsItemInfo.getDefaultInstance()) {
                    this.payload = value2;
                } else {
                    this.payload = NewsItemInfo.newBuilderFrom(this.payload).mergeFromItemInfo(value2).buildPartial();
                }
                this.bitField0 |= 2;
            }
        }
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // Same rule as ItemDetailResponse.isInitialized, checked on the builder's current state
        // and not cached.
        if (hasHeader() && this.header.isInitialized() && (!hasPayload() || this.payload.isInitialized())) {
            return true;
        }
        return false;
    }

    // Reads fields until the end of input (tag 0) or an unknown field that ends the group.
    private ItemDetailResponseBuilder parseFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited message. A
                // repeated header is merged into the earlier one instead of replacing it.
                case 10:
                    ThreeStringBuilder header2 = ThreeStringMessage.newBuilder();
                    if (hasHeader()) {
                        header2.mergeFrom(this.header);
                    }
                    input.readMessage(header2, extensionRegistry);
                    this.header = header2.buildPartial();
                    this.bitField0 |= 1;
                    break;
                // Tag 18 is 2 << 3 | 2, the payload message, merged the same way as the header.
                case 18:
                    NewsItemInfoBuilder payload2 = NewsItemInfo.newBuilder();
                    if (hasPayload()) {
                        payload2.mergeFromItemInfo(this.payload);
                    }
                    input.readMessage(payload2, extensionRegistry);
                    this.payload = payload2.buildPartial();
                    this.bitField0 |= 2;
                    break;
                default:
                    if (!parseUnknownField(input, extensionRegistry, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    private boolean hasHeader() {
        return (this.bitField0 & 1) == 1;
    }

    private boolean hasPayload() {
        return (this.bitField0 & 2) == 2;
    }

  /**
   * Fails when a required field is missing; buildPartial does not check.
   */
  public final ItemDetailResponse build() {
    ItemDetailResponse result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
}
