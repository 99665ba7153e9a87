/*
 * Collects values for a NewsItemInfo, either merged from another message or decoded from a
 * protobuf stream, and marks each value with the same bit the message uses. buildPartial copies
 * the values and bits into a new message without any check, and build adds the check that title is
 * set. clone round-trips through buildPartial and a merge. clear returns every field to its empty
 * value with its bit unset.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

public final class NewsItemInfoBuilder extends GeneratedMessageLite.Builder
        implements NewsItemInfoOrBuilder {
    /**
     * Values start as empty Strings; parsing stores a raw ByteString, which the message converts
     * on first read.
     */
    private Object title = "";
    private Object summary = "";
    private Object url = "";
    private Object source = "";
    private Object imageUrl = "";
    private boolean top;
    /**
     * Same layout as NewsItemInfo.bitField, so buildPartial copies it bit for bit.
     */
    private int bitField;

    static NewsItemInfoBuilder create() {
        return new NewsItemInfoBuilder();
    }

    private NewsItemInfoBuilder cloneBuilder() {
        // Only the fields with set bits survive the round trip into the fresh builder.
        return NewsItemInfo.newBuilder().mergeFromItemInfo(buildPartial());
    }

    public final NewsItemInfo buildPartial() {
        NewsItemInfo result = new NewsItemInfo(this, (byte) 0);
        // Values are copied regardless of bits, and bits are copied one at a time: a builder with
        // title and top set (1 | 32 = 33) yields a message whose bitField is 33.
        int from_bitField = bitField;
        int to_bitField = 0;
        if ((from_bitField & 1) == 1) {
            to_bitField |= 1;
        }
        result.title = title;
        if ((from_bitField & 2) == 2) {
            to_bitField |= 2;
        }
        result.summary = summary;
        if ((from_bitField & 4) == 4) {
            to_bitField |= 4;
        }
        result.url = url;
        if ((from_bitField & 8) == 8) {
            to_bitField |= 8;
        }
        result.source = source;
        if ((from_bitField & 16) == 16) {
            to_bitField |= 16;
        }
        result.imageUrl = imageUrl;
        if ((from_bitField & 32) == 32) {
            to_bitField |= 32;
        }
        result.top = top;
        result.bitField = to_bitField;
        return result;
    }

    public final boolean isInitialized() {
        // Same rule as the message: only title's bit decides.
        return ((bitField & 1) == 1);
    }

    public final GeneratedMessageLite getDefaultInstanceForType() {
        return NewsItemInfo.getDefaultInstance();
    }

    public final NewsItemInfoBuilder mergeFromItemInfo(
            NewsItemInfo other) {
        // Identity check: merging the shared default instance changes nothing.
        if (other == NewsItemInfo.getDefaultInstance()) return this;
        // Each field present in other overwrites this builder's value and sets its bit; absent
        // fields leave the current value alone.
        if (other.hasTitle()) {
            String s = other.getTitle();
            if (s == null) {
                throw new NullPointerException();
            }
            bitField |= 1;
            title = s;

        }
        if (other.hasSummary()) {
            String s = other.getSummary();
            if (s == null) {
                throw new NullPointerException();
            }
            bitField |= 2;
            summary = s;

        }
        if (other.hasUrl()) {
            String s = other.getUrl();
            if (s == null) {
                throw new NullPointerException();
            }
            bitField |= 4;
            url = s;

        }
        if (other.hasSource()) {
            String s = other.getSource();
            if (s == null) {
                throw new NullPointerException();
            }
            bitField |= 8;
            source = s;

        }
        if (other.hasImageUrl()) {
            String s = other.getImageUrl();
            if (s == null) {
                throw new NullPointerException();
            }
            bitField |= 16;
            imageUrl = s;

        }
        if (other.hasTop()) {
            boolean x = other.getTop();
            bitField |= 32;
            top = x;

        }
        return this;
    }

    public final GeneratedMessageLite.Builder clear() {
        // Each field goes back to its empty default with its bit cleared, so a buildPartial right
        // after gives bitField 0.
        super.clear();
        title = "";
        bitField &= (~1);
        summary = "";
        bitField &= (~2);
        url = "";
        bitField &= (~4);
        source = "";
        bitField &= (~8);
        imageUrl = "";
        bitField &= (~16);
        top = false;
        bitField &= (~32);
        return this;
    }

    public final GeneratedMessageLite.Builder clone() {
        return cloneBuilder();
    }

    public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
        // Any argument that is not a NewsItemInfo fails with ClassCastException.
        return mergeFromItemInfo((NewsItemInfo) other);
    }

    public final GeneratedMessageLite.Builder mergeFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFields(input, extensionRegistry);
    }

    // Tags are (field number << 3) | wire type; tag 0 marks the end of input
    private NewsItemInfoBuilder parseFields(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        int tag;
        while (true) {
            tag = input.readTag();
            switch (tag) {
                case 0:
                    // This break leaves only the switch; the break after the switch ends the loop.
                    break;
                // Tag 10 is field 1, length-delimited; 18, 26, 34 and 42 are fields 2 to 5, and 48
                // is field 6 as a varint. A repeated tag overwrites the earlier value, so the last
                // one wins.
                case 10:
                    bitField |= 1;
                    title = input.readBytes();
                    continue;
                case 18:
                    bitField |= 2;
                    summary = input.readBytes();
                    continue;
                case 26:
                    bitField |= 4;
                    url = input.readBytes();
                    continue;
                case 34:
                    bitField |= 8;
                    source = input.readBytes();
                    continue;
                case 42:
                    bitField |= 16;
                    imageUrl = input.readBytes();
                    continue;
                case 48:
                    bitField |= 32;
                    top = input.readBool();
                    continue;
                // Any other tag lands here, including a known field in an unexpected wire type,
                // such as 8 for title as a varint; the loop goes on only while parseUnknownField
                // returns true.
                default: {
                    if (parseUnknownField(input, extensionRegistry, tag)) {
                        continue;
                    }
                }
            }
            break;
        }
        return this;
    }

    NewsItemInfoBuilder() {
    }


  /**
   * Fails when a required field is missing; buildPartial does not check.
   */
  public final NewsItemInfo build() {
    NewsItemInfo result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
}
