/*
 * A protobuf-lite message with two optional submessages, header (field 1) and footer (field 2),
 * whose presence is tracked by bits in bitField. isInitialized demands a set and initialized
 * header, and checks footer only when it is set. getSerializedSize caches its total, and writeTo
 * computes it before emitting the set fields in field-number order. parseFrom fills a fresh
 * ExtraBuilder from bytes and builds the result from it.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.IOException;

/**
 * Protobuf type {@code CmtCountProto}
 */

public  final class CmtCountProto extends GeneratedMessageLite
		implements HeaderOrBuilder2 {

	/**
	 * Lets the builder, declared in its own file, create instances.
	 */
	CmtCountProto(ExtraBuilder builder, byte unused) {
		this(builder);
	}

	/**
	 * Contructs a <code>CmtCountProto</code> using the specified builder.
	 */

	private CmtCountProto(ExtraBuilder builder) {
		super(builder);
	}
	private CmtCountProto() {

	}

	private static final long serialVersionUID = 0L;
	private static final CmtCountProto DEFAULT_INSTANCE = new CmtCountProto();
	/**
	 * <code>optional .ThreeStringMessage header = 1;</code>
	 */
	ThreeStringMessage header_;

	/**
	 * Bit 0x1 marks header as set and bit 0x2 marks footer as set; the has methods, writeTo and
	 * getSerializedSize all read these bits.
	 */
	int bitField;
	/**
	 * <code>optional .FeedEntry2 footer = 2;</code>
	 */
	FeedEntry2 footer_;

	@Override
	public final MessageLite getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public final MessageLite.Builder newBuilderForType() {
		return ExtraBuilder.create();
	}

	@Override
	public final MessageLite.Builder toBuilder() {
		return ExtraBuilder.create().mergeFrom(this);
	}

	public static CmtCountProto getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * <code>optional .ThreeStringMessage header = 1;</code>
	 */
	public boolean hasHeader() {
		return ((bitField & 0x00000001) == 0x00000001);
	}

	/**
	 * <code>optional .ThreeStringMessage header = 1;</code>
	 */
	public ThreeStringMessage getHeader() {
		return header_;
	}

	/**
	 * <code>optional .FeedEntry2 footer = 2;</code>
	 */
	public boolean hasFooter() {
		return ((bitField & 0x00000002) == 0x00000002);
	}

	/**
	 * <code>optional .FeedEntry2 footer = 2;</code>
	 */
	public FeedEntry2 getFooter() {
		return footer_;
	}

	/**
	 * Caches the result: -1 means not yet checked, 0 means false and 1 means true.
	 */
	private byte memoizedIsInitialized = -1;
	@Override
	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized == 1)
			return true;
		if (isInitialized == 0)
			return false;

		// Header is required, so a missing header fails the check; footer is only checked below
		// when present.
		if (!hasHeader()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (!getHeader().isInitialized()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (hasFooter()) {
			if (!getFooter().isInitialized()) {
				memoizedIsInitialized = 0;
				return false;
			}
		}
		memoizedIsInitialized = 1;
		return true;
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		// Computing the size first caches it, along with the sizes of the submessages, before any
		// bytes are written.
		getSerializedSize();
		if (((bitField & 0x00000001) == 0x00000001)) {
			output.writeMessage(1, header_);
		}
		if (((bitField & 0x00000002) == 0x00000002)) {
			output.writeMessage(2, footer_);
		}
	}

	/**
	 * -1 means not yet computed. For example, a set header of 5 serialized bytes adds 1 tag byte,
	 * 1 length byte and 5 bytes, for 7 in all.
	 */
	private int memoizedSerializedSize = -1;
	@Override
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1)
			return size;

		size = 0;
		if (((bitField & 0x00000001) == 0x00000001)) {
			size += CodedOutputStream
					.computeMessageSize(1, header_);
		}
		if (((bitField & 0x00000002) == 0x00000002)) {
			size += CodedOutputStream
					.computeMessageSize(2, footer_);
		}
		memoizedSerializedSize = size;
		return size;
	}

	@Override
	protected final Object writeReplace() throws java.io.ObjectStreamException {
		return super.writeReplace();
	}

	public static CmtCountProto parseFrom(
			byte[] data)
			throws InvalidProtocolBufferException {
		// Bytes are merged into a new builder, which buildParsed turns into the message; the
		// method is declared to throw InvalidProtocolBufferException.
		return ExtraBuilder.buildParsed((ExtraBuilder) ExtraBuilder.create().mergeFrom(data));
	}

	static {

		// Both fields hold default submessages, so the getters return non-null values even though
		// no presence bit is set.
		DEFAULT_INSTANCE.header_ = ThreeStringMessage.defaultInstance();
		DEFAULT_INSTANCE.footer_ = FeedEntry2.getDefaultInstance();
	}
}
