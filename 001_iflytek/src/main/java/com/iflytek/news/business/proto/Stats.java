/*
 * Holds six optional counters and a label (id, label, views, likes, shares, comments), with
 * bitField0 recording presence, and serializes them as protobuf fields 1 to 6.
 * StatsBuilder.buildPartial fills instances. writeTo first runs getSerializedSize, which caches
 * the size and encodes label for the write. label switches lazily between String and ByteString
 * form.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class Stats extends GeneratedMessageLite
    implements StatsOrBuilder {
  private static final long serialVersionUID = 0L;
  /**
   * Shared instance with no bits set; StatsBuilder.mergeStats skips it by identity.
   */
  private static final Stats defaultInstance = new Stats();
  static {
    defaultInstance.id = 0;
    defaultInstance.label = "";
    defaultInstance.views = 0;
    defaultInstance.likes = 0;
    defaultInstance.shares = 0;
    defaultInstance.comments = 0;
  }

  Stats(StatsBuilder builder) {
    super(builder);
  }
  private Stats() {
  }

  public static Stats getDefaultInstance() {
    return defaultInstance;
  }

  public Stats getDefaultInstanceForType() {
    return defaultInstance;
  }

  /**
   * Bit 0x01 is id, 0x02 label, 0x04 views, 0x08 likes, 0x10 shares and 0x20 comments.
   */
  int bitField0;
  
  int id;
  
  public boolean hasId() {
    return ((bitField0 & 0x00000001) == 0x00000001);
  }
  public int getId() {
    return id;
  }
  
  Object label;
  
  public boolean hasLabel() {
    return ((bitField0 & 0x00000002) == 0x00000002);
  }
  /**
   * Caches the decoded String only when the bytes are valid UTF-8; otherwise the bytes stay for
   * re-serialization and every read decodes again.
   */
  public String getLabel() {
    Object ref = label;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (Internal.isValidUtf8(bs)) {
        label = s;
      }
      return s;
    }
  }
  /**
   * Replaces a cached String with its UTF-8 bytes, so the size and write passes encode once.
   */
  private ByteString getLabelBytes() {
    Object ref = label;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      label = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }
  
  int views;
  
  public boolean hasViews() {
    return ((bitField0 & 0x00000004) == 0x00000004);
  }
  public int getViews() {
    return views;
  }
  
  int likes;
  
  public boolean hasLikes() {
    return ((bitField0 & 0x00000008) == 0x00000008);
  }
  public int getLikes() {
    return likes;
  }
  
  int shares;
  
  public boolean hasShares() {
    return ((bitField0 & 0x00000010) == 0x00000010);
  }
  public int getShares() {
    return shares;
  }
  
  int comments;
  
  public boolean hasComments() {
    return ((bitField0 & 0x00000020) == 0x00000020);
  }
  public int getComments() {
    return comments;
  }
  
  /**
   * -1 means unknown; no field is required, so the first call stores 1 and every call returns
   * true.
   */
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    memoizedIsInitialized = 1;
    return true;
  }
  
  /**
   * Writes present fields in field-number order.
   */
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    getSerializedSize();
    if (((bitField0 & 0x00000001) == 0x00000001)) {
      output.writeInt32(1, id);
    }
    if (((bitField0 & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, getLabelBytes());
    }
    if (((bitField0 & 0x00000004) == 0x00000004)) {
      output.writeInt32(3, views);
    }
    if (((bitField0 & 0x00000008) == 0x00000008)) {
      output.writeInt32(4, likes);
    }
    if (((bitField0 & 0x00000010) == 0x00000010)) {
      output.writeInt32(5, shares);
    }
    if (((bitField0 & 0x00000020) == 0x00000020)) {
      output.writeInt32(6, comments);
    }
  }
  
  /**
   * Computed once and never refreshed, so the fields must not change after the first call.
   */
  private int memoizedSerializedSize = -1;
  /**
   * Adds tag plus payload for each present field; e.g. id 1 costs 2 bytes and views 300 costs 3
   * (tag plus two-byte varint), 5 in all.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0 & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream
        .computeInt32Size(1, id);
    }
    if (((bitField0 & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream
        .computeBytesSize(2, getLabelBytes());
    }
    if (((bitField0 & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream
        .computeInt32Size(3, views);
    }
    if (((bitField0 & 0x00000008) == 0x00000008)) {
      size += CodedOutputStream
        .computeInt32Size(4, likes);
    }
    if (((bitField0 & 0x00000010) == 0x00000010)) {
      size += CodedOutputStream
        .computeInt32Size(5, shares);
    }
    if (((bitField0 & 0x00000020) == 0x00000020)) {
      size += CodedOutputStream
        .computeInt32Size(6, comments);
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Java serialization writes the superclass's replacement object in place of this one.
   */
  @Override
  protected Object writeReplace()
      throws ObjectStreamException {
    return super.writeReplace();
  }

  public static StatsBuilder newBuilder() { return StatsBuilder.create(); }
  public StatsBuilder newBuilderForType() { return StatsBuilder.create(); }
  /**
   * The new builder starts with this message's present fields only.
   */
  public StatsBuilder toBuilder() { return StatsBuilder.create().mergeStats(this); }
}
