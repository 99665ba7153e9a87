/*
 * Mutable builder for ArticleInfo, filled by merging another message or by parsing wire data. A
 * private bitField0_ tracks which of the eight fields are present. buildPartial copies every value
 * plus the presence bits into a new message, and build adds the required-title check on top. clone
 * and ArticleInfo.toBuilder both pass through mergeArticleInfo, which copies only present fields.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

public final class ArticleInfoBuilder extends
    GeneratedMessageLite.Builder<ArticleInfo, ArticleInfoBuilder>
    implements ArticleInfoOrBuilder {
  // Construct using ArticleInfo.newBuilder()
  ArticleInfoBuilder() {
  }

  /**
   * These defaults are what buildPartial copies for fields never set. Presence is decided by
   * bitField0_ alone.
   */
  private Object title_ = "";
  private Object url_ = "";
  private Object source_ = "";
  private Object image_ = "";
  private int count_ ;
  private boolean top_ ;
  private boolean read_ ;
  private long timestamp_ ;

  @java.lang.Override
  public final ArticleInfoBuilder clear() {
    // Each value is reset together with its bit, so a cleared builder matches a freshly
    // constructed one.
    super.clear();
    title_ = "";
    bitField0_ = (bitField0_ & ~0x00000001);
    url_ = "";
    bitField0_ = (bitField0_ & ~0x00000002);
    source_ = "";
    bitField0_ = (bitField0_ & ~0x00000004);
    image_ = "";
    bitField0_ = (bitField0_ & ~0x00000008);
    count_ = 0;
    bitField0_ = (bitField0_ & ~0x00000010);
    top_ = false;
    bitField0_ = (bitField0_ & ~0x00000020);
    read_ = false;
    bitField0_ = (bitField0_ & ~0x00000040);
    timestamp_ = 0L;
    bitField0_ = (bitField0_ & ~0x00000080);
    return this;
  }

  @java.lang.Override
  public final ArticleInfoBuilder clone() {
    // Goes through a built message, so only present fields reach the copy. Absent fields come back
    // at their defaults.
    return new ArticleInfoBuilder().mergeArticleInfo(buildPartial());
  }

  @java.lang.Override
  public final ArticleInfo getDefaultInstanceForType() {
    return ArticleInfo.getDefaultInstance();
  }

  @java.lang.Override
  public final ArticleInfoBuilder mergeFrom(ArticleInfo other) {
    return mergeArticleInfo(other);
  }

  @java.lang.Override
  public final ArticleInfoBuilder mergeFrom(CodedInputStream input,
                                        ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFields(input, extensionRegistry);
  }

  public final ArticleInfo buildPartial() {
    // Values are copied even when absent so the result reads the same defaults, and only the bits
    // set here make them present. String and ByteString are immutable, so the references are
    // shared without copying.
    ArticleInfo result = new ArticleInfo(this);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    result.title_ = title_;
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    result.url_ = url_;
    if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
      to_bitField0_ |= 0x00000004;
    }
    result.source_ = source_;
    if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
      to_bitField0_ |= 0x00000008;
    }
    result.image_ = image_;
    if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
      to_bitField0_ |= 0x00000010;
    }
    result.count_ = count_;
    if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
      to_bitField0_ |= 0x00000020;
    }
    result.top_ = top_;
    if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
      to_bitField0_ |= 0x00000040;
    }
    result.read_ = read_;
    if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
      to_bitField0_ |= 0x00000080;
    }
    result.timestamp_ = timestamp_;
    result.bitField0_ = to_bitField0_;
    return result;
  }

  public final ArticleInfoBuilder mergeArticleInfo(ArticleInfo other) {
    // Reference comparison with the shared default skips the merge, since all of its bits are
    // clear anyway.
    if (other == ArticleInfo.getDefaultInstance()) return this;
    if (other.hasTitle()) {
      // getTitle decodes a parsed ByteString, so the builder receives a String. A field set in
      // other overwrites the builder's value; an unset one leaves it alone.
      String value = other.getTitle();
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      title_ = value;
    }
    if (other.hasUrl()) {
      String value = other.getUrl();
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      url_ = value;
    }
    if (other.hasSource()) {
      String value = other.getSource();
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      source_ = value;
    }
    if (other.hasImage()) {
      String value = other.getImage();
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      image_ = value;
    }
    // Scalars are read straight from other's fields. Example: if the builder has count 3 and
    // other's count is unset, it stays 3; if other has count 0 set, it becomes 0 and present.
    if (other.hasCount()) {
      bitField0_ |= 0x00000010;
      count_ = other.count_;
    }
    if (other.hasTop()) {
      bitField0_ |= 0x00000020;
      top_ = other.top_;
    }
    if (other.hasRead()) {
      bitField0_ |= 0x00000040;
      read_ = other.read_;
    }
    if (other.hasTimestamp()) {
      bitField0_ |= 0x00000080;
      timestamp_ = other.timestamp_;
    }
    return this;
  }

  @java.lang.Override
  public final boolean isInitialized() {
    // Only field 1 is required; the other seven may be absent.
    if (!((bitField0_ & 0x00000001) == 0x00000001)) {
      return false;
    }
    return true;
  }

  private ArticleInfoBuilder parseFields(CodedInputStream input,
                                        ExtensionRegistryLite extensionRegistry)
      throws IOException {
    while (true) {
      // A tag is (field number << 3) | wire type, so 10 is field 1 length-delimited and 40 is
      // field 5 varint. A tag of 0 means the input is exhausted.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Unrecognized tags go here, including a known field number with an unexpected wire
          // type, such as 8 for field 1. A false return stops parsing and keeps what was read so
          // far.
          if (!parseUnknownField(input, extensionRegistry, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          bitField0_ |= 0x00000001;
          // Bytes are kept without a UTF-8 check and ArticleInfo.getTitle decodes them later. A
          // repeated tag overwrites the earlier value, so the last occurrence wins.
          title_ = input.readBytes();
          break;
        }
        case 18: {
          bitField0_ |= 0x00000002;
          url_ = input.readBytes();
          break;
        }
        case 26: {
          bitField0_ |= 0x00000004;
          source_ = input.readBytes();
          break;
        }
        case 34: {
          bitField0_ |= 0x00000008;
          image_ = input.readBytes();
          break;
        }
        case 40: {
          bitField0_ |= 0x00000010;
          count_ = input.readInt32();
          break;
        }
        case 48: {
          bitField0_ |= 0x00000020;
          top_ = input.readBool();
          break;
        }
        case 56: {
          bitField0_ |= 0x00000040;
          read_ = input.readBool();
          break;
        }
        case 64: {
          bitField0_ |= 0x00000080;
          timestamp_ = input.readInt64();
          break;
        }
      }
    }
  }

  /**
   * Presence bits for this builder only; buildPartial translates them into the message's own
   * bitField0_.
   */
  private int bitField0_;

  /**
   * Fails when a required field is missing; buildPartial does not check.
   */
  public final ArticleInfo build() {
    ArticleInfo result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
}
