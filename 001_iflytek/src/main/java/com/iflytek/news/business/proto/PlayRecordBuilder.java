/*
 * Mutable builder for PlayRecord that gathers name, timestamp and duration from merges of other
 * PlayRecord messages or from wire input, marking each in bits 0 to 2 of bitField0. buildPartial
 * copies values and bits one-to-one into a new PlayRecord, since there are no repeated fields to
 * compact, and build adds the initialization check.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

public final class PlayRecordBuilder extends GeneratedMessageLite.Builder implements PlayRecordOrBuilder {
    private int bitField0;
    /**
     * Holds a String from merges or defaults, or a raw ByteString from readBytes.
     */
    private Object name;
    private long timestamp;
    private long duration;

    PlayRecordBuilder() {
        this.name = "";
    }

    @Override
    public final GeneratedMessageLite.Builder clear() {
        super.clear();
        this.name = "";
        // Masks -2, -3 and -5 are ~1, ~2 and ~4, each clearing exactly one field's presence bit.
        this.bitField0 &= -2;
        this.timestamp = 0;
        this.bitField0 &= -3;
        this.duration = 0;
        this.bitField0 &= -5;
        return this;
    }

    @Override
    public final PlayRecordBuilder clone() {
        // Round-trips through a built message, so the new builder receives only the fields marked
        // present.
        return new PlayRecordBuilder().mergePlayRecord(buildPartial());
    }

    @Override
    public final PlayRecord getDefaultInstanceForType() {
        return PlayRecord.defaultInstance();
    }

    public final PlayRecord buildPartial() {
        // Values are copied whether or not they were set; to_bitField0 alone decides which fields
        // the message marks as present.
        PlayRecord result = new PlayRecord(this);
        int from_bitField0 = this.bitField0;
        int to_bitField0 = 0;
        if ((from_bitField0 & 0x00000001) == 0x00000001) {
            to_bitField0 |= 0x00000001;
        }
        result.name = this.name;
        if ((from_bitField0 & 0x00000002) == 0x00000002) {
            to_bitField0 |= 0x00000002;
        }
        result.timestamp = this.timestamp;
        if ((from_bitField0 & 0x00000004) == 0x00000004) {
            to_bitField0 |= 0x00000004;
        }
        result.duration = this.duration;

        result.bitField0 = to_bitField0;
        return result;
    }

    @Override
    public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite lite) {
        return mergePlayRecord((PlayRecord) lite);
    }

    public final PlayRecordBuilder mergePlayRecord(PlayRecord other) {
        // Merging the default instance changes nothing.
        if (other == PlayRecord.defaultInstance()) {
            return this;
        }
        if (other.hasName()) {
            // getName decodes the other message's bytes, so the builder stores a String; invalid
            // UTF-8 arrives already decoded with replacement characters.
            String value = other.getName();
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0 |= 0x00000001;
            this.name = value;
        }
        // Present scalars overwrite even with 0, and absent ones leave the builder's value as it
        // was.
        if (other.hasTimestamp()) {
            long value = other.getTimestamp();
            this.bitField0 |= 0x00000002;
            this.timestamp = value;
        }
        if (other.hasDuration()) {
            long value = other.getDuration();
            this.bitField0 |= 0x00000004;
            this.duration = value;
        }
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // The builder checks nothing itself; build relies on PlayRecord.isInitialized.
        return true;
    }

    @Override
    public final PlayRecordBuilder mergeFrom(CodedInputStream msg_in, ExtensionRegistryLite msg_ext)
            throws IOException {
        int tag;
        // The loop ends on tag 0 at end of input or when parseUnknownField returns false; other
        // unknown tags are skipped and parsing continues.
        while (true) {
            tag = msg_in.readTag();
            switch (tag) {
                case 0:
                    break;
                default:
                    if (!parseUnknownField(msg_in, msg_ext, tag)) {
                        break;
                    } else {
                        continue;
                    }
                // Tags encode fieldNumber << 3 | wireType: 10 is field 1 length-delimited, 16 is
                // field 2 varint, and 24 is field 3 varint.
                case 10:
                    this.bitField0 |= 0x00000001;
                    // Kept as raw bytes; decoding waits until PlayRecord.getName.
                    this.name = msg_in.readBytes();
                    continue;
                case 16:
                    this.bitField0 |= 0x00000002;
                    this.timestamp = msg_in.readInt64();
                    continue;
                case 24:
                    this.bitField0 |= 0x00000004;
                    this.duration = msg_in.readInt64();
                    continue;
            }
            break;
        }
        return this;
    }

  /**
   * Fails when a required field is missing; buildPartial does not check.
   */
  public final PlayRecord build() {
    PlayRecord result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
}
