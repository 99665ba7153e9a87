/*
 * Holds one message with two optional text fields, name and value, and a presence bit for each in
 * bitField. AttributeBuilder creates instances through the package-private constructor and then
 * assigns the fields directly in buildPartial. Each text field is kept as either a String or a
 * ByteString and converted lazily. Getters decode bytes and keep the String only when it is valid
 * UTF-8, while the serialization path encodes to ByteString and keeps that. getSerializedSize
 * caches the wire size, and writeTo computes it before writing the present fields as keys 1 and 2.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

public final class Attribute extends GeneratedMessageLite
        implements AttributeOrBuilder {
    /**
     * Used only by AttributeBuilder.buildPartial, which fills name, value and bitField right after
     * this returns.
     */
    Attribute(
            AttributeBuilder builder) {
        super(builder);
    }

    private static final long serialVersionUID = 0L;
    /**
     * Shared empty message with name and value set to "" and bitField 0, so hasName and hasValue
     * both return false; AttributeBuilder.mergeFrom returns early when handed this exact object.
     */
    private static final
    Attribute DEFAULT_INSTANCE;
    /**
     * Bit 0x1 marks name as set and 0x2 marks value; writeTo and getSerializedSize skip a field
     * whose bit is clear even if its string is non-empty.
     */
    int bitField;
    /**
     * Holds either a String or a ByteString, and getName and getNameBytes swap it between the two.
     */
    Object name;
    Object value;
    /**
     * -1 means not yet checked and 1 means initialized; no other value is stored here.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed; after the first call the size is reused, so name, value and
     * bitField must not change afterwards.
     */
    private int memoizedSerializedSize = -1;

    private Attribute() {
    }

    static {
        DEFAULT_INSTANCE = new Attribute();
        DEFAULT_INSTANCE.name = "";
        DEFAULT_INSTANCE.value = "";
    }

    @Override
    public Attribute getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public AttributeBuilder newBuilderForType() {
        return AttributeBuilder.create();
    }

    @Override
    public AttributeBuilder toBuilder() {
        return AttributeBuilder.create().mergeFrom(this);
    }

    public static Attribute getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public boolean hasName() {
        return (bitField & 0x00000001) == 0x00000001;
    }

    public String getName() {
        Object ref = name;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            // Keeps the decoded String only for valid UTF-8; invalid bytes stay as they are, so
            // they re-serialize unchanged and are decoded again on every call.
            if (com.google.protobuf.Internal.isValidUtf8(bs)) {
                name = s;
            }
            return s;
        }
    }

    private ByteString getNameBytes() {
        Object ref = name;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            // Replaces the String with its encoding so repeated serialization does not encode
            // again; a later getName decodes once more.
            name = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public boolean hasValue() {
        return (bitField & 0x00000002) == 0x00000002;
    }

    public String getValue() {
        Object ref = value;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            // Same caching rule as getName: only valid UTF-8 replaces the stored bytes.
            if (com.google.protobuf.Internal.isValidUtf8(bs)) {
                value = s;
            }
            return s;
        }
    }

    private ByteString getValueBytes() {
        Object ref = value;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            value = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    // No required fields: the first check always succeeds and is memoized.
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws IOException {
        // Called for its side effect: it fills the size cache and, through getNameBytes and
        // getValueBytes, turns present fields into ByteString before they are written.
        getSerializedSize();
        if (((bitField & 0x00000001) == 0x00000001)) {
            // Key 10 = (1 << 3) | 2, field 1 as length-delimited bytes, the same key
            // AttributeBuilder parses.
            output.writeBytes(1, getNameBytes());
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, getValueBytes());
        }
    }

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField & 0x00000001) == 0x00000001)) {
            // Counts the key, the length prefix and the bytes; for example, name "ab" adds 1 + 1 +
            // 2 = 4.
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(1, getNameBytes());
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(2, getValueBytes());
        }
        memoizedSerializedSize = size;
        return size;
    }

    protected Object writeReplace()
            throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    public static AttributeBuilder newBuilder() {
        return AttributeBuilder.create();
    }
}
