/*
 * Holds a response with a required header (field 1), a list of NewsItem3 entries (field 2), an
 * optional boolean flag (field 3) and an optional ArticleInfo (field 4). Bits 0x1, 0x2 and 0x4 of
 * bitField0_ track whether the header, flag and extra info are set. The list has no bit and counts
 * as present when it is non-empty. Validity and encoded size are each computed once and cached,
 * and writeTo emits the fields in field-number order, checking the same bits. Building and parsing
 * go through ExtendedResponseBuilder, which fills the package-private fields.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

import java.util.List;

public final class ComplexMessage extends GeneratedMessageLite implements com.iflytek.news.business.proto.ExtendedResponseOrBuilder {

	ComplexMessage(ExtendedResponseBuilder builder) {
		super(builder);
	}

	private ComplexMessage() {
	}

	private static final ComplexMessage defaultInstance = new ComplexMessage();

	@Override
	public final ComplexMessage getDefaultInstanceForType() {
		return defaultInstance;
	}

	public static ComplexMessage getDefaultInstance() {
		return defaultInstance;
	}

	public final boolean hasHeader() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	/**
	 * Starts as the ThreeStringMessage default instance, so getHeader does not return null even
	 * when hasHeader is false.
	 */
	com.iflytek.news.business.proto.ThreeStringMessage header = com.iflytek.news.business.proto.ThreeStringMessage.defaultInstance();

	public final com.iflytek.news.business.proto.ThreeStringMessage getHeader() {
		return header;
	}

	public final List<com.iflytek.news.business.proto.NewsItem3> getItemsList() {
		return items;
	}

	/**
	 * An empty list contributes no bytes to the output and needs no presence bit.
	 */
	List<com.iflytek.news.business.proto.NewsItem3> items = java.util.Collections.emptyList();

	public final boolean hasFlag() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}

	boolean flag = false;

	public final boolean getFlag() {
		return flag;
	}

	public final boolean hasExtraInfo() {
		return ((bitField0_ & 0x00000004) == 0x00000004);
	}

	com.iflytek.news.business.proto.ArticleInfo extraInfo = com.iflytek.news.business.proto.ArticleInfo.getDefaultInstance();

	public final com.iflytek.news.business.proto.ArticleInfo getExtraInfo() {
		return extraInfo;
	}

	@Override
	public final boolean isInitialized() {
		// memoizedIsInitialized is a three-state cache: -1 means not yet checked, 0 invalid, 1
		// valid. A missing header, an invalid item, or an extra info that is present but invalid
		// all store 0.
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
		if (hasExtraInfo() && !getExtraInfo().isInitialized()) {
			memoizedIsInitialized = 0;
			return false;
		}
		memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public final void writeTo(CodedOutputStream output) throws java.io.IOException {
		// Computes and caches the total size before any bytes are written; the returned value
		// itself is not used here.
		getSerializedSize();
		if (((bitField0_ & 0x00000001) == 0x00000001))
			output.writeMessage(1, header);
		for (int i = 0; i < getItemsList().size(); i++)
			output.writeMessage(2, getItemsList().get(i));
		if (((bitField0_ & 0x00000002) == 0x00000002))
			output.writeBool(3, flag);
		if (((bitField0_ & 0x00000004) == 0x00000004))
			output.writeMessage(4, extraInfo);
	}

	/**
	 * -1 means not yet computed; once filled, the cached value no longer tracks later changes to
	 * the fields.
	 */
	private int memoizedSerializedSize = -1;

	@Override
	public final int getSerializedSize() {
		int _size = memoizedSerializedSize;
		if (_size != -1)
			return _size;

		_size = 0;
		if (((bitField0_ & 0x00000001) == 0x00000001))
			_size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, header);
		for (int i = 0; i < getItemsList().size(); i++)
			_size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getItemsList().get(i));
		// With flag set, computeBoolSize(3, true) gives 2: one byte for tag 24 (field 3, varint)
		// and one byte for the value.
		if (((bitField0_ & 0x00000002) == 0x00000002))
			_size += com.google.protobuf.CodedOutputStream.computeBoolSize(3, flag);
		if (((bitField0_ & 0x00000004) == 0x00000004))
			_size += com.google.protobuf.CodedOutputStream.computeMessageSize(4, extraInfo);
		memoizedSerializedSize = _size;
		return _size;
	}

	private static final long serialVersionUID = 0L;

	@Override
	public final com.iflytek.news.business.proto.ExtendedResponseBuilder newBuilderForType() {
		return com.iflytek.news.business.proto.ExtendedResponseBuilder.create();
	}

	@Override
	public final com.iflytek.news.business.proto.ExtendedResponseBuilder toBuilder() {
		return com.iflytek.news.business.proto.ExtendedResponseBuilder.create().mergeExtendedResponse(this);
	}

	@Override
	protected final Object writeReplace() throws java.io.ObjectStreamException {
		return super.writeReplace();
	}

	/**
	 * Merges the bytes into a fresh builder, then passes it to ExtendedResponseBuilder.buildParsed
	 * to produce the message.
	 */
	public final static ComplexMessage parseFromBytes(byte[] byteArray) throws com.google.protobuf.InvalidProtocolBufferException {
		com.iflytek.news.business.proto.ExtendedResponseBuilder tmp = com.iflytek.news.business.proto.ExtendedResponseBuilder.create();
		tmp.mergeFrom(byteArray);
		return com.iflytek.news.business.proto.ExtendedResponseBuilder.buildParsed(tmp);
	}

	int bitField0_;
	private byte memoizedIsInitialized = -1;

}
