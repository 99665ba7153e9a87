/*
 * Immutable protobuf-lite message with a required nested commonInfo (field 1) and a repeated list
 * of NewsItemInfo (field 2). Building, merging and parsing all go through ArticleListBuilder2:
 * toBuilder seeds one with mergeArticleList, and parseFrom passes a filled one to its static
 * buildParsed. Once built, only the presence bit decides whether field 1 is written. Validity and
 * size are each computed once and cached.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.MessageLite;

public final class ItemPage extends
                               com.google.protobuf.GeneratedMessageLite implements ArticleListOrBuilder2 {
  private static final long serialVersionUID = 0L;
  ItemPage(ArticleListBuilder2 builder) {
    super(builder);
  }
  private ItemPage() {
  }

  private static final ItemPage defaultInstance = new ItemPage();
  static {
    // The default instance gets values but no presence bit, so hasCommonInfo is false and
    // isInitialized fails for it.
    defaultInstance.commonInfo = ThreeStringMessage.defaultInstance();
    defaultInstance.items = java.util.Collections.emptyList();
  }

  @Override
public MessageLite getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
public MessageLite.Builder newBuilderForType() { return ArticleListBuilder2.create(); }

  @Override
public MessageLite.Builder toBuilder() { return ArticleListBuilder2.create().mergeArticleList(this); }

  public static ItemPage getDefaultInstance() {
    return defaultInstance;
  }

  // bit 0: commonInfo is set
  int bitField;
  // field 1, required for isInitialized()
 ThreeStringMessage commonInfo;
public boolean hasCommonInfo() { return (bitField & 0x00000001) == 0x00000001; }
public ThreeStringMessage getCommonInfo() { return commonInfo; }

  // field 2, repeated
  java.util.List<NewsItemInfo> items;
public java.util.List<NewsItemInfo> getItemsList() { return items; }


  /**
   * -1 marks not yet computed; 0 and 1 cache a false or true answer.
   */
  private byte memoizedIsInitialized = -1;
  @Override
public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    if (!hasCommonInfo()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!getCommonInfo().isInitialized()) {
      memoizedIsInitialized = 0;
      return false;
    }
    // Every item must pass its own isInitialized; an empty list passes.
    for (int i = 0; i < getItemsList().size(); i++) {
      if (!getItemsList().get(i).isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
public final void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Called for its side effect of caching sizes before output starts; the returned value is
    // unused.
    getSerializedSize();
    if (((bitField & 0x00000001) == 0x00000001)) {
      output.writeMessage(1, getCommonInfo());
    }
    // Items are written in list order, each as a separate field-2 record.
    for (int i = 0; i < getItemsList().size(); i++) {
      output.writeMessage(2, getItemsList().get(i));
    }
  }

  private int memoizedSerializedSize = -1;
  @Override
public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField & 0x00000001) == 0x00000001)) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getCommonInfo());
    }
    for (int i = 0; i < getItemsList().size(); i++) {
      // Each item adds its tag byte, a varint length and its body, so two items of 10 bytes each
      // add 24.
      size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getItemsList().get(i));
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
protected final Object writeReplace() throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  public static ItemPage parseFrom(
      byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
    return ArticleListBuilder2.buildParsed((ArticleListBuilder2) ArticleListBuilder2.create().mergeFrom(data));
  }
}
