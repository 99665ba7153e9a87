/*
 * Builds TopicResponse messages from a ThreeStringMessage header and a ChannelResponse that is
 * stored into the message's detail field. bitField0 bits 1 and 2 mark which of the two were set.
 * Input comes either from wire bytes via parseFields (field 1 header, field 2 detail) or from
 * another TopicResponse via mergeRequest. Both paths merge nested messages into existing ones
 * instead of replacing them. buildPartial copies the state without checks, while build and both
 * buildParsed forms require an initialized header and, if set, an initialized body.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ItemRequestBuilder extends GeneratedMessageLite.Builder<TopicResponse, ItemRequestBuilder> implements ItemRequestOrBuilder {
    private int bitField0;
    private ThreeStringMessage header = ThreeStringMessage.defaultInstance();
    /**
     * Named body here, but buildPartial writes it to TopicResponse.detail and mergeRequest reads
     * it back from getDetail.
     */
    private ChannelResponse body = ChannelResponse.getDefaultInstance();

    /**
     * Static factory equivalent to the package-private constructor.
     */
    static ItemRequestBuilder create() {
        return new ItemRequestBuilder();
    }

    /**
     * Static form of buildParsed for callers that hold a builder; it applies the same check and
     * throws the same exception.
     */
    static TopicResponse buildParsed(ItemRequestBuilder builder) throws com.google.protobuf.InvalidProtocolBufferException {
        TopicResponse result = builder.buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
    }

    ItemRequestBuilder() {
    }

    /**
     * Parse-path check: an uninitialized result is reported as InvalidProtocolBufferException
     * rather than the unchecked exception from build.
     */
    TopicResponse buildParsed() throws InvalidProtocolBufferException {
        TopicResponse result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
    }

    @Override
    public ItemRequestBuilder clear() {
        super.clear();
        this.header = ThreeStringMessage.defaultInstance();
        // -2 is ~1 and clears the header bit; -3 below is ~2 and clears the body bit.
        this.bitField0 &= -2;
        this.body = ChannelResponse.getDefaultInstance();
        this.bitField0 &= -3;
        return this;
    }

    @Override
    public final ItemRequestBuilder clone() {
        return copyBuilder();
    }

    private ItemRequestBuilder copyBuilder() {
        // Builds a partial message and merges it into a new builder, so only fields with set bits
        // carry over.
        return new ItemRequestBuilder().mergeRequest(buildPartial());
    }

    @Override
    public TopicResponse getDefaultInstanceForType() {
        return TopicResponse.getDefaultInstance();
    }

    @Override
    public final ItemRequestBuilder mergeFrom(TopicResponse other) {
        return mergeRequest(other);
    }

    @Override
    public final ItemRequestBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFields(input, extensionRegistry);
    }

    public final TopicResponse buildPartial() {
        TopicResponse result = new TopicResponse(this, (byte) 0);
        int from = this.bitField0;
        int to = 0;
        // Values are copied whether or not their bits are set; only the bits decide what hasHeader
        // and hasDetail report on the result.
        if ((from & 1) == 1) {
            to |= 1;
        }
        result.header = this.header;
        if ((from & 2) == 2) {
            to |= 2;
        }
        result.detail = this.body;
        result.bitField0 = to;
        return result;
    }

    public ItemRequestBuilder mergeRequest(TopicResponse request) {
        // Merging the shared default instance adds nothing, so it is skipped by identity.
        if (request != TopicResponse.getDefaultInstance()) {
            if (request.hasHeader()) {
                ThreeStringMessage value = request.getHeader();
                if ((this.bitField0 & 1) != 1 || this.header == ThreeStringMessage.defaultInstance()) {
                    this.header = value;
                } else {
                    this.header = ThreeStringMessage.builderFrom(this.header).mergeFrom(value).buildPartial();
                }
                this.bitField0 |= 1;
            }
            if (request.hasDetail()) {
                ChannelResponse value2 = request.getDetail();
                // An unset or default body takes the incoming detail as is; otherwise the two are
                // combined through a ChannelResponse builder.
                if ((this.bitField0 & 2) != 2 || this.body == ChannelResponse.getDefaultInstance()) {
                    this.body = value2;
                } else {
                    this.body = ChannelResponse.newBuilderFrom(this.body).mergeFrom(value2).buildPartial();
                }
                this.bitField0 |= 2;
            }
        }
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // The header is required and must be initialized; the body is checked only when its bit is
        // set. Nothing is cached here.
        if (hasHeader() && this.header.isInitialized() && (!hasBody() || this.body.isInitialized())) {
            return true;
        }
        return false;
    }

    // Reads fields until the end of input (tag 0) or an unknown field that ends the group.
    private ItemRequestBuilder parseFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is 1 << 3 | 2, the length-delimited header, merged into any header
                // already read.
                case 10:
                    ThreeStringBuilder header2 = ThreeStringMessage.newBuilder();
                    if (hasHeader()) {
                        header2.mergeFrom(this.header);
                    }
                    input.readMessage(header2, extensionRegistry);
                    this.header = header2.buildPartial();
                    this.bitField0 |= 1;
                    break;
                // Tag 18 is 2 << 3 | 2, the ChannelResponse body, likewise merged into an existing
                // body.
                case 18:
                    ChannelResponseBuilder body2 = ChannelResponse.newBuilder();
                    if (hasBody()) {
                        body2.mergeFrom(this.body);
                    }
                    input.readMessage(body2, extensionRegistry);
                    this.body = body2.buildPartial();
                    this.bitField0 |= 2;
                    break;
                default:
                    if (!parseUnknownField(input, extensionRegistry, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    private boolean hasHeader() {
        return (this.bitField0 & 1) == 1;
    }

    private boolean hasBody() {
        return (this.bitField0 & 2) == 2;
    }

  /**
   * Fails when a required field is missing; buildPartial does not check.
   */
  public final TopicResponse build() {
    TopicResponse result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
}
