/*
 * Accumulates the 25 fields of an Article2 message from merges of another Article2, from protobuf
 * wire input and from clears, then copies them into a new Article2. Singular fields are
 * overwritten by later input and set their presence bit. The three repeated fields (images,
 * videos, relatedItems) are appended to with copy-on-write, sharing a list until the builder must
 * change it. buildPartial turns the builder's presence bits into the message's compacted layout
 * and freezes any list the builder owns, so later use of the builder leaves lists in built
 * messages unchanged. build adds only the initialization check.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Mutable builder for Article2. Bits 0 to 24 of bitField0 follow field order from title to
 * logo. For the singular fields a bit means "explicitly set". For the three lists (bits 8, 9 and
 * 17) it means the builder owns a private, writable ArrayList.
 */
public final class ArticleInfoBuilder2 extends GeneratedMessageLite.Builder implements ArticleInfoOrBuilder2 {
    private int bitField0;
    /**
     * Each string-valued field is typed Object because it holds either a String (a default or a
     * merged value) or a raw ByteString from readBytes; buildPartial passes whichever it holds to
     * the message unchanged.
     */
    private Object title;
    private Object author;
    private Object source;
    private Object summary;
    private long publishTime;
    private Object digest;
    private int type;
    private Object coverUrl;
    /**
     * Starts as the shared immutable empty list and may also be a list adopted from a merged
     * message; it becomes a private ArrayList only after ensureImagesMutable sets bit 8.
     */
    private List<Source> images;
    private List<Source> videos;
    /**
     * Never null: it defaults to InfoMessage's default instance, which mergeArticleInfo compares
     * by identity to choose between merging and replacing.
     */
    private InfoMessage extra;
    private Object shareUrl;
    private boolean enabled;
    private int viewCount;
    private int commentCount;
    private Object category;
    private Object tag;
    private List<ClientInfo> relatedItems;
    private int position;
    private Object origin;
    private int likeCount;
    private int shareCount;
    private int readCount;
    private boolean topFlag;
    private Object logo;

    /**
     * Only string, list and message fields need explicit defaults; numeric fields stay 0 and
     * topFlag false, while enabled starts true, so an unset enabled flag reads true while its
     * presence bit 0x1000 stays clear.
     */
    ArticleInfoBuilder2() {
        this.title = "";
        this.author = "";
        this.source = "";
        this.summary = "";
        this.digest = "";
        this.coverUrl = "";
        this.images = Collections.emptyList();
        this.videos = Collections.emptyList();
        this.extra = InfoMessage.getDefaultInstance();
        this.shareUrl = "";
        this.enabled = true;
        this.category = "";
        this.tag = "";
        this.relatedItems = Collections.emptyList();
        this.origin = "";
        this.logo = "";

    }

    /**
     * Static factory used by clone; the constructor itself is package-private.
     */
    static ArticleInfoBuilder2 create() {
        return new ArticleInfoBuilder2();
    }

    @Override
    public final GeneratedMessageLite.Builder clear() {
        // Each value reset is paired with clearing its bit, and each mask is the complement of one
        // bit: for example -17 is ~0x10 and clears bit 4 (publishTime) while keeping every other
        // bit.
        super.clear();
        this.title = "";
        this.bitField0 &= -2;
        this.author = "";
        this.bitField0 &= -3;
        this.source = "";
        this.bitField0 &= -5;
        this.summary = "";
        this.bitField0 &= -9;
        this.publishTime = 0;
        this.bitField0 &= -17;
        this.digest = "";
        this.bitField0 &= -33;
        this.type = 0;
        this.bitField0 &= -65;
        this.coverUrl = "";
        this.bitField0 &= -129;
        // Clearing bits 8, 9 and 17 also gives up list ownership, so a list already handed to a
        // built message is left alone and the next add copies from the empty default.
        this.images = Collections.emptyList();
        this.bitField0 &= -257;
        this.videos = Collections.emptyList();
        this.bitField0 &= -513;
        this.extra = InfoMessage.getDefaultInstance();
        this.bitField0 &= -1025;
        this.shareUrl = "";
        this.bitField0 &= -2049;
        // Reset to true, not false, matching the constructor default for enabled.
        this.enabled = true;
        this.bitField0 &= -4097;
        this.viewCount = 0;
        this.bitField0 &= -8193;
        this.commentCount = 0;
        this.bitField0 &= -16385;
        this.category = "";
        this.bitField0 &= -32769;
        this.tag = "";
        this.bitField0 &= -65537;
        this.relatedItems = Collections.emptyList();
        this.bitField0 &= -131073;
        this.position = 0;
        this.bitField0 &= -262145;
        this.origin = "";
        this.bitField0 &= -524289;
        this.likeCount = 0;
        this.bitField0 &= -1048577;
        this.shareCount = 0;
        this.bitField0 &= -2097153;
        this.readCount = 0;
        this.bitField0 &= -4194305;
        this.topFlag = false;
        this.bitField0 &= -8388609;
        this.logo = "";
        // -16777217 is ~0x01000000, which clears bit 24, the highest bit this builder uses.
        this.bitField0 &= -16777217;
        return this;
    }

    @Override
    public final ArticleInfoBuilder2 clone() {
        // Copies through a built message, so this also freezes any list the builder owns; the
        // original builder's next list change therefore copies again.
        return create().mergeArticleInfo(buildPartial());
    }

    @Override
    public final Article2 getDefaultInstanceForType() {
        return Article2.getDefaultInstance();
    }

    public final Article2 buildPartial() {
        // The new message receives every field value whether or not it was set; only the bits
        // copied into to_bitField0 mark which fields are present.
        Article2 articleInfo = new Article2(this, (byte) 0);
        int from_bitField0 = this.bitField0;
        int to_bitField0 = 0;
        // Repeated fields have no presence bit in the message, so later bits shift down.
        if ((from_bitField0 & 0x00000001) == 0x00000001) {
            to_bitField0 |= 0x00000001;
        }
        articleInfo.title_ = this.title;
        if ((from_bitField0 & 0x00000002) == 0x00000002) {
            to_bitField0 |= 0x00000002;
        }
        articleInfo.author_ = this.author;
        if ((from_bitField0 & 0x00000004) == 0x00000004) {
            to_bitField0 |= 0x00000004;
        }
        articleInfo.source_ = this.source;
        if ((from_bitField0 & 0x00000008) == 0x00000008) {
            to_bitField0 |= 0x00000008;
        }
        // Fields are matched by position, not by name: the builder's summary goes to url_, digest
        // to summary_, type to level_ and coverUrl to category_, and mergeArticleInfo reads them
        // back through the matching getters.
        articleInfo.url_ = this.summary;
        if ((from_bitField0 & 0x00000010) == 0x00000010) {
            to_bitField0 |= 0x00000010;
        }
        articleInfo.timestamp_ = this.publishTime;
        if ((from_bitField0 & 0x00000020) == 0x00000020) {
            to_bitField0 |= 0x00000020;
        }
        articleInfo.summary_ = this.digest;
        if ((from_bitField0 & 0x00000040) == 0x00000040) {
            to_bitField0 |= 0x00000040;
        }
        articleInfo.level_ = this.type;
        if ((from_bitField0 & 0x00000080) == 0x00000080) {
            to_bitField0 |= 0x00000080;
        }
        articleInfo.category_ = this.coverUrl;
        // An owned list is wrapped read-only and ownership dropped before the message takes it;
        // builder and message then share one list, and any later builder change copies it first,
        // so the message's list stays as built.
        if ((this.bitField0 & 0x00000100) == 0x00000100) {
            this.images = Collections.unmodifiableList(this.images);
            // -0x101 equals ~0x100, so only bit 8 is cleared.
            this.bitField0 = (this.bitField0 & -0x00000101);
        }
        articleInfo.sections_ = this.images;
        if ((this.bitField0 & 0x00000200) == 0x00000200) {
            this.videos = Collections.unmodifiableList(this.videos);
            this.bitField0 = (this.bitField0 & -0x00000201);
        }
        articleInfo.images_ = this.videos;
        // Worked shift: builder bits 10 to 16 move down by two because list bits 8 and 9 are
        // skipped, so extra's 0x400 becomes 0x100; bits 18 to 24 move down by three, so logo's
        // 0x01000000 becomes 0x00200000.
        if ((from_bitField0 & 0x00000400) == 0x00000400) {
            to_bitField0 |= 0x00000100;
        }
        // The sub-message is passed by reference; this builder only ever replaces extra and never
        // changes it in place.
        articleInfo.cover_ = this.extra;
        if ((from_bitField0 & 0x00000800) == 0x00000800) {
            to_bitField0 |= 0x00000200;
        }
        articleInfo.subtitle_ = this.shareUrl;
        if ((from_bitField0 & 0x00001000) == 0x00001000) {
            to_bitField0 |= 0x00000400;
        }
        articleInfo.flag_ = this.enabled;
        if ((from_bitField0 & 0x00002000) == 0x00002000) {
            to_bitField0 |= 0x00000800;
        }
        articleInfo.count_ = this.viewCount;
        if ((from_bitField0 & 0x00004000) == 0x00004000) {
            to_bitField0 |= 0x00001000;
        }
        articleInfo.total_ = this.commentCount;
        if ((from_bitField0 & 0x00008000) == 0x00008000) {
            to_bitField0 |= 0x00002000;
        }
        articleInfo.tag_ = this.category;
        if ((from_bitField0 & 0x00010000) == 0x00010000) {
            to_bitField0 |= 0x00004000;
        }
        articleInfo.label_ = this.tag;
        if ((this.bitField0 & 0x00020000) == 0x00020000) {
            this.relatedItems = Collections.unmodifiableList(this.relatedItems);
            this.bitField0 = (this.bitField0 & -0x00020001);
        }
        articleInfo.items_ = this.relatedItems;
        if ((from_bitField0 & 0x00040000) == 0x00040000) {
            to_bitField0 |= 0x00008000;
        }
        articleInfo.rank_ = this.position;
        if ((from_bitField0 & 0x00080000) == 0x00080000) {
            to_bitField0 |= 0x00010000;
        }
        articleInfo.keyword_ = this.origin;
        if ((from_bitField0 & 0x00100000) == 0x00100000) {
            to_bitField0 |= 0x00020000;
        }
        articleInfo.width_ = this.likeCount;
        if ((from_bitField0 & 0x00200000) == 0x00200000) {
            to_bitField0 |= 0x00040000;
        }
        articleInfo.height_ = this.shareCount;
        if ((from_bitField0 & 0x00400000) == 0x00400000) {
            to_bitField0 |= 0x00080000;
        }
        articleInfo.depth_ = this.readCount;
        if ((from_bitField0 & 0x00800000) == 0x00800000) {
            to_bitField0 |= 0x00100000;
        }
        articleInfo.enabled_ = this.topFlag;
        if ((from_bitField0 & 0x01000000) == 0x01000000) {
            to_bitField0 |= 0x00200000;
        }
        articleInfo.extra_ = this.logo;
        // The message's mask uses at most bits 0 to 21, since the three list bits are never
        // copied.
        articleInfo.bitField = to_bitField0;
        return articleInfo;
    }

    @Override
    public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite lite) {
        // A message of another class fails this cast with ClassCastException before any field is
        // touched.
        return mergeArticleInfo((Article2) lite);
    }

    public final ArticleInfoBuilder2 mergeArticleInfo(Article2 articleInfo) {
        // Identity check: merging the default instance changes nothing and skips all per-field
        // work.
        if (articleInfo == Article2.getDefaultInstance()) {
            return this;
        }
        if (articleInfo.hasTitle()) {
            // A field is copied only when the source marks it present, so an explicit empty string
            // overwrites while an absent field keeps the builder's value.
            String value = articleInfo.getTitle();
            if (value == null) {
                throw new NullPointerException();
            }
            // The null check runs before the bit and value are set, so a failure leaves this field
            // unchanged.
            this.bitField0 |= 0x00000001;
            this.title = value;
        }
        if (articleInfo.hasAuthor()) {
            String value = articleInfo.getAuthor();
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0 |= 0x00000002;
            this.author = value;
        }
        if (articleInfo.hasSource()) {
            String value = articleInfo.getSource();
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0 |= 0x00000004;
            this.source = value;
        }
        if (articleInfo.hasUrl()) {
            String value = articleInfo.getUrl();
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0 |= 0x00000008;
            this.summary = value;
        }
        // Scalars need no null check, and a present value overwrites the builder's value even when
        // it is 0.
        if (articleInfo.hasTimestamp()) {
            long value = articleInfo.getTimestamp();
            this.bitField0 |= 0x00000010;
            this.publishTime = value;
        }
        if (articleInfo.hasSummary()) {
            String value = articleInfo.getSummary();
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0 |= 0x00000020;
            this.digest = value;
        }
        if (articleInfo.hasLevel()) {
            int value = articleInfo.getLevel();
            this.bitField0 |= 0x00000040;
            this.type = value;
        }
        if (articleInfo.hasCategory()) {
            String value = articleInfo.getCategory();
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0 |= 0x00000080;
            this.coverUrl = value;
        }
        // Repeated fields concatenate rather than replace: with 2 images in the builder and 3 in
        // the message the builder ends with 5. An empty builder list is replaced by the message's
        // own list, shared, with the ownership bit cleared so the next change copies it.
        if (!articleInfo.sections_.isEmpty()) {
            if (this.images.isEmpty()) {
                this.images = articleInfo.sections_;
                this.bitField0 = (this.bitField0 & -0x00000101);
            } else {
                // The builder list is non-empty, so take ownership, copying if it is shared,
                // before appending.
                ensureImagesMutable();
                this.images.addAll(articleInfo.sections_);
            }
        }
        if (!articleInfo.images_.isEmpty()) {
            if (this.videos.isEmpty()) {
                this.videos = articleInfo.images_;
                this.bitField0 = (this.bitField0 & -0x00000201);
            } else {
                ensureVideosMutable();
                this.videos.addAll(articleInfo.images_);
            }
        }
        if (articleInfo.hasCover()) {
            InfoMessage value = articleInfo.getCover();
            // A sub-message already set here and not the default instance is merged field by field
            // with the incoming one; otherwise the incoming one replaces it outright.
            if (((this.bitField0 & 0x00000400) == 0x00000400) && this.extra != InfoMessage.getDefaultInstance()) {
                this.extra = InfoMessage.newBuilder(this.extra).mergeFromMessage(value).buildPartial();
            } else {
                this.extra = value;
            }
            this.bitField0 |= 0x00000400;
        }
        if (articleInfo.hasSubtitle()) {
            String value = articleInfo.getSubtitle();
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0 |= 0x00000800;
            this.shareUrl = value;
        }
        if (articleInfo.hasFlag()) {
            boolean value = articleInfo.getFlag();
            this.bitField0 |= 0x00001000;
            this.enabled = value;
        }
        if (articleInfo.hasCount()) {
            int value = articleInfo.getCount();
            this.bitField0 |= 0x00002000;
            this.viewCount = value;
        }
        if (articleInfo.hasTotal()) {
            int value = articleInfo.getTotal();
            this.bitField0 |= 0x00004000;
            this.commentCount = value;
        }
        if (articleInfo.hasTag()) {
            String value = articleInfo.getTag();
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0 |= 0x00008000;
            this.category = value;
        }
        if (articleInfo.hasLabel()) {
            String value = articleInfo.getLabel();
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0 |= 0x00010000;
            this.tag = value;
        }
        // Same adopt-or-append rule as images, with bit 17 tracking ownership.
        if (!articleInfo.items_.isEmpty()) {
            if (this.relatedItems.isEmpty()) {
                this.relatedItems = articleInfo.items_;
                this.bitField0 = (this.bitField0 & -0x00020001);
            } else {
                ensureRelatedItemsMutable();
                this.relatedItems.addAll(articleInfo.items_);
            }
        }
        if (articleInfo.hasRank()) {
            int value = articleInfo.getRank();
            this.bitField0 |= 0x00040000;
            this.position = value;
        }
        if (articleInfo.hasKeyword()) {
            String value = articleInfo.getKeyword();
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0 |= 0x00080000;
            this.origin = value;
        }
        if (articleInfo.hasWidth()) {
            int value = articleInfo.getWidth();
            this.bitField0 |= 0x00100000;
            this.likeCount = value;
        }
        if (articleInfo.hasHeight()) {
            int value = articleInfo.getHeight();
            this.bitField0 |= 0x00200000;
            this.shareCount = value;
        }
        if (articleInfo.hasDepth()) {
            int value = articleInfo.getDepth();
            this.bitField0 |= 0x00400000;
            this.readCount = value;
        }
        if (articleInfo.hasEnabled()) {
            boolean value = articleInfo.getEnabled();
            this.bitField0 |= 0x00800000;
            this.topFlag = value;
        }
        if (articleInfo.hasExtra()) {
            String value = articleInfo.getExtra();
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0 |= 0x01000000;
            this.logo = value;
        }
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // The builder checks nothing itself; build relies on the built message's isInitialized
        // instead.
        return true;
    }

    @Override
    public final ArticleInfoBuilder2 mergeFrom(CodedInputStream msg_in, ExtensionRegistryLite msg_ext)
            throws IOException {
        // Reads tags until readTag returns 0 at end of input or an unknown tag ends a group; each
        // tag is fieldNumber << 3 | wireType, so 10 is field 1 length-delimited, 40 is field 5
        // varint and 202 is field 25 length-delimited.
        int tag;
        while (true) {
            tag = msg_in.readTag();
            switch (tag) {
                // This break leaves only the switch; the break after the switch then ends the
                // loop.
                case 0:
                    break;
                default: {
                    // Unrecognized tags go to parseUnknownField; false (an end-group tag) stops
                    // parsing, true moves on to the next tag.
                    if (!parseUnknownField(msg_in, msg_ext, tag)) {
                        break;
                    } else {
                        continue;
                    }
                }
                case 10: {
                    this.bitField0 |= 0x00000001;
                    // Strings are stored as raw bytes and never decoded here, so any byte sequence
                    // reaches the message as it arrived.
                    this.title = msg_in.readBytes();
                    continue;
                }
                case 18: {
                    this.bitField0 |= 0x00000002;
                    this.author = msg_in.readBytes();
                    continue;
                }
                case 26: {
                    this.bitField0 |= 0x00000004;
                    this.source = msg_in.readBytes();
                    continue;
                }
                case 34: {
                    this.bitField0 |= 0x00000008;
                    this.summary = msg_in.readBytes();
                    continue;
                }
                case 40: {
                    this.bitField0 |= 0x00000010;
                    // Tag 40 is field 5 as a varint, read as a signed 64-bit value.
                    this.publishTime = msg_in.readInt64();
                    continue;
                }
                case 50: {
                    this.bitField0 |= 0x00000020;
                    this.digest = msg_in.readBytes();
                    continue;
                }
                case 56: {
                    this.bitField0 |= 0x00000040;
                    this.type = msg_in.readInt32();
                    continue;
                }
                case 66: {
                    this.bitField0 |= 0x00000080;
                    this.coverUrl = msg_in.readBytes();
                    continue;
                }
                case 74: {
                    // Each occurrence of field 9 appends one Source; buildPartial keeps a nested
                    // message even if it is missing required fields instead of throwing.
                    SourceBuilder create = Source.newBuilder();
                    msg_in.readMessage(create, msg_ext);
                    Source value = create.buildPartial();
                    ensureImagesMutable();
                    this.images.add(value);
                    continue;
                }
                case 82: {
                    SourceBuilder create = Source.newBuilder();
                    msg_in.readMessage(create, msg_ext);
                    Source value = create.buildPartial();
                    ensureVideosMutable();
                    this.videos.add(value);
                    continue;
                }
                case 90: {
                    FourStringBuilder newBuilder = InfoMessage.newBuilder();
                    // A repeated occurrence of field 11 merges into the value already read rather
                    // than replacing it, following protobuf's rule for singular message fields.
                    if ((this.bitField0 & 0x00000400) == 0x00000400) {
                        newBuilder.mergeFromMessage(this.extra);
                    }
                    msg_in.readMessage(newBuilder, msg_ext);
                    this.extra = newBuilder.buildPartial();
                    this.bitField0 |= 0x00000400;
                    continue;
                }
                case 98: {
                    this.bitField0 |= 0x00000800;
                    this.shareUrl = msg_in.readBytes();
                    continue;
                }
                case 104: {
                    this.bitField0 |= 0x00001000;
                    // readBool sets enabled from the wire, overriding its true default.
                    this.enabled = msg_in.readBool();
                    continue;
                }
                case 112: {
                    this.bitField0 |= 0x00002000;
                    this.viewCount = msg_in.readInt32();
                    continue;
                }
                case 120: {
                    this.bitField0 |= 0x00004000;
                    this.commentCount = msg_in.readInt32();
                    continue;
                }
                // Field numbers from 16 up need two-byte tags: 130 is 16 << 3 | 2.
                case 130: {
                    this.bitField0 |= 0x00008000;
                    this.category = msg_in.readBytes();
                    continue;
                }
                case 138: {
                    this.bitField0 |= 0x00010000;
                    this.tag = msg_in.readBytes();
                    continue;
                }
                case 146: {
                    ClientInfoBuilder create = ClientInfo.newBuilder();
                    msg_in.readMessage(create, msg_ext);
                    ClientInfo value = create.buildPartial();
                    ensureRelatedItemsMutable();
                    this.relatedItems.add(value);
                    continue;
                }
                case 152: {
                    this.bitField0 |= 0x00040000;
                    this.position = msg_in.readInt32();
                    continue;
                }
                case 162: {
                    this.bitField0 |= 0x00080000;
                    this.origin = msg_in.readBytes();
                    continue;
                }
                case 168: {
                    this.bitField0 |= 0x00100000;
                    this.likeCount = msg_in.readInt32();
                    continue;
                }
                case 176: {
                    this.bitField0 |= 0x00200000;
                    this.shareCount = msg_in.readInt32();
                    continue;
                }
                case 184: {
                    this.bitField0 |= 0x00400000;
                    this.readCount = msg_in.readInt32();
                    continue;
                }
                case 192: {
                    this.bitField0 |= 0x00800000;
                    this.topFlag = msg_in.readBool();
                    continue;
                }
                case 202: {
                    this.bitField0 |= 0x01000000;
                    this.logo = msg_in.readBytes();
                    continue;
                }
            }
            // Reached only after a break inside the switch; every handled tag uses continue
            // instead.
            break;
        }
        return this;
    }

    // The list bit marks that the builder owns a private, mutable copy of the list.
    private void ensureImagesMutable() {
        // The copy happens at most once while bit 8 stays set; buildPartial, clear and adopting a
        // merged list clear the bit again.
        if ((this.bitField0 & 0x00000100) != 0x00000100) {
            // Copying keeps writes off the shared empty list, a list adopted from a merged
            // message, and a list frozen for a built message.
            this.images = new ArrayList(this.images);
            this.bitField0 |= 0x00000100;
        }
    }

    private void ensureVideosMutable() {
        // Same copy-on-write rule as images, tracked by bit 9.
        if ((this.bitField0 & 0x00000200) != 0x00000200) {
            this.videos = new ArrayList(this.videos);
            this.bitField0 |= 0x00000200;
        }
    }

    private void ensureRelatedItemsMutable() {
        // Same copy-on-write rule as images, tracked by bit 17.
        if ((this.bitField0 & 0x00020000) != 0x00020000) {
            this.relatedItems = new ArrayList(this.relatedItems);
            this.bitField0 |= 0x00020000;
        }
    }

  /**
   * Fails when a required field is missing; buildPartial does not check.
   */
  public final Article2 build() {
    Article2 result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
}
