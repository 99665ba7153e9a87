/*
 * Builder for CmtCountProto, a message holding a ThreeStringMessage at field 1 and a FeedEntry2 at
 * field 2. buildPartial stores these as header_ and footer_, along with a two-bit presence mask.
 * Both mergeFrom methods merge a sub-message field by field into any value already present instead
 * of replacing it. isInitialized requires the header to be present and initialized, and the body
 * to be initialized only when present.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ExtraBuilder extends GeneratedMessageLite.Builder<CmtCountProto, ExtraBuilder> implements HeaderOrBuilder2 {
    private int bits;
    private FeedEntry2 body = FeedEntry2.getDefaultInstance();
    /**
     * Both fields start as their types' default instances, so buildPartial never copies null.
     */
    private ThreeStringMessage header = ThreeStringMessage.defaultInstance();

    ExtraBuilder() {
    }

    // Builds a parsed message, reporting missing required fields as a parse error.
    static CmtCountProto buildParsed(ExtraBuilder builder) throws InvalidProtocolBufferException {
        CmtCountProto result = builder.buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
    }

    static ExtraBuilder create() {
        return new ExtraBuilder();
    }

    private ExtraBuilder copy() {
        return new ExtraBuilder().mergeFrom(buildPartial());
    }

    public ExtraBuilder clear() {
        super.clear();
        this.header = ThreeStringMessage.defaultInstance();
        // -2 and -3 clear bits 1 and 2, marking the header and the body absent.
        this.bits &= -2;
        this.body = FeedEntry2.getDefaultInstance();
        this.bits &= -3;
        return this;
    }

    public ExtraBuilder clone() {
        return copy();
    }

    public CmtCountProto getDefaultInstanceForType() {
        return CmtCountProto.getDefaultInstance();
    }

    /**
     * Throws the unchecked uninitialized-message exception, whereas buildParsed turns the same
     * failure into an InvalidProtocolBufferException.
     */
    public CmtCountProto build() {
        CmtCountProto result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        throw newUninitializedMessageException(result);
    }

    public CmtCountProto buildPartial() {
        // i starts at 1, becomes 0 when no header is set, then gains 2 when a body is set. For
        // example, bits 2 (body only) yields 2.
        int i = 1;
        CmtCountProto result = new CmtCountProto(this, (byte) 0);
        int from_bitField0_ = this.bits;
        if ((from_bitField0_ & 1) != 1) {
            i = 0;
        }
        result.header_ = this.header;
        if ((from_bitField0_ & 2) == 2) {
            i |= 2;
        }
        result.footer_ = this.body;
        result.bitField = i;
        return result;
    }

    private boolean hasHeader() {
        return (this.bits & 1) == 1;
    }

    private boolean hasBody() {
        return (this.bits & 2) == 2;
    }

    public ExtraBuilder mergeFrom(CmtCountProto other) {
        if (other != CmtCountProto.getDefaultInstance()) {
            if (other.hasHeader()) {
                ThreeStringMessage newHeader = other.getHeader();
                // Merges into the current header only when one is set and it is not the shared
                // default. Otherwise the other message's header instance is taken as it is.
                if ((this.bits & 1) == 1 && this.header != ThreeStringMessage.defaultInstance()) {
                    newHeader = ThreeStringMessage.builderFrom(this.header).mergeFromMessage(newHeader).build();
                }
                this.header = newHeader;
                this.bits |= 1;
            }
            if (other.hasFooter()) {
                FeedEntry2 newBody = other.getFooter();
                if ((this.bits & 2) == 2 && this.body != FeedEntry2.getDefaultInstance()) {
                    newBody = FeedEntry2.newBuilder(this.body).mergeFromMessage(newBody).build();
                }
                this.body = newBody;
                this.bits |= 2;
            }
        }
        return this;
    }

    /**
     * A missing or uninitialized header fails. A missing body passes, but a present body must
     * itself be initialized.
     */
    public boolean isInitialized() {
        if (!hasHeader() || !this.header.isInitialized()) {
            return false;
        }
        if (!hasBody() || this.body.isInitialized()) {
            return true;
        }
        return false;
    }

    public ExtraBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Tag 10 is field 1 length-delimited. Any existing header is loaded into the
                    // sub-builder first, so a repeated field 1 merges with the earlier header
                    // instead of replacing it.
                    ThreeStringBuilder subBuilder = ThreeStringMessage.newBuilder();
                    if (hasHeader()) {
                        subBuilder.mergeFromMessage(this.header);
                    }
                    input.readMessage(subBuilder, extensionRegistry);
                    this.header = subBuilder.build();
                    this.bits |= 1;
                    break;
                case 18:
                    // Tag 18 is field 2, merged the same way into any body already present.
                    FeedEntry2Builder subBuilder2 = FeedEntry2.newBuilder();
                    if (hasBody()) {
                        subBuilder2.mergeFromMessage(this.body);
                    }
                    input.readMessage(subBuilder2, extensionRegistry);
                    this.body = subBuilder2.build();
                    this.bits |= 2;
                    break;
                default:
                    // A false return from parseUnknownField ends parsing and keeps the fields read
                    // so far.
                    if (!parseUnknownField(input, extensionRegistry, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
