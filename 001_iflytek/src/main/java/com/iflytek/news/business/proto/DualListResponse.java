/*
 * Immutable protobuf-lite message with a required header (field 1) and two repeated NewsItemInfo
 * lists (fields 2 and 3). It is built only by DualListResponseBuilder or by parseFrom, which runs
 * the builder's stream parser and then rejects input without a valid header. writeTo and
 * getSerializedSize visit the fields in the same order. Initialization and size results are cached
 * in fields where -1 means not computed yet.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.Collections;
import java.util.List;

public final class DualListResponse extends GeneratedMessageLite implements DualListResponseOrBuilder {
	private static final long serialVersionUID = 0L;
	private static final DualListResponse DEFAULT_INSTANCE;
	/**
	 * Only bit 1 is used, marking that the header was present; the lists need no bit because an
	 * empty list means the field was absent.
	 */
	int bitField;
	ThreeStringMessage header;
	List<NewsItemInfo> items;
	List<NewsItemInfo> extraItems;
	/**
	 * -1 means not checked yet, 0 means uninitialized and 1 means initialized; only isInitialized
	 * writes it.
	 */
	private byte memoizedIsInitialized;
	private int memoizedSerializedSize;

	/**
	 * Entry point for the builder's buildMessage; the byte argument is ignored and only selects
	 * this overload over the private constructor.
	 */
	DualListResponse(DualListResponseBuilder builder, byte unused) {
		this(builder);
	}

	@Override
	public final MessageLite getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public final MessageLite.Builder newBuilderForType() {
		return DualListResponseBuilder.create();
	}

	@Override
	public final MessageLite.Builder toBuilder() {
		return DualListResponseBuilder.create().mergeDualListResponse(this);
	}

	private DualListResponse(DualListResponseBuilder builder) {
		super(builder);
		this.memoizedIsInitialized = -1;
		this.memoizedSerializedSize = -1;
	}

	private DualListResponse() {
		this.memoizedIsInitialized = -1;
		this.memoizedSerializedSize = -1;
	}

	public static DualListResponse getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	@Override
	protected final Object writeReplace() throws ObjectStreamException {
		return super.writeReplace();
	}

	/**
	 * Example: bytes holding only field 2 items parse into a builder, but buildParsed then throws
	 * InvalidProtocolBufferException because header bit 1 stays clear.
	 */
	public static DualListResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return DualListResponseBuilder.buildParsed((DualListResponseBuilder) DualListResponseBuilder.create().mergeFrom(data));
	}

	public final boolean hasHeader() {
		boolean result = true;
		if ((this.bitField & 1) != 1) {
			result = false;
		}

		return result;
	}

	public final ThreeStringMessage getHeader() {
		return this.header;
	}

	public final List<NewsItemInfo> getItemsList() {
		return this.items;
	}

	public final List<NewsItemInfo> getExtraItemsList() {
		return this.extraItems;
	}

	@Override
	public final boolean isInitialized() {
		byte memoized = this.memoizedIsInitialized;
		if (memoized != -1) {
			if (memoized == 1) {
				return true;
			} else {
				return false;
			}
		} else if (!hasHeader()) {
			this.memoizedIsInitialized = 0;
			return false;
		} else if (!this.header.isInitialized()) {
			this.memoizedIsInitialized = 0;
			return false;
		} else {
			int i;
			for (i = 0; i < this.items.size(); ++i) {
				if (!this.items.get(i).isInitialized()) {
					this.memoizedIsInitialized = 0;
					return false;
				}
			}

			for (i = 0; i < this.extraItems.size(); ++i) {
				if (!this.extraItems.get(i).isInitialized()) {
					this.memoizedIsInitialized = 0;
					return false;
				}
			}

			this.memoizedIsInitialized = 1;
			return true;
		}
	}

	@Override
	public final void writeTo(CodedOutputStream stream) throws IOException {
		// Computing the size first fills the size caches, so the length prefixes written for
		// nested messages reuse memoized sizes.
		getSerializedSize();
		if ((this.bitField & 1) == 1) {
			stream.writeMessage(1, this.header);
		}

		int i;
		for (i = 0; i < this.items.size(); ++i) {
			stream.writeMessage(2, this.items.get(i));
		}

		for (i = 0; i < this.extraItems.size(); ++i) {
			stream.writeMessage(3, this.extraItems.get(i));
		}

	}

	@Override
	public final int getSerializedSize() {
		int size = this.memoizedSerializedSize;
		if (size != -1) {
			return size;
		} else {
			size = 0;
			if ((this.bitField & 1) == 1) {
				size += CodedOutputStream.computeMessageSize(1, this.header);
			}

			int i;
			for (i = 0; i < this.items.size(); ++i) {
				size += CodedOutputStream.computeMessageSize(2, this.items.get(i));
			}

			for (i = 0; i < this.extraItems.size(); ++i) {
				size += CodedOutputStream.computeMessageSize(3, this.extraItems.get(i));
			}

			this.memoizedSerializedSize = size;
			return size;
		}
	}

	static {
		// Shared default with a default header and empty lists. bitField stays 0, so hasHeader is
		// false and isInitialized returns false for it. Merges compare against this exact instance
		// to skip work.
		DualListResponse instance = new DualListResponse();
		DEFAULT_INSTANCE = instance;
		instance.header = ThreeStringMessage.defaultInstance();
		instance.items = Collections.emptyList();
		instance.extraItems = Collections.emptyList();
	}
}
