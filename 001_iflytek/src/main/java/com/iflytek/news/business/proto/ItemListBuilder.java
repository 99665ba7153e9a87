/*
 * Collects info and Article2 entries for an ItemList, either from another ItemList (mergeFrom) or
 * from protobuf wire data (mergeFromStream). bitField bit 1 marks info as set, while bit 2 marks
 * that items is an ArrayList this builder owns and may add to. buildPartial wraps that list as
 * unmodifiable and clears bit 2, so the new message and the builder share it and the builder
 * copies before its next add. build and buildParsed add the check that info is present and
 * initialized.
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

public final class ItemListBuilder extends GeneratedMessageLite.Builder implements ItemListOrBuilder {
    private int bitField;
    private ThreeStringMessage info = ThreeStringMessage.defaultInstance();
    private List<Article2> items = Collections.emptyList();

    /**
     * Used by ItemList.parseFrom, so a missing info surfaces as the same checked exception as
     * malformed bytes.
     */
    static ItemList buildParsed(ItemListBuilder itemListBuilder) throws InvalidProtocolBufferException {
        ItemList buildPartial = itemListBuilder.buildPartial();
        if (!buildPartial.isInitialized()) {
            throw newUninitializedMessageException(buildPartial).asInvalidProtocolBufferException();
        }
        return buildPartial;
    }

    static ItemListBuilder create() {
        return new ItemListBuilder();
    }

    @Override
    public final GeneratedMessageLite.Builder clear() {
        super.clear();
        this.info = ThreeStringMessage.defaultInstance();
        // -2 clears the info bit and -3 the list-ownership bit, so the next add starts a fresh
        // ArrayList.
        this.bitField &= -2;
        this.items = Collections.emptyList();
        this.bitField &= -3;
        return this;
    }

    @Override
    public final GeneratedMessageLite.Builder clone() {
        return cloneBuilder();
    }

    @Override
    public final GeneratedMessageLite getDefaultInstanceForType() {
        return ItemList.getDefaultInstance();
    }

    @Override
    public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite generatedMessageLite) {
        return mergeFrom((ItemList) generatedMessageLite);
    }

    @Override
    public final AbstractMessageLite.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return mergeFromStream(codedInputStream, extensionRegistryLite);
    }

    ItemListBuilder() {
    }

    private ItemListBuilder cloneBuilder() {
        // buildPartial freezes items first, so the original and the clone share one list and each
        // copies before adding.
        return new ItemListBuilder().mergeFrom(buildPartial());
    }

    public final ItemList buildPartial() {
        int i = 1;
        ItemList itemList = new ItemList(this, (byte) 0);
        // Only the info bit is carried over; bit 2 concerns list ownership and never reaches the
        // message.
        if ((this.bitField & 1) != 1) {
            i = 0;
        }
        itemList.info = this.info;
        // Hands the builder's list to the message read-only; clearing bit 2 makes a later add in
        // this builder copy it rather than alter the message.
        if ((this.bitField & 2) == 2) {
            this.items = Collections.unmodifiableList(this.items);
            this.bitField &= -3;
        }
        itemList.items = this.items;
        itemList.bits = i;
        return itemList;
    }

    public final ItemListBuilder mergeFrom(ItemList itemList) {
        if (itemList != ItemList.getDefaultInstance()) {
            if (itemList.hasInfo()) {
                ThreeStringMessage info = itemList.getInfo();
                // The incoming info is taken whole when none is set or the local one is the shared
                // default; otherwise the two are merged through a ThreeStringMessage builder.
                if ((this.bitField & 1) != 1 || this.info == ThreeStringMessage.defaultInstance()) {
                    this.info = info;
                } else {
                    this.info = ThreeStringMessage.builderFrom(this.info).mergeFrom(info).build();
                }
                this.bitField |= 1;
            }
            if (!itemList.items.isEmpty()) {
                // An empty local list adopts the other message's list by reference; a non-empty
                // one gets the incoming entries appended after its own, e.g. 2 plus 3 entries
                // gives 5 in that order.
                if (this.items.isEmpty()) {
                    this.items = itemList.items;
                    this.bitField &= -3;
                } else {
                    ensureItemsIsMutable();
                    this.items.addAll(itemList.items);
                }
            }
        }
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // Recomputed on every call; as in ItemList, the entries in items are not consulted.
        if (!hasInfo() || !this.info.isInitialized()) {
            return false;
        }
        return true;
    }

    private ItemListBuilder mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        while (true) {
            // Tag 10 is field 1 and tag 18 is field 2 (2 * 8 + 2), both length-delimited; 0 marks
            // the end of input.
            int readTag = codedInputStream.readTag();
            switch (readTag) {
                case 0:
                    return this;
                case 10: {
                    ThreeStringBuilder newBuilder = ThreeStringMessage.newBuilder();
                    // A repeated field 1 in the input merges into the info read so far.
                    if (hasInfo()) {
                        newBuilder.mergeFrom(this.info);
                    }
                    codedInputStream.readMessage(newBuilder, extensionRegistryLite);
                    this.info = newBuilder.build();
                    this.bitField |= 1;
                    break;
                }
                case 18: {
                    ArticleInfoBuilder2 newBuilder = Article2.newBuilder();
                    codedInputStream.readMessage(newBuilder, extensionRegistryLite);
                    // Each entry is finished with buildPartial and appended in the order it
                    // appears in the input.
                    Article2 build = newBuilder.buildPartial();
                    ensureItemsIsMutable();
                    this.items.add(build);
                    break;
                }
                default:
                    // Unknown fields are skipped; a false result ends parsing of this message.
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

    private void ensureItemsIsMutable() {
        // Copies only while bit 2 is clear, so a run of adds copies the list once.
        if ((this.bitField & 2) != 2) {
            this.items = new ArrayList(this.items);
            this.bitField |= 2;
        }
    }

  /**
   * Fails when a required field is missing; buildPartial does not check.
   */
  public final ItemList build() {
    ItemList result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
}
