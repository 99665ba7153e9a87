/*
 * Holds a twenty-five-field message of strings, integers, raw bytes, nested messages and repeated
 * string and message lists, and serializes it in protobuf wire format. Singular fields are tracked
 * by presence bits in bitField that follow field order, not field numbers. Each singular string is
 * kept as a String or a ByteString and swapped by its getter and byte getter. getSerializedSize
 * and writeTo visit the fields in the same field-number order, and writeTo calls getSerializedSize
 * first so the size is memoized before writing. Building, parsing and copying go through
 * FeedBuilder.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * The command parameters sent as field 2 of FeedEntry. Each singular field has a presence bit in
 * bitField, in field order; repeated fields have none. FeedBuilder is its builder.
 */
public final class ChannelRequest extends GeneratedMessageLite implements FeedOrBuilder {
    /**
     * Shared empty instance. bitField stays zero, so every has method on it is false, lists are
     * empty, and settings is Article3's default rather than null.
     */
    private static final ChannelRequest defaultInstance = new ChannelRequest();
    private static final long serialVersionUID = 0;
    /**
     * The twenty singular fields take bits 0 to 19 in order, so bit numbers drift from field
     * numbers. For example, source is field 3 but mask 2, and summary is field 8 but mask 16. The
     * repeated fields tags, media, keywords, attributes and labels have no bit; their presence is
     * their list length.
     */
    int bitField;
    Object title;
    /**
     * Each element may be held as a String or as bytes; writeTo and getSerializedSize read it with
     * getByteString.
     */
    LazyStringList tags;
    Object source;
    Object author;
    /**
     * Written as int64 field 5. A negative value takes the full ten varint bytes on the wire.
     */
    long publishTime;
    /**
     * Nested TextInfo messages, each written as its own field 6 record with a length prefix.
     */
    List<TextInfo> media;
    LazyStringList keywords;
    Object summary;
    /**
     * Nested Article3 message for field 9. It is written only when its presence bit is set, even
     * though the default instance also holds a non-null value.
     */
    Article3 settings;
    int priority;
    Object category;
    Object channel;
    Object region;
    Object url;
    /**
     * Field 15 is kept as raw bytes with no UTF-8 decoding, unlike the string fields.
     */
    ByteString thumbnail;
    long views;
    Object subtitle;
    int rank;
    List<Attribute> attributes;
    Object docId;
    int likeCount;
    Object shareUrl;
    Object coverUrl;
    Object reporter;
    LazyStringList labels;
    /**
     * Tri-state cache for isInitialized: -1 unknown, otherwise 1 after the first call.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Cached wire size, -1 until getSerializedSize first runs; never recomputed after that.
     */
    private int memoizedSerializedSize = -1;

    static {
        // Defaults for the shared instance: empty strings, zeros, empty lists and default sub-messages.
        defaultInstance.title = "";
        defaultInstance.tags = LazyStringArrayList.EMPTY;
        defaultInstance.source = "";
        defaultInstance.author = "";
        defaultInstance.publishTime = 0L;
        defaultInstance.media = Collections.emptyList();
        defaultInstance.keywords = LazyStringArrayList.EMPTY;
        defaultInstance.summary = "";
        defaultInstance.settings = Article3.getDefaultInstance();
        defaultInstance.priority = 0;
        defaultInstance.category = "";
        defaultInstance.channel = "";
        defaultInstance.region = "";
        defaultInstance.url = "";
        defaultInstance.thumbnail = ByteString.EMPTY;
        defaultInstance.views = 0L;
        defaultInstance.subtitle = "";
        defaultInstance.rank = 0;
        defaultInstance.attributes = Collections.emptyList();
        defaultInstance.docId = "";
        defaultInstance.likeCount = 0;
        defaultInstance.shareUrl = "";
        defaultInstance.coverUrl = "";
        defaultInstance.reporter = "";
        defaultInstance.labels = LazyStringArrayList.EMPTY;
    }

    /**
     * Used only for the default instance; its fields stay null until the static block fills them.
     */
    private ChannelRequest() {
    }

    /**
     * Hands the builder to the GeneratedMessageLite base without assigning any field of this
     * class. The lists and values must be set before writeTo or getSerializedSize runs, since both
     * dereference every list.
     */
    ChannelRequest(FeedBuilder builder) {
        super(builder);
    }

    public static ChannelRequest getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final ChannelRequest getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Title is field 1 and bit 0, the only field whose mask value equals its field number.
     */
    public final boolean hasTitle() {
        return (this.bitField & 1) == 1;
    }

    /**
     * Returns the stored text even when hasTitle is false; on the default instance that is "".
     */
    public final String getTitle() {
        Object value = this.title;
        if (value instanceof String) {
            return (String) value;
        }
        // Parsed values stay as bytes until first read; valid UTF-8 is kept as the decoded string.
        ByteString bytes = (ByteString) value;
        // Malformed UTF-8 is returned with replacement characters but not cached, so the original
        // bytes remain for re-serialization.
        String text = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            this.title = text;
        }
        return text;
    }

    /**
     * Shared by the size and write passes. After the first call the bytes are cached, so the
     * string is encoded once per pass pair, unless getTitle swaps it back between them.
     */
    private ByteString getTitleBytes() {
        Object value = this.title;
        if (value instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) value);
            this.title = bytes;
            return bytes;
        }
        return (ByteString) value;
    }

    /**
     * Returns the stored list object itself, not a copy. On the default instance that is
     * LazyStringArrayList.EMPTY.
     */
    public final List<String> getTagsList() {
        return this.tags;
    }

    public final int getTagsCount() {
        return this.tags.size();
    }

    /**
     * Out-of-range indexes fail as with any List.get call.
     */
    public final String getTags(int index) {
        return this.tags.get(index);
    }

    /**
     * Source is field 3 but takes mask 2, because the repeated tags field 2 has no bit.
     */
    public final boolean hasSource() {
        return (this.bitField & 2) == 2;
    }

    public final String getSource() {
        Object value = this.source;
        if (value instanceof String) {
            return (String) value;
        }
        // Parsed values stay as bytes until first read; valid UTF-8 is kept as the decoded string.
        ByteString bytes = (ByteString) value;
        String text = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            this.source = text;
        }
        return text;
    }

    private ByteString getSourceBytes() {
        Object value = this.source;
        if (value instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) value);
            this.source = bytes;
            return bytes;
        }
        return (ByteString) value;
    }

    /**
     * Author is field 4 with mask 4.
     */
    public final boolean hasAuthor() {
        return (this.bitField & 4) == 4;
    }

    public final String getAuthor() {
        Object value = this.author;
        if (value instanceof String) {
            return (String) value;
        }
        // Parsed values stay as bytes until first read; valid UTF-8 is kept as the decoded string.
        ByteString bytes = (ByteString) value;
        String text = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            this.author = text;
        }
        return text;
    }

    private ByteString getAuthorBytes() {
        Object value = this.author;
        if (value instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) value);
            this.author = bytes;
            return bytes;
        }
        return (ByteString) value;
    }

    /**
     * Publish time is field 5 with mask 8.
     */
    public final boolean hasPublishTime() {
        return (this.bitField & 8) == 8;
    }

    /**
     * Returns the stored long, 0 on the default instance, whether or not hasPublishTime is true.
     */
    public final long getPublishTime() {
        return this.publishTime;
    }

    /**
     * Returns the stored list directly; the default instance holds Collections.emptyList().
     */
    public final List<TextInfo> getMediaList() {
        return this.media;
    }

    public final int getMediaCount() {
        return this.media.size();
    }

    public final TextInfo getMedia(int index) {
        return this.media.get(index);
    }

    /**
     * Keywords are field 7 and are sized and written in list order, one record per element.
     */
    public final List<String> getKeywordsList() {
        return this.keywords;
    }

    public final int getKeywordsCount() {
        return this.keywords.size();
    }

    public final String getKeywords(int index) {
        return this.keywords.get(index);
    }

    /**
     * Summary is field 8 but mask 16, after skipping the repeated fields 2, 6 and 7.
     */
    public final boolean hasSummary() {
        return (this.bitField & 16) == 16;
    }

    public final String getSummary() {
        Object value = this.summary;
        if (value instanceof String) {
            return (String) value;
        }
        // Parsed values stay as bytes until first read; valid UTF-8 is kept as the decoded string.
        ByteString bytes = (ByteString) value;
        String text = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            this.summary = text;
        }
        return text;
    }

    private ByteString getSummaryBytes() {
        Object value = this.summary;
        if (value instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) value);
            this.summary = bytes;
            return bytes;
        }
        return (ByteString) value;
    }

    public final boolean hasSettings() {
        return (this.bitField & 32) == 32;
    }

    /**
     * Returns the stored message; when hasSettings is false it may still be Article3's default
     * instance.
     */
    public final Article3 getSettings() {
        return this.settings;
    }

    /**
     * Priority is field 10 with mask 64.
     */
    public final boolean hasPriority() {
        return (this.bitField & 64) == 64;
    }

    public final int getPriority() {
        return this.priority;
    }

    /**
     * Category is field 11 with mask 128.
     */
    public final boolean hasCategory() {
        return (this.bitField & 128) == 128;
    }

    public final String getCategory() {
        Object value = this.category;
        if (value instanceof String) {
            return (String) value;
        }
        // Parsed values stay as bytes until first read; valid UTF-8 is kept as the decoded string.
        ByteString bytes = (ByteString) value;
        String text = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            this.category = text;
        }
        return text;
    }

    private ByteString getCategoryBytes() {
        Object value = this.category;
        if (value instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) value);
            this.category = bytes;
            return bytes;
        }
        return (ByteString) value;
    }

    /**
     * Channel is field 12 with mask 256.
     */
    public final boolean hasChannel() {
        return (this.bitField & 256) == 256;
    }

    public final String getChannel() {
        Object value = this.channel;
        if (value instanceof String) {
            return (String) value;
        }
        // Parsed values stay as bytes until first read; valid UTF-8 is kept as the decoded string.
        ByteString bytes = (ByteString) value;
        String text = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            this.channel = text;
        }
        return text;
    }

    private ByteString getChannelBytes() {
        Object value = this.channel;
        if (value instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) value);
            this.channel = bytes;
            return bytes;
        }
        return (ByteString) value;
    }

    /**
     * Region is field 13 with mask 512.
     */
    public final boolean hasRegion() {
        return (this.bitField & 512) == 512;
    }

    public final String getRegion() {
        Object value = this.region;
        if (value instanceof String) {
            return (String) value;
        }
        // Parsed values stay as bytes until first read; valid UTF-8 is kept as the decoded string.
        ByteString bytes = (ByteString) value;
        String text = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            this.region = text;
        }
        return text;
    }

    private ByteString getRegionBytes() {
        Object value = this.region;
        if (value instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) value);
            this.region = bytes;
            return bytes;
        }
        return (ByteString) value;
    }

    /**
     * Url is field 14 with mask 1024.
     */
    public final boolean hasUrl() {
        return (this.bitField & 1024) == 1024;
    }

    public final String getUrl() {
        Object value = this.url;
        if (value instanceof String) {
            return (String) value;
        }
        // Parsed values stay as bytes until first read; valid UTF-8 is kept as the decoded string.
        ByteString bytes = (ByteString) value;
        String text = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            this.url = text;
        }
        return text;
    }

    private ByteString getUrlBytes() {
        Object value = this.url;
        if (value instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) value);
            this.url = bytes;
            return bytes;
        }
        return (ByteString) value;
    }

    /**
     * Thumbnail is field 15 with mask 2048.
     */
    public final boolean hasThumbnail() {
        return (this.bitField & 2048) == 2048;
    }

    public final ByteString getThumbnail() {
        return this.thumbnail;
    }

    /**
     * Views is field 16 with mask 4096; as an int64, a negative count costs ten varint bytes.
     */
    public final boolean hasViews() {
        return (this.bitField & 4096) == 4096;
    }

    public final long getViews() {
        return this.views;
    }

    /**
     * Subtitle is field 17 with mask 8192.
     */
    public final boolean hasSubtitle() {
        return (this.bitField & 8192) == 8192;
    }

    public final String getSubtitle() {
        Object value = this.subtitle;
        if (value instanceof String) {
            return (String) value;
        }
        // Parsed values stay as bytes until first read; valid UTF-8 is kept as the decoded string.
        ByteString bytes = (ByteString) value;
        String text = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            this.subtitle = text;
        }
        return text;
    }

    private ByteString getSubtitleBytes() {
        Object value = this.subtitle;
        if (value instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) value);
            this.subtitle = bytes;
            return bytes;
        }
        return (ByteString) value;
    }

    /**
     * Rank is field 18 with mask 16384.
     */
    public final boolean hasRank() {
        return (this.bitField & 16384) == 16384;
    }

    public final int getRank() {
        return this.rank;
    }

    /**
     * Attributes are field 19; this list has no presence bit, so an empty list is the only sign of
     * absence.
     */
    public final List<Attribute> getAttributesList() {
        return this.attributes;
    }

    public final int getAttributesCount() {
        return this.attributes.size();
    }

    public final Attribute getAttributes(int index) {
        return this.attributes.get(index);
    }

    /**
     * DocId is field 20 with mask 32768, the first of the last five singular fields.
     */
    public final boolean hasDocId() {
        return (this.bitField & 32768) == 32768;
    }

    public final String getDocId() {
        Object value = this.docId;
        if (value instanceof String) {
            return (String) value;
        }
        // Parsed values stay as bytes until first read; valid UTF-8 is kept as the decoded string.
        ByteString bytes = (ByteString) value;
        String text = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            this.docId = text;
        }
        return text;
    }

    private ByteString getDocIdBytes() {
        Object value = this.docId;
        if (value instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) value);
            this.docId = bytes;
            return bytes;
        }
        return (ByteString) value;
    }

    /**
     * LikeCount is field 21 with mask 65536.
     */
    public final boolean hasLikeCount() {
        return (this.bitField & 65536) == 65536;
    }

    public final int getLikeCount() {
        return this.likeCount;
    }

    /**
     * ShareUrl is field 22 with mask 131072.
     */
    public final boolean hasShareUrl() {
        return (this.bitField & 131072) == 131072;
    }

    public final String getShareUrl() {
        Object value = this.shareUrl;
        if (value instanceof String) {
            return (String) value;
        }
        // Parsed values stay as bytes until first read; valid UTF-8 is kept as the decoded string.
        ByteString bytes = (ByteString) value;
        String text = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            this.shareUrl = text;
        }
        return text;
    }

    private ByteString getShareUrlBytes() {
        Object value = this.shareUrl;
        if (value instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) value);
            this.shareUrl = bytes;
            return bytes;
        }
        return (ByteString) value;
    }

    /**
     * CoverUrl is field 23 with mask 262144.
     */
    public final boolean hasCoverUrl() {
        return (this.bitField & 262144) == 262144;
    }

    public final String getCoverUrl() {
        Object value = this.coverUrl;
        if (value instanceof String) {
            return (String) value;
        }
        // Parsed values stay as bytes until first read; valid UTF-8 is kept as the decoded string.
        ByteString bytes = (ByteString) value;
        String text = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            this.coverUrl = text;
        }
        return text;
    }

    private ByteString getCoverUrlBytes() {
        Object value = this.coverUrl;
        if (value instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) value);
            this.coverUrl = bytes;
            return bytes;
        }
        return (ByteString) value;
    }

    /**
     * Reporter is field 24 with the highest mask used, 524288 (1 << 19).
     */
    public final boolean hasReporter() {
        return (this.bitField & 524288) == 524288;
    }

    public final String getReporter() {
        Object value = this.reporter;
        if (value instanceof String) {
            return (String) value;
        }
        // Parsed values stay as bytes until first read; valid UTF-8 is kept as the decoded string.
        ByteString bytes = (ByteString) value;
        String text = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            this.reporter = text;
        }
        return text;
    }

    private ByteString getReporterBytes() {
        Object value = this.reporter;
        if (value instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) value);
            this.reporter = bytes;
            return bytes;
        }
        return (ByteString) value;
    }

    /**
     * Labels are field 25, the last field; each element is written as its own record.
     */
    public final List<String> getLabelsList() {
        return this.labels;
    }

    public final int getLabelsCount() {
        return this.labels.size();
    }

    public final String getLabels(int index) {
        return this.labels.get(index);
    }

    @Override
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized != -1) {
            return initialized == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // The result is ignored. The call fills the memoized size and caches string bytes before
        // writing.
        getSerializedSize();
        if ((this.bitField & 1) == 1) {
            output.writeBytes(1, getTitleBytes());
        }
        // Each element becomes a separate field 2 record; an empty list writes nothing.
        for (int i = 0; i < this.tags.size(); i++) {
            output.writeBytes(2, this.tags.getByteString(i));
        }
        if ((this.bitField & 2) == 2) {
            output.writeBytes(3, getSourceBytes());
        }
        if ((this.bitField & 4) == 4) {
            output.writeBytes(4, getAuthorBytes());
        }
        if ((this.bitField & 8) == 8) {
            output.writeInt64(5, this.publishTime);
        }
        // Each nested message is written with its own length prefix, taken from that message's
        // serialized size.
        for (int i = 0; i < this.media.size(); i++) {
            output.writeMessage(6, this.media.get(i));
        }
        for (int i = 0; i < this.keywords.size(); i++) {
            output.writeBytes(7, this.keywords.getByteString(i));
        }
        if ((this.bitField & 16) == 16) {
            output.writeBytes(8, getSummaryBytes());
        }
        if ((this.bitField & 32) == 32) {
            // Written as a length-delimited nested message only when bit 32 is set.
            output.writeMessage(9, this.settings);
        }
        if ((this.bitField & 64) == 64) {
            // int32 values are written as varints; negative priorities are sign-extended and take
            // ten bytes.
            output.writeInt32(10, this.priority);
        }
        if ((this.bitField & 128) == 128) {
            output.writeBytes(11, getCategoryBytes());
        }
        if ((this.bitField & 256) == 256) {
            output.writeBytes(12, getChannelBytes());
        }
        if ((this.bitField & 512) == 512) {
            output.writeBytes(13, getRegionBytes());
        }
        if ((this.bitField & 1024) == 1024) {
            output.writeBytes(14, getUrlBytes());
        }
        if ((this.bitField & 2048) == 2048) {
            // The raw bytes are written as stored, with no string conversion.
            output.writeBytes(15, this.thumbnail);
        }
        if ((this.bitField & 4096) == 4096) {
            output.writeInt64(16, this.views);
        }
        if ((this.bitField & 8192) == 8192) {
            output.writeBytes(17, getSubtitleBytes());
        }
        if ((this.bitField & 16384) == 16384) {
            output.writeInt32(18, this.rank);
        }
        for (int i = 0; i < this.attributes.size(); i++) {
            output.writeMessage(19, this.attributes.get(i));
        }
        if ((this.bitField & 32768) == 32768) {
            output.writeBytes(20, getDocIdBytes());
        }
        if ((this.bitField & 65536) == 65536) {
            output.writeInt32(21, this.likeCount);
        }
        if ((this.bitField & 131072) == 131072) {
            output.writeBytes(22, getShareUrlBytes());
        }
        if ((this.bitField & 262144) == 262144) {
            output.writeBytes(23, getCoverUrlBytes());
        }
        if ((this.bitField & 524288) == 524288) {
            output.writeBytes(24, getReporterBytes());
        }
        for (int i = 0; i < this.labels.size(); i++) {
            output.writeBytes(25, this.labels.getByteString(i));
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField & 1) == 1) {
            size += CodedOutputStream.computeBytesSize(1, getTitleBytes());
        }
        // Repeated strings are sized in two parts: payloads with their length prefixes first, then
        // one tag per element added afterwards.
        int tagsSize = 0;
        for (int i = 0; i < this.tags.size(); i++) {
            // Counts the length varint plus the bytes for each element, without the tag.
            tagsSize += CodedOutputStream.computeBytesSizeNoTag(this.tags.getByteString(i));
        }
        // The field 2 tag, (2 << 3) | 2 = 18, fits in one byte. For example, tags ["ab", "c"] cost
        // (1 + 2) + (1 + 1) + 2 = 7 bytes.
        size += tagsSize + 1 * this.tags.size();
        if ((this.bitField & 2) == 2) {
            size += CodedOutputStream.computeBytesSize(3, getSourceBytes());
        }
        if ((this.bitField & 4) == 4) {
            size += CodedOutputStream.computeBytesSize(4, getAuthorBytes());
        }
        if ((this.bitField & 8) == 8) {
            // An int64 costs one tag byte plus one to ten varint bytes; 0 costs 2 in total.
            size += CodedOutputStream.computeInt64Size(5, this.publishTime);
        }
        for (int i = 0; i < this.media.size(); i++) {
            // Each media item adds its tag, its length prefix and its nested size.
            size += CodedOutputStream.computeMessageSize(6, this.media.get(i));
        }
        int keywordsSize = 0;
        for (int i = 0; i < this.keywords.size(); i++) {
            keywordsSize += CodedOutputStream.computeBytesSizeNoTag(this.keywords.getByteString(i));
        }
        // The field 7 tag, (7 << 3) | 2 = 58, also fits in one byte per element.
        size += keywordsSize + 1 * this.keywords.size();
        if ((this.bitField & 16) == 16) {
            size += CodedOutputStream.computeBytesSize(8, getSummaryBytes());
        }
        if ((this.bitField & 32) == 32) {
            // Counted only when bit 32 is set, matching the write.
            size += CodedOutputStream.computeMessageSize(9, this.settings);
        }
        if ((this.bitField & 64) == 64) {
            // Each int32 counts its tag plus its varint; a priority of 300 costs 1 + 2 = 3 bytes.
            size += CodedOutputStream.computeInt32Size(10, this.priority);
        }
        if ((this.bitField & 128) == 128) {
            size += CodedOutputStream.computeBytesSize(11, getCategoryBytes());
        }
        if ((this.bitField & 256) == 256) {
            size += CodedOutputStream.computeBytesSize(12, getChannelBytes());
        }
        if ((this.bitField & 512) == 512) {
            size += CodedOutputStream.computeBytesSize(13, getRegionBytes());
        }
        if ((this.bitField & 1024) == 1024) {
            size += CodedOutputStream.computeBytesSize(14, getUrlBytes());
        }
        if ((this.bitField & 2048) == 2048) {
            // A 4-byte thumbnail costs 1 tag byte + 1 length byte + 4 = 6.
            size += CodedOutputStream.computeBytesSize(15, this.thumbnail);
        }
        if ((this.bitField & 4096) == 4096) {
            // Field 16's tag, 128 for a varint, already needs two bytes, so views costs at least 3
            // bytes.
            size += CodedOutputStream.computeInt64Size(16, this.views);
        }
        if ((this.bitField & 8192) == 8192) {
            size += CodedOutputStream.computeBytesSize(17, getSubtitleBytes());
        }
        if ((this.bitField & 16384) == 16384) {
            size += CodedOutputStream.computeInt32Size(18, this.rank);
        }
        for (int i = 0; i < this.attributes.size(); i++) {
            // Attributes are field 19; each adds a two-byte tag plus its length prefix and nested
            // size.
            size += CodedOutputStream.computeMessageSize(19, this.attributes.get(i));
        }
        if ((this.bitField & 32768) == 32768) {
            size += CodedOutputStream.computeBytesSize(20, getDocIdBytes());
        }
        if ((this.bitField & 65536) == 65536) {
            size += CodedOutputStream.computeInt32Size(21, this.likeCount);
        }
        if ((this.bitField & 131072) == 131072) {
            size += CodedOutputStream.computeBytesSize(22, getShareUrlBytes());
        }
        if ((this.bitField & 262144) == 262144) {
            size += CodedOutputStream.computeBytesSize(23, getCoverUrlBytes());
        }
        if ((this.bitField & 524288) == 524288) {
            size += CodedOutputStream.computeBytesSize(24, getReporterBytes());
        }
        int labelsSize = 0;
        for (int i = 0; i < this.labels.size(); i++) {
            labelsSize += CodedOutputStream.computeBytesSizeNoTag(this.labels.getByteString(i));
        }
        // The field 25 tag, (25 << 3) | 2 = 202, exceeds 127 and takes two bytes per element. For
        // example, labels ["x"] cost 2 + (1 + 1) = 4 bytes.
        size += labelsSize + 2 * this.labels.size();
        // Memoized for writeTo and later calls; it is not recomputed if any field changes
        // afterwards.
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Merges the bytes into a new builder and builds from it; the cast is needed to reach
     * FeedBuilder's build. Malformed input throws InvalidProtocolBufferException.
     */
    public static ChannelRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return ((FeedBuilder) newBuilder().mergeFrom(data)).build();
    }

    /**
     * Each call returns a new, empty builder.
     */
    public static FeedBuilder newBuilder() {
        return FeedBuilder.create();
    }

    public static FeedBuilder newBuilder(ChannelRequest prototype) {
        // Copies the prototype by merging it into a fresh builder.
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public final FeedBuilder newBuilderForType() {
        // Supplies the type-specific builder required by the GeneratedMessageLite contract.
        return newBuilder();
    }

    @Override
    public final FeedBuilder toBuilder() {
        // Returns a new builder seeded from this message; editing it leaves this instance
        // unchanged.
        return newBuilder(this);
    }
}
