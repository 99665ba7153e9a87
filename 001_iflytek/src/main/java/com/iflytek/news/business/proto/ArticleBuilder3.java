/*
 * Mutable builder that collects Article3 field values and turns them into messages. Setters, the
 * wire parser and mergeFrom(Article3) each store a value and set that field's bit in a presence
 * mask. buildPartial then copies every value, set or not, plus the mask into a new Article3, where
 * the mask alone decides presence. Text fields start as empty strings and hold either a String
 * from a setter or a ByteString read from the wire, which Article3 decodes on demand. clone goes
 * through buildPartial and mergeFrom, so only present fields carry over to the copy.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

public final class ArticleBuilder3 extends GeneratedMessageLite.Builder<Article3, ArticleBuilder3> implements ArticleOrBuilder3 {
    /**
     * Values start empty so that unset fields still build into non-null message fields.
     */
    private Object author = "";
    private Object category = "";
    private Object channel = "";
    /**
     * Presence mask with the same bit layout as Article3.bits, for example 1 for title and 1024
     * for author.
     */
    private int bits;
    private Object imageUrl = "";
    private Object link = "";
    private long publishTime;
    private long readCount;
    private Object source = "";
    private Object summary = "";
    private Object tag = "";
    private Object title = "";

    static ArticleBuilder3 create() {
        return new ArticleBuilder3();
    }

    ArticleBuilder3() {
    }

    private ArticleBuilder3 copy() {
        return new ArticleBuilder3().mergeFrom(buildPartial());
    }

    /**
     * Each &= with a negative mask clears one bit: -2 is ~1 and drops title, -1025 is ~1024 and
     * drops author. Values go back to "" or 0, so a later build matches one from a fresh builder.
     */
    public ArticleBuilder3 clear() {
        super.clear();
        this.title = "";
        this.bits &= -2;
        this.link = "";
        this.bits &= -3;
        this.source = "";
        this.bits &= -5;
        this.summary = "";
        this.bits &= -9;
        this.imageUrl = "";
        this.bits &= -17;
        this.category = "";
        this.bits &= -33;
        this.publishTime = 0L;
        this.bits &= -65;
        this.readCount = 0L;
        this.bits &= -129;
        this.channel = "";
        this.bits &= -257;
        this.tag = "";
        this.bits &= -513;
        this.author = "";
        this.bits &= -1025;
        return this;
    }

    public ArticleBuilder3 clone() {
        return copy();
    }

    public Article3 getDefaultInstanceForType() {
        return Article3.getDefaultInstance();
    }

    /**
     * Article3.isInitialized checks no required fields and returns true, so build returns
     * buildPartial's result here.
     */
    public Article3 build() {
        Article3 result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        throw newUninitializedMessageException(result);
    }

    /**
     * Rebuilds the presence mask in i: it starts at 1, drops to 0 when title is unset, then ORs in
     * each other set bit. For example, bits 0b101 (title and source) gives i = 1 | 4 = 5. Values
     * are copied even when unset, which is why they default to empty strings and zero.
     */
    public Article3 buildPartial() {
        int i = 1;
        // The byte argument only selects the package-private constructor.
        Article3 result = new Article3(this, (byte) 0);
        int from_bitField0_ = this.bits;
        if ((from_bitField0_ & 1) != 1) {
            i = 0;
        }
        result.title = this.title;
        if ((from_bitField0_ & 2) == 2) {
            i |= 2;
        }
        result.link = this.link;
        if ((from_bitField0_ & 4) == 4) {
            i |= 4;
        }
        result.source = this.source;
        if ((from_bitField0_ & 8) == 8) {
            i |= 8;
        }
        result.summary = this.summary;
        if ((from_bitField0_ & 16) == 16) {
            i |= 16;
        }
        result.imageUrl = this.imageUrl;
        if ((from_bitField0_ & 32) == 32) {
            i |= 32;
        }
        result.category = this.category;
        if ((from_bitField0_ & 64) == 64) {
            i |= 64;
        }
        result.publishTime = this.publishTime;
        if ((from_bitField0_ & 128) == 128) {
            i |= 128;
        }
        result.readCount = this.readCount;
        if ((from_bitField0_ & 256) == 256) {
            i |= 256;
        }
        result.channel = this.channel;
        if ((from_bitField0_ & 512) == 512) {
            i |= 512;
        }
        result.tag = this.tag;
        if ((from_bitField0_ & 1024) == 1024) {
            i |= 1024;
        }
        result.author = this.author;
        result.bits = i;
        return result;
    }

    /**
     * Rejects null up front so a message field never holds null. Any other string, including "",
     * marks the field present.
     */
    public ArticleBuilder3 setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bits |= 1;
        this.title = value;
        return this;
    }

    public ArticleBuilder3 setLink(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bits |= 2;
        this.link = value;
        return this;
    }

    public ArticleBuilder3 setSource(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bits |= 4;
        this.source = value;
        return this;
    }

    public ArticleBuilder3 setSummary(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bits |= 8;
        this.summary = value;
        return this;
    }

    public ArticleBuilder3 setImageUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bits |= 16;
        this.imageUrl = value;
        return this;
    }

    public ArticleBuilder3 setCategory(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bits |= 32;
        this.category = value;
        return this;
    }

    /**
     * Accepts any long, including 0, and still marks the field present.
     */
    public ArticleBuilder3 setPublishTime(long value) {
        this.bits |= 64;
        this.publishTime = value;
        return this;
    }

    public ArticleBuilder3 setReadCount(long value) {
        this.bits |= 128;
        this.readCount = value;
        return this;
    }

    public ArticleBuilder3 setChannel(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bits |= 256;
        this.channel = value;
        return this;
    }

    public ArticleBuilder3 setTag(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bits |= 512;
        this.tag = value;
        return this;
    }

    public ArticleBuilder3 setAuthor(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bits |= 1024;
        this.author = value;
        return this;
    }

    /**
     * There are no required fields, so this builder reports itself ready to build.
     */
    public boolean isInitialized() {
        return true;
    }

    /**
     * Reads tags until readTag returns 0 at end of input. Each tag is the field number shifted
     * left three bits plus the wire type: 10 is field 1 length-delimited, 56 is field 7 varint,
     * and 90 is field 11 length-delimited. A repeated field overwrites the earlier value and sets
     * its bit again.
     */
    public ArticleBuilder3 mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        while (true) {
            int tag2 = input.readTag();
            switch (tag2) {
                case 0:
                    return this;
                case 10:
                    this.bits |= 1;
                    // Stores the raw bytes without checking UTF-8; Article3 decodes them lazily.
                    this.title = input.readBytes();
                    break;
                case 18:
                    this.bits |= 2;
                    this.link = input.readBytes();
                    break;
                case 26:
                    this.bits |= 4;
                    this.source = input.readBytes();
                    break;
                case 34:
                    this.bits |= 8;
                    this.summary = input.readBytes();
                    break;
                case 42:
                    this.bits |= 16;
                    this.imageUrl = input.readBytes();
                    break;
                case 50:
                    this.bits |= 32;
                    this.category = input.readBytes();
                    break;
                case 56:
                    this.bits |= 64;
                    this.publishTime = input.readInt64();
                    break;
                case 64:
                    this.bits |= 128;
                    this.readCount = input.readInt64();
                    break;
                case 74:
                    this.bits |= 256;
                    this.channel = input.readBytes();
                    break;
                case 82:
                    this.bits |= 512;
                    this.tag = input.readBytes();
                    break;
                case 90:
                    this.bits |= 1024;
                    this.author = input.readBytes();
                    break;
                // Unrecognised tags go to parseUnknownField. A false return stops the loop and
                // returns this builder with the fields read so far.
                default:
                    if (!parseUnknownField(input, extensionRegistry, tag2)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Skips the shared default instance by identity. Otherwise it copies each present field
     * through its setter, overwriting values already here and leaving absent ones untouched. Text
     * passes through getX, so bytes that are not valid UTF-8 are re-encoded from their decoded
     * String rather than copied as they were.
     */
    public ArticleBuilder3 mergeFrom(Article3 other) {
        if (other != Article3.getDefaultInstance()) {
            if (other.hasTitle()) {
                setTitle(other.getTitle());
            }
            if (other.hasLink()) {
                setLink(other.getLink());
            }
            if (other.hasSource()) {
                setSource(other.getSource());
            }
            if (other.hasSummary()) {
                setSummary(other.getSummary());
            }
            if (other.hasImageUrl()) {
                setImageUrl(other.getImageUrl());
            }
            if (other.hasCategory()) {
                setCategory(other.getCategory());
            }
            if (other.hasPublishTime()) {
                setPublishTime(other.getPublishTime());
            }
            if (other.hasReadCount()) {
                setReadCount(other.getReadCount());
            }
            if (other.hasChannel()) {
                setChannel(other.getChannel());
            }
            if (other.hasTag()) {
                setTag(other.getTag());
            }
            if (other.hasAuthor()) {
                setAuthor(other.getAuthor());
            }
        }
        return this;
    }
}
