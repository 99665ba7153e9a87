/*
 * Collects ArticleItem field values, either copied from an existing message or read tag by tag
 * from a CodedInputStream, and turns them into a message. It keeps its own copy of the twelve
 * fields and the same has-bit layout as ArticleItem. buildPartial hands the field references and
 * the bits to a new ArticleItem. mergeFrom and parseFieldsFrom overwrite only the fields the input
 * actually carries. A Source or InfoMessage that is already set is merged with incoming data
 * rather than replaced.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

public final class ArticleItemBuilder extends GeneratedMessageLite.Builder implements ArticleItemOrBuilder {
    /**
     * Same bit layout as ArticleItem.bitField0: 0x1 is id, up to 0x800 for category.
     */
    private int bitField0;
    private Object id;
    private Object title;
    private Object summary;
    private Source source;
    private Object image;
    private Object video;
    private InfoMessage info;
    private long timestamp;
    private long duration;
    private long count;
    private Object link;
    private Object category;

    /**
     * Factory used by ArticleItem.newBuilder, newBuilderForType and toBuilder, and by copyBuilder
     * here.
     */
    static ArticleItemBuilder create() {
        return new ArticleItemBuilder();
    }

    public final GeneratedMessageLite.Builder clear() {
        // Each field returns to its constructor default and its bit is cleared. Each mask is the
        // complement of one bit: 0xFFFFFFFE clears 0x1, 0xFFFFFFFD clears 0x2, and so on, so a
        // builder with bits 0x803 ends at 0.
        super.clear();
        this.id = "";
        this.bitField0 &= 0xFFFFFFFE;
        this.title = "";
        this.bitField0 &= 0xFFFFFFFD;
        this.summary = "";
        this.bitField0 &= 0xFFFFFFFB;
        this.source = Source.getDefaultInstance();
        this.bitField0 &= 0xFFFFFFF7;
        this.image = "";
        this.bitField0 &= 0xFFFFFFEF;
        this.video = "";
        this.bitField0 &= 0xFFFFFFDF;
        this.info = InfoMessage.getDefaultInstance();
        this.bitField0 &= 0xFFFFFFBF;
        this.timestamp = 0L;
        this.bitField0 &= 0xFFFFFF7F;
        this.duration = 0L;
        this.bitField0 &= 0xFFFFFEFF;
        this.count = 0L;
        this.bitField0 &= 0xFFFFFDFF;
        this.link = "";
        this.bitField0 &= 0xFFFFFBFF;
        this.category = "";
        this.bitField0 &= 0xFFFFF7FF;
        return this;
    }

    public final ArticleItemBuilder clone() {
        // The copy goes through buildPartial and mergeFrom, so only fields whose bit is set are
        // carried over; unset fields stay at the new builder's defaults.
        return this.copyBuilder();
    }

    public final GeneratedMessageLite getDefaultInstanceForType() {
        return ArticleItem.getDefaultInstance();
    }

    public final ArticleItem buildPartial() {
        // Starts with bit 0x1 assumed set and drops it when id is absent; every other bit is ORed
        // in one by one. For example, builder bits 0x85 give 1, then 0x4, then 0x80, for a result
        // of 0x85.
        int bitField0 = 1;
        final ArticleItem articleItem = new ArticleItem(this, (byte)0);
        final int bitField2 = this.bitField0;
        if ((bitField2 & 0x1) != 0x1) {
            bitField0 = 0;
        }
        // Values are copied whether or not their bit is set, so unset fields pass on the builder's
        // defaults: "", 0 or the default sub-message.
        articleItem.id = this.id;
        if ((bitField2 & 0x2) == 0x2) {
            bitField0 |= 0x2;
        }
        articleItem.title = this.title;
        if ((bitField2 & 0x4) == 0x4) {
            bitField0 |= 0x4;
        }
        articleItem.summary = this.summary;
        if ((bitField2 & 0x8) == 0x8) {
            bitField0 |= 0x8;
        }
        articleItem.source = this.source;
        if ((bitField2 & 0x10) == 0x10) {
            bitField0 |= 0x10;
        }
        articleItem.image = this.image;
        if ((bitField2 & 0x20) == 0x20) {
            bitField0 |= 0x20;
        }
        articleItem.video = this.video;
        if ((bitField2 & 0x40) == 0x40) {
            bitField0 |= 0x40;
        }
        articleItem.info = this.info;
        if ((bitField2 & 0x80) == 0x80) {
            bitField0 |= 0x80;
        }
        articleItem.timestamp = this.timestamp;
        if ((bitField2 & 0x100) == 0x100) {
            bitField0 |= 0x100;
        }
        articleItem.duration = this.duration;
        if ((bitField2 & 0x200) == 0x200) {
            bitField0 |= 0x200;
        }
        articleItem.count = this.count;
        if ((bitField2 & 0x400) == 0x400) {
            bitField0 |= 0x400;
        }
        articleItem.link = this.link;
        if ((bitField2 & 0x800) == 0x800) {
            bitField0 |= 0x800;
        }
        articleItem.category = this.category;
        // The bits are assigned only after all values are in place.
        articleItem.bitField0 = bitField0;
        return articleItem;
    }

    public final ArticleItemBuilder mergeFrom(final ArticleItem articleItem) {
        // The default instance has no bits set, so merging it would change nothing. Other empty
        // messages still pass through the checks below with no effect.
        if (articleItem == ArticleItem.getDefaultInstance()) {
            return this;
        }
        if (articleItem.hasId()) {
            // getId returns a decoded String, so the builder stores text even when the message
            // held bytes. Invalid UTF-8 arrives here already replaced.
            final String id = articleItem.getId();
            if (id == null) {
                throw new NullPointerException();
            }
            this.bitField0 |= 0x1;
            this.id = id;
        }
        if (articleItem.hasTitle()) {
            final String title = articleItem.getTitle();
            if (title == null) {
                throw new NullPointerException();
            }
            this.bitField0 |= 0x2;
            this.title = title;
        }
        if (articleItem.hasSummary()) {
            final String summary = articleItem.getSummary();
            if (summary == null) {
                throw new NullPointerException();
            }
            this.bitField0 |= 0x4;
            this.summary = summary;
        }
        if (articleItem.hasSource()) {
            final Source source = articleItem.getSource();
            // merge into an already set sub-message instead of replacing it
            if ((this.bitField0 & 0x8) == 0x8 && this.source != Source.getDefaultInstance()) {
                this.source = Source.newBuilder(this.source).mergeSource(source).build();
            }
            else {
                // When the builder's source is unset or still the default, the incoming reference
                // is taken as is.
                this.source = source;
            }
            this.bitField0 |= 0x8;
        }
        if (articleItem.hasImage()) {
            final String image = articleItem.getImage();
            if (image == null) {
                throw new NullPointerException();
            }
            this.bitField0 |= 0x10;
            this.image = image;
        }
        if (articleItem.hasVideo()) {
            final String video = articleItem.getVideo();
            if (video == null) {
                throw new NullPointerException();
            }
            this.bitField0 |= 0x20;
            this.video = video;
        }
        if (articleItem.hasInfo()) {
            final InfoMessage info = articleItem.getInfo();
            // Same rule as for source: merge only into an InfoMessage that is both set and not the
            // default.
            if ((this.bitField0 & 0x40) == 0x40 && this.info != InfoMessage.getDefaultInstance()) {
                this.info = InfoMessage.newBuilder(this.info).mergeFromMessage(info).build();
            }
            else {
                this.info = info;
            }
            this.bitField0 |= 0x40;
        }
        if (articleItem.hasTimestamp()) {
            // Scalars simply overwrite. A present 0 still replaces an earlier value and sets the
            // bit.
            final long timestamp = articleItem.getTimestamp();
            this.bitField0 |= 0x80;
            this.timestamp = timestamp;
        }
        if (articleItem.hasDuration()) {
            final long duration = articleItem.getDuration();
            this.bitField0 |= 0x100;
            this.duration = duration;
        }
        if (articleItem.hasCount()) {
            final long count = articleItem.getCount();
            this.bitField0 |= 0x200;
            this.count = count;
        }
        if (articleItem.hasLink()) {
            final String link = articleItem.getLink();
            if (link == null) {
                throw new NullPointerException();
            }
            this.bitField0 |= 0x400;
            this.link = link;
        }
        if (articleItem.hasCategory()) {
            final String category = articleItem.getCategory();
            if (category == null) {
                throw new NullPointerException();
            }
            this.bitField0 |= 0x800;
            this.category = category;
        }
        return this;
    }

    private ArticleItemBuilder copyBuilder() {
        // Building first means the merge sees only fields with a set bit.
        return ArticleItemBuilder.create().mergeFrom(this.buildPartial());
    }

    public final boolean isInitialized() {
        // There are no required fields, so the builder always reports itself initialized.
        return true;
    }

    private ArticleItemBuilder parseFieldsFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
        while (true) {
            // Each tag is the field number << 3 | wire type. For example, 10 is field 1
            // length-delimited and 64 is field 8 varint.
            final int tag = codedInputStream.readTag();
            switch (tag) {
                // tag 0 marks the end of the input
                case 0: {
                    return this;
                }
                case 10: {
                    this.bitField0 |= 0x1;
                    // Raw bytes are stored and the UTF-8 check is left to ArticleItem's getters.
                    // If the same tag appears again, the last occurrence wins.
                    this.id = codedInputStream.readBytes();
                    continue;
                }
                case 18: {
                    this.bitField0 |= 0x2;
                    this.title = codedInputStream.readBytes();
                    continue;
                }
                case 26: {
                    this.bitField0 |= 0x4;
                    this.summary = codedInputStream.readBytes();
                    continue;
                }
                case 34: {
                    // Tag 34 is field 4, length-delimited. The new builder is seeded with the
                    // current source when its bit is set, so a repeated field 4 accumulates into
                    // the earlier data.
                    final SourceBuilder newBuilder = Source.newBuilder();
                    if ((this.bitField0 & 0x8) == 0x8) {
                        newBuilder.mergeSource(this.source);
                    }
                    // readMessage reads the length prefix and parses exactly that many bytes into
                    // newBuilder.
                    codedInputStream.readMessage(newBuilder, extensionRegistryLite);
                    this.source = newBuilder.build();
                    this.bitField0 |= 0x8;
                    continue;
                }
                case 42: {
                    this.bitField0 |= 0x10;
                    this.image = codedInputStream.readBytes();
                    continue;
                }
                case 50: {
                    this.bitField0 |= 0x20;
                    this.video = codedInputStream.readBytes();
                    continue;
                }
                case 58: {
                    // Tag 58 is field 7, merged the same way as source.
                    final FourStringBuilder newBuilder2 = InfoMessage.newBuilder();
                    if ((this.bitField0 & 0x40) == 0x40) {
                        newBuilder2.mergeFromMessage(this.info);
                    }
                    codedInputStream.readMessage(newBuilder2, extensionRegistryLite);
                    this.info = newBuilder2.build();
                    this.bitField0 |= 0x40;
                    continue;
                }
                case 64: {
                    this.bitField0 |= 0x80;
                    // Tag 64 is field 8, a varint read as a signed 64-bit value.
                    this.timestamp = codedInputStream.readInt64();
                    continue;
                }
                case 72: {
                    this.bitField0 |= 0x100;
                    this.duration = codedInputStream.readInt64();
                    continue;
                }
                case 80: {
                    this.bitField0 |= 0x200;
                    this.count = codedInputStream.readInt64();
                    continue;
                }
                case 90: {
                    this.bitField0 |= 0x400;
                    this.link = codedInputStream.readBytes();
                    continue;
                }
                case 98: {
                    this.bitField0 |= 0x800;
                    this.category = codedInputStream.readBytes();
                    continue;
                }
                default: {
                    // Any other tag goes to parseUnknownField. A false result ends the loop and
                    // returns what was read so far.
                    if (!parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                        return this;
                    }
                    continue;
                }
            }
        }
    }

    public final GeneratedMessageLite.Builder mergeFrom(final GeneratedMessageLite generatedMessageLite) {
        // The cast throws ClassCastException for any message that is not an ArticleItem.
        return this.mergeFrom((ArticleItem)generatedMessageLite);
    }

    public final ArticleItemBuilder mergeFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
        // Parsing adds to the existing state; call clear first to parse into an empty builder.
        return this.parseFieldsFrom(codedInputStream, extensionRegistryLite);
    }

    ArticleItemBuilder() {
        // The long fields and bitField0 keep Java's default 0.
        this.id = "";
        this.title = "";
        this.summary = "";
        this.source = Source.getDefaultInstance();
        this.image = "";
        this.video = "";
        this.info = InfoMessage.getDefaultInstance();
        this.link = "";
        this.category = "";
    }

  /**
   * Fails when a required field is missing; buildPartial does not check.
   */
  public final ArticleItem build() {
    ArticleItem result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
}
