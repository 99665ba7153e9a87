/*
 * Immutable protobuf-lite page message with a required nested commonInfo (field 1), a repeated
 * list of NewsItem3 (field 2) and an optional bool more (field 3, default true). FeedPageBuilder
 * fills the package-private fields and presence bits. parseFrom goes through the builder and fails
 * when field 1 or any item is incomplete. Validity and byte size are each computed once and then
 * cached.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

public final class FeedPage extends GeneratedMessageLite implements FeedPageOrBuilder {
  private static final long serialVersionUID = 0L;

  FeedPage(FeedPageBuilder builder) {
    super(builder);
  }

  private FeedPage() {
  }

  private static final FeedPage defaultInstance = new FeedPage();
  static {
    // The default instance gets an empty item list and more = true, but every presence bit stays
    // clear.
    defaultInstance.initFields();
  }
  public static FeedPage getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public MessageLite getDefaultInstanceForType() {
    return defaultInstance;
  }

  // bit 0: commonInfo is set, bit 1: more is set
  int bitField;

  // field 1, required for isInitialized()
  ThreeStringMessage commonInfo;
  public boolean hasCommonInfo() { return (bitField & 0x00000001) == 0x00000001; }
  public ThreeStringMessage getCommonInfo() { return commonInfo; }

  // field 2, repeated
  java.util.List<NewsItem3> items;
  public java.util.List<NewsItem3> getItemsList() { return items; }

  // field 3, defaults to true
  boolean more;
  public boolean hasMore() { return (bitField & 0x00000002) == 0x00000002; }
  public boolean getMore() { return more; }

  /**
   * Private and called only for the default instance; it sets values but no presence bits.
   */
  private void initFields() {
    commonInfo = ThreeStringMessage.defaultInstance();
    items = java.util.Collections.emptyList();
    more = true;
  }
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
    // Each item must be complete too: one incomplete item makes the whole page invalid, while an
    // empty list passes.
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
  public final void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    getSerializedSize();
    if (hasCommonInfo()) {
      output.writeMessage(1, getCommonInfo());
    }
    // Items are written in list order, each as its own field-2 record.
    for (int i = 0; i < getItemsList().size(); i++) {
      output.writeMessage(2, getItemsList().get(i));
    }
    // Field 3 is written only when its bit is set, so a page whose more was never set omits it
    // even though getMore returns true.
    if (hasMore()) {
      output.writeBool(3, getMore());
    }
  }

  private int memoizedSerializedSize = -1;
  @Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (hasCommonInfo()) {
      size += CodedOutputStream.computeMessageSize(1, getCommonInfo());
    }
    for (int i = 0; i < getItemsList().size(); i++) {
      size += CodedOutputStream.computeMessageSize(2, getItemsList().get(i));
    }
    if (hasMore()) {
      // A bool field costs 2 bytes here: 1 tag byte and 1 value byte.
      size += CodedOutputStream.computeBoolSize(3, getMore());
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  protected final Object writeReplace() throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  public static FeedPage parseFrom(
      byte[] data) throws InvalidProtocolBufferException {
    return ((FeedPageBuilder) FeedPageBuilder.create().mergeFrom(data)).buildParsed();
  }

  @Override
  public MessageLite.Builder newBuilderForType() { return FeedPageBuilder.create(); }
  @Override
  public MessageLite.Builder toBuilder() { return FeedPageBuilder.create().mergeFromPage(this); }
}
