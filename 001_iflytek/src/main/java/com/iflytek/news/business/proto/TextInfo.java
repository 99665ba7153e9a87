/*
 * Protobuf lite message with three optional string fields: title is field 1, author is field 2 and
 * source is field 3, with presence bits 1, 2 and 4. Each field is stored as an Object holding
 * either a String or a ByteString. The public getters decode to String and the private byte
 * getters encode to ByteString, and each getter stores its converted form back into the field.
 * writeTo and getSerializedSize use the byte form, so serialization encodes a String value once
 * and then reuses the bytes. No field is required, so the message reports itself initialized.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class TextInfo extends GeneratedMessageLite implements TextInfoOrBuilder {
    private static final TextInfo defaultInstance = new TextInfo();
    private static final long serialVersionUID = 0;
    /**
     * Presence mask with bit 1 for title, 2 for author and 4 for source. For example, 5 means
     * title and source are set.
     */
    int bitField;
    /**
     * Holds either a String or a ByteString. Which one it holds depends on how the value arrived
     * and which getter ran last.
     */
    Object author;
    Object source;
    Object title;
    private byte memoizedIsInitialized;
    /**
     * Cached encoded size, -1 until the first call to getSerializedSize.
     */
    private int memoizedSerializedSize;

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return TextInfo.defaultInstance;
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
        return TextInfoBuilder.create();
    }

    @Override
    public final MessageLite.Builder toBuilder() {
        return TextInfoBuilder.create().mergeTextInfo(this);
    }

    static {

        // Defaults are assigned here so getters on the default instance do not reach a null field.
        TextInfo.defaultInstance.title = "";
        TextInfo.defaultInstance.author = "";
        TextInfo.defaultInstance.source = "";
    }

    private TextInfo(TextInfoBuilder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    private TextInfo() {
        super();
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    // Gives the builder access to the private constructor.
    TextInfo(TextInfoBuilder builder, byte marker) {
        this(builder);
    }

    public static TextInfo getDefaultInstance() {
        return TextInfo.defaultInstance;
    }

    public final boolean hasTitle() {
        return (this.bitField & 1) == 1;
    }

    public final String getTitle() {
        Object title = this.title;
        if(title instanceof String) {
            return (String)title;
        }

        // Any value that is not a String is taken to be a ByteString. The decoded String replaces
        // it only when the bytes are valid UTF-8. Invalid input therefore keeps its original bytes
        // for re-serialization and is decoded again on each call.
        ByteString byteString = (ByteString)title;
        String value = byteString.toStringUtf8();
        if(Internal.isValidUtf8(byteString)) {
            this.title = value;
        }

        return value;
    }

    /**
     * Encodes a String value once and stores the ByteString back, so repeated size and write calls
     * reuse the same bytes.
     */
    private ByteString getTitleBytes() {
        ByteString copyFromUtf8;
        if(this.title instanceof String) {
            copyFromUtf8 = ByteString.copyFromUtf8((String)this.title);
            this.title = copyFromUtf8;
        }
        else {
            copyFromUtf8 = (ByteString)this.title;
        }

        return copyFromUtf8;
    }

    public final boolean hasAuthor() {
        return (this.bitField & 2) == 2;
    }

    public final String getAuthor() {
        Object author = this.author;
        if(author instanceof String) {
            return (String)author;
        }

        // Applies the same decode-and-cache rule as getTitle.
        ByteString byteString = (ByteString)author;
        String value = byteString.toStringUtf8();
        if(Internal.isValidUtf8(byteString)) {
            this.author = value;
        }

        return value;
    }

    private ByteString getAuthorBytes() {
        ByteString copyFromUtf8;
        if(this.author instanceof String) {
            // Encodes and caches in the same way as getTitleBytes.
            copyFromUtf8 = ByteString.copyFromUtf8((String)this.author);
            this.author = copyFromUtf8;
        }
        else {
            copyFromUtf8 = (ByteString)this.author;
        }

        return copyFromUtf8;
    }

    public final boolean hasSource() {
        return (this.bitField & 4) == 4;
    }

    public final String getSource() {
        Object source = this.source;
        if(source instanceof String) {
            return (String)source;
        }

        // Applies the same decode-and-cache rule as getTitle.
        ByteString byteString = (ByteString)source;
        String value = byteString.toStringUtf8();
        if(Internal.isValidUtf8(byteString)) {
            this.source = value;
        }

        return value;
    }

    private ByteString getSourceBytes() {
        ByteString copyFromUtf8;
        if(this.source instanceof String) {
            copyFromUtf8 = ByteString.copyFromUtf8((String)this.source);
            this.source = copyFromUtf8;
        }
        else {
            copyFromUtf8 = (ByteString)this.source;
        }

        return copyFromUtf8;
    }

    @Override
    public final boolean isInitialized() {
        boolean b=true;
        byte memoizedIsInitialized = this.memoizedIsInitialized;
        if(memoizedIsInitialized==-1) {
            // With no required fields, the first call caches 1 and returns true, and later calls
            // reuse that value.
            this.memoizedIsInitialized = 1;
            b=true;

        }
        else {
            if(memoizedIsInitialized!=1) {
                b=false;
            }
        }

        return b;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // The size pass converts each present String field to bytes first, so the writes below
        // reuse those ByteStrings.
        this.getSerializedSize();
        if((this.bitField & 1)==1) {
            codedOutputStream.writeBytes(1, this.getTitleBytes());
        }

        if((this.bitField & 2)==2) {
            codedOutputStream.writeBytes(2, this.getAuthorBytes());
        }

        if((this.bitField & 4)==4) {
            codedOutputStream.writeBytes(3, this.getSourceBytes());
        }

    }

    @Override
    public final int getSerializedSize() {
        int computeBytesSize = this.memoizedSerializedSize;
        if(computeBytesSize == -1) {
            computeBytesSize = 0;
            if((this.bitField & 1)==1) {
                // Each field costs a one-byte tag, a length varint and its UTF-8 bytes. A 3-byte
                // title gives 1 + 1 + 3 = 5 bytes.
                computeBytesSize = 0 + CodedOutputStream.computeBytesSize(1, this.getTitleBytes());
            }

            if((this.bitField & 2)==2) {
                computeBytesSize += CodedOutputStream.computeBytesSize(2, this.getAuthorBytes());
            }

            if((this.bitField & 4)==4) {
                computeBytesSize += CodedOutputStream.computeBytesSize(3, this.getSourceBytes());
            }

            this.memoizedSerializedSize = computeBytesSize;
        }

        return computeBytesSize;
    }

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static TextInfoBuilder newBuilder() {
        return TextInfoBuilder.create();
    }


}
