/*
 * Holds an immutable protobuf-lite message with two optional nested messages: a ThreeStringMessage
 * header as field 1 and a NewsItemInfo payload as field 2. bitField0 marks presence, bit 1 for the
 * header and bit 2 for the payload. writeTo and getSerializedSize handle only fields whose bit is
 * set. ItemDetailResponseBuilder creates instances through the package-private constructor, and
 * parseFrom runs bytes through that builder, rejecting results that fail isInitialized.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class ItemDetailResponse extends GeneratedMessageLite implements ItemDetailResponseOrBuilder {
    /**
     * Shared empty instance. The static block gives it the default header and payload
     * sub-messages, with no presence bits set.
     */
    private static final ItemDetailResponse DEFAULT_INSTANCE = new ItemDetailResponse();
    private static final long serialVersionUID = 0;
    int bitField0;
    ThreeStringMessage header;
    NewsItemInfo payload;

    private ItemDetailResponse(ItemDetailResponseBuilder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    /**
     * Package-private entry for the builder; the byte argument only sets this overload apart from
     * the private constructor.
     */
    ItemDetailResponse(ItemDetailResponseBuilder builder, byte b) {
        this(builder);
    }

    private ItemDetailResponse() {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    public static ItemDetailResponse defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        DEFAULT_INSTANCE.header = ThreeStringMessage.defaultInstance();
        DEFAULT_INSTANCE.payload = NewsItemInfo.getDefaultInstance();
    }

    public MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public MessageLite.Builder newBuilderForType() {
        return new ItemDetailResponseBuilder();
    }

    @Override
    public MessageLite.Builder toBuilder() {
        return new ItemDetailResponseBuilder().mergeDetail(this);
    }

    public boolean hasHeader() {
        return (this.bitField0 & 1) == 1;
    }

    public ThreeStringMessage getHeader() {
        return this.header;
    }

    public boolean hasPayload() {
        return (this.bitField0 & 2) == 2;
    }

    public NewsItemInfo getPayload() {
        return this.payload;
    }

    /**
     * -1 means unknown, 0 means false, 1 means true; filled on the first isInitialized call.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        boolean z = true;
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            if (isInitialized != 1) {
                z = false;
            }
            return z;
        } else if (!hasHeader()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!this.header.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!hasPayload() || this.payload.isInitialized()) {
            this.memoizedIsInitialized = 1;
            return true;
        } else {
            this.memoizedIsInitialized = 0;
            return false;
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Sizes are computed and cached first so writeMessage can use each nested message's length
        // for its prefix.
        getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            output.writeMessage(1, this.header);
        }
        if ((this.bitField0 & 2) == 2) {
            output.writeMessage(2, this.payload);
        }
    }

    /**
     * -1 until getSerializedSize first runs.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if ((this.bitField0 & 1) == 1) {
            size2 = 0 + CodedOutputStream.computeMessageSize(1, this.header);
        }
        if ((this.bitField0 & 2) == 2) {
            size2 += CodedOutputStream.computeMessageSize(2, this.payload);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static ItemDetailResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // Malformed bytes fail inside mergeFrom. Well-formed bytes that lack an initialized header
        // fail in buildParsed. Both cases surface as InvalidProtocolBufferException.
        return ((ItemDetailResponseBuilder) new ItemDetailResponseBuilder().mergeFrom(data)).buildParsed();
    }
}
