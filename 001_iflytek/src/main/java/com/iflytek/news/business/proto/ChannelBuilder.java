/*
 * Collects Channel values from mergeChannel, from wire data in mergeFrom, or from clear, then
 * produces a Channel. Its bit layout differs from Channel.flags: bit 0x2 records that items is an
 * ArrayList owned by this builder, and total and summary use 0x4 and 0x8. buildPartial freezes the
 * list and shifts those two bits down. ensureItemsIsMutable copies the list before any add, so a
 * list given to a built Channel or shared from another Channel is not modified here.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ChannelBuilder extends
        GeneratedMessageLite.Builder
        implements ChannelOrBuilder {


    /**
     * Bits: 0x1 title, 0x2 items list owned and mutable, 0x4 total, 0x8 summary.
     */
    private int bitField0;

    private Object title = "";
    /**
     * Starts as the shared immutable empty list; the first add replaces it with a new ArrayList.
     */
    private List<Stats> items = java.util.Collections.emptyList();
    private int total;
    private Object summary = "";
    ChannelBuilder() {
    }

    @Override
    public ChannelBuilder clear() {
        // Clearing 0x2 along with the list means the next add starts from a freshly copied
        // ArrayList.
        super.clear();
        title = "";
        bitField0 = (bitField0 & ~0x00000001);
        items = java.util.Collections.emptyList();
        bitField0 = (bitField0 & ~0x00000002);
        total = 0;
        bitField0 = (bitField0 & ~0x00000004);
        summary = "";
        bitField0 = (bitField0 & ~0x00000008);
        return this;
    }

    @Override
    public ChannelBuilder clone() {
        return copy();
    }

    /**
     * Goes through buildPartial, which freezes this builder's list; the clone then shares that
     * frozen list and copies it on its next add.
     */
    private ChannelBuilder copy() {
        return new ChannelBuilder().mergeChannel(buildPartial());
    }

    @Override
    public Channel getDefaultInstanceForType() {
        return Channel.getDefaultInstance();
    }

    public Channel buildPartial() {
        Channel result = new Channel(this);
        int from_bitField0 = bitField0;
        int to_bitField0 = 0;
        if ((from_bitField0 & 0x00000001) == 0x00000001) {
            to_bitField0 |= 0x00000001;
        }
        result.title = title;
        // Builder bit 0x2 marks a mutable item list, so the message's presence bits are shifted down.
        if ((bitField0 & 0x00000002) == 0x00000002) {
            // After wrapping the list and clearing the bit, the next add in this builder copies
            // into a new ArrayList and leaves the built Channel's list unchanged.
            items = java.util.Collections.unmodifiableList(items);
            bitField0 = (bitField0 & ~0x00000002);
        }
        result.items = items;
        // Example: builder bits 0xD (title, total, summary) map to flags 0x1 | 0x2 | 0x4 = 7.
        if ((from_bitField0 & 0x00000004) == 0x00000004) {
            to_bitField0 |= 0x00000002;
        }
        result.total = total;
        if ((from_bitField0 & 0x00000008) == 0x00000008) {
            to_bitField0 |= 0x00000004;
        }
        result.summary = summary;
        result.flags = to_bitField0;
        return result;
    }

    @Override
    public ChannelBuilder mergeFrom(
            GeneratedMessageLite other) {
        return mergeChannel((Channel) other);
    }

    public ChannelBuilder mergeChannel(Channel other) {
        if (other == Channel.getDefaultInstance()) {
            return this;
        }
        if (other.hasTitle()) {
            String value = other.getTitle();
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000001;
            title = value;
        }
        // Items are appended, not replaced. Example: builder [a] merged with other [b, c] gives
        // [a, b, c]. If the builder has none, it shares the list from other and clears 0x2, so a
        // later add copies first.
        if (!other.items.isEmpty()) {
            if (items.isEmpty()) {
                items = other.items;
                bitField0 = (bitField0 & ~0x00000002);
            } else {
                ensureItemsIsMutable();
                items.addAll(other.items);
            }
        }
        if (other.hasTotal()) {
            int value = other.getTotal();
            bitField0 |= 0x00000004;
            total = value;
        }
        if (other.hasSummary()) {
            String value = other.getSummary();
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000008;
            summary = value;
        }
        return this;
    }

    /**
     * Channel checks no fields, so the builder is always initialized.
     */
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public ChannelBuilder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!parseUnknownField(input, extensionRegistry, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    bitField0 |= 0x00000001;
                    title = input.readBytes();
                    break;
                }
                case 18: {
                    // Tag 18 is field 2, length-delimited. Each such record becomes one new Stats
                    // appended to the list, so repeated tags add up instead of replacing each
                    // other; tag 24 is field 3, varint.
                    StatsBuilder subBuilder = Stats.newBuilder();
                    input.readMessage(subBuilder, extensionRegistry);
                    Stats item = subBuilder.buildPartial();
                    ensureItemsIsMutable();
                    items.add(item);
                    break;
                }
                case 24: {
                    bitField0 |= 0x00000004;
                    total = input.readInt32();
                    break;
                }
                case 34: {
                    bitField0 |= 0x00000008;
                    summary = input.readBytes();
                    break;
                }
            }
        }
    }

    /**
     * Copies only when this builder does not already own the list; later adds then reuse the same
     * ArrayList without copying.
     */
    private void ensureItemsIsMutable() {
        if ((bitField0 & 0x00000002) != 0x00000002) {
            items = new ArrayList<Stats>(items);
            bitField0 |= 0x00000002;
        }
    }


  /**
   * Fails when a required field is missing; buildPartial does not check.
   */
  public final Channel build() {
    Channel result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
}
