/*
 * Collects `NewsItem2` fields and builds messages from them. Values arrive from wire data through
 * `parseFields` or from another item through `mergeFrom`. In both cases each field read or copied
 * sets its presence bit. `build` copies all six fields and the matching bits into a new
 * `NewsItem2`. Since there are no required fields, `isInitialized` is always true and `build`
 * never rejects a message; `buildPartial` simply delegates to it.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

public final class NewsItemBuilder2 extends
  GeneratedMessageLite.Builder
  implements NewsItemOrBuilder2
{
  /**
   * Presence bits, one per field: 0x1 id, 0x2 url, 0x4 timestamp, 0x8 source, 0x10 summary, 0x20
   * cover.
   */
  private int bitField;
  /**
   * Holds a `ByteString` when filled by parsing and a `String` when filled by merging; the other
   * string fields follow the same rule.
   */
  private Object id = "";
  private Object url = "";
  private long timestamp;
  private Object source = "";
  private Object summary = "";
  private Object cover = "";

  static NewsItemBuilder2 create() {
    return new NewsItemBuilder2();
  }

  NewsItemBuilder2() {
  }

  /**
   * Uses `build`, which here never throws, so cloning works from any state.
   */
  private NewsItemBuilder2 copyBuilder() {
    return new NewsItemBuilder2().mergeFrom(build());
  }

  public final NewsItem2 getDefaultInstanceForType() {
    return NewsItem2.getDefaultInstance();
  }

  /**
   * Each mask clears one presence bit, from 0xFFFFFFFE for bit 0x1 through 0xFFFFFFDF for bit
   * 0x20.
   */
  public final NewsItemBuilder2 clear() {
    super.clear();
    this.id = "";
    this.bitField = (this.bitField & 0xFFFFFFFE);
    this.url = "";
    this.bitField = (this.bitField & 0xFFFFFFFD);
    this.timestamp = 0L;
    this.bitField = (this.bitField & 0xFFFFFFFB);
    this.source = "";
    this.bitField = (this.bitField & 0xFFFFFFF7);
    this.summary = "";
    this.bitField = (this.bitField & 0xFFFFFFEF);
    this.cover = "";
    this.bitField = (this.bitField & 0xFFFFFFDF);
    return this;
  }

  public final NewsItemBuilder2 clone() {
    return copyBuilder();
  }

  public final boolean isInitialized() {
    return true;
  }

  public final NewsItemBuilder2 mergeFrom(CodedInputStream paramCodedInputStream,
                                          ExtensionRegistryLite paramExtensionRegistryLite)  throws java.io.IOException {
    return parseFields(paramCodedInputStream, paramExtensionRegistryLite);
  }

  /**
   * Copies every field, including unset ones, so unset fields carry their defaults. The builder's
   * presence bits map one to one onto the message's bits. For example, with only id and timestamp
   * set, `i` is 0x5 and `j` becomes 1 | 4 = 5.
   */
  public final NewsItem2 build()
  {
    NewsItem2 localNewsItem = new NewsItem2(this, (byte) 0);
    int i = this.bitField;
    int j = 1;
    if ((i & 0x1) != 1)
      j = 0;
    localNewsItem.id=this.id;
    if ((i & 0x2) == 2)
      j |= 2;
    localNewsItem.url=this.url;
    if ((i & 0x4) == 4)
      j |= 4;
    localNewsItem.timestamp=this.timestamp;
    if ((i & 0x8) == 8)
      j |= 8;
    localNewsItem.source=this.source;
    if ((i & 0x10) == 16)
      j |= 16;
    localNewsItem.summary=this.summary;
    if ((i & 0x20) == 32)
      j |= 32;
    localNewsItem.cover=this.cover;
    localNewsItem.bitField=j;
    return localNewsItem;
  }

  public final NewsItemBuilder2 mergeFrom(GeneratedMessageLite paramMessageLite)
  {
    return mergeFrom((NewsItem2)paramMessageLite);
  }

  /**
   * Skips the default instance by reference. Each field set on the other item overwrites the value
   * here and sets its bit, and unset fields leave this builder alone. String fields go through the
   * decoding getters, so they arrive as `String`s.
   */
  public final NewsItemBuilder2 mergeFrom(NewsItem2 paramNewsItem)
  {
    if (paramNewsItem == NewsItem2.getDefaultInstance()) return this;
    if (paramNewsItem.hasId()) {
    	 String str=paramNewsItem.getId();
      if (str == null)
        throw new NullPointerException();
      this.bitField |= 1;
      this.id = str;
    }
    if (paramNewsItem.hasUrl()) {
      String str=paramNewsItem.getUrl();
      if (str == null)
        throw new NullPointerException();
      this.bitField |= 2;
      this.url = str;
    }
    if (paramNewsItem.hasTimestamp())
    {
      long l=paramNewsItem.getTimestamp();
      this.bitField |= 4;
      this.timestamp =l;
    }
    if (paramNewsItem.hasSource()) {
      String str=paramNewsItem.getSource();
      if (str == null)
        throw new NullPointerException();
      this.bitField |= 8;
      this.source = str;
    }
    if (paramNewsItem.hasSummary()) {
      String str=paramNewsItem.getSummary();
      if (str == null)
        throw new NullPointerException();
      this.bitField |= 16;
      this.summary =str;
    }
    if (paramNewsItem.hasCover()) {
      String str=paramNewsItem.getCover();
      if (str == null)
        throw new NullPointerException();
      this.bitField |= 32;
      this.cover = str;
    }
    return this;
  }

  /**
   * Tags are the field number shifted left by 3, OR'd with the wire type. Tags 10, 18, 34, 42 and
   * 50 are length-delimited fields 1, 2, 4, 5 and 6, and tag 24 is field 3 as a varint. Tag 0
   * marks end of input. String bytes are stored undecoded, leaving UTF-8 handling to the
   * `NewsItem2` getters. A repeated tag overwrites the earlier value.
   */
  private NewsItemBuilder2 parseFields(CodedInputStream paramCodedInputStream,
                                       ExtensionRegistryLite paramExtensionRegistryLite) throws java.io.IOException
  {
    while (true)
    {
      int i = paramCodedInputStream.readTag();
      switch (i) {
      case 0:
        return this;
      case 10:
        this.bitField |= 1;
        ByteString bs=paramCodedInputStream.readBytes();
        this.id = bs;
        break;
      case 18:
        this.bitField |= 2;
        ByteString bs2=paramCodedInputStream.readBytes();
        this.url = bs2;
        break;
      case 24:
        this.bitField |= 4;
        this.timestamp = paramCodedInputStream.readInt64();
        break;
      case 34:
        this.bitField |= 8;
        ByteString bs3=paramCodedInputStream.readBytes();
        this.source = bs3;
        break;
      case 42:
        this.bitField |= 16;
        ByteString bs4=paramCodedInputStream.readBytes();
        this.summary = bs4;
        break;
      case 50:
        this.bitField |= 32;
        ByteString bs5=paramCodedInputStream.readBytes();
        this.cover = bs5;
        break;
      default:
        if (!parseUnknownField(paramCodedInputStream, paramExtensionRegistryLite, i))
          return this;
        break;
      }
    }
  }

  // This builder's build() performs no required-field check, so it serves as buildPartial too.
  public final NewsItem2 buildPartial() {
    return build();
  }
}
