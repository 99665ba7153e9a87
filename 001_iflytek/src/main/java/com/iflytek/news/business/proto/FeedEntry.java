/*
 * Protobuf lite message with two optional nested message fields: field 1 is held in image and
 * field 2 in video. FeedEntryBuilder creates instances and fills the package-private fields and
 * bit mask directly; the other source is the shared default instance. Presence is tracked in
 * bitField, and writeTo and getSerializedSize emit only the fields whose bit is set. The
 * initialization check and the encoded size are each worked out on first use and cached, with -1
 * meaning not yet computed.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class FeedEntry extends GeneratedMessageLite implements FeedEntryOrBuilder {
    private static final FeedEntry defaultInstance = new FeedEntry();
    private static final long serialVersionUID = 0;
    /**
     * Presence mask: bit value 1 means image was set and 2 means video was set, so a value of 3
     * means both are set.
     */
    int bitField;
    BaseRequestInfo image;
    ChannelRequest video;
    /**
     * Cached result of isInitialized: -1 means unknown, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return FeedEntry.defaultInstance;
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
        return FeedEntryBuilder.create();
    }

    @Override
    public final MessageLite.Builder toBuilder() {
        return FeedEntryBuilder.create().mergeEntry(this);
    }

    static {

        // The default instance holds the nested default instances rather than null. Its getters
        // therefore return non-null values even though no presence bit is set.
        FeedEntry.defaultInstance.image = BaseRequestInfo.getDefaultInstance();
        FeedEntry.defaultInstance.video = ChannelRequest.getDefaultInstance();
    }

    private FeedEntry(FeedEntryBuilder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    private FeedEntry() {
        super();
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    // Gives the builder access to the private constructor.
    FeedEntry(FeedEntryBuilder builder, byte marker) {
        this(builder);
    }

    public static FeedEntry getDefaultInstance() {
        return FeedEntry.defaultInstance;
    }

    public final boolean hasImage() {
        return (this.bitField & 1) == 1;
    }

    public final BaseRequestInfo getImage() {
        return this.image;
    }

    public final boolean hasVideo() {
        return (this.bitField & 2) == 2;
    }

    public final ChannelRequest getVideo() {
        return this.video;
    }

    @Override
    public final boolean isInitialized() {
        boolean b=true;
        byte memoizedIsInitialized = this.memoizedIsInitialized;
        // Image is treated as required: the message counts as initialized only when image is
        // present and is itself initialized. The answer is cached, so later calls skip the nested
        // check.
        if(memoizedIsInitialized==-1) {
            if(!hasImage()) {
                this.memoizedIsInitialized = 0;
                b=false;
            }
            else {
                if(!this.image.isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    b=false;
                }
                else {
                    this.memoizedIsInitialized = 1;
                }
            }
        }
        else {
            if(memoizedIsInitialized!=1) {
                b=false;
            }
        }

        return b;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Computing the size first fills the cached sizes before any bytes are written.
        this.getSerializedSize();
        if((this.bitField & 1)==1) {
            output.writeMessage(1, this.image);
        }

        if((this.bitField & 2)==2) {
            output.writeMessage(2, this.video);
        }

    }

    @Override
    public final int getSerializedSize() {
        int computeMessageSize = this.memoizedSerializedSize;
        if(computeMessageSize == -1) {
            computeMessageSize = 0;
            if((this.bitField & 1)==1) {
                // A field's size is its tag, a length varint and the nested body. For a 5-byte
                // image body that is 1 + 1 + 5 = 7 bytes.
                computeMessageSize = 0 + CodedOutputStream.computeMessageSize(1, this.image);
            }

            if((this.bitField & 2)==2) {
                computeMessageSize += CodedOutputStream.computeMessageSize(2, this.video);
            }

            this.memoizedSerializedSize = computeMessageSize;
        }

        return computeMessageSize;
    }

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static FeedEntryBuilder newBuilder() {
        return FeedEntryBuilder.create();
    }
}
