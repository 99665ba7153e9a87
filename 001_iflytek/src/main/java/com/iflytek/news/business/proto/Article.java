/*
 * Represents one article record as a protobuf-lite message with eleven optional fields: four text
 * fields, two nested ChannelInfo messages, and int, long and boolean scalars.
 * ArticleBuilder2.buildPartial fills the package-private fields and the flags word. Each has*
 * method tests one bit of flags, and writeTo and getSerializedSize emit only the fields whose bit
 * is set. Text fields hold either a String or a ByteString and switch between the two lazily,
 * caching the form last asked for. The serialized size and the initialization result are each
 * computed once and then memoized.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class Article extends GeneratedMessageLite
        implements ArticleOrBuilder2 {

    /**
     * Private, so within this class only the static block calls it, to build DEFAULT_INSTANCE.
     */
    private Article() {
    }

    /**
     * Package-private; ArticleBuilder2.buildPartial calls it and then assigns the fields directly.
     */
    Article(ArticleBuilder2 builder) {
        super(builder);
    }

    /**
     * One presence bit per field, in declaration order: 1 title, 2 source, 4 image, 8 video, 16
     * link, 32 count, 64 featured, 128 timestamp, 256 pinned, 512 category, 1024 duration. For
     * example, flags 5 means title and image are set and nothing else.
     */
    int flags;
    /**
     * Holds a String or a ByteString. The text getters and *Bytes helpers convert on demand and
     * store the converted form back; source, link and category follow the same rule.
     */
    Object title;
    Object source;
    ChannelInfo image;
    ChannelInfo video;
    Object link;
    int count;
    boolean featured;
    long timestamp;
    boolean pinned;
    Object category;
    long duration;
    private static final Article DEFAULT_INSTANCE;

    public static Article getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Article getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public boolean hasTitle() {
        return (flags & 1) == 1;
    }

    /**
     * Decodes UTF-8 when the field holds bytes. The decoded String replaces the cached bytes only
     * if the bytes are valid UTF-8, so invalid input is decoded again on each call and the exact
     * received bytes are kept for writing.
     */
    public String getTitle() {
        Object ref = title;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                title = s;
            }
            return s;
        }
    }

    /**
     * Encodes once and caches the ByteString, so getSerializedSize and writeTo reuse the same
     * bytes instead of encoding twice.
     */
    private ByteString getTitleBytes() {
        Object ref = title;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            title = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public boolean hasSource() {
        return (flags & 2) == 2;
    }

    public String getSource() {
        Object ref = source;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                source = s;
            }
            return s;
        }
    }

    private ByteString getSourceBytes() {
        Object ref = source;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            source = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public boolean hasImage() {
        return (flags & 4) == 4;
    }

    /**
     * Check hasImage to tell a set value from the default ChannelInfo placeholder that the default
     * instance and a fresh builder hold.
     */
    public ChannelInfo getImage() {
        return image;
    }

    public boolean hasVideo() {
        return (flags & 8) == 8;
    }

    public ChannelInfo getVideo() {
        return video;
    }

    public boolean hasLink() {
        return (flags & 16) == 16;
    }

    public String getLink() {
        Object ref = link;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                link = s;
            }
            return s;
        }
    }

    private ByteString getLinkBytes() {
        Object ref = link;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            link = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public boolean hasCount() {
        return (flags & 32) == 32;
    }

    /**
     * Returns 0 when the field was never set; only hasCount tells that apart from an explicit 0.
     */
    public int getCount() {
        return count;
    }

    public boolean hasFeatured() {
        return (flags & 64) == 64;
    }

    public boolean isFeatured() {
        return featured;
    }

    public boolean hasTimestamp() {
        return (flags & 128) == 128;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean hasPinned() {
        return (flags & 256) == 256;
    }

    public boolean isPinned() {
        return pinned;
    }

    public boolean hasCategory() {
        return (flags & 512) == 512;
    }

    public String getCategory() {
        Object ref = category;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                category = s;
            }
            return s;
        }
    }

    private ByteString getCategoryBytes() {
        Object ref = category;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            category = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public boolean hasDuration() {
        return (flags & 1024) == 1024;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Holds -1 until computed, then 0 for false and 1 for true.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Only the image and video messages are checked, and only when their bits are set. A message
     * with neither nested field set is therefore always initialized.
     */
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }

        if (hasImage()) {
            if (!image.isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        if (hasVideo()) {
            if (!video.isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Computing the size first fills the memoized size and converts each present text field to
        // its ByteString form before any bytes are written.
        getSerializedSize();
        // Fields are written in ascending field number, one per set bit, so the output follows the
        // same 1 to 11 order as the flag bits.
        if ((flags & 1) == 1) {
            output.writeBytes(1, getTitleBytes());
        }
        if ((flags & 2) == 2) {
            output.writeBytes(2, getSourceBytes());
        }
        if ((flags & 4) == 4) {
            output.writeMessage(3, image);
        }
        if ((flags & 8) == 8) {
            output.writeMessage(4, video);
        }
        if ((flags & 16) == 16) {
            output.writeBytes(5, getLinkBytes());
        }
        if ((flags & 32) == 32) {
            output.writeInt32(6, count);
        }
        if ((flags & 64) == 64) {
            output.writeBool(7, featured);
        }
        if ((flags & 128) == 128) {
            output.writeInt64(8, timestamp);
        }
        if ((flags & 256) == 256) {
            output.writeBool(9, pinned);
        }
        if ((flags & 512) == 512) {
            output.writeBytes(10, getCategoryBytes());
        }
        if ((flags & 1024) == 1024) {
            output.writeInt64(11, duration);
        }
    }

    /**
     * Holds -1 until computed; after that, every later call reuses the stored value.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        // Example: if only count is set, to 5, the size is 1 tag byte plus 1 varint byte, which
        // gives 2.
        size = 0;
        if ((flags & 1) == 1) {
            size += CodedOutputStream
                    .computeBytesSize(1, getTitleBytes());
        }
        if ((flags & 2) == 2) {
            size += CodedOutputStream
                    .computeBytesSize(2, getSourceBytes());
        }
        if ((flags & 4) == 4) {
            size += CodedOutputStream
                    .computeMessageSize(3, image);
        }
        if ((flags & 8) == 8) {
            size += CodedOutputStream
                    .computeMessageSize(4, video);
        }
        if ((flags & 16) == 16) {
            size += CodedOutputStream
                    .computeBytesSize(5, getLinkBytes());
        }
        if ((flags & 32) == 32) {
            size += CodedOutputStream
                    .computeInt32Size(6, count);
        }
        if ((flags & 64) == 64) {
            size += CodedOutputStream
                    .computeBoolSize(7, featured);
        }
        if ((flags & 128) == 128) {
            size += CodedOutputStream
                    .computeInt64Size(8, timestamp);
        }
        if ((flags & 256) == 256) {
            size += CodedOutputStream
                    .computeBoolSize(9, pinned);
        }
        if ((flags & 512) == 512) {
            size += CodedOutputStream
                    .computeBytesSize(10, getCategoryBytes());
        }
        if ((flags & 1024) == 1024) {
            size += CodedOutputStream
                    .computeInt64Size(11, duration);
        }
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        return super.writeReplace();
    }

    public static ArticleBuilder2 newBuilder() {
        return new ArticleBuilder2();
    }

    /**
     * Only fields whose has* bit is set in prototype are carried over. Passing the default
     * instance gives an empty builder, because mergeArticle returns early on it.
     */
    public static ArticleBuilder2 newBuilder(Article prototype) {
        return new ArticleBuilder2().mergeArticle(prototype);
    }

    @Override
    public ArticleBuilder2 newBuilderForType() {
        return new ArticleBuilder2();
    }

    @Override
    public ArticleBuilder2 toBuilder() {
        return new ArticleBuilder2().mergeArticle(this);
    }


    static {
        // flags stays 0 in the shared default, so every has* method returns false while the
        // getters return empty strings, zeros, false and the default ChannelInfo.
        DEFAULT_INSTANCE = new Article();
        DEFAULT_INSTANCE.title = "";
        DEFAULT_INSTANCE.source = "";
        DEFAULT_INSTANCE.image = ChannelInfo.getDefaultInstance();
        DEFAULT_INSTANCE.video = ChannelInfo.getDefaultInstance();
        DEFAULT_INSTANCE.link = "";
        DEFAULT_INSTANCE.count = 0;
        DEFAULT_INSTANCE.featured = false;
        DEFAULT_INSTANCE.timestamp = 0L;
        DEFAULT_INSTANCE.pinned = false;
        DEFAULT_INSTANCE.category = "";
        DEFAULT_INSTANCE.duration = 0L;
    }
}
