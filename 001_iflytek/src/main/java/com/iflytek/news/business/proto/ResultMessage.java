/*
 * Immutable protobuf lite message holding a header message (field 1), repeated children (2), an
 * int32 count (3), repeated articles (4), a text string (5) and a bool flag (6). The singular
 * fields are marked present by bits in the bits field. The two lists carry no bit and are written
 * whenever they are non-empty. Instances come from NewsResponseBuilder, either directly or through
 * parseFrom, and toBuilder copies one back into a fresh builder. The message counts as initialized
 * only when its header is present and itself initialized.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class ResultMessage extends GeneratedMessageLite implements NewsResponseOrBuilder {
   private static final long     serialVersionUID = 0L;
   /**
    * Created before the static blocks below run, so its fields stay null until those blocks fill
    * in the defaults; its bits stay 0, so every has* check on it returns false.
    */
   private static final ResultMessage DEFAULT_INSTANCE = new ResultMessage();

   ResultMessage(NewsResponseBuilder builder) {
      super(builder);
   }

   private ResultMessage() {
   }

   public static ResultMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public final MessageLite getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   public final MessageLite.Builder newBuilderForType() {
      return NewsResponseBuilder.create();
   }

   public final MessageLite.Builder toBuilder() {
      return NewsResponseBuilder.create().mergeResponse(this);
   }

   /**
    * Presence bits for the singular fields: 1 header, 2 count, 4 text, 8 flag. The getters do not
    * consult them, so callers must check has* to tell an unset field from a default value.
    */
   int bits;
   ThreeStringMessage header;
   public boolean hasHeader() {
      return ((this.bits & 1) == 1);
   }
   public ThreeStringMessage getHeader() {
      return this.header;
   }

   static {
      DEFAULT_INSTANCE.header = ThreeStringMessage.defaultInstance();
   }

   List<NewsItem2> children;

   static {
      DEFAULT_INSTANCE.children = Collections.emptyList();
   }

   int count;

   public boolean hasCount() {
      return ((this.bits & 2) == 2);
   }
   public int getCount() {
      return this.count;
   }

   List<Article2> items;
   public List<Article2> getItemsList() {
      return this.items;
   }

   static {
      DEFAULT_INSTANCE.count = 0;
      DEFAULT_INSTANCE.items = Collections.emptyList();
   }

   /**
    * Holds either a String or a UTF-8 ByteString; getText and getTextBytes swap the cached form in
    * place.
    */
   Object text;
   public boolean hasText() {
      return ((this.bits & 4) == 4);
   }
   public String getText() {
      final Object ref = this.text;
      if(ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         // The decoded String is cached only when the bytes are valid UTF-8. Malformed input keeps
         // its original bytes for reserialization and is decoded again on each call.
         if(Internal.isValidUtf8(bs)) {
            this.text = s;
         }
         return s;
      }
   }
   private ByteString getTextBytes() {
      final Object ref = this.text;
      if(ref instanceof String) {
         // Encodes once and keeps the bytes, so later size and write passes reuse the same
         // ByteString.
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.text = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   static {
      DEFAULT_INSTANCE.text = "";
   }

   boolean flag;
   public boolean hasFlag() {
      return ((this.bits & 8) == 8);
   }
   public boolean getFlag() {
      return this.flag;
   }

   static {
      DEFAULT_INSTANCE.flag = false;
   }

   /**
    * -1 means not yet computed, 0 false and 1 true; the answer is cached after the first call.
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
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   private int memoizedSerializedSize = -1;
   public final void writeTo(CodedOutputStream output) throws IOException {
      // Fills this message's size memo and, through computeMessageSize, the memos of the nested
      // header, children and items, before any bytes are written.
      getSerializedSize();
      if(((this.bits & 1) == 1)) {
         output.writeMessage(1, this.header);
      }
      // Fields go out in field-number order, and each list element is written as its own field 2
      // record.
      for(int i = 0; i < this.children.size(); i++) {
         output.writeMessage(2, this.children.get(i));
      }
      if(((this.bits & 2) == 2)) {
         output.writeInt32(3, this.count);
      }
      for(int i = 0; i < this.items.size(); i++) {
         output.writeMessage(4, this.items.get(i));
      }
      if(((this.bits & 4) == 4)) {
         output.writeBytes(5, getTextBytes());
      }
      if(((this.bits & 8) == 8)) {
         output.writeBool(6, this.flag);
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
      for(int i = 0; i < this.children.size(); i++) {
         dataSize += CodedOutputStream.computeMessageSize(2, this.children.get(i));
      }
      if(((this.bits & 2) == 2)) {
         dataSize += CodedOutputStream.computeInt32Size(3, this.count);
      }
      for(int i = 0; i < this.items.size(); i++) {
         dataSize += CodedOutputStream.computeMessageSize(4, this.items.get(i));
      }
      if(((this.bits & 4) == 4)) {
         dataSize += CodedOutputStream.computeBytesSize(5, getTextBytes());
      }
      if(((this.bits & 8) == 8)) {
         dataSize += CodedOutputStream.computeBoolSize(6, this.flag);
      }
      // Stores the sum so later calls, including the one at the start of writeTo, return it
      // without walking the fields again.
      return this.memoizedSerializedSize = dataSize;
   }

   /**
    * Java serialization hook; the object written in place of this one comes from the superclass.
    */
   protected final Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
   }

   /**
    * Parses into a fresh NewsResponseBuilder and then hands it to buildParsed; malformed bytes
    * surface as InvalidProtocolBufferException from mergeFrom.
    */
   public static ResultMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
      NewsResponseBuilder builder = NewsResponseBuilder.create();
      return NewsResponseBuilder.buildParsed((NewsResponseBuilder)builder.mergeFrom(data));
   }

}
