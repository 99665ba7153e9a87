/*
 * Collects name and value for an Attribute, either through setName and setValue or by reading wire
 * data in mergeFrom(CodedInputStream), and turns them into a message with buildPartial or build.
 * Its bitField bits match Attribute's one to one. Parsed fields stay raw ByteString, leaving UTF-8
 * decoding to Attribute's getters. buildPartial passes the same string objects to the message, and
 * build adds the initialization check on top.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

public final class AttributeBuilder extends GeneratedMessageLite.Builder<Attribute, AttributeBuilder>
        implements AttributeOrBuilder {
    /**
     * 0x1 marks name as set and 0x2 marks value; buildPartial copies these bits unchanged.
     */
    private int bitField;
    private Object name = "";
    private Object value = "";

    static AttributeBuilder create() {
        return new AttributeBuilder();
    }

    AttributeBuilder() {
    }

    /**
     * ~0x00000001 keeps every bit except bit 0, so each line clears exactly one field's presence.
     */
    public AttributeBuilder clear() {
        super.clear();
        name = "";
        bitField &= ~0x00000001;
        value = "";
        bitField &= ~0x00000002;
        return this;
    }

    public AttributeBuilder clone() {
        // Copies by building an unchecked message and merging it into a fresh builder, so only
        // fields whose bits are set carry over.
        return new AttributeBuilder().mergeFrom(buildPartial());
    }

    public Attribute getDefaultInstanceForType() {
        return Attribute.getDefaultInstance();
    }

    public Attribute build() {
        Attribute result = buildPartial();
        // Attribute.isInitialized always returns true, so this branch never throws for this type.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public Attribute buildPartial() {
        Attribute result = new Attribute(this);
        int from_bitField = bitField;
        int to_bitField = 0;
        if (((from_bitField & 0x00000001) == 0x00000001)) {
            to_bitField |= 0x00000001;
        }
        // Assigned even when the bit is clear; presence comes only from to_bitField, so an unset
        // name is left out on write.
        result.name = name;
        if (((from_bitField & 0x00000002) == 0x00000002)) {
            to_bitField |= 0x00000002;
        }
        result.value = value;
        result.bitField = to_bitField;
        return result;
    }

    public AttributeBuilder mergeFrom(Attribute other) {
        // Identity check against the shared empty message skips the work; for any other instance,
        // only fields whose bits are set overwrite this builder's values.
        if (other == Attribute.getDefaultInstance()) return this;
        if (other.hasName()) {
            setName(other.getName());
        }
        if (other.hasValue()) {
            setValue(other.getValue());
        }
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    public AttributeBuilder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        while (true) {
            // Key = (field number << 3) | wire type; 0 means the input has ended.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown keys are skipped; a false result, such as at an end-group key, stops
                    // the merge.
                    if (!parseUnknownField(input, extensionRegistry, tag)) {
                        return this;
                    }
                    break;
                }
                // Field 1, length-delimited: (1 << 3) | 2 = 10.
                case 10: {
                    bitField |= 0x00000001;
                    name = input.readBytes();
                    break;
                }
                // Field 2, length-delimited: (2 << 3) | 2 = 18.
                case 18: {
                    bitField |= 0x00000002;
                    value = input.readBytes();
                    break;
                }
            }
        }
    }

    public AttributeBuilder setName(
            String value) {
        // Rejecting null keeps the field always a String or a ByteString, the two types
        // Attribute's getters cast to.
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000001;
        name = value;
        return this;
    }

    public AttributeBuilder setValue(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000002;
        // The parameter shadows the field, so the field needs this.
        this.value = value;
        return this;
    }

}
