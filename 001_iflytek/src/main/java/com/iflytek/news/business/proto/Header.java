/*
 * Holds a protobuf-lite message with a required nested ThreeStringMessage, info (field 1), and an
 * optional int32 count (field 2). HeaderBuilder sets the package-visible fields and the presence
 * mask in bits, 1 for info and 2 for count. isInitialized and getSerializedSize compute once and
 * cache, and writeTo fills the size cache before writing the present fields in field-number order.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class Header extends GeneratedMessageLite implements HeaderOrBuilder {
    /**
     * Shared instance with mask 0, so hasInfo and hasCount are false and getCount returns 0.
     */
    private static final Header defaultInstance;
    private static final long serialVersionUID = 0;
    int bits;
    ThreeStringMessage info;
    int count;
    /**
     * -1 means not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;

    static {
        defaultInstance = new Header();
        defaultInstance.info = ThreeStringMessage.defaultInstance();
        defaultInstance.count = 0;
    }

    private Header(HeaderBuilder headerBuilder) {
        super(headerBuilder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    /**
     * Package-visible route for HeaderBuilder.buildPartial to the private constructor; the byte
     * argument is ignored.
     */
    Header(HeaderBuilder headerBuilder, byte b) {
        this(headerBuilder);
    }

    private Header() {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    public static Header getDefaultInstance() {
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

    @Override
    public final boolean isInitialized() {
        // Only info decides the result: absent gives false, present gives info's own
        // isInitialized, and the answer is cached.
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
        // Computes and caches the total size first; the returned value is unused.
        getSerializedSize();
        if ((this.bits & 1) == 1) {
            codedOutputStream.writeMessage(1, this.info);
        }
        if ((this.bits & 2) == 2) {
            codedOutputStream.writeInt32(2, this.count);
        }
    }

    @Override
    public final int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        // Example: with only count = 300 set, computeInt32Size(2, 300) gives 1 tag byte + 2 varint
        // bytes = 3.
        i = 0;
        if ((this.bits & 1) == 1) {
            i = CodedOutputStream.computeMessageSize(1, this.info) + 0;
        }
        if ((this.bits & 2) == 2) {
            i += CodedOutputStream.computeInt32Size(2, this.count);
        }
        this.memoizedSerializedSize = i;
        return i;
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
        return HeaderBuilder.create();
    }

    @Override
    public final MessageLite.Builder toBuilder() {
        return HeaderBuilder.create().mergeFrom(this);
    }

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Throws InvalidProtocolBufferException for malformed bytes or when info is missing or not
     * initialized.
     */
    public static Header parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return HeaderBuilder.buildParsed((HeaderBuilder) HeaderBuilder.create().mergeFrom(bArr));
    }
}
