package com.iflytek.news.business.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Immutable lite message with 25 fields. Scalar, string and message fields each carry a presence
 * bit in bitField. The repeated fields sections, images and items carry no bit and are written
 * whenever they hold elements.
 */
final public class Article2 extends GeneratedMessageLite implements ArticleInfoOrBuilder2 {

	/**
	 * Lets the builder, declared in its own file, create instances.
	 */
	Article2(ArticleInfoBuilder2 builder, byte unused) {
		// The extra byte only gives this constructor a signature distinct from the private one, so
		// the builder in the same package can create instances.
		this(builder);
	}

	/**
	 * Contructs a <code>Article2</code> using the specified builder.
	 */

	private Article2(ArticleInfoBuilder2 builder) {
		super(builder);
	}
	private Article2() {

	}

	private static final long serialVersionUID = 0L;
	/**
	 * Created before the static block at the end of the class runs, so every field here is null or
	 * zero until that block assigns the defaults.
	 */
	private static final Article2 DEFAULT_INSTANCE = new Article2();
	/**
	 * <code>optional string title = 1;</code>
	 */
	Object title_;

	/**
	 * One bit per non-repeated field in declaration order, not by field number. Title is bit 0
	 * (0x1). Cover, field 11, is bit 8 (0x100) because the repeated fields 9 and 10 take no bit.
	 * Extra, field 25, is the last, bit 21 (0x200000). The has methods, writeTo and
	 * getSerializedSize must agree on these masks.
	 */
	int bitField;
	/**
	 * <code>optional string author = 2;</code>
	 */
	Object author_;

	/**
	 * <code>optional string source = 3;</code>
	 */
	Object source_;

	/**
	 * <code>optional string url = 4;</code>
	 */
	Object url_;

	/**
	 * <code>optional int64 timestamp = 5;</code>
	 */
	long timestamp_;

	/**
	 * <code>optional string summary = 6;</code>
	 */
	Object summary_;

	/**
	 * <code>optional int32 level = 7;</code>
	 */
	int level_;

	/**
	 * <code>optional string category = 8;</code>
	 */
	Object category_;

	/**
	 * <code>repeated .Source sections = 9;</code>
	 */
	List<Source> sections_;

	/**
	 * <code>repeated .Source images = 10;</code>
	 */
	List<Source> images_;

	/**
	 * <code>optional .InfoMessage cover = 11;</code>
	 */
	InfoMessage cover_;

	/**
	 * <code>optional string subtitle = 12;</code>
	 */
	Object subtitle_;

	/**
	 * <code>optional bool flag = 13;</code>
	 */
	boolean flag_;

	/**
	 * <code>optional int32 count = 14;</code>
	 */
	int count_;

	/**
	 * <code>optional int32 total = 15;</code>
	 */
	int total_;

	/**
	 * <code>optional string tag = 16;</code>
	 */
	Object tag_;

	/**
	 * <code>optional string label = 17;</code>
	 */
	Object label_;

	/**
	 * <code>repeated .ClientInfo items = 18;</code>
	 */
	List<ClientInfo> items_;

	/**
	 * <code>optional int32 rank = 19;</code>
	 */
	int rank_;

	/**
	 * <code>optional string keyword = 20;</code>
	 */
	Object keyword_;

	/**
	 * <code>optional int32 width = 21;</code>
	 */
	int width_;

	/**
	 * <code>optional int32 height = 22;</code>
	 */
	int height_;

	/**
	 * <code>optional int32 depth = 23;</code>
	 */
	int depth_;

	/**
	 * <code>optional bool enabled = 24;</code>
	 */
	boolean enabled_;

	/**
	 * <code>optional string extra = 25;</code>
	 */
	Object extra_;

	/**
	 * <code>optional string title = 1;</code>
	 */
	public boolean hasTitle() {
		return ((bitField & 0x00000001) == 0x00000001);
	}

	/**
	 * <code>optional string title = 1;</code>
	 */
	public String getTitle() {
		// A string field holds either a String or the raw ByteString it was parsed from. The bytes
		// are decoded on first read, and the String is cached only when they are valid UTF-8.
		// Otherwise every call decodes again, with malformed sequences replaced, and the original
		// bytes stay in place so they are written back unchanged.
		Object ref = title_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (Internal.isValidUtf8(bs))
				title_ = s;
			return s;
		}
	}

	/**
	 * <code>optional string title = 1;</code>
	 */
	private ByteString getTitleBytes() {
		Object ref = title_;
		if (ref instanceof String) {
			// Replaces the cached String with its UTF-8 encoding, so repeated sizing and writing
			// encode it only once. A later getTitle decodes it again.
			ByteString b = ByteString.copyFromUtf8((String) ref);
			title_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	/**
	 * <code>optional string author = 2;</code>
	 */
	public boolean hasAuthor() {
		return ((bitField & 0x00000002) == 0x00000002);
	}

	/**
	 * <code>optional string author = 2;</code>
	 */
	public String getAuthor() {
		Object ref = author_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (Internal.isValidUtf8(bs))
				author_ = s;
			return s;
		}
	}

	/**
	 * <code>optional string author = 2;</code>
	 */
	private ByteString getAuthorBytes() {
		Object ref = author_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			author_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	/**
	 * <code>optional string source = 3;</code>
	 */
	public boolean hasSource() {
		return ((bitField & 0x00000004) == 0x00000004);
	}

	/**
	 * <code>optional string source = 3;</code>
	 */
	public String getSource() {
		Object ref = source_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (Internal.isValidUtf8(bs))
				source_ = s;
			return s;
		}
	}

	/**
	 * <code>optional string source = 3;</code>
	 */
	private ByteString getSourceBytes() {
		Object ref = source_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			source_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	/**
	 * <code>optional string url = 4;</code>
	 */
	public boolean hasUrl() {
		return ((bitField & 0x00000008) == 0x00000008);
	}

	/**
	 * <code>optional string url = 4;</code>
	 */
	public String getUrl() {
		Object ref = url_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (Internal.isValidUtf8(bs))
				url_ = s;
			return s;
		}
	}

	/**
	 * <code>optional string url = 4;</code>
	 */
	private ByteString getUrlBytes() {
		Object ref = url_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			url_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	/**
	 * <code>optional int64 timestamp = 5;</code>
	 */
	public boolean hasTimestamp() {
		return ((bitField & 0x00000010) == 0x00000010);
	}

	/**
	 * <code>optional int64 timestamp = 5;</code>
	 */
	public long getTimestamp() {
		return timestamp_;
	}

	/**
	 * <code>optional string summary = 6;</code>
	 */
	public boolean hasSummary() {
		return ((bitField & 0x00000020) == 0x00000020);
	}

	/**
	 * <code>optional string summary = 6;</code>
	 */
	public String getSummary() {
		Object ref = summary_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (Internal.isValidUtf8(bs))
				summary_ = s;
			return s;
		}
	}

	/**
	 * <code>optional string summary = 6;</code>
	 */
	private ByteString getSummaryBytes() {
		Object ref = summary_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			summary_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	/**
	 * <code>optional int32 level = 7;</code>
	 */
	public boolean hasLevel() {
		return ((bitField & 0x00000040) == 0x00000040);
	}

	/**
	 * <code>optional int32 level = 7;</code>
	 */
	public int getLevel() {
		return level_;
	}

	/**
	 * <code>optional string category = 8;</code>
	 */
	public boolean hasCategory() {
		return ((bitField & 0x00000080) == 0x00000080);
	}

	/**
	 * <code>optional string category = 8;</code>
	 */
	public String getCategory() {
		Object ref = category_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (Internal.isValidUtf8(bs))
				category_ = s;
			return s;
		}
	}

	/**
	 * <code>optional string category = 8;</code>
	 */
	private ByteString getCategoryBytes() {
		Object ref = category_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			category_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	/**
	 * <code>repeated .Source sections = 9;</code>
	 */
	public List<Source> getSections() {
		return sections_;
	}

	/**
	 * <code>repeated .Source images = 10;</code>
	 */
	public List<Source> getImages() {
		return images_;
	}

	/**
	 * <code>optional .InfoMessage cover = 11;</code>
	 */
	public boolean hasCover() {
		// Field 11 is tested with bit 8, not bit 10, because the repeated fields before it take no
		// bit.
		return ((bitField & 0x00000100) == 0x00000100);
	}

	/**
	 * <code>optional .InfoMessage cover = 11;</code>
	 */
	public InfoMessage getCover() {
		return cover_;
	}

	/**
	 * <code>optional string subtitle = 12;</code>
	 */
	public boolean hasSubtitle() {
		return ((bitField & 0x00000200) == 0x00000200);
	}

	/**
	 * <code>optional string subtitle = 12;</code>
	 */
	public String getSubtitle() {
		Object ref = subtitle_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (Internal.isValidUtf8(bs))
				subtitle_ = s;
			return s;
		}
	}

	/**
	 * <code>optional string subtitle = 12;</code>
	 */
	private ByteString getSubtitleBytes() {
		Object ref = subtitle_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			subtitle_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	/**
	 * <code>optional bool flag = 13;</code>
	 */
	public boolean hasFlag() {
		return ((bitField & 0x00000400) == 0x00000400);
	}

	/**
	 * <code>optional bool flag = 13;</code>
	 */
	public boolean getFlag() {
		return flag_;
	}

	/**
	 * <code>optional int32 count = 14;</code>
	 */
	public boolean hasCount() {
		return ((bitField & 0x00000800) == 0x00000800);
	}

	/**
	 * <code>optional int32 count = 14;</code>
	 */
	public int getCount() {
		return count_;
	}

	/**
	 * <code>optional int32 total = 15;</code>
	 */
	public boolean hasTotal() {
		return ((bitField & 0x00001000) == 0x00001000);
	}

	/**
	 * <code>optional int32 total = 15;</code>
	 */
	public int getTotal() {
		return total_;
	}

	/**
	 * <code>optional string tag = 16;</code>
	 */
	public boolean hasTag() {
		return ((bitField & 0x00002000) == 0x00002000);
	}

	/**
	 * <code>optional string tag = 16;</code>
	 */
	public String getTag() {
		Object ref = tag_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (Internal.isValidUtf8(bs))
				tag_ = s;
			return s;
		}
	}

	/**
	 * <code>optional string tag = 16;</code>
	 */
	private ByteString getTagBytes() {
		Object ref = tag_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			tag_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	/**
	 * <code>optional string label = 17;</code>
	 */
	public boolean hasLabel() {
		return ((bitField & 0x00004000) == 0x00004000);
	}

	/**
	 * <code>optional string label = 17;</code>
	 */
	public String getLabel() {
		Object ref = label_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (Internal.isValidUtf8(bs))
				label_ = s;
			return s;
		}
	}

	/**
	 * <code>optional string label = 17;</code>
	 */
	private ByteString getLabelBytes() {
		Object ref = label_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			label_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	/**
	 * <code>repeated .ClientInfo items = 18;</code>
	 */
	public List<ClientInfo> getItems() {
		return items_;
	}

	/**
	 * <code>optional int32 rank = 19;</code>
	 */
	public boolean hasRank() {
		// Field 19 is tested with bit 15, because sections, images and items take no bit.
		return ((bitField & 0x00008000) == 0x00008000);
	}

	/**
	 * <code>optional int32 rank = 19;</code>
	 */
	public int getRank() {
		return rank_;
	}

	/**
	 * <code>optional string keyword = 20;</code>
	 */
	public boolean hasKeyword() {
		return ((bitField & 0x00010000) == 0x00010000);
	}

	/**
	 * <code>optional string keyword = 20;</code>
	 */
	public String getKeyword() {
		Object ref = keyword_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (Internal.isValidUtf8(bs))
				keyword_ = s;
			return s;
		}
	}

	/**
	 * <code>optional string keyword = 20;</code>
	 */
	private ByteString getKeywordBytes() {
		Object ref = keyword_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			keyword_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	/**
	 * <code>optional int32 width = 21;</code>
	 */
	public boolean hasWidth() {
		return ((bitField & 0x00020000) == 0x00020000);
	}

	/**
	 * <code>optional int32 width = 21;</code>
	 */
	public int getWidth() {
		return width_;
	}

	/**
	 * <code>optional int32 height = 22;</code>
	 */
	public boolean hasHeight() {
		return ((bitField & 0x00040000) == 0x00040000);
	}

	/**
	 * <code>optional int32 height = 22;</code>
	 */
	public int getHeight() {
		return height_;
	}

	/**
	 * <code>optional int32 depth = 23;</code>
	 */
	public boolean hasDepth() {
		return ((bitField & 0x00080000) == 0x00080000);
	}

	/**
	 * <code>optional int32 depth = 23;</code>
	 */
	public int getDepth() {
		return depth_;
	}

	/**
	 * <code>optional bool enabled = 24;</code>
	 */
	public boolean hasEnabled() {
		return ((bitField & 0x00100000) == 0x00100000);
	}

	/**
	 * <code>optional bool enabled = 24;</code>
	 */
	public boolean getEnabled() {
		return enabled_;
	}

	/**
	 * <code>optional string extra = 25;</code>
	 */
	public boolean hasExtra() {
		return ((bitField & 0x00200000) == 0x00200000);
	}

	/**
	 * <code>optional string extra = 25;</code>
	 */
	public String getExtra() {
		Object ref = extra_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (Internal.isValidUtf8(bs))
				extra_ = s;
			return s;
		}
	}

	/**
	 * <code>optional string extra = 25;</code>
	 */
	private ByteString getExtraBytes() {
		Object ref = extra_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			extra_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	/**
	 * -1 means not yet checked, 1 means true and 0 means false. This message has no required
	 * fields and checks no nested messages, so the answer is always true.
	 */
	private byte memoizedIsInitialized = -1;
	@Override
	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized == 1)
			return true;
		if (isInitialized == 0)
			return false;

		memoizedIsInitialized = 1;
		return true;
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		// Computes and memoizes the size first, including the sizes of nested messages, which
		// writeMessage uses for their length prefixes. It also turns every present string into its
		// cached ByteString.
		getSerializedSize();
		// Fields are written in ascending field number under the same conditions as in
		// getSerializedSize. The two must change together, or the memoized size will not match the
		// bytes written.
		if (((bitField & 0x00000001) == 0x00000001))
			output.writeBytes(1, getTitleBytes());
		if (((bitField & 0x00000002) == 0x00000002))
			output.writeBytes(2, getAuthorBytes());
		if (((bitField & 0x00000004) == 0x00000004))
			output.writeBytes(3, getSourceBytes());
		if (((bitField & 0x00000008) == 0x00000008))
			output.writeBytes(4, getUrlBytes());
		if (((bitField & 0x00000010) == 0x00000010))
			output.writeInt64(5, timestamp_);
		if (((bitField & 0x00000020) == 0x00000020))
			output.writeBytes(6, getSummaryBytes());
		if (((bitField & 0x00000040) == 0x00000040))
			output.writeInt32(7, level_);
		if (((bitField & 0x00000080) == 0x00000080))
			output.writeBytes(8, getCategoryBytes());
		// A null list throws here. The default instance sets empty lists, and an empty list writes
		// nothing.
		for (int i = 0; i < sections_.size(); i++) {
			output.writeMessage(9, sections_.get(i));
		}
		for (int i = 0; i < images_.size(); i++) {
			output.writeMessage(10, images_.get(i));
		}
		if (((bitField & 0x00000100) == 0x00000100))
			output.writeMessage(11, cover_);
		if (((bitField & 0x00000200) == 0x00000200))
			output.writeBytes(12, getSubtitleBytes());
		if (((bitField & 0x00000400) == 0x00000400))
			output.writeBool(13, flag_);
		if (((bitField & 0x00000800) == 0x00000800))
			output.writeInt32(14, count_);
		if (((bitField & 0x00001000) == 0x00001000))
			output.writeInt32(15, total_);
		if (((bitField & 0x00002000) == 0x00002000))
			output.writeBytes(16, getTagBytes());
		if (((bitField & 0x00004000) == 0x00004000))
			output.writeBytes(17, getLabelBytes());
		for (int i = 0; i < items_.size(); i++) {
			output.writeMessage(18, items_.get(i));
		}
		if (((bitField & 0x00008000) == 0x00008000))
			output.writeInt32(19, rank_);
		if (((bitField & 0x00010000) == 0x00010000))
			output.writeBytes(20, getKeywordBytes());
		if (((bitField & 0x00020000) == 0x00020000))
			output.writeInt32(21, width_);
		if (((bitField & 0x00040000) == 0x00040000))
			output.writeInt32(22, height_);
		if (((bitField & 0x00080000) == 0x00080000))
			output.writeInt32(23, depth_);
		if (((bitField & 0x00100000) == 0x00100000))
			output.writeBool(24, enabled_);
		if (((bitField & 0x00200000) == 0x00200000))
			output.writeBytes(25, getExtraBytes());
	}

	/**
	 * -1 means not yet computed. The value is never reset, so it stays correct only while no field
	 * changes after the first call.
	 */
	private int memoizedSerializedSize = -1;
	@Override
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1)
			return size;

		size = 0;
		if (((bitField & 0x00000001) == 0x00000001)) {
			// A length-delimited field costs its tag, a length varint and the bytes, so a
			// three-byte title takes 1 + 1 + 3 = 5 bytes. From field 16 on the tag needs two
			// bytes, since (16 << 3) | 2 = 130 exceeds 127.
			size += CodedOutputStream.computeBytesSize(1, getTitleBytes());
		}
		if (((bitField & 0x00000002) == 0x00000002)) {
			size += CodedOutputStream.computeBytesSize(2, getAuthorBytes());
		}
		if (((bitField & 0x00000004) == 0x00000004)) {
			size += CodedOutputStream.computeBytesSize(3, getSourceBytes());
		}
		if (((bitField & 0x00000008) == 0x00000008)) {
			size += CodedOutputStream.computeBytesSize(4, getUrlBytes());
		}
		if (((bitField & 0x00000010) == 0x00000010)) {
			size += CodedOutputStream.computeInt64Size(5, timestamp_);
		}
		if (((bitField & 0x00000020) == 0x00000020)) {
			size += CodedOutputStream.computeBytesSize(6, getSummaryBytes());
		}
		if (((bitField & 0x00000040) == 0x00000040)) {
			// An int32 is sign-extended to 64 bits on the wire, so a negative level takes 10 bytes
			// of value plus its tag, 11 in all.
			size += CodedOutputStream.computeInt32Size(7, level_);
		}
		if (((bitField & 0x00000080) == 0x00000080)) {
			size += CodedOutputStream.computeBytesSize(8, getCategoryBytes());
		}
		for (int i = 0; i < sections_.size(); i++) {
			size += CodedOutputStream
					.computeMessageSize(9, sections_.get(i));
		}
		for (int i = 0; i < images_.size(); i++) {
			size += CodedOutputStream
					.computeMessageSize(10, images_.get(i));
		}
		if (((bitField & 0x00000100) == 0x00000100)) {
			size += CodedOutputStream.computeMessageSize(11, cover_);
		}
		if (((bitField & 0x00000200) == 0x00000200)) {
			size += CodedOutputStream.computeBytesSize(12, getSubtitleBytes());
		}
		if (((bitField & 0x00000400) == 0x00000400)) {
			size += CodedOutputStream.computeBoolSize(13, flag_);
		}
		if (((bitField & 0x00000800) == 0x00000800)) {
			size += CodedOutputStream.computeInt32Size(14, count_);
		}
		if (((bitField & 0x00001000) == 0x00001000)) {
			size += CodedOutputStream.computeInt32Size(15, total_);
		}
		if (((bitField & 0x00002000) == 0x00002000)) {
			size += CodedOutputStream.computeBytesSize(16, getTagBytes());
		}
		if (((bitField & 0x00004000) == 0x00004000)) {
			size += CodedOutputStream.computeBytesSize(17, getLabelBytes());
		}
		for (int i = 0; i < items_.size(); i++) {
			size += CodedOutputStream
					.computeMessageSize(18, items_.get(i));
		}
		if (((bitField & 0x00008000) == 0x00008000)) {
			size += CodedOutputStream.computeInt32Size(19, rank_);
		}
		if (((bitField & 0x00010000) == 0x00010000)) {
			size += CodedOutputStream.computeBytesSize(20, getKeywordBytes());
		}
		if (((bitField & 0x00020000) == 0x00020000)) {
			size += CodedOutputStream.computeInt32Size(21, width_);
		}
		if (((bitField & 0x00040000) == 0x00040000)) {
			size += CodedOutputStream.computeInt32Size(22, height_);
		}
		if (((bitField & 0x00080000) == 0x00080000)) {
			size += CodedOutputStream.computeInt32Size(23, depth_);
		}
		if (((bitField & 0x00100000) == 0x00100000)) {
			size += CodedOutputStream.computeBoolSize(24, enabled_);
		}
		if (((bitField & 0x00200000) == 0x00200000)) {
			size += CodedOutputStream.computeBytesSize(25, getExtraBytes());
		}
		memoizedSerializedSize = size;
		return size;
	}

	/**
	 * Java serialization stores whatever object the superclass returns here in place of this one.
	 */
	@Override
	protected final Object writeReplace() throws java.io.ObjectStreamException {
		return super.writeReplace();
	}

	public static ArticleInfoBuilder2 newBuilder() {
		return ArticleInfoBuilder2.create();
	}
	/**
	 * The new builder starts as a copy of the prototype's fields, taken through mergeArticleInfo.
	 */
	public static ArticleInfoBuilder2 newBuilder(
			Article2 prototype) {
		return
				ArticleInfoBuilder2.create().mergeArticleInfo(prototype);
	}

	@Override
	public final MessageLite getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public final MessageLite.Builder newBuilderForType() {
		return ArticleInfoBuilder2.create();
	}
	@Override
	public final MessageLite.Builder toBuilder() {
		// Returns a builder preloaded with this message's fields, so changes to it never touch
		// this instance.
		return ArticleInfoBuilder2.create().mergeArticleInfo(this);
	}
	public static Article2 getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	static {

		// These are the values the getters return on the default instance. Its bitField stays 0,
		// so every has method there returns false.
		DEFAULT_INSTANCE.title_ = "";
		DEFAULT_INSTANCE.author_ = "";
		DEFAULT_INSTANCE.source_ = "";
		DEFAULT_INSTANCE.url_ = "";
		DEFAULT_INSTANCE.timestamp_ = 0L;
		DEFAULT_INSTANCE.summary_ = "";
		DEFAULT_INSTANCE.level_ = 0;
		DEFAULT_INSTANCE.category_ = "";
		DEFAULT_INSTANCE.sections_ = Collections.emptyList();
		DEFAULT_INSTANCE.images_ = Collections.emptyList();
		// Cover defaults to the empty InfoMessage rather than null, so the result of getCover on
		// the default instance can be dereferenced.
		DEFAULT_INSTANCE.cover_ = InfoMessage.getDefaultInstance();
		DEFAULT_INSTANCE.subtitle_ = "";
		// Flag is the one field whose default is true: getFlag on the default instance returns
		// true even though hasFlag is false.
		DEFAULT_INSTANCE.flag_ = true;
		DEFAULT_INSTANCE.count_ = 0;
		DEFAULT_INSTANCE.total_ = 0;
		DEFAULT_INSTANCE.tag_ = "";
		DEFAULT_INSTANCE.label_ = "";
		DEFAULT_INSTANCE.items_ = Collections.emptyList();
		DEFAULT_INSTANCE.rank_ = 0;
		DEFAULT_INSTANCE.keyword_ = "";
		DEFAULT_INSTANCE.width_ = 0;
		DEFAULT_INSTANCE.height_ = 0;
		DEFAULT_INSTANCE.depth_ = 0;
		DEFAULT_INSTANCE.enabled_ = false;
		DEFAULT_INSTANCE.extra_ = "";
	}

	/*
	 * As an article of a news list, the list mapper reads the fields by these names: 2 the news id,
	 * 3 the source name, 4 the page url, 6 the description, 7 the action id, 8 the category, 9 and
	 * 10 the small and large images, 11 the ad notice urls, 12 the share url, 13 whether it can be
	 * read aloud, 14 the comment and 15 the like count, 16 the template, 17 the action, 18 the media,
	 * 19 the down and 23 the play count, 25 the extra info.
	 */
	public String getNewsId() {
		return getAuthor();
	}

	public String getSourceName() {
		return getSource();
	}

	public String getActionUrl() {
		return getUrl();
	}

	public String getDesc() {
		return getSummary();
	}

	public int getActionId() {
		return getLevel();
	}

	public String getCategoryName() {
		return getCategory();
	}

	public List<Source> getSmallImages() {
		return getSections();
	}

	public List<Source> getLargeImages() {
		return getImages();
	}

	public InfoMessage getAdsParam() {
		return getCover();
	}

	public String getShareUrl() {
		return getSubtitle();
	}

	public boolean getCanSpeech() {
		return getFlag();
	}

	public int getCmtCount() {
		return getCount();
	}

	public int getLikeCount() {
		return getTotal();
	}

	public String getTemplateId() {
		return getTag();
	}

	public String getTemplate() {
		return getTag();
	}

	public String getAction() {
		return getLabel();
	}

	public List<ClientInfo> getClientInfos() {
		return getItems();
	}

	public int getDownCount() {
		return getRank();
	}

	public int getPlayCount() {
		return getDepth();
	}

	public String getExtraInfo() {
		return getExtra();
	}
}
