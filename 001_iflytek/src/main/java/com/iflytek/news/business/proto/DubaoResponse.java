/*
 * Holds a list response: one header message followed by any number of ArticleItem entries, parsed
 * and built through RecommendListBuilder. The header is field 1, tracked by bit 0x1 in bitField0.
 * The items have no bit and are written one after another as repeated field 2, in list order.
 * Initialization requires only a present, initialized header; the items are not checked. Both the
 * size and the initialization result are cached after the first computation.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class DubaoResponse extends GeneratedMessageLite implements RecommendListOrBuilder {
    private static final long serialVersionUID = 0;
    private static final DubaoResponse DEFAULT_INSTANCE;
    /**
     * Returned as is by getItemsList. The default instance holds Collections.emptyList(), which
     * cannot be modified.
     */
    List<ArticleItem> items;
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;
    int bitField0;
    ThreeStringMessage header;

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return DubaoResponse.DEFAULT_INSTANCE;
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
        return RecommendListBuilder.create();
    }

    @Override
    public final MessageLite.Builder toBuilder() {
        return RecommendListBuilder.create().mergeFromMessage(this);
    }

    private DubaoResponse(final RecommendListBuilder recommendListBuilder) {
        super(recommendListBuilder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    private DubaoResponse() {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    public static DubaoResponse getDefaultInstance() {
        return DubaoResponse.DEFAULT_INSTANCE;
    }

    public final boolean hasHeader() {
        return (this.bitField0 & 0x1) == 0x1;
    }

    public final ThreeStringMessage getHeader() {
        return this.header;
    }

    public final List<ArticleItem> getItemsList() {
        return this.items;
    }

    public final boolean isInitialized() {
        final boolean b = true;
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        boolean b2;
        if (memoizedIsInitialized != -1) {
            // b is always true, so the cached byte alone decides the result.
            b2 = (memoizedIsInitialized == 1 && b);
        } else if (!this.hasHeader()) {
            this.memoizedIsInitialized = 0;
            b2 = false;
        } else if (!this.header.isInitialized()) {
            this.memoizedIsInitialized = 0;
            b2 = false;
        } else {
            this.memoizedIsInitialized = 1;
            b2 = true;
        }
        return b2;
    }

    @Override
    public final void writeTo(final CodedOutputStream codedOutputStream) throws IOException {
        this.getSerializedSize();
        if ((this.bitField0 & 0x1) == 0x1) {
            codedOutputStream.writeMessage(1, this.header);
        }
        // Each item becomes its own tag-18 record (field 2, length-delimited), so three items give
        // three records and an empty list writes nothing.
        for (int i = 0; i < this.items.size(); ++i) {
            codedOutputStream.writeMessage(2, this.items.get(i));
        }
    }

    @Override
    public final int getSerializedSize() {
        int computeMessageSize = this.memoizedSerializedSize;
        if (computeMessageSize == -1) {
            computeMessageSize = 0;
            if ((this.bitField0 & 0x1) == 0x1) {
                computeMessageSize = 0 + CodedOutputStream.computeMessageSize(1, this.header);
            }
            // n items cost n tag bytes, n length prefixes and the items' own cached sizes.
            for (int i = 0; i < this.items.size(); ++i) {
                computeMessageSize += CodedOutputStream.computeMessageSize(2, this.items.get(i));
            }
            this.memoizedSerializedSize = computeMessageSize;
        }
        return computeMessageSize;
    }

    @Override
    protected final Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    public static DubaoResponse parseFrom(final byte[] bytes) throws InvalidProtocolBufferException {
        // The cast is needed because mergeFrom returns the base builder type.
        return RecommendListBuilder.buildParsed((RecommendListBuilder) RecommendListBuilder.create().mergeFrom(bytes));
    }

    static {
        (DEFAULT_INSTANCE = new DubaoResponse()).header = ThreeStringMessage.defaultInstance();
        // The default has a default header, no items and no bits, so hasHeader is false.
        DubaoResponse.DEFAULT_INSTANCE.items = Collections.emptyList();
    }

    DubaoResponse(final RecommendListBuilder recommendListBuilder, final byte b) {
        this(recommendListBuilder);
    }


    /**
     * Alias for the header; getItemList below is likewise an alias for getItemsList.
     */
    public final ThreeStringMessage getBase() {
        return getHeader();
    }

    public final List<ArticleItem> getItemList() {
        return getItemsList();
    }
}
