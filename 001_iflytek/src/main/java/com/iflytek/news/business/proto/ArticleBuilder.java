/*
 * Collects six values and packs them into a KeyValueItem, mapping title, content, timestamp,
 * author, attachment and count onto the message's key, value, kind, label, extra and level. Values
 * arrive by copying from another KeyValueItem through mergeArticle or by decoding protobuf wire
 * data through mergeFrom(CodedInputStream). Either way the matching bit in bitField0 is set, and
 * buildPartial turns those bits into the message's presence field. build runs buildPartial and
 * then asks the result whether it is initialized.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

public final class ArticleBuilder extends GeneratedMessageLite.Builder
    implements ArticleOrBuilder {
  // One bit per field, set once that field holds a value.
  private int bitField0;


  /**
   * Holds a String after mergeArticle or a raw ByteString after wire parsing; buildPartial passes
   * either form on unchanged.
   */
  private Object title = "";

  private Object content = "";

  private int timestamp ;

  private Object author = "";

  /**
   * Starts as the shared NewsItemInfo default, which mergeArticle compares by identity to choose
   * between merging into the held attachment and replacing it.
   */
  private NewsItemInfo attachment = NewsItemInfo.getDefaultInstance();

  private int count ;

  static ArticleBuilder create() {
    return new ArticleBuilder();
  }

  ArticleBuilder() {
  }

  /**
   * Resets each field and clears its bit (0x01 title through 0x20 count, in declaration order), so
   * a following buildPartial marks nothing present.
   */
  public final ArticleBuilder clear() {
    super.clear();
    title = "";
    bitField0 = (bitField0 & ~0x00000001);
    content = "";
    bitField0 = (bitField0 & ~0x00000002);
    timestamp = 0;
    bitField0 = (bitField0 & ~0x00000004);
    author = "";
    bitField0 = (bitField0 & ~0x00000008);
    attachment = NewsItemInfo.getDefaultInstance();
    bitField0 = (bitField0 & ~0x00000010);
    count = 0;
    bitField0 = (bitField0 & ~0x00000020);
    return this;
  }

  public ArticleBuilder clone() {
    return copyBuilder();
  }

  /**
   * Copies through a built snapshot, so only fields whose bits are set reach the new builder; the
   * snapshot is a fresh object, so the default-instance check in mergeArticle never skips it.
   */
  private ArticleBuilder copyBuilder() {
    return new ArticleBuilder().mergeArticle(buildPartial());
  }

  public KeyValueItem getDefaultInstanceForType() {
    return KeyValueItem.getDefaultInstance();
  }

  /**
   * Copies every value whether set or not, but carries only set bits into presence; e.g. bitField0
   * 0x05 gives presence 0x05, marking title and timestamp while the other four hold their
   * defaults. No initialization check runs here.
   */
  public KeyValueItem buildPartial() {
    KeyValueItem result = new KeyValueItem(this);
    int from_bitField0 = bitField0;
    int to_bitField0 = 0;
    if (((from_bitField0 & 0x00000001) == 0x00000001)) {
      to_bitField0 |= 0x00000001;
    }
    result.key = title;
    if (((from_bitField0 & 0x00000002) == 0x00000002)) {
      to_bitField0 |= 0x00000002;
    }
    result.value = content;
    if (((from_bitField0 & 0x00000004) == 0x00000004)) {
      to_bitField0 |= 0x00000004;
    }
    result.kind = timestamp;
    if (((from_bitField0 & 0x00000008) == 0x00000008)) {
      to_bitField0 |= 0x00000008;
    }
    result.label = author;
    if (((from_bitField0 & 0x00000010) == 0x00000010)) {
      to_bitField0 |= 0x00000010;
    }
    result.extra = attachment;
    if (((from_bitField0 & 0x00000020) == 0x00000020)) {
      to_bitField0 |= 0x00000020;
    }
    result.level = count;
    result.presence = to_bitField0;
    return result;
  }

  /**
   * The cast is unchecked, so any other message type throws ClassCastException.
   */
  public ArticleBuilder mergeFrom(GeneratedMessageLite other) {
    return mergeArticle((KeyValueItem) other);
  }

  /**
   * Overwrites only fields the other message reports present; e.g. a builder holding title "a",
   * merged with a message carrying only kind 7, keeps "a" and gets timestamp 7. The shared default
   * instance is skipped outright.
   */
  public ArticleBuilder mergeArticle(KeyValueItem other) {
    if (other == KeyValueItem.getDefaultInstance()) return this;
    if (other.hasKey()) {
      String value = other.getKey();
      // A null throws before this field's bit is set, but fields merged above it stay merged.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0 |= 0x00000001;
      title = value;
    }
    if (other.hasValue()) {
      String value = other.getValue();
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0 |= 0x00000002;
      content = value;
    }
    if (other.hasKind()) {
      int value = other.getKind();
      bitField0 |= 0x00000004;
      timestamp = value;
    }
    if (other.hasLabel()) {
      String value = other.getLabel();
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0 |= 0x00000008;
      author = value;
    }
    if (other.hasExtra()) {
      NewsItemInfo value = other.getExtra();
      // Merges field by field only when a non-default attachment is already held, so held
      // attachment fields that the incoming one lacks survive; otherwise the incoming attachment
      // is taken as is.
      if (((bitField0 & 0x00000010) == 0x00000010) &&
          attachment != NewsItemInfo.getDefaultInstance()) {
        attachment =
          NewsItemInfo.newBuilderFrom(attachment)
            .mergeFromItemInfo(value)
            .buildPartial();
      } else {
        attachment = value;
      }
      bitField0 |= 0x00000010;
    }
    if (other.hasLevel()) {
      int value = other.getLevel();
      bitField0 |= 0x00000020;
      count = value;
    }
    return this;
  }

  /**
   * Only the attachment can make this false, and only when it is present.
   */
  public final boolean isInitialized() {
    if (hasAttachment()) {
      if (!attachment.isInitialized()) {
        
        return false;
      }
    }
    return true;
  }

  /**
   * Reads tags until tag 0; each tag is the field number shifted left three bits, ORed with the
   * wire type, so 24 is field 3 as a varint and 42 is field 5 length-delimited. A repeated scalar
   * or string field keeps its last value.
   */
  public ArticleBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // Tag 0 marks the end of the input.
        case 0:
          return this;
        // Its place among the cases does not matter in Java. parseUnknownField skips an
        // unrecognized field and returns false on a group-end tag, which stops parsing.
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
          bitField0 |= 0x00000002;
          content = input.readBytes();
          break;
        }
        case 24: {
          bitField0 |= 0x00000004;
          timestamp = input.readInt32();
          break;
        }
        case 34: {
          bitField0 |= 0x00000008;
          author = input.readBytes();
          break;
        }
        case 42: {
          // Seeds the sub-builder with any held attachment, so repeated occurrences of field 5
          // merge rather than replace.
          NewsItemInfoBuilder subBuilder = NewsItemInfo.newBuilder();
          if (hasAttachment()) {
            subBuilder.mergeFromItemInfo(attachment);
          }
          input.readMessage(subBuilder, extensionRegistry);
          attachment = subBuilder.buildPartial();
          bitField0 |= 0x00000010;
          break;
        }
        case 48: {
          bitField0 |= 0x00000020;
          count = input.readInt32();
          break;
        }
      }
    }
  }

  private boolean hasAttachment() {
    return ((bitField0 & 0x00000010) == 0x00000010);
  }

  /**
   * Fails when a required field is missing; buildPartial does not check.
   */
  public final KeyValueItem build() {
    KeyValueItem result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
}
