/*
 * Defines a protobuf lite message with eleven optional fields plus a repeated list of nested
 * ListItem messages in field 8, and encodes them in ascending field-number order. The presence of
 * each optional field is one bit of bitField. The children list has no bit and is written whenever
 * it is non-empty. String fields are kept as either a String or a UTF-8 ByteString, and the
 * getters swap between the two lazily. Validation and encoded size are each worked out once and
 * cached, and writeTo runs the size pass before writing any bytes.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class ListItem extends GeneratedMessageLite
        implements ListItemOrBuilder {

    private static final long serialVersionUID = 0L;
    /**
     * Shared empty message returned by getDefaultInstance and getDefaultInstanceForType; its
     * bitField stays 0, so every has method on it reports false.
     */
    private static final ListItem DEFAULT_INSTANCE = new ListItem();
    /**
     * Presence bits in optional-field order: title 1, summary 2, image 4, url 8, count 16, pinned
     * 32, weight 64, timestamp 128, visible 256, tag 512, sequence 1024. Because children (field
     * 8) takes no bit, the fields from 9 on are shifted: timestamp is field 9 but uses 1 << 7 =
     * 128.
     */
    int bitField;
    /**
     * Title, summary, tag and url each hold either a String or a raw ByteString; getX turns the
     * stored object toward String and getXBytes turns it toward ByteString, replacing it in place.
     */
    Object title;
    Object summary;
    Object tag;
    ChannelInfo image;
    /**
     * Repeated field 8; an empty list encodes to nothing.
     */
    List<ListItem> children;
    Object url;
    int count;
    long timestamp;
    int weight;
    boolean pinned;
    boolean visible;
    long sequence;
    /**
     * Cached isInitialized answer: -1 not yet checked, 0 false, 1 true.
     */
    private byte initialized = -1;
    /**
     * Cached encoded size, -1 until first computed; it is never reset, so the fields must not
     * change after the first size or write call.
     */
    private int serializedSize = -1;

    static {
        // The private constructor leaves these fields null, and getTitle on a null field would
        // throw NullPointerException, so each field gets its empty value here.
        DEFAULT_INSTANCE.title = "";
        DEFAULT_INSTANCE.summary = "";
        DEFAULT_INSTANCE.image = ChannelInfo.getDefaultInstance();
        DEFAULT_INSTANCE.url = "";
        DEFAULT_INSTANCE.count = 0;
        DEFAULT_INSTANCE.pinned = false;
        DEFAULT_INSTANCE.weight = 0;
        DEFAULT_INSTANCE.children =
                Collections.emptyList();
        DEFAULT_INSTANCE.timestamp = 0L;
        DEFAULT_INSTANCE.visible = false;
        DEFAULT_INSTANCE.tag = "";
        DEFAULT_INSTANCE.sequence = 0L;
    }

    ListItem(ListItemBuilder builder) {
        super(builder);
    }

    private ListItem() {
    }

    public static ListItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean hasTitle() {
        return (bitField & 1) == 1;
    }

    public final String getTitle() {
        Object ref = this.title;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            // Only a valid UTF-8 payload is cached as a String; invalid bytes are decoded again on
            // each call, so getTitleBytes still returns the original bytes unchanged.
            if (Internal.isValidUtf8(bs)) {
                this.title = s;
            }
            return s;
        }
    }

    /**
     * Encodes a String title once and stores the ByteString in its place, so the size pass and the
     * write pass reuse the same bytes.
     */
    private ByteString getTitleBytes() {
        Object ref = this.title;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            this.title = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public final boolean hasSummary() {
        return (bitField & 2) == 2;
    }

    public final String getSummary() {
        Object ref = this.summary;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                this.summary = s;
            }
            return s;
        }
    }

    private ByteString getSummaryBytes() {
        Object ref = this.summary;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            this.summary = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public final boolean hasImage() {
        return (bitField & 4) == 4;
    }

    public final ChannelInfo getImage() {
        return image;
    }

    public final boolean hasUrl() {
        return (bitField & 8) == 8;
    }

    public final String getUrl() {
        Object ref = this.url;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                this.url = s;
            }
            return s;
        }
    }

    private ByteString getUrlBytes() {
        Object ref = this.url;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            this.url = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public final boolean hasCount() {
        return (bitField & 16) == 16;
    }

    public final int getCount() {
        return count;
    }

    public final boolean hasPinned() {
        return (bitField & 32) == 32;
    }

    public final boolean getPinned() {
        return pinned;
    }

    public final boolean hasWeight() {
        return (bitField & 64) == 64;
    }

    public final int getWeight() {
        return weight;
    }

    public final boolean hasTimestamp() {
        return (bitField & 128) == 128;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final boolean hasVisible() {
        return (bitField & 256) == 256;
    }

    public final boolean getVisible() {
        return visible;
    }

    public final boolean hasTag() {
        return (bitField & 512) == 512;
    }

    public final String getTag() {
        Object ref = this.tag;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                this.tag = s;
            }
            return s;
        }
    }

    private ByteString getTagBytes() {
        Object ref = this.tag;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            this.tag = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public final boolean hasSequence() {
        return (bitField & 1024) == 1024;
    }

    public final long getSequence() {
        return sequence;
    }

    public final boolean isInitialized() {
        byte isInitialized = initialized;
        // A cached answer returns at once, so only the first call walks the image and children.
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // A present image and every child must themselves be initialized
        if (hasImage() && !image.isInitialized()) {
            initialized = 0;
            return false;
        }
        // Each child runs its own isInitialized, which recurses into its image and children and
        // caches its answer, so one call covers the whole subtree.
        for (int i = 0; i < (children).size(); i++) {
            if (!(children).get(i).isInitialized()) {
                initialized = 0;
                return false;
            }
        }
        initialized = 1;
        return true;
    }

    public final void writeTo(CodedOutputStream output) throws IOException {
        // Runs the size pass first, which encodes the string fields to ByteString and has image
        // and every child compute their sizes before any bytes are written.
        getSerializedSize();
        if ((bitField & 1) == 1) {
            output.writeBytes(1, getTitleBytes());
        }
        if ((bitField & 2) == 2) {
            output.writeBytes(2, getSummaryBytes());
        }
        if ((bitField & 4) == 4) {
            output.writeMessage(3, image);
        }
        if ((bitField & 8) == 8) {
            output.writeBytes(4, getUrlBytes());
        }
        if ((bitField & 16) == 16) {
            output.writeInt32(5, count);
        }
        if ((bitField & 32) == 32) {
            output.writeBool(6, pinned);
        }
        if ((bitField & 64) == 64) {
            output.writeInt32(7, weight);
        }
        // Each child becomes its own field-8 entry in list order, with no presence check; it sits
        // between fields 7 and 9 to keep the output in field-number order.
        for (int i = 0; i < children.size(); i++) {
            output.writeMessage(8, children.get(i));
        }
        if ((bitField & 128) == 128) {
            output.writeInt64(9, timestamp);
        }
        if ((bitField & 256) == 256) {
            output.writeBool(10, visible);
        }
        if ((bitField & 512) == 512) {
            output.writeBytes(11, getTagBytes());
        }
        if ((bitField & 1024) == 1024) {
            output.writeInt64(12, sequence);
        }
    }

    public final int getSerializedSize() {
        int size = serializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if ((bitField & 1) == 1) {
            // A bytes field costs a tag, a length varint and the payload: a title of "abc" adds 1
            // + 1 + 3 = 5.
            size += CodedOutputStream
                    .computeBytesSize(1, getTitleBytes());
        }
        if ((bitField & 2) == 2) {
            size += CodedOutputStream
                    .computeBytesSize(2, getSummaryBytes());
        }
        if ((bitField & 4) == 4) {
            size += CodedOutputStream
                    .computeMessageSize(3, image);
        }
        if ((bitField & 8) == 8) {
            size += CodedOutputStream
                    .computeBytesSize(4, getUrlBytes());
        }
        if ((bitField & 16) == 16) {
            // For count = 1 this adds 2 bytes (tag plus one varint byte); a negative count is
            // sign-extended to a 10-byte varint, adding 11.
            size += CodedOutputStream
                    .computeInt32Size(5, count);
        }
        if ((bitField & 32) == 32) {
            // A present bool always adds 2 bytes, even when false.
            size += CodedOutputStream
                    .computeBoolSize(6, pinned);
        }
        if ((bitField & 64) == 64) {
            size += CodedOutputStream
                    .computeInt32Size(7, weight);
        }
        for (int i = 0; i < children.size(); i++) {
            // Each child adds its tag, its length varint and its own cached size.
            size += CodedOutputStream
                    .computeMessageSize(8, children.get(i));
        }
        if ((bitField & 128) == 128) {
            size += CodedOutputStream
                    .computeInt64Size(9, timestamp);
        }
        if ((bitField & 256) == 256) {
            size += CodedOutputStream
                    .computeBoolSize(10, visible);
        }
        if ((bitField & 512) == 512) {
            size += CodedOutputStream
                    .computeBytesSize(11, getTagBytes());
        }
        if ((bitField & 1024) == 1024) {
            size += CodedOutputStream
                    .computeInt64Size(12, sequence);
        }
        serializedSize = size;
        return size;
    }

    /**
     * Keeps Java serialization going through the superclass's replacement object.
     */
    protected final Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public final MessageLite.Builder newBuilderForType() {
        return ListItemBuilder.create();
    }

    public final MessageLite.Builder toBuilder() {
        return ListItemBuilder.create().mergeListItem(this);
    }

    public static ListItemBuilder newBuilder() {
        return ListItemBuilder.create();
    }

    public static ListItemBuilder newBuilderFrom(
            ListItem prototype) {
        return ListItemBuilder.create().mergeListItem(prototype);
    }

    /**
     * Package-level variant taking an ignored byte; it only delegates to the one-argument
     * constructor.
     */
    ListItem(ListItemBuilder
                       builder, byte unused) {
        this(builder);
    }
}
