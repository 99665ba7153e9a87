/*
 * Holds a message of twenty optional string fields and writes it in protobuf wire format. Each
 * value is stored as either a String or a ByteString. The public getters decode bytes to text, and
 * the private byte getters encode text to bytes; each caches whichever form it produced.
 * getSerializedSize and writeTo walk the presence bits of bitField0 in the same field order, and
 * writeTo first calls getSerializedSize so the size is memoized and every present field is already
 * in byte form before anything is written. Building, copying and parsing go through
 * ImageInfoBuilder, and the shared default instance has no bits set.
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
 * The request header sent as field 1 of FeedEntry: twenty string fields, field n under bit n-1 of
 * bitField0. Only field one is required. ImageInfoBuilder is its builder.
 */
public final class BaseRequestInfo extends GeneratedMessageLite implements ProtoItemOrBuilder {
    /**
     * Shared empty instance returned by both default-instance methods. Its static block sets every
     * value to the empty string and leaves bitField0 at zero, so every has method on it returns
     * false and every getter returns "".
     */
    private static final BaseRequestInfo defaultInstance = new BaseRequestInfo();
    private static final long serialVersionUID = 0;
    /**
     * Presence mask read by the has methods, writeTo and getSerializedSize. The largest mask
     * tested is 524288 for field 20, so bits above the low twenty are never consulted.
     */
    int bitField0;
    /**
     * Each of the twenty value fields holds either a String or a ByteString, never both. The
     * getter and byte getter for that field swap it to the form they last produced.
     */
    Object firstValue;
    Object secondValue;
    Object thirdValue;
    Object fourthValue;
    Object fifthValue;
    Object sixthValue;
    Object seventhValue;
    Object eighthValue;
    Object ninthValue;
    Object tenthValue;
    Object eleventhValue;
    Object twelfthValue;
    Object thirteenthValue;
    Object fourteenthValue;
    Object fifteenthValue;
    Object sixteenthValue;
    Object seventeenthValue;
    Object eighteenthValue;
    Object nineteenthValue;
    Object twentiethValue;
    /**
     * Tri-state cache for isInitialized: -1 not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Cached wire size; -1 means not yet computed. Once set, it is returned without recounting, so
     * it is only correct if no value or presence bit changes afterwards.
     */
    private int memoizedSerializedSize = -1;

    static {
        // Defaults for the shared instance: empty strings, zeros, empty lists and default sub-messages.
        defaultInstance.firstValue = "";
        defaultInstance.secondValue = "";
        defaultInstance.thirdValue = "";
        defaultInstance.fourthValue = "";
        defaultInstance.fifthValue = "";
        defaultInstance.sixthValue = "";
        defaultInstance.seventhValue = "";
        defaultInstance.eighthValue = "";
        defaultInstance.ninthValue = "";
        defaultInstance.tenthValue = "";
        defaultInstance.eleventhValue = "";
        defaultInstance.twelfthValue = "";
        defaultInstance.thirteenthValue = "";
        defaultInstance.fourteenthValue = "";
        defaultInstance.fifteenthValue = "";
        defaultInstance.sixteenthValue = "";
        defaultInstance.seventeenthValue = "";
        defaultInstance.eighteenthValue = "";
        defaultInstance.nineteenthValue = "";
        defaultInstance.twentiethValue = "";
    }

    /**
     * Used only to create the default instance; the static block fills its values, which would
     * otherwise be null.
     */
    private BaseRequestInfo() {
    }

    /**
     * Hands the builder to the GeneratedMessageLite base and assigns nothing here. The values and
     * bitField0 keep their Java defaults until set on the object within this package, and a getter
     * reached while its value is still null throws a NullPointerException.
     */
    BaseRequestInfo(ImageInfoBuilder builder, byte marker) {
        super(builder);
    }

    /**
     * Every call returns the same shared instance, so it can be compared by identity as the empty
     * message.
     */
    public static BaseRequestInfo getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final BaseRequestInfo getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Field 1 uses mask 1. It is the only field isInitialized checks, so a message without it
     * reports itself as not initialized.
     */
    public final boolean hasFirstValue() {
        return (this.bitField0 & 1) == 1;
    }

    /**
     * Returns the stored value whether or not the presence bit is set. On the default instance
     * that value is "", so callers that must tell unset from empty should call hasFirstValue.
     */
    public final String getFirstValue() {
        Object value = this.firstValue;
        if (value instanceof String) {
            return (String) value;
        }
        // Parsed values stay as bytes until first read; valid UTF-8 is kept as the decoded string.
        ByteString bytes = (ByteString) value;
        // ByteString.toStringUtf8 replaces malformed sequences, so invalid input is returned
        // altered but not cached. The field keeps the original bytes, and a later writeTo
        // reproduces exactly what was parsed.
        String text = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            this.firstValue = text;
        }
        return text;
    }

    /**
     * Feeds writeTo and getSerializedSize. The first call encodes the string once and caches the
     * bytes in place of it, so the size pass and the write pass share one encoding. A later
     * getFirstValue decodes and swaps back to a String, so alternating reads and writes re-encode
     * each time.
     */
    private ByteString getFirstValueBytes() {
        Object value = this.firstValue;
        if (value instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) value);
            this.firstValue = bytes;
            return bytes;
        }
        return (ByteString) value;
    }

    /**
     * Field 2 uses mask 2, that is 1 << 1. Each following field doubles the mask.
     */
    public final boolean hasSecondValue() {
        return (this.bitField0 & 2) == 2;
    }

    public final String getSecondValue() {
        Object value = this.secondValue;
        if (value instanceof String) {
            return (String) value;
        }
        // Parsed values stay as bytes until first read; valid UTF-8 is kept as the decoded string.
        ByteString bytes = (ByteString) value;
        String text = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            this.secondValue = text;
        }
        return text;
    }

    private ByteString getSecondValueBytes() {
        Object value = this.secondValue;
        if (value instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) value);
            this.secondValue = bytes;
            return bytes;
        }
        return (ByteString) value;
    }

    /**
     * Field 3 uses mask 4, so a bitField0 of 5 means fields 1 and 3 are present and the rest are
     * absent.
     */
    public final boolean hasThirdValue() {
        return (this.bitField0 & 4) == 4;
    }

    public final String getThirdValue() {
        Object value = this.thirdValue;
        if (value instanceof String) {
            return (String) value;
        }
        // Parsed values stay as bytes until first read; valid UTF-8 is kept as the decoded string.
        ByteString bytes = (ByteString) value;
        String text = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            this.thirdValue = text;
        }
        return text;
    }

    private ByteString getThirdValueBytes() {
        Object value = this.thirdValue;
        if (value instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) value);
            this.thirdValue = bytes;
            return bytes;
        }
        return (ByteString) value;
    }

    /**
     * Field 4 uses mask 8.
     */
    public final boolean hasFourthValue() {
        return (this.bitField0 & 8) == 8;
    }

    public final String getFourthValue() {
        Object value = this.fourthValue;
        if (value instanceof String) {
            return (String) value;
        }
        // Parsed values stay as bytes until first read; valid UTF-8 is kept as the decoded string.
        ByteString bytes = (ByteString) value;
        String text = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            this.fourthValue = text;
        }
        return text;
    }

    private ByteString getFourthValueBytes() {
        Object value = this.fourthValue;
        if (value instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) value);
            this.fourthValue = bytes;
            return bytes;
        }
        return (ByteString) value;
    }

    /**
     * Field 5 uses mask 16, 1 << 4.
     */
    public final boolean hasFifthValue() {
        return (this.bitField0 & 16) == 16;
    }

    public final String getFifthValue() {
        Object value = this.fifthValue;
        if (value instanceof String) {
            return (String) value;
        }
        // Parsed values stay as bytes until first read; valid UTF-8 is kept as the decoded string.
        ByteString bytes = (ByteString) value;
        String text = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            this.fifthValue = text;
        }
        return text;
    }

    private ByteString getFifthValueBytes() {
        Object value = this.fifthValue;
        if (value instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) value);
            this.fifthValue = bytes;
            return bytes;
        }
        return (ByteString) value;
    }

    /**
     * Field 6 uses mask 32.
     */
    public final boolean hasSixthValue() {
        return (this.bitField0 & 32) == 32;
    }

    public final String getSixthValue() {
        Object value = this.sixthValue;
        if (value instanceof String) {
            return (String) value;
        }
        // Parsed values stay as bytes until first read; valid UTF-8 is kept as the decoded string.
        ByteString bytes = (ByteString) value;
        String text = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            this.sixthValue = text;
        }
        return text;
    }

    private ByteString getSixthValueBytes() {
        Object value = this.sixthValue;
        if (value instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) value);
            this.sixthValue = bytes;
            return bytes;
        }
        return (ByteString) value;
    }

    /**
     * Field 7 uses mask 64.
     */
    public final boolean hasSeventhValue() {
        return (this.bitField0 & 64) == 64;
    }

    public final String getSeventhValue() {
        Object value = this.seventhValue;
        if (value instanceof String) {
            return (String) value;
        }
        // Parsed values stay as bytes until first read; valid UTF-8 is kept as the decoded string.
        ByteString bytes = (ByteString) value;
        String text = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            this.seventhValue = text;
        }
        return text;
    }

    private ByteString getSeventhValueBytes() {
        Object value = this.seventhValue;
        if (value instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) value);
            this.seventhValue = bytes;
            return bytes;
        }
        return (ByteString) value;
    }

    /**
     * Field 8 uses mask 128, the top bit of the lowest byte of bitField0.
     */
    public final boolean hasEighthValue() {
        return (this.bitField0 & 128) == 128;
    }

    public final String getEighthValue() {
        Object value = this.eighthValue;
        if (value instanceof String) {
            return (String) value;
        }
        // Parsed values stay as bytes until first read; valid UTF-8 is kept as the decoded string.
        ByteString bytes = (ByteString) value;
        String text = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            this.eighthValue = text;
        }
        return text;
    }

    private ByteString getEighthValueBytes() {
        Object value = this.eighthValue;
        if (value instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) value);
            this.eighthValue = bytes;
            return bytes;
        }
        return (ByteString) value;
    }

    /**
     * Field 9 uses mask 256, 1 << 8.
     */
    public final boolean hasNinthValue() {
        return (this.bitField0 & 256) == 256;
    }

    public final String getNinthValue() {
        Object value = this.ninthValue;
        if (value instanceof String) {
            return (String) value;
        }
        // Parsed values stay as bytes until first read; valid UTF-8 is kept as the decoded string.
        ByteString bytes = (ByteString) value;
        String text = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            this.ninthValue = text;
        }
        return text;
    }

    private ByteString getNinthValueBytes() {
        Object value = this.ninthValue;
        if (value instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) value);
            this.ninthValue = bytes;
            return bytes;
        }
        return (ByteString) value;
    }

    /**
     * Field 10 uses mask 512. On the wire its tag is (10 << 3) | 2 = 82, one byte.
     */
    public final boolean hasTenthValue() {
        return (this.bitField0 & 512) == 512;
    }

    public final String getTenthValue() {
        Object value = this.tenthValue;
        if (value instanceof String) {
            return (String) value;
        }
        // Parsed values stay as bytes until first read; valid UTF-8 is kept as the decoded string.
        ByteString bytes = (ByteString) value;
        String text = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            this.tenthValue = text;
        }
        return text;
    }

    private ByteString getTenthValueBytes() {
        Object value = this.tenthValue;
        if (value instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) value);
            this.tenthValue = bytes;
            return bytes;
        }
        return (ByteString) value;
    }

    /**
     * Field 11 uses mask 1024.
     */
    public final boolean hasEleventhValue() {
        return (this.bitField0 & 1024) == 1024;
    }

    public final String getEleventhValue() {
        Object value = this.eleventhValue;
        if (value instanceof String) {
            return (String) value;
        }
        // Parsed values stay as bytes until first read; valid UTF-8 is kept as the decoded string.
        ByteString bytes = (ByteString) value;
        String text = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            this.eleventhValue = text;
        }
        return text;
    }

    private ByteString getEleventhValueBytes() {
        Object value = this.eleventhValue;
        if (value instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) value);
            this.eleventhValue = bytes;
            return bytes;
        }
        return (ByteString) value;
    }

    /**
     * Field 12 uses mask 2048.
     */
    public final boolean hasTwelfthValue() {
        return (this.bitField0 & 2048) == 2048;
    }

    public final String getTwelfthValue() {
        Object value = this.twelfthValue;
        if (value instanceof String) {
            return (String) value;
        }
        // Parsed values stay as bytes until first read; valid UTF-8 is kept as the decoded string.
        ByteString bytes = (ByteString) value;
        String text = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            this.twelfthValue = text;
        }
        return text;
    }

    private ByteString getTwelfthValueBytes() {
        Object value = this.twelfthValue;
        if (value instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) value);
            this.twelfthValue = bytes;
            return bytes;
        }
        return (ByteString) value;
    }

    /**
     * Field 13 uses mask 4096.
     */
    public final boolean hasThirteenthValue() {
        return (this.bitField0 & 4096) == 4096;
    }

    public final String getThirteenthValue() {
        Object value = this.thirteenthValue;
        if (value instanceof String) {
            return (String) value;
        }
        // Parsed values stay as bytes until first read; valid UTF-8 is kept as the decoded string.
        ByteString bytes = (ByteString) value;
        String text = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            this.thirteenthValue = text;
        }
        return text;
    }

    private ByteString getThirteenthValueBytes() {
        Object value = this.thirteenthValue;
        if (value instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) value);
            this.thirteenthValue = bytes;
            return bytes;
        }
        return (ByteString) value;
    }

    /**
     * Field 14 uses mask 8192.
     */
    public final boolean hasFourteenthValue() {
        return (this.bitField0 & 8192) == 8192;
    }

    public final String getFourteenthValue() {
        Object value = this.fourteenthValue;
        if (value instanceof String) {
            return (String) value;
        }
        // Parsed values stay as bytes until first read; valid UTF-8 is kept as the decoded string.
        ByteString bytes = (ByteString) value;
        String text = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            this.fourteenthValue = text;
        }
        return text;
    }

    private ByteString getFourteenthValueBytes() {
        Object value = this.fourteenthValue;
        if (value instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) value);
            this.fourteenthValue = bytes;
            return bytes;
        }
        return (ByteString) value;
    }

    /**
     * Field 15 uses mask 16384. Its tag, (15 << 3) | 2 = 122, is the last one that fits in a
     * single varint byte.
     */
    public final boolean hasFifteenthValue() {
        return (this.bitField0 & 16384) == 16384;
    }

    public final String getFifteenthValue() {
        Object value = this.fifteenthValue;
        if (value instanceof String) {
            return (String) value;
        }
        // Parsed values stay as bytes until first read; valid UTF-8 is kept as the decoded string.
        ByteString bytes = (ByteString) value;
        String text = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            this.fifteenthValue = text;
        }
        return text;
    }

    private ByteString getFifteenthValueBytes() {
        Object value = this.fifteenthValue;
        if (value instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) value);
            this.fifteenthValue = bytes;
            return bytes;
        }
        return (ByteString) value;
    }

    /**
     * Field 16 uses mask 32768. Its tag, (16 << 3) | 2 = 130, exceeds 127 and takes two varint
     * bytes, as do the tags of fields 17 to 20.
     */
    public final boolean hasSixteenthValue() {
        return (this.bitField0 & 32768) == 32768;
    }

    public final String getSixteenthValue() {
        Object value = this.sixteenthValue;
        if (value instanceof String) {
            return (String) value;
        }
        // Parsed values stay as bytes until first read; valid UTF-8 is kept as the decoded string.
        ByteString bytes = (ByteString) value;
        String text = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            this.sixteenthValue = text;
        }
        return text;
    }

    private ByteString getSixteenthValueBytes() {
        Object value = this.sixteenthValue;
        if (value instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) value);
            this.sixteenthValue = bytes;
            return bytes;
        }
        return (ByteString) value;
    }

    /**
     * Field 17 uses mask 65536.
     */
    public final boolean hasSeventeenthValue() {
        return (this.bitField0 & 65536) == 65536;
    }

    public final String getSeventeenthValue() {
        Object value = this.seventeenthValue;
        if (value instanceof String) {
            return (String) value;
        }
        // Parsed values stay as bytes until first read; valid UTF-8 is kept as the decoded string.
        ByteString bytes = (ByteString) value;
        String text = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            this.seventeenthValue = text;
        }
        return text;
    }

    private ByteString getSeventeenthValueBytes() {
        Object value = this.seventeenthValue;
        if (value instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) value);
            this.seventeenthValue = bytes;
            return bytes;
        }
        return (ByteString) value;
    }

    /**
     * Field 18 uses mask 131072.
     */
    public final boolean hasEighteenthValue() {
        return (this.bitField0 & 131072) == 131072;
    }

    public final String getEighteenthValue() {
        Object value = this.eighteenthValue;
        if (value instanceof String) {
            return (String) value;
        }
        // Parsed values stay as bytes until first read; valid UTF-8 is kept as the decoded string.
        ByteString bytes = (ByteString) value;
        String text = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            this.eighteenthValue = text;
        }
        return text;
    }

    private ByteString getEighteenthValueBytes() {
        Object value = this.eighteenthValue;
        if (value instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) value);
            this.eighteenthValue = bytes;
            return bytes;
        }
        return (ByteString) value;
    }

    /**
     * Field 19 uses mask 262144.
     */
    public final boolean hasNineteenthValue() {
        return (this.bitField0 & 262144) == 262144;
    }

    public final String getNineteenthValue() {
        Object value = this.nineteenthValue;
        if (value instanceof String) {
            return (String) value;
        }
        // Parsed values stay as bytes until first read; valid UTF-8 is kept as the decoded string.
        ByteString bytes = (ByteString) value;
        String text = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            this.nineteenthValue = text;
        }
        return text;
    }

    private ByteString getNineteenthValueBytes() {
        Object value = this.nineteenthValue;
        if (value instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) value);
            this.nineteenthValue = bytes;
            return bytes;
        }
        return (ByteString) value;
    }

    /**
     * Field 20 uses mask 524288, 1 << 19, the highest bit this class reads.
     */
    public final boolean hasTwentiethValue() {
        return (this.bitField0 & 524288) == 524288;
    }

    public final String getTwentiethValue() {
        Object value = this.twentiethValue;
        if (value instanceof String) {
            return (String) value;
        }
        // Parsed values stay as bytes until first read; valid UTF-8 is kept as the decoded string.
        ByteString bytes = (ByteString) value;
        String text = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            this.twentiethValue = text;
        }
        return text;
    }

    private ByteString getTwentiethValueBytes() {
        Object value = this.twentiethValue;
        if (value instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) value);
            this.twentiethValue = bytes;
            return bytes;
        }
        return (ByteString) value;
    }

    @Override
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized != -1) {
            return initialized == 1;
        }
        // Field 1 is the only required field; none of the other nineteen affects the result.
        if (!hasFirstValue()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // The result is ignored. The call is made so the size is memoized and each present string
        // is already cached as bytes before the writes below.
        getSerializedSize();
        // Each block below tests the same mask as the matching has method, then writes the cached
        // bytes under that field's number.
        if ((this.bitField0 & 1) == 1) {
            output.writeBytes(1, getFirstValueBytes());
        }
        if ((this.bitField0 & 2) == 2) {
            output.writeBytes(2, getSecondValueBytes());
        }
        if ((this.bitField0 & 4) == 4) {
            output.writeBytes(3, getThirdValueBytes());
        }
        if ((this.bitField0 & 8) == 8) {
            output.writeBytes(4, getFourthValueBytes());
        }
        if ((this.bitField0 & 16) == 16) {
            output.writeBytes(5, getFifthValueBytes());
        }
        if ((this.bitField0 & 32) == 32) {
            output.writeBytes(6, getSixthValueBytes());
        }
        if ((this.bitField0 & 64) == 64) {
            output.writeBytes(7, getSeventhValueBytes());
        }
        if ((this.bitField0 & 128) == 128) {
            output.writeBytes(8, getEighthValueBytes());
        }
        if ((this.bitField0 & 256) == 256) {
            output.writeBytes(9, getNinthValueBytes());
        }
        if ((this.bitField0 & 512) == 512) {
            output.writeBytes(10, getTenthValueBytes());
        }
        if ((this.bitField0 & 1024) == 1024) {
            output.writeBytes(11, getEleventhValueBytes());
        }
        if ((this.bitField0 & 2048) == 2048) {
            output.writeBytes(12, getTwelfthValueBytes());
        }
        if ((this.bitField0 & 4096) == 4096) {
            output.writeBytes(13, getThirteenthValueBytes());
        }
        if ((this.bitField0 & 8192) == 8192) {
            output.writeBytes(14, getFourteenthValueBytes());
        }
        if ((this.bitField0 & 16384) == 16384) {
            output.writeBytes(15, getFifteenthValueBytes());
        }
        if ((this.bitField0 & 32768) == 32768) {
            output.writeBytes(16, getSixteenthValueBytes());
        }
        if ((this.bitField0 & 65536) == 65536) {
            output.writeBytes(17, getSeventeenthValueBytes());
        }
        if ((this.bitField0 & 131072) == 131072) {
            output.writeBytes(18, getEighteenthValueBytes());
        }
        if ((this.bitField0 & 262144) == 262144) {
            output.writeBytes(19, getNineteenthValueBytes());
        }
        if ((this.bitField0 & 524288) == 524288) {
            output.writeBytes(20, getTwentiethValueBytes());
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // The masks and field numbers here must stay in step with writeTo, or the memoized size
        // will not match the bytes written.
        if ((this.bitField0 & 1) == 1) {
            size += CodedOutputStream.computeBytesSize(1, getFirstValueBytes());
        }
        if ((this.bitField0 & 2) == 2) {
            size += CodedOutputStream.computeBytesSize(2, getSecondValueBytes());
        }
        if ((this.bitField0 & 4) == 4) {
            size += CodedOutputStream.computeBytesSize(3, getThirdValueBytes());
        }
        if ((this.bitField0 & 8) == 8) {
            size += CodedOutputStream.computeBytesSize(4, getFourthValueBytes());
        }
        if ((this.bitField0 & 16) == 16) {
            size += CodedOutputStream.computeBytesSize(5, getFifthValueBytes());
        }
        if ((this.bitField0 & 32) == 32) {
            size += CodedOutputStream.computeBytesSize(6, getSixthValueBytes());
        }
        if ((this.bitField0 & 64) == 64) {
            size += CodedOutputStream.computeBytesSize(7, getSeventhValueBytes());
        }
        if ((this.bitField0 & 128) == 128) {
            size += CodedOutputStream.computeBytesSize(8, getEighthValueBytes());
        }
        if ((this.bitField0 & 256) == 256) {
            size += CodedOutputStream.computeBytesSize(9, getNinthValueBytes());
        }
        if ((this.bitField0 & 512) == 512) {
            size += CodedOutputStream.computeBytesSize(10, getTenthValueBytes());
        }
        if ((this.bitField0 & 1024) == 1024) {
            size += CodedOutputStream.computeBytesSize(11, getEleventhValueBytes());
        }
        if ((this.bitField0 & 2048) == 2048) {
            size += CodedOutputStream.computeBytesSize(12, getTwelfthValueBytes());
        }
        if ((this.bitField0 & 4096) == 4096) {
            size += CodedOutputStream.computeBytesSize(13, getThirteenthValueBytes());
        }
        if ((this.bitField0 & 8192) == 8192) {
            size += CodedOutputStream.computeBytesSize(14, getFourteenthValueBytes());
        }
        if ((this.bitField0 & 16384) == 16384) {
            size += CodedOutputStream.computeBytesSize(15, getFifteenthValueBytes());
        }
        if ((this.bitField0 & 32768) == 32768) {
            size += CodedOutputStream.computeBytesSize(16, getSixteenthValueBytes());
        }
        if ((this.bitField0 & 65536) == 65536) {
            size += CodedOutputStream.computeBytesSize(17, getSeventeenthValueBytes());
        }
        if ((this.bitField0 & 131072) == 131072) {
            size += CodedOutputStream.computeBytesSize(18, getEighteenthValueBytes());
        }
        if ((this.bitField0 & 262144) == 262144) {
            size += CodedOutputStream.computeBytesSize(19, getNineteenthValueBytes());
        }
        if ((this.bitField0 & 524288) == 524288) {
            size += CodedOutputStream.computeBytesSize(20, getTwentiethValueBytes());
        }
        // Cached after the first full count; writeTo relies on that call to reach this point.
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Merges the bytes into a fresh builder and builds from it. The cast brings the merge result
     * back to ImageInfoBuilder so build can be called. Malformed input surfaces as
     * InvalidProtocolBufferException.
     */
    public static BaseRequestInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return ((ImageInfoBuilder) newBuilder().mergeFrom(data)).build();
    }

    /**
     * Each call creates a new builder with nothing set.
     */
    public static ImageInfoBuilder newBuilder() {
        return ImageInfoBuilder.create();
    }

    /**
     * Starts from a fresh builder and merges the prototype's contents into it with mergeItem.
     */
    public static ImageInfoBuilder newBuilder(BaseRequestInfo prototype) {
        return newBuilder().mergeItem(prototype);
    }

    @Override
    public final ImageInfoBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public final ImageInfoBuilder toBuilder() {
        return newBuilder(this);
    }
}
