/*
 * Represents a channel as a protobuf-lite message with a title, a repeated list of Stats items, an
 * int total and a summary. ChannelBuilder.buildPartial fills the package-private fields. flags
 * tracks presence only for the three singular fields; items has no bit and is written element by
 * element. Text fields switch lazily between String and ByteString, and the size and
 * initialization results are memoized.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.Collections;
import java.util.List;

public final class Channel extends GeneratedMessageLite
        implements ChannelOrBuilder {

    private Channel() {
    }

    Channel(ChannelBuilder builder) {
        super(builder);
    }

    /**
     * Bits: 1 title, 2 total, 4 summary. Example: flags 6 means total and summary are set and
     * title is not.
     */
    int flags;
    Object title;
    /**
     * The builder either wraps this list as unmodifiable or shares it from another Channel; the
     * default instance uses an empty list.
     */
    List<Stats> items;
    int total;
    Object summary;
    private static final Channel DEFAULT_INSTANCE;

    public static Channel getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Channel getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public boolean hasTitle() {
        return (flags & 1) == 1;
    }

    public String getTitle() {
        Object ref = title;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                title = s;
            }
            return s;
        }
    }

    private ByteString getTitleBytes() {
        Object ref = title;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            title = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Returns the stored list itself. Whether items exist is shown by the list being empty or not,
     * not by a bit.
     */
    public List<Stats> getItemsList() {
        return items;
    }

    public boolean hasTotal() {
        return (flags & 2) == 2;
    }

    public int getTotal() {
        return total;
    }

    public boolean hasSummary() {
        return (flags & 4) == 4;
    }

    public String getSummary() {
        Object ref = summary;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                summary = s;
            }
            return s;
        }
    }

    private ByteString getSummaryBytes() {
        Object ref = summary;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            summary = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    private byte memoizedIsInitialized = -1;

    /**
     * No field is checked, so the first call stores 1 and every call returns true.
     */
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        getSerializedSize();
        if ((flags & 1) == 1) {
            output.writeBytes(1, getTitleBytes());
        }
        // Writes one length-delimited record per item, all with field number 2, in list order; an
        // empty list writes nothing.
        for (int i = 0; i < items.size(); i++) {
            output.writeMessage(2, items.get(i));
        }
        if ((flags & 2) == 2) {
            output.writeInt32(3, total);
        }
        if ((flags & 4) == 4) {
            output.writeBytes(4, getSummaryBytes());
        }
    }

    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if ((flags & 1) == 1) {
            size += CodedOutputStream
                    .computeBytesSize(1, getTitleBytes());
        }
        // Example: two items with serialized size 3 each add 2 × (1 tag byte + 1 length byte + 3)
        // = 10 bytes.
        for (int i = 0; i < items.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(2, items.get(i));
        }
        if ((flags & 2) == 2) {
            size += CodedOutputStream
                    .computeInt32Size(3, total);
        }
        if ((flags & 4) == 4) {
            size += CodedOutputStream
                    .computeBytesSize(4, getSummaryBytes());
        }
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        return super.writeReplace();
    }

    public static ChannelBuilder newBuilder() {
        return new ChannelBuilder();
    }

    public static ChannelBuilder newBuilder(Channel prototype) {
        return new ChannelBuilder().mergeChannel(prototype);
    }

    @Override
    public ChannelBuilder newBuilderForType() {
        return new ChannelBuilder();
    }

    @Override
    public ChannelBuilder toBuilder() {
        return new ChannelBuilder().mergeChannel(this);
    }


    static {
        // flags stays 0 and items is the shared immutable empty list, so no field counts as
        // present.
        DEFAULT_INSTANCE = new Channel();
        DEFAULT_INSTANCE.title = "";
        DEFAULT_INSTANCE.items = Collections.emptyList();
        DEFAULT_INSTANCE.total = 0;
        DEFAULT_INSTANCE.summary = "";
    }
}
