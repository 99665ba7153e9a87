/*
 * Collects a FeedEntry2 info and an Article2 extra for a ChannelResponse, either from wire data in
 * mergeFromStream or from another message in mergeFromMessage, and then produces the message in
 * build. Bits 0 and 1 of bitField0 mark info and extra as set, and build copies those bits into
 * the message. Both fields hold immutable sub-messages, so build hands them over by reference and
 * the builder can keep being used afterwards. buildPartial and clone both go through build.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

public final class ChannelResponseBuilder extends GeneratedMessageLite.Builder implements ChannelResponseOrBuilder {
    private int bitField0;
    /**
     * Both fields start as the shared default instances, so an unset field holds a default rather
     * than null.
     */
    private FeedEntry2 info = FeedEntry2.getDefaultInstance();
    private Article2 extra = Article2.getDefaultInstance();

    static ChannelResponseBuilder create() {
        return new ChannelResponseBuilder();
    }

    @Override
    public final ChannelResponseBuilder clear() {
        super.clear();
        this.info = FeedEntry2.getDefaultInstance();
        // -2 clears bit 0 (info set) and the -3 below clears bit 1 (extra set), matching the
        // values just reset.
        bitField0 &= -2;
        this.extra = Article2.getDefaultInstance();
        bitField0 &= -3;
        return this;
    }

    @Override
    public final GeneratedMessageLite.Builder clone() {
        return cloneBuilder();
    }

    @Override
    public final GeneratedMessageLite getDefaultInstanceForType() {
        return ChannelResponse.getDefaultInstance();
    }

    public final ChannelResponse build() {
        // Translates the presence bits one at a time: info starts as set and is dropped when bit 0
        // is clear, and extra is added when bit 1 is set. For example, bitField0 = 2 gives toBits
        // 0 and then 2, so only extra is reported present.
        int toBits = 1;
        ChannelResponse result = new ChannelResponse(this, (byte) 0);
        int fromBits = this.bitField0;
        if ((fromBits & 1) != 1) {
            toBits = 0;
        }
        // Fields are copied even when unset, and then they hold the default instances.
        result.info = this.info;
        if ((fromBits & 2) == 2) {
            toBits |= 2;
        }
        result.extra = this.extra;
        result.bitField0 = toBits;
        return result;
    }

    @Override
    public final ChannelResponseBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return this.mergeFromStream(input, extensionRegistry);
    }

    @Override
    public final ChannelResponseBuilder mergeFrom(GeneratedMessageLite other) {
        return this.mergeFromMessage(((ChannelResponse) other));
    }

    ChannelResponseBuilder() {
        super();
    }

    private ChannelResponseBuilder cloneBuilder() {
        // Clones through a built snapshot merged into a new builder; the two then share
        // sub-message objects, which neither changes in place.
        return new ChannelResponseBuilder().mergeFromMessage(this.build());
    }

    public ChannelResponseBuilder mergeFromMessage(ChannelResponse other) {
        // Skips the default instance by identity, since it has no fields set.
        if (other != ChannelResponse.getDefaultInstance()) {
            FeedEntry2 mergedInfo;
            if (other.hasInfo()) {
                FeedEntry2 otherInfo = other.getInfo();
                // Merges field by field only when this builder already holds its own non-default
                // info; otherwise the incoming info is adopted as-is.
                if ((this.bitField0 & 1) == 1 && this.info != FeedEntry2.getDefaultInstance()) {
                    mergedInfo = FeedEntry2.newBuilder(this.info).mergeFromMessage(otherInfo).build();
                } else {
                    mergedInfo = otherInfo;
                }
                this.info = mergedInfo;
                this.bitField0 |= 1;
            }
            if (other.hasExtra()) {
                Article2 mergedExtra;
                Article2 otherExtra = other.getExtra();
                if ((this.bitField0 & 2) == 2 && this.extra != Article2.getDefaultInstance()) {
                    // Extra is combined with buildPartial, so the merged Article2 is not checked
                    // here, while the info merge above ends in build.
                    mergedExtra = Article2.newBuilder(this.extra).mergeArticleInfo(otherExtra).buildPartial();
                } else {
                    mergedExtra = otherExtra;
                }
                this.extra = mergedExtra;
                this.bitField0 |= 2;
            }
        }
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // Mirrors ChannelResponse.isInitialized but recomputes the answer on each call.
        if ((this.hasInfo()) && (!this.info.isInitialized())) {
            return false;
        }
        return true;
    }

    private ChannelResponseBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means end of input; this break leaves the switch, and the break after the
                // switch ends the loop.
                case 0: {
                    break;
                }
                // Tag 10 is field 1, length-delimited. The existing info is loaded into the
                // sub-builder first, so repeated occurrences merge instead of replacing.
                case 10: {
                    FeedEntry2Builder infoBuilder = FeedEntry2.newBuilder();
                    if (this.hasInfo()) {
                        infoBuilder.mergeFromMessage(this.info);
                    }
                    input.readMessage(infoBuilder, extensionRegistry);
                    this.info = infoBuilder.build();
                    this.bitField0 |= 1;
                    continue;
                }
                // Tag 18 is field 2; extra follows the same merge rule and tests bit 1 directly.
                case 18: {
                    ArticleInfoBuilder2 extraBuilder = Article2.newBuilder();
                    if ((this.bitField0 & 2) == 2) {
                        extraBuilder.mergeArticleInfo(this.extra);
                    }

                    input.readMessage(extraBuilder, extensionRegistry);
                    this.extra = extraBuilder.buildPartial();
                    this.bitField0 |= 2;
                    continue;
                }
                default: {
                    // Unknown fields are skipped; a false return falls through to the break and
                    // stops parsing.
                    if (this.parseUnknownField(input, extensionRegistry, tag)) {
                        continue;
                    }
                }
            }
            break;
        }
        return this;
    }

    private boolean hasInfo() {
        if ((this.bitField0 & 1) == 1) {
            return true;
        }
        return false;
    }

  // This builder's build() performs no required-field check, so it serves as buildPartial too.
  public final ChannelResponse buildPartial() {
    return build();
  }
}
