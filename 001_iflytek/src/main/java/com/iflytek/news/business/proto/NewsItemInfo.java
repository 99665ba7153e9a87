/*
 * Defines a protobuf lite message of five string fields and one bool, numbered 1 to 6, where title
 * (field 1) is the only field isInitialized requires. Each field's presence is one bit of
 * bitField. Each string is kept as a String or a UTF-8 ByteString and converted lazily by the
 * getters. NewsItemInfoBuilder fills the package-visible fields through buildPartial. Validation
 * and encoded size are then computed once and cached, and writeTo emits the present fields in
 * field-number order after a size pass.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class NewsItemInfo extends GeneratedMessageLite
        implements NewsItemInfoOrBuilder {

    private static final long serialVersionUID = 0L;
    /**
     * Shared empty message; its bitField of 0 means every has method reports false, and
     * NewsItemInfoBuilder.mergeFromItemInfo returns early when given it.
     */
    private static final NewsItemInfo DEFAULT_INSTANCE = new NewsItemInfo();
    /**
     * Field n uses bit 1 << (n - 1): title 1, summary 2, url 4, source 8, imageUrl 16, top 32. So
     * url (field 3) is bit 4 and imageUrl (field 5) is bit 16.
     */
    int bitField;
    /**
     * Each string field holds a String or a raw ByteString; a freshly parsed message keeps the
     * ByteString until the first getter call.
     */
    Object title;
    Object summary;
    Object imageUrl;
    Object source;
    Object url;
    boolean top;
    /**
     * Cached isInitialized answer: -1 not yet checked, 0 false, 1 true.
     */
    private byte initialized = -1;
    /**
     * Cached encoded size, -1 until computed and never reset afterward.
     */
    private int serializedSize = -1;

    static {
        // The private constructor leaves these fields null, and a getter would throw
        // NullPointerException on a null field, so the default instance gets empty values.
        DEFAULT_INSTANCE.title = "";
        DEFAULT_INSTANCE.summary = "";
        DEFAULT_INSTANCE.imageUrl = "";
        DEFAULT_INSTANCE.source = "";
        DEFAULT_INSTANCE.url = "";
        DEFAULT_INSTANCE.top = false;
    }

    /**
     * Private, so outside code cannot pass a builder; the package-visible two-argument form below
     * is the route buildPartial uses.
     */
    private NewsItemInfo(NewsItemInfoBuilder builder) {
        super(builder);
    }

    private NewsItemInfo() {
    }

    public static NewsItemInfo getDefaultInstance() {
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
            // Invalid UTF-8 is not cached as a String, so getTitleBytes keeps returning the exact
            // received bytes.
            if (Internal.isValidUtf8(bs)) {
                this.title = s;
            }
            return s;
        }
    }

    /**
     * Swaps a String title for its UTF-8 ByteString, so the size and write passes encode it only
     * once.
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

    public final boolean hasUrl() {
        return (bitField & 4) == 4;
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

    public final boolean hasSource() {
        return (bitField & 8) == 8;
    }

    public final String getSource() {
        Object ref = this.source;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                this.source = s;
            }
            return s;
        }
    }

    private ByteString getSourceBytes() {
        Object ref = this.source;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            this.source = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public final boolean hasImageUrl() {
        return (bitField & 16) == 16;
    }

    public final String getImageUrl() {
        Object ref = this.imageUrl;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                this.imageUrl = s;
            }
            return s;
        }
    }

    private ByteString getImageUrlBytes() {
        Object ref = this.imageUrl;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            this.imageUrl = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public final boolean hasTop() {
        return (bitField & 32) == 32;
    }

    public final boolean getTop() {
        return top;
    }

    public final boolean isInitialized() {
        byte isInitialized = initialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // The title (field 1) is required
        if (!hasTitle()) {
            // The failure is cached too, so a message built without a title stays uninitialized;
            // build throws on such a result.
            initialized = 0;
            return false;
        }
        initialized = 1;
        return true;
    }

    public final void writeTo(CodedOutputStream output) throws IOException {
        // The size pass converts each string to ByteString and caches the total before any bytes
        // are written.
        getSerializedSize();
        if ((bitField & 1) == 1) {
            output.writeBytes(1, getTitleBytes());
        }
        if ((bitField & 2) == 2) {
            output.writeBytes(2, getSummaryBytes());
        }
        if ((bitField & 4) == 4) {
            output.writeBytes(3, getUrlBytes());
        }
        if ((bitField & 8) == 8) {
            output.writeBytes(4, getSourceBytes());
        }
        if ((bitField & 16) == 16) {
            // imageUrl is field 5 and follows source (field 4), though its declaration comes
            // earlier.
            output.writeBytes(5, getImageUrlBytes());
        }
        if ((bitField & 32) == 32) {
            output.writeBool(6, top);
        }
    }

    public final int getSerializedSize() {
        int size = serializedSize;
        if (size != -1) {
            return size;
        }

        // Example: with only title "hi" and top set, title adds 1 + 1 + 2 = 4 and top adds 2, for
        // a total of 6.
        size = 0;
        if ((bitField & 1) == 1) {
            size += CodedOutputStream
                    .computeBytesSize(1, getTitleBytes());
        }
        if ((bitField & 2) == 2) {
            size += CodedOutputStream
                    .computeBytesSize(2, getSummaryBytes());
        }
        if ((bitField & 4) == 4) {
            size += CodedOutputStream
                    .computeBytesSize(3, getUrlBytes());
        }
        if ((bitField & 8) == 8) {
            size += CodedOutputStream
                    .computeBytesSize(4, getSourceBytes());
        }
        if ((bitField & 16) == 16) {
            size += CodedOutputStream
                    .computeBytesSize(5, getImageUrlBytes());
        }
        if ((bitField & 32) == 32) {
            size += CodedOutputStream
                    .computeBoolSize(6, top);
        }
        serializedSize = size;
        return size;
    }

    protected final Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public final MessageLite.Builder newBuilderForType() {
        return new NewsItemInfoBuilder();
    }

    public final MessageLite.Builder toBuilder() {
        // The new builder receives only the fields whose has bits are set; absent ones keep its
        // empty defaults.
        return newBuilder().mergeFromItemInfo(this);
    }

    public static NewsItemInfoBuilder newBuilder() {
        return NewsItemInfoBuilder.create();
    }

    public static NewsItemInfoBuilder newBuilderFrom(
            NewsItemInfo prototype) {
        return NewsItemInfoBuilder.create().mergeFromItemInfo(prototype);
    }

    /**
     * Package-visible entry for NewsItemInfoBuilder.buildPartial; the byte is ignored and the call
     * only delegates to the private constructor.
     */
    NewsItemInfo(NewsItemInfoBuilder
                         builder, byte unused) {
        this(builder);
    }
}
