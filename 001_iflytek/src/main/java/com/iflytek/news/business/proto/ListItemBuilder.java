/*
 * Collects field values for a ListItem protobuf lite message and builds it, either by merging
 * another ListItem or by parsing wire-format input. bitField0_ tracks which singular fields are
 * set, and for the repeated children list it records whether the builder owns a private mutable
 * copy. buildPartial hands the values and the translated presence bits to a new ListItem and
 * freezes the children list, so later edits through this builder copy the list first and leave
 * built messages unchanged. build adds the initialization check on top of buildPartial.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

public final class ListItemBuilder extends GeneratedMessageLite.Builder 
    implements ListItemOrBuilder {
  ListItemBuilder() {
  }

  static ListItemBuilder create() 
  {
    return new ListItemBuilder();
  }

  /**
   * Resets every field to its default and clears its bit; children goes back to the shared empty
   * list with the ownership bit clear, so the next addition copies it.
   */
  @Override
  public ListItemBuilder clear() {
    super.clear();
    title_ = "";
    bitField0_ = (bitField0_ & ~0x00000001);
    summary_ = "";
    bitField0_ = (bitField0_ & ~0x00000002);
    image_ = ChannelInfo.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000004);
    url_ = "";
    bitField0_ = (bitField0_ & ~0x00000008);
    count_ = 0;
    bitField0_ = (bitField0_ & ~0x00000010);
    pinned_ = false;
    bitField0_ = (bitField0_ & ~0x00000020);
    weight_ = 0;
    bitField0_ = (bitField0_ & ~0x00000040);
    children_ = java.util.Collections.emptyList();
    bitField0_ = (bitField0_ & ~0x00000080);
    timestamp_ = 0L;
    bitField0_ = (bitField0_ & ~0x00000100);
    visible_ = false;
    bitField0_ = (bitField0_ & ~0x00000200);
    tag_ = "";
    bitField0_ = (bitField0_ & ~0x00000400);
    sequence_ = 0L;
    bitField0_ = (bitField0_ & ~0x00000800);
    return this;
  }

  /**
   * Builds a partial message and merges it into a fresh builder; as a side effect this builder's
   * children list becomes frozen.
   */
  @Override
  public ListItemBuilder clone() {
    return create().mergeListItem(buildPartial());
  }

  @Override
  public ListItem getDefaultInstanceForType() {
    return ListItem.getDefaultInstance();
  }

  @Override
  public ListItemBuilder mergeFrom(GeneratedMessageLite other) {
    return mergeListItem((ListItem) other);
  }

  /**
   * Values are copied whether or not their bits are set, unset ones holding defaults. The message
   * has no bit for children, so builder bits 0x100 to 0x800 move down one place: a set timestamp,
   * 0x100 here, becomes 0x80 in the message, and sequence goes from 0x800 to 0x400.
   */
  public ListItem buildPartial() {
    ListItem result = new ListItem(this);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    result.title = title_;
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    result.summary = summary_;
    if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
      to_bitField0_ |= 0x00000004;
    }
    result.image = image_;
    if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
      to_bitField0_ |= 0x00000008;
    }
    result.url = url_;
    if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
      to_bitField0_ |= 0x00000010;
    }
    result.count = count_;
    if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
      to_bitField0_ |= 0x00000020;
    }
    result.pinned = pinned_;
    if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
      to_bitField0_ |= 0x00000040;
    }
    result.weight = weight_;
    // Wrapping the list as unmodifiable and clearing the ownership bit lets the message share it
    // without copying; the next add through this builder first makes a new ArrayList.
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      children_ = java.util.Collections.unmodifiableList(children_);
      bitField0_ = (bitField0_ & ~0x00000080);
    }
    result.children = children_;
    if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
      to_bitField0_ |= 0x00000080;
    }
    result.timestamp = timestamp_;
    if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
      to_bitField0_ |= 0x00000100;
    }
    result.visible = visible_;
    if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
      to_bitField0_ |= 0x00000200;
    }
    result.tag = tag_;
    if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
      to_bitField0_ |= 0x00000400;
    }
    result.sequence = sequence_;
    result.bitField = to_bitField0_;
    return result;
  }

  /**
   * Merging the shared default instance does nothing, and every set singular field of other
   * overwrites this builder's value, image excepted.
   */
  public ListItemBuilder mergeListItem(ListItem other) {
    if (other == ListItem.getDefaultInstance()) return this;
    if (other.hasTitle()) {
      String value = other.getTitle();
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      title_ = value;
    }
    if (other.hasSummary()) {
      String value = other.getSummary();
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      summary_ = value;
    }
    if (other.hasImage()) {
      ChannelInfo value = other.getImage();
      // A non-default image already held here is merged field by field with the incoming one;
      // otherwise the incoming image replaces it.
      if (((bitField0_ & 0x00000004) == 0x00000004) &&
          image_ != ChannelInfo.getDefaultInstance()) {
        image_ =
          ChannelInfo.newBuilder(image_).mergeChannelInfo(value).buildPartial();
      } else {
        image_ = value;
      }

      bitField0_ |= 0x00000004;
    }
    if (other.hasUrl()) {
      String value = other.getUrl();
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      url_ = value;
    }
    if (other.hasCount()) {
      int value = other.getCount();
      bitField0_ |= 0x00000010;
      count_ = value;
    }
    if (other.hasPinned()) {
      boolean value = other.getPinned();
      bitField0_ |= 0x00000020;
      pinned_ = value;
    }
    if (other.hasWeight()) {
      int value = other.getWeight();
      bitField0_ |= 0x00000040;
      weight_ = value;
    }
    // Children are appended, so 2 held plus 3 incoming gives 5. When this builder's list is empty
    // it takes other's list by reference with the ownership bit clear, so the list is copied
    // before any later change.
    if (!other.children.isEmpty()) {
      if (children_.isEmpty()) {
        children_ = other.children;
        bitField0_ = (bitField0_ & ~0x00000080);
      } else {
        ensureChildrenIsMutable();
        children_.addAll(other.children);
      }
    }
    if (other.hasTimestamp()) {
      long value = other.getTimestamp();
      bitField0_ |= 0x00000100;
      timestamp_ = value;
    }
    if (other.hasVisible()) {
      boolean value = other.getVisible();
      bitField0_ |= 0x00000200;
      visible_ = value;
    }
    if (other.hasTag()) {
      String value = other.getTag();
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000400;
      tag_ = value;
    }
    if (other.hasSequence()) {
      long value = other.getSequence();
      bitField0_ |= 0x00000800;
      sequence_ = value;
    }
    return this;
  }

  /**
   * Fails only when a present image or any child reports itself uninitialized; plain fields never
   * fail.
   */
  @Override
  public boolean isInitialized() {
    if (hasImage()) {
      if (!image_.isInitialized()) {
        
        return false;
      }
    }
    for (int i = 0; i < children_.size(); i++) {
      if (!children_.get(i).isInitialized()) {
        
        return false;
      }
    }
    return true;
  }

  @Override
  public ListItemBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFields(input, extensionRegistry);
  }

  private ListItemBuilder parseFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    int tag;
    // readTag returns 0 at the end of input. Each tag is the field number times 8 plus the wire
    // type, so 10 is field 1 length-delimited and 40 is field 5 varint.
    while ((tag = input.readTag()) != 0) {
      switch (tag) {
        default: {
          // Unrecognized tags go to parseUnknownField; when it returns false, parsing stops and
          // the builder is returned as filled so far.
          if (super.parseUnknownField(input, extensionRegistry, tag)) {
            break;
          }
          
          return this;
        }
        case 10: {
          bitField0_ |= 0x00000001;
          // String fields keep the raw ByteString from readBytes; no UTF-8 check is done here.
          title_ = input.readBytes();
          break;
        }
        case 18: {
          bitField0_ |= 0x00000002;
          summary_ = input.readBytes();
          break;
        }
        case 26: {
          // A repeated field 3 merges into the image read so far instead of replacing it.
          ChannelInfoBuilder subBuilder = ChannelInfo.newBuilder();
          if (hasImage()) {
            subBuilder.mergeChannelInfo(image_);
          }
          input.readMessage(subBuilder, extensionRegistry);
          image_ = subBuilder.buildPartial();
          bitField0_ |= 0x00000004;
          break;
        }
        case 34: {
          bitField0_ |= 0x00000008;
          url_ = input.readBytes();
          break;
        }
        case 40: {
          bitField0_ |= 0x00000010;
          count_ = input.readInt32();
          break;
        }
        case 48: {
          bitField0_ |= 0x00000020;
          pinned_ = input.readBool();
          break;
        }
        case 56: {
          bitField0_ |= 0x00000040;
          weight_ = input.readInt32();
          break;
        }
        case 66: {
          // Each tag 66 parses one nested ListItem without the initialization check and appends
          // it.
          ListItemBuilder subBuilder = ListItem.newBuilder();
          input.readMessage(subBuilder, extensionRegistry);
          ListItem child = subBuilder.buildPartial();
          ensureChildrenIsMutable();
          children_.add(child);
          break;
        }
        case 72: {
          bitField0_ |= 0x00000100;
          timestamp_ = input.readInt64();
          break;
        }
        case 80: {
          bitField0_ |= 0x00000200;
          visible_ = input.readBool();
          break;
        }
        case 90: {
          bitField0_ |= 0x00000400;
          tag_ = input.readBytes();
          break;
        }
        case 96: {
          bitField0_ |= 0x00000800;
          sequence_ = input.readInt64();
          break;
        }
      }
    }
    return this;
  }

  /**
   * Bits 0x01 to 0x40 mark title through weight, 0x80 marks an owned mutable children list, and
   * 0x100 to 0x800 mark timestamp, visible, tag and sequence.
   */
  private int bitField0_;

  /**
   * Holds a String or the raw ByteString stored by parseFields, as do summary_, url_ and tag_.
   */
  private Object title_ = "";

  private Object summary_ = "";

  private ChannelInfo image_ = ChannelInfo.getDefaultInstance();
  private boolean hasImage() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }

  private Object url_ = "";

  private int count_ ;

  private boolean pinned_ ;

  private int weight_ ;

  private java.util.List<ListItem> children_ =
    java.util.Collections.emptyList();
  /**
   * Copies the list into a new ArrayList the first time a change is needed while it is still
   * shared or the empty default.
   */
  private void ensureChildrenIsMutable() {
    if (!((bitField0_ & 0x00000080) == 0x00000080)) {
      children_ = new java.util.ArrayList<ListItem>(children_);
      bitField0_ |= 0x00000080;
     }
  }

  private long timestamp_ ;

  private boolean visible_ ;

  private Object tag_ = "";

  private long sequence_ ;

  /**
   * Fails when a required field is missing; buildPartial does not check.
   */
  public final ListItem build() {
    ListItem result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
}
