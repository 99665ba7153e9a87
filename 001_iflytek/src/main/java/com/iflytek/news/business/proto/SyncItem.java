/*
 * Immutable protobuf lite message for one sync item: repeated articles (field 1), three int64
 * times (2 to 4), a title string (5), a Channel (6) and repeated key-value entries (7). Its fields
 * are package-private so SyncItemBuilder.buildPartial can fill them directly, and the presence of
 * each singular field is recorded in bits. Serialization runs getSerializedSize first to memoize
 * sizes, then writeTo emits the fields in number order. The aliases at the end expose the same
 * fields under operation-card names.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class SyncItem extends GeneratedMessageLite implements SyncItemOrBuilder {
   private static final long     serialVersionUID = 0L;
   /**
    * Created before the static blocks run; those blocks give it empty lists and zero values, and
    * its bits stay 0.
    */
   private static final SyncItem DEFAULT_INSTANCE = new SyncItem();

   SyncItem(SyncItemBuilder builder) {
      super(builder);
   }

   private SyncItem() {
   }

   public static SyncItem getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public final MessageLite getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   public final MessageLite.Builder newBuilderForType() {
      return SyncItemBuilder.newBuilderInstance();
   }

   public static SyncItemBuilder newBuilder() {
      return SyncItemBuilder.newBuilderInstance();
   }

   /**
    * Starts a builder already holding the prototype's values, merged in by mergeFromMessage;
    * passing the default instance yields an empty builder.
    */
   public static SyncItemBuilder newBuilder(SyncItem prototype) {
      return SyncItemBuilder.newBuilderInstance().mergeFromMessage(prototype);
   }

   public final MessageLite.Builder toBuilder() {
      return SyncItemBuilder.newBuilderInstance().mergeFromMessage(this);
   }

   /**
    * Repeated fields carry no presence bit: an empty list means absent, and nothing is written for
    * it.
    */
   List<Article2> items;
   public List<Article2> getItemsList() {
      return this.items;
   }

   static {
      DEFAULT_INSTANCE.items = Collections.emptyList();
   }

   /**
    * Message-side presence bits: 1 createTime, 2 updateTime, 4 expireTime, 8 title, 16 extra. Each
    * sits one place lower than the matching builder bit, because the builder uses bit 1 to track
    * whether its items list is mutable.
    */
   int bits;
   long createTime;
   public boolean hasCreateTime() {
      return ((this.bits & 1) == 1);
   }
   public long getCreateTime() {
      return this.createTime;
   }

   long updateTime;
   public boolean hasUpdateTime() {
      return ((this.bits & 2) == 2);
   }
   public long getUpdateTime() {
      return this.updateTime;
   }

   long expireTime;
   public boolean hasExpireTime() {
      return ((this.bits & 4) == 4);
   }
   public long getExpireTime() {
      return this.expireTime;
   }

   /**
    * Holds a String or a UTF-8 ByteString; the two accessors below convert and cache it in place.
    */
   Object title;
   public boolean hasTitle() {
      return ((this.bits & 8) == 8);
   }
   public String getTitle() {
      final Object ref = this.title;
      if(ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         // Only valid UTF-8 is cached as a String, so invalid bytes are kept for round-tripping.
         if(Internal.isValidUtf8(bs)) {
            this.title = s;
         }
         return s;
      }
   }
   private ByteString getTitleBytes() {
      final Object ref = this.title;
      if(ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.title = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   static {
      DEFAULT_INSTANCE.createTime = 0L;
      DEFAULT_INSTANCE.updateTime = 0L;
      DEFAULT_INSTANCE.expireTime = 0L;
      DEFAULT_INSTANCE.title = "";
   }

   Channel extra;
   public boolean hasExtra() {
      return ((this.bits & 16) == 16);
   }
   public Channel getExtra() {
      return this.extra;
   }

   List<KeyValueItem> entries;
   public List<KeyValueItem> getEntriesList() {
      return this.entries;
   }

   static {
      // Non-null defaults, so the getters on the default instance never return null for these.
      DEFAULT_INSTANCE.extra =  Channel.getDefaultInstance();
      DEFAULT_INSTANCE.entries = Collections.emptyList();
   }

   /**
    * -1 means not yet computed, 0 false and 1 true.
    */
   private byte memoizedIsInitialized = -1;
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if(isInitialized != -1) {
         return isInitialized == 1;
      }
      // Only the entries are checked; articles and the channel are accepted in any state, and an
      // empty entries list passes.
      for(int i = 0; i < this.entries.size(); i++) {
         if(!this.entries.get(i).isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
         }
      }
      this.memoizedIsInitialized = 1;
      return true;
   }

   private int memoizedSerializedSize = -1;
   public final void writeTo(CodedOutputStream output) throws IOException {
      // Fills this message's size memo, and those of its nested messages, before writing.
      getSerializedSize();
      // Each article is written as its own field 1 record, before the scalar fields, to keep
      // field-number order.
      for(int i = 0; i < this.items.size(); i++) {
         output.writeMessage(1, this.items.get(i));
      }
      if(((this.bits & 1) == 1)) {
         output.writeInt64(2, this.createTime);
      }
      if(((this.bits & 2) == 2)) {
         output.writeInt64(3, this.updateTime);
      }
      if(((this.bits & 4) == 4)) {
         output.writeInt64(4, this.expireTime);
      }
      if(((this.bits & 8) == 8)) {
         output.writeBytes(5, getTitleBytes());
      }
      if(((this.bits & 16) == 16)) {
         output.writeMessage(6, this.extra);
      }
      for(int i = 0; i < this.entries.size(); i++) {
         output.writeMessage(7, this.entries.get(i));
      }
   }

   public final int getSerializedSize() {
      final int size = this.memoizedSerializedSize;
      if(size != -1) {
         return size;
      }
      int dataSize = 0;
      for(int i = 0; i < this.items.size(); i++) {
         dataSize += CodedOutputStream.computeMessageSize(1, this.items.get(i));
      }
      if(((this.bits & 1) == 1)) {
         dataSize += CodedOutputStream.computeInt64Size(2, this.createTime);
      }
      if(((this.bits & 2) == 2)) {
         dataSize += CodedOutputStream.computeInt64Size(3, this.updateTime);
      }
      if(((this.bits & 4) == 4)) {
         dataSize += CodedOutputStream.computeInt64Size(4, this.expireTime);
      }
      if(((this.bits & 8) == 8)) {
         dataSize += CodedOutputStream.computeBytesSize(5, getTitleBytes());
      }
      if(((this.bits & 16) == 16)) {
         dataSize += CodedOutputStream.computeMessageSize(6, this.extra);
      }
      for(int i = 0; i < this.entries.size(); i++) {
         dataSize += CodedOutputStream.computeMessageSize(7, this.entries.get(i));
      }
      // Memoized so writeTo and repeated size queries reuse this sum.
      return this.memoizedSerializedSize = dataSize;
   }

   /**
    * Java serialization hook; the object written in place of this one comes from the superclass.
    */
   protected final Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
   }


   /*
    * As an operation card (morning news, medal table): 1 its articles, 2 start, 3 end and 4 expiry
    * time, 6 the medal table channel, 7 the entrances.
    */
   public List<Article2> getArticlesList() {
      return getItemsList();
   }

   /**
    * Like the other aliases, this returns the raw field, so an unset start time reads as 0; check
    * hasCreateTime to tell unset from zero.
    */
   public long getStartTime() {
      return getCreateTime();
   }

   public long getEndTime() {
      return getUpdateTime();
   }

   public long getExpiryTime() {
      return getExpireTime();
   }

   public Channel getChannel() {
      return getExtra();
   }

   public List<KeyValueItem> getEntrancesList() {
      return getEntriesList();
   }
}
