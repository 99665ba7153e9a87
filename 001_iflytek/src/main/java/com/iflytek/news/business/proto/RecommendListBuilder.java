/*
 * Fills a DubaoResponse with a ThreeStringMessage header (field 1) and a list of ArticleItem
 * (field 2), taken either from wire data or from another DubaoResponse, and sets the message's
 * package-private fields in buildPartial. build and buildParsed both run buildPartial and then
 * reject an uninitialized result, the first with UninitializedMessageException and the second with
 * InvalidProtocolBufferException. The items list passes between builder and message by reference.
 * It is frozen on build and copied before the first add, which keeps the two apart.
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

/**
 * Builder for DubaoResponse. Bit 0 of bitField0 marks the header as set. Bit 1 marks items as an
 * ArrayList this builder owns and may add to in place.
 */
public final class RecommendListBuilder extends GeneratedMessageLite.Builder implements RecommendListOrBuilder {
    private int bitField0;
    private ThreeStringMessage header = ThreeStringMessage.defaultInstance();
    private List<ArticleItem> items = Collections.emptyList();

    /**
     * Used on the parsing path, so a decoded response without a valid header becomes a parse
     * error.
     */
    static DubaoResponse buildParsed(RecommendListBuilder builder) throws InvalidProtocolBufferException {
        DubaoResponse result = builder.buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
    }

    static RecommendListBuilder create() {
        return new RecommendListBuilder();
    }

    @Override
    public final RecommendListBuilder clear() {
        super.clear();
        this.header = ThreeStringMessage.defaultInstance();
        // -2 clears the header bit, and the -3 below drops ownership of items and leaves the
        // shared empty list.
        bitField0 &= -2;
        this.items = Collections.emptyList();
        bitField0 &= -3;
        return this;
    }

    @Override
    public final GeneratedMessageLite.Builder clone() {
        return cloneBuilder();
    }

    @Override
    public final GeneratedMessageLite getDefaultInstanceForType() {
        return DubaoResponse.getDefaultInstance();
    }

    public final DubaoResponse buildPartial() {
        DubaoResponse result = new DubaoResponse(this, (byte) 0);
        int from_bitField0_ = this.bitField0;
        // Only the header bit crosses into the message; items carries no presence bit there.
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 1) == 1) {
            to_bitField0_ = 1;
        }
        result.header = this.header;
        if ((this.bitField0 & 2) == 2) {
            // Wraps the owned list as unmodifiable and gives up ownership, so the message sees a
            // fixed list and the builder copies it before its next add.
            this.items = Collections.unmodifiableList(this.items);
            this.bitField0 &= -3;
        }
        result.items = this.items;
        result.bitField0 = to_bitField0_;
        return result;
    }

    @Override
    public final RecommendListBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public final RecommendListBuilder mergeFrom(GeneratedMessageLite other) {
        return mergeFromMessage((DubaoResponse) other);
    }

    RecommendListBuilder() {
    }

    private RecommendListBuilder cloneBuilder() {
        // Builds a snapshot to copy from. This also freezes this builder's list, which the clone
        // then shares until either side adds.
        return new RecommendListBuilder().mergeFromMessage(buildPartial());
    }

    public RecommendListBuilder mergeFromMessage(DubaoResponse other) {
        // The default instance is skipped by identity.
        if (other != DubaoResponse.getDefaultInstance()) {
            if (other.hasHeader()) {
                ThreeStringMessage merged;
                ThreeStringMessage otherHeader = other.getHeader();
                // Adopts the incoming header directly when no header is set or only the shared
                // default is held; otherwise it merges the two field by field.
                if ((bitField0 & 1) != 1 || this.header == ThreeStringMessage.defaultInstance()) {
                    merged = otherHeader;
                } else {
                    merged = ThreeStringMessage.builderFrom(this.header).mergeFromMessage(otherHeader).build();
                }
                this.header = merged;
                bitField0 |= 1;
            }
            if (!other.items.isEmpty()) {
                if (this.items.isEmpty()) {
                    // Shares the other message's list and clears ownership, so the first later add
                    // copies it. Example: merging a 3-item response into an empty builder and then
                    // a 2-item one gives a single copied list of 5.
                    this.items = other.items;
                    this.bitField0 &= -3;
                } else {
                    ensureItemsMutable();
                    this.items.addAll(other.items);
                }
            }
        }
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // Only the header is checked here; items are not inspected.
        if (this.hasHeader() && this.header.isInitialized()) {
            return true;
        }
        return false;
    }

    private RecommendListBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: {
                    // Tag 0 ends the input, so the builder returns with everything read so far.
                    return this;
                }
                // Tag 10 is field 1, length-delimited. A header already present is loaded first,
                // so repeated occurrences merge.
                case 10: {
                    ThreeStringBuilder subBuilder = ThreeStringMessage.newBuilder();
                    if (this.hasHeader()) {
                        ThreeStringMessage saved = this.header;
                        subBuilder.mergeFromMessage(saved);
                    }
                    input.readMessage(subBuilder, extensionRegistry);
                    this.header = subBuilder.build();
                    this.bitField0 |= 1;
                    continue;
                }
                // Tag 18 is field 2. Each occurrence is decoded into its own sub-builder, built
                // with build() and appended after ensureItemsMutable takes ownership.
                case 18: {
                    ArticleItemBuilder subBuilder2 = ArticleItem.newBuilder();
                    input.readMessage(subBuilder2, extensionRegistry);
                    ArticleItem subItem = subBuilder2.build();
                    this.ensureItemsMutable();
                    this.items.add(subItem);
                    continue;
                }
                default: {
                    // Unknown tags are skipped; when parseUnknownField returns false, parsing
                    // stops and the fields read so far are kept.
                    if (this.parseUnknownField(input, extensionRegistry, tag)) continue;
                    return this;
                }
            }
        }
    }

    private boolean hasHeader() {
        if ((this.bitField0 & 1) == 1) {
            return true;
        }
        return false;
    }

    private void ensureItemsMutable() {
        // Copies into a fresh ArrayList only when the list is not already owned, so a run of adds
        // copies it once.
        if ((this.bitField0 & 2) != 2) {
            this.items = new ArrayList(this.items);
            this.bitField0 |= 2;
        }
    }

  /**
   * Fails when a required field is missing; buildPartial does not check.
   */
  public final DubaoResponse build() {
    DubaoResponse result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
}
