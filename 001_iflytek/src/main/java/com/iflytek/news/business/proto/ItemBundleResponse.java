/*
 * Holds an immutable protobuf-lite message with a nested ThreeStringMessage header as field 1, a
 * boolean flag as field 2 and a repeated list of NewsItem messages as field 3, and writes them in
 * that field order. bitField0 records whether the header (bit 1) and the flag (bit 2) are present.
 * The list has no bit, and each entry is written as its own field 3. Instances come from
 * NewsListBuilder, either by building or through parseFrom. isInitialized and getSerializedSize
 * store their first answer in the memoized fields and return it on later calls.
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

public final class ItemBundleResponse extends GeneratedMessageLite implements NewsListOrBuilder {
    /**
     * Shared empty message, filled by the static block below. With no bits set, hasActive is false
     * while getActive still returns true, and the list is empty.
     */
    private static final ItemBundleResponse DEFAULT_INSTANCE = new ItemBundleResponse();
    private static final long serialVersionUID = 0;
    boolean active;
    List<NewsItem> bundles;
    int bitField0;
    ThreeStringMessage header;
    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false, 1 means true.
     */
    private byte memoizedIsInitialized;
    /**
     * Cache for getSerializedSize; -1 means not yet computed.
     */
    private int memoizedSerializedSize;

    static {
        DEFAULT_INSTANCE.header = ThreeStringMessage.defaultInstance();
        DEFAULT_INSTANCE.active = true;
        DEFAULT_INSTANCE.bundles = Collections.emptyList();
    }

    private ItemBundleResponse(NewsListBuilder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    /**
     * Package-private entry for the builder; the byte argument only sets this overload apart from
     * the private constructor.
     */
    ItemBundleResponse(NewsListBuilder builder, byte b) {
        this(builder);
    }

    /**
     * Private, and called here only to create DEFAULT_INSTANCE.
     */
    private ItemBundleResponse() {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    public static ItemBundleResponse defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public MessageLite.Builder newBuilderForType() {
        return new NewsListBuilder();
    }

    @Override
    public MessageLite.Builder toBuilder() {
        // Copies this message's fields into a fresh builder through mergeList.
        return new NewsListBuilder().mergeList(this);
    }

    public boolean hasHeader() {
        return (this.bitField0 & 1) == 1;
    }

    public ThreeStringMessage getHeader() {
        return this.header;
    }

    public boolean hasActive() {
        return (this.bitField0 & 2) == 2;
    }

    public boolean getActive() {
        return this.active;
    }

    public List<NewsItem> getBundlesList() {
        return this.bundles;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        // The header is required: if it is absent or not itself initialized, the message is
        // uninitialized. Every NewsItem must also be initialized. An empty list passes, so a
        // message holding only an initialized header returns true.
        if (!hasHeader()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!this.header.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else {
            for (int i = 0; i < this.bundles.size(); i++) {
                if (!this.bundles.get(i).isInitialized()) {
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
        // Computes and caches sizes first, because writeMessage writes each nested message's
        // length prefix from that message's own size.
        getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            output.writeMessage(1, this.header);
        }
        if ((this.bitField0 & 2) == 2) {
            output.writeBool(2, this.active);
        }
        for (int i = 0; i < this.bundles.size(); i++) {
            output.writeMessage(3, this.bundles.get(i));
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
            // Each compute call counts the tag plus the value, and for messages also the length
            // prefix. For example, the bool in field 2 takes one tag byte (2 << 3 | 0 = 16) plus
            // one value byte, 2 bytes in all.
            size2 = 0 + CodedOutputStream.computeMessageSize(1, this.header);
        }
        if ((this.bitField0 & 2) == 2) {
            size2 += CodedOutputStream.computeBoolSize(2, this.active);
        }
        for (int i = 0; i < this.bundles.size(); i++) {
            size2 += CodedOutputStream.computeMessageSize(3, this.bundles.get(i));
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static ItemBundleResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // Parses the bytes into a new NewsListBuilder and hands it to NewsListBuilder.buildParsed
        // for the finished message. Malformed bytes already fail inside mergeFrom with
        // InvalidProtocolBufferException.
        return NewsListBuilder.buildParsed((NewsListBuilder) new NewsListBuilder().mergeFrom(data));
    }
}
