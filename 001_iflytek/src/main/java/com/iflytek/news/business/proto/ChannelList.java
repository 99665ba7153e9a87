/*
 * Holds a message with an optional `meta` submessage (field 1) and a repeated list of
 * `FourStringMessage` entries (field 2), written in protobuf lite wire format. Instances are made
 * by `ChannelListBuilder.buildPartial`, which hands over the fields and the `meta` presence bit.
 * `parseFrom` runs bytes through a fresh builder and rejects a result whose `meta` is absent or
 * not initialized. `isInitialized` and `getSerializedSize` cache their answers, so the fields must
 * stay unchanged once the object is built. A shared default instance, set up in the static block,
 * carries the default `meta` and an empty list.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class ChannelList extends GeneratedMessageLite  implements ChannelListOrBuilder  {
	  private static final ChannelList defaultInstance;
      ThreeStringMessage  meta ;
      List<FourStringMessage> channels ;
      /**
       * Tri-state cache for `isInitialized`: -1 means not yet computed, 0 means false and 1 means
       * true.
       */
      private byte memoizedIsInitialized = -1;
      /**
       * Cached byte count from `getSerializedSize`; -1 means not yet computed.
       */
      private int memoizedSize = -1;
      /**
       * Only bit 0x1 is used, for `meta` presence; the channel list has no bit, and an empty list
       * simply writes nothing.
       */
      int bitField;
      private static final long serialVersionUID = 0L;

      public final MessageLite getDefaultInstanceForType()
      {
        return defaultInstance;
      }

      public final ChannelListBuilder newBuilderForType()
      {
        return ChannelListBuilder.create();
      }

      public final ChannelListBuilder toBuilder()
      {
        return ChannelListBuilder.create().mergeFrom(this);
      }

      private ChannelList(ChannelListBuilder paramBuilder) {
        super(paramBuilder);
      }

      private ChannelList() {
      }

      public static ChannelList getDefaultInstance() {
        return defaultInstance;
      }

      public final boolean hasMeta()
      {
        return ((this.bitField & 0x1) == 1);
      }

      public final ThreeStringMessage getMeta()
      {
        return this.meta;
      }

      public final List<FourStringMessage> getChannelsList()
      {
        return this.channels;
      }

      /**
       * `meta` is the one required field: the result is false when it is unset or its own
       * `isInitialized` fails. The answer is stored, so later calls return it without walking
       * `meta` again.
       */
      public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b != -1) {
          return (b == 1);
        }
        if (!hasMeta()) {
          this.memoizedIsInitialized = 0;
          return false;
        }
        if (!this.meta.isInitialized()) {
          this.memoizedIsInitialized = 0;
          return false;
        }

        this.memoizedIsInitialized = 1;
        return true;
      }

      public final void writeTo(CodedOutputStream paramCodedOutputStream)
        throws IOException
      {
        // Runs the size pass first so that this message's size and each nested message's size are
        // cached before the length-prefixed submessages are written.
        getSerializedSize();
        if ((this.bitField & 0x1) == 1)
          paramCodedOutputStream.writeMessage(1, this.meta);
        for (int i = 0; i < this.channels.size(); ++i)
          paramCodedOutputStream.writeMessage(2, this.channels.get(i));
      }

      public final int getSerializedSize()
      {
        int i = this.memoizedSize;
        if (i != -1) {
          return i;
        }
        i = 0;
        // Each submessage costs its tag, a varint length and its body; for example, a 20-byte
        // `meta` body on field 1 adds 1 + 1 + 20 = 22 bytes.
        if ((this.bitField & 0x1) == 1)
          i += CodedOutputStream.computeMessageSize(1, this.meta);
        // Each channel entry is written as its own field-2 record, so N entries cost N tags and N
        // length prefixes.
        for (int j = 0; j < this.channels.size(); ++j)
          i += CodedOutputStream.computeMessageSize(2, this.channels.get(j));
        this.memoizedSize = i;
        return i;
      }
 
      protected final Object writeReplace() throws java.io.ObjectStreamException
      {
        return super.writeReplace();
      }

      public static ChannelList parseFrom(byte[] paramArrayOfByte) throws InvalidProtocolBufferException {
        // Parses through a builder and then applies the required-field check; missing or
        // incomplete `meta` surfaces as `InvalidProtocolBufferException`.
        return ChannelListBuilder.buildParsed((ChannelListBuilder) ChannelListBuilder.create().mergeFrom(paramArrayOfByte));
      }

      /**
       * Package-level entry used by `ChannelListBuilder.buildPartial`; the byte argument only
       * gives it a signature distinct from the private constructor.
       */
      ChannelList(ChannelListBuilder paramBuilder, byte paramByte)
      {
        this(paramBuilder);
      }

      /**
       * Builds the shared default once per class load; `ChannelListBuilder.mergeFrom` compares
       * against it by reference and skips it.
       */
      static
      {
        ChannelList localChannelList = new ChannelList();
        defaultInstance = localChannelList;
        localChannelList.meta =ThreeStringMessage.defaultInstance();
        defaultInstance.channels = Collections.emptyList();
      }

}
