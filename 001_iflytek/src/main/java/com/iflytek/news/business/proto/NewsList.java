/*
 * Top-level message that carries a list of news items under a required header. The fields are
 * header (1), cards (2), groups (3), title (4) and newsList (5). Only header and title have
 * presence bits, 0x01 and 0x02, and the lists are written whenever they are non-empty. parseFrom
 * decodes bytes through SyncResponseBuilder2. Validity and serialized size are cached after their
 * first computation, as in NewsItem3.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.List;

public final class NewsList extends GeneratedMessageLite implements SyncResponseOrBuilder2 {

    NewsList(SyncResponseBuilder2 builder, byte marker) {
        this(builder);
    }

    private NewsList(SyncResponseBuilder2 builder) {
        super(builder);
    }

    private static final NewsList defaultInstance;

    static {
        defaultInstance = new NewsList();
        // The default sets no bits, so it reports no header and therefore is not initialized.
        defaultInstance.header = ThreeStringMessage.defaultInstance();
        defaultInstance.cards = java.util.Collections.emptyList();
        defaultInstance.groups = java.util.Collections.emptyList();
        defaultInstance.title = "";
        defaultInstance.newsList = java.util.Collections.emptyList();
    }

    public NewsList getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static NewsList getDefaultInstance() {
        return defaultInstance;

    }

    int bitField;
    ThreeStringMessage header;

    public boolean hasHeader() {
        return ((bitField & 0x00000001) == 0x00000001);
    }

    public ThreeStringMessage getHeader() {
        return header;
    }

    /**
     * Serialized as field 2, but it has no getter and is not validated.
     */
    List<Article2> cards;

    List<PlayRecord> groups;

    public List<PlayRecord> getGroupsList() {
        return groups;
    }

    Object title;

    public boolean hasTitle() {
        return ((bitField & 0x00000002) == 0x00000002);
    }

    public String getTitle() {
        Object ref = title;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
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
            title = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    List<NewsItem3> newsList;

    public List<NewsItem3> getNewsList() {
        return newsList;
    }

    private byte memoizedIsInitialized = -1;

    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        // The header is required, so a message without it or with an invalid header fails. cards
        // and groups are never checked, while each newsList item is.
        if (!hasHeader()) {

            memoizedIsInitialized = 0;
            return false;
        }
        if (!getHeader().isInitialized()) {

            memoizedIsInitialized = 0;
            return false;
        }
        for (int i = 0; i < getNewsList().size(); i++) {
            if (!getNewsList().get(i).isInitialized()) {

                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fills the size cache first; the fields then go out in field-number order.
        getSerializedSize();
        if (((bitField & 0x00000001) == 0x00000001)) {
            output.writeMessage(1, header);
        }
        for (int i = 0; i < cards.size(); i++) {
            output.writeMessage(2, cards.get(i));

        }
        for (int i = 0; i < groups.size(); i++) {
            output.writeMessage(3, groups.get(i));

        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            output.writeBytes(4, getTitleBytes());
        }
        for (int i = 0; i < newsList.size(); i++) {
            output.writeMessage(5, newsList.get(i));

        }
    }

    private int memoizedSerializedSize = -1;

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeMessageSize(1, header);
        }
        for (int i = 0; i < cards.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(2, cards.get(i));

        }
        for (int i = 0; i < groups.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(3, groups.get(i));

        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeBytesSize(4, getTitleBytes());
        }
        for (int i = 0; i < newsList.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(5, newsList.get(i));

        }
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    protected Object writeReplace()
            throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    private NewsList() {

    }

    /**
     * Merges the bytes into a new builder and passes it to SyncResponseBuilder2.buildParsed.
     * Unreadable input surfaces as the declared InvalidProtocolBufferException.
     */
    public static NewsList parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return SyncResponseBuilder2.buildParsed((SyncResponseBuilder2) SyncResponseBuilder2.create().mergeFrom(data));
    }

    public SyncResponseBuilder2 newBuilderForType() {
        return SyncResponseBuilder2.create();
    }

    /**
     * Starts a new builder and merges this message into it.
     */
    public SyncResponseBuilder2 toBuilder() {
        return SyncResponseBuilder2.create().mergeFrom(this);
    }

}
