/*
 * Collects Article field values and presence bits, then produces an Article from them. Values
 * arrive in three ways: mergeArticle copies the set fields of another Article,
 * mergeFrom(CodedInputStream) parses protobuf wire data tag by tag, and clear resets everything.
 * buildPartial hands the values and bits to a new Article without checking nested messages. build
 * adds the isInitialized check. bitField0 uses the same bit layout as Article.flags, so
 * buildPartial maps each bit to itself.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

public final class ArticleBuilder2 extends
        GeneratedMessageLite.Builder
        implements ArticleOrBuilder2 {

    /**
     * Presence bits with the same layout as Article.flags, from 0x1 for title up to 0x400 for
     * duration.
     */
    private int bitField0;

    /**
     * Text fields start as an empty String and become a ByteString after parsing; Article decodes
     * them only when they are read.
     */
    private Object title = "";
    private Object source = "";
    private ChannelInfo image = ChannelInfo.getDefaultInstance();
    private ChannelInfo video = ChannelInfo.getDefaultInstance();
    private Object link = "";
    private int count;
    private boolean featured;
    private long timestamp;
    private boolean pinned;
    private Object category = "";
    private long duration;
    /**
     * Package-private; instances come from Article.newBuilder, newBuilderForType or toBuilder.
     */
    ArticleBuilder2() {
    }

    @Override
    public ArticleBuilder2 clear() {
        // Each field returns to the value the default Article holds, and its bit is cleared.
        super.clear();
        title = "";
        bitField0 = (bitField0 & ~0x00000001);
        source = "";
        bitField0 = (bitField0 & ~0x00000002);
        image = ChannelInfo.getDefaultInstance();
        bitField0 = (bitField0 & ~0x00000004);
        video = ChannelInfo.getDefaultInstance();
        bitField0 = (bitField0 & ~0x00000008);
        link = "";
        bitField0 = (bitField0 & ~0x00000010);
        count = 0;
        bitField0 = (bitField0 & ~0x00000020);
        featured = false;
        bitField0 = (bitField0 & ~0x00000040);
        timestamp = 0L;
        bitField0 = (bitField0 & ~0x00000080);
        pinned = false;
        bitField0 = (bitField0 & ~0x00000100);
        category = "";
        bitField0 = (bitField0 & ~0x00000200);
        duration = 0L;
        bitField0 = (bitField0 & ~0x00000400);
        return this;
    }

    @Override
    public ArticleBuilder2 clone() {
        return copy();
    }

    /**
     * Round-trips through buildPartial and mergeArticle, so the clone holds the same field
     * references as this builder and only the fields whose bits are set.
     */
    private ArticleBuilder2 copy() {
        return new ArticleBuilder2().mergeArticle(buildPartial());
    }

    @Override
    public Article getDefaultInstanceForType() {
        return Article.getDefaultInstance();
    }

    /**
     * Copies every field value whatever its bit, and copies each set bit. The builder keeps its
     * own state and can be used again afterwards. Example: after parsing only tags 10 and 48,
     * bitField0 is 0x21 and result.flags becomes 33, so hasTitle and hasCount are true.
     */
    public Article buildPartial() {
        Article result = new Article(this);
        int from_bitField0 = bitField0;
        int to_bitField0 = 0;
        if ((from_bitField0 & 0x00000001) == 0x00000001) {
            to_bitField0 |= 0x00000001;
        }
        result.title = title;
        if ((from_bitField0 & 0x00000002) == 0x00000002) {
            to_bitField0 |= 0x00000002;
        }
        result.source = source;
        if ((from_bitField0 & 0x00000004) == 0x00000004) {
            to_bitField0 |= 0x00000004;
        }
        result.image = image;
        if ((from_bitField0 & 0x00000008) == 0x00000008) {
            to_bitField0 |= 0x00000008;
        }
        result.video = video;
        if ((from_bitField0 & 0x00000010) == 0x00000010) {
            to_bitField0 |= 0x00000010;
        }
        result.link = link;
        if ((from_bitField0 & 0x00000020) == 0x00000020) {
            to_bitField0 |= 0x00000020;
        }
        result.count = count;
        if ((from_bitField0 & 0x00000040) == 0x00000040) {
            to_bitField0 |= 0x00000040;
        }
        result.featured = featured;
        if ((from_bitField0 & 0x00000080) == 0x00000080) {
            to_bitField0 |= 0x00000080;
        }
        result.timestamp = timestamp;
        if ((from_bitField0 & 0x00000100) == 0x00000100) {
            to_bitField0 |= 0x00000100;
        }
        result.pinned = pinned;
        if ((from_bitField0 & 0x00000200) == 0x00000200) {
            to_bitField0 |= 0x00000200;
        }
        result.category = category;
        if ((from_bitField0 & 0x00000400) == 0x00000400) {
            to_bitField0 |= 0x00000400;
        }
        result.duration = duration;
        result.flags = to_bitField0;
        return result;
    }

    @Override
    public ArticleBuilder2 mergeFrom(
            GeneratedMessageLite other) {
        // The cast throws ClassCastException for any message that is not an Article.
        return mergeArticle((Article) other);
    }

    /**
     * Each field set in other overwrites this builder's value and sets its bit. Fields unset in
     * other leave this builder unchanged.
     */
    public ArticleBuilder2 mergeArticle(Article other) {
        // Identity check: the shared default has no bits set, so merging it would change nothing.
        if (other == Article.getDefaultInstance()) {
            return this;
        }
        if (other.hasTitle()) {
            // getTitle decodes any bytes here, so merged text is always stored as a String.
            String value = other.getTitle();
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000001;
            title = value;
        }
        if (other.hasSource()) {
            String value = other.getSource();
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000002;
            source = value;
        }
        if (other.hasImage()) {
            ChannelInfo value = other.getImage();
            // If this builder already holds a non-default image, the two are merged field by field
            // through a ChannelInfo builder. Otherwise the instance from other is taken as is.
            if (hasImageField() &&
                    image != ChannelInfo.getDefaultInstance()) {
                image =
                        ChannelInfo.newBuilder(image).mergeChannelInfo(value).buildPartial();
            } else {
                image = value;
            }

            bitField0 |= 0x00000004;
        }
        if (other.hasVideo()) {
            ChannelInfo value = other.getVideo();
            if (hasVideoField() &&
                    video != ChannelInfo.getDefaultInstance()) {
                video =
                        ChannelInfo.newBuilder(video).mergeChannelInfo(value).buildPartial();
            } else {
                video = value;
            }

            bitField0 |= 0x00000008;
        }
        if (other.hasLink()) {
            String value = other.getLink();
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000010;
            link = value;
        }
        // Scalars have no merge step; the value from the latest merge wins.
        if (other.hasCount()) {
            int value = other.getCount();
            bitField0 |= 0x00000020;
            count = value;
        }
        if (other.hasFeatured()) {
            boolean value = other.isFeatured();
            bitField0 |= 0x00000040;
            featured = value;
        }
        if (other.hasTimestamp()) {
            long value = other.getTimestamp();
            bitField0 |= 0x00000080;
            timestamp = value;
        }
        if (other.hasPinned()) {
            boolean value = other.isPinned();
            bitField0 |= 0x00000100;
            pinned = value;
        }
        if (other.hasCategory()) {
            String value = other.getCategory();
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000200;
            category = value;
        }
        if (other.hasDuration()) {
            long value = other.getDuration();
            bitField0 |= 0x00000400;
            duration = value;
        }
        return this;
    }

    /**
     * Applies the same rule as Article.isInitialized, but the result is not memoized because the
     * builder can still change.
     */
    public final boolean isInitialized() {
        if (hasImageField()) {
            if (!image.isInitialized()) {
                return false;
            }
        }
        if (hasVideoField()) {
            if (!video.isInitialized()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ArticleBuilder2 mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        // Each tag is the field number shifted left by three bits plus the wire type: 10 is field
        // 1 length-delimited, 48 is field 6 varint, and 88 is field 11 varint. Tag 0 marks the end
        // of input.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unrecognized tags go to parseUnknownField; a false result ends parsing, and
                    // the fields read so far are kept.
                    if (!parseUnknownField(input, extensionRegistry, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    bitField0 |= 0x00000001;
                    // Kept as raw bytes; UTF-8 is checked and decoded only when Article.getTitle
                    // is called.
                    title = input.readBytes();
                    break;
                }
                case 18: {
                    bitField0 |= 0x00000002;
                    source = input.readBytes();
                    break;
                }
                case 26: {
                    // The sub-builder is seeded with the image already held. As a result, field 3
                    // appearing more than once in the input merges into one value instead of the
                    // last occurrence replacing the rest.
                    ChannelInfoBuilder subBuilder =
                            ChannelInfo.newBuilder();
                    if (hasImageField()) {
                        subBuilder.mergeChannelInfo(image);
                    }
                    input.readMessage(subBuilder, extensionRegistry);
                    image = subBuilder.buildPartial();
                    bitField0 |= 0x00000004;
                    break;
                }
                case 34: {
                    ChannelInfoBuilder subBuilder =
                            ChannelInfo.newBuilder();
                    if (hasVideoField()) {
                        subBuilder.mergeChannelInfo(video);
                    }
                    input.readMessage(subBuilder, extensionRegistry);
                    video = subBuilder.buildPartial();
                    bitField0 |= 0x00000008;
                    break;
                }
                case 42: {
                    bitField0 |= 0x00000010;
                    link = input.readBytes();
                    break;
                }
                case 48: {
                    bitField0 |= 0x00000020;
                    // For repeated scalar tags, the last value read wins.
                    count = input.readInt32();
                    break;
                }
                case 56: {
                    bitField0 |= 0x00000040;
                    featured = input.readBool();
                    break;
                }
                case 64: {
                    bitField0 |= 0x00000080;
                    timestamp = input.readInt64();
                    break;
                }
                case 72: {
                    bitField0 |= 0x00000100;
                    pinned = input.readBool();
                    break;
                }
                case 82: {
                    bitField0 |= 0x00000200;
                    category = input.readBytes();
                    break;
                }
                case 88: {
                    bitField0 |= 0x00000400;
                    duration = input.readInt64();
                    break;
                }
            }
        }
    }

    /**
     * Private bit tests used by merging, parsing and isInitialized; the builder exposes no public
     * has* methods.
     */
    private boolean hasImageField() {
        return ((bitField0 & 0x00000004) == 0x00000004);
    }

    private boolean hasVideoField() {
        return ((bitField0 & 0x00000008) == 0x00000008);
    }


  /**
   * Fails when a required field is missing; buildPartial does not check.
   */
  public final Article build() {
    // The exception is built from the partly built message that buildPartial returned.
    Article result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
}
