/*
 * Immutable protobuf lite message pairing a header (field 1) with a SyncItem body (field 2), each
 * marked present by a bit in bits. parseFrom turns bytes into a message by parsing through
 * SyncMessageBuilder. It then has validate reject any result whose header is missing or
 * uninitialized. The message counts as initialized only with a valid header, and a body, when
 * present, must pass its own check.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class SyncMessage extends GeneratedMessageLite implements SyncMessageOrBuilder {
   private static final long     serialVersionUID = 0L;
   private static final SyncMessage DEFAULT_INSTANCE = new SyncMessage();

   SyncMessage(SyncMessageBuilder builder) {
      super(builder);
   }

   private SyncMessage() {
   }

   public static SyncMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public final MessageLite getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   public final MessageLite.Builder newBuilderForType() {
      return SyncMessageBuilder.newBuilderInstance();
   }

   public final MessageLite.Builder toBuilder() {
      return SyncMessageBuilder.newBuilderInstance().mergeFromMessage(this);
   }

   /**
    * Presence bits: 1 header, 2 body, copied one for one from the builder.
    */
   int bits;
   ThreeStringMessage header;
   public boolean hasHeader() {
      return ((this.bits & 1) == 1);
   }
   public ThreeStringMessage getHeader() {
      return this.header;
   }

   SyncItem body;
   public boolean hasBody() {
      return ((this.bits & 2) == 2);
   }
   public SyncItem getBody() {
      return this.body;
   }

   static {
      // Non-null defaults, so getHeader and getBody on the default instance return the shared
      // default messages.
      DEFAULT_INSTANCE.header = ThreeStringMessage.defaultInstance();
      DEFAULT_INSTANCE.body = SyncItem.getDefaultInstance();
   }

   /**
    * -1 means not yet computed, 0 false and 1 true.
    */
   private byte memoizedIsInitialized = -1;
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if(isInitialized != -1) {
         return isInitialized == 1;
      } else if(!hasHeader()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if(!header.isInitialized()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if(hasBody() && !body.isInitialized()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   private int memoizedSerializedSize = -1;
   public final void writeTo(CodedOutputStream output) throws IOException {
      // Fills the size memos of this message and its nested header and body before writing.
      getSerializedSize();
      if(((this.bits & 1) == 1)) {
         output.writeMessage(1, this.header);
      }
      if(((this.bits & 2) == 2)) {
         output.writeMessage(2, this.body);
      }
   }

   public final int getSerializedSize() {
      final int size = this.memoizedSerializedSize;
      if(size != -1) {
         return size;
      }
      int dataSize = 0;
      if(((this.bits & 1) == 1)) {
         dataSize += CodedOutputStream.computeMessageSize(1, this.header);
      }
      if(((this.bits & 2) == 2)) {
         dataSize += CodedOutputStream.computeMessageSize(2, this.body);
      }
      // Memoized so writeTo and later size queries skip recomputing.
      return this.memoizedSerializedSize = dataSize;
   }

   /**
    * Java serialization hook; the object written in place of this one comes from the superclass.
    */
   protected final Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
   }

   /**
    * A parse that succeeds but lacks a valid header still fails here, with
    * InvalidProtocolBufferException from validate.
    */
   public static SyncMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
      SyncMessageBuilder builder = SyncMessageBuilder.newBuilderInstance();
      return SyncMessageBuilder.validate((SyncMessageBuilder) builder.mergeFrom(data));
   }

}
