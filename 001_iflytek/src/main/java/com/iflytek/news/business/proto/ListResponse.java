/*
 * Immutable protobuf-lite message with a required header (field 1), a repeated ArticleInfo list
 * (field 2) and an optional boolean (field 3). It is built by ListResponseBuilder or by parseFrom,
 * which rejects input without a valid header. Bit 1 of bitField marks the header and bit 2 the
 * boolean; the list needs no bit. isInitialized and getSerializedSize cache their results in
 * fields where -1 means not computed yet.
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

public final class ListResponse extends GeneratedMessageLite implements ListResponseOrBuilder {
	private static final long serialVersionUID = 0;
	private static final ListResponse DEFAULT_INSTANCE;
	int bitField;
	ThreeStringMessage header;
	List<ArticleInfo> items;
	/**
	 * Read through getEnabled, while hasEnabled tells whether the value was actually set. The
	 * builder starts this value as true.
	 */
	boolean enabled;
	private byte memoizedIsInitialized;
	private int memoizedSerializedSize;

	/**
	 * Used by the builder's buildMessage; the byte argument is ignored and only selects this
	 * overload.
	 */
	ListResponse(ListResponseBuilder builder, byte unused) {
		this(builder);
	}

	@Override
	public final MessageLite getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public final MessageLite.Builder newBuilderForType() {
		return ListResponseBuilder.create();
	}

	@Override
	public final MessageLite.Builder toBuilder() {
		return ListResponseBuilder.create().mergeListResponse(this);
	}

	private ListResponse(ListResponseBuilder builder) {
		super(builder);
		this.memoizedIsInitialized = -1;
		this.memoizedSerializedSize = -1;
	}

	private ListResponse() {
		this.memoizedIsInitialized = -1;
		this.memoizedSerializedSize = -1;
	}

	public static ListResponse getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	@Override
	protected final Object writeReplace() throws ObjectStreamException {
		return super.writeReplace();
	}

	public static ListResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
		// Example: bytes holding only field 3 parse, but buildParsed throws
		// InvalidProtocolBufferException because header bit 1 is clear.
		return ListResponseBuilder.buildParsed((ListResponseBuilder) ListResponseBuilder.create().mergeFrom(data));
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

	public final List<ArticleInfo> getItemsList() {
		return this.items;
	}

	public final boolean hasEnabled() {
		boolean result = true;
		if ((this.bitField & 2) != 2) {
			result = false;
		}

		return result;
	}

	public final boolean getEnabled() {
		return this.enabled;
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
			for (int i = 0; i < this.items.size(); ++i) {
				if (!this.items.get(i).isInitialized()) {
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
		// Computing the size first fills the size caches that writeMessage's length prefixes rely
		// on.
		getSerializedSize();
		if ((this.bitField & 1) == 1) {
			stream.writeMessage(1, this.header);
		}

		for (int i = 0; i < this.items.size(); ++i) {
			stream.writeMessage(2, this.items.get(i));
		}

		if ((this.bitField & 2) == 2) {
			stream.writeBool(3, this.enabled);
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

			for (int i = 0; i < this.items.size(); ++i) {
				size += CodedOutputStream.computeMessageSize(2, this.items.get(i));
			}

			// A boolean field 3 adds 2 bytes: one for the tag and one for the value.
			if ((this.bitField & 2) == 2) {
				size += CodedOutputStream.computeBoolSize(3, this.enabled);
			}

			this.memoizedSerializedSize = size;
			return size;
		}
	}

	static {
		// The default has enabled set to true but bitField 0, so hasEnabled and hasHeader are
		// false while getEnabled still returns true.
		ListResponse instance = new ListResponse();
		DEFAULT_INSTANCE = instance;
		instance.header = ThreeStringMessage.defaultInstance();
		instance.items = Collections.emptyList();
		instance.enabled = true;
	}
}
