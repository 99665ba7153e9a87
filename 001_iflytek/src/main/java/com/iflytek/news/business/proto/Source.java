/*
 * Holds five optional fields (title, priority, size, url, description), with bits in bitField0
 * recording which are present, and serializes them as protobuf fields 1 to 5.
 * SourceBuilder.buildPartial fills instances through the package-private constructor. The string
 * fields switch between String and ByteString form depending on whether a getter or the serializer
 * touched them last. writeTo calls getSerializedSize first, which caches the byte count and leaves
 * the strings encoded for the writes that follow. getLabel, getWidth and getHeight read the same
 * fields as getTitle, getPriority and getSize.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class Source extends GeneratedMessageLite
    implements SourceOrBuilder {
  private static final long serialVersionUID = 0L;
  /**
   * Shared instance with no presence bits set; the builders compare against it by identity to skip
   * merges.
   */
  private static final Source defaultInstance = new Source();
  static {
    defaultInstance.title = "";
    defaultInstance.priority = 0;
    defaultInstance.size = 0;
    defaultInstance.url = "";
    defaultInstance.description = "";
  }

  Source(SourceBuilder builder) {
    super(builder);
  }
  private Source() {
  }

  public static Source getDefaultInstance() {
    return defaultInstance;
  }

  public Source getDefaultInstanceForType() {
    return defaultInstance;
  }

  /**
   * Bit 0x01 is title, 0x02 priority, 0x04 size, 0x08 url and 0x10 description;
   * SourceBuilder.buildPartial assigns it wholesale.
   */
  int bitField0;

    /**
     * String or ByteString; whichever form a getter produced last stays cached here.
     */
    Object title;
  
  public boolean hasTitle() {
    return ((bitField0 & 0x00000001) == 0x00000001);
  }
  /**
   * Decodes a ByteString and caches the String only when the bytes are valid UTF-8, so malformed
   * input keeps its original bytes for re-serialization and each later read decodes again.
   */
  public String getTitle() {
    Object ref = title;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (Internal.isValidUtf8(bs)) {
        title = s;
      }
      return s;
    }
  }
  /**
   * Encodes once and caches the ByteString in place of the String, so the size and write passes
   * reuse it; a following getTitle decodes it back.
   */
  private ByteString getTitleBytes() {
    Object ref = title;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      title = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }
  
  int priority;
  
  public boolean hasPriority() {
    return ((bitField0 & 0x00000002) == 0x00000002);
  }
  public int getPriority() {
    return priority;
  }
  
  /**
   * The local variable in getSerializedSize shares this name, so that method reads the field as
   * this.size.
   */
  int size;
  
  public boolean hasSize() {
    return ((bitField0 & 0x00000004) == 0x00000004);
  }
  public int getSize() {
    return size;
  }
  
  Object url;
  
  public boolean hasUrl() {
    return ((bitField0 & 0x00000008) == 0x00000008);
  }
  /**
   * Same lazy decode-and-cache rule as getTitle.
   */
  public String getUrl() {
    Object ref = url;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (Internal.isValidUtf8(bs)) {
        url = s;
      }
      return s;
    }
  }
  private ByteString getUrlBytes() {
    Object ref = url;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      url = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }
  
  Object description;
  
  public boolean hasDescription() {
    return ((bitField0 & 0x00000010) == 0x00000010);
  }
  public String getDescription() {
    Object ref = description;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (Internal.isValidUtf8(bs)) {
        description = s;
      }
      return s;
    }
  }
  private ByteString getDescriptionBytes() {
    Object ref = description;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      description = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }
  
  /**
   * -1 means not yet computed and 1 means true; no field is required, so the first call stores 1
   * and every call returns true.
   */
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    memoizedIsInitialized = 1;
    return true;
  }
  
  /**
   * Writes only present fields, in field-number order.
   */
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    getSerializedSize();
    if (((bitField0 & 0x00000001) == 0x00000001)) {
      output.writeBytes(1, getTitleBytes());
    }
    if (((bitField0 & 0x00000002) == 0x00000002)) {
      output.writeInt32(2, priority);
    }
    if (((bitField0 & 0x00000004) == 0x00000004)) {
      output.writeInt32(3, size);
    }
    if (((bitField0 & 0x00000008) == 0x00000008)) {
      output.writeBytes(4, getUrlBytes());
    }
    if (((bitField0 & 0x00000010) == 0x00000010)) {
      output.writeBytes(5, getDescriptionBytes());
    }
  }
  
  /**
   * -1 until first computed and never recomputed afterwards, so the fields must not change once
   * the size has been taken.
   */
  private int memoizedSerializedSize = -1;
  /**
   * Sums tag plus payload per present field; e.g. title "ab" costs 4 bytes (tag, length, two
   * bytes) and priority 5 costs 2 (tag, one-byte varint), 6 in all. A negative int32 takes a
   * ten-byte varint.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0 & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream
        .computeBytesSize(1, getTitleBytes());
    }
    if (((bitField0 & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream
        .computeInt32Size(2, priority);
    }
    if (((bitField0 & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream
        .computeInt32Size(3, this.size);
    }
    if (((bitField0 & 0x00000008) == 0x00000008)) {
      size += CodedOutputStream
        .computeBytesSize(4, getUrlBytes());
    }
    if (((bitField0 & 0x00000010) == 0x00000010)) {
      size += CodedOutputStream
        .computeBytesSize(5, getDescriptionBytes());
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Java serialization writes whatever the superclass's writeReplace returns in place of this
   * object.
   */
  @Override
  protected Object writeReplace()
      throws ObjectStreamException {
    return super.writeReplace();
  }

  public static SourceBuilder newBuilder() { return SourceBuilder.create(); }
  public SourceBuilder newBuilderForType() { return SourceBuilder.create(); }
  /**
   * Starts from the prototype's present fields only.
   */
  public static SourceBuilder newBuilder(Source prototype) {
    return SourceBuilder.create().mergeSource(prototype);
  }
  public SourceBuilder toBuilder() { return SourceBuilder.create().mergeSource(this); }

  /* As a picture: 1 its label, 2 width, 3 height. */
  public String getLabel() {
    return getTitle();
  }

  public int getWidth() {
    return getPriority();
  }

  public int getHeight() {
    return getSize();
  }
}
