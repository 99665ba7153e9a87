/*
 * Accumulates `meta` and channel entries and turns them into `ChannelList` messages. Data enters
 * either through `parseFields` (wire bytes) or through `mergeFrom(ChannelList)`. It leaves through
 * `buildPartial`, which does no checks, or through `build` and `buildParsed`, which reject a
 * message without an initialized `meta`. The channel list may be shared with messages already
 * built. Every mutation therefore goes through `ensureChannelsMutable`, which copies the list
 * first unless this builder already owns a private copy.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ChannelListBuilder extends GeneratedMessageLite.Builder implements ChannelListOrBuilder
{
  /**
   * Bit 0x1 marks `meta` as set. Bit 0x2 means `channels` is a private `ArrayList` owned by this
   * builder, not a list shared with a built message or another builder.
   */
  private int bitField;
  private ThreeStringMessage meta;
  private List<FourStringMessage> channels;

  /**
   * Used by `ChannelList.parseFrom`. A missing required field is reported as a parse error rather
   * than as an unchecked exception.
   */
  static ChannelList buildParsed(ChannelListBuilder paramBuilder) throws InvalidProtocolBufferException
  {
    ChannelList localChannelList = paramBuilder.buildPartial();
    if (!localChannelList.isInitialized()) {
      throw newUninitializedMessageException(localChannelList).asInvalidProtocolBufferException();
    }
    return localChannelList;
  }

  static ChannelListBuilder create()
  {
    return new ChannelListBuilder();
  }

  ChannelListBuilder()
  {
    this.meta= ThreeStringMessage.defaultInstance();
    this.channels = Collections.emptyList();
  }

  /**
   * Copies through `buildPartial`, so cloning works even while `meta` is still missing. Because
   * `buildPartial` freezes the list, both builders start out sharing it, and each copies it before
   * its first change.
   */
  private ChannelListBuilder copyBuilder() {
    return new ChannelListBuilder().mergeFrom(buildPartial());
  }

  public final ChannelList getDefaultInstanceForType() {
    return ChannelList.getDefaultInstance();
  }

  /**
   * Masks 0xFFFFFFFE and 0xFFFFFFFD clear bits 0x1 and 0x2 respectively. The field values are
   * reset to their defaults at the same time.
   */
  public final ChannelListBuilder clear() {
    super.clear();
    this.meta = ThreeStringMessage.defaultInstance();
    this.bitField = (this.bitField & 0xFFFFFFFE);
    this.channels = Collections.emptyList();
    this.bitField = (this.bitField & 0xFFFFFFFD);
    return this;
  }

  public final ChannelListBuilder clone()
  {
    return copyBuilder();
  }

  /**
   * Mirrors `ChannelList.isInitialized` without caching, since builder state keeps changing.
   */
  public final boolean isInitialized()
  {
    return ((hasMeta()) && (this.meta.isInitialized()));
  }

  public final ChannelListBuilder mergeFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws java.io.IOException
  {
    return parseFields(paramCodedInputStream, paramExtensionRegistryLite);
  }

  /**
   * Only bit 0x1 is carried into the message, because the 0x2 bit is about list ownership, not
   * presence. The list is wrapped as unmodifiable and the ownership bit cleared, so the message
   * and this builder share one read-only list. A later `add` on this builder first makes a fresh
   * copy, leaving the built message unchanged.
   */
  public final ChannelList buildPartial()
  {
    ChannelList localChannelList = new ChannelList(this, (byte) 0);
    int i = this.bitField;
    int j = 1;
    if ((i & 0x1) != 1)
      j = 0;
    localChannelList.meta = this.meta;
    if ((this.bitField & 0x2) == 2) {
      this.channels = Collections.unmodifiableList(this.channels);
      this.bitField = (this.bitField & 0xFFFFFFFD);
    }
    localChannelList.channels = this.channels;
    localChannelList.bitField = j;
    return localChannelList;
  }

  /**
   * Skips the default instance outright. A set `meta` is merged field by field into an existing
   * non-default `meta`; otherwise it replaces `meta`. Channels are adopted by reference when this
   * builder has none, with bit 0x2 cleared so the adopted list is never written to. Otherwise they
   * are appended to a private copy. For example, merging 2 entries into a builder holding 3 yields
   * 5.
   */
  public final ChannelListBuilder mergeFrom(ChannelList paramChannelList) {
    if (paramChannelList == ChannelList.getDefaultInstance()) {
      return this;
    }
    if (paramChannelList.hasMeta()) {
      ThreeStringMessage localThreeStringMessage = paramChannelList.getMeta();
      if (((this.bitField & 0x1) == 1) && (this.meta != ThreeStringMessage.defaultInstance()))
        this.meta = ThreeStringMessage.builderFrom(this.meta).mergeFrom(localThreeStringMessage).buildPartial();
      else
        this.meta = localThreeStringMessage;
      this.bitField |= 1;
    }
    if (!paramChannelList.channels.isEmpty()) {
      if (this.channels.isEmpty()) {
        this.channels = paramChannelList.channels;
        this.bitField = (this.bitField & 0xFFFFFFFD);
      } else {
        ensureChannelsMutable();
        this.channels.addAll(paramChannelList.channels);
      }
    }
    return this;
  }

  public final ChannelListBuilder mergeFrom(GeneratedMessageLite paramMessageLite) {
    return mergeFrom((ChannelList)paramMessageLite);
  }

  /**
   * Reads tags until tag 0, which means end of input. A tag is the field number shifted left by 3,
   * OR'd with the wire type. So 10 is field 1 and 18 is field 2, both length-delimited. Other tags
   * are skipped by `parseUnknownField`, and when that returns false, as on an end-group tag,
   * parsing stops.
   */
  private ChannelListBuilder parseFields(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)  throws java.io.IOException {
    while (true) {
      int i = paramCodedInputStream.readTag();
      ThreeStringBuilder localThreeStringBuilder;
      FourStringMessageBuilder localFourStringMessageBuilder;
      switch (i) {
      case 0:
        return this;
      case 10:
        localThreeStringBuilder = ThreeStringMessage.newBuilder();

        // A repeated occurrence of field 1 merges into the `meta` already read instead of
        // replacing it.
        if ((hasMeta()))
          localThreeStringBuilder.mergeFrom(this.meta);
        paramCodedInputStream.readMessage(localThreeStringBuilder, paramExtensionRegistryLite);
        this.meta = localThreeStringBuilder.buildPartial();
        this.bitField |= 1;
        break;
      case 18:
        localFourStringMessageBuilder = FourStringMessage.newBuilder();
        paramCodedInputStream.readMessage(localFourStringMessageBuilder, paramExtensionRegistryLite);
        // Entries are built without a required-field check, so incomplete channel entries are
        // accepted here.
        FourStringMessage localFourStringMessage = localFourStringMessageBuilder.buildPartial();

        ensureChannelsMutable();
        this.channels.add(localFourStringMessage);
        break;
      default:
        if (!parseUnknownField(paramCodedInputStream, paramExtensionRegistryLite, i))
          return this;
        break;
      }
    }
  }

  private boolean hasMeta() {
    return ((this.bitField & 0x1) == 1);
  }

  /**
   * Copies the current list into a new `ArrayList` only when this builder does not already own
   * one. The result is that shared or immutable lists (the empty default, an adopted list, a
   * frozen list) are never modified.
   */
  private void ensureChannelsMutable() {
    if ((this.bitField & 0x2) != 2) {
      this.channels = new ArrayList(this.channels);
      this.bitField |= 2;
    }
  }

  /**
   * Fails when a required field is missing; buildPartial does not check.
   */
  public final ChannelList build() {
    ChannelList result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
}
