/*
 * Holds a response made of one header message and two Article sub-messages, as a Protocol Buffers
 * lite message built through NewsDetailBuilder. parseFrom feeds the bytes into a fresh builder and
 * returns the result of its buildParsed. Serialization writes the header, cover and thumb as
 * fields 1, 2 and 3, each only when its bit in bitField0 is set. The initialization check and the
 * serialized size are each computed once and cached, so the fields must not change after first
 * use.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class CmtListProto extends GeneratedMessageLite implements ResponseOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * This initializer runs before the static block below because it appears earlier in the text,
     * so the block finds the instance already constructed.
     */
    private static final CmtListProto DEFAULT_INSTANCE = new CmtListProto();
    /**
     * Presence bits: 0x1 header, 0x2 cover, 0x4 thumb.
     */
    int bitField0;
    ThreeStringMessage header;
    Article cover;
    Article thumb;
    /**
     * -1 means not yet checked; 0 and 1 are the cached false and true.
     */
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
        // The default instance holds default sub-messages but no bits, so every hasX on it is
        // false.
        DEFAULT_INSTANCE.header = ThreeStringMessage.defaultInstance();
        DEFAULT_INSTANCE.cover = Article.getDefaultInstance();
        DEFAULT_INSTANCE.thumb = Article.getDefaultInstance();
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
        return NewsDetailBuilder.create();
    }

    @Override
    public final MessageLite.Builder toBuilder() {
        return NewsDetailBuilder.create().mergeDetail(this);
    }

    private CmtListProto(final NewsDetailBuilder builder) {
        super(builder);
    }

    private CmtListProto() {
    }

    public static CmtListProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean hasHeader() {
        return (this.bitField0 & 0x1) == 0x1;
    }

    public final ThreeStringMessage getHeader() {
        return this.header;
    }

    public final boolean hasCover() {
        return (this.bitField0 & 0x2) == 0x2;
    }

    public final Article getCover() {
        return this.cover;
    }

    public final boolean hasThumb() {
        return (this.bitField0 & 0x4) == 0x4;
    }

    public final Article getThumb() {
        return this.thumb;
    }

    public final boolean isInitialized() {
        final boolean b = true;
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        boolean b2;
        if (memoizedIsInitialized != -1) {
            // b is always true, so a cached 1 yields true and a cached 0 yields false.
            b2 = (memoizedIsInitialized == 1 && b);
        } else if (!this.hasHeader()) {
            this.memoizedIsInitialized = 0;
            b2 = false;
        } else if (!this.header.isInitialized()) {
            this.memoizedIsInitialized = 0;
            b2 = false;
        } else if (this.hasCover() && !this.cover.isInitialized()) {
            this.memoizedIsInitialized = 0;
            b2 = false;
        } else if (this.hasThumb() && !this.thumb.isInitialized()) {
            this.memoizedIsInitialized = 0;
            b2 = false;
        } else {
            this.memoizedIsInitialized = 1;
            b2 = true;
        }
        return b2;
    }

    @Override
    public final void writeTo(final CodedOutputStream codedOutputStream) throws IOException {
            // Fills the size cache first; writeMessage then uses each sub-message's size for its
            // length prefix.
            this.getSerializedSize();
            if ((this.bitField0 & 0x1) == 0x1) {
                codedOutputStream.writeMessage(1, this.header);
            }
            if ((this.bitField0 & 0x2) == 0x2) {
                codedOutputStream.writeMessage(2, this.cover);
            }
            if ((this.bitField0 & 0x4) == 0x4) {
                codedOutputStream.writeMessage(3, this.thumb);
            }

    }

    @Override
    public final int getSerializedSize() {
        int computeMessageSize = this.memoizedSerializedSize;
        if (computeMessageSize == -1) {
            computeMessageSize = 0;
            if ((this.bitField0 & 0x1) == 0x1) {
                // Each present sub-message adds its tag, a length varint and its bytes.
                computeMessageSize = 0 + CodedOutputStream.computeMessageSize(1, this.header);
            }
            if ((this.bitField0 & 0x2) == 0x2) {
                computeMessageSize += CodedOutputStream.computeMessageSize(2, this.cover);
            }
            if ((this.bitField0 & 0x4) == 0x4) {
                computeMessageSize += CodedOutputStream.computeMessageSize(3, this.thumb);
            }
            this.memoizedSerializedSize = computeMessageSize;
        }
        return computeMessageSize;
    }

    @Override
    protected final Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    public static CmtListProto parseFrom(final byte[] array) throws InvalidProtocolBufferException {
        // The cast is needed because mergeFrom returns the base builder type.
        return NewsDetailBuilder.buildParsed((NewsDetailBuilder) NewsDetailBuilder.create().mergeFrom(array));
    }

    CmtListProto(final NewsDetailBuilder builder, final byte b) {
        this(builder);
    }
}
