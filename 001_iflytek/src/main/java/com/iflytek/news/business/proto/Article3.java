/*
 * Immutable protobuf-lite message for an article with eleven optional fields: nine text fields and
 * two 64-bit integers. Instances come either from ArticleBuilder3.buildPartial, which copies the
 * builder's values and presence mask into the package-private fields, or from the shared default
 * instance. Each text field holds a String or a ByteString, and each getter or private byte
 * accessor caches the form it produced in the field. A String is cached only when the bytes are
 * valid UTF-8. writeTo and getSerializedSize emit only fields whose presence bit is set, in
 * field-number order, and share a byte size that is cached on first computation.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class Article3 extends GeneratedMessageLite implements ArticleOrBuilder3 {
    private static final long serialVersionUID = 0;
    /**
     * Shared empty message returned by getDefaultInstance. The static block below fills its
     * fields, and its presence mask is never set here, so every has method on it reports false.
     */
    private static final Article3 defaultInstance = new Article3();
    /**
     * Each text field holds either a String (set through the builder) or a ByteString (read from
     * the wire). The getters and byte accessors swap between the two forms.
     */
    Object author;
    /**
     * Presence mask, one bit per field in field-number order: 1 title, 2 link, 4 source, 8
     * summary, 16 imageUrl, 32 category, 64 publishTime, 128 readCount, 256 channel, 512 tag, 1024
     * author.
     */
    int bits;
    Object category;
    Object channel;
    Object imageUrl;
    Object link;
    /**
     * Cached result of isInitialized: -1 means not computed yet, 1 means initialized, and 0 is
     * treated as not initialized.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Cached byte length from getSerializedSize, where -1 means not computed yet. It is never
     * reset, so fields must not change once the size has been computed.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Written as int64 fields 7 and 8 only when presence bits 64 and 128 are set.
     */
    long publishTime;
    long readCount;
    Object source;
    Object summary;
    Object tag;
    Object title;

    /**
     * Hands the builder to GeneratedMessageLite; the field values themselves are copied in
     * afterwards by buildPartial.
     */
    private Article3(ArticleBuilder3 builder) {
        super(builder);
    }

    // Used by ArticleBuilder3.buildPartial().
    Article3(ArticleBuilder3 builder, byte marker) {
        this(builder);
    }

    /**
     * Used only to create the default instance, whose fields are then filled in the static block.
     */
    private Article3() {
    }

    static {
        defaultInstance.title = "";
        defaultInstance.link = "";
        defaultInstance.source = "";
        defaultInstance.summary = "";
        defaultInstance.imageUrl = "";
        defaultInstance.category = "";
        defaultInstance.publishTime = 0;
        defaultInstance.readCount = 0;
        defaultInstance.channel = "";
        defaultInstance.tag = "";
        defaultInstance.author = "";
    }

    public static Article3 getDefaultInstance() {
        return defaultInstance;
    }

    public Article3 getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Tests bit 1 of the presence mask. getTitle still returns the stored value, which is empty by
     * default, when this is false.
     */
    public final boolean hasTitle() {
        return (this.bits & 1) == 1;
    }

    /**
     * A ByteString value is decoded as UTF-8, and the String is stored back only when the bytes
     * are valid UTF-8. Invalid bytes stay as a ByteString, so serialization keeps them exactly, at
     * the cost of decoding again on every call.
     */
    public final String getTitle() {
        Object ref = this.title;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        if (Internal.isValidUtf8((ByteString) ref)) {
            this.title = s;
        }
        return s;
    }

    /**
     * Encodes a String value to UTF-8 once and keeps the ByteString in its place, so
     * getSerializedSize followed by writeTo encodes each text field only once.
     */
    private ByteString getTitleBytes() {
        Object ref = this.title;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.title = b;
        return b;
    }

    public final boolean hasLink() {
        return (this.bits & 2) == 2;
    }

    /**
     * Same lazy decoding as getTitle, applied to field 2.
     */
    public final String getLink() {
        Object ref = this.link;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        if (Internal.isValidUtf8((ByteString) ref)) {
            this.link = s;
        }
        return s;
    }

    private ByteString getLinkBytes() {
        Object ref = this.link;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.link = b;
        return b;
    }

    public final boolean hasSource() {
        return (this.bits & 4) == 4;
    }

    public final String getSource() {
        Object ref = this.source;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        if (Internal.isValidUtf8((ByteString) ref)) {
            this.source = s;
        }
        return s;
    }

    private ByteString getSourceBytes() {
        Object ref = this.source;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.source = b;
        return b;
    }

    public final boolean hasSummary() {
        return (this.bits & 8) == 8;
    }

    public final String getSummary() {
        Object ref = this.summary;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        if (Internal.isValidUtf8((ByteString) ref)) {
            this.summary = s;
        }
        return s;
    }

    private ByteString getSummaryBytes() {
        Object ref = this.summary;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.summary = b;
        return b;
    }

    public final boolean hasImageUrl() {
        return (this.bits & 16) == 16;
    }

    public final String getImageUrl() {
        Object ref = this.imageUrl;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        if (Internal.isValidUtf8((ByteString) ref)) {
            this.imageUrl = s;
        }
        return s;
    }

    private ByteString getImageUrlBytes() {
        Object ref = this.imageUrl;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.imageUrl = b;
        return b;
    }

    public final boolean hasCategory() {
        return (this.bits & 32) == 32;
    }

    public final String getCategory() {
        Object ref = this.category;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        if (Internal.isValidUtf8((ByteString) ref)) {
            this.category = s;
        }
        return s;
    }

    private ByteString getCategoryBytes() {
        Object ref = this.category;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.category = b;
        return b;
    }

    public final boolean hasPublishTime() {
        return (this.bits & 64) == 64;
    }

    /**
     * Returns 0 when unset, so use hasPublishTime to tell an explicit 0 from an absent value.
     */
    public final long getPublishTime() {
        return this.publishTime;
    }

    public final boolean hasReadCount() {
        return (this.bits & 128) == 128;
    }

    public final long getReadCount() {
        return this.readCount;
    }

    public final boolean hasChannel() {
        return (this.bits & 256) == 256;
    }

    public final String getChannel() {
        Object ref = this.channel;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        if (Internal.isValidUtf8((ByteString) ref)) {
            this.channel = s;
        }
        return s;
    }

    private ByteString getChannelBytes() {
        Object ref = this.channel;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.channel = b;
        return b;
    }

    public final boolean hasTag() {
        return (this.bits & 512) == 512;
    }

    public final String getTag() {
        Object ref = this.tag;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        if (Internal.isValidUtf8((ByteString) ref)) {
            this.tag = s;
        }
        return s;
    }

    private ByteString getTagBytes() {
        Object ref = this.tag;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.tag = b;
        return b;
    }

    public final boolean hasAuthor() {
        return (this.bits & 1024) == 1024;
    }

    public final String getAuthor() {
        Object ref = this.author;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        if (Internal.isValidUtf8((ByteString) ref)) {
            this.author = s;
        }
        return s;
    }

    private ByteString getAuthorBytes() {
        Object ref = this.author;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.author = b;
        return b;
    }

    /**
     * No required fields are checked: the first call caches 1, and every later call returns the
     * cached answer.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    /**
     * getSerializedSize runs first so the size is cached and the text fields are already in
     * ByteString form. Each set field is then written as a tag plus a payload, in field-number
     * order: text as length-delimited bytes, the two counters as int64 varints.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        getSerializedSize();
        if ((this.bits & 1) == 1) {
            output.writeBytes(1, getTitleBytes());
        }
        if ((this.bits & 2) == 2) {
            output.writeBytes(2, getLinkBytes());
        }
        if ((this.bits & 4) == 4) {
            output.writeBytes(3, getSourceBytes());
        }
        if ((this.bits & 8) == 8) {
            output.writeBytes(4, getSummaryBytes());
        }
        if ((this.bits & 16) == 16) {
            output.writeBytes(5, getImageUrlBytes());
        }
        if ((this.bits & 32) == 32) {
            output.writeBytes(6, getCategoryBytes());
        }
        if ((this.bits & 64) == 64) {
            output.writeInt64(7, this.publishTime);
        }
        if ((this.bits & 128) == 128) {
            output.writeInt64(8, this.readCount);
        }
        if ((this.bits & 256) == 256) {
            output.writeBytes(9, getChannelBytes());
        }
        if ((this.bits & 512) == 512) {
            output.writeBytes(10, getTagBytes());
        }
        if ((this.bits & 1024) == 1024) {
            output.writeBytes(11, getAuthorBytes());
        }
    }

    /**
     * For each field whose presence bit is set, adds the tag size plus the payload size from
     * CodedOutputStream, then caches the total. For example, with only title "ab" set: 1 tag byte
     * + 1 length byte + 2 data bytes = 4.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if ((this.bits & 1) == 1) {
            size2 = 0 + CodedOutputStream.computeBytesSize(1, getTitleBytes());
        }
        if ((this.bits & 2) == 2) {
            size2 += CodedOutputStream.computeBytesSize(2, getLinkBytes());
        }
        if ((this.bits & 4) == 4) {
            size2 += CodedOutputStream.computeBytesSize(3, getSourceBytes());
        }
        if ((this.bits & 8) == 8) {
            size2 += CodedOutputStream.computeBytesSize(4, getSummaryBytes());
        }
        if ((this.bits & 16) == 16) {
            size2 += CodedOutputStream.computeBytesSize(5, getImageUrlBytes());
        }
        if ((this.bits & 32) == 32) {
            size2 += CodedOutputStream.computeBytesSize(6, getCategoryBytes());
        }
        if ((this.bits & 64) == 64) {
            // computeInt64Size counts a negative value as a ten-byte varint, so a negative
            // publishTime costs 11 bytes including its tag.
            size2 += CodedOutputStream.computeInt64Size(7, this.publishTime);
        }
        if ((this.bits & 128) == 128) {
            size2 += CodedOutputStream.computeInt64Size(8, this.readCount);
        }
        if ((this.bits & 256) == 256) {
            size2 += CodedOutputStream.computeBytesSize(9, getChannelBytes());
        }
        if ((this.bits & 512) == 512) {
            size2 += CodedOutputStream.computeBytesSize(10, getTagBytes());
        }
        if ((this.bits & 1024) == 1024) {
            size2 += CodedOutputStream.computeBytesSize(11, getAuthorBytes());
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    /**
     * Delegates the Java-serialization replacement object to GeneratedMessageLite.
     */
    protected final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static ArticleBuilder3 newBuilder() {
        return ArticleBuilder3.create();
    }

    /**
     * Starts from a fresh builder and copies only the fields that prototype marks as present.
     */
    public static ArticleBuilder3 newBuilder(Article3 prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public ArticleBuilder3 newBuilderForType() {
        return newBuilder();
    }

    /**
     * Returns a new builder seeded with this message's present fields. Changing the builder does
     * not alter this message.
     */
    public ArticleBuilder3 toBuilder() {
        return newBuilder(this);
    }
}
