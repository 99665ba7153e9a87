/*
 * Accumulates the fields of an ArticleList, either from wire bytes in mergeFromStream or from
 * another message in mergeFromMessage, and hands them over in buildPartial, build or buildParsed.
 * Bit 0 of bitField0 marks the header as set, and bit 1 marks items as an ArrayList this builder
 * owns. The items list moves between builder and message by reference. buildPartial wraps it as
 * unmodifiable and drops ownership, and ensureItemsMutable copies it before any add, so a built
 * message does not see later changes. build and buildParsed differ only in the exception they
 * throw for an uninitialized result.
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

public final class ArticleListBuilder extends GeneratedMessageLite.Builder implements ArticleListOrBuilder {
    private int bitField0;
    private ThreeStringMessage header = ThreeStringMessage.defaultInstance();
    private List<NewsItemInfo> items = Collections.emptyList();

    static ArticleList buildParsed(ArticleListBuilder builder) throws InvalidProtocolBufferException {
        ArticleList result = builder.buildPartial();
        // ArticleList.parseFrom uses this, so a decoded message without a valid header surfaces as
        // a parse error rather than as UninitializedMessageException.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
    }

    static ArticleListBuilder create() {
        return new ArticleListBuilder();
    }

    @Override
    public final ArticleListBuilder clear() {
        super.clear();
        this.header = ThreeStringMessage.defaultInstance();
        // -2 has every bit but bit 0 set, so this clears the header flag. The -3 below clears
        // items ownership and leaves the shared empty list in place.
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
        return ArticleList.getDefaultInstance();
    }

    public final ArticleList buildPartial() {
        // toBits starts at 1 and drops to 0 when the header was never set. The header object is
        // copied either way, so an unset header stays the default instance.
        int toBits = 1;
        ArticleList result = new ArticleList(this, (byte) 0);
        int fromBits = this.bitField0;
        if ((fromBits & 1) != 1) {
            toBits = 0;
        }
        result.header = this.header;
        if ((this.bitField0 & 2) == 2) {
            // Freezes the list and gives up ownership, so the message keeps this exact list and
            // the next add in this builder copies it first.
            this.items = Collections.unmodifiableList(this.items);
            this.bitField0 &= -3;
        }
        result.items = this.items;
        result.bitField0 = toBits;
        return result;
    }

    @Override
    public final ArticleListBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return this.mergeFromStream(input, extensionRegistry);
    }

    @Override
    public final ArticleListBuilder mergeFrom(GeneratedMessageLite other) {
        return this.mergeFromMessage(((ArticleList) other));
    }

    ArticleListBuilder() {
        super();
    }

    private ArticleListBuilder cloneBuilder() {
        // Clones by building a snapshot and merging it into a fresh builder. Building also freezes
        // this builder's list, and the clone then shares it until either side adds.
        return new ArticleListBuilder().mergeFromMessage(this.buildPartial());
    }

    public ArticleListBuilder mergeFromMessage(ArticleList other) {
        // The default instance is skipped by identity, since it carries nothing to merge.
        if (other != ArticleList.getDefaultInstance()) {
            if (other.hasHeader()) {
                ThreeStringMessage merged;
                ThreeStringMessage otherHeader = other.getHeader();
                // With no header of its own, or only the shared default, the builder takes the
                // incoming header as-is; otherwise the two headers are merged field by field
                // through a ThreeStringMessage builder.
                if ((this.bitField0 & 1) != 1 || this.header == ThreeStringMessage.defaultInstance()) {
                    merged = otherHeader;
                } else {
                    merged = ThreeStringMessage.builderFrom(this.header).mergeFromMessage(otherHeader).build();
                }
                this.header = merged;
                this.bitField0 |= 1;
            }
            if (!other.items.isEmpty()) {
                if (this.items.isEmpty()) {
                    // Adopts the other message's list by reference and marks it as not owned, so a
                    // later add copies it instead of changing the other message.
                    this.items = other.items;
                    this.bitField0 &= -3;
                } else {
                    this.ensureItemsMutable();
                    // Appends after taking ownership, so merging messages with 2 and then 3 items
                    // yields 5 items in order.
                    this.items.addAll(other.items);
                }
            }
        }
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // Applies the same rule as ArticleList.isInitialized but recomputes it on each call,
        // because the builder's fields can still change.
        boolean result = false;
        if (this.hasHeader()) {
            if (!this.header.isInitialized()) {
                return result;
            }
        } else {
            return result;
        }
        int i = 0;
        while (i < this.items.size()) {
            if (!this.items.get(i).isInitialized()) {
                return result;
            } else {
                i = i + 1;
            }
        }
        return true;
    }

    private ArticleListBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 marks the end of input; this break leaves the switch, and the break after
                // the switch ends the loop.
                case 0: {
                    break;
                }
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). A repeated occurrence is merged
                // into the header read so far instead of replacing it.
                case 10: {
                    ThreeStringBuilder headerBuilder = ThreeStringMessage.newBuilder();
                    if (this.hasHeader()) {
                        headerBuilder.mergeFromMessage(this.header);
                    }
                    input.readMessage(headerBuilder, extensionRegistry);
                    this.header = headerBuilder.build();
                    this.bitField0 |= 1;
                    continue;
                }
                // Tag 18 is field 2, length-delimited. Each occurrence adds one item built with
                // buildPartial, and the check of that item is left to the isInitialized of the
                // whole message.
                case 18: {
                    NewsItemInfoBuilder itemBuilder = NewsItemInfo.newBuilder();
                    input.readMessage(itemBuilder, extensionRegistry);
                    NewsItemInfo item = itemBuilder.buildPartial();
                    this.ensureItemsMutable();
                    this.items.add(item);
                    continue;
                }
                default: {
                    // Unknown tags are skipped by parseUnknownField; when it returns false,
                    // control falls through to the break and parsing stops.
                    if (this.parseUnknownField(input, extensionRegistry, tag)) {
                        continue;
                    }
                }
            }
            break;
        }
        return this;
    }

    private boolean hasHeader() {
        if ((this.bitField0 & 1) == 1) {
            return true;
        }
        return false;
    }

    private void ensureItemsMutable() {
        // Copies only when the list is not already owned; once bit 1 is set, further adds go
        // straight into the same ArrayList.
        if ((this.bitField0 & 2) != 2) {
            this.items = new ArrayList(this.items);
            this.bitField0 |= 2;
        }
    }

  /**
   * Fails when a required field is missing; buildPartial does not check.
   */
  public final ArticleList build() {
    ArticleList result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
}
