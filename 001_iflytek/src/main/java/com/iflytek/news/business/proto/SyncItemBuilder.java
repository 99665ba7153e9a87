/*
 * Mutable builder that assembles SyncItem values either field by field from wire bytes
 * (parseFields) or by merging an existing SyncItem (mergeFromMessage). Its bitField holds two
 * kinds of flags. Bits 2, 4, 8, 16 and 32 mark the time, title and channel fields as set, while
 * bits 1 and 64 mark the items and entries lists as private ArrayLists it may append to.
 * buildPartial shares its lists with the new message after wrapping them read-only and clearing
 * those two bits, so any later append copies the list first. build adds the entries initialization
 * check.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SyncItemBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements SyncItemOrBuilder {
   static SyncItemBuilder newBuilderInstance() {
      return new SyncItemBuilder();
   }

   /**
    * Resets every field to the defaults the instance initializer sets. The lists go back to the
    * shared empty list, so their mutability bits must be cleared along with the presence bits.
    */
   public final GeneratedMessageLite.Builder clear() {
      super.clear();
      this.items = Collections.emptyList();
      this.bitField &= ~1;
      this.createTime = 0L;
      this.bitField &= ~2;
      this.updateTime = 0L;
      this.bitField &= ~4;
      this.expireTime = 0L;
      this.bitField &= ~8;
      this.title = "";
      this.bitField &= ~16;
      this.extra = Channel.getDefaultInstance();
      this.bitField &= ~32;
      this.entries = Collections.emptyList();
      this.bitField &= ~64;
      return this;
   }

   /**
    * Copies by building this builder's state and merging it into a new builder; this also freezes
    * this builder's lists, as buildPartial does.
    */
   public final GeneratedMessageLite.Builder clone() {
      return copyBuilder();
   }

   public final GeneratedMessageLite getDefaultInstanceForType() {
      return SyncItem.getDefaultInstance();
   }

   /**
    * Accepts only SyncItem; any other message type fails the cast with ClassCastException.
    */
   public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite msg) {
      return mergeFromMessage((SyncItem)msg);
   }

   public final AbstractMessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseFields(input, extensionRegistry);
   }

   SyncItemBuilder() {
   }

   /**
    * 复制当前的Builder
    */
   private SyncItemBuilder copyBuilder() {
      return new SyncItemBuilder().mergeFromMessage(buildPartial());
   }

   /**
    * 生成对应的类
    */
   public final SyncItem buildPartial() {
      // Builder bits shift down one place on the message: builder bit 2 (createTime) becomes
      // message bit 1, and so on up to builder bit 32 (extra), which becomes message bit 16. For
      // example, bitField 1|2|16 gives bits 1|8.
      SyncItem result = new SyncItem(this);
      int bits = 0;
      int builderBits = this.bitField;
      if((this.bitField & 1) == 1) {
         // The message keeps this same list, so it is wrapped read-only and the mutable bit is
         // cleared; a later add through ensureItemsIsMutable then copies the list instead of
         // changing the built message.
         this.items = Collections.unmodifiableList(this.items);
         this.bitField &= ~1;
      }
      result.items = this.items;
      if((builderBits & 2) == 2) bits |= 1;
      result.createTime = this.createTime;
      if((builderBits & 4) == 4) bits |= 2;
      result.updateTime = this.updateTime;
      if((builderBits & 8) == 8) bits |= 4;
      result.expireTime = this.expireTime;
      if((builderBits & 16) == 16) bits |= 8;
      result.title = this.title;
      if((builderBits & 32) == 32) bits |= 16;
      result.extra = this.extra;
      // Same hand-off as for items, using bit 64.
      if((this.bitField & 64) == 64) {
         this.entries = Collections.unmodifiableList(this.entries);
         this.bitField &= ~64;
      }
      result.entries = this.entries;

      result.bits = bits;
      return result;
   }

   /**
    * 合并消息
    */
   public final SyncItemBuilder mergeFromMessage(SyncItem msg) {
      // Identity check: merging the shared default instance changes nothing.
      if(msg != SyncItem.getDefaultInstance()) {
         if(!msg.items.isEmpty()) {
            // An empty builder list simply adopts the message's list and clears bit 1, so any
            // later append copies it first; otherwise the message's items are appended after the
            // existing ones.
            if(this.items.isEmpty()) {
               this.items = msg.items;
               this.bitField &= ~1;
            } else {
               ensureItemsIsMutable();
               this.items.addAll(msg.items);
            }
         }
         // Scalars are overwritten only when they are set in msg; fields unset in msg leave the
         // builder's value alone.
         if(msg.hasCreateTime()) {
            long value = msg.getCreateTime();
            this.bitField |= 2;
            this.createTime = value;
         }
         if(msg.hasUpdateTime()) {
            long value = msg.getUpdateTime();
            this.bitField |= 4;
            this.updateTime = value;
         }
         if(msg.hasExpireTime()) {
            long value = msg.getExpireTime();
            this.bitField |= 8;
            this.expireTime = value;
         }
         if(msg.hasTitle()) {
            String value = msg.getTitle();
            if (value == null) {
              throw new NullPointerException();
            }
            this.bitField |= 16;
            this.title = value;
         }
         if(msg.hasExtra()) {
            Channel extra = msg.getExtra();
            // When both sides hold a non-default channel, msg's channel is merged into a
            // ChannelBuilder seeded with the current one instead of replacing it.
            if(((this.bitField & 32) == 32) && this.extra != Channel.getDefaultInstance()) {
               extra = Channel.newBuilder(this.extra).mergeChannel(extra).build();
            }
            this.extra = extra;
            this.bitField |= 32;
         }
         if(!msg.entries.isEmpty()) {
            if(this.entries.isEmpty()) {
               this.entries = msg.entries;
               this.bitField &= ~64;
            } else {
               ensureEntriesIsMutable();
               this.entries.addAll(msg.entries);
            }
         }
      }
      return this;
   }

   /**
    * Same rule as SyncItem.isInitialized: only the entries are checked.
    */
   public final boolean isInitialized() {
      for(int i = 0; i < this.entries.size(); i++) {
        if(!this.entries.get(i).isInitialized()) return false;
      }
      return true;
   }

   private SyncItemBuilder parseFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      while(true) {
         // Each tag is field number times 8 plus wire type: 10 is field 1 length-delimited, 16, 24
         // and 32 are fields 2 to 4 as varints, and 42, 50 and 58 are fields 5 to 7
         // length-delimited. Tag 0 means the input is exhausted.
         int tag = input.readTag();
         switch(tag) {
            case 0:
               return this;
            case 10:
               // Each article is parsed into its own builder and added with buildPartial, so its
               // required fields are not checked here.
               ArticleInfoBuilder2 item = Article2.newBuilder();
               input.readMessage(item, extensionRegistry);
               ensureItemsIsMutable();
               this.items.add(item.buildPartial());
               break;
            case 16:
               this.bitField |= 2;
               this.createTime = input.readInt64();
               break;
            case 24:
               this.bitField |= 4;
               this.updateTime = input.readInt64();
               break;
            case 32:
               this.bitField |= 8;
               this.expireTime = input.readInt64();
               break;
            case 42:
               this.bitField |= 16;
               // Stored as raw bytes; SyncItem.getTitle decodes them later.
               this.title = input.readBytes();
               break;
            case 50: {
               ChannelBuilder builder = Channel.newBuilder();
               // A repeated field 6 merges into the channel read so far rather than replacing it.
               if((this.bitField & 32) == 32) builder.mergeChannel(this.extra);
               input.readMessage(builder, extensionRegistry);
               this.extra = builder.build();
               this.bitField |= 32;
               break;
            }
            case 58:
               ArticleBuilder item__ = KeyValueItem.newBuilder();
               input.readMessage(item__, extensionRegistry);
               ensureEntriesIsMutable();
               this.entries.add(item__.buildPartial());
               break;
            default: {
               // Unrecognized fields are skipped; a false return, from an end-group tag, ends this
               // message.
               if(!parseUnknownField(input, extensionRegistry, tag)) return this;
               break;
            }
         }
      }
   }

   /**
    * Copy-on-write: replaces a shared or read-only list with a private ArrayList once, then sets
    * bit 1 so later calls reuse that list.
    */
   private void ensureItemsIsMutable() {
      if((this.bitField & 1) != 1) {
         this.items = new ArrayList<Article2>(this.items);
         this.bitField |= 1;
      }
   }

   private void ensureEntriesIsMutable() {
      if((this.bitField & 64) != 64) {
         this.entries = new ArrayList<KeyValueItem>(this.entries);
         this.bitField |= 64;
      }
   }

   private int                          bitField;
   private List<Article2>               items;
   private long                         createTime;
   private long                         updateTime;
   private long                         expireTime;
   private Object                       title;
   private Channel                      extra;
   private List<KeyValueItem>           entries;
{
   // Runs before the constructor body for every builder. The lists start as the shared empty list
   // with their mutability bits clear, so the first add copies them into an ArrayList.
   this.items = Collections.emptyList();
   this.title = "";
   this.extra = Channel.getDefaultInstance();
   this.entries = Collections.emptyList();
}

  /**
   * Fails when a required field is missing; buildPartial does not check.
   */
  public final SyncItem build() {
    SyncItem result = buildPartial();
    // For SyncItem this fails only when a KeyValueItem entry is itself uninitialized.
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
}
