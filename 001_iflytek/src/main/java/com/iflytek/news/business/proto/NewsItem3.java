/*
 * Message for one news item with nine fields. Four are strings (title, summary, source, url), two
 * are optional sub-messages (the KeyValueItem cover and the SyncPayload info), and three are
 * repeated lists (cards, images, links). NewsItemBuilder3.buildPartial fills the package-private
 * fields and presence bits, while the shared default instance has empty values and no bits.
 * Readers use the has and get methods, and writeTo and getSerializedSize emit the set fields in
 * field-number order 1 to 9. Validity and serialized size are each computed once and then cached
 * in the memo fields.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.util.List;

public final class NewsItem3 extends GeneratedMessageLite implements NewsItemOrBuilder3 {

    /**
     * The byte parameter only gives this constructor a distinct signature; its value is ignored.
     */
    NewsItem3(NewsItemBuilder3 builder, byte marker) {
        this(builder);
    }

    private NewsItem3(NewsItemBuilder3 builder) {
        super(builder);
    }

    private static final NewsItem3 defaultInstance;

    static {
        // The default sets no presence bits, so every has method returns false and every list is
        // an empty, immutable collection.
        defaultInstance = new NewsItem3();
        defaultInstance.title = "";
        defaultInstance.summary = "";
        defaultInstance.cover = KeyValueItem.getDefaultInstance();
        defaultInstance.cards = java.util.Collections.emptyList();
        defaultInstance.info = SyncPayload.getDefaultInstance();
        defaultInstance.images = java.util.Collections.emptyList();
        defaultInstance.source = "";
        defaultInstance.links = java.util.Collections.emptyList();
        defaultInstance.url = "";
    }

    public NewsItem3 getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static NewsItem3 getDefaultInstance() {
        return defaultInstance;

    }

    /**
     * Presence bits: 0x01 title, 0x02 summary, 0x04 cover, 0x08 info, 0x10 source, 0x20 url. The
     * three lists carry no bit and are written whenever they are non-empty.
     */
    int bitField;

    /**
     * Holds either a String or a UTF-8 ByteString; the getters below swap it between the two forms
     * on demand.
     */
    Object title;

    public boolean hasTitle() {
        return ((bitField & 0x00000001) == 0x00000001);
    }

    public String getTitle() {
        Object ref = title;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            // The decoded String is cached only when the bytes are valid UTF-8. Malformed bytes
            // therefore stay as read and are written back unchanged rather than as replacement
            // characters.
            if (com.google.protobuf.Internal.isValidUtf8(bs)) {
                title = s;
            }
            return s;
        }
    }

    private ByteString getTitleBytes() {
        Object ref = title;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            // Caching the encoded form means writeTo and getSerializedSize encode the string only
            // once.
            title = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    Object summary;

    public boolean hasSummary() {
        return ((bitField & 0x00000002) == 0x00000002);
    }

    public String getSummary() {
        Object ref = summary;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (com.google.protobuf.Internal.isValidUtf8(bs)) {
                summary = s;
            }
            return s;
        }
    }

    private ByteString getSummaryBytes() {
        Object ref = summary;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            summary = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    KeyValueItem cover;

    public boolean hasCover() {
        return ((bitField & 0x00000004) == 0x00000004);
    }

    public KeyValueItem getCover() {
        return cover;
    }

    List<Article2> cards;

    public List<Article2> getCardsList() {
        return cards;
    }

    SyncPayload info;

    public boolean hasInfo() {
        return ((bitField & 0x00000008) == 0x00000008);
    }

    public SyncPayload getInfo() {
        return info;
    }

    List<KeyValueItem> images;

    public List<KeyValueItem> getImagesList() {
        return images;
    }

    Object source;

    public boolean hasSource() {
        return ((bitField & 0x00000010) == 0x00000010);
    }

    public String getSource() {
        Object ref = source;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (com.google.protobuf.Internal.isValidUtf8(bs)) {
                source = s;
            }
            return s;
        }
    }

    private ByteString getSourceBytes() {
        Object ref = source;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            source = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    List<ArticleInfo> links;

    public List<ArticleInfo> getLinksList() {
        return links;
    }

    Object url;

    public boolean hasUrl() {
        return ((bitField & 0x00000020) == 0x00000020);
    }

    public String getUrl() {
        Object ref = url;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (com.google.protobuf.Internal.isValidUtf8(bs)) {
                url = s;
            }
            return s;
        }
    }

    private ByteString getUrlBytes() {
        Object ref = url;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            url = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;

    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        // cover is checked only when it is present, and cards and info are not checked at all.
        // Only cover, images and links can make this message invalid.
        if (hasCover()) {
            if (!cover.isInitialized()) {

                memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i = 0; i < getImagesList().size(); i++) {
            if (!getImagesList().get(i).isInitialized()) {

                memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i = 0; i < getLinksList().size(); i++) {
            if (!getLinksList().get(i).isInitialized()) {

                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fills the size cache, including the nested messages' own sizes, before writing. Its
        // return value is not needed here.
        getSerializedSize();
        // Fields go out in ascending field order, with strings in their byte form. Each repeated
        // element is written as its own field 4, 6 or 8 entry.
        if (((bitField & 0x00000001) == 0x00000001)) {
            output.writeBytes(1, getTitleBytes());
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, getSummaryBytes());
        }
        if (((bitField & 0x00000004) == 0x00000004)) {
            output.writeMessage(3, cover);
        }
        for (int i = 0; i < cards.size(); i++) {
            output.writeMessage(4, cards.get(i));

        }
        if (((bitField & 0x00000008) == 0x00000008)) {
            output.writeMessage(5, info);
        }
        for (int i = 0; i < images.size(); i++) {
            output.writeMessage(6, images.get(i));

        }
        if (((bitField & 0x00000010) == 0x00000010)) {
            output.writeBytes(7, getSourceBytes());
        }
        for (int i = 0; i < links.size(); i++) {
            output.writeMessage(8, links.get(i));

        }
        if (((bitField & 0x00000020) == 0x00000020)) {
            output.writeBytes(9, getUrlBytes());
        }
    }

    /**
     * The cached total assumes the fields no longer change once getSerializedSize has run.
     */
    private int memoizedSerializedSize = -1;

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Example: a 5-byte title costs 1 tag byte, 1 length byte and 5 data bytes, for 7 bytes in
        // total.
        if (((bitField & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeBytesSize(1, getTitleBytes());
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeBytesSize(2, getSummaryBytes());
        }
        if (((bitField & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeMessageSize(3, cover);
        }
        for (int i = 0; i < cards.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(4, cards.get(i));

        }
        if (((bitField & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream
                    .computeMessageSize(5, info);
        }
        for (int i = 0; i < images.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(6, images.get(i));

        }
        if (((bitField & 0x00000010) == 0x00000010)) {
            size += CodedOutputStream
                    .computeBytesSize(7, getSourceBytes());
        }
        for (int i = 0; i < links.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(8, links.get(i));

        }
        if (((bitField & 0x00000020) == 0x00000020)) {
            size += CodedOutputStream
                    .computeBytesSize(9, getUrlBytes());
        }
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    /**
     * Java serialization hook; the library supplies the object that is actually serialized.
     */
    protected Object writeReplace()
            throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    private NewsItem3() {

    }

    public static NewsItemBuilder3 newBuilder() {
        return new NewsItemBuilder3();
    }

    public NewsItemBuilder3 newBuilderForType() {
        return newBuilder();
    }

    /**
     * Returns a fresh builder seeded with this message's fields. Later changes to that builder
     * reassign or copy its own fields, so this instance is left as it is.
     */
    public NewsItemBuilder3 toBuilder() {
        return newBuilder().mergeFromItem(this);
    }

}
