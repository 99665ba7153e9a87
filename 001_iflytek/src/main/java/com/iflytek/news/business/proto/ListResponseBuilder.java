/*
 * Mutable builder that fills a ListResponse by merging a message or by parsing a protobuf stream,
 * and freezes it with buildMessage. Builder bits are 1 for the header, 2 for an owned items list
 * and 4 for enabled; the message keeps only the header as 1 and enabled as 2. The items list stays
 * shared while empty or frozen and is copied into an ArrayList before any append. enabled starts
 * as true, and clear resets it to true, so a result built without field 3 reports getEnabled true
 * with hasEnabled false.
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

public final class ListResponseBuilder extends GeneratedMessageLite.Builder
										implements ListResponseOrBuilder {
	private int bitField;
	private ThreeStringMessage header;
	private List<ArticleInfo> items;
	private boolean enabled;

	ListResponseBuilder() {
		this.header = ThreeStringMessage.defaultInstance();
		this.items = Collections.emptyList();
		this.enabled = true;
	}

	// Builds the message and rejects it when required fields are missing.
	static ListResponse buildParsed(ListResponseBuilder builder) throws InvalidProtocolBufferException {
		ListResponse message = builder.buildMessage();
		if (!message.isInitialized()) {
			throw newUninitializedMessageException(message).asInvalidProtocolBufferException();
		}
		return message;
	}

	static ListResponseBuilder create() {
		return new ListResponseBuilder();
	}

	@Override
	public final GeneratedMessageLite.Builder clear() {
		super.clear();
		this.header = ThreeStringMessage.defaultInstance();
		this.bitField &= -2;
		this.items = Collections.emptyList();
		this.bitField &= -3;
		this.enabled = true;
		this.bitField &= -5;
		return this;
	}

	@Override
	public final ListResponseBuilder clone() {
		return cloneBuilder();
	}

	@Override
	public final ListResponse getDefaultInstanceForType() {
		return ListResponse.getDefaultInstance();
	}

	@Override
	public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite message) {
		return mergeListResponse((ListResponse) message);
	}

	@Override
	public final ListResponseBuilder mergeFrom(CodedInputStream stream, ExtensionRegistryLite registry) throws IOException {
		return parseMessage(stream, registry);
	}

	private ListResponseBuilder cloneBuilder() {
		// buildMessage freezes the items list, so the clone and this builder share it until one of
		// them appends.
		return (new ListResponseBuilder()).mergeListResponse(buildMessage());
	}

	final ListResponse buildMessage() {
		// For example, builder bits 7 (header, owned list, enabled) give message bits 3, because
		// bit 2 is dropped after the list is frozen. Without the header bit, resultBits drops from
		// 1 to 0.
		int resultBits = 1;
		ListResponse message = new ListResponse(this, (byte) 0);
		int fromBits = this.bitField;
		if ((fromBits & 1) != 1) {
			resultBits = 0;
		}
		message.header = this.header;
		// Wrapping the list and clearing bit 2 makes a later add on this builder copy first,
		// leaving the message's list untouched.
		if ((this.bitField & 2) == 2) {
			this.items = Collections.unmodifiableList(this.items);
			this.bitField &= -3;
		}

		message.items = this.items;
		if ((fromBits & 4) == 4) {
			resultBits |= 2;
		}

		message.enabled = this.enabled;
		message.bitField = resultBits;
		return message;
	}

	public final ListResponseBuilder mergeListResponse(ListResponse other) {
		// Identity check: merging the shared default changes nothing.
		if (other == ListResponse.getDefaultInstance()) {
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
				// An empty list adopts the other list as is, marked not owned. For example, []
				// then [a] shares [a], and a following [b] copies it into [a, b].
				if (this.items.isEmpty()) {
					this.items = other.items;
					this.bitField &= -3;
				} else {
					ensureItemsMutable();
					this.items.addAll(other.items);
				}
			}

			// Only a set flag overwrites enabled and sets bit 4.
			if (other.hasEnabled()) {
				boolean otherEnabled = other.getEnabled();
				this.bitField |= 4;
				this.enabled = otherEnabled;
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

			result = true;
			return result;
		}
	}

	/**
	 * Tag 10 is field 1 and tag 18 is field 2, both length-delimited; tag 24 is field 3 read as a
	 * varint boolean. A later header merges into an earlier one, each item is appended after a
	 * partial build, and a later boolean overwrites the earlier one.
	 */
	private ListResponseBuilder parseMessage(CodedInputStream stream, ExtensionRegistryLite registry) throws IOException {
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
					ArticleInfoBuilder itemBuilder = ArticleInfo.newBuilder();
					stream.readMessage(itemBuilder, registry);
					ArticleInfo item = itemBuilder.buildPartial();
					ensureItemsMutable();
					this.items.add(item);
					break;
				}
				case 24:
					this.bitField |= 4;
					this.enabled = stream.readBool();
					break;
				default:
					// A false result from parseUnknownField ends parsing; other unknown fields are
					// skipped.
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
		// The copy happens once; bit 2 then marks the ArrayList as owned until it is frozen.
		if ((this.bitField & 2) != 2) {
			this.items = new ArrayList<>(this.items);
			this.bitField |= 2;
		}
	}

  // buildMessage copies the fields without the required-field check.
  public final ListResponse buildPartial() {
    return buildMessage();
  }

  /**
   * Fails when a required field is missing; buildPartial does not check.
   */
  public final ListResponse build() {
    ListResponse result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
}
