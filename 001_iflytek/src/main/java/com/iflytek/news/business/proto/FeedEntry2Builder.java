/*
 * Collects field values and presence bits for a FeedEntry2 from three sources: setters, another
 * message, or wire bytes. buildPartial then hands them all to a new message. The stream mergeFrom
 * reads tags in a loop and stores string fields as raw ByteStrings, which FeedEntry2's getters
 * decode later. A user sub-message that appears more than once is merged rather than replaced.
 * buildPartial copies references, so the built message and this builder share the same string and
 * sub-message objects until a setter reassigns one. build runs the initialization check, which
 * this type passes.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

/**
 * Builder for FeedEntry2, with the same presence bits.
 */
public final class FeedEntry2Builder extends GeneratedMessageLite.Builder<FeedEntry2, FeedEntry2Builder> {
    /**
     * Uses the same bit layout as FeedEntry2.bitField, and buildPartial copies it unchanged.
     */
    private int bitField;
    /**
     * These starting values match FeedEntry2's default instance, so buildPartial with no setter
     * calls gives default values and no presence bits.
     */
    private Object cmtId = "";
    private Object docId = "";
    private Object content = "";
    private boolean voice = false;
    private Object voiceUrl = "";
    private long voiceLength = 0L;
    private int upCount = 0;
    private boolean userUpFlag = false;
    private long createTime = 0L;
    private int replyCount = 0;
    private ChannelInfo user = ChannelInfo.getDefaultInstance();

    static FeedEntry2Builder create() {
        return new FeedEntry2Builder();
    }

    FeedEntry2Builder() {
    }

    @Override
    public final FeedEntry2Builder clear() {
        super.clear();
        this.cmtId = "";
        this.docId = "";
        this.content = "";
        this.voice = false;
        this.voiceUrl = "";
        this.voiceLength = 0L;
        this.upCount = 0;
        this.userUpFlag = false;
        this.createTime = 0L;
        this.replyCount = 0;
        this.user = ChannelInfo.getDefaultInstance();
        this.bitField = 0;
        return this;
    }

    @Override
    public final FeedEntry2Builder clone() {
        // Copies by way of a built message, so only fields whose bits are set carry over; the
        // other fields already hold defaults.
        return create().mergeFromMessage(buildPartial());
    }

    @Override
    public final FeedEntry2 getDefaultInstanceForType() {
        return FeedEntry2.getDefaultInstance();
    }

    @Override
    public final FeedEntry2 build() {
        // FeedEntry2.isInitialized returns true, so the exception branch is not reached for this
        // type.
        FeedEntry2 result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final FeedEntry2 buildPartial() {
        // The builder stays usable after this call; setters reassign its fields and do not modify
        // the returned message.
        FeedEntry2 result = new FeedEntry2(this);
        result.cmtId = this.cmtId;
        result.docId = this.docId;
        result.content = this.content;
        result.voice = this.voice;
        result.voiceUrl = this.voiceUrl;
        result.voiceLength = this.voiceLength;
        result.upCount = this.upCount;
        result.userUpFlag = this.userUpFlag;
        result.createTime = this.createTime;
        result.replyCount = this.replyCount;
        result.user = this.user;
        result.bitField = this.bitField;
        return result;
    }

    @Override
    public final FeedEntry2Builder mergeFrom(FeedEntry2 other) {
        return mergeFromMessage(other);
    }

    /**
     * Fields present in other replace the ones here; a present sub-message is merged field by field.
     */
    public final FeedEntry2Builder mergeFromMessage(FeedEntry2 other) {
        // Identity check only: a different instance with no bits set passes through all the checks
        // below without changing anything.
        if (other == FeedEntry2.getDefaultInstance()) {
            return this;
        }
        if (other.hasCmtId()) {
            // Reading through getCmtId stores the value as a decoded String even when other holds
            // it as bytes; the other string fields below follow the same path.
            setCmtId(other.getCmtId());
        }
        if (other.hasDocId()) {
            setDocId(other.getDocId());
        }
        if (other.hasContent()) {
            setContent(other.getContent());
        }
        if (other.hasVoice()) {
            setVoice(other.getVoice());
        }
        if (other.hasVoiceUrl()) {
            setVoiceUrl(other.getVoiceUrl());
        }
        if (other.hasVoiceLength()) {
            setVoiceLength(other.getVoiceLength());
        }
        if (other.hasUpCount()) {
            setUpCount(other.getUpCount());
        }
        if (other.hasUserUpFlag()) {
            setUserUpFlag(other.getUserUpFlag());
        }
        if (other.hasCreateTime()) {
            setCreateTime(other.getCreateTime());
        }
        if (other.hasReplyCount()) {
            setReplyCount(other.getReplyCount());
        }
        if (other.hasUser()) {
            // Merges field by field only when this builder already has its own non-default user.
            // Otherwise the reference from other is taken as it is, which avoids building a copy.
            if ((this.bitField & 1024) == 1024 && this.user != ChannelInfo.getDefaultInstance()) {
                this.user = ChannelInfo.newBuilder(this.user).mergeFrom(other.getUser()).buildPartial();
            } else {
                this.user = other.getUser();
            }
            this.bitField |= 1024;
        }
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final FeedEntry2Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        while (true) {
            // Each tag is the field number shifted left by 3, OR'd with the wire type, so 10 is
            // field 1 length-delimited, 32 is field 4 varint and 90 is field 11 length-delimited.
            // A tag of 0 marks the end of input.
            int tag = input.readTag();
            switch (tag) {
            case 0:
                return this;
            case 10:
                // A repeated occurrence of a scalar or string field overwrites the earlier value.
                // The string is kept as raw bytes without UTF-8 validation.
                this.bitField |= 1;
                this.cmtId = input.readBytes();
                break;
            case 18:
                this.bitField |= 2;
                this.docId = input.readBytes();
                break;
            case 26:
                this.bitField |= 4;
                this.content = input.readBytes();
                break;
            case 32:
                this.bitField |= 8;
                this.voice = input.readBool();
                break;
            case 42:
                this.bitField |= 16;
                this.voiceUrl = input.readBytes();
                break;
            case 48:
                this.bitField |= 32;
                this.voiceLength = input.readInt64();
                break;
            case 56:
                this.bitField |= 64;
                this.upCount = input.readInt32();
                break;
            case 64:
                this.bitField |= 128;
                this.userUpFlag = input.readBool();
                break;
            case 72:
                this.bitField |= 256;
                this.createTime = input.readInt64();
                break;
            case 80:
                this.bitField |= 512;
                this.replyCount = input.readInt32();
                break;
            case 90: {
                // Seeds the sub-builder with any user already read, so fields from a second
                // occurrence of field 11 are merged onto the first occurrence.
                ChannelInfoBuilder sub = ChannelInfo.newBuilder();
                if ((this.bitField & 1024) == 1024) {
                    sub.mergeFrom(this.user);
                }
                input.readMessage(sub, extensionRegistry);
                this.user = sub.buildPartial();
                this.bitField |= 1024;
                break;
            }
            default:
                // Unknown fields are skipped. A false result, such as on an end-group tag, ends
                // this message without an error.
                if (!parseUnknownField(input, extensionRegistry, tag)) {
                    return this;
                }
                break;
            }
        }
    }

    public final boolean hasCmtId() {
        return (this.bitField & 1) == 1;
    }

    public final FeedEntry2Builder setCmtId(String value) {
        // Null is rejected before the bit is set, so a failed call leaves the builder unchanged.
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField |= 1;
        this.cmtId = value;
        return this;
    }

    public final boolean hasDocId() {
        return (this.bitField & 2) == 2;
    }

    public final FeedEntry2Builder setDocId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField |= 2;
        this.docId = value;
        return this;
    }

    public final boolean hasContent() {
        return (this.bitField & 4) == 4;
    }

    public final FeedEntry2Builder setContent(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField |= 4;
        this.content = value;
        return this;
    }

    public final boolean hasVoice() {
        return (this.bitField & 8) == 8;
    }

    /**
     * Primitive setters accept any value, including the default, and still mark the field present.
     */
    public final FeedEntry2Builder setVoice(boolean value) {
        this.bitField |= 8;
        this.voice = value;
        return this;
    }

    public final boolean hasVoiceUrl() {
        return (this.bitField & 16) == 16;
    }

    public final FeedEntry2Builder setVoiceUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField |= 16;
        this.voiceUrl = value;
        return this;
    }

    public final boolean hasVoiceLength() {
        return (this.bitField & 32) == 32;
    }

    public final FeedEntry2Builder setVoiceLength(long value) {
        this.bitField |= 32;
        this.voiceLength = value;
        return this;
    }

    public final boolean hasUpCount() {
        return (this.bitField & 64) == 64;
    }

    public final FeedEntry2Builder setUpCount(int value) {
        this.bitField |= 64;
        this.upCount = value;
        return this;
    }

    public final boolean hasUserUpFlag() {
        return (this.bitField & 128) == 128;
    }

    public final FeedEntry2Builder setUserUpFlag(boolean value) {
        this.bitField |= 128;
        this.userUpFlag = value;
        return this;
    }

    public final boolean hasCreateTime() {
        return (this.bitField & 256) == 256;
    }

    public final FeedEntry2Builder setCreateTime(long value) {
        this.bitField |= 256;
        this.createTime = value;
        return this;
    }

    public final boolean hasReplyCount() {
        return (this.bitField & 512) == 512;
    }

    public final FeedEntry2Builder setReplyCount(int value) {
        this.bitField |= 512;
        this.replyCount = value;
        return this;
    }

    public final boolean hasUser() {
        return (this.bitField & 1024) == 1024;
    }

    public final FeedEntry2Builder setUser(ChannelInfo value) {
        // Unlike mergeFromMessage, this replaces the whole sub-message instead of merging into the
        // current one.
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField |= 1024;
        this.user = value;
        return this;
    }

}
