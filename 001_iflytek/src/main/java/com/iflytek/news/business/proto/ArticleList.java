/*
 * Holds a protobuf-lite message with a ThreeStringMessage header as field 1 and a repeated
 * NewsItemInfo list as field 2. Only ArticleListBuilder creates filled instances, and it writes
 * the package-private fields directly. Bit 0 of bitField0 records whether the header was set;
 * items has no presence bit. isInitialized and getSerializedSize cache their answers in the
 * memoized fields, so the fields must not change once the builder hands the message over.
 * parseFrom decodes bytes through the builder and rejects a result whose header is missing or
 * whose nested messages are not initialized.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.Collections;
import java.util.List;

public final class ArticleList extends GeneratedMessageLite implements ArticleListOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty instance; the static block below gives it default sub-values, so its getters
     * return defaults rather than null.
     */
    private static final ArticleList DEFAULT_INSTANCE = new ArticleList();
    int bitField0;
    ThreeStringMessage header;
    List<NewsItemInfo> items;
    /**
     * Caches isInitialized: -1 means not yet computed, 0 means not initialized and 1 means
     * initialized.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed; any other value is the byte count cached by getSerializedSize.
     */
    private int memoizedSerializedSize = -1;

    static {
        DEFAULT_INSTANCE.header = ThreeStringMessage.defaultInstance();
        DEFAULT_INSTANCE.items = Collections.emptyList();
    }

    // Lets the builder reach the private constructor.
    ArticleList(ArticleListBuilder builder, byte unused) {
        this(builder);
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
        return ArticleListBuilder.create();
    }

    @Override
    public final MessageLite.Builder toBuilder() {
        // The new builder has nothing set, so mergeFromMessage adopts this message's header object
        // and items list by reference until the builder changes them.
        return ArticleListBuilder.create().mergeFromMessage(this);
    }

    private ArticleList(ArticleListBuilder builder) {
        super(builder);
    }

    private ArticleList() {
    }

    public static ArticleList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean hasHeader() {
        if ((this.bitField0 & 1) == 1) {
            return true;
        }
        return false;
    }

    public final ThreeStringMessage getHeader() {
        return this.header;
    }

    public final List<NewsItemInfo> getItemsList() {
        return this.items;
    }

    @Override
    public final boolean isInitialized() {
        boolean result = false;
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            if (isInitialized != 1) {
                return result;
            }
            return true;
        }
        // A missing header makes the whole message uninitialized, so the header is effectively
        // required.
        if (!this.hasHeader()) {
            this.memoizedIsInitialized = 0;
            return result;
        }
        if (!this.header.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return result;
        }
        int i = 0;
        // Every item must itself be initialized; an empty list passes.
        while (i < this.items.size()) {
            if (!this.items.get(i).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return result;
            }
            i++;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Computes and caches the sizes first, so nested sizes are already known when writeMessage
        // writes each length prefix.
        this.getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            output.writeMessage(1, this.header);
        }
        int i = 0;
        while (i < this.items.size()) {
            // Each item is written as its own field-2 entry, in list order.
            output.writeMessage(2, this.items.get(i));
            i++;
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
            // computeMessageSize counts the tag byte, the varint length and the body, so a 5-byte
            // header gives 1 + 1 + 5 = 7.
            size = CodedOutputStream.computeMessageSize(1, this.header) + 0;
        }
        int i = 0;
        while (i < this.items.size()) {
            // A 200-byte item adds 1 + 2 + 200 = 203, because 200 needs a two-byte varint length.
            size = CodedOutputStream.computeMessageSize(2, this.items.get(i)) + size;
            i++;
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public static ArticleList parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // mergeFrom(byte[]) feeds the bytes through the builder's mergeFrom(CodedInputStream,
        // ...). buildParsed then turns an uninitialized result into
        // InvalidProtocolBufferException.
        return ArticleListBuilder.buildParsed((ArticleListBuilder) ArticleListBuilder.create().mergeFrom(data));
    }

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }
}
