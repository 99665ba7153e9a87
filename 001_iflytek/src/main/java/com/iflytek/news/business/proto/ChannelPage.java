/*
 * Holds a protobuf-lite message with a required nested ThreeStringMessage, info (field 1), an
 * int32 count (field 2), a bool enabled (field 3) and two repeated FeedEntry2 lists, items (field
 * 4) and topItems (field 5). ChannelPageBuilder fills the package-visible fields and the presence
 * mask in bits, and callers then read the message through the getters. Bits 1, 2 and 4 record
 * info, count and enabled; the lists have no bit and contribute one record per element.
 * isInitialized and getSerializedSize compute once and cache their answers, and writeTo fills the
 * size cache before writing.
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

public final class ChannelPage extends GeneratedMessageLite implements ChannelPageOrBuilder {
    /**
     * Shared empty message; its mask stays 0, so every has method reports false even though
     * enabled is true.
     */
    private static final ChannelPage defaultInstance;
    private static final long serialVersionUID = 0;
    /**
     * Presence mask, set once by ChannelPageBuilder.buildPartial: 1 for info, 2 for count, 4 for
     * enabled.
     */
    int bits;
    ThreeStringMessage info;
    int count;
    boolean enabled;
    List<FeedEntry2> items;
    List<FeedEntry2> topItems;
    /**
     * Cache for isInitialized: -1 not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized;
    /**
     * Byte length cached by getSerializedSize, -1 until first computed and never reset, so fields
     * must not change once it is filled.
     */
    private int memoizedSerializedSize;

    static {
        defaultInstance = new ChannelPage();
        defaultInstance.info = ThreeStringMessage.defaultInstance();
        defaultInstance.count = 0;
        // getEnabled on a message without field 3 therefore returns true, not false.
        defaultInstance.enabled = true;
        defaultInstance.items = Collections.emptyList();
        defaultInstance.topItems = Collections.emptyList();
    }

    private ChannelPage(ChannelPageBuilder channelPageBuilder) {
        super(channelPageBuilder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    /**
     * Package-visible route for ChannelPageBuilder.buildPartial to the private constructor; the
     * byte argument is ignored.
     */
    ChannelPage(ChannelPageBuilder channelPageBuilder, byte b) {
        this(channelPageBuilder);
    }

    private ChannelPage() {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    public static ChannelPage getDefaultInstance() {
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

    public final boolean hasCount() {
        return (this.bits & 2) == 2;
    }

    public final int getCount() {
        return this.count;
    }

    public final boolean hasEnabled() {
        return (this.bits & 4) == 4;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final List<FeedEntry2> getItemsList() {
        return this.items;
    }

    public final List<FeedEntry2> getTopItemsList() {
        return this.topItems;
    }

    @Override
    public final boolean isInitialized() {
        boolean z = false;
        byte b = this.memoizedIsInitialized;
        if (b != -1) {
            if (b == 1) {
                z = true;
            }
            return z;
        }
        // info is required: without bit 1 the result is false whatever the lists hold; otherwise
        // info and every element of both lists must be initialized, and the first failure is
        // cached as 0.
        if (!hasInfo()) {
            this.memoizedIsInitialized = (byte) 0;
        } else if (this.info.isInitialized()) {
            for (int i = 0; i < this.items.size(); i++) {
                if (!this.items.get(i).isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
            }
            for (int i2 = 0; i2 < this.topItems.size(); i2++) {
                if (!this.topItems.get(i2).isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        } else {
            this.memoizedIsInitialized = (byte) 0;
        }
        return z;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        int i = 0;
        // Computes and caches the total size first; the returned value is not needed here.
        getSerializedSize();
        // Fields are written in ascending field-number order, each only when its bit is set; list
        // elements follow in list order, one tag each.
        if ((this.bits & 1) == 1) {
            codedOutputStream.writeMessage(1, this.info);
        }
        if ((this.bits & 2) == 2) {
            codedOutputStream.writeInt32(2, this.count);
        }
        if ((this.bits & 4) == 4) {
            codedOutputStream.writeBool(3, this.enabled);
        }
        for (int i2 = 0; i2 < this.items.size(); i2++) {
            codedOutputStream.writeMessage(4, this.items.get(i2));
        }
        while (i < this.topItems.size()) {
            codedOutputStream.writeMessage(5, this.topItems.get(i));
            i++;
        }
    }

    @Override
    public final int getSerializedSize() {
        int i = 0;
        int i2 = this.memoizedSerializedSize;
        if (i2 != -1) {
            return i2;
        }
        // Adds tag plus payload for each present field; for example count = 5 adds
        // computeInt32Size(2, 5) = 1 tag byte + 1 varint byte = 2, and enabled adds 2 more.
        int computeMessageSize = (this.bits & 1) == 1 ? CodedOutputStream.computeMessageSize(1, this.info) + 0 : 0;
        if ((this.bits & 2) == 2) {
            computeMessageSize += CodedOutputStream.computeInt32Size(2, this.count);
        }
        if ((this.bits & 4) == 4) {
            computeMessageSize += CodedOutputStream.computeBoolSize(3, this.enabled);
        }
        for (int i3 = 0; i3 < this.items.size(); i3++) {
            computeMessageSize += CodedOutputStream.computeMessageSize(4, this.items.get(i3));
        }
        while (i < this.topItems.size()) {
            int computeMessageSize2 = CodedOutputStream.computeMessageSize(5, this.topItems.get(i)) + computeMessageSize;
            i++;
            computeMessageSize = computeMessageSize2;
        }
        this.memoizedSerializedSize = computeMessageSize;
        return computeMessageSize;
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
        return ChannelPageBuilder.create();
    }

    @Override
    public final MessageLite.Builder toBuilder() {
        // The new builder shares both list objects with this message but copies a list before
        // adding to it, so this message stays unchanged.
        return ChannelPageBuilder.create().mergeFrom(this);
    }

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Throws InvalidProtocolBufferException for malformed bytes, or through buildParsed when info
     * is missing or a nested message is not initialized.
     */
    public static ChannelPage parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return ChannelPageBuilder.buildParsed((ChannelPageBuilder) ChannelPageBuilder.create().mergeFrom(bArr));
    }
}
