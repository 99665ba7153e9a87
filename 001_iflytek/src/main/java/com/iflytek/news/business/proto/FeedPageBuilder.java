/*
 * Mutable builder for FeedPage that gathers commonInfo, the item list and more, either from
 * another page or from the wire. bitField0_ records whether commonInfo and more are set, and in
 * bit 1 whether this builder owns items. items is copy-on-write: it may point at an empty list or
 * at a list shared with a built page, and ensureItemsIsMutable copies it before any add.
 * buildPartial hands the list to the new page and gives up ownership, so later builder edits do
 * not reach pages already built.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class FeedPageBuilder
    extends GeneratedMessageLite.Builder<FeedPage, FeedPageBuilder>
    implements FeedPageOrBuilder {
  FeedPageBuilder() {}

  static FeedPageBuilder create() {
    return new FeedPageBuilder();
  }

  @Override
  public FeedPage getDefaultInstanceForType() {
    return FeedPage.getDefaultInstance();
  }

  @Override
  public FeedPageBuilder clear() {
    super.clear();
    commonInfo = ThreeStringMessage.defaultInstance();
    // Each reset is paired with clearing its bit; clearing bit 1 makes the next add copy into a
    // fresh ArrayList.
    bitField0_ = (bitField0_ & ~0x00000001);
    items = java.util.Collections.emptyList();
    bitField0_ = (bitField0_ & ~0x00000002);
    more = true;
    bitField0_ = (bitField0_ & ~0x00000004);
    return this;
  }

  @Override
  public FeedPageBuilder clone() {
    // buildPartial freezes the item list as a side effect, so afterwards this builder and the
    // clone share one read-only list, and each copies it on its next add.
    return create().mergeFromPage(buildPartial());
  }

  @Override
  public FeedPage build() {
    FeedPage result = buildPartial();
    if (!isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  FeedPage buildParsed()
      throws InvalidProtocolBufferException {
    FeedPage result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(
        result).asInvalidProtocolBufferException();
    }
    return result;
  }

  @Override
  public FeedPage buildPartial() {
    FeedPage result = new FeedPage(this);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    // Builder and message bits differ: builder bit 0 maps to message bit 0, builder bit 2 (more)
    // maps to message bit 1, and builder bit 1 has no counterpart. Example: builder bits 0b101
    // become message bits 0b11.
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    result.commonInfo = commonInfo;
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      // The owned list is wrapped read-only and ownership is dropped, so the page and this builder
      // share it until the builder's next add copies it.
      items = java.util.Collections.unmodifiableList(items);
      bitField0_ = (bitField0_ & ~0x00000002);
    }
    result.items = items;
    if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
      to_bitField0_ |= 0x00000002;
    }
    result.more = more;
    result.bitField = to_bitField0_;
    return result;
  }

  @Override
  public FeedPageBuilder mergeFrom(FeedPage other) {
    return mergeFromPage(other);
  }

  public FeedPageBuilder mergeFromPage(FeedPage other) {
    if (other == FeedPage.getDefaultInstance()) return this;
    if (other.hasCommonInfo()) {
      ThreeStringMessage value = other.getCommonInfo();
      if (((bitField0_ & 0x00000001) == 0x00000001) &&
          commonInfo != ThreeStringMessage.defaultInstance()) {
        commonInfo =
          ThreeStringMessage.builderFrom(commonInfo).mergeFromMessage(value).buildPartial();
      } else {
        commonInfo = value;
      }
      bitField0_ |= 0x00000001;
    }
    if (!other.items.isEmpty()) {
      // With no local items, the other page's list is adopted by reference and marked as not
      // owned; otherwise a private copy is made and the other's items are appended. Example: local
      // [a] and other [b, c] give [a, b, c].
      if (items.isEmpty()) {
        items = other.items;
        bitField0_ = (bitField0_ & ~0x00000002);
      } else {
        ensureItemsIsMutable();
        items.addAll(other.items);
      }
    }
    if (other.hasMore()) {
      boolean value = other.getMore();
      // The last merge wins, and the bit is set even when the value is the default true.
      bitField0_ |= 0x00000004;
      more = value;
    }
    return this;
  }

  @Override
  public final boolean isInitialized() {
    if (!hasCommonInfo()) {
      return false;
    }
    if (!commonInfo.isInitialized()) {
      return false;
    }
    for (int i = 0; i < items.size(); i++) {
      if (!items.get(i).isInitialized()) {
        return false;
      }
    }
    return true;
  }

  @Override
  public FeedPageBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return mergeFromStream(input, extensionRegistry);
  }

  private FeedPageBuilder mergeFromStream(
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
          ThreeStringBuilder subBuilder = ThreeStringMessage.newBuilder();
          if (hasCommonInfo()) {
            subBuilder.mergeFromMessage(commonInfo);
          }
          input.readMessage(subBuilder, extensionRegistry);
          commonInfo = subBuilder.buildPartial();
          bitField0_ |= 0x00000001;
          break;
        }
        // Tag 18 is field 2 with wire type 2 (2 << 3 | 2); each occurrence parses a separate item,
        // which is appended in arrival order.
        case 18: {
          NewsItemBuilder3 subBuilder = NewsItem3.newBuilder();
          input.readMessage(subBuilder, extensionRegistry);
          NewsItem3 item = subBuilder.buildPartial();
          ensureItemsIsMutable();
          items.add(item);
          break;
        }
        // Tag 24 is field 3 with varint wire type 0 (3 << 3 | 0); a later occurrence overwrites an
        // earlier one.
        case 24: {
          bitField0_ |= 0x00000004;
          more = input.readBool();
          break;
        }
      }
    }
  }

  // bit 0: commonInfo is set, bit 1: items is a private mutable copy, bit 2: more is set
  private int bitField0_;

  private ThreeStringMessage commonInfo = ThreeStringMessage.defaultInstance();
  private boolean hasCommonInfo() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }

  private java.util.List<NewsItem3> items =
    java.util.Collections.emptyList();
  /**
   * Copies only while bit 1 is clear, so adds after the first reuse the same ArrayList.
   */
  private void ensureItemsIsMutable() {
    if (!((bitField0_ & 0x00000002) == 0x00000002)) {
      items = new java.util.ArrayList<NewsItem3>(items);
      bitField0_ |= 0x00000002;
    }
  }

  private boolean more = true;
}
