/*
 * Collects info and count for a Header from another Header (mergeFrom) or from protobuf wire data
 * (mergeFromStream), recording which were set in bitField bits 1 and 2. buildPartial copies the
 * values and those bits into a new Header without any check. build and buildParsed then reject a
 * result lacking an initialized info: build with an unchecked exception, buildParsed with
 * InvalidProtocolBufferException for parse paths.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class HeaderBuilder extends GeneratedMessageLite.Builder implements HeaderOrBuilder {
    private int bitField;
    private int count;
    private ThreeStringMessage info = ThreeStringMessage.defaultInstance();

    /**
     * Used by Header.parseFrom, so a missing required field surfaces as the same checked exception
     * as malformed bytes.
     */
    static Header buildParsed(HeaderBuilder headerBuilder) throws InvalidProtocolBufferException {
        Header buildPartial = headerBuilder.buildPartial();
        if (!buildPartial.isInitialized()) {
            throw newUninitializedMessageException(buildPartial).asInvalidProtocolBufferException();
        }
        return buildPartial;
    }

    static HeaderBuilder create() {
        return new HeaderBuilder();
    }

    @Override
    public final GeneratedMessageLite.Builder clear() {
        super.clear();
        this.info = ThreeStringMessage.defaultInstance();
        // -2 and -3 are ~1 and ~2, clearing just the info and count presence bits.
        this.bitField &= -2;
        this.count = 0;
        this.bitField &= -3;
        return this;
    }

    @Override
    public final GeneratedMessageLite.Builder clone() {
        return cloneBuilder();
    }

    @Override
    public final GeneratedMessageLite getDefaultInstanceForType() {
        return Header.getDefaultInstance();
    }

    @Override
    public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite generatedMessageLite) {
        return mergeFrom((Header) generatedMessageLite);
    }

    @Override
    public final AbstractMessageLite.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return mergeFromStream(codedInputStream, extensionRegistryLite);
    }

    HeaderBuilder() {
    }

    private HeaderBuilder cloneBuilder() {
        // A fresh builder seeded from a snapshot of this builder's current values.
        return new HeaderBuilder().mergeFrom(buildPartial());
    }

    public final Header buildPartial() {
        int i = 1;
        Header header = new Header(this, (byte) 0);
        int i2 = this.bitField;
        // The message mask mirrors bitField: bit 1 when info was set, bit 2 when count was.
        if ((i2 & 1) != 1) {
            i = 0;
        }
        header.info = this.info;
        if ((i2 & 2) == 2) {
            i |= 2;
        }
        header.count = this.count;
        header.bits = i;
        return header;
    }

    public final HeaderBuilder mergeFrom(Header header) {
        // Merging the shared default instance changes nothing, so it is skipped by an identity
        // check.
        if (header != Header.getDefaultInstance()) {
            if (header.hasInfo()) {
                ThreeStringMessage info = header.getInfo();
                // The incoming info is taken whole when none is set or the local one is the shared
                // default; otherwise both are merged through a ThreeStringMessage builder.
                if ((this.bitField & 1) != 1 || this.info == ThreeStringMessage.defaultInstance()) {
                    this.info = info;
                } else {
                    this.info = ThreeStringMessage.builderFrom(this.info).mergeFrom(info).build();
                }
                this.bitField |= 1;
            }
            // A present count overwrites the local one; an absent count leaves the local value and
            // its bit as they were.
            if (header.hasCount()) {
                int count = header.getCount();
                this.bitField |= 2;
                this.count = count;
            }
        }
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // Recomputed on every call, since the builder can still change; count plays no part.
        if (!hasInfo() || !this.info.isInitialized()) {
            return false;
        }
        return true;
    }

    private HeaderBuilder mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        while (true) {
            // Tag 10 is field 1 length-delimited (1 * 8 + 2) and tag 16 is field 2 as a varint; 0
            // marks the end of input.
            int readTag = codedInputStream.readTag();
            switch (readTag) {
                case 0:
                    return this;
                case 10: {
                    ThreeStringBuilder newBuilder = ThreeStringMessage.newBuilder();
                    // A repeated field 1 in the input merges into the info read so far.
                    if (hasInfo()) {
                        newBuilder.mergeFrom(this.info);
                    }
                    codedInputStream.readMessage(newBuilder, extensionRegistryLite);
                    this.info = newBuilder.build();
                    this.bitField |= 1;
                    break;
                }
                case 16:
                    this.bitField |= 2;
                    this.count = codedInputStream.readInt32();
                    break;
                default:
                    // Unknown fields are skipped; a false result ends parsing of this message.
                    if (parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    private boolean hasInfo() {
        return (this.bitField & 1) == 1;
    }

  /**
   * Fails when a required field is missing; buildPartial does not check.
   */
  public final Header build() {
    Header result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
}
