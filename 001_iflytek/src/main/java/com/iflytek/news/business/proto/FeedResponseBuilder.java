/*
 * Mutable builder that collects FeedResponse fields from direct merges or from a protobuf byte
 * stream, then freezes them into a FeedResponse. Its bitField0_ has a different layout from the
 * message's: 0x1 means header present, 0x2 and 0x4 mark items and extraItems as private mutable
 * copies, and 0x8 means moreAvailable present. buildPartial remaps 0x1 and 0x8 to the message's
 * 0x1 and 0x2. Lists are copy-on-write: ensureItemsIsMutable and ensureExtraItemsIsMutable copy
 * before any add, and buildPartial wraps the lists unmodifiable and clears the mutable bits. So a
 * built message never shares a still-changing list with a builder that keeps being used.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.List;

public final class FeedResponseBuilder extends
        GeneratedMessageLite.Builder
        implements FeedResponseOrBuilder {
    FeedResponseBuilder() {
    }

    static FeedResponseBuilder create() {
        return new FeedResponseBuilder();
    }

    /**
     * Resets every field to its default and clears all four bits, including the mutability bits,
     * since the lists become shared immutable empty lists again.
     */
    public FeedResponseBuilder clear() {
        super.clear();
        header_ = ThreeStringMessage.defaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        items_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        extraItems_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
        moreAvailable_ = true;
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }

    public FeedResponseBuilder clone() {
        // buildPartial freezes this builder's lists, and the new builder adopts them by reference
        // with its mutability bits clear, so both builders copy before their next add.
        return new FeedResponseBuilder().mergeFromMessage(buildPartial());
    }

    public FeedResponse getDefaultInstanceForType() {
        return FeedResponse.getDefaultInstance();
    }

    /**
     * Used by parseFrom: it runs the same check as build, but reports failure as
     * InvalidProtocolBufferException, so callers of parse see a single checked exception type.
     */
    FeedResponse buildParsed()
            throws InvalidProtocolBufferException {
        FeedResponse result = buildPartial();
        if (!result.isInitialized()) {
            throw FeedResponseBuilder.newUninitializedMessageException(
                    result).asInvalidProtocolBufferException();
        }
        return result;
    }

    public final FeedResponse buildPartial() {
        // Only bits 0x1 and 0x8 carry over, remapped to 0x1 and 0x2; e.g. builder bits 0x0B
        // (header, items mutable, moreAvailable) give message bits 0x03.
        FeedResponse result = new FeedResponse(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
        }
        result.header_ = header_;
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            // Freezes the list and drops the mutable bit, so a later add on this builder copies
            // the list instead of changing the one now owned by result.
            items_ = java.util.Collections.unmodifiableList(items_);
            bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.items_ = items_;
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            extraItems_ = java.util.Collections.unmodifiableList(extraItems_);
            bitField0_ = (bitField0_ & ~0x00000004);
        }
        result.extraItems_ = extraItems_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
            to_bitField0_ |= 0x00000002;
        }
        result.moreAvailable_ = moreAvailable_;
        result.bitField0_ = to_bitField0_;
        return result;
    }

    @Override
    public final FeedResponseBuilder mergeFrom(GeneratedMessageLite other) {
        return mergeFromMessage((FeedResponse) other);
    }

    public final FeedResponseBuilder mergeFromMessage(FeedResponse other) {
        // The default instance has nothing set, so merging it changes nothing.
        if (other == FeedResponse.getDefaultInstance()) return this;
        if (other.hasHeader()) {
            ThreeStringMessage value = other.getHeader();
            // An existing non-default header is merged field by field with the incoming one;
            // otherwise the incoming header replaces it.
            if (((bitField0_ & 0x00000001) == 0x00000001) &&
                    header_ != ThreeStringMessage.defaultInstance()) {
                header_ =
                        ThreeStringMessage.builderFrom(header_).mergeFromMessage(value).buildPartial();
            } else {
                header_ = value;
            }
            bitField0_ |= 0x00000001;
        }
        if (!other.items_.isEmpty()) {
            // Adopts the other message's list by reference and clears the mutable bit, so the
            // first later add copies it; merging 3 items into 2 instead takes the copy path and
            // yields 5.
            if (items_.isEmpty()) {
                items_ = other.items_;
                bitField0_ = (bitField0_ & ~0x00000002);
            } else {
                ensureItemsIsMutable();
                items_.addAll(other.items_);
            }
        }
        if (!other.extraItems_.isEmpty()) {
            if (extraItems_.isEmpty()) {
                extraItems_ = other.extraItems_;
                bitField0_ = (bitField0_ & ~0x00000004);
            } else {
                ensureExtraItemsIsMutable();
                extraItems_.addAll(other.extraItems_);
            }
        }
        // Only an explicitly set flag overrides this builder's value; the other message's default
        // is ignored.
        if (other.hasMoreAvailable()) {
            bitField0_ |= 0x00000008;
            moreAvailable_ = other.getMoreAvailable();
        }
        return this;
    }

    /**
     * Applies the same rules as FeedResponse.isInitialized, but recomputes on every call because
     * builder fields keep changing.
     */
    public final boolean isInitialized() {
        if (!hasHeader()) {

            return false;
        }
        if (!header_.isInitialized()) {

            return false;
        }
        for (int i = 0; i < items_.size(); i++) {
            if (!items_.get(i).isInitialized()) {

                return false;
            }
        }
        for (int i = 0; i < extraItems_.size(); i++) {
            if (!extraItems_.get(i).isInitialized()) {

                return false;
            }
        }
        return true;
    }

    @Override
    public final FeedResponseBuilder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        while (true) {
            // A tag combines field number and wire type as field << 3 | type: 10, 18 and 26 are
            // fields 1 to 3 as length-delimited messages, and 32 is field 4 as a varint.
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 marks the end of the input.
                case 0:

                    return this;
                default: {
                    // Unrecognised tags go to parseUnknownField; a false return ends parsing of
                    // this message.
                    if (!parseUnknownField(input, extensionRegistry, tag)) {

                        return this;
                    }
                    break;
                }
                case 10: {
                    ThreeStringBuilder subBuilder = ThreeStringMessage.newBuilder();
                    // When field 1 appears again on the wire, it is merged into the header already
                    // read rather than replacing it.
                    if (hasHeader()) {
                        subBuilder.mergeFromMessage(header_);
                    }
                    input.readMessage(subBuilder, extensionRegistry);
                    header_ = subBuilder.buildPartial();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    ArticleInfoBuilder subBuilder = ArticleInfo.newBuilder();
                    input.readMessage(subBuilder, extensionRegistry);
                    ArticleInfo item = subBuilder.buildPartial();
                    // Each tag-18 record appends one element, in stream order.
                    ensureItemsIsMutable();
                    items_.add(item);
                    break;
                }
                case 26: {
                    ArticleInfoBuilder subBuilder = ArticleInfo.newBuilder();
                    input.readMessage(subBuilder, extensionRegistry);
                    ArticleInfo item = subBuilder.buildPartial();
                    ensureExtraItemsIsMutable();
                    extraItems_.add(item);
                    break;
                }
                case 32: {
                    bitField0_ |= 0x00000008;
                    // A later occurrence overwrites an earlier value.
                    moreAvailable_ = input.readBool();
                    break;
                }
            }
        }
    }


    private int bitField0_;

    // required .ThreeStringMessage header = 1;
    private ThreeStringMessage header_ = ThreeStringMessage.defaultInstance();

    private boolean hasHeader() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    // repeated .ArticleInfo items = 2;
    private List<ArticleInfo> items_ =
            java.util.Collections.emptyList();

    /**
     * Copies the list into a private ArrayList once; while bit 0x2 stays set, further adds go
     * straight to that copy.
     */
    private void ensureItemsIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
            items_ = new ArrayList<ArticleInfo>(items_);
            bitField0_ |= 0x00000002;
        }
    }

    // repeated .ArticleInfo extraItems = 3;
    private List<ArticleInfo> extraItems_ =
            java.util.Collections.emptyList();

    /**
     * Same copy-on-write step for extraItems_, tracked by bit 0x4.
     */
    private void ensureExtraItemsIsMutable() {
        if (!((bitField0_ & 0x00000004) == 0x00000004)) {
            extraItems_ = new ArrayList<ArticleInfo>(extraItems_);
            bitField0_ |= 0x00000004;
        }
    }

    // optional bool moreAvailable = 4 [default = true];
    private boolean moreAvailable_ = true;

  /**
   * Fails when a required field is missing; buildPartial does not check.
   */
  public final FeedResponse build() {
    // Throws the unchecked UninitializedMessageException, unlike buildParsed, which reports the
    // same failure as InvalidProtocolBufferException.
    FeedResponse result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
}
