/*
 * Mutable builder that fills a DualListResponse by merging another message or by parsing a
 * protobuf stream, and freezes its state into a message with buildMessage. In bitField, bit 1
 * records the header, and bits 2 and 4 record that items and extraItems are ArrayLists owned by
 * this builder that may be appended to. A list taken from a message, or handed to one, is shared
 * and immutable, so any append first copies it through ensureItemsMutable or
 * ensureExtraItemsMutable. build and buildParsed add the required-field check that buildPartial
 * and buildMessage skip.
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

public final class DualListResponseBuilder extends GeneratedMessageLite.Builder
										   implements DualListResponseOrBuilder {
	private int bitField;
	private ThreeStringMessage header;
	private List<NewsItemInfo> items;
	private List<NewsItemInfo> extraItems;

	/**
	 * Starts with the shared default header, empty immutable lists and every bit clear.
	 */
	DualListResponseBuilder() {
		this.header = ThreeStringMessage.defaultInstance();
		this.items = Collections.emptyList();
		this.extraItems = Collections.emptyList();
	}

	// Builds the message and rejects it when required fields are missing.
	static DualListResponse buildParsed(DualListResponseBuilder builder) throws InvalidProtocolBufferException {
		DualListResponse message = builder.buildMessage();
		if (!message.isInitialized()) {
			throw newUninitializedMessageException(message).asInvalidProtocolBufferException();
		}
		return message;
	}

	static DualListResponseBuilder create() {
		return new DualListResponseBuilder();
	}

	@Override
	public final GeneratedMessageLite.Builder clear() {
		super.clear();
		this.header = ThreeStringMessage.defaultInstance();
		this.bitField &= -2;
		this.items = Collections.emptyList();
		this.bitField &= -3;
		this.extraItems = Collections.emptyList();
		this.bitField &= -5;
		return this;
	}

	@Override
	public final DualListResponseBuilder clone() {
		return cloneBuilder();
	}

	@Override
	public final DualListResponse getDefaultInstanceForType() {
		return DualListResponse.getDefaultInstance();
	}

	@Override
	public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite message) {
		return mergeDualListResponse((DualListResponse) message);
	}

	@Override
	public final DualListResponseBuilder mergeFrom(CodedInputStream stream, ExtensionRegistryLite registry) throws IOException {
		return parseMessage(stream, registry);
	}

	private DualListResponseBuilder cloneBuilder() {
		// Goes through buildMessage, which also freezes this builder's lists. The clone and this
		// builder then share those lists until either one appends and copies.
		return (new DualListResponseBuilder()).mergeDualListResponse(buildMessage());
	}

	final DualListResponse buildMessage() {
		// Owned lists are wrapped as unmodifiable and their bits cleared before being handed over.
		// A later add on this builder then copies into a new ArrayList instead of changing the
		// built message. Only the header bit carries over into the message.
		DualListResponse message = new DualListResponse(this, (byte) 0);
		int fromBits = this.bitField;
		boolean headerSet = false;
		message.header = this.header;
		if ((this.bitField & 2) == 2) {
			this.items = Collections.unmodifiableList(this.items);
			this.bitField &= -3;
		}

		message.items = this.items;
		if ((this.bitField & 4) == 4) {
			this.extraItems = Collections.unmodifiableList(this.extraItems);
			this.bitField &= -5;
		}

		message.extraItems = this.extraItems;
		if ((fromBits & 1) == 1) {
			headerSet = true;
		}

		message.bitField = (headerSet ? 1 : 0);
		return message;
	}

	public final DualListResponseBuilder mergeDualListResponse(DualListResponse other) {
		// Identity check against the shared default: merging it would change nothing.
		if (other == DualListResponse.getDefaultInstance()) {
			return this;
		} else {
			if (other.hasHeader()) {
				ThreeStringMessage otherHeader = other.getHeader();
				// A header that is already set and is not the default is combined with the
				// incoming one through a builder; otherwise the incoming header simply replaces
				// it.
				if ((this.bitField & 1) == 1 && this.header != ThreeStringMessage.defaultInstance()) {
					ThreeStringBuilder headerBuilder = ThreeStringMessage.builderFrom(this.header).mergeFromMessage(otherHeader);
					this.header = headerBuilder.build();
				} else {
					this.header = otherHeader;
				}

				this.bitField |= 1;
			}

			if (!other.items.isEmpty()) {
				// An empty list here adopts the other message's list as is and marks it not owned.
				// For example, merging [a] into [] shares [a]; a later merge of [b] copies it into
				// a new list [a, b].
				if (this.items.isEmpty()) {
					this.items = other.items;
					this.bitField &= -3;
				} else {
					ensureItemsMutable();
					this.items.addAll(other.items);
				}
			}

			if (!other.extraItems.isEmpty()) {
				if (this.extraItems.isEmpty()) {
					this.extraItems = other.extraItems;
					this.bitField &= -5;
				} else {
					ensureExtraItemsMutable();
					this.extraItems.addAll(other.extraItems);
				}
			}

			return this;
		}
	}

	@Override
	public final boolean isInitialized() {
		boolean result = true;
		if (!hasHeader()) {
			result = false;
		} else if (!this.header.isInitialized()) {
			result = false;
		} else {
			for (int i = 0; i < this.items.size(); ++i) {
				if (!this.items.get(i).isInitialized()) {
					result = false;
					return result;
				}
			}

			for (int i = 0; i < this.extraItems.size(); ++i) {
				if (!this.extraItems.get(i).isInitialized()) {
					result = false;
					return result;
				}
			}
		}
		return result;
	}

	/**
	 * Reads tags until 0, which marks the end of input. Each tag is the field number times 8 plus
	 * the wire type, so 10, 18 and 26 are the length-delimited fields 1, 2 and 3. A repeated
	 * header merges into the earlier one. Items are built partially, so a missing required field
	 * inside an item only shows up in a later isInitialized check.
	 */
	private DualListResponseBuilder parseMessage(CodedInputStream stream, ExtensionRegistryLite registry) throws IOException {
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
					NewsItemInfoBuilder itemBuilder = NewsItemInfo.newBuilder();
					stream.readMessage(itemBuilder, registry);
					NewsItemInfo item = itemBuilder.buildPartial();
					ensureItemsMutable();
					this.items.add(item);
					break;
				}
				case 26: {
					NewsItemInfoBuilder extraBuilder = NewsItemInfo.newBuilder();
					stream.readMessage(extraBuilder, registry);
					NewsItemInfo extraItem = extraBuilder.buildPartial();
					ensureExtraItemsMutable();
					this.extraItems.add(extraItem);
					break;
				}
				default:
					// Other unknown fields are skipped; a false result from parseUnknownField ends
					// parsing of this message.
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
		// Copies at most once while owned: later calls see bit 2 set and reuse the same ArrayList.
		if ((this.bitField & 2) != 2) {
			this.items = new ArrayList<>(this.items);
			this.bitField |= 2;
		}
	}

	private void ensureExtraItemsMutable() {
		if ((this.bitField & 4) != 4) {
			this.extraItems = new ArrayList<>(this.extraItems);
			this.bitField |= 4;
		}
	}

  // buildMessage copies the fields without the required-field check.
  public final DualListResponse buildPartial() {
    return buildMessage();
  }

  /**
   * Fails when a required field is missing; buildPartial does not check.
   */
  public final DualListResponse build() {
    DualListResponse result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
}
