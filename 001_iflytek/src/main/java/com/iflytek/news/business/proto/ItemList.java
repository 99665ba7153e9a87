/*
 * Holds a protobuf-lite message with a required nested ThreeStringMessage, info (field 1), and a
 * repeated list of Article2 entries, items (field 2). ItemListBuilder sets the package-visible
 * fields; bits carries only the info presence bit, since the list contributes one record per
 * element. isInitialized and getSerializedSize cache their results, and writeTo fills the size
 * cache before writing info and then each entry in list order.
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

public final class ItemList extends GeneratedMessageLite implements ItemListOrBuilder {
    private static final ItemList defaultInstance;
    private static final long serialVersionUID = 0;
    /**
     * Presence mask with only bit 1, for info, in use.
     */
    int bits;
    ThreeStringMessage info;
    List<Article2> items;
    private byte memoizedIsInitialized;
    /**
     * Byte length cached by getSerializedSize, -1 until first computed and never reset.
     */
    private int memoizedSerializedSize;

    static {
        defaultInstance = new ItemList();
        defaultInstance.info = ThreeStringMessage.defaultInstance();
        // An empty list makes the default instance contribute nothing for field 2.
        defaultInstance.items = Collections.emptyList();
    }

    private ItemList(ItemListBuilder itemListBuilder) {
        super(itemListBuilder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    /**
     * Package-visible route for ItemListBuilder.buildPartial to the private constructor; the byte
     * argument is ignored.
     */
    ItemList(ItemListBuilder itemListBuilder, byte b) {
        this(itemListBuilder);
    }

    private ItemList() {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    public static ItemList getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final boolean hasInfo() {
        return (this.bits & 1) == 1;
    }

    public final ThreeStringMessage getInfo() {
        return this.info;
    }

    public final List<Article2> getItemsList() {
        return this.items;
    }

    @Override
    public final boolean isInitialized() {
        // Only info is checked; entries in items play no part, and the answer is cached in
        // memoizedIsInitialized.
        byte b = this.memoizedIsInitialized;
        if (b != -1) {
            return b == 1;
        } else {
            if (!hasInfo()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if (this.info.isInitialized()) {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            } else {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        getSerializedSize();
        if ((this.bits & 1) == 1) {
            codedOutputStream.writeMessage(1, this.info);
        }
        // One tag-plus-length record per entry; an empty list writes nothing.
        for (int i = 0; i < this.items.size(); i++) {
            codedOutputStream.writeMessage(2, this.items.get(i));
        }
    }

    @Override
    public final int getSerializedSize() {
        int i = 0;
        int i2 = this.memoizedSerializedSize;
        if (i2 != -1) {
            return i2;
        }
        // Example: with info absent and two entries of 10 bytes each, the size is 2 * (1 tag + 1
        // length + 10) = 24.
        int computeMessageSize = (this.bits & 1) == 1 ? CodedOutputStream.computeMessageSize(1, this.info) + 0 : 0;
        while (i < this.items.size()) {
            int computeMessageSize2 = CodedOutputStream.computeMessageSize(2, this.items.get(i)) + computeMessageSize;
            i++;
            computeMessageSize = computeMessageSize2;
        }
        this.memoizedSerializedSize = computeMessageSize;
        return computeMessageSize;
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
        return ItemListBuilder.create();
    }

    @Override
    public final MessageLite.Builder toBuilder() {
        // The new builder shares the list object with this message but copies it before adding, so
        // this message is left unchanged.
        return ItemListBuilder.create().mergeFrom(this);
    }

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Throws InvalidProtocolBufferException for malformed bytes or when info is missing or not
     * initialized.
     */
    public static ItemList parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return ItemListBuilder.buildParsed((ItemListBuilder) ItemListBuilder.create().mergeFrom(bArr));
    }
}
