/*
 * Mutable builder for TextInfo that holds title, author and source as Objects, plus a presence
 * mask using bits 1, 2 and 4. The setters and mergeTextInfo store Strings, while mergeFromInput
 * stores the raw ByteString read from the stream. buildPartial hands over whichever form is held,
 * and the message decodes it lazily. Since the message has no required fields, the check in build
 * passes for any built result.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

public final class TextInfoBuilder extends GeneratedMessageLite.Builder implements TextInfoOrBuilder {
    /**
     * Starts at 0, so a new builder has no field marked present.
     */
    private int bitField;
    private Object title;
    private Object author;
    private Object source;

    static TextInfoBuilder create() {
        return new TextInfoBuilder();
    }

    TextInfoBuilder() {
        super();
        this.title = "";
        this.author = "";
        this.source = "";
    }

    @Override
    public final GeneratedMessageLite.Builder clear() {
        super.clear();
        this.title = "";
        // -2, -3 and -5 each clear a single bit: title is bit 1, author is bit 2 and source is bit
        // 4.
        this.bitField &= -2;
        this.author = "";
        this.bitField &= -3;
        this.source = "";
        this.bitField &= -5;
        return this;
    }

    @Override
    public final TextInfoBuilder clone() {
        return this.cloneBuilder();
    }

    private TextInfoBuilder cloneBuilder() {
        // Cloning goes through a built message, so the copy gets the same values and presence
        // bits.
        return new TextInfoBuilder().mergeTextInfo(this.buildPartial());
    }

    @Override
    public final TextInfo getDefaultInstanceForType() {
        return TextInfo.getDefaultInstance();
    }

    @Override
    public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
        return this.mergeTextInfo((TextInfo) other);
    }

    @Override
    public final TextInfoBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return this.mergeFromInput(codedInputStream, extensionRegistryLite);
    }

    public final TextInfo build() {
        TextInfo buildPartial = this.buildPartial();
        if(buildPartial.isInitialized()) {
            return buildPartial;
        }
        else {
            throw newUninitializedMessageException(buildPartial);
        }
    }

    public final TextInfo buildPartial() {
        // The message mask is rebuilt from bits 1, 2 and 4 only. For a builder mask of 6, n starts
        // at 0, becomes 2, and then n2 = 6. Values are copied whether or not their bit is set.
        int n = 1;
        TextInfo textInfo = new TextInfo(this, (byte) 0);
        int fromBits = this.bitField;
        if((fromBits & 1) != 1) {
            n = 0;
        }

        textInfo.title = this.title;
        if((fromBits & 2)==2) {
            n |= 2;
        }

        textInfo.author = this.author;
        int n2=n;

        if((fromBits & 4)==4) {
            n2 = (n | 4);
        }

        textInfo.source = this.source;
        textInfo.bitField = n2;
        return textInfo;
    }

    public final TextInfoBuilder mergeTextInfo(TextInfo other) {
        // Merging the shared default instance would add nothing, so the method returns early.
        if(other == TextInfo.getDefaultInstance()) {
            return this;
        }

        if(other.hasTitle()) {
            // getTitle decodes a ByteString held by other, so merged values are stored here as
            // Strings and replace any earlier value.
            this.setTitle(other.getTitle());
        }

        if(other.hasAuthor()) {
            this.setAuthor(other.getAuthor());
        }

        if(other.hasSource()) {
            this.setSource(other.getSource());
        }

        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    private TextInfoBuilder mergeFromInput(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        while(true) {
            int tag = codedInputStream.readTag();
            switch(tag) {
                case 0: {
                    // End of input.
                    return this;
                }
                default: {
                    // When parseUnknownField returns false, the loop ends and the builder is
                    // returned with whatever was read so far.
                    if(parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                        continue;
                    }

                    return this;
                }
                // Tags 10, 18 and 26 are fields 1, 2 and 3 with wire type 2. The bytes are stored
                // undecoded, and UTF-8 handling is left to the message getters. A later occurrence
                // of the same field replaces the earlier one.
                case 10: {
                    this.bitField |= 1;
                    this.title = codedInputStream.readBytes();
                    continue;
                }
                case 18: {
                    this.bitField |= 2;
                    this.author = codedInputStream.readBytes();
                    continue;
                }
                case 26: {
                    this.bitField |= 4;
                    this.source = codedInputStream.readBytes();
                    continue;
                }
            }
        }
    }

    public final TextInfoBuilder setTitle(String value) {
        // Null is rejected here, so a set presence bit does not point at a null value.
        if(value == null) {
            throw new NullPointerException();
        }

        this.bitField |= 1;
        this.title = value;
        return this;
    }

    public final TextInfoBuilder setAuthor(String value) {
        if(value == null) {
            throw new NullPointerException();
        }

        this.bitField |= 2;
        this.author = value;
        return this;
    }

    public final TextInfoBuilder setSource(String value) {
        if(value == null) {
            throw new NullPointerException();
        }

        this.bitField |= 4;
        this.source = value;
        return this;
    }

}
