/*
 * Builds ChannelRequest messages with 25 fields: 20 single-valued ones with presence bits and five
 * lists (tags, media, keywords, attributes, labels). Values come from setters and add methods,
 * from another ChannelRequest through mergeFrom, or from wire data through
 * mergeFrom(CodedInputStream). buildPartial then assigns them straight into the message's
 * package-private fields. The builder gives every field its own bit, but for the lists the bit
 * means "this builder owns a mutable copy", not presence. That is why buildPartial repacks only
 * the 20 presence bits into the message's layout. Lists are copy-on-write: each ensure…Mutable
 * method copies a shared or frozen list before the first add.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.UnmodifiableLazyStringList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FeedBuilder extends GeneratedMessageLite.Builder<ChannelRequest, FeedBuilder> implements FeedOrBuilder {
   /**
    * One bit per field in declaration order: title 1, tags 2, source 4, author 8, publishTime 16,
    * media 32, keywords 64, summary 128, settings 256, and so on up to labels at 1 << 24 =
    * 16777216.
    */
   private int bitField;
   /**
    * Text fields typed Object hold a String after a setter and a ByteString after parsing with
    * readBytes.
    */
   private Object title = "";
   /**
    * Starts as the shared LazyStringArrayList.EMPTY, so elements are only ever added after
    * ensureTagsMutable has made a private copy.
    */
   private LazyStringList tags;
   private Object source;
   private Object author;
   private long publishTime;
   private List<TextInfo> media;
   private LazyStringList keywords;
   private Object summary;
   /**
    * Nested message; mergeFrom and parsing combine a new value with an already set one, while
    * setSettings replaces it.
    */
   private Article3 settings;
   private int priority;
   private Object category;
   private Object channel;
   private Object region;
   private Object url;
   /**
    * Stored as raw bytes only; unlike the text fields it is never decoded.
    */
   private ByteString thumbnail;
   private long views;
   private Object subtitle;
   private int rank;
   private List<Attribute> attributes;
   private Object docId;
   private int likeCount;
   private Object shareUrl;
   private Object coverUrl;
   private Object reporter;
   private LazyStringList labels;

   static FeedBuilder create() {
      return new FeedBuilder();
   }

   /**
    * Starts each field at its empty value with no bits set, and title gets "" from its
    * declaration. The lists point at shared empty instances, so nothing is allocated until the
    * first add.
    */
   FeedBuilder() {
      this.source = "";
      this.tags = LazyStringArrayList.EMPTY;
      this.author = "";
      this.media = Collections.emptyList();
      this.keywords = LazyStringArrayList.EMPTY;
      this.summary = "";
      this.settings = Article3.getDefaultInstance();
      this.category = "";
      this.channel = "";
      this.region = "";
      this.url = "";
      this.thumbnail = ByteString.EMPTY;
      this.subtitle = "";
      this.attributes = Collections.emptyList();
      this.docId = "";
      this.shareUrl = "";
      this.coverUrl = "";
      this.reporter = "";
      this.labels = LazyStringArrayList.EMPTY;
   }

   /**
    * Resets every field to the constructor's empty value and clears its bit. The list bits must go
    * too, because the lists are swapped back to shared empty ones that the next add has to copy.
    */
   public FeedBuilder clear() {
      super.clear();
      this.title = "";
      // -2 is ~1 in two's complement, so this keeps every bit except bit 0; each later mask is
      // ~(that field's bit), for example -33 = ~32 for media.
      this.bitField = this.bitField & -2;
      this.tags = LazyStringArrayList.EMPTY;
      this.bitField = this.bitField & -3;
      this.source = "";
      this.bitField = this.bitField & -5;
      this.author = "";
      this.bitField = this.bitField & -9;
      this.publishTime = 0L;
      this.bitField = this.bitField & -17;
      this.media = Collections.emptyList();
      this.bitField &= -33;
      this.keywords = LazyStringArrayList.EMPTY;
      this.bitField &= -65;
      this.summary = "";
      this.bitField &= -129;
      this.settings = Article3.getDefaultInstance();
      this.bitField &= -257;
      this.priority = 0;
      this.bitField &= -513;
      this.category = "";
      this.bitField &= -1025;
      this.channel = "";
      this.bitField &= -2049;
      this.region = "";
      this.bitField &= -4097;
      this.url = "";
      this.bitField &= -8193;
      this.thumbnail = ByteString.EMPTY;
      this.bitField &= -16385;
      this.views = 0L;
      this.bitField &= -32769;
      this.subtitle = "";
      this.bitField &= -65537;
      this.rank = 0;
      this.bitField &= -131073;
      this.attributes = Collections.emptyList();
      this.bitField &= -262145;
      this.docId = "";
      this.bitField &= -524289;
      this.likeCount = 0;
      this.bitField &= -1048577;
      this.shareUrl = "";
      this.bitField &= -2097153;
      this.coverUrl = "";
      this.bitField &= -4194305;
      this.reporter = "";
      this.bitField &= -8388609;
      this.labels = LazyStringArrayList.EMPTY;
      this.bitField &= -16777217;
      return this;
   }

   public FeedBuilder clone() {
      // Snapshots through buildPartial, which freezes the lists, and then merges into a new
      // builder. The new builder adopts those frozen lists by reference until either builder adds
      // to them.
      return new FeedBuilder().mergeFrom(this.buildPartial());
   }

   public ChannelRequest getDefaultInstanceForType() {
      return ChannelRequest.getDefaultInstance();
   }

   public ChannelRequest build() {
      ChannelRequest result = this.buildPartial();
      if (!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   /**
    * The name the request code builds a ChannelRequest by; same as build().
    */
   public ChannelRequest buildChecked() {
      return this.build();
   }

   public ChannelRequest buildPartial() {
      ChannelRequest result = new ChannelRequest(this);
      int from_bitField = this.bitField;
      // Repeated fields have no presence bit in the message, so the builder bits are remapped.
      int to_bitField = 0;
      // title keeps bit 1 in both layouts because no list comes before it.
      if ((from_bitField & 1) == 1) {
         to_bitField |= 1;
      }

      result.title = this.title;
      // Before the message gets the list, it is wrapped read-only and the ownership bit is
      // cleared, so a later add on this builder copies instead of changing the message's list.
      if ((this.bitField & 2) == 2) {
         this.tags = new UnmodifiableLazyStringList(this.tags);
         this.bitField &= -3;
      }

      result.tags = this.tags;
      if ((from_bitField & 4) == 4) {
         // source moves from builder bit 4 to message bit 2 because tags, before it, has no
         // message bit; each later single field shifts down one more place for every list ahead of
         // it.
         to_bitField |= 2;
      }

      result.source = this.source;
      if ((from_bitField & 8) == 8) {
         to_bitField |= 4;
      }

      result.author = this.author;
      if ((from_bitField & 16) == 16) {
         to_bitField |= 8;
      }

      result.publishTime = this.publishTime;
      // Same freeze as tags: unmodifiableList wraps the list, and the cleared bit makes
      // ensureMediaMutable copy on the next add.
      if ((this.bitField & 32) == 32) {
         this.media = Collections.unmodifiableList(this.media);
         this.bitField &= -33;
      }

      result.media = this.media;
      if ((this.bitField & 64) == 64) {
         this.keywords = new UnmodifiableLazyStringList(this.keywords);
         this.bitField &= -65;
      }

      result.keywords = this.keywords;
      if ((from_bitField & 128) == 128) {
         // summary: builder bit 128 (bit 7) becomes message bit 16 (bit 4), since tags, media and
         // keywords come before it.
         to_bitField |= 16;
      }

      result.summary = this.summary;
      if ((from_bitField & 256) == 256) {
         to_bitField |= 32;
      }

      result.settings = this.settings;
      if ((from_bitField & 512) == 512) {
         to_bitField |= 64;
      }

      result.priority = this.priority;
      if ((from_bitField & 1024) == 1024) {
         to_bitField |= 128;
      }

      result.category = this.category;
      if ((from_bitField & 2048) == 2048) {
         to_bitField |= 256;
      }

      result.channel = this.channel;
      if ((from_bitField & 4096) == 4096) {
         to_bitField |= 512;
      }

      result.region = this.region;
      if ((from_bitField & 8192) == 8192) {
         to_bitField |= 1024;
      }

      result.url = this.url;
      if ((from_bitField & 16384) == 16384) {
         to_bitField |= 2048;
      }

      result.thumbnail = this.thumbnail;
      if ((from_bitField & 32768) == 32768) {
         to_bitField |= 4096;
      }

      result.views = this.views;
      if ((from_bitField & 65536) == 65536) {
         to_bitField |= 8192;
      }

      result.subtitle = this.subtitle;
      if ((from_bitField & 131072) == 131072) {
         to_bitField |= 16384;
      }

      result.rank = this.rank;
      // Same freeze for attributes, whose ownership bit is 1 << 18.
      if ((this.bitField & 262144) == 262144) {
         this.attributes = Collections.unmodifiableList(this.attributes);
         this.bitField &= -262145;
      }

      result.attributes = this.attributes;
      if ((from_bitField & 524288) == 524288) {
         // docId: builder bit 1 << 19 becomes message bit 1 << 15, four places lower after tags,
         // media, keywords and attributes.
         to_bitField |= 32768;
      }

      result.docId = this.docId;
      if ((from_bitField & 1048576) == 1048576) {
         to_bitField |= 65536;
      }

      result.likeCount = this.likeCount;
      if ((from_bitField & 2097152) == 2097152) {
         to_bitField |= 131072;
      }

      result.shareUrl = this.shareUrl;
      if ((from_bitField & 4194304) == 4194304) {
         to_bitField |= 262144;
      }

      result.coverUrl = this.coverUrl;
      if ((from_bitField & 8388608) == 8388608) {
         to_bitField |= 524288;
      }

      result.reporter = this.reporter;
      // Same freeze for labels, the last field and highest builder bit.
      if ((this.bitField & 16777216) == 16777216) {
         this.labels = new UnmodifiableLazyStringList(this.labels);
         this.bitField &= -16777217;
      }

      result.labels = this.labels;
      // The message ends up with the 20 single-field bits, 1 (title) through 524288 (reporter);
      // mergeFrom judges lists by isEmpty instead of by bits.
      result.bitField = to_bitField;
      return result;
   }

   public FeedBuilder mergeFrom(ChannelRequest other) {
      // Identity check skips merging the shared empty message; any other instance is merged field
      // by field.
      if (other == ChannelRequest.getDefaultInstance()) {
         return this;
      } else {
         // Single fields overwrite only when the other message has them set, so a field unset
         // there keeps this builder's value.
         if (other.hasTitle()) {
            this.setTitle(other.getTitle());
         }

         if (!other.tags.isEmpty()) {
            // If this list is empty, other's list is taken by reference and the ownership bit
            // cleared so the next add copies it; otherwise this list is made private and other's
            // items appended. For example, [a] merged with [b, c] gives [a, b, c].
            if (this.tags.isEmpty()) {
               this.tags = other.tags;
               this.bitField &= -3;
            } else {
               this.ensureTagsMutable();
               this.tags.addAll(other.tags);
            }
         }

         if (other.hasSource()) {
            this.setSource(other.getSource());
         }

         if (other.hasAuthor()) {
            this.setAuthor(other.getAuthor());
         }

         if (other.hasPublishTime()) {
            this.setPublishTime(other.getPublishTime());
         }

         if (!other.media.isEmpty()) {
            if (this.media.isEmpty()) {
               this.media = other.media;
               this.bitField &= -33;
            } else {
               this.ensureMediaMutable();
               this.media.addAll(other.media);
            }
         }

         if (!other.keywords.isEmpty()) {
            if (this.keywords.isEmpty()) {
               this.keywords = other.keywords;
               this.bitField &= -65;
            } else {
               this.ensureKeywordsMutable();
               this.keywords.addAll(other.keywords);
            }
         }

         if (other.hasSummary()) {
            this.setSummary(other.getSummary());
         }

         if (other.hasSettings()) {
            Article3 value = other.getSettings();
            // Combines field by field only when this builder already holds a non-default settings;
            // otherwise takes other's object as it is. Either way the bit ends up set.
            if ((this.bitField & 256) == 256 && this.settings != Article3.getDefaultInstance()) {
               this.settings = Article3.newBuilder(this.settings).mergeFrom(value).buildPartial();
            } else {
               this.settings = value;
            }

            this.bitField |= 256;
         }

         if (other.hasPriority()) {
            this.setPriority(other.getPriority());
         }

         if (other.hasCategory()) {
            this.setCategory(other.getCategory());
         }

         if (other.hasChannel()) {
            this.setChannel(other.getChannel());
         }

         if (other.hasRegion()) {
            this.setRegion(other.getRegion());
         }

         if (other.hasUrl()) {
            this.setUrl(other.getUrl());
         }

         if (other.hasThumbnail()) {
            this.setThumbnail(other.getThumbnail());
         }

         if (other.hasViews()) {
            this.setViews(other.getViews());
         }

         if (other.hasSubtitle()) {
            this.setSubtitle(other.getSubtitle());
         }

         if (other.hasRank()) {
            this.setRank(other.getRank());
         }

         // Same adopt-or-append rule as tags; the ownership bit for attributes is 1 << 18.
         if (!other.attributes.isEmpty()) {
            if (this.attributes.isEmpty()) {
               this.attributes = other.attributes;
               this.bitField &= -262145;
            } else {
               this.ensureAttributesMutable();
               this.attributes.addAll(other.attributes);
            }
         }

         if (other.hasDocId()) {
            this.setDocId(other.getDocId());
         }

         if (other.hasLikeCount()) {
            this.setLikeCount(other.getLikeCount());
         }

         if (other.hasShareUrl()) {
            this.setShareUrl(other.getShareUrl());
         }

         if (other.hasCoverUrl()) {
            this.setCoverUrl(other.getCoverUrl());
         }

         if (other.hasReporter()) {
            this.setReporter(other.getReporter());
         }

         // Same adopt-or-append rule, using the labels bit 1 << 24.
         if (!other.labels.isEmpty()) {
            if (this.labels.isEmpty()) {
               this.labels = other.labels;
               this.bitField &= -16777217;
            } else {
               this.ensureLabelsMutable();
               this.labels.addAll(other.labels);
            }
         }

         return this;
      }
   }

   public final boolean isInitialized() {
      return true;
   }

   public FeedBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      readLoop:
      while (true) {
         // Key = (field number << 3) | wire type; 0 means the input has ended.
         int tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         case 10:
            this.bitField |= 1;
            this.title = input.readBytes();
            break;
         // Key 18 is field 2, length-delimited; each occurrence appends one element, so tags
         // accumulate in wire order.
         case 18:
            this.ensureTagsMutable();
            this.tags.add(input.readBytes());
            break;
         case 26:
            this.bitField |= 4;
            this.source = input.readBytes();
            break;
         case 34:
            this.bitField |= 8;
            this.author = input.readBytes();
            break;
         // Key 40 = (5 << 3) | 0: field 5 as a varint.
         case 40:
            this.bitField |= 16;
            this.publishTime = input.readInt64();
            break;
         // Field 6 is a nested message: it is read into a fresh TextInfo builder, and the result
         // is appended.
         case 50:
            TextInfoBuilder subBuilder = TextInfo.newBuilder();
            input.readMessage(subBuilder, extensionRegistry);
            this.addMedia(subBuilder.buildPartial());
            break;
         case 58:
            this.ensureKeywordsMutable();
            this.keywords.add(input.readBytes());
            break;
         case 66:
            this.bitField |= 128;
            this.summary = input.readBytes();
            break;
         // Field 9: when settings is already set, the incoming bytes merge into the existing value
         // instead of replacing it, so two occurrences on the wire keep fields from both.
         case 74:
            ArticleBuilder3 subBuilder2 = Article3.newBuilder();
            if ((this.bitField & 256) == 256) {
               subBuilder2.mergeFrom(this.settings);
            }

            input.readMessage(subBuilder2, extensionRegistry);
            this.setSettings(subBuilder2.buildPartial());
            break;
         case 80:
            this.bitField |= 512;
            this.priority = input.readInt32();
            break;
         case 90:
            this.bitField |= 1024;
            this.category = input.readBytes();
            break;
         case 98:
            this.bitField |= 2048;
            this.channel = input.readBytes();
            break;
         case 106:
            this.bitField |= 4096;
            this.region = input.readBytes();
            break;
         case 114:
            this.bitField |= 8192;
            this.url = input.readBytes();
            break;
         case 122:
            this.bitField |= 16384;
            this.thumbnail = input.readBytes();
            break;
         // Key 128 = (16 << 3) | 0, field 16 as a varint; readTag returns the decoded key even
         // though keys from field 16 up take two bytes on the wire.
         case 128:
            this.bitField |= 32768;
            this.views = input.readInt64();
            break;
         case 138:
            this.bitField |= 65536;
            this.subtitle = input.readBytes();
            break;
         case 144:
            this.bitField |= 131072;
            this.rank = input.readInt32();
            break;
         // Field 19, key (19 << 3) | 2 = 154: a nested Attribute is parsed and appended directly
         // to the private list.
         case 154:
            AttributeBuilder subBuilder3 = Attribute.newBuilder();
            input.readMessage(subBuilder3, extensionRegistry);
            Attribute value = subBuilder3.buildPartial();
            this.ensureAttributesMutable();
            this.attributes.add(value);
            break;
         case 162:
            this.bitField |= 524288;
            this.docId = input.readBytes();
            break;
         case 168:
            this.bitField |= 1048576;
            this.likeCount = input.readInt32();
            break;
         case 178:
            this.bitField |= 2097152;
            this.shareUrl = input.readBytes();
            break;
         case 186:
            this.bitField |= 4194304;
            this.coverUrl = input.readBytes();
            break;
         case 194:
            this.bitField |= 8388608;
            this.reporter = input.readBytes();
            break;
         case 202:
            this.ensureLabelsMutable();
            this.labels.add(input.readBytes());
            break;
         // Unknown keys are skipped and reading continues; a false result, such as at an end-group
         // key, ends the merge.
         default:
            if (this.parseUnknownField(input, extensionRegistry, tag)) {
               continue readLoop;
            }

            return this;
         }
      }
   }

   /**
    * Each text setter rejects null, stores the value and sets the field's presence bit;
    * buildPartial later copies both into the message.
    */
   public FeedBuilder setTitle(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bitField |= 1;
         this.title = value;
         return this;
      }
   }

   private void ensureTagsMutable() {
      // Copies at most once per ownership period: after the copy the bit is set, and later calls
      // do nothing until buildPartial or mergeFrom hands the list out and clears the bit.
      if ((this.bitField & 2) != 2) {
         this.tags = new LazyStringArrayList(this.tags);
         this.bitField |= 2;
      }

   }

   public FeedBuilder setSource(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bitField |= 4;
         this.source = value;
         return this;
      }
   }

   public FeedBuilder setAuthor(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bitField |= 8;
         this.author = value;
         return this;
      }
   }

   /**
    * Numeric setters take any value without checks; 0 with the bit set still counts as set.
    */
   public FeedBuilder setPublishTime(long value) {
      this.bitField |= 16;
      this.publishTime = value;
      return this;
   }

   private void ensureMediaMutable() {
      if ((this.bitField & 32) != 32) {
         // Copies into a new ArrayList so the shared or frozen list the builder held stays
         // unchanged.
         this.media = new ArrayList(this.media);
         this.bitField |= 32;
      }

   }

   public FeedBuilder addMedia(TextInfo value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.ensureMediaMutable();
         this.media.add(value);
         return this;
      }
   }

   private void ensureKeywordsMutable() {
      if ((this.bitField & 64) != 64) {
         this.keywords = new LazyStringArrayList(this.keywords);
         this.bitField |= 64;
      }

   }

   public FeedBuilder addKeyword(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.ensureKeywordsMutable();
         this.keywords.add(value);
         return this;
      }
   }

   public FeedBuilder setSummary(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bitField |= 128;
         this.summary = value;
         return this;
      }
   }

   /**
    * Replaces settings outright; only mergeFrom and parsing combine with a value already set.
    */
   public FeedBuilder setSettings(Article3 value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.settings = value;
         this.bitField |= 256;
         return this;
      }
   }

   public FeedBuilder setPriority(int value) {
      this.bitField |= 512;
      this.priority = value;
      return this;
   }

   public FeedBuilder setCategory(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bitField |= 1024;
         this.category = value;
         return this;
      }
   }

   public FeedBuilder setChannel(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bitField |= 2048;
         this.channel = value;
         return this;
      }
   }

   public FeedBuilder setRegion(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bitField |= 4096;
         this.region = value;
         return this;
      }
   }

   public FeedBuilder setUrl(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bitField |= 8192;
         this.url = value;
         return this;
      }
   }

   /**
    * An empty ByteString still marks the field as set, because the bit depends only on this call.
    */
   public FeedBuilder setThumbnail(ByteString value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bitField |= 16384;
         this.thumbnail = value;
         return this;
      }
   }

   public FeedBuilder setViews(long value) {
      this.bitField |= 32768;
      this.views = value;
      return this;
   }

   public FeedBuilder setSubtitle(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bitField |= 65536;
         this.subtitle = value;
         return this;
      }
   }

   public FeedBuilder setRank(int value) {
      this.bitField |= 131072;
      this.rank = value;
      return this;
   }

   private void ensureAttributesMutable() {
      // Same copy-once rule as ensureTagsMutable, with bit 1 << 18.
      if ((this.bitField & 262144) != 262144) {
         this.attributes = new ArrayList(this.attributes);
         this.bitField |= 262144;
      }

   }

   public FeedBuilder addAttribute(AttributeBuilder builderForValue) {
      this.ensureAttributesMutable();
      // build returns a new Attribute whose check cannot fail, so later setters on builderForValue
      // do not change the added element; a null builder throws NullPointerException at this call.
      this.attributes.add(builderForValue.build());
      return this;
   }

   public FeedBuilder setDocId(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bitField |= 524288;
         this.docId = value;
         return this;
      }
   }

   public FeedBuilder setLikeCount(int value) {
      this.bitField |= 1048576;
      this.likeCount = value;
      return this;
   }

   public FeedBuilder setShareUrl(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bitField |= 2097152;
         this.shareUrl = value;
         return this;
      }
   }

   public FeedBuilder setCoverUrl(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bitField |= 4194304;
         this.coverUrl = value;
         return this;
      }
   }

   public FeedBuilder setReporter(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bitField |= 8388608;
         this.reporter = value;
         return this;
      }
   }

   private void ensureLabelsMutable() {
      // Same copy-once rule as ensureTagsMutable, with bit 1 << 24.
      if ((this.bitField & 16777216) != 16777216) {
         this.labels = new LazyStringArrayList(this.labels);
         this.bitField |= 16777216;
      }

   }

   public FeedBuilder addLabel(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.ensureLabelsMutable();
         this.labels.add(value);
         return this;
      }
   }
}
