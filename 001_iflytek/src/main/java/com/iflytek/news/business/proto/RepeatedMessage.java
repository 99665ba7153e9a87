/*
 * Holds a required ThreeStringMessage header (field 1) and a list of TwoStringMessage items (field
 * 2). Only the header has a presence bit, 0x1; the list counts as present when non-empty. Validity
 * and size are computed once and cached. parseFromBytes builds through
 * RepeatedMessageBuilder.buildParsed, which turns a missing or invalid header or item into
 * InvalidProtocolBufferException.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

import java.util.List;

public final class RepeatedMessage extends GeneratedMessageLite implements com.iflytek.news.business.proto.RepeatedMessageOrBuilder {

	RepeatedMessage(RepeatedMessageBuilder builder) {
		super(builder);
	}

	private RepeatedMessage() {
	}

	private static final RepeatedMessage defaultInstance = new RepeatedMessage();

	@Override
	public final RepeatedMessage getDefaultInstanceForType() {
		return defaultInstance;
	}

	public static RepeatedMessage getDefaultInstance() {
		return defaultInstance;
	}

	public final boolean hasHeader() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	com.iflytek.news.business.proto.ThreeStringMessage header = com.iflytek.news.business.proto.ThreeStringMessage.defaultInstance();

	public final com.iflytek.news.business.proto.ThreeStringMessage getHeader() {
		return header;
	}

	public final List<com.iflytek.news.business.proto.TwoStringMessage> getItemsList() {
		return items;
	}

	/**
	 * Receives the builder's list as is. buildMessage first wraps it as unmodifiable when the
	 * builder owned a mutable copy.
	 */
	List<com.iflytek.news.business.proto.TwoStringMessage> items = java.util.Collections.emptyList();

	@Override
	public final boolean isInitialized() {
		// memoizedIsInitialized is -1 until the first check, then 1 or 0. The header is required,
		// and every item must itself be initialized.
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1)
			return isInitialized == 1;

		if (!hasHeader()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (!getHeader().isInitialized()) {
			memoizedIsInitialized = 0;
			return false;
		}
		for (int i = 0; i < getItemsList().size(); i++)
			if (!getItemsList().get(i).isInitialized()) {
				memoizedIsInitialized = 0;
				return false;
			}
		memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public final void writeTo(CodedOutputStream output) throws java.io.IOException {
		// Caches the total size before writing; the return value is not used here.
		getSerializedSize();
		if (((bitField0_ & 0x00000001) == 0x00000001))
			output.writeMessage(1, header);
		for (int i = 0; i < getItemsList().size(); i++)
			output.writeMessage(2, getItemsList().get(i));
	}

	private int memoizedSerializedSize = -1;

	@Override
	public final int getSerializedSize() {
		int _size = memoizedSerializedSize;
		if (_size != -1)
			return _size;

		// With no header and two items of encoded size 5 each, every item adds 7 (tag byte 18,
		// length byte 5, five bytes), giving 14.
		_size = 0;
		if (((bitField0_ & 0x00000001) == 0x00000001))
			_size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, header);
		for (int i = 0; i < getItemsList().size(); i++)
			_size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getItemsList().get(i));
		memoizedSerializedSize = _size;
		return _size;
	}

	private static final long serialVersionUID = 0L;

	@Override
	public final com.iflytek.news.business.proto.RepeatedMessageBuilder newBuilderForType() {
		return com.iflytek.news.business.proto.RepeatedMessageBuilder.create();
	}

	@Override
	public final com.iflytek.news.business.proto.RepeatedMessageBuilder toBuilder() {
		// Copies the header and items into a fresh builder through mergeFromMessage.
		return RepeatedMessageBuilder.create().mergeFromMessage(this);
	}

	@Override
	protected final Object writeReplace() throws java.io.ObjectStreamException {
		return super.writeReplace();
	}

	/**
	 * Throws InvalidProtocolBufferException when the bytes are malformed or the result lacks a
	 * valid header or item.
	 */
	public final static RepeatedMessage parseFromBytes(byte[] byteArray) throws com.google.protobuf.InvalidProtocolBufferException {
		com.iflytek.news.business.proto.RepeatedMessageBuilder builder = com.iflytek.news.business.proto.RepeatedMessageBuilder.create();
		builder.mergeFrom(byteArray);
		return com.iflytek.news.business.proto.RepeatedMessageBuilder.buildParsed(builder);
	}

	int bitField0_;
	private byte memoizedIsInitialized = -1;

}
