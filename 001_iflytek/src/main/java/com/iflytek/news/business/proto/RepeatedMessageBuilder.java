/*
 * Accumulates a header and a list of items for a RepeatedMessage, either from another message or
 * from encoded input. Bit 0x1 of bitField0_ marks a set header. Bit 0x2 means the items list is a
 * mutable ArrayList owned by this builder, not that items are present. The list is shared
 * copy-on-write: buildMessage and mergeFromMessage hand a list to another owner and clear bit 0x2,
 * and ensureItemsIsMutable copies the list before the next add.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.List;

public final class RepeatedMessageBuilder extends GeneratedMessageLite.Builder implements RepeatedMessageOrBuilder {
	RepeatedMessageBuilder() {
	}

	/**
	 * Used after parsing: a missing or invalid header or item becomes
	 * InvalidProtocolBufferException instead of the unchecked exception that build throws.
	 */
	static RepeatedMessage buildParsed(RepeatedMessageBuilder builder) throws InvalidProtocolBufferException {
		RepeatedMessage result = builder.buildMessage();
		if (!result.isInitialized())
			throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
		return result;
	}

	static RepeatedMessageBuilder create() {
		return new RepeatedMessageBuilder();
	}

	@Override
	public final RepeatedMessageBuilder clear() {
		super.clear();
		header = com.iflytek.news.business.proto.ThreeStringMessage.defaultInstance();
		bitField0_ &= 0xFFFFFFFE;
		// Resetting to the empty list also drops ownership, so the next add copies into a new
		// ArrayList.
		items = java.util.Collections.emptyList();
		bitField0_ &= 0xFFFFFFFD;
		return this;
	}

	@Override
	public final RepeatedMessageBuilder clone() {
		return new com.iflytek.news.business.proto.RepeatedMessageBuilder().mergeFromMessage(buildMessage());
	}

	final RepeatedMessage buildMessage() {
		int from_bitField0_ = bitField0_;
		int to_bitField0_ = 0x0;
		RepeatedMessage result = new RepeatedMessage(this);
		if (((from_bitField0_ & 0x00000001) == 0x00000001))
			to_bitField0_ |= 0x00000001;
		result.header = header;
		// After this, builder and message share one list. Clearing the bit forces a copy before
		// the builder changes the list again.
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			items = java.util.Collections.unmodifiableList(items);
			bitField0_ = (bitField0_ & ~0x00000002);
		}
		result.items = items;
		result.bitField0_ = to_bitField0_;
		return result;
	}

	@Override
	public final RepeatedMessageBuilder mergeFrom(GeneratedMessageLite other) {
		return mergeFromMessage((RepeatedMessage) other);
	}

	public final com.iflytek.news.business.proto.RepeatedMessageBuilder mergeFromMessage(RepeatedMessage other) {
		if (other == RepeatedMessage.getDefaultInstance())
			return this;
		if (other.hasHeader()) {
			com.iflytek.news.business.proto.ThreeStringMessage value = other.getHeader();
			// When a non-default header is already set, value's fields are merged onto it through
			// a ThreeStringMessage builder; otherwise value replaces it.
			if (((bitField0_ & 0x00000001) == 0x00000001) && header != com.iflytek.news.business.proto.ThreeStringMessage.defaultInstance())
				header = com.iflytek.news.business.proto.ThreeStringMessage.builderFrom(header).mergeFromMessage(value).buildPartial();
			else
				header = value;
			bitField0_ |= 0x00000001;
		}

		// An empty builder list adopts other's list by reference and drops ownership. Otherwise,
		// say with 2 items plus 3, the list is copied once if shared and grows to 5.
		if (!other.items.isEmpty()) {
			if (items.isEmpty()) {
				items = other.items;
				bitField0_ = (bitField0_ & ~0x00000002);
			} else {
				ensureItemsIsMutable();
				items.addAll(other.items);
			}

		}

		return this;
	}

	private boolean hasHeader() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	private com.iflytek.news.business.proto.ThreeStringMessage header = com.iflytek.news.business.proto.ThreeStringMessage.defaultInstance();

	private List<com.iflytek.news.business.proto.TwoStringMessage> items = java.util.Collections.emptyList();

	/**
	 * Copies only when bit 0x2 is clear, so a run of adds after taking a shared list costs a
	 * single copy.
	 */
	private void ensureItemsIsMutable() {
		if (!((bitField0_ & 0x00000002) == 0x00000002))
			items = new java.util.ArrayList<com.iflytek.news.business.proto.TwoStringMessage>(items);
		bitField0_ |= 0x00000002;
	}

	/**
	 * Runs the same checks as RepeatedMessage.isInitialized, recomputed on each call because the
	 * builder can still change.
	 */
	@Override
	public final boolean isInitialized() {
		if (!hasHeader()) {
			return false;
		}
		if (!header.isInitialized()) {
			return false;
		}
		for (int i = 0; i < items.size(); i++)
			if (!items.get(i).isInitialized()) {
				return false;
			}
		return true;
	}

	@Override
	public final RepeatedMessageBuilder mergeFrom(CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
		int tag;
		input: while (true) {
			tag = input.readTag();
			switch (tag) {
			case 0:
				break input;
			default:
				if (!parseUnknownField(input, extensionRegistry, tag))
					break input;
				break;
			case 10: {
				// A repeated field-1 entry is merged onto the header read so far rather than
				// replacing it.
				com.iflytek.news.business.proto.ThreeStringBuilder subBuilder = com.iflytek.news.business.proto.ThreeStringMessage.newBuilder();
				if (hasHeader()) {
					subBuilder.mergeFromMessage(header);
				}
				input.readMessage(subBuilder, extensionRegistry);
				header = subBuilder.buildPartial();
				bitField0_ |= 0x00000001;
				break;
			}
			case 18: {
				com.iflytek.news.business.proto.TwoStringBuilder subBuilder = com.iflytek.news.business.proto.TwoStringMessage.newBuilder();
				input.readMessage(subBuilder, extensionRegistry);
				// buildPartial skips required-field checks here; an invalid item is caught by
				// isInitialized when buildParsed or build runs.
				com.iflytek.news.business.proto.TwoStringMessage item = subBuilder.buildPartial();
				ensureItemsIsMutable();
				items.add(item);
				break;
			}
			}
		}
		return this;
	}

	@Override
	public final RepeatedMessage getDefaultInstanceForType() {
		return com.iflytek.news.business.proto.RepeatedMessage.getDefaultInstance();
	}

	/**
	 * Bit 0x1 means the header is set; bit 0x2 means items is owned by this builder and mutable.
	 */
	private int bitField0_;


  // buildMessage copies the fields without the required-field check.
  public final RepeatedMessage buildPartial() {
    return buildMessage();
  }

  /**
   * Fails when a required field is missing; buildPartial does not check.
   */
  public final RepeatedMessage build() {
    RepeatedMessage result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
}
