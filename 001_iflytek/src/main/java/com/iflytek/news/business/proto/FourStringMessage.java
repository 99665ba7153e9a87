/*
 * Holds four optional text fields numbered 1 to 4, with presence in bits 0x1, 0x2, 0x4 and 0x8 of
 * bitField0_. Each field is kept as either a String or a ByteString. Parsing stores raw bytes, and
 * the public getters turn them into a String on demand. The private byte getters turn a String
 * back into UTF-8 bytes for sizing and writing. getSerializedSize caches its total, and writeTo
 * calls it first, so both walk the same set bits in field order; with no required fields the
 * message reports itself initialized.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

public final class FourStringMessage extends GeneratedMessageLite implements com.iflytek.news.business.proto.FourStringMessageOrBuilder {

	FourStringMessage(FourStringMessageBuilder builder) {
		super(builder);
	}

	private FourStringMessage() {
	}

	private static final FourStringMessage defaultInstance = new FourStringMessage();

	@Override
	public final FourStringMessage getDefaultInstanceForType() {
		return defaultInstance;
	}

	public static FourStringMessage getDefaultInstance() {
		return defaultInstance;
	}

	public final boolean hasFirstText() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	/**
	 * Holds a String or a ByteString; the builder assigns it directly, so either form can arrive
	 * here.
	 */
	Object firstText = "";

	/**
	 * A ByteString is decoded as UTF-8 on each call. Once it passes isValidUtf8, the String
	 * replaces it. Bytes that are not valid UTF-8 stay stored as bytes, and each call returns a
	 * freshly decoded String.
	 */
	public final String getFirstText() {
		Object ref = firstText;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (com.google.protobuf.Internal.isValidUtf8(bs))
				firstText = s;
			return s;
		}
	}

	/**
	 * Replaces a String with its UTF-8 ByteString, so getSerializedSize and the writeTo that
	 * follows encode the text once rather than twice.
	 */
	private ByteString getFirstTextBytes() {
		Object ref = firstText;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			firstText = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public final boolean hasSecondText() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}

	Object secondText = "";

	public final String getSecondText() {
		Object ref = secondText;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (com.google.protobuf.Internal.isValidUtf8(bs))
				secondText = s;
			return s;
		}
	}

	private ByteString getSecondTextBytes() {
		Object ref = secondText;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			secondText = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public final boolean hasThirdText() {
		return ((bitField0_ & 0x00000004) == 0x00000004);
	}

	Object thirdText = "";

	public final String getThirdText() {
		Object ref = thirdText;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (com.google.protobuf.Internal.isValidUtf8(bs))
				thirdText = s;
			return s;
		}
	}

	private ByteString getThirdTextBytes() {
		Object ref = thirdText;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			thirdText = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public final boolean hasFourthText() {
		return ((bitField0_ & 0x00000008) == 0x00000008);
	}

	Object fourthText = "";

	public final String getFourthText() {
		Object ref = fourthText;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (com.google.protobuf.Internal.isValidUtf8(bs))
				fourthText = s;
			return s;
		}
	}

	private ByteString getFourthTextBytes() {
		Object ref = fourthText;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			fourthText = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	/**
	 * No field is required, so the first check stores 1 and every later call returns true from the
	 * cache.
	 */
	@Override
	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1)
			return isInitialized == 1;
		memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public final void writeTo(CodedOutputStream output) throws java.io.IOException {
		// Filling the size cache first also converts each present field to its ByteString form
		// before any writing.
		getSerializedSize();
		if (((bitField0_ & 0x00000001) == 0x00000001))
			output.writeBytes(1, getFirstTextBytes());
		if (((bitField0_ & 0x00000002) == 0x00000002))
			output.writeBytes(2, getSecondTextBytes());
		if (((bitField0_ & 0x00000004) == 0x00000004))
			output.writeBytes(3, getThirdTextBytes());
		if (((bitField0_ & 0x00000008) == 0x00000008))
			output.writeBytes(4, getFourthTextBytes());
	}

	private int memoizedSerializedSize = -1;

	@Override
	public final int getSerializedSize() {
		int _size = memoizedSerializedSize;
		if (_size != -1)
			return _size;

		// For firstText "abc" alone, computeBytesSize(1, ...) gives 5: tag byte 10, length byte 3,
		// then three bytes of text.
		_size = 0;
		if (((bitField0_ & 0x00000001) == 0x00000001))
			_size += com.google.protobuf.CodedOutputStream.computeBytesSize(1, getFirstTextBytes());
		if (((bitField0_ & 0x00000002) == 0x00000002))
			_size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getSecondTextBytes());
		if (((bitField0_ & 0x00000004) == 0x00000004))
			_size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, getThirdTextBytes());
		if (((bitField0_ & 0x00000008) == 0x00000008))
			_size += com.google.protobuf.CodedOutputStream.computeBytesSize(4, getFourthTextBytes());
		memoizedSerializedSize = _size;
		return _size;
	}

	private static final long serialVersionUID = 0L;

	/**
	 * Returns an empty builder; toBuilder starts from an existing message instead.
	 */
	public static com.iflytek.news.business.proto.FourStringMessageBuilder newBuilder() {
		return com.iflytek.news.business.proto.FourStringMessageBuilder.create();
	}

	@Override
	public final com.iflytek.news.business.proto.FourStringMessageBuilder newBuilderForType() {
		return com.iflytek.news.business.proto.FourStringMessageBuilder.create();
	}

	@Override
	public final com.iflytek.news.business.proto.FourStringMessageBuilder toBuilder() {
		// Copies only the fields whose presence bits are set; unset fields keep the builder's
		// empty defaults.
		return FourStringMessageBuilder.create().mergeFromMessage(this);
	}

	@Override
	protected final Object writeReplace() throws java.io.ObjectStreamException {
		return super.writeReplace();
	}

	/**
	 * Bit 0x1 is firstText, 0x2 secondText, 0x4 thirdText and 0x8 fourthText;
	 * FourStringMessageBuilder.buildMessage copies them from the builder.
	 */
	int bitField0_;
	private byte memoizedIsInitialized = -1;

}
