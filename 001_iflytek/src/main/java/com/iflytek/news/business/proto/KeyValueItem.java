/*
 * Holds a protobuf lite message with six optional fields: key, value and label as strings, kind
 * and level as 32-bit ints, and extra as a nested NewsItemInfo message. Each field has one bit in
 * presence; the has methods, writeTo and the size count read those bits, while the plain getters
 * return the stored value even when the bit is clear. String fields are stored as either a String
 * or a ByteString and converted on demand in whichever direction is asked for, with the converted
 * form cached. The serialized size and the initialization status are each computed once and
 * memoized.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class KeyValueItem extends GeneratedMessageLite
    implements ArticleOrBuilder {
  private static final long serialVersionUID = 0L;
  KeyValueItem(ArticleBuilder builder) {
    super(builder);
  }
  private KeyValueItem() {
  }
  
  /**
   * Shared default instance, filled in the static block at the end with empty strings, zeros and
   * NewsItemInfo's default, and with no presence bit set.
   */
  private static final KeyValueItem DEFAULT_INSTANCE;

  /**
   * Bit mask of set fields: 0x01 key, 0x02 value, 0x04 kind, 0x08 label, 0x10 extra, 0x20 level;
   * for example 0x05 means only key and kind are set.
   */
  int presence;

  public static KeyValueItem getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public KeyValueItem getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Holds either a String or a ByteString; getKey and keyBytes each replace it with the form they
   * produce.
   */
  Object key;
  public boolean hasKey() {
    return ((presence & 0x00000001) == 0x00000001);
  }
  /**
   * Decodes a ByteString as UTF-8 but caches the String only when the bytes are valid UTF-8, so
   * invalid input keeps its original bytes for serialization while callers still get a decoded
   * string; value and label follow the same rule.
   */
  public String getKey() {
    Object ref = key;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        key = s;
      }
      return s;
    }
  }
  /**
   * Encodes a String to UTF-8 once and caches the ByteString, so the size pass and the write pass
   * reuse the same bytes.
   */
  private com.google.protobuf.ByteString
      keyBytes() {
    Object ref = key;
    if ((ref instanceof String)) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      key = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  Object value;
  public boolean hasValue() {
    return ((presence & 0x00000002) == 0x00000002);
  }
  public String getValue() {
    Object ref = value;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        value = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString
      valueBytes() {
    Object ref = value;
    if ((ref instanceof String)) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      value = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  int kind;
  public boolean hasKind() {
    return ((presence & 0x00000004) == 0x00000004);
  }
  public int getKind() {
    return kind;
  }

  Object label;
  public boolean hasLabel() {
    return ((presence & 0x00000008) == 0x00000008);
  }
  public String getLabel() {
    Object ref = label;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        label = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString
      labelBytes() {
    Object ref = label;
    if ((ref instanceof String)) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      label = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  NewsItemInfo extra;
  public boolean hasExtra() {
    return ((presence & 0x00000010) == 0x00000010);
  }
  public NewsItemInfo getExtra() {
    return extra;
  }

  int level;
  public boolean hasLevel() {
    return ((presence & 0x00000020) == 0x00000020);
  }
  public int getLevel() {
    return level;
  }

  /**
   * -1 means not yet computed, 0 known invalid, 1 known valid.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * Only extra can make the message invalid, and only when its presence bit is set.
   */
  @Override
  public boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    if (hasExtra()) {
      if (!getExtra().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Computing the size first memoizes it here and in the nested extra message, and caches the
    // byte forms of the strings, before any bytes are written.
    getSerializedSize();
    if (((presence & 0x00000001) == 0x00000001)) {
      output.writeBytes(1, keyBytes());
    }
    if (((presence & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, valueBytes());
    }
    if (((presence & 0x00000004) == 0x00000004)) {
      output.writeInt32(3, kind);
    }
    if (((presence & 0x00000008) == 0x00000008)) {
      output.writeBytes(4, labelBytes());
    }
    if (((presence & 0x00000010) == 0x00000010)) {
      output.writeMessage(5, extra);
    }
    if (((presence & 0x00000020) == 0x00000020)) {
      output.writeInt32(6, level);
    }
  }

  /**
   * -1 marks an uncomputed size; once set, the size is returned without recounting, so the fields
   * must not change after the first call.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((presence & 0x00000001) == 0x00000001)) {
      // For example, a present key "ab" adds 1 tag byte, 1 length byte and 2 data bytes, 4 in
      // total.
      size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, keyBytes());
    }
    if (((presence & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, valueBytes());
    }
    if (((presence & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, kind);
    }
    if (((presence & 0x00000008) == 0x00000008)) {
      size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, labelBytes());
    }
    if (((presence & 0x00000010) == 0x00000010)) {
      size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, extra);
    }
    if (((presence & 0x00000020) == 0x00000020)) {
      size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(6, level);
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  protected Object writeReplace()
      throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  public static ArticleBuilder newBuilder() { return ArticleBuilder.create(); }
  @Override
  public ArticleBuilder newBuilderForType() { return newBuilder(); }
  public static ArticleBuilder newBuilder(KeyValueItem prototype) {
    return ArticleBuilder.create().mergeArticle(prototype);
  }
  @Override
  public ArticleBuilder toBuilder() { return newBuilder(this); }

  static {
    DEFAULT_INSTANCE = new KeyValueItem();
    
    // The defaults hold empty values without setting any presence bit, so hasKey() is false while
    // getKey() returns "".
    DEFAULT_INSTANCE.key = "";
    DEFAULT_INSTANCE.value = "";
    DEFAULT_INSTANCE.kind = 0;
    DEFAULT_INSTANCE.label = "";
    DEFAULT_INSTANCE.extra = NewsItemInfo.getDefaultInstance();
    DEFAULT_INSTANCE.level = 0;
  }
}
