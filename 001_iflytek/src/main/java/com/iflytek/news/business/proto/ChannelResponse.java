/*
 * Holds a protobuf-lite message with a FeedEntry2 in field 1 and an Article2 in field 2, each with
 * its own presence bit (bits 0 and 1 of bitField0). ChannelResponseBuilder sets the
 * package-private fields directly, and newBuilder and newBuilderFrom are the public ways to create
 * one. Neither field is required: isInitialized fails only when info is present but not
 * initialized, and it caches that answer. getSerializedSize also caches its total, and writeTo
 * fills that cache before it writes the present fields in field order.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class ChannelResponse extends GeneratedMessageLite implements ChannelResponseOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty instance; the static block below gives it default sub-messages.
     */
    private static final ChannelResponse DEFAULT_INSTANCE = new ChannelResponse();
    int bitField0;
    FeedEntry2 info;
    Article2 extra;
    /**
     * Caches isInitialized: -1 means unknown, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Caches the serialized byte count; -1 means getSerializedSize has not run yet.
     */
    private int memoizedSerializedSize = -1;

    static {
        DEFAULT_INSTANCE.info = FeedEntry2.getDefaultInstance();
        DEFAULT_INSTANCE.extra = Article2.getDefaultInstance();
    }

    // Lets the builder reach the private constructor.
    ChannelResponse(ChannelResponseBuilder builder, byte unused) {
        this(builder);
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
        return ChannelResponseBuilder.create();
    }

    @Override
    public final MessageLite.Builder toBuilder() {
        // Seeds a new builder by merging, so the builder reuses this message's sub-messages by
        // reference.
        return ChannelResponseBuilder.create().mergeFromMessage(this);
    }

    private ChannelResponse(ChannelResponseBuilder builder) {
        super(builder);
    }

    private ChannelResponse() {
    }

    public static ChannelResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean hasInfo() {
        if ((this.bitField0 & 1) == 1) {
            return true;
        }
        return false;
    }

    public final FeedEntry2 getInfo() {
        return this.info;
    }

    public final boolean hasExtra() {
        if ((this.bitField0 & 2) == 2) {
            return true;
        }
        return false;
    }

    public final Article2 getExtra() {
        return this.extra;
    }

    @Override
    public final boolean isInitialized() {
        // Only info is checked, so an extra that has missing parts still leaves the message
        // initialized.
        boolean result = true;
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            if (isInitialized != 1) {
                result = false;
            }
        } else if ((!this.hasInfo()) || (this.info.isInitialized())) {
            this.memoizedIsInitialized = 1;
        } else {
            this.memoizedIsInitialized = 0;
            result = false;
        }

        return result;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Fills the size cache before anything is written.
        this.getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            output.writeMessage(1, this.info);
        }
        if ((this.bitField0 & 2) == 2) {
            output.writeMessage(2, this.extra);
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
            // Example: a 10-byte info and a 300-byte extra give (1 + 1 + 10) + (1 + 2 + 300) =
            // 315.
            size = 0 + CodedOutputStream.computeMessageSize(1, this.info);
        }
        if ((this.bitField0 & 2) == 2) {
            size += CodedOutputStream.computeMessageSize(2, this.extra);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static ChannelResponseBuilder newBuilder() {
        return ChannelResponseBuilder.create();
    }

    public static ChannelResponseBuilder newBuilderFrom(ChannelResponse prototype) {
        // Passing the default instance leaves the builder empty, because mergeFromMessage skips
        // it.
        return ChannelResponseBuilder.create().mergeFromMessage(prototype);
    }
}
