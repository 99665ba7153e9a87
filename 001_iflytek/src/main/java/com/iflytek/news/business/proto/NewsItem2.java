/*
 * Holds a flat message with five string fields (1, 2, 4, 5, 6) and an int64 timestamp (field 3),
 * each optional and tracked by one bit of `bitField`. Each string field is stored as an `Object`
 * holding either a `String` or a `ByteString`. The public getter decodes bytes to a `String`, and
 * the private `...Bytes` accessor encodes a `String` to bytes. Each caches its conversion in the
 * field. `getSerializedSize` and `writeTo` use the byte forms and emit only set fields. There are
 * no required fields, and the default instance has empty strings and a zero timestamp.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class NewsItem2 extends GeneratedMessageLite
  implements NewsItemOrBuilder2
{
  private static final NewsItem2 defaultInstance;
  /**
   * Holds a `ByteString` after parsing and a `String` after merging or decoding; the same dual
   * form applies to `url`, `source`, `summary` and `cover`.
   */
  Object id;
  Object url;
  long timestamp;
  Object source;
  Object summary;
  Object cover;
  private byte memoizedIsInitialized = -1;
  private int memoizedSize = -1;
  /**
   * Presence bits: 0x1 id, 0x2 url, 0x4 timestamp, 0x8 source, 0x10 summary, 0x20 cover.
   */
  int bitField;
  private static final long serialVersionUID = 0L;

  public final MessageLite getDefaultInstanceForType()
  {
    return defaultInstance;
  }

  public final NewsItemBuilder2 newBuilderForType()
  {
    return NewsItemBuilder2.create();
  }

  public final NewsItemBuilder2 toBuilder()
  {
    return NewsItemBuilder2.create().mergeFrom(this);
  }

  private NewsItem2(NewsItemBuilder2 paramBuilder) {
    super(paramBuilder);
  }

  private NewsItem2() {
  }

  public static NewsItem2 getDefaultInstance() {
    return defaultInstance;
  }

  public final boolean hasId()
  {
    return (this.bitField & 0x1) == 1;
  }

  /**
   * Decodes stored bytes as UTF-8. The decoded `String` replaces the bytes only when they are
   * valid UTF-8. Invalid input is decoded again on each call, and the original bytes are kept for
   * re-serialization rather than the lossy decoded form.
   */
  public final String getId()
  {
	  String localObject;
    Object localObject1 = this.id;
    if ((localObject1 instanceof String)) {
    	localObject = (String)localObject1;return (String) localObject;
    }
    localObject1 = (ByteString)localObject1;
    localObject = ((ByteString)localObject1).toStringUtf8();
    if (Internal.isValidUtf8((ByteString)localObject1)) {
      this.id = localObject;
    }
    return (String)localObject;
  }

  /**
   * Encodes a stored `String` once and keeps the bytes, so the size pass and the write pass do not
   * encode twice. A later `getId` then decodes them again.
   */
  private ByteString getIdBytes() {
	  ByteString localObject;
    Object localObject1 = this.id;
    if ((localObject1 instanceof String)) {
      localObject = ByteString.copyFromUtf8((String)localObject1);
      this.id = localObject;
      return (ByteString) localObject;
    }
    localObject = (ByteString)localObject1;
    return (ByteString) localObject;
  }

  public final boolean hasUrl()
  {
    return (this.bitField & 0x2) == 2;
  }

  /**
   * Same decode-and-cache rule as `getId`, applied to `url`.
   */
  public final String getUrl()
  {
    String localObject;
    Object localObject1 = this.url;
    if ((localObject1 instanceof String)) {
      localObject = (String)localObject1;
      return (String) localObject;
    }
    localObject1 = (ByteString)localObject1;
    localObject = ((ByteString)localObject1).toStringUtf8();
    if (Internal.isValidUtf8((ByteString)localObject1)) {
      this.url = localObject;
    }
    return (String)localObject;
  }

  private ByteString getUrlBytes()
  {
    ByteString localObject;
    Object localObject1 = this.url;
    if ((localObject1 instanceof String)) {
      localObject = ByteString.copyFromUtf8((String)localObject1);
      this.url = localObject;
      return (ByteString) localObject;
    }
    localObject = (ByteString)localObject1;
    return (ByteString) localObject;
  }

  public final boolean hasTimestamp()
  {
    return (this.bitField & 0x4) == 4;
  }

  /**
   * Returns 0 when the timestamp was never set; `hasTimestamp` is the only way to tell unset from
   * an explicit 0.
   */
  public final long getTimestamp()
  {
    return this.timestamp;
  }

  public final boolean hasSource()
  {
    return (this.bitField & 0x8) == 8;
  }

  /**
   * Same decode-and-cache rule as `getId`, applied to `source`.
   */
  public final String getSource()
  {
    String localObject;
    Object localObject1 = this.source;
    if ((localObject1 instanceof String)) {
      localObject = (String)localObject1;
      return (String) localObject;
    }
    localObject1 = (ByteString)localObject1;
    localObject = ((ByteString)localObject1).toStringUtf8();
    if (Internal.isValidUtf8((ByteString)localObject1)) {
      this.source = localObject;
    }
    return (String)localObject;
  }

  private ByteString getSourceBytes()
  {
  ByteString localObject;
    Object localObject1 = this.source;
    if ((localObject1 instanceof String)) {
      localObject = ByteString.copyFromUtf8((String)localObject1);
      this.source = localObject;
      return (ByteString) localObject;
    }
    localObject = (ByteString)localObject1;
    return (ByteString) localObject;
  }

  public final boolean hasSummary()
  {
    return (this.bitField & 0x10) == 16;
  }

  /**
   * Same decode-and-cache rule as `getId`, applied to `summary`.
   */
  public final String getSummary()
  {
	  String localObject;
    Object localObject1 = this.summary;
    if ((localObject1 instanceof String)) {
      localObject = (String)localObject1;
      return (String) localObject;
    }
    localObject1 = (ByteString)localObject1;
    localObject = ((ByteString)localObject1).toStringUtf8();
    if (Internal.isValidUtf8((ByteString)localObject1)) {
      this.summary = localObject;
    }
    return (String)localObject;
  }

  private ByteString getSummaryBytes()
  {
    ByteString localObject;
    Object localObject1 = this.summary;
    if ((localObject1 instanceof String)) {
      localObject = ByteString.copyFromUtf8((String)localObject1);
      this.summary = localObject;
      return (ByteString) localObject;
    }
    localObject = (ByteString)localObject1;
    return (ByteString) localObject;
  }

  public final boolean hasCover()
  {
    return (this.bitField & 0x20) == 32;
  }

  /**
   * Same decode-and-cache rule as `getId`, applied to `cover`.
   */
  public final String getCover()
  {
	  String localObject;
    Object localObject1 = this.cover;
    if ((localObject1 instanceof String)) {
      localObject = (String)localObject1;
      return (String) localObject;
    }
    localObject1 = (ByteString)localObject1;
    localObject = ((ByteString)localObject1).toStringUtf8();
    if (Internal.isValidUtf8((ByteString)localObject1)) {
      this.cover = localObject;
    }
    return (String)localObject;
  }

  private ByteString getCoverBytes()
  {
	  ByteString localObject;
    Object localObject1 = this.cover;
    if ((localObject1 instanceof String)) {
      localObject = ByteString.copyFromUtf8((String)localObject1);
      this.cover = localObject;
      return (ByteString) localObject;
    }
    localObject = (ByteString)localObject1;
    return (ByteString) localObject;
  }

  /**
   * Nothing is required, so the first call stores 1 and every call returns true.
   */
  public final boolean isInitialized() {
	  boolean localObject=true;
    byte b = this.memoizedIsInitialized;
    if (b != -1) {
    	localObject=b == 1;
      return   localObject;
    }
    this.memoizedIsInitialized = 1;
    return localObject;
  }

  public final void writeTo(CodedOutputStream paramCodedOutputStream)
    throws IOException
  {
    // Fills the size cache before writing. Fields go out in number order and only when their
    // presence bit is set, so an empty default instance writes zero bytes.
    getSerializedSize();
    if ((this.bitField & 0x1) == 1)
      paramCodedOutputStream.writeBytes(1, getIdBytes());
    if ((this.bitField & 0x2) == 2)
      paramCodedOutputStream.writeBytes(2, getUrlBytes());
    if ((this.bitField & 0x4) == 4)
      paramCodedOutputStream.writeInt64(3, this.timestamp);
    if ((this.bitField & 0x8) == 8)
      paramCodedOutputStream.writeBytes(4, getSourceBytes());
    if ((this.bitField & 0x10) == 16)
      paramCodedOutputStream.writeBytes(5, getSummaryBytes());
    if ((this.bitField & 0x20) == 32)
      paramCodedOutputStream.writeBytes(6, getCoverBytes());
  }

  public final int getSerializedSize()
  {
    int i = this.memoizedSize;
    if (i != -1) {
      return i;
    }
    i = 0;
    // A string field costs its tag, a varint length and the UTF-8 bytes; for example, an `id` of
    // "abc" costs 1 + 1 + 3 = 5 bytes.
    if ((this.bitField & 0x1) == 1)
      i = 0 + CodedOutputStream.computeBytesSize(1, getIdBytes());
    if ((this.bitField & 0x2) == 2)
      i += CodedOutputStream.computeBytesSize(2, getUrlBytes());
    // The timestamp is a plain varint: 0 costs 1 + 1 = 2 bytes, while any negative value takes the
    // full 10-byte varint plus its tag.
    if ((this.bitField & 0x4) == 4)
      i += CodedOutputStream.computeInt64Size(3, this.timestamp);
    if ((this.bitField & 0x8) == 8)
      i += CodedOutputStream.computeBytesSize(4, getSourceBytes());
    if ((this.bitField & 0x10) == 16)
      i += CodedOutputStream.computeBytesSize(5, getSummaryBytes());
    if ((this.bitField & 0x20) == 32)
      i += CodedOutputStream.computeBytesSize(6, getCoverBytes());
    this.memoizedSize = i;
    return i;
  }

  protected final Object writeReplace() throws java.io.ObjectStreamException
  {
    return super.writeReplace();
  }

  public static NewsItemBuilder2 newBuilder()
  {
    return NewsItemBuilder2.create();
  }

  /**
   * Used by `NewsItemBuilder2.build`; the byte argument only separates this signature from the
   * private constructor.
   */
  NewsItem2(NewsItemBuilder2 paramBuilder, byte paramByte)
  {
    this(paramBuilder);
  }

  /**
   * The default fields are `String`s, so the getters on the default instance return them without
   * decoding.
   */
  static
  {
    NewsItem2 localNewsItem = new NewsItem2();
    defaultInstance = localNewsItem;
    defaultInstance.id = "";
    defaultInstance.url = "";
    defaultInstance.timestamp = 0L;
    defaultInstance.source = "";
    defaultInstance.summary = "";
    defaultInstance.cover = "";
  }
}
