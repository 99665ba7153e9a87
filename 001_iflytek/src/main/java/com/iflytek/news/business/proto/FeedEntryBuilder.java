/*
 * Mutable builder for FeedEntry that collects image and video plus a presence mask, then hands
 * them to a new message in buildPartial. Values arrive through the setters, through mergeEntry
 * from another message, or through mergeFromInput from a protobuf byte stream. Each of these paths
 * sets the matching bit: 1 for image and 2 for video. build adds a check that image is present and
 * initialized and throws otherwise, while buildPartial skips that check. The built message
 * receives the same references the builder holds.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

public final class FeedEntryBuilder extends GeneratedMessageLite.Builder implements FeedEntryOrBuilder {
    /**
     * Uses the same bit layout as FeedEntry.bitField. It starts at 0, so a new builder has no
     * field marked present.
     */
    private int bitField;
    private BaseRequestInfo image;
    private ChannelRequest video;

    static FeedEntryBuilder create() {
        return new FeedEntryBuilder();
    }

    FeedEntryBuilder() {
        super();
        // Fields start as the nested default instances rather than null, so the getters return a
        // value before any setter runs.
        this.image = BaseRequestInfo.getDefaultInstance();
        this.video = ChannelRequest.getDefaultInstance();
    }

    @Override
    public final GeneratedMessageLite.Builder clear() {
        super.clear();
        this.image = BaseRequestInfo.getDefaultInstance();
        // -2 has every bit set except the lowest, so this clears the image bit. The -3 below
        // clears the video bit in the same way.
        this.bitField &= -2;
        this.video = ChannelRequest.getDefaultInstance();
        this.bitField &= -3;
        return this;
    }

    @Override
    public final FeedEntryBuilder clone() {
        return this.cloneBuilder();
    }

    private FeedEntryBuilder cloneBuilder() {
        // Cloning goes through a built message, so the copy gets the same field values and
        // presence bits as this builder.
        return new FeedEntryBuilder().mergeEntry(this.buildPartial());
    }

    @Override
    public final FeedEntry getDefaultInstanceForType() {
        return FeedEntry.getDefaultInstance();
    }

    @Override
    public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
        return this.mergeEntry((FeedEntry) other);
    }

    @Override
    public final FeedEntryBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return this.mergeFromInput(codedInputStream, extensionRegistryLite);
    }

    public final FeedEntry build() {
        FeedEntry buildPartial = this.buildPartial();
        if(buildPartial.isInitialized()) {
            return buildPartial;
        }
        else {
            throw newUninitializedMessageException(buildPartial);
        }
    }

    public final FeedEntry buildPartial() {
        // Only bits 1 and 2 are carried into the message's mask. For a builder mask of 2, this
        // starts at 0 and then becomes 0 | 2 = 2. Field values are copied whether or not their bit
        // is set, so an unset field carries its default instance.
        int bitField = 1;
        FeedEntry feedEntry = new FeedEntry(this, (byte) 0);
        int fromBits = this.bitField;
        if((fromBits & 1) != 1) {
            bitField = 0;
        }

        feedEntry.image = this.image;
        int n=bitField;
        if((fromBits & 2) == 2) {
            n=(bitField | 2);
        }

        feedEntry.video = this.video;
        feedEntry.bitField = n;
        return feedEntry;
    }

    public final FeedEntryBuilder mergeEntry(FeedEntry other) {
        // Merging the shared default instance would add nothing, so the method returns early.
        if(other == FeedEntry.getDefaultInstance()) {
            return this;
        }

        if(other.hasImage()) {
            BaseRequestInfo otherImage = other.getImage();
            // When this builder already holds a non-default image, the incoming one is merged into
            // it. Otherwise the incoming reference replaces it. The merged result is built
            // partially, so no initialization check happens here.
            if((this.bitField & 1) == 1 && this.image != BaseRequestInfo.getDefaultInstance()) {
                this.image = BaseRequestInfo.newBuilder(this.image).mergeItem(otherImage).buildPartial();
            }
            else {
                this.image = otherImage;
            }

            this.bitField |= 1;
        }

        // Follows the same rule for video, under bit 2.
        if(other.hasVideo()) {
            ChannelRequest otherVideo = other.getVideo();
            if((this.bitField & 2) == 2 && this.video != ChannelRequest.getDefaultInstance()) {
                this.video = ChannelRequest.newBuilder(this.video).mergeFrom(otherVideo).buildPartial();
            }
            else {
                this.video = otherVideo;
            }

            this.bitField |= 2;
        }

        return this;
    }

    @Override
    public final boolean isInitialized() {
        boolean initialized;
        // Applies the same rule as FeedEntry.isInitialized, but recomputes it on every call
        // because the builder can still change.
        if(!this.hasImage()) {
            initialized = false;
        }
        else {
            if(!this.image.isInitialized()) {
                initialized = false;
            }
            else {
                initialized = true;
            }
        }

        return initialized;
    }

    private FeedEntryBuilder mergeFromInput(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        while(true) {
            int tag = codedInputStream.readTag();
            switch(tag) {
                case 0: {
                    // End of input.
                    return this;
                }
                default: {
                    // When parseUnknownField returns false, the loop ends and the builder is
                    // returned with whatever was read so far.
                    if(parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                        continue;
                    }

                    return this;
                }
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited nested
                // message.
                case 10: {
                    ImageInfoBuilder imageBuilder = BaseRequestInfo.newBuilder();
                    // An image that is already present is merged in first, so a field repeated in
                    // the stream combines with the earlier value instead of replacing it.
                    if(hasImage()) {
                        imageBuilder.mergeItem(this.image);
                    }

                    codedInputStream.readMessage(imageBuilder, extensionRegistryLite);
                    this.setImage(imageBuilder.buildPartial());
                    continue;
                }
                // Tag 18 is field 2 with wire type 2 (2 << 3 | 2). Any existing video is merged in
                // the same way.
                case 18: {
                    FeedBuilder videoBuilder = ChannelRequest.newBuilder();
                    if((this.bitField & 2) == 2) {
                        videoBuilder.mergeFrom(this.video);
                    }

                    codedInputStream.readMessage(videoBuilder, extensionRegistryLite);
                    this.setVideo(videoBuilder.buildPartial());
                    continue;
                }
            }
        }
    }

    public final FeedEntryBuilder setImage(BaseRequestInfo value) {
        // Null is rejected here, so a set presence bit does not point at a null value.
        if(value == null) {
            throw new NullPointerException();
        }

        this.image = value;
        this.bitField |= 1;
        return this;
    }

    public final FeedEntryBuilder setVideo(ChannelRequest value) {
        if(value == null) {
            throw new NullPointerException();
        }

        this.video = value;
        this.bitField |= 2;
        return this;
    }

    private boolean hasImage() {
        return (this.bitField & 1) == 1;
    }

    public final BaseRequestInfo getImage() {
        return this.image;
    }

    public final ChannelRequest getVideo() {
        return this.video;
    }

}
