/*
 * Mutable builder for a ComplexMessage holding a required header, a repeated NewsItem3 list, an
 * optional boolean and an optional ArticleInfo. It is filled either by merging another
 * ComplexMessage or by parsing a protobuf stream. Builder bits are 1 for the header, 2 for an
 * owned items list, 4 for enabled and 8 for extra; buildMessage translates them into the message's
 * own numbering. The items list is frozen when handed to a message and copied before any append.
 * build and buildParsed reject a result whose isInitialized is false.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ExtendedResponseBuilder extends GeneratedMessageLite.Builder
										   implements ExtendedResponseOrBuilder {
	private int bitField;
	private ThreeStringMessage header;
	private List<NewsItem3> items;
	private boolean enabled;
	private ArticleInfo extra;

	/**
	 * extra starts as ArticleInfo's default instance and enabled as false, with no bits set.
	 */
	ExtendedResponseBuilder() {
		this.header = ThreeStringMessage.defaultInstance();
		this.items = Collections.emptyList();
		this.extra = ArticleInfo.getDefaultInstance();
	}

	// Builds the message and rejects it when required fields are missing.
	static ComplexMessage buildParsed(ExtendedResponseBuilder builder) throws InvalidProtocolBufferException {
		ComplexMessage message = builder.buildMessage();
		if (!message.isInitialized()) {
			throw newUninitializedMessageException(message).asInvalidProtocolBufferException();
		}
		return message;
	}

	static ExtendedResponseBuilder create() {
		return new ExtendedResponseBuilder();
	}

	@Override
	public final GeneratedMessageLite.Builder clear() {
		super.clear();
		this.header = ThreeStringMessage.defaultInstance();
		this.bitField &= -2;
		this.items = Collections.emptyList();
		this.bitField &= -3;
		this.enabled = false;
		this.bitField &= -5;
		this.extra = ArticleInfo.getDefaultInstance();
		this.bitField &= -9;
		return this;
	}

	@Override
	public final ExtendedResponseBuilder clone() {
		return cloneBuilder();
	}

	@Override
	public final ComplexMessage getDefaultInstanceForType() {
		return ComplexMessage.getDefaultInstance();
	}

	@Override
	public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite message) {
		return mergeExtendedResponse((ComplexMessage) message);
	}

	@Override
	public final ExtendedResponseBuilder mergeFrom(CodedInputStream stream, ExtensionRegistryLite registry) throws IOException {
		return parseMessage(stream, registry);
	}

	private ExtendedResponseBuilder cloneBuilder() {
		// buildMessage freezes this builder's items list, so the clone shares it until either
		// builder appends and copies.
		return new ExtendedResponseBuilder().mergeExtendedResponse(buildMessage());
	}

	final ComplexMessage buildMessage() {
		// Builder bit 1 maps to message bit 1, bit 4 to bit 2 and bit 8 to bit 4; bit 2 only
		// tracks list ownership and is dropped. For example, builder bits 13 (header, enabled,
		// extra) give message bits 7. resultBits starts at 1 and becomes 0 when the header is
		// absent.
		int resultBits = 1;
		ComplexMessage message = new ComplexMessage(this);
		int fromBits = this.bitField;
		if ((fromBits & 1) != 1) {
			resultBits = 0;
		}
		message.header = this.header;
		// Freezing the owned list and clearing bit 2 makes later appends on this builder copy
		// first, which leaves the message's list unchanged.
		if ((this.bitField & 2) == 2) {
			this.items = Collections.unmodifiableList(this.items);
			this.bitField &= -3;
		}

		message.items = this.items;
		if ((fromBits & 4) == 4) {
			resultBits |= 2;
		}

		message.flag = this.enabled;
		if ((fromBits & 8) == 8) {
			resultBits |= 4;
		}

		message.extraInfo = this.extra;
		message.bitField0_ = resultBits;
		return message;
	}

	public final ExtendedResponseBuilder mergeExtendedResponse(ComplexMessage other) {
		// Identity check: merging the shared default changes nothing.
		if (other == ComplexMessage.getDefaultInstance()) {
			return this;
		} else {
			if (other.hasHeader()) {
				ThreeStringMessage otherHeader = other.getHeader();
				// An existing non-default header is combined with the incoming one through a
				// builder; otherwise the incoming header replaces it.
				if ((this.bitField & 1) == 1 && this.header != ThreeStringMessage.defaultInstance()) {
					ThreeStringBuilder headerBuilder = ThreeStringMessage.builderFrom(this.header).mergeFromMessage(otherHeader);
					this.header = headerBuilder.build();
				} else {
					this.header = otherHeader;
				}

				this.bitField |= 1;
			}

			if (!other.items.isEmpty()) {
				// An empty list adopts the other message's list without copying and marks it not
				// owned; a non-empty one is copied once and then appended to.
				if (this.items.isEmpty()) {
					this.items = other.items;
					this.bitField &= -3;
				} else {
					ensureItemsMutable();
					this.items.addAll(other.items);
				}
			}

			// A set flag overwrites enabled and sets bit 4; an unset flag leaves the current value
			// alone.
			if (other.hasFlag()) {
				boolean otherFlag = other.getFlag();
				this.bitField |= 4;
				this.enabled = otherFlag;
			}

			if (other.hasExtraInfo()) {
				ArticleInfo otherExtra = other.getExtraInfo();
				// An existing non-default extra is merged with the incoming one and built
				// partially, so no required-field check happens here; otherwise the incoming value
				// replaces it.
				if ((this.bitField & 8) == 8 && this.extra != ArticleInfo.getDefaultInstance()) {
					ArticleInfoBuilder extraBuilder = ArticleInfo.newBuilder(this.extra).mergeArticleInfo(otherExtra);
					this.extra = extraBuilder.buildPartial();
				} else {
					this.extra = otherExtra;
				}

				this.bitField |= 8;
			}

			return this;
		}
	}

	@Override
	public final boolean isInitialized() {
		boolean result = false;
		if (!hasHeader()) {
			return result;
		} else if (!this.header.isInitialized()) {
			return result;
		} else {
			for (int i = 0; i < this.items.size(); ++i) {
				if (!this.items.get(i).isInitialized()) {
					return result;
				}
			}

			if (hasExtra() && !this.extra.isInitialized()) {
				return result;
			} else {
				result = true;
				return result;
			}
		}
	}

	/**
	 * Each tag is the field number times 8 plus the wire type: 10, 18 and 34 are the
	 * length-delimited fields 1, 2 and 4, and 24 is field 3 read as a varint boolean. A repeated
	 * header or extra merges into what was read before, while each item becomes a new list entry.
	 */
	private ExtendedResponseBuilder parseMessage(CodedInputStream stream, ExtensionRegistryLite registry) throws IOException {
		while (true) {
			int tag = stream.readTag();
			switch (tag) {
				case 0:
					return this;
				case 10: {
					ThreeStringBuilder headerBuilder = ThreeStringMessage.newBuilder();
					if (hasHeader()) {
						headerBuilder.mergeFromMessage(this.header);
					}

					stream.readMessage(headerBuilder, registry);
					this.header = headerBuilder.build();
					this.bitField |= 1;
					break;
				}
				case 18: {
					NewsItemBuilder3 itemBuilder = NewsItem3.newBuilder();
					stream.readMessage(itemBuilder, registry);
					NewsItem3 item = itemBuilder.buildPartial();
					ensureItemsMutable();
					this.items.add(item);
					break;
				}
				case 24:
					this.bitField |= 4;
					this.enabled = stream.readBool();
					break;
				case 34: {
					ArticleInfoBuilder extraBuilder = ArticleInfo.newBuilder();
					if (hasExtra()) {
						extraBuilder.mergeArticleInfo(this.extra);
					}

					stream.readMessage(extraBuilder, registry);
					this.extra = extraBuilder.buildPartial();
					this.bitField |= 8;
					break;
				}
				default:
					// A false result from parseUnknownField stops parsing and returns the builder
					// as filled so far.
					if (!parseUnknownField(stream, registry, tag)) {
						return this;
					}
			}
		}
	}

	private boolean hasHeader() {
		boolean result = true;
		if ((this.bitField & 1) != 1) {
			result = false;
		}

		return result;
	}

	private void ensureItemsMutable() {
		// The copy happens once; bit 2 then marks the ArrayList as owned until buildMessage
		// freezes it.
		if ((this.bitField & 2) != 2) {
			this.items = new ArrayList<>(this.items);
			this.bitField |= 2;
		}
	}

	private boolean hasExtra() {
		boolean result = true;
		if ((this.bitField & 8) != 8) {
			result = false;
		}

		return result;
	}

  // buildMessage copies the fields without the required-field check.
  public final ComplexMessage buildPartial() {
    return buildMessage();
  }

  /**
   * Fails when a required field is missing; buildPartial does not check.
   */
  public final ComplexMessage build() {
    ComplexMessage result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
}
