/*
 * Holds one record of eleven optional fields, ending with a ChannelInfo sub-message, and writes it
 * in protocol buffer wire form. Instances come from FeedEntry2Builder.buildPartial, which fills
 * the fields and presence bits after the constructor runs; parseFrom reaches the same point by
 * decoding bytes through a builder. Each string field is an Object that holds either a String or a
 * ByteString, and the getters and private byte accessors switch it between the two forms on
 * demand. getSerializedSize caches its total, and writeTo calls it before writing anything.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * One comment, as CmtItemConverter reads it: id, article id, text or voice (url and length),
 * likes and whether this user liked it, time, reply count and the commenting user. Each field has a
 * presence bit in bitField, in field order.
 */
public final class FeedEntry2 extends GeneratedMessageLite {
    /**
     * Shared empty message returned by both default-instance getters; its bitField is 0, so every
     * has method is false, and mergeFromMessage compares against it by identity to skip work.
     */
    private static final FeedEntry2 defaultInstance = new FeedEntry2();
    private static final long serialVersionUID = 0;
    /**
     * Presence bits, one per field in field order: field n uses bit 2^(n-1), so cmtId is 1, voice
     * is 8 and user is 1024. The field is package-private because buildPartial in the builder
     * assigns it.
     */
    int bitField;
    /**
     * Holds a String after a setter or a first read, or a ByteString straight after parsing or
     * after a byte accessor ran; the other string fields below work the same way.
     */
    Object cmtId;
    Object docId;
    Object content;
    boolean voice;
    Object voiceUrl;
    long voiceLength;
    int upCount;
    boolean userUpFlag;
    long createTime;
    int replyCount;
    ChannelInfo user;
    /**
     * -1 means not yet checked and 1 means initialized; isInitialized never stores any other
     * value.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed; the cached total is valid only while the fields are left as
     * buildPartial set them.
     */
    private int memoizedSerializedSize = -1;

    static {
        // Defaults for the shared instance: empty strings, zeros, empty lists and default sub-messages.
        defaultInstance.cmtId = "";
        defaultInstance.docId = "";
        defaultInstance.content = "";
        defaultInstance.voice = false;
        defaultInstance.voiceUrl = "";
        defaultInstance.voiceLength = 0L;
        defaultInstance.upCount = 0;
        defaultInstance.userUpFlag = false;
        defaultInstance.createTime = 0L;
        defaultInstance.replyCount = 0;
        // The default uses ChannelInfo's own default instance rather than null, so getUser on the
        // shared instance returns a usable message.
        defaultInstance.user = ChannelInfo.getDefaultInstance();
    }

    /**
     * Used only for defaultInstance, which is built without a builder.
     */
    private FeedEntry2() {
    }

    /**
     * Fields are left unset here; buildPartial assigns all of them right after this call.
     */
    FeedEntry2(FeedEntry2Builder builder) {
        super(builder);
    }

    public static FeedEntry2 getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final FeedEntry2 getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final boolean hasCmtId() {
        // The bit reports presence only; when the bit is clear, getCmtId still returns the default
        // empty string.
        return (this.bitField & 1) == 1;
    }

    public final String getCmtId() {
        Object value = this.cmtId;
        if (value instanceof String) {
            return (String) value;
        }
        // Parsed values stay as bytes until first read; valid UTF-8 is kept as the decoded string.
        ByteString bytes = (ByteString) value;
        String text = bytes.toStringUtf8();
        // When the bytes are not valid UTF-8, the ByteString is left in place so that
        // re-serializing writes the original bytes. The decoded text, with replacement characters,
        // is still returned, and it is decoded again on each call.
        if (bytes.isValidUtf8()) {
            this.cmtId = text;
        }
        return text;
    }

    /**
     * Encodes a String form once and caches the ByteString in its place, so getSerializedSize
     * followed by writeTo encodes each string only once. A later getCmtId call then decodes it
     * back to a String.
     */
    private ByteString getCmtIdBytes() {
        Object value = this.cmtId;
        if (value instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) value);
            this.cmtId = bytes;
            return bytes;
        }
        return (ByteString) value;
    }

    public final boolean hasDocId() {
        return (this.bitField & 2) == 2;
    }

    public final String getDocId() {
        Object value = this.docId;
        if (value instanceof String) {
            return (String) value;
        }
        // Parsed values stay as bytes until first read; valid UTF-8 is kept as the decoded string.
        ByteString bytes = (ByteString) value;
        String text = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            this.docId = text;
        }
        return text;
    }

    private ByteString getDocIdBytes() {
        Object value = this.docId;
        if (value instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) value);
            this.docId = bytes;
            return bytes;
        }
        return (ByteString) value;
    }

    public final boolean hasContent() {
        return (this.bitField & 4) == 4;
    }

    public final String getContent() {
        Object value = this.content;
        if (value instanceof String) {
            return (String) value;
        }
        // Parsed values stay as bytes until first read; valid UTF-8 is kept as the decoded string.
        ByteString bytes = (ByteString) value;
        String text = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            this.content = text;
        }
        return text;
    }

    private ByteString getContentBytes() {
        Object value = this.content;
        if (value instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) value);
            this.content = bytes;
            return bytes;
        }
        return (ByteString) value;
    }

    public final boolean hasVoice() {
        return (this.bitField & 8) == 8;
    }

    /**
     * The stored value is returned whether or not the bit is set; an absent flag reads as false.
     */
    public final boolean getVoice() {
        return this.voice;
    }

    public final boolean hasVoiceUrl() {
        return (this.bitField & 16) == 16;
    }

    public final String getVoiceUrl() {
        Object value = this.voiceUrl;
        if (value instanceof String) {
            return (String) value;
        }
        // Parsed values stay as bytes until first read; valid UTF-8 is kept as the decoded string.
        ByteString bytes = (ByteString) value;
        String text = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            this.voiceUrl = text;
        }
        return text;
    }

    private ByteString getVoiceUrlBytes() {
        Object value = this.voiceUrl;
        if (value instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) value);
            this.voiceUrl = bytes;
            return bytes;
        }
        return (ByteString) value;
    }

    public final boolean hasVoiceLength() {
        return (this.bitField & 32) == 32;
    }

    public final long getVoiceLength() {
        return this.voiceLength;
    }

    public final boolean hasUpCount() {
        return (this.bitField & 64) == 64;
    }

    public final int getUpCount() {
        return this.upCount;
    }

    public final boolean hasUserUpFlag() {
        return (this.bitField & 128) == 128;
    }

    public final boolean getUserUpFlag() {
        return this.userUpFlag;
    }

    public final boolean hasCreateTime() {
        return (this.bitField & 256) == 256;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final boolean hasReplyCount() {
        return (this.bitField & 512) == 512;
    }

    public final int getReplyCount() {
        return this.replyCount;
    }

    public final boolean hasUser() {
        return (this.bitField & 1024) == 1024;
    }

    public final ChannelInfo getUser() {
        // Never null on a message built by FeedEntry2Builder, because the builder starts from the
        // default ChannelInfo and setUser rejects null.
        return this.user;
    }

    @Override
    public final boolean isInitialized() {
        // No field is required, so the first check stores 1 and every later call returns true from
        // the cache.
        byte initialized = this.memoizedIsInitialized;
        if (initialized != -1) {
            return initialized == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Fills this message's size cache, and through computeMessageSize the user sub-message's
        // cache too, before writeMessage needs that size for its length prefix.
        getSerializedSize();
        if ((this.bitField & 1) == 1) {
            // Fields are written in field-number order from 1 to 11, and only those whose bit is
            // set. A field set to its default value still has its bit set and is written.
            output.writeBytes(1, getCmtIdBytes());
        }
        if ((this.bitField & 2) == 2) {
            output.writeBytes(2, getDocIdBytes());
        }
        if ((this.bitField & 4) == 4) {
            output.writeBytes(3, getContentBytes());
        }
        if ((this.bitField & 8) == 8) {
            output.writeBool(4, this.voice);
        }
        if ((this.bitField & 16) == 16) {
            output.writeBytes(5, getVoiceUrlBytes());
        }
        if ((this.bitField & 32) == 32) {
            // int64 values are written as varints, so a negative voiceLength takes ten bytes.
            output.writeInt64(6, this.voiceLength);
        }
        if ((this.bitField & 64) == 64) {
            // int32 values are sign-extended on the wire, so a negative upCount also takes ten
            // bytes.
            output.writeInt32(7, this.upCount);
        }
        if ((this.bitField & 128) == 128) {
            output.writeBool(8, this.userUpFlag);
        }
        if ((this.bitField & 256) == 256) {
            output.writeInt64(9, this.createTime);
        }
        if ((this.bitField & 512) == 512) {
            output.writeInt32(10, this.replyCount);
        }
        if ((this.bitField & 1024) == 1024) {
            output.writeMessage(11, this.user);
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // Example: if only cmtId "abc" is present, computeBytesSize gives 1 tag byte, 1 length
        // byte and 3 data bytes, so the total is 5.
        size = 0;
        if ((this.bitField & 1) == 1) {
            size += CodedOutputStream.computeBytesSize(1, getCmtIdBytes());
        }
        if ((this.bitField & 2) == 2) {
            size += CodedOutputStream.computeBytesSize(2, getDocIdBytes());
        }
        if ((this.bitField & 4) == 4) {
            size += CodedOutputStream.computeBytesSize(3, getContentBytes());
        }
        if ((this.bitField & 8) == 8) {
            size += CodedOutputStream.computeBoolSize(4, this.voice);
        }
        if ((this.bitField & 16) == 16) {
            size += CodedOutputStream.computeBytesSize(5, getVoiceUrlBytes());
        }
        if ((this.bitField & 32) == 32) {
            size += CodedOutputStream.computeInt64Size(6, this.voiceLength);
        }
        if ((this.bitField & 64) == 64) {
            size += CodedOutputStream.computeInt32Size(7, this.upCount);
        }
        if ((this.bitField & 128) == 128) {
            size += CodedOutputStream.computeBoolSize(8, this.userUpFlag);
        }
        if ((this.bitField & 256) == 256) {
            size += CodedOutputStream.computeInt64Size(9, this.createTime);
        }
        if ((this.bitField & 512) == 512) {
            size += CodedOutputStream.computeInt32Size(10, this.replyCount);
        }
        if ((this.bitField & 1024) == 1024) {
            // Includes the tag and the varint length prefix in front of the user's own serialized
            // size.
            size += CodedOutputStream.computeMessageSize(11, this.user);
        }
        // A message with no bits set caches 0 here, and the next call returns that 0 without
        // summing again.
        this.memoizedSerializedSize = size;
        return size;
    }

    public static FeedEntry2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // Decodes the bytes into a new builder and builds the message. Malformed input throws
        // InvalidProtocolBufferException before any message is returned.
        return ((FeedEntry2Builder) newBuilder().mergeFrom(data)).build();
    }

    public static FeedEntry2Builder newBuilder() {
        return FeedEntry2Builder.create();
    }

    public static FeedEntry2Builder newBuilder(FeedEntry2 prototype) {
        // Copies only the fields whose bits are set in prototype; the rest keep the builder's
        // defaults.
        return newBuilder().mergeFromMessage(prototype);
    }

    @Override
    public final FeedEntry2Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public final FeedEntry2Builder toBuilder() {
        // The builder is separate from this message, so setters on it leave this instance
        // unchanged.
        return newBuilder(this);
    }
}
