/*
 * Collects the four text fields of a FourStringMessage, either from another message or from
 * encoded input, and copies them into a new message in buildMessage. Its bitField0_ mirrors the
 * message's presence bits. buildMessage carries over only the bits that are set but copies every
 * value. Parsed text stays a ByteString until the message's getters decode it.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.GeneratedMessageLite;

public final class FourStringMessageBuilder extends GeneratedMessageLite.Builder implements FourStringMessageOrBuilder {
	FourStringMessageBuilder() {
	}

	static FourStringMessageBuilder create() {
		return new FourStringMessageBuilder();
	}

	@Override
	public final FourStringMessageBuilder clear() {
		super.clear();
		firstText = "";
		// Each mask clears one presence bit; 0xFFFFFFFE keeps every bit except 0x1, and the
		// following masks clear 0x2, 0x4 and 0x8.
		bitField0_ &= 0xFFFFFFFE;
		secondText = "";
		bitField0_ &= 0xFFFFFFFD;
		thirdText = "";
		bitField0_ &= 0xFFFFFFFB;
		fourthText = "";
		bitField0_ &= 0xFFFFFFF7;
		return this;
	}

	@Override
	public final FourStringMessageBuilder clone() {
		// Goes through a built message, so only fields whose presence bits are set carry over to
		// the copy.
		return new FourStringMessageBuilder().mergeFromMessage(buildMessage());
	}

	public final FourStringMessage buildMessage() {
		int from_bitField0_ = bitField0_;
		int to_bitField0_ = 0x0;
		FourStringMessage result = new FourStringMessage(this);
		if (((from_bitField0_ & 0x00000001) == 0x00000001))
			to_bitField0_ |= 0x00000001;
		// The value is copied even when its bit is clear, but hasFirstText on the result then
		// reports false.
		result.firstText = firstText;
		if (((from_bitField0_ & 0x00000002) == 0x00000002))
			to_bitField0_ |= 0x00000002;
		result.secondText = secondText;
		if (((from_bitField0_ & 0x00000004) == 0x00000004))
			to_bitField0_ |= 0x00000004;
		result.thirdText = thirdText;
		if (((from_bitField0_ & 0x00000008) == 0x00000008))
			to_bitField0_ |= 0x00000008;
		result.fourthText = fourthText;
		result.bitField0_ = to_bitField0_;
		return result;
	}

	@Override
	public final FourStringMessageBuilder mergeFrom(GeneratedMessageLite other) {
		return mergeFromMessage((FourStringMessage) other);
	}

	public final com.iflytek.news.business.proto.FourStringMessageBuilder mergeFromMessage(FourStringMessage other) {
		// The default instance has no fields set, so merging it changes nothing and is skipped.
		if (other == FourStringMessage.getDefaultInstance())
			return this;
		if (other.hasFirstText()) {
			// The getter decodes any ByteString, so a field merged this way is stored here as a
			// String.
			String value = other.getFirstText();
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000001;
			firstText = value;
		}
		if (other.hasSecondText()) {
			String value = other.getSecondText();
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000002;
			secondText = value;
		}
		if (other.hasThirdText()) {
			String value = other.getThirdText();
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000004;
			thirdText = value;
		}
		if (other.hasFourthText()) {
			String value = other.getFourthText();
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000008;
			fourthText = value;
		}

		return this;
	}

	private Object firstText = "";

	private Object secondText = "";

	private Object thirdText = "";

	private Object fourthText = "";

	@Override
	public final boolean isInitialized() {
		return true;
	}

	@Override
	public final com.iflytek.news.business.proto.FourStringMessageBuilder mergeFrom(CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
		int tag;
		// Reads tags until tag 0, which marks the end of input, or until parseUnknownField returns
		// false.
		input: while (true) {
			tag = input.readTag();
			switch (tag) {
			case 0:
				break input;
			default:
				// Any other tag goes to parseUnknownField, which skips it; a false return ends the
				// loop.
				if (!parseUnknownField(input, extensionRegistry, tag))
					break input;
				break;
			// Tag 10 is field 1 with wire type 2 (1 << 3 | 2), and tags 18, 26 and 34 are fields
			// 2, 3 and 4 in the same way. A repeated tag overwrites the earlier value.
			case 10:
				bitField0_ |= 0x00000001;
				firstText = input.readBytes();
				break;
			case 18:
				bitField0_ |= 0x00000002;
				secondText = input.readBytes();
				break;
			case 26:
				bitField0_ |= 0x00000004;
				thirdText = input.readBytes();
				break;
			case 34:
				bitField0_ |= 0x00000008;
				fourthText = input.readBytes();
				break;
			}
		}
		return this;
	}

	@Override
	public final FourStringMessage getDefaultInstanceForType() {
		return com.iflytek.news.business.proto.FourStringMessage.getDefaultInstance();
	}

	/**
	 * Presence bits for the four fields, with the same layout as in FourStringMessage.
	 */
	private int bitField0_;


  // buildMessage copies the fields without the required-field check.
  public final FourStringMessage buildPartial() {
    return buildMessage();
  }

  /**
   * Fails when a required field is missing; buildPartial does not check.
   */
  public final FourStringMessage build() {
    FourStringMessage result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
}
