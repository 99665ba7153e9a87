/*
 * Builder for NewsList: a required header message, three repeated message lists and an optional
 * string. Its fields map to the message as header to header, feedItems to cards, channelItems to
 * groups, cursor to title and extraItems to newsList. For the lists, bits 0x2, 0x4 and 0x10 of
 * bitField do not mean presence; they mean the builder owns a private ArrayList it may append to.
 * When such a bit is clear, the list may be shared with a built message or another NewsList and is
 * copied before any change. Bit 0x1 marks header presence and 0x8 cursor presence. Data comes from
 * a NewsList or the wire, and buildPartial hands the lists over as unmodifiable views.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SyncResponseBuilder2 extends GeneratedMessageLite.Builder<NewsList, SyncResponseBuilder2> implements SyncResponseOrBuilder2 {
  private int bitField;
  
  /**
   * Never null; starts as the shared default header, which mergeFrom treats as holding no data of
   * its own.
   */
  private ThreeStringMessage header = ThreeStringMessage.defaultInstance();
  
  /**
   * Stays an empty immutable list until the first append, when ensureFeedItemsMutable swaps in an
   * ArrayList.
   */
  private List<Article2> feedItems = Collections.emptyList();
  
  private List<PlayRecord> channelItems = Collections.emptyList();
  
  /**
   * Holds a String or, after wire parsing, raw bytes; it is passed to the message's title
   * unchanged.
   */
  private Object cursor = "";
  
  private List<NewsItem3> extraItems = Collections.emptyList();
  
  // Builds a parsed message, reporting missing required fields as a parse error.
  static NewsList buildParsed(SyncResponseBuilder2 builder) throws InvalidProtocolBufferException {
    NewsList result = builder.buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
    }
    return result;
  }
  
  static SyncResponseBuilder2 create() {
    return new SyncResponseBuilder2();
  }
  
  SyncResponseBuilder2() {}
  
  @Override
  public final SyncResponseBuilder2 clear() {
    // Also clears the list ownership bits, so the next append copies into a new list instead of
    // touching one a built message may hold.
    super.clear();
    header = ThreeStringMessage.defaultInstance();
    bitField = (bitField & ~0x00000001);
    feedItems = Collections.emptyList();
    bitField = (bitField & ~0x00000002);
    channelItems = Collections.emptyList();
    bitField = (bitField & ~0x00000004);
    cursor = "";
    bitField = (bitField & ~0x00000008);
    extraItems = Collections.emptyList();
    bitField = (bitField & ~0x00000010);
    return this;
  }
  
  @Override
  public final SyncResponseBuilder2 clone() {
    return new SyncResponseBuilder2().mergeFrom(buildPartial());
  }
  
  @Override
  public final NewsList getDefaultInstanceForType() {
    return NewsList.getDefaultInstance();
  }
  
  private boolean hasHeader() {
    return ((bitField & 0x00000001) == 0x00000001);
  }
  
  /**
   * Copy-on-write: while the bit is clear the list may be immutable or shared, so it is copied
   * before the caller appends; once the bit is set, later calls do nothing.
   */
  private void ensureFeedItemsMutable() {
    if ((bitField & 0x00000002) != 0x00000002) {
      feedItems = new ArrayList<>(feedItems);
      bitField |= 0x00000002;
    }
  }
  
  private void ensureChannelItemsMutable() {
    if ((bitField & 0x00000004) != 0x00000004) {
      channelItems = new ArrayList<>(channelItems);
      bitField |= 0x00000004;
    }
  }
  
  private void ensureExtraItemsMutable() {
    if ((bitField & 0x00000010) != 0x00000010) {
      extraItems = new ArrayList<>(extraItems);
      bitField |= 0x00000010;
    }
  }
  
  /**
   * Only header and cursor presence reach the result: builder bit 0x1 becomes result bit 0x1, and
   * cursor's builder bit 0x8 becomes result bit 0x2.
   */
  public final NewsList buildPartial() {
    NewsList result = new NewsList(this, (byte) 0);
    int from_bitField = bitField;
    int to_bitField = 0;
    if (((from_bitField & 0x00000001) == 0x00000001)) {
      to_bitField |= 0x00000001;
    }
    result.header = header;
    // Wrapping the owned list and clearing its bit freezes it, so the message and builder share
    // it, and a later append copies it first instead of changing the built message.
    if ((bitField & 0x00000002) == 0x00000002) {
      feedItems = Collections.unmodifiableList(feedItems);
      bitField = (bitField & ~0x00000002);
    }
    result.cards = feedItems;
    if ((bitField & 0x00000004) == 0x00000004) {
      channelItems = Collections.unmodifiableList(channelItems);
      bitField = (bitField & ~0x00000004);
    }
    result.groups = channelItems;
    if (((from_bitField & 0x00000008) == 0x00000008)) {
      to_bitField |= 0x00000002;
    }
    // cursor is assigned even when its bit is clear; it is then the empty string, but title
    // reports absent.
    result.title = cursor;
    if ((bitField & 0x00000010) == 0x00000010) {
      extraItems = Collections.unmodifiableList(extraItems);
      bitField = (bitField & ~0x00000010);
    }
    result.newsList = extraItems;
    result.bitField = to_bitField;
    return result;
  }
  
  public SyncResponseBuilder2 mergeFrom(NewsList other) {
    if (other == NewsList.getDefaultInstance()) {
      return this;
    }
    if (other.hasHeader()) {
      ThreeStringMessage value = other.getHeader();
      // If a non-default header is already present, the two headers are merged field by field into
      // a new one; otherwise the incoming header replaces it.
      if (((bitField & 0x00000001) == 0x00000001) && header != ThreeStringMessage.defaultInstance()) {
        header = ThreeStringMessage.builderFrom(header).mergeFrom(value).build();
      } else {
        header = value;
      }
      bitField |= 0x00000001;
    }
    if (!other.cards.isEmpty()) {
      // An empty builder list adopts other's list without copying and is marked not owned, so a
      // later append copies it first; a non-empty list gets other's items after its own, for
      // example [a] merged with [b, c] gives [a, b, c].
      if (feedItems.isEmpty()) {
        feedItems = other.cards;
        bitField = (bitField & ~0x00000002);
      } else {
        ensureFeedItemsMutable();
        feedItems.addAll(other.cards);
      }
      
    }
    if (!other.groups.isEmpty()) {
      if (channelItems.isEmpty()) {
        channelItems = other.groups;
        bitField = (bitField & ~0x00000004);
      } else {
        ensureChannelItemsMutable();
        channelItems.addAll(other.groups);
      }
      
    }
    if (other.hasTitle()) {
      String value = other.getTitle();
      if (value == null) {
        throw new NullPointerException();
      }
      bitField |= 0x00000008;
      cursor = value;
    }
    if (!other.newsList.isEmpty()) {
      if (extraItems.isEmpty()) {
        extraItems = other.newsList;
        bitField = (bitField & ~0x00000010);
      } else {
        ensureExtraItemsMutable();
        extraItems.addAll(other.newsList);
      }
      
    }
    return this;
  }
  
  /**
   * Requires the header to be present and initialized, and every extraItems entry to be
   * initialized; entries of feedItems and channelItems are not checked.
   */
  public final boolean isInitialized() {
    if (!hasHeader()) {
      return false;
    }
    if (!header.isInitialized()) {
      return false;
    }
    for (int i = 0; i < extraItems.size(); i++) {
      if (!extraItems.get(i).isInitialized()) {
        return false;
      }
    }
    return true;
  }
  
  public SyncResponseBuilder2 mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    // Each of the five fields is length-delimited (wire type 2), so tags 10, 18, 26, 34 and 42 are
    // fields 1 to 5. Reading stops at tag 0 or when parseUnknownField returns false at an
    // end-group tag.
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
          // A repeated header tag merges into the header read so far instead of replacing it, and
          // build throws if the result lacks required fields.
          ThreeStringBuilder subBuilder = ThreeStringMessage.newBuilder();
          if (hasHeader()) {
            subBuilder.mergeFrom(header);
          }
          input.readMessage(subBuilder, extensionRegistry);
          header = subBuilder.build();
          bitField |= 0x00000001;
          break;
        }
        case 18: {
          ArticleInfoBuilder2 subBuilder = Article2.newBuilder();
          input.readMessage(subBuilder, extensionRegistry);
          // List items are built without the required-field check; for extraItems that check
          // happens later in isInitialized.
          Article2 item = subBuilder.buildPartial();
          ensureFeedItemsMutable();
          feedItems.add(item);
          break;
        }
        case 26: {
          PlayRecordBuilder subBuilder = PlayRecord.newBuilder();
          input.readMessage(subBuilder, extensionRegistry);
          PlayRecord item = subBuilder.buildPartial();
          ensureChannelItemsMutable();
          channelItems.add(item);
          break;
        }
        case 34: {
          // Stored as raw bytes, with no UTF-8 check at this point.
          bitField |= 0x00000008;
          cursor = input.readBytes();
          break;
        }
        case 42: {
          NewsItemBuilder3 subBuilder = NewsItem3.newBuilder();
          input.readMessage(subBuilder, extensionRegistry);
          NewsItem3 item = subBuilder.buildPartial();
          ensureExtraItemsMutable();
          extraItems.add(item);
          break;
        }
      }
    }
  }
  

  /**
   * Fails when a required field is missing; buildPartial does not check.
   */
  public final NewsList build() {
    NewsList result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
}
