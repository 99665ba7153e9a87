/*
 * Message with eight fields: title (wire field 1, the only required one), url, source, a nested
 * ChannelInfo extra, author, summary, image and an int64 timestamp (field 8). Presence is tracked
 * in bitField, which NewsItemBuilder.buildPartial fills along with the field values. Each text
 * field holds either a String or a ByteString and is converted lazily to whichever form a caller
 * needs, with the result cached in the same field. isInitialized and getSerializedSize memoize
 * their answers, and writeTo emits only fields whose presence bit is set.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class NewsItem extends GeneratedMessageLite
									implements NewsItemOrBuilder {
	private static final long serialVersionUID = 0L;
	// Presence bits for fields 1 to 8
	int bitField;
	Object title;
	Object url;
	Object source;
	ChannelInfo extra;
	Object author;
	Object summary;
	Object image;
	long timestamp;

	public final MessageLite getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * The byte argument only tells this constructor's signature apart from the private one;
	 * NewsItemBuilder.buildPartial calls it and then assigns every field and the bitField.
	 */
	NewsItem(NewsItemBuilder builder, byte ignored) {
		this(builder);
	}

	private NewsItem(NewsItemBuilder builder) {
		super(builder);
	}

	/**
	 * Only the shared DEFAULT_INSTANCE is built this way, with empty strings, a default extra, a
	 * zero timestamp and no presence bits, so it reports hasTitle false and is not initialized.
	 */
	private NewsItem() {
		this.title = "";
		this.url = "";
		this.source = "";
		this.extra = ChannelInfo.getDefaultInstance();
		this.author = "";
		this.summary = "";
		this.image = "";
		this.timestamp = 0L;
	}

	private final static NewsItem DEFAULT_INSTANCE = new NewsItem();

	/**
	 * -1 means not yet computed; isInitialized stores 0 or 1 and getSerializedSize stores the byte
	 * count, so both rely on the fields not changing after the first call.
	 */
	private byte memoizedIsInitialized = -1;
	private int memoizedSerializedSize = -1;

	public static NewsItem getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public final boolean hasTitle() {
		return (this.bitField & 0x1) == 1;
	}

	public final String getTitle() {
		Object value = this.title;
		if ((value instanceof String))
			return ((String)value);
		// Bytes read from the wire are decoded on first use. The String is cached only when the
		// bytes are valid UTF-8, so malformed input is decoded again on each call while the
		// original bytes stay available for serialization.
		ByteString bytes = (ByteString)value;
		String text = ((ByteString)value).toStringUtf8();
		if (Internal.isValidUtf8(bytes))
			this.title = text;
		return text;
	}

	private ByteString titleBytes() {
		Object value = this.title;
		if ((value instanceof String)) {
			// The encoding is cached by replacing the String with its ByteString, so later size
			// and write calls reuse the same bytes.
			ByteString bytes = ByteString.copyFromUtf8((String)value);
			this.title = bytes;
			return bytes;
		}
		return (ByteString)value;
	}

	public final boolean hasUrl() {
		return (this.bitField & 0x2) == 2;
	}

	public final String getUrl()
	{
		Object value = this.url;
		if ((value instanceof String))
			return ((String)value);
		ByteString bytes = (ByteString)value;
		String text = ((ByteString)value).toStringUtf8();
		if (Internal.isValidUtf8(bytes))
			this.url = text;
		return text;
	}

	private ByteString urlBytes() {
		Object value = this.url;
		if ((value instanceof String)) {
			ByteString bytes = ByteString.copyFromUtf8((String)value);
			this.url = bytes;
			return bytes;
		}
		return (ByteString)value;
	}

	public final boolean hasSource() {
		return (this.bitField & 0x4) == 4;
	}

	public final String getSource() {
		Object value = this.source;
		if ((value instanceof String))
			return ((String)value);
		ByteString bytes = (ByteString)value;
		String text = ((ByteString)value).toStringUtf8();
		if (Internal.isValidUtf8(bytes))
			this.source = text;
		return text;
	}

	private ByteString sourceBytes() {
		Object value = this.source;
		if ((value instanceof String)) {
			ByteString bytes = ByteString.copyFromUtf8((String)value);
			this.source = bytes;
			return bytes;
		}
		return (ByteString)value;
	}

	public final boolean hasExtra() {
		return (this.bitField & 0x8) == 8;
	}

	public final ChannelInfo getExtra() {
		return this.extra;
	}

	public final boolean hasAuthor() {
		return (this.bitField & 0x10) == 16;
	}

	public final String getAuthor() {
		Object value = this.author;
		if ((value instanceof String))
			return ((String)value);
		ByteString bytes = (ByteString)value;
		String text = ((ByteString)value).toStringUtf8();
		if (Internal.isValidUtf8(bytes))
			this.author = text;
		return text;
	}

	private ByteString authorBytes() {
		Object value = this.author;
		if ((value instanceof String)) {
			ByteString bytes = ByteString.copyFromUtf8((String)value);
			this.author = bytes;
			return bytes;
		}
		return (ByteString)value;
	}

	public final boolean hasSummary() {
		return (this.bitField & 0x20) == 32;
	}

	public final String getSummary() {
		Object value = this.summary;
		if ((value instanceof String))
			return ((String)value);
		ByteString bytes = (ByteString)value;
		String text = ((ByteString)value).toStringUtf8();
		if (Internal.isValidUtf8(bytes))
			this.summary = text;
		return text;
	}

	private ByteString summaryBytes() {
		Object value = this.summary;
		if ((value instanceof String)) {
			ByteString bytes = ByteString.copyFromUtf8((String)value);
			this.summary = bytes;
			return bytes;
		}
		return (ByteString)value;
	}

	public final boolean hasImage() {
		return (this.bitField & 0x40) == 64;
	}

	public final String getImage() {
		Object value = this.image;
		if ((value instanceof String))
			return ((String)value);
		ByteString bytes = (ByteString)value;
		String text = ((ByteString)value).toStringUtf8();
		if (Internal.isValidUtf8(bytes))
			this.image = text;
		return text;
	}

	private ByteString imageBytes() {
		Object value = this.image;
		if ((value instanceof String)) {
			ByteString bytes = ByteString.copyFromUtf8((String)value);
			this.image = bytes;
			return bytes;
		}
		return (ByteString)value;
	}

	public final boolean hasTimestamp() {
		return (this.bitField & 0x80) == 128;
	}

	public final long getTimestamp() {
		return this.timestamp;
	}

	public final boolean isInitialized() {
		byte i = this.memoizedIsInitialized;
		if (i != -1) {
			return i == 1;
		}
		// Extra is checked only when present, and the answer is stored in memoizedIsInitialized so
		// later calls return at once.
		if (!hasTitle()) {
			this.memoizedIsInitialized = 0;
			return false;
		}

		if ((hasExtra()) && (!this.extra.isInitialized())) {
			this.memoizedIsInitialized = 0;
			return false;
		}
		this.memoizedIsInitialized = 1;
		return true;
	}

	public final void writeTo(CodedOutputStream output) throws IOException {
		// Called first so the size is memoized before writing; on a first call it also turns each
		// present string field into its ByteString form through the bytes helpers.
		getSerializedSize();
		// Fields are written in ascending field number, each only when its bit is set; masks 0x1
		// through 0x80 match fields 1 through 8.
		if ((this.bitField & 0x1) == 1)
			output.writeBytes(1, titleBytes());
		if ((this.bitField & 0x2) == 2)
			output.writeBytes(2, urlBytes());
		if ((this.bitField & 0x4) == 4)
			output.writeBytes(3, sourceBytes());
		if ((this.bitField & 0x8) == 8)
			output.writeMessage(4, this.extra);
		if ((this.bitField & 0x10) == 16)
			output.writeBytes(5, authorBytes());
		if ((this.bitField & 0x20) == 32)
			output.writeBytes(6, summaryBytes());
		if ((this.bitField & 0x40) == 64)
			output.writeBytes(7, imageBytes());
		if ((this.bitField & 0x80) == 128)
			output.writeInt64(8, this.timestamp);
	}

	public final int getSerializedSize() {
		int i = this.memoizedSerializedSize;
		if (i != -1) {
			return i;
		}
		int j = 0;
		if ((this.bitField & 0x1) == 1) {
			// Each term counts the tag, the length prefix and the payload, so a 5-byte title adds
			// 1 + 1 + 5 = 7 bytes.
			j += CodedOutputStream.computeBytesSize(1, titleBytes());
		}
		if ((this.bitField & 0x2) == 2)
			j += CodedOutputStream.computeBytesSize(2, urlBytes());
		if ((this.bitField & 0x4) == 4)
			j += CodedOutputStream.computeBytesSize(3, sourceBytes());
		if ((this.bitField & 0x8) == 8)
			j += CodedOutputStream.computeMessageSize(4, this.extra);
		if ((this.bitField & 0x10) == 16)
			j += CodedOutputStream.computeBytesSize(5, authorBytes());
		if ((this.bitField & 0x20) == 32)
			j += CodedOutputStream.computeBytesSize(6, summaryBytes());
		if ((this.bitField & 0x40) == 64)
			j += CodedOutputStream.computeBytesSize(7, imageBytes());
		if ((this.bitField & 0x80) == 128)
			j += CodedOutputStream.computeInt64Size(8, this.timestamp);
		this.memoizedSerializedSize = j;
		return j;
	}

	protected final Object writeReplace() throws java.io.ObjectStreamException {
		return super.writeReplace();
	}

	public static NewsItemBuilder newBuilder() {
		return new NewsItemBuilder();
	}

	public final MessageLite.Builder newBuilderForType() {
		return new NewsItemBuilder();
	}

	public final MessageLite.Builder toBuilder() {
		// Only fields whose presence bit is set are copied into the new builder, through
		// mergeItem.
		return new NewsItemBuilder().mergeItem(this);
	}
}
