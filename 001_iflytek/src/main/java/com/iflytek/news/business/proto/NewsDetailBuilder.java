/*
 * Builder for the CmtListProto message, which has three nested message fields: header (wire field
 * 1, required), cover (field 2) and thumb (field 3). Values arrive from another message through
 * mergeDetail or from the wire through mergeFromStream. In both cases a presence bit is set in
 * bitField, and a field that is already set is merged into rather than replaced. buildPartial
 * copies the fields and bits into a new message without checking them, while build and buildParsed
 * reject a result that is not initialized.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class NewsDetailBuilder extends GeneratedMessageLite.Builder
										implements ResponseOrBuilder {
	// Bit 0: header set, bit 1: cover set, bit 2: thumb set
	private int bitField;

	private ThreeStringMessage header;

	private Article cover;

	private Article thumb;

	// Builds the message and rejects it when required fields are missing
	static CmtListProto buildParsed(NewsDetailBuilder builder) throws InvalidProtocolBufferException {
		CmtListProto result = builder.buildPartial();
		if (!result.isInitialized()) {
			// Unlike build, the missing-field failure here is turned into the checked
			// InvalidProtocolBufferException, the same type that parse errors use.
			throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
		}
		return result;
	}

	static NewsDetailBuilder create() {
		return new NewsDetailBuilder();
	}

	public final GeneratedMessageLite.Builder clear() {
		super.clear();
		this.header = ThreeStringMessage.defaultInstance();
		// Each mask is the complement of one presence bit: -2 is ~1, -3 is ~2 and -5 is ~4, so
		// only that field's bit is cleared.
		this.bitField &= -2;
		this.cover = Article.getDefaultInstance();
		this.bitField &= -3;
		this.thumb = Article.getDefaultInstance();
		this.bitField &= -5;
		return this;
	}

	public final GeneratedMessageLite.Builder clone() { return cloneBuilder(); }

	NewsDetailBuilder() {
		this.header = ThreeStringMessage.defaultInstance();
		this.cover = Article.getDefaultInstance();
		this.thumb = Article.getDefaultInstance();
	}

	private NewsDetailBuilder cloneBuilder() {
		// The snapshot is merged into an empty builder whose bits are all clear, so each present
		// field is taken over by reference rather than merged, and unset fields keep their default
		// instances.
		return new NewsDetailBuilder().mergeDetail(buildPartial());
	}

	public final GeneratedMessageLite getDefaultInstanceForType() {
		return CmtListProto.getDefaultInstance();
	}

	public final CmtListProto buildPartial() {
		CmtListProto result = new CmtListProto(this, (byte) 0);
		// Field values are copied even when unset, but only the set bits reach bitField0, so an
		// unset field reads as absent. Example: bitField 0b101 gives j = 5, so header and thumb
		// are present and cover is absent.
		int i = this.bitField;
		int j = 0;
		if ((i & 0x1) == 1)
			j |= 1;
		result.header = this.header;
		if ((i & 0x2) == 2)
			j |= 2;
		result.cover = this.cover;
		if ((i & 0x4) == 4)
			j |= 4;
		result.thumb = this.thumb;
		result.bitField0 = j;
		return result;
	}

	public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite message) {
		return mergeDetail((CmtListProto)message);
	}

	public final NewsDetailBuilder mergeDetail(CmtListProto listMessage) {
		// Merging the shared default instance changes nothing; the check is by identity, not by
		// content.
		if (listMessage != CmtListProto.getDefaultInstance()) {
			if (listMessage.hasHeader()) {
				ThreeStringMessage otherHeader = listMessage.getHeader();
				// A nested field is merged field by field only when this builder already holds a
				// non-default value; otherwise the incoming message is adopted as is.
				if (((this.bitField & 0x1) == 1) && (this.header != ThreeStringMessage.defaultInstance()))
					this.header = ThreeStringMessage.builderFrom(this.header).mergeFromMessage(otherHeader).build();
				else
					this.header = otherHeader;
				this.bitField |= 1;
			}
			if (listMessage.hasCover()) {
				Article otherCover = listMessage.getCover();
				if (((this.bitField & 0x2) == 2) && (this.cover != Article.getDefaultInstance()))
					this.cover = Article.newBuilder(this.cover).mergeArticle(otherCover).build();
				else
					this.cover = otherCover;
				this.bitField |= 2;
			}
			if (listMessage.hasThumb()) {
				Article otherThumb = listMessage.getThumb();
				if (((this.bitField & 0x4) == 4) && (this.thumb != Article.getDefaultInstance()))
					this.thumb = Article.newBuilder(this.thumb).mergeArticle(otherThumb).build();
				else
					this.thumb = otherThumb;
				this.bitField |= 4;
			}
		}
		return this;
	}

	public final boolean isInitialized() {
		// Header is required and must itself be initialized; cover and thumb are checked only when
		// present, so an absent one never fails.
		boolean result = false;
		if (!hasHeader()) {
			return result;
		}
		if (!this.header.isInitialized()) {
			return result;
		}
		if ((hasCover()) && (!this.cover.isInitialized()))
			return result;
		if ((hasThumb()) && (!this.thumb.isInitialized())) {
			return result;
		}
		return true;
	}

	private boolean hasHeader() {
		return (this.bitField & 0x1) == 1;
	}

	private boolean hasCover() {
		return (this.bitField & 0x2) == 2;
	}

	private boolean hasThumb() {
		return (this.bitField & 0x4) == 4;
	}

	private NewsDetailBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		while (true) {
			// A tag is field number << 3 | wire type, so 10, 18 and 26 are fields 1, 2 and 3 with
			// the length-delimited type 2 (for example 3 << 3 | 2 = 26); a tag of 0 marks the end
			// of input.
			int i = input.readTag();
			ArticleBuilder2 articleBuilder;
			boolean handled;
			switch (i) {
			default:
				// Unrecognised tags are skipped, and when parseUnknownField reports it cannot go
				// on, parsing stops and returns what was read so far.
				handled = parseUnknownField(input, extensionRegistry, i);
				if (!handled)
					return this;
				break;
			case 0:
				return this;
			case 10:
				ThreeStringBuilder headerBuilder = ThreeStringMessage.newBuilder();
				// Seeding the builder with the current header makes a repeated field 1 on the wire
				// merge into the earlier value instead of replacing it.
				if (hasHeader())
					headerBuilder.mergeFromMessage(this.header);
				input.readMessage(headerBuilder, extensionRegistry);
				this.header = headerBuilder.build();
				this.bitField |= 1;
				break;
			case 18:
				articleBuilder = Article.newBuilder();
				if (hasCover())
					articleBuilder.mergeArticle(this.cover);
				input.readMessage(articleBuilder, extensionRegistry);
				this.cover = articleBuilder.build();
				this.bitField |= 2;
				break;
			case 26:
				articleBuilder = Article.newBuilder();
				if (hasThumb())
					articleBuilder.mergeArticle(this.thumb);
				input.readMessage(articleBuilder, extensionRegistry);
				this.thumb = articleBuilder.build();
				this.bitField |= 4;
			}
		}
	}

	public final GeneratedMessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return mergeFromStream(input, extensionRegistry);
	}

  /**
   * Fails when a required field is missing; buildPartial does not check.
   */
  public final CmtListProto build() {
    CmtListProto result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
}
