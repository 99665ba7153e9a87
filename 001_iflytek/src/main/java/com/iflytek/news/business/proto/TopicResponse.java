/*
 * Holds a protobuf-lite message with a ThreeStringMessage header in field 1 and a ChannelResponse
 * detail in field 2, with their presence kept in bits 0 and 1 of bitField0. ItemRequestBuilder
 * creates and fills it through the package-private constructor and fields, and parseFrom decodes
 * bytes through that builder. isInitialized requires the header, checks detail only when it is
 * set, and caches the answer. getSerializedSize caches the byte count, which writeTo fills before
 * writing.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class TopicResponse extends GeneratedMessageLite implements ItemRequestOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Assigned in the static block, which also gives it default sub-messages so its getters do not
     * return null.
     */
    private static final TopicResponse DEFAULT_INSTANCE;
    int bitField0;
    ThreeStringMessage header;
    ChannelResponse detail;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
        DEFAULT_INSTANCE = new TopicResponse();

        TopicResponse.DEFAULT_INSTANCE.header = ThreeStringMessage.defaultInstance();
        TopicResponse.DEFAULT_INSTANCE.detail = ChannelResponse.getDefaultInstance();
    }

    // Lets the builder reach the private constructor.
    TopicResponse(ItemRequestBuilder builder, byte unused) {
        this(builder);
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
        return ItemRequestBuilder.create();
    }

    @Override
    public final MessageLite.Builder toBuilder() {
        // Seeds a new builder from this message through mergeRequest.
        return ItemRequestBuilder.create().mergeRequest(this);
    }

    private TopicResponse(ItemRequestBuilder builder) {
        super(builder);
    }

    private TopicResponse() {
    }

    public static TopicResponse getDefaultInstance() {
        return TopicResponse.DEFAULT_INSTANCE;
    }

    public final boolean hasHeader() {
        return (this.bitField0 & 1) == 1 ? true : false;
    }

    public final ThreeStringMessage getHeader() {
        return this.header;
    }

    public final boolean hasDetail() {
        return (this.bitField0 & 2) == 2 ? true : false;
    }

    public final ChannelResponse getDetail() {
        return this.detail;
    }

    @Override
    public final boolean isInitialized() {
        boolean result = true;
        byte isInitialized = this.memoizedIsInitialized;
        // A cached answer returns at once; otherwise the first failing check stores 0, and only a
        // full pass stores 1.
        if (isInitialized != -1) {
            if (isInitialized != 1) {
                result = false;
            }
        } else if (!this.hasHeader()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!this.header.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if ((this.hasDetail())
                && (!this.detail.isInitialized())) {
            // Detail is optional, but when present it must be initialized, which in turn requires
            // any info set inside it to be initialized.
            this.memoizedIsInitialized = 0;
            result = false;
        } else {
            this.memoizedIsInitialized = 1;
        }

        return result;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Fills the size cache before writing the present fields in field order.
        this.getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            output.writeMessage(1, this.header);
        }
        if ((this.bitField0 & 2) == 2) {
            output.writeMessage(2, this.detail);
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0 & 1) == 1) {
            // Example: a 6-byte header and a 20-byte detail give (1 + 1 + 6) + (1 + 1 + 20) = 30.
            size = 0 + CodedOutputStream.computeMessageSize(1, this.header);
        }
        if ((this.bitField0 & 2) == 2) {
            size += CodedOutputStream.computeMessageSize(2, this.detail);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static TopicResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // The builder decodes the bytes and is then passed to ItemRequestBuilder.buildParsed to
        // produce the message.
        return ItemRequestBuilder.buildParsed((ItemRequestBuilder) ItemRequestBuilder.create().mergeFrom(data));
    }
}
