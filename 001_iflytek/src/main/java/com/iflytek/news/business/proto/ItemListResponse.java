/*
 * Holds an immutable protobuf-lite message with a required ThreeStringMessage header (field 1), an
 * optional int count (field 2), an optional boolean flag (field 3) and a repeated list of Article
 * messages (field 4). bitField0 marks the three single fields with bits 1, 2 and 4. The list has
 * no bit, and an empty list writes nothing. ItemListResponseBuilder builds instances, and
 * parseFrom turns bytes into one through that builder's buildParsed check. isInitialized and
 * getSerializedSize store their first result in the memoized fields and return it afterwards.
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

public final class ItemListResponse extends GeneratedMessageLite implements ItemListResponseOrBuilder {
    /**
     * Shared empty instance set up in the static block. getCount gives 0 and getEnabled gives
     * true, while hasCount and hasEnabled stay false because no bit is set.
     */
    private static final ItemListResponse DEFAULT_INSTANCE = new ItemListResponse();
    private static final long serialVersionUID = 0;
    int bitField0;
    int count;
    boolean enabled;
    ThreeStringMessage header;
    List<Article> items;
    /**
     * -1 means unknown, 0 means false, 1 means true.
     */
    private byte memoizedIsInitialized;
    /**
     * -1 until getSerializedSize first computes it.
     */
    private int memoizedSerializedSize;

    static {
        DEFAULT_INSTANCE.header = ThreeStringMessage.defaultInstance();
        DEFAULT_INSTANCE.count = 0;
        DEFAULT_INSTANCE.enabled = true;
        DEFAULT_INSTANCE.items = Collections.emptyList();
    }

    private ItemListResponse(ItemListResponseBuilder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    /**
     * Package-private entry for the builder; the byte argument only sets this overload apart from
     * the private constructor.
     */
    ItemListResponse(ItemListResponseBuilder builder, byte b) {
        this(builder);
    }

    private ItemListResponse() {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    public static ItemListResponse defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public MessageLite.Builder newBuilderForType() {
        return new ItemListResponseBuilder();
    }

    @Override
    public MessageLite.Builder toBuilder() {
        // Copies this message into a fresh builder. Because that builder's list is empty, it
        // adopts this message's item list and copies it only before its first change.
        return new ItemListResponseBuilder().mergeResponse(this);
    }

    public boolean hasHeader() {
        return (this.bitField0 & 1) == 1;
    }

    public ThreeStringMessage getHeader() {
        return this.header;
    }

    public boolean hasCount() {
        return (this.bitField0 & 2) == 2;
    }

    public int getCount() {
        return this.count;
    }

    public boolean hasEnabled() {
        return (this.bitField0 & 4) == 4;
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<Article> getItemsList() {
        return this.items;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        // The header must be present and initialized, and every Article in items must be
        // initialized. An empty items list passes.
        if (!hasHeader()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!this.header.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else {
            for (int i = 0; i < this.items.size(); i++) {
                if (!this.items.get(i).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Sizes are computed and cached first so each writeMessage can prefix the nested message
        // with its length.
        getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            output.writeMessage(1, this.header);
        }
        if ((this.bitField0 & 2) == 2) {
            output.writeInt32(2, this.count);
        }
        if ((this.bitField0 & 4) == 4) {
            output.writeBool(3, this.enabled);
        }
        for (int i = 0; i < this.items.size(); i++) {
            output.writeMessage(4, this.items.get(i));
        }
    }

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
            // For example, a count of 300 takes 3 bytes: one tag byte for field 2 and a two-byte
            // varint. A negative count takes 11, because int32 values are sign-extended to a
            // ten-byte varint.
            size2 += CodedOutputStream.computeInt32Size(2, this.count);
        }
        if ((this.bitField0 & 4) == 4) {
            size2 += CodedOutputStream.computeBoolSize(3, this.enabled);
        }
        for (int i = 0; i < this.items.size(); i++) {
            size2 += CodedOutputStream.computeMessageSize(4, this.items.get(i));
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static ItemListResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // Malformed bytes fail in mergeFrom, and a missing or uninitialized header or item fails
        // in buildParsed; both surface as InvalidProtocolBufferException.
        return ((ItemListResponseBuilder) new ItemListResponseBuilder().mergeFrom(data)).buildParsed();
    }
}
