/*
 * Collects the fields of a ChannelPage from another ChannelPage (mergeFrom) or from protobuf wire
 * data (mergeFromStream), then hands them to a new ChannelPage in buildPartial. bitField bits 1, 2
 * and 4 record which of info, count and enabled were set; bits 8 and 16 instead mark that items or
 * topItems is an ArrayList this builder owns and may add to. buildPartial wraps both lists as
 * unmodifiable and clears those bits, so message and builder share a list and the builder copies
 * it before its next add. build and buildParsed then apply the required-field check.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ChannelPageBuilder extends GeneratedMessageLite.Builder implements ChannelPageOrBuilder {
    private int bitField;
    private int count;
    private ThreeStringMessage info = ThreeStringMessage.defaultInstance();
    private boolean enabled = true;
    private List<FeedEntry2> items = Collections.emptyList();
    private List<FeedEntry2> topItems = Collections.emptyList();

    /**
     * Used by ChannelPage.parseFrom; the missing-field error becomes an
     * InvalidProtocolBufferException, so parse callers see one checked failure type instead of the
     * unchecked one build throws.
     */
    static ChannelPage buildParsed(ChannelPageBuilder channelPageBuilder) throws InvalidProtocolBufferException {
        ChannelPage buildPartial = channelPageBuilder.buildPartial();
        if (!buildPartial.isInitialized()) {
            throw newUninitializedMessageException(buildPartial).asInvalidProtocolBufferException();
        }
        return buildPartial;
    }

    static ChannelPageBuilder create() {
        return new ChannelPageBuilder();
    }

    @Override
    public final GeneratedMessageLite.Builder clear() {
        super.clear();
        this.info = ThreeStringMessage.defaultInstance();
        // -2 is ~1 and clears only the info bit; -3, -5, -9 and -17 below clear bits 2, 4, 8 and
        // 16 the same way.
        this.bitField &= -2;
        this.count = 0;
        this.bitField &= -3;
        this.enabled = true;
        this.bitField &= -5;
        // Back to the shared empty list with bit 8 cleared, so the next add starts a fresh
        // ArrayList.
        this.items = Collections.emptyList();
        this.bitField &= -9;
        this.topItems = Collections.emptyList();
        this.bitField &= -17;
        return this;
    }

    @Override
    public final GeneratedMessageLite.Builder clone() {
        return cloneBuilder();
    }

    @Override
    public final GeneratedMessageLite getDefaultInstanceForType() {
        return ChannelPage.getDefaultInstance();
    }

    @Override
    public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite generatedMessageLite) {
        return mergeFrom((ChannelPage) generatedMessageLite);
    }

    @Override
    public final AbstractMessageLite.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return mergeFromStream(codedInputStream, extensionRegistryLite);
    }

    ChannelPageBuilder() {
    }

    private ChannelPageBuilder cloneBuilder() {
        // buildPartial freezes the lists first, so this builder and the clone share them and each
        // copies before adding.
        return new ChannelPageBuilder().mergeFrom(buildPartial());
    }

    public final ChannelPage buildPartial() {
        int i = 1;
        ChannelPage channelPage = new ChannelPage(this, (byte) 0);
        int i2 = this.bitField;
        // i becomes the message's presence mask: it starts at 1 and drops to 0 when info was never
        // set, then picks up bits 2 and 4; bits 8 and 16 never reach the message.
        if ((i2 & 1) != 1) {
            i = 0;
        }
        channelPage.info = this.info;
        if ((i2 & 2) == 2) {
            i |= 2;
        }
        channelPage.count = this.count;
        if ((i2 & 4) == 4) {
            i |= 4;
        }
        channelPage.enabled = this.enabled;
        // Bit 8 set means items is this builder's own ArrayList; wrapping it and clearing the bit
        // hands it to the message read-only and forces a copy on the builder's next add.
        if ((this.bitField & 8) == 8) {
            this.items = Collections.unmodifiableList(this.items);
            this.bitField &= -9;
        }
        channelPage.items = this.items;
        if ((this.bitField & 16) == 16) {
            this.topItems = Collections.unmodifiableList(this.topItems);
            this.bitField &= -17;
        }
        channelPage.topItems = this.topItems;
        channelPage.bits = i;
        return channelPage;
    }

    public final ChannelPageBuilder mergeFrom(ChannelPage channelPage) {
        // Merging the shared default instance changes nothing, so it is skipped by an identity
        // check.
        if (channelPage != ChannelPage.getDefaultInstance()) {
            if (channelPage.hasInfo()) {
                ThreeStringMessage info = channelPage.getInfo();
                // The incoming info is taken whole when none is set or the local one is the shared
                // default; otherwise the two are merged through a ThreeStringMessage builder.
                if ((this.bitField & 1) != 1 || this.info == ThreeStringMessage.defaultInstance()) {
                    this.info = info;
                } else {
                    this.info = ThreeStringMessage.builderFrom(this.info).mergeFrom(info).build();
                }
                this.bitField |= 1;
            }
            if (channelPage.hasCount()) {
                int count = channelPage.getCount();
                this.bitField |= 2;
                this.count = count;
            }
            if (channelPage.hasEnabled()) {
                boolean enabled = channelPage.getEnabled();
                this.bitField |= 4;
                this.enabled = enabled;
            }
            if (!channelPage.items.isEmpty()) {
                // An empty local list adopts the other message's list by reference with bit 8
                // cleared, so a later add copies it rather than altering that message; otherwise
                // the incoming entries are appended, e.g. 2 local plus 3 incoming gives 5 in that
                // order.
                if (this.items.isEmpty()) {
                    this.items = channelPage.items;
                    this.bitField &= -9;
                } else {
                    ensureItemsIsMutable();
                    this.items.addAll(channelPage.items);
                }
            }
            if (!channelPage.topItems.isEmpty()) {
                if (this.topItems.isEmpty()) {
                    this.topItems = channelPage.topItems;
                    this.bitField &= -17;
                } else {
                    ensureTopItemsIsMutable();
                    this.topItems.addAll(channelPage.topItems);
                }
            }
        }
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // Same rule as ChannelPage.isInitialized, but recomputed on every call since the builder
        // can still change.
        if (!hasInfo() || !this.info.isInitialized()) {
            return false;
        }
        for (int i = 0; i < this.items.size(); i++) {
            if (!this.items.get(i).isInitialized()) {
                return false;
            }
        }
        for (int i2 = 0; i2 < this.topItems.size(); i2++) {
            if (!this.topItems.get(i2).isInitialized()) {
                return false;
            }
        }
        return true;
    }

    private ChannelPageBuilder mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        while (true) {
            // Tags are field number * 8 + wire type: 10 is field 1 and 34 and 42 are fields 4 and
            // 5, all length-delimited; 16 and 24 are fields 2 and 3 as varints. Tag 0 means the
            // input ended.
            int readTag = codedInputStream.readTag();
            switch (readTag) {
                case 0:
                    return this;
                case 10: {
                    ThreeStringBuilder newBuilder = ThreeStringMessage.newBuilder();
                    // A repeated field 1 in the input merges into the info read so far instead of
                    // replacing it.
                    if (hasInfo()) {
                        newBuilder.mergeFrom(this.info);
                    }
                    codedInputStream.readMessage(newBuilder, extensionRegistryLite);
                    this.info = newBuilder.build();
                    this.bitField |= 1;
                    break;
                }
                case 16:
                    this.bitField |= 2;
                    this.count = codedInputStream.readInt32();
                    break;
                case 24:
                    this.bitField |= 4;
                    this.enabled = codedInputStream.readBool();
                    break;
                case 34: {
                    FeedEntry2Builder newBuilder = FeedEntry2.newBuilder();
                    codedInputStream.readMessage(newBuilder, extensionRegistryLite);
                    FeedEntry2 build = newBuilder.build();
                    ensureItemsIsMutable();
                    // Entries are appended in the order they appear in the input.
                    this.items.add(build);
                    break;
                }
                case 42: {
                    FeedEntry2Builder newBuilder = FeedEntry2.newBuilder();
                    codedInputStream.readMessage(newBuilder, extensionRegistryLite);
                    FeedEntry2 build = newBuilder.build();
                    ensureTopItemsIsMutable();
                    this.topItems.add(build);
                    break;
                }
                default:
                    // Unknown fields are skipped; a false result, as for an end-group tag, stops
                    // parsing this message.
                    if (parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    private boolean hasInfo() {
        return (this.bitField & 1) == 1;
    }

    /**
     * Copies the current list, which may be empty, frozen or another message's, into an ArrayList
     * the builder owns; after that, adds go straight in until buildPartial clears bit 8.
     */
    private void ensureItemsIsMutable() {
        if ((this.bitField & 8) != 8) {
            this.items = new ArrayList(this.items);
            this.bitField |= 8;
        }
    }

    private void ensureTopItemsIsMutable() {
        if ((this.bitField & 16) != 16) {
            this.topItems = new ArrayList(this.topItems);
            this.bitField |= 16;
        }
    }

  /**
   * Fails when a required field is missing; buildPartial does not check.
   */
  public final ChannelPage build() {
    ChannelPage result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
}
