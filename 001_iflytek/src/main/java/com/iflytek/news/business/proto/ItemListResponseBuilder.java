/*
 * Accumulates an ItemListResponse from wire bytes (parseFields) or from other messages
 * (mergeResponse), then builds it with or without the initialization check. Bits 1, 2 and 4 of
 * bitField0 record the presence of the header, the count and the flag, and are copied into the
 * message. Bit 8 instead records whether items is a list this builder owns and may change. The
 * item list is shared with built messages and merged sources until a change is needed;
 * ensureItemsMutable then copies it, so a message already built never sees later additions.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemListResponseBuilder extends GeneratedMessageLite.Builder<ItemListResponse, ItemListResponseBuilder> implements ItemListResponseOrBuilder {
    private int bitField0;
    private int count;
    private ThreeStringMessage header = ThreeStringMessage.defaultInstance();
    /**
     * Starts true to match the value the default instance gives for the flag.
     */
    private boolean enabled = true;
    /**
     * Starts as the shared empty list with bit 8 clear, so the first add copies it into an
     * ArrayList.
     */
    private List<Article> items = Collections.emptyList();

    ItemListResponseBuilder() {
    }

    /**
     * Parse-path check: an uninitialized result is turned into InvalidProtocolBufferException
     * instead of the unchecked exception from build.
     */
    ItemListResponse buildParsed() throws InvalidProtocolBufferException {
        ItemListResponse result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
    }

    @Override
    public ItemListResponseBuilder clear() {
        super.clear();
        this.header = ThreeStringMessage.defaultInstance();
        // Each mask is the complement of one bit: -2, -3, -5 and -9 clear bits 1, 2, 4 and 8.
        // After clear, items is again a shared list that must be copied before anything is added.
        this.bitField0 &= -2;
        this.count = 0;
        this.bitField0 &= -3;
        this.enabled = true;
        this.bitField0 &= -5;
        this.items = Collections.emptyList();
        this.bitField0 &= -9;
        return this;
    }

    @Override
    public final ItemListResponseBuilder clone() {
        return copyBuilder();
    }

    private ItemListResponseBuilder copyBuilder() {
        // Builds a partial message and merges it into a new builder; the copy starts by sharing
        // the item list, which was just made read-only.
        return new ItemListResponseBuilder().mergeResponse(buildPartial());
    }

    @Override
    public ItemListResponse getDefaultInstanceForType() {
        return ItemListResponse.defaultInstance();
    }

    @Override
    public final ItemListResponseBuilder mergeFrom(ItemListResponse other) {
        return mergeResponse(other);
    }

    @Override
    public final ItemListResponseBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFields(input, extensionRegistry);
    }

    public final ItemListResponse buildPartial() {
        ItemListResponse result = new ItemListResponse(this, (byte) 0);
        int from = this.bitField0;
        int to = 0;
        if ((from & 1) == 1) {
            to |= 1;
        }
        result.header = this.header;
        if ((from & 2) == 2) {
            to |= 2;
        }
        result.count = this.count;
        if ((from & 4) == 4) {
            to |= 4;
        }
        result.enabled = this.enabled;
        // The built message gets a read-only list; a later change here copies it first.
        if ((this.bitField0 & 8) == 8) {
            this.items = Collections.unmodifiableList(this.items);
            this.bitField0 &= -9;
        }
        result.items = this.items;
        // Bit 8 is not passed on; the message's bitField0 receives only bits 1, 2 and 4.
        result.bitField0 = to;
        return result;
    }

    public ItemListResponseBuilder mergeResponse(ItemListResponse response) {
        if (response != ItemListResponse.defaultInstance()) {
            if (response.hasHeader()) {
                ThreeStringMessage value = response.getHeader();
                if ((this.bitField0 & 1) != 1 || this.header == ThreeStringMessage.defaultInstance()) {
                    this.header = value;
                } else {
                    this.header = ThreeStringMessage.builderFrom(this.header).mergeFrom(value).buildPartial();
                }
                this.bitField0 |= 1;
            }
            if (response.hasCount()) {
                // Scalars are simply overwritten with the source's value when the source has them
                // set.
                int count2 = response.getCount();
                this.bitField0 |= 2;
                this.count = count2;
            }
            if (response.hasEnabled()) {
                boolean enabled2 = response.getEnabled();
                this.bitField0 |= 4;
                this.enabled = enabled2;
            }
            // Items are appended, never replaced. If this list is empty, the source's list is
            // adopted as is and bit 8 is cleared, so a later add copies it first. Otherwise the
            // list is made private and the source's items are added after the existing ones.
            // Merging a source with 3 items into a builder holding 2 gives 5, in that order.
            if (!response.items.isEmpty()) {
                if (this.items.isEmpty()) {
                    this.items = response.items;
                    this.bitField0 &= -9;
                } else {
                    ensureItemsMutable();
                    this.items.addAll(response.items);
                }
            }
        }
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // The same rule as ItemListResponse.isInitialized, applied to the builder's current state
        // without caching.
        if (!hasHeader() || !this.header.isInitialized()) {
            return false;
        }
        for (int i = 0; i < this.items.size(); i++) {
            if (!this.items.get(i).isInitialized()) {
                return false;
            }
        }
        return true;
    }

    // Reads fields until the end of input (tag 0) or an unknown field that ends the group.
    private ItemListResponseBuilder parseFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is 1 << 3 | 2, the length-delimited header. A second header is merged
                // into the first instead of replacing it.
                case 10:
                    ThreeStringBuilder header2 = ThreeStringMessage.newBuilder();
                    if (hasHeader()) {
                        header2.mergeFrom(this.header);
                    }
                    input.readMessage(header2, extensionRegistry);
                    this.header = header2.buildPartial();
                    this.bitField0 |= 1;
                    break;
                // Tag 16 is 2 << 3 | 0, the count as a varint; tag 24 below is 3 << 3 | 0, the
                // flag.
                case 16:
                    this.bitField0 |= 2;
                    this.count = input.readInt32();
                    break;
                case 24:
                    this.bitField0 |= 4;
                    this.enabled = input.readBool();
                    break;
                // Tag 34 is 4 << 3 | 2. Each occurrence parses one Article and appends it, so N
                // occurrences yield N items in wire order.
                case 34:
                    ArticleBuilder2 subBuilder = Article.newBuilder();
                    input.readMessage(subBuilder, extensionRegistry);
                    Article result = subBuilder.buildPartial();
                    ensureItemsMutable();
                    this.items.add(result);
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

    // Bit 8 marks that items is this builder's own modifiable copy.
    private void ensureItemsMutable() {
        if ((this.bitField0 & 8) != 8) {
            // The copy happens once. Later calls see bit 8 set and keep using the same ArrayList
            // until buildPartial clears the bit.
            this.items = new ArrayList<>(this.items);
            this.bitField0 |= 8;
        }
    }

  /**
   * Fails when a required field is missing; buildPartial does not check.
   */
  public final ItemListResponse build() {
    ItemListResponse result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
}
