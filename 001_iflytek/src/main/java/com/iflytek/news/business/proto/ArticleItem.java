/*
 * Holds one article record of twelve optional fields as a Protocol Buffers lite message; the alias
 * getters at the end also let it be read as an ad entry. ArticleItemBuilder fills the
 * package-visible fields and the has-bits in bitField0. writeTo and getSerializedSize then walk
 * field numbers 1 to 12 and emit only the fields whose bit is set. Text fields switch between
 * String and ByteString on demand, so in the usual case each field is decoded or encoded at most
 * once. The serialized size is computed once and cached, and writeTo depends on that cache.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class ArticleItem extends GeneratedMessageLite implements ArticleItemOrBuilder {
    /**
     * Shared empty message, filled in by the static block below. ArticleItemBuilder.mergeFrom
     * compares against it by identity to skip merging entirely.
     */
    private static final ArticleItem DEFAULT_INSTANCE;
    private static final long serialVersionUID = 0;
    long count;
    Object category;
    /**
     * Memo for isInitialized: -1 means not yet computed. The shown code only ever replaces it with
     * 1.
     */
    private byte memoizedIsInitialized;
    /**
     * -1 until the first getSerializedSize call. After that it is never recomputed, so the fields
     * must not change once the size has been asked for, directly or through writeTo.
     */
    private int memoizedSerializedSize;
    InfoMessage info;
    Source source;
    /**
     * One presence bit per field, in field-number order: 0x1 is id, 0x2 title, and so on up to
     * 0x800 for category. For example, 0x81 means only id and timestamp are present. buildPartial
     * assigns it.
     */
    int bitField0;
    Object title;
    long duration;
    long timestamp;
    Object link;
    Object id;
    Object video;
    Object image;
    Object summary;

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
        return ArticleItemBuilder.create();
    }

    @Override
    public final MessageLite.Builder toBuilder() {
        return ArticleItemBuilder.create().mergeFrom(this);
    }

    private ArticleItem(final ArticleItemBuilder articleItemBuilder) {
        super(articleItemBuilder);
        // Both constructors start the memos at -1 so the first call does the real computation.
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    private ArticleItem() {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    public static ArticleItem getDefaultInstance() {
        return ArticleItem.DEFAULT_INSTANCE;
    }

    public final boolean hasId() {
        // Tests only the bit. The getter still returns a value when the bit is clear, namely the
        // default "" placed by the builder or the static block.
        return (this.bitField0 & 0x1) == 0x1;
    }

    // String fields hold either a String or raw ByteString until first decoded
    public final String getId() {
        final Object id = this.id;
        if (id instanceof String) {
            return (String) id;
        } else {
            // Any value that is not a String must be a ByteString; parsed fields always arrive in
            // that form.
            final ByteString byteString = (ByteString) id;
            final String stringUtf8 = byteString.toStringUtf8();
            // The decoded String is cached only for valid UTF-8. For invalid bytes the ByteString
            // stays, so writeTo re-sends the exact received bytes, and each call decodes again
            // with replacement characters.
            if (Internal.isValidUtf8(byteString)) {
                this.id = stringUtf8;
            }
            return stringUtf8;
        }
    }

    private ByteString getIdBytes() {
        final Object id = this.id;
        if (id instanceof String) {
            // This is the reverse swap: the UTF-8 encoding replaces the String, so
            // getSerializedSize and the following writeTo reuse the same bytes instead of encoding
            // twice.
            final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) id);
            this.id = copyFromUtf8;
            return copyFromUtf8;
        } else {
            return (ByteString) id;
        }
    }

    public final boolean hasTitle() {
        return (this.bitField0 & 0x2) == 0x2;
    }

    public final String getTitle() {
        final Object title = this.title;
        if (title instanceof String) {
            return (String) title;
        } else {
            final ByteString byteString = (ByteString) title;
            final String stringUtf8 = byteString.toStringUtf8();
            if (Internal.isValidUtf8(byteString)) {
                this.title = stringUtf8;
            }
            return stringUtf8;
        }
    }

    private ByteString getTitleBytes() {
        final Object title = this.title;
        if (title instanceof String) {
            final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) title);
            this.title = copyFromUtf8;
            return copyFromUtf8;
        } else {
            return (ByteString) title;
        }
    }

    public final boolean hasSummary() {
        return (this.bitField0 & 0x4) == 0x4;
    }

    public final String getSummary() {
        final Object summary = this.summary;
        if (summary instanceof String) {
            return (String) summary;
        } else {
            final ByteString byteString = (ByteString) summary;
            final String stringUtf8 = byteString.toStringUtf8();
            if (Internal.isValidUtf8(byteString)) {
                this.summary = stringUtf8;
            }
            return stringUtf8;
        }
    }

    private ByteString getSummaryBytes() {
        final Object summary = this.summary;
        if (summary instanceof String) {
            final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) summary);
            this.summary = copyFromUtf8;
            return copyFromUtf8;
        } else {
            return (ByteString) summary;
        }
    }

    public final boolean hasSource() {
        return (this.bitField0 & 0x8) == 0x8;
    }

    /**
     * When unset, this holds the default Source placed by the static block or the builder, so
     * callers should check hasSource rather than compare against null.
     */
    public final Source getSource() {
        return this.source;
    }

    public final boolean hasImage() {
        return (this.bitField0 & 0x10) == 0x10;
    }

    public final String getImage() {
        final Object image = this.image;
        if (image instanceof String) {
            return (String) image;
        } else {
            final ByteString byteString = (ByteString) image;
            final String stringUtf8 = byteString.toStringUtf8();
            if (Internal.isValidUtf8(byteString)) {
                this.image = stringUtf8;
            }
            return stringUtf8;
        }
    }

    private ByteString getImageBytes() {
        final Object image = this.image;
        if (image instanceof String) {
            final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) image);
            this.image = copyFromUtf8;
            return copyFromUtf8;
        } else {
            return (ByteString) image;
        }
    }

    public final boolean hasVideo() {
        return (this.bitField0 & 0x20) == 0x20;
    }

    public final String getVideo() {
        final Object video = this.video;
        if (video instanceof String) {
            return (String) video;
        } else {
            final ByteString byteString = (ByteString) video;
            final String stringUtf8 = byteString.toStringUtf8();
            if (Internal.isValidUtf8(byteString)) {
                this.video = stringUtf8;
            }
            return stringUtf8;
        }
    }

    private ByteString getVideoBytes() {
        final Object video = this.video;
        if (video instanceof String) {
            final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) video);
            this.video = copyFromUtf8;
            return copyFromUtf8;
        } else {
            return (ByteString) video;
        }
    }

    public final boolean hasInfo() {
        return (this.bitField0 & 0x40) == 0x40;
    }

    public final InfoMessage getInfo() {
        return this.info;
    }

    public final boolean hasTimestamp() {
        return (this.bitField0 & 0x80) == 0x80;
    }

    /**
     * Reads 0 when unset, so only hasTimestamp tells a sent 0 from a missing value; the same holds
     * for duration and count.
     */
    public final long getTimestamp() {
        return this.timestamp;
    }

    public final boolean hasDuration() {
        return (this.bitField0 & 0x100) == 0x100;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final boolean hasCount() {
        return (this.bitField0 & 0x200) == 0x200;
    }

    public final long getCount() {
        return this.count;
    }

    public final boolean hasLink() {
        return (this.bitField0 & 0x400) == 0x400;
    }

    public final String getLink() {
        final Object link = this.link;
        if (link instanceof String) {
            return (String) link;
        } else {
            final ByteString byteString = (ByteString) link;
            final String stringUtf8 = byteString.toStringUtf8();
            if (Internal.isValidUtf8(byteString)) {
                this.link = stringUtf8;
            }
            return stringUtf8;
        }
    }

    private ByteString getLinkBytes() {
        final Object link = this.link;
        if (link instanceof String) {
            final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) link);
            this.link = copyFromUtf8;
            return copyFromUtf8;
        } else {
            return (ByteString) link;
        }
    }

    public final boolean hasCategory() {
        return (this.bitField0 & 0x800) == 0x800;
    }

    public final String getCategory() {
        final Object category = this.category;
        if (category instanceof String) {
            return (String) category;
        } else {
            final ByteString byteString = (ByteString) category;
            final String stringUtf8 = byteString.toStringUtf8();
            if (Internal.isValidUtf8(byteString)) {
                this.category = stringUtf8;
            }
            return stringUtf8;
        }
    }

    private ByteString getCategoryBytes() {
        final Object category = this.category;
        if (category instanceof String) {
            final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) category);
            this.category = copyFromUtf8;
            return copyFromUtf8;
        } else {
            return (ByteString) category;
        }
    }

    /**
     * The message has no required fields. The first call stores 1 and returns true, and later
     * calls only read the memo.
     */
    public final boolean isInitialized() {
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        boolean b = false;
        if (memoizedIsInitialized != -1) {
            if (memoizedIsInitialized == 1) {
                b = true;
            }
        } else {
            this.memoizedIsInitialized = 1;
            b = true;
        }
        return b;
    }

    @Override
    public final void writeTo(final CodedOutputStream codedOutputStream) throws IOException {
        // Called first so the size memo is filled and every set string field is converted to bytes
        // before output. A parent that writes this message with writeMessage takes its length
        // prefix from this same cached size.
        this.getSerializedSize();
        // Fields go out in ascending number order, each as a tag (number << 3 | wire type)
        // followed by its payload. For example, id is tag 10 and timestamp is tag 64.
        if ((this.bitField0 & 0x1) == 0x1) {
            codedOutputStream.writeBytes(1, this.getIdBytes());
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            codedOutputStream.writeBytes(2, this.getTitleBytes());
        }
        if ((this.bitField0 & 0x4) == 0x4) {
            codedOutputStream.writeBytes(3, this.getSummaryBytes());
        }
        if ((this.bitField0 & 0x8) == 0x8) {
            // Source is written length-delimited: tag, then the nested message's cached size, then
            // its bytes.
            codedOutputStream.writeMessage(4, this.source);
        }
        if ((this.bitField0 & 0x10) == 0x10) {
            codedOutputStream.writeBytes(5, this.getImageBytes());
        }
        if ((this.bitField0 & 0x20) == 0x20) {
            codedOutputStream.writeBytes(6, this.getVideoBytes());
        }
        if ((this.bitField0 & 0x40) == 0x40) {
            codedOutputStream.writeMessage(7, this.info);
        }
        if ((this.bitField0 & 0x80) == 0x80) {
            // The int64 value is written as a varint, so negative values always take ten bytes.
            codedOutputStream.writeInt64(8, this.timestamp);
        }
        if ((this.bitField0 & 0x100) == 0x100) {
            codedOutputStream.writeInt64(9, this.duration);
        }
        if ((this.bitField0 & 0x200) == 0x200) {
            codedOutputStream.writeInt64(10, this.count);
        }
        if ((this.bitField0 & 0x400) == 0x400) {
            codedOutputStream.writeBytes(11, this.getLinkBytes());
        }
        if ((this.bitField0 & 0x800) == 0x800) {
            codedOutputStream.writeBytes(12, this.getCategoryBytes());
        }
    }

    @Override
    public final int getSerializedSize() {
        int computeMessageSize = this.memoizedSerializedSize;
        if (computeMessageSize == -1) {
            computeMessageSize = 0;
            if ((this.bitField0 & 0x1) == 0x1) {
                // The first present field starts the sum, and each later one adds its tag, length
                // prefix and payload. For example, an id of "abc" costs 1 + 1 + 3 = 5 bytes.
                computeMessageSize = 0 + CodedOutputStream.computeBytesSize(1, this.getIdBytes());
            }
            if ((this.bitField0 & 0x2) == 0x2) {
                computeMessageSize += CodedOutputStream.computeBytesSize(2, this.getTitleBytes());
            }
            if ((this.bitField0 & 0x4) == 0x4) {
                computeMessageSize += CodedOutputStream.computeBytesSize(3, this.getSummaryBytes());
            }
            if ((this.bitField0 & 0x8) == 0x8) {
                computeMessageSize += CodedOutputStream.computeMessageSize(4, this.source);
            }
            if ((this.bitField0 & 0x10) == 0x10) {
                computeMessageSize += CodedOutputStream.computeBytesSize(5, this.getImageBytes());
            }
            if ((this.bitField0 & 0x20) == 0x20) {
                computeMessageSize += CodedOutputStream.computeBytesSize(6, this.getVideoBytes());
            }
            if ((this.bitField0 & 0x40) == 0x40) {
                computeMessageSize += CodedOutputStream.computeMessageSize(7, this.info);
            }
            if ((this.bitField0 & 0x80) == 0x80) {
                // Worked case: a timestamp of 1000 needs 10 bits, so 2 varint bytes plus 1 tag
                // byte, adding 3.
                computeMessageSize += CodedOutputStream.computeInt64Size(8, this.timestamp);
            }
            if ((this.bitField0 & 0x100) == 0x100) {
                computeMessageSize += CodedOutputStream.computeInt64Size(9, this.duration);
            }
            if ((this.bitField0 & 0x200) == 0x200) {
                computeMessageSize += CodedOutputStream.computeInt64Size(10, this.count);
            }
            if ((this.bitField0 & 0x400) == 0x400) {
                computeMessageSize += CodedOutputStream.computeBytesSize(11, this.getLinkBytes());
            }
            if ((this.bitField0 & 0x800) == 0x800) {
                computeMessageSize += CodedOutputStream.computeBytesSize(12, this.getCategoryBytes());
            }
            // Stored here, so later writeTo calls and parent size computations reuse this value.
            this.memoizedSerializedSize = computeMessageSize;
        }
        return computeMessageSize;
    }

    @Override
    protected final Object writeReplace() throws java.io.ObjectStreamException {
        // Java serialization is passed to the base class's replacement object rather than to these
        // fields.
        return super.writeReplace();
    }

    /**
     * The unused byte parameter only gives buildPartial a package-visible constructor distinct
     * from the private one.
     */
    ArticleItem(final ArticleItemBuilder articleItemBuilder, final byte b) {
        this(articleItemBuilder);
    }

    public static ArticleItemBuilder newBuilder() {
        return ArticleItemBuilder.create();
    }

    static {
        (DEFAULT_INSTANCE = new ArticleItem()).id = "";
        // The default instance gets empty strings, zero longs and default sub-messages but no
        // bits, so every hasX on it is false while the getters still return these values.
        ArticleItem.DEFAULT_INSTANCE.title = "";
        ArticleItem.DEFAULT_INSTANCE.summary = "";
        ArticleItem.DEFAULT_INSTANCE.source = Source.getDefaultInstance();
        ArticleItem.DEFAULT_INSTANCE.image = "";
        ArticleItem.DEFAULT_INSTANCE.video = "";
        ArticleItem.DEFAULT_INSTANCE.info = InfoMessage.getDefaultInstance();
        ArticleItem.DEFAULT_INSTANCE.timestamp = 0L;
        ArticleItem.DEFAULT_INSTANCE.duration = 0L;
        ArticleItem.DEFAULT_INSTANCE.count = 0L;
        ArticleItem.DEFAULT_INSTANCE.link = "";
        ArticleItem.DEFAULT_INSTANCE.category = "";
    }


    /*
     * As an ad, AdsInfoController reads the fields by these names: 1 the extra info (the template id that AdsTemplate builds the banner by),
     * 3 the description, 4 the
     * picture, 5 the action, 6 the ad tag, 7 the notice urls, 8 the start and 9 the expiry time,
     * 10 how often to show it, 11 the action url, 12 the material type.
     */
    public final String getExtraInfo() {
        return getId();
    }

    public final String getDesc() {
        return getSummary();
    }

    public final String getAction() {
        return getImage();
    }

    public final String getAdsTag() {
        return getVideo();
    }

    /**
     * Returns the default InfoMessage when no notice was sent.
     */
    public final InfoMessage getNotice() {
        return getInfo();
    }

    public final long getStartTime() {
        return getTimestamp();
    }

    public final long getExpirationTime() {
        return getDuration();
    }

    public final int getShowTimes() {
        // The cast keeps only the low 32 bits. For example, a count of 4294967301 (2^32 + 5) gives
        // 5, and 2147483648 gives -2147483648.
        return (int) getCount();
    }

    public final String getActionUrl() {
        return getLink();
    }

    public final String getMatType() {
        return getCategory();
    }
}
