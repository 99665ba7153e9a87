/*
 * Immutable protobuf-lite message with three optional fields: a name string (field 1) and two
 * int64 values, timestamp (field 2) and duration (field 3). Presence is tracked in bits 0 to 2 of
 * bitField0, which PlayRecordBuilder.buildPartial fills, and only present fields are sized and
 * written. The name is kept as a String or a ByteString and converted lazily in place, while
 * serialized size and initialization are memoized on first use.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class PlayRecord extends GeneratedMessageLite implements PlayRecordOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final PlayRecord DEFAULT_INSTANCE;
    /**
     * Package-visible so PlayRecordBuilder can fill these fields directly after construction.
     */
    int bitField0;
    Object name;
    long timestamp;
    long duration;
    /**
     * -1 means not yet computed and 1 means initialized; no other value is ever stored.
     */
    private byte memoizedIsInitialized;
    /**
     * -1 means not yet computed; the size is cached once, so setting fields after the first call
     * would leave it stale.
     */
    private int memoizedSize;

    @Override
    public final MessageLite.Builder newBuilderForType() {
        return new PlayRecordBuilder();
    }

    @Override
    public final MessageLite.Builder toBuilder() {
        // Seeding through mergePlayRecord copies only present fields, and the default instance
        // yields an empty builder through its identity check.
        return new PlayRecordBuilder().mergePlayRecord(this);
    }

    PlayRecord(PlayRecordBuilder builder) {
        super(builder);

        this.memoizedIsInitialized = -1;

        this.memoizedSize = -1;
    }

    private PlayRecord() {
        this.memoizedIsInitialized = -1;

        this.memoizedSize = -1;
    }

    public static PlayRecord defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean hasName() {
        return (this.bitField0 & 0x00000001) == 0x00000001;
    }

    public final String getName() {
        // name holds whichever form was last needed: a String decoded by getName, or a ByteString
        // from parsing or from getNameBytes.
        Object ref = this.name;
        if ((ref instanceof String)) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        // The decoded String replaces the bytes only for valid UTF-8; invalid bytes stay stored so
        // writeTo emits them exactly, and each later call decodes them again.
        if (Internal.isValidUtf8(bs)) {
            this.name = s;
        }
        return s;
    }

    private ByteString getNameBytes() {
        Object ref = this.name;
        if ((ref instanceof String)) {
            // Encodes once and caches the ByteString in place of the String, so sizing and writing
            // reuse it; getName later converts it back.
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.name = b;
            return b;
        }
        return (ByteString) ref;
    }

    public final boolean hasTimestamp() {
        return (this.bitField0 & 0x00000002) == 0x00000002;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final boolean hasDuration() {
        return (this.bitField0 & 0x00000004) == 0x00000004;
    }

    public final long getDuration() {
        return this.duration;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }

        // With no required fields, the first call caches true and every later call returns it.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Computing the size first fills memoizedSize and also leaves name cached as a ByteString
        // before writing.
        getSerializedSize();
        // Fields are written in field-number order and only when present, so an explicitly set 0
        // is still written while an unset field adds nothing.
        if ((this.bitField0 & 0x00000001) == 0x00000001) {
            output.writeBytes(1, getNameBytes());
        }
        if ((this.bitField0 & 0x00000002) == 0x00000002) {
            output.writeInt64(2, this.timestamp);
        }
        if ((this.bitField0 & 0x00000004) == 0x00000004) {
            output.writeInt64(3, this.duration);
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if ((this.bitField0 & 0x00000001) == 0x00000001) {
            size += CodedOutputStream.computeBytesSize(1, getNameBytes());
        }
        if ((this.bitField0 & 0x00000002) == 0x00000002) {
            // An int64 costs one tag byte plus its varint: 0 costs 2 bytes, and a negative value
            // costs 11 because it is sign-extended to ten varint bytes.
            size += CodedOutputStream.computeInt64Size(2, this.timestamp);
        }
        if ((this.bitField0 & 0x00000004) == 0x00000004) {
            size += CodedOutputStream.computeInt64Size(3, this.duration);
        }
        this.memoizedSize = size;
        return size;
    }

    @Override
    protected final Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    public static PlayRecordBuilder newBuilder() {
        return new PlayRecordBuilder();
    }

    static {
        // Default instance with no presence bits set; getDefaultInstanceForType returns it and
        // mergePlayRecord compares against it by identity.
        DEFAULT_INSTANCE = new PlayRecord();
        DEFAULT_INSTANCE.name = "";
        DEFAULT_INSTANCE.timestamp = 0L;
        DEFAULT_INSTANCE.duration = 0L;
    }
}
